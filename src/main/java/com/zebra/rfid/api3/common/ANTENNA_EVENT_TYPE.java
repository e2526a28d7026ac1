/*
 * Each constant carries a fixed integer code passed to the constructor; getCode returns it, and
 * the codes equal the declaration ordinals.
 */
package com.zebra.rfid.api3.common;

/**
 * Antenna connection change as the NGE reader reports it; the code is 0 for disconnected and 1
 * for connected.
 */
public enum ANTENNA_EVENT_TYPE {
    ANTENNA_DISCONNECTED(0),
    ANTENNA_CONNECTED(1);

    private final int code;

    ANTENNA_EVENT_TYPE(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
