/*
 * Maps an integer reported by the reader to a batch mode by a linear search over the constants'
 * own ordinal field.
 */
package com.zebra.rfid.api3;

/**
 * Batch mode a reader reports in a batch mode event. No mode is named anywhere in the code, so
 * the type has no constants and the lookup finds none.
 */
public enum BATCH_MODE {
    ;

    /**
     * This field shares only its name with Enum.ordinal(); it holds the reader's value, not the
     * declaration position.
     */
    public final int ordinal;

    BATCH_MODE(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the mode with this value, or null. */
    public static BATCH_MODE GetBatchModeCodeValue(int value) {
        for (BATCH_MODE mode : values()) {
            if (mode.ordinal == value) {
                return mode;
            }
        }
        return null;
    }
}
