/*
 * Gives each stop condition a fixed code starting at 1, so getValue is always one more than
 * ordinal(); for example, GPI has ordinal() 4 and code 5.
 */
package com.zebra.rfid.api3;

/**
 * How an antenna's inventory round ends. getValue() is the stop condition type written into an
 * NGE OLIO entry (1 = attempt count, 2 = duration in milliseconds, as the fixed OLIO entries in
 * NGEAdapter use them); seconds are converted to milliseconds before they reach the reader.
 */
public enum ANTENNA_STOP_TRIGGER_TYPE {
    ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS(1),
    ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS(2),
    ANTENNA_STOP_TRIGGER_TYPE_DURATION_SECS(3),
    SINGLE_INVENTORY_LIMITED_DURATION(4),
    GPI(5);

    public final int ordinal;

    ANTENNA_STOP_TRIGGER_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    public short getValue() {
        // The cast to short loses nothing, since the codes run only from 1 to 5.
        return (short) ordinal;
    }
}
