/*
 * Turns a spectral mask number into a constant and never returns null.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 spectral mask of an RF mode: 0 unknown, 1 single, 2 multi and 3 dense interrogator.
 */
public enum SPECTRAL_MASK_INDICATOR {
    SMI_UNKNOWN(0),
    SMI_SI(1),
    SMI_MI(2),
    SMI_DI(3);

    /**
     * The codes match the declaration order 0 to 3, so this field and ordinal() give the same
     * number.
     */
    public final int ordinal;

    SPECTRAL_MASK_INDICATOR(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the indicator with this value; other values give SMI_UNKNOWN. */
    public static SPECTRAL_MASK_INDICATOR GetSpectralMaskIndicatorValue(int value) {
        // Unlike the other lookups, an unmatched value such as 7 or -1 gives SMI_UNKNOWN and not
        // null, so callers need no null check.
        for (SPECTRAL_MASK_INDICATOR indicator : values()) {
            if (indicator.ordinal == value) {
                return indicator;
            }
        }
        return SMI_UNKNOWN;
    }
}
