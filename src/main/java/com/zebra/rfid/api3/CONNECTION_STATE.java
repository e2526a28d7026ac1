/*
 * Declared in the order idle, connected, close notified, which fixes their ordinal() values at 0
 * to 2.
 */
package com.zebra.rfid.api3;

/**
 * State of the NGE adapter's link to the reader.
 */
public enum CONNECTION_STATE {
    CONNECTION_IDLE,
    CONNECTED,
    CONNECTION_CLOSE_NOTIFIED
}
