/*
 * A mutable record whose fields callers read directly, with no range checks anywhere. The byte and
 * short fields are Java's signed types, so a code above 127 or a radioLPStartId above 32767 reads
 * back as negative unless it is masked, e.g. with & 0xFF.
 */
package com.zebra.rfid.api3;

/**
 * One Gen2 link profile of the NGE link profile tables (NGELinkProfiles). The byte codes are the
 * ones NGEAdapter turns into RF mode table entries: divide ratio (0 = 8, 1 = 64/3), M (0 FM0,
 * 1 to 3 Miller 2/4/8) and forward link modulation (0 PR-ASK, 1 SSB-ASK, 2 DSB-ASK). PIE and
 * tari values are in the units of the RF mode table; radioLPStartId is the radio's profile id.
 */
public class LINK_PROFILE_DATA {
    public byte DRValue;
    public EC1G2SpectralMaskIndicator spectralMaskIndicator;
    public int BDRValue;
    public byte MValue;
    public byte forwardLinkModulation;
    public int PIEValue;
    public int minTari;
    public int maxTari;
    public int stepTari;
    public short radioLPStartId;

    /**
     * Several neighbouring arguments share a type (mValue and forwardLinkModulation are both
     * bytes; pieValue and the three tari values are all ints), so swapping two of them still
     * compiles and goes unnoticed.
     */
    public LINK_PROFILE_DATA(byte drValue, EC1G2SpectralMaskIndicator spectralMaskIndicator, int bdrValue, byte mValue,
                             byte forwardLinkModulation, int pieValue, int minTari, int maxTari, int stepTari,
                             short radioLPStartId) {
        this.DRValue = drValue;
        this.spectralMaskIndicator = spectralMaskIndicator;
        this.BDRValue = bdrValue;
        this.MValue = mValue;
        this.forwardLinkModulation = forwardLinkModulation;
        this.PIEValue = pieValue;
        this.minTari = minTari;
        this.maxTari = maxTari;
        this.stepTari = stepTari;
        this.radioLPStartId = radioLPStartId;
    }
}
