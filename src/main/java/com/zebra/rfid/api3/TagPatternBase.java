package com.zebra.rfid.api3;

/**
 * A tag pattern to match: memory bank, bit offset, the pattern bytes and their mask.
 */
public class TagPatternBase {
    private MEMORY_BANK m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
    private int m_nBitOffset;
    private byte[] m_TagPattern;
    private int m_nTagPatternBitCount;
    private byte[] m_TagMask;

    public MEMORY_BANK getMemoryBank() {
        return m_eMemoryBank;
    }

    public int getBitOffset() {
        return m_nBitOffset;
    }

    public byte[] getTagPattern() {
        return m_TagPattern;
    }

    /** The pattern as hex text, two nibbles per byte. */
    public String getStringTagPattern() {
        return Util.ConvertArrayToString(m_TagPattern, "byteArrayTwoNibble", "HEX").toString();
    }

    public int getTagPatternBitCount() {
        return m_nTagPatternBitCount;
    }

    public byte[] getTagMask() {
        return m_TagMask;
    }
}
