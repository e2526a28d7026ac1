/*
 * Plain data holder whose public fields the protocols set directly. Enum fields stay null and
 * numbers stay zero until filled, and only the mode id has a getter.
 */
package com.zebra.rfid.api3;

/**
 * One RF mode (Gen2 link profile) of an RF mode table.
 */
public class RFModeTableEntry {
    public int modeIdentifer;
    public DIVIDE_RATIO divideRatio;
    public int bdrValue;
    public MODULATION modulation;
    public FORWARD_LINK_MODULATION forwardLinkModulationType;
    public int pieValue;
    public int minTariValue;
    public int maxTariValue;
    public int stepTariValue;
    public SPECTRAL_MASK_INDICATOR spectralMaskIndicator;
    public boolean epcHAGTCConformance;

    public int getModeIdentifer() {
        return modeIdentifer;
    }
}
