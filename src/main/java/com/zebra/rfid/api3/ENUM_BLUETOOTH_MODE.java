package com.zebra.rfid.api3;

/**
 * Bluetooth mode argument of SetBluetoothMode. No reader path reads a value from it.
 */
public enum ENUM_BLUETOOTH_MODE {
}
