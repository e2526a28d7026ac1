/*
 * Has only two states, so a connection that is still being made has no state of its own.
 */
package com.zebra.rfid.api3;

/**
 * Whether the NGE adapter holds a live connection to the reader.
 */
public enum RfidConnectionState {
    CONNECTED,
    CONNECTION_IDLE
}
