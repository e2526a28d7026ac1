/*
 * Holds a match pattern and its mask as byte arrays, with the bank starting at EPC and the offset
 * and bit count at zero. The setters keep the given arrays by reference, so changing an array
 * after setting it changes the pattern.
 */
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

    public void setMemoryBank(MEMORY_BANK memoryBank) {
        this.m_eMemoryBank = memoryBank;
    }

    public int getBitOffset() {
        return m_nBitOffset;
    }

    public void setBitOffset(int bitOffset) {
        this.m_nBitOffset = bitOffset;
    }

    public byte[] getTagPattern() {
        return m_TagPattern;
    }

    public void setTagPattern(byte[] tagPattern) {
        this.m_TagPattern = tagPattern;
    }

    /** The pattern as hex text, two nibbles per byte. */
    public String getStringTagPattern() {
        // The bit count is not passed to the conversion, so the text does not depend on
        // m_nTagPatternBitCount.
        return Util.ConvertArrayToString(m_TagPattern, "byteArrayTwoNibble", "HEX").toString();
    }

    public int getTagPatternBitCount() {
        return m_nTagPatternBitCount;
    }

    public void setTagPatternBitCount(int tagPatternBitCount) {
        this.m_nTagPatternBitCount = tagPatternBitCount;
    }

    public byte[] getTagMask() {
        return m_TagMask;
    }

    public void setTagMask(byte[] tagMask) {
        this.m_TagMask = tagMask;
    }
}
