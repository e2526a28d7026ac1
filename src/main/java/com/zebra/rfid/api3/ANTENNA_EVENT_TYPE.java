/*
 * Two plain constants with no values attached; ordinal() follows their declaration order.
 */
package com.zebra.rfid.api3;

/**
 * Antenna connection change reported to the application.
 */
public enum ANTENNA_EVENT_TYPE {
    ANTENNA_DISCONNECTED,
    ANTENNA_CONNECTED
}
