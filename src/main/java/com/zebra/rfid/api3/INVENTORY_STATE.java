/*
 * Maps query target values to states and back, searching the constants in order for the reverse
 * lookup.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 inventoried-flag target of a query. The value is the query target the readers use
 * (0 A, 1 B, 2 A then B).
 */
public enum INVENTORY_STATE {
    INVENTORY_STATE_A(0),
    INVENTORY_STATE_B(1),
    INVENTORY_STATE_AB_FLIP(2);

    /**
     * Explicit target value, equal to the declaration position here; callers read it through
     * getValue.
     */
    public final int ordinal;

    INVENTORY_STATE(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the state with this query target value, or null for an unknown value. */
    public static INVENTORY_STATE GetInventoryState(int value) {
        // Searches all three constants; for example, 2 returns INVENTORY_STATE_AB_FLIP, while 3 or
        // -1 matches none.
        for (INVENTORY_STATE state : values()) {
            if (state.ordinal == value) {
                return state;
            }
        }
        return null;
    }

    public int getValue() {
        return ordinal;
    }
}
