package com.zebra.barcode.sdk;

/**
 * A scanner found over USB.
 */
public class UsbScannerInfo extends BarcodeScannerInfo {
}
