/*
 * Gives each pre-filter action a fixed integer code, which getValue returns.
 */
package com.zebra.rfid.api3;

/**
 * How a pre-filter acts. The values are the ones RfidGlobalData checks (1 needs state aware
 * singulation on the reader).
 */
public enum FILTER_ACTION {
    FILTER_ACTION_DEFAULT(0),
    FILTER_ACTION_STATE_AWARE(1),
    FILTER_ACTION_STATE_UNAWARE(2);

    /**
     * The explicit code is separate from the Enum.ordinal() method, though the two are equal for
     * these three constants.
     */
    public final int ordinal;

    FILTER_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
