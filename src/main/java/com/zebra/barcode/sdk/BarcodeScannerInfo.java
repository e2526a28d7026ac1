package com.zebra.barcode.sdk;

/**
 * A scanner as the scanner lists report it: its SDK id, name, hardware serial number and link.
 */
public interface BarcodeScannerInfo {
    int getId();

    String getName();

    String getHardwareId();

    BarcodeScannerType getBarcodeScannerType();
}
