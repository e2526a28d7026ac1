/*
 * A plain data record. Code fills it through the public fields and reads it through the getters,
 * and only the standard name and the LBT flag have setters.
 */
package com.zebra.rfid.api3;

/**
 * One region a reader supports: its code and name, its channels and how they can be configured,
 * and, on NGE readers, its regulatory record (index, standard name, region word, SKU and the
 * communication standard and regulatory domain codes taken from the region word).
 */
public class RegionInfo {
    public String m_sRegionCode;
    public String m_sName;
    public boolean m_bHoppingConfigurable;
    /**
     * getSupportedChannels returns this array as it is, so every caller shares the same array.
     */
    public String[] m_SupportedChannels;
    public boolean isChannelSelectable;
    public int m_index;
    public String standardName;
    public int m_userNVM;
    public String m_skuId;
    /**
     * Both codes are bytes, so each holds a value from -128 to 127.
     */
    public byte m_communicationStandardCode;
    public byte m_regulatoryDomainCode;
    private boolean lbtConfigurable;

    public String getRegionCode() {
        return m_sRegionCode;
    }

    public String getName() {
        return m_sName;
    }

    public boolean isHoppingConfigurable() {
        return m_bHoppingConfigurable;
    }

    /**
     * Returns the stored array itself, not a copy, so a change made by one caller is seen by every
     * later reader.
     */
    public String[] getSupportedChannels() {
        return m_SupportedChannels;
    }

    public void setStandardName(String standardName) {
        this.standardName = standardName;
    }

    public void setLBTConfigurable(boolean lbtConfigurable) {
        this.lbtConfigurable = lbtConfigurable;
    }
}
