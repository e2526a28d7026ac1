/*
 * Holds everything known about one tag read as plain fields, most of them public so they can be
 * filled without the accessors. Each accessor reads or writes exactly one field, so a value set
 * one way is seen the other way. Only the tag control data and the event time stamp are private
 * and reachable only through their accessors. Numbers start at zero, text and enums at null and
 * flags at false; the access result and seen-time holders start as new objects, so they are never
 * null on a fresh instance.
 */
package com.zebra.rfid.api3;

/**
 * One tag as reported by the reader: its ID, where and how it was seen, and the result of an
 * access operation on it. The protocols fill the public fields directly and also use the
 * accessors, which read and write the same fields.
 */
public class TagData {
    public String m_sTagID;
    public short m_AntennaID;
    /**
     * The CRC is kept as a number here and as text in m_sCRC; they are separate fields, and setCRC
     * writes only this one.
     */
    public short m_CRC;
    public short m_ChannelIndex;
    /**
     * An int rather than a short, so a 16-bit PC word can be held as a positive value even with
     * its top bit set.
     */
    public int m_PC;
    public short m_XPC;
    public short m_PeakRSSI;
    public short m_PhaseInfo;
    public int m_TagSeenCount;
    public String m_sCRC;
    /**
     * Written only by setChannelFreq; no getter in this class returns it.
     */
    public String m_Channel;
    public String m_TID;
    public String m_User;
    public String m_ResponseData;
    public MEMORY_BANK m_eMemoryBank;
    public String m_MemoryBankData;
    public int m_nMemoryBankDataOffset;
    public String m_PermaLockData;
    public int m_nNumWordsWritten;
    public ACCESS_OPERATION_CODE m_eOpCode;
    public ACCESS_OPERATION_STATUS m_eOpStatus;
    public int AccessOptErrorCode;
    public GEN2V2_OPERATION_CODE m_eG2v2OpCode;
    public GEN2V2_OPERATION_STATUS m_eG2v2Status;
    public boolean m_brandIDStatus;
    public short m_brandValid;
    /**
     * Unlike AccessOperationResult and SeenTime, LocationInfo has no initializer and stays null
     * until something assigns it.
     */
    public boolean m_bContainsLocationInfo;
    public LocationInfo LocationInfo;
    public AccessOperationResult AccessOperationResult = new AccessOperationResult();
    public SeenTime SeenTime = new SeenTime();
    private short m_TagControlData;
    private long m_TagEventTimeStamp;

    public String getTagID() {
        return m_sTagID;
    }

    public void setTagID(String tagID) {
        this.m_sTagID = tagID;
    }

    public short getAntennaID() {
        return m_AntennaID;
    }

    public void setAntennaID(short antennaID) {
        this.m_AntennaID = antennaID;
    }

    public short getCRC() {
        return m_CRC;
    }

    public void setCRC(short crc) {
        this.m_CRC = crc;
    }

    public short getChannelIndex() {
        return m_ChannelIndex;
    }

    public void setChannelIndex(short channelIndex) {
        this.m_ChannelIndex = channelIndex;
    }

    public int getPC() {
        return m_PC;
    }

    public void setPC(int pc) {
        this.m_PC = pc;
    }

    /**
     * The XPC word 1 accessors read and write m_XPC; there is no separate field for word 1.
     */
    public short getXPCW1() {
        return m_XPC;
    }

    public void setXPCW1(short xpcW1) {
        this.m_XPC = xpcW1;
    }

    /** The frequency of the channel the tag was read on, as text. */
    public void setChannelFreq(String channelFreq) {
        this.m_Channel = channelFreq;
    }

    public short getPeakRSSI() {
        return m_PeakRSSI;
    }

    public void setPeakRSSI(short peakRSSI) {
        this.m_PeakRSSI = peakRSSI;
    }

    public short getM_PhaseInfo() {
        return m_PhaseInfo;
    }

    public void setM_PhaseInfo(short phaseInfo) {
        this.m_PhaseInfo = phaseInfo;
    }

    public int getTagSeenCount() {
        return m_TagSeenCount;
    }

    public void setTagSeenCount(int tagSeenCount) {
        this.m_TagSeenCount = tagSeenCount;
    }

    public MEMORY_BANK getMemoryBank() {
        return m_eMemoryBank;
    }

    public void setMemoryBank(MEMORY_BANK memoryBank) {
        this.m_eMemoryBank = memoryBank;
    }

    public String getMemoryBankData() {
        return m_MemoryBankData;
    }

    public void setMemoryBankData(String memoryBankData) {
        this.m_MemoryBankData = memoryBankData;
    }

    public int getM_nMemoryBankDataOffset() {
        return m_nMemoryBankDataOffset;
    }

    public void setM_nMemoryBankDataOffset(int memoryBankDataOffset) {
        this.m_nMemoryBankDataOffset = memoryBankDataOffset;
    }

    public ACCESS_OPERATION_CODE getOpCode() {
        return m_eOpCode;
    }

    public void setOpCode(ACCESS_OPERATION_CODE opCode) {
        this.m_eOpCode = opCode;
    }

    /**
     * getOpStatus and getAccessOperationStatus return the same field, and setAccessOperationStatus
     * is the one setter behind both.
     */
    public ACCESS_OPERATION_STATUS getOpStatus() {
        return m_eOpStatus;
    }

    public ACCESS_OPERATION_STATUS getAccessOperationStatus() {
        return m_eOpStatus;
    }

    public void setAccessOperationStatus(ACCESS_OPERATION_STATUS opStatus) {
        this.m_eOpStatus = opStatus;
    }

    public short getM_brandValid() {
        return m_brandValid;
    }

    public void setM_brandValid(short brandValid) {
        this.m_brandValid = brandValid;
    }

    public short getTagControlData() {
        return m_TagControlData;
    }

    public void setTagControlData(short tagControlData) {
        this.m_TagControlData = tagControlData;
    }

    public long getTagEventTimeStamp() {
        return m_TagEventTimeStamp;
    }

    public void setTagEventTimeStamp(long tagEventTimeStamp) {
        this.m_TagEventTimeStamp = tagEventTimeStamp;
    }

    /** Takes over the seen times of another report of the same tag. */
    public void setUISeenTime(SeenTime seenTime) {
        // Stores the given object itself rather than a copy, so later changes to it show in this
        // tag, and the SeenTime made at construction is dropped; passing null leaves the field
        // null.
        this.SeenTime = seenTime;
    }
}
