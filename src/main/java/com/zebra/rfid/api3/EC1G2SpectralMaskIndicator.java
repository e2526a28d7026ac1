/*
 * The single constant carries code 3 through getCode; ordinal() would give 0, so callers that need
 * the LLRP value must use getCode.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 spectral mask of a link profile (DI: dense interrogator); the code is the LLRP spectral
 * mask indicator, the value SPECTRAL_MASK_INDICATOR uses for the same mask.
 */
public enum EC1G2SpectralMaskIndicator {
    C1G2SpectralMaskIndicator_DI(3);

    private final int code;

    EC1G2SpectralMaskIndicator(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
