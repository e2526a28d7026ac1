/*
 * Has public fields only, filled by whoever builds the info; the codes are Java bytes, which are
 * signed, so a code above 127 reads back as a negative number.
 */
package com.zebra.rfid.api3;

/**
 * A communication standard with its regulatory limits and channels.
 */
public class CommunicationStandardInfo {
    public byte m_CommSTDCode;
    public byte m_RegulatoryCode;
    public String m_sRregionName;
    public String m_sCountry;
    public String m_sStandardName;
    public short m_msMaxOnTime;
    public short m_msMaxOffTime;
    public short m_NoHopChannelOffTime;
    public boolean m_bIsHoppingConfigurable;
    public int[] m_ChannelFrequencyValueList;
    /** 1-based channel indexes, parallel to m_ChannelFrequencyValueList. */
    public int[] m_ChannelIndexList;
    public short m_MaxPower;
}
