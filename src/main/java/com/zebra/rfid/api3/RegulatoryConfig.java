/*
 * A mutable bean that is filled field by field through its setters. The two transmit power bounds
 * are also public fields, and channel selectability and LBT have setters but no getters.
 */
package com.zebra.rfid.api3;

/**
 * Regulatory settings of a reader: region, standard, hopping, enabled channels and the transmit
 * power range.
 */
public class RegulatoryConfig {
    private String m_sRegion;
    /**
     * Standard name and region are independent fields, so setting one does not change the other.
     */
    private String m_sStandardName;
    private boolean m_bIsHoppingOn;
    private String[] m_EnabledChannels;
    private boolean m_bChannelSelectable;
    private boolean m_bLBTConfigurable;
    /**
     * Public as well as settable, so the setter and a direct write both reach the same field.
     */
    public int maxTransmitPowerLevelValue;
    public int minTransmitPowerLevelValue;

    public String getRegion() {
        return m_sRegion;
    }

    public void setRegion(String region) {
        this.m_sRegion = region;
    }

    public String getStandardName() {
        return m_sStandardName;
    }

    public void setStandardName(String standardName) {
        this.m_sStandardName = standardName;
    }

    /**
     * The getter's name differs in case from its setter setIsHoppingOn, but both use
     * m_bIsHoppingOn.
     */
    public boolean isHoppingon() {
        return m_bIsHoppingOn;
    }

    public void setIsHoppingOn(boolean isHoppingOn) {
        this.m_bIsHoppingOn = isHoppingOn;
    }

    public String[] getEnabledchannels() {
        return m_EnabledChannels;
    }

    /**
     * Stores the caller's array by reference, and getEnabledchannels returns that same array.
     */
    public void setEnabledChannels(String[] enabledChannels) {
        this.m_EnabledChannels = enabledChannels;
    }

    public void setChannelSelectable(boolean channelSelectable) {
        this.m_bChannelSelectable = channelSelectable;
    }

    public void setLBTConfigurable(boolean lbtConfigurable) {
        this.m_bLBTConfigurable = lbtConfigurable;
    }

    public void setMaxTransmitPowerLevelValue(int value) {
        this.maxTransmitPowerLevelValue = value;
    }

    public void setMinTransmitPowerLevelValue(int value) {
        this.minTransmitPowerLevelValue = value;
    }
}
