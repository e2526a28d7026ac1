/*
 * Describes the active region in public fields; only the channel index list has an accessor.
 */
package com.zebra.rfid.api3;

/**
 * The region the reader is set to: its codes, channels and power limit.
 */
public class ActiveRegionInfo {
    public byte m_RegulatoryCode;
    public byte m_CommSTD;
    public String m_sRregionName;
    public String m_sStandardName;
    public String m_Country;
    public int m_NoOfChannels;
    public boolean m_bIsHoppingOn;
    public short m_MaxPower;
    public String[] m_SupportedChannels;
    /** 1-based indexes into m_SupportedChannels of the channels in use. */
    public int[] m_ChanneIndexList;
    public String[] m_SelectedChannels;

    /**
     * Returns the field's own array, not a copy, so changes made through the result also change
     * this object.
     */
    public int[] getChannelIndexList() {
        return m_ChanneIndexList;
    }
}
