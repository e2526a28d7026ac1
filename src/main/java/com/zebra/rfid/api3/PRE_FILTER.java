/*
 * Public field holder with no checks. RFIDReader.Config.AddPreFilter passes one on and takes the
 * antenna ID as a separate argument as well.
 */
package com.zebra.rfid.api3;

/**
 * One pre-filter (Gen2 select) of an antenna: the tag pattern to match in a memory bank, and the
 * action on a match.
 */
public class PRE_FILTER {
    public short antennaID;
    public int m_nFilterIndex;
    public MEMORY_BANK memoryBank;
    public short bitOffset;
    public byte[] tagPattern;
    public short tagPatternBitCount;
    public FILTER_ACTION filterAction;
    public FILTER_ACTION_PARAMS filterActionParams;
    public TRUNCATE_ACTION truncateAction;
}
