/*
 * Port levels, with UNKNOWN for a level that is neither high nor low.
 */
package com.zebra.rfid.api3;

/**
 * Level of a GPI port.
 */
public enum GPI_PORT_STATE {
    GPI_PORT_STATE_UNKNOWN,
    GPI_PORT_STATE_HIGH,
    GPI_PORT_STATE_LOW
}
