/*
 * Built either empty, with every field null, zero or false for a caller to fill, or complete in
 * one call. The full constructor keeps the channels array and the link profile object it was given
 * rather than copying them, so changes made later through the caller's references show here.
 * numChannels is stored apart from channels.length, and nothing here checks that they agree.
 */
package com.zebra.rfid.api3;

/**
 * One row of RegionConfig.RegulatoryConfiguration: a regulatory set with its name and domain, its
 * channel frequencies (kHz) and their count, the channel timing, two transmit power values (0.1 dBm),
 * whether hopping is configurable, and its link profile data.
 */
public class REGULATORY_CONFIG_DATA {
    public NGE_REGULATORY_CODE regulatoryCode;
    public String name;
    public REG_REGION_DOMAIN regionDomain;
    /**
     * A signed byte, so counts of 0 to 127 fit.
     */
    public byte numChannels;
    public int[] channels;
    public CHANNEL_TIMING channelTiming;
    public short[] txPower;
    public boolean hoppingConfigurable;
    public REGULATORY_LINKPROFILE_DATA linkProfileData;

    public REGULATORY_CONFIG_DATA() {
    }

    public REGULATORY_CONFIG_DATA(NGE_REGULATORY_CODE regulatoryCode, String name, REG_REGION_DOMAIN regionDomain,
                                  byte numChannels, int[] channels, CHANNEL_TIMING channelTiming, short txPower1,
                                  short txPower2, boolean hoppingConfigurable,
                                  REGULATORY_LINKPROFILE_DATA linkProfileData) {
        this.regulatoryCode = regulatoryCode;
        this.name = name;
        this.regionDomain = regionDomain;
        this.numChannels = numChannels;
        this.channels = channels;
        this.channelTiming = channelTiming;
        // Packs the two values into a new array: index 0 is txPower1 and index 1 is txPower2, e.g.
        // 300 and 100 give {300, 100}, which is 30.0 and 10.0 dBm.
        this.txPower = new short[]{txPower1, txPower2};
        this.hoppingConfigurable = hoppingConfigurable;
        this.linkProfileData = linkProfileData;
    }
}
