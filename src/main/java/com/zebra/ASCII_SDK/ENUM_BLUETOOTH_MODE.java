/*
 * Picks between the two Bluetooth profiles: serial port or keyboard emulation.
 */
package com.zebra.ASCII_SDK;

/**
 * Bluetooth profile the reader serves: serial port (CDC) or keyboard (HID).
 */
public enum ENUM_BLUETOOTH_MODE {
    BLUETOOTH_CDCMODE,
    BLUETOOTH_HIDMODE
}
