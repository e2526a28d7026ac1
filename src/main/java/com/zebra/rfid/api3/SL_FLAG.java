/*
 * Maps each SL flag constant to the integer the protocols use, with a lookup from integer back to
 * constant.
 */
package com.zebra.rfid.api3;

/**
 * Which SL flag state a query selects. The values are the ones the protocols map: 0 asserted,
 * 1 deasserted, 2 all.
 */
public enum SL_FLAG {
    SL_FLAG_ASSERTED(0),
    SL_FLAG_DEASSERTED(1),
    SL_ALL(2);

    /**
     * The stored values match the declaration order, so SL_ALL gives 2 from this field and from
     * ordinal() alike.
     */
    public final int ordinal;

    SL_FLAG(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }

    /** Returns the flag with this value, or null when there is none. */
    public static SL_FLAG GetSLFlag(int value) {
        // values() makes a new array on every call. A value such as 3 matches nothing, so the loop
        // ends and null is returned.
        for (SL_FLAG flag : values()) {
            if (flag.ordinal == value) {
                return flag;
            }
        }
        return null;
    }
}
