package com.zebra.rfid.api3;

/**
 * Like the erase params, offsets and counts are stored in bytes, with word accessors dividing or
 * multiplying by 2.
 */
public class BlockPermalockAccessParams {

	private MEMORY_BANK m_eMemoryBank;
    private long m_nAccessPassword;
    private int m_nByteOffset;
    private int m_nByteCount;
    private int m_nMaskLength;
    private byte[] m_pMask;
    private boolean m_bReadLock;
 
    /**
     * Defaults to the EPC bank, no mask and password 0.
     */
    public BlockPermalockAccessParams(){
    	m_bReadLock = false;
    	m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        m_nByteCount = 0;
        m_nMaskLength = 0;
        m_nByteOffset = 0;
        m_pMask = null;
        m_nAccessPassword = 0;
    }
    
    public BlockPermalockAccessParams(MEMORY_BANK MemoryBank, 
            boolean bReadLock, 
            int nByteOffset, 
            int nByteCount,
            long nAccessPassword, 
            int nMaskLength, 
            byte[] pMask)
    {
    	this.m_eMemoryBank = MemoryBank; 
        this.m_bReadLock = bReadLock;
        this.m_nByteOffset = nByteOffset;
        this.m_nByteCount = nByteCount;
        this.m_nAccessPassword = nAccessPassword;
        this.m_nMaskLength = nMaskLength;
        // The mask array is stored by reference, so later changes by the caller show through; mask
        // length is kept separately and is not checked against it.
        this.m_pMask = pMask;
    }      
    
	public long getAccessPassword() {
		return m_nAccessPassword;
	}
	public int getByteCount() {
		return m_nByteCount;
	}
	public int getByteOffset() {
		return m_nByteOffset;
	}
	/**
	 * Rounds down: 7 bytes reports 3 words.
	 */
	public int getCount() {
		return this.m_nByteCount / 2;
	}
	public byte[] getMask() {
		return m_pMask;
	}
	public int getMaskLength(){
		return m_nMaskLength;
	}
	public MEMORY_BANK getMemoryBank() {
		return m_eMemoryBank;
	}
	public int getOffset() {
		return this.m_nByteOffset / 2;
	}
	public boolean getReadLock(){
		return m_bReadLock;
	}
	public void setAccessPassword(long accessPassword) {
		this.m_nAccessPassword = accessPassword;
	}
	public void setByteCount(int count) {
		this.m_nByteCount = count;
	}
	public void setByteOffset(int byteOffset) {
		this.m_nByteOffset = byteOffset;
	}
	/**
	 * Overwrites the byte count, e.g. 4 words becomes 8 bytes.
	 */
	public void setCount(int count) {
        this.m_nByteCount = 2 * count;
	}
	public void setMask(byte[] mask) {
		this.m_pMask = mask;
	}
	public void setMaskLength(int length){
		this.m_nMaskLength = length;
	}
	public void setMemoryBank(MEMORY_BANK memoryBank) {
		this.m_eMemoryBank = memoryBank;
	}     
	public void setOffset(int offset) {
        this.m_nByteOffset  = 2 * offset;
	}
	public void setReadLock(boolean bReadLock) {
		this.m_bReadLock = bReadLock;
	}
}
