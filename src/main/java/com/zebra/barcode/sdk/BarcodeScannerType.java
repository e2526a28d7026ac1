/*
 * One constant for each BarcodeScannerInfo subclass, with no values attached.
 */
package com.zebra.barcode.sdk;

/**
 * The link a listed scanner was found over.
 */
public enum BarcodeScannerType {
    BLUETOOTH,
    BLUETOOTH_LE,
    USB
}
