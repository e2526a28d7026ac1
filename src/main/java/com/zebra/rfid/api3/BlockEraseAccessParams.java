package com.zebra.rfid.api3;

/**
 * Offsets and counts are kept in bytes; the word accessors convert at 2 bytes per word.
 */
public class BlockEraseAccessParams {
 
	private MEMORY_BANK m_eMemoryBank;
    private int m_nByteOffset;
    private int m_nByteCount;
    private long m_nAccessPassword;

	
	public BlockEraseAccessParams(){
    	m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_USER;
        m_nAccessPassword = 0;
        
    	m_nByteCount = 0;
        m_nByteOffset = 0;
    }
	
	public BlockEraseAccessParams(MEMORY_BANK eMemoryBank, 
            int nByteOffset, 
            int nByteCount,
            long nAccessPassword){
		this.m_eMemoryBank = eMemoryBank;
        this.m_nByteOffset = nByteOffset;
        this.m_nByteCount = nByteCount;
        this.m_nAccessPassword = nAccessPassword;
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
	 * Integer division drops an odd trailing byte: 5 bytes gives 2 words.
	 */
	public int getCount() {
		return this.m_nByteCount / 2;
	}
	public MEMORY_BANK getMemoryBank() {
		return m_eMemoryBank;
	}
	public int getOffset() {
		return this.m_nByteOffset / 2;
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
	 * Word count to bytes, e.g. 3 words gives 6 bytes; huge counts overflow int.
	 */
	public void setCount(int count) {
        this.m_nByteCount = 2 * count;
	}
	public void setMemoryBank(MEMORY_BANK memoryBank) {
		this.m_eMemoryBank = memoryBank;
	}
	public void setOffset(int offset) {
        this.m_nByteOffset  = 2 * offset;
	}
 

}
