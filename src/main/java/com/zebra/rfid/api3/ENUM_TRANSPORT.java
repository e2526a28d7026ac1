package com.zebra.rfid.api3;

/**
 * Transport argument of RFIDManagerAPI.initialize and the COM port scans. No constant of it is
 * named anywhere in the code.
 */
public enum ENUM_TRANSPORT {
}
