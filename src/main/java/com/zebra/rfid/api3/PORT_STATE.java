/*
 * Declaration order gives the ordinals: HIGH 0, LOW 1, UNKNOWN 2.
 */
package com.zebra.rfid.api3;

/**
 * Level of a GPI port as kept in the reader's GPI list.
 */
public enum PORT_STATE {
    GPI_PORT_STATE_HIGH,
    GPI_PORT_STATE_LOW,
    GPI_PORT_STATE_UNKNOWN
}
