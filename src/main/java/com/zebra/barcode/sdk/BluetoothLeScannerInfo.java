package com.zebra.barcode.sdk;

/**
 * A scanner found over Bluetooth LE.
 */
public class BluetoothLeScannerInfo extends BarcodeScannerInfo {
}
