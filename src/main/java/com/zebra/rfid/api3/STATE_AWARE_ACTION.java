/*
 * Pairs each state-aware action with its numeric code, in declaration order 0 to 7.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 select action of a state-aware pre-filter; the value is the Gen2 action code 0 to 7.
 */
public enum STATE_AWARE_ACTION {
    STATE_AWARE_ACTION_INV_A_NOT_INV_B(0),
    STATE_AWARE_ACTION_INV_A(1),
    STATE_AWARE_ACTION_NOT_INV_B(2),
    STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A(3),
    STATE_AWARE_ACTION_INV_B_NOT_INV_A(4),
    STATE_AWARE_ACTION_INV_B(5),
    STATE_AWARE_ACTION_NOT_INV_A(6),
    STATE_AWARE_ACTION_NOT_INV_A2BB2A(7);

    /**
     * getValue returns this field. Because the codes follow declaration order, ordinal() gives the
     * same numbers.
     */
    public final int ordinal;

    STATE_AWARE_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
