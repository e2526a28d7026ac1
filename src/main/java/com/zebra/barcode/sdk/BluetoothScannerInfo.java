package com.zebra.barcode.sdk;

/**
 * A scanner found over Bluetooth.
 */
public class BluetoothScannerInfo extends BarcodeScannerInfo {
}
