/*
 * Groups the parameter holders for each kind of tag access as non-static inner classes, so every
 * holder is bound to a TagAccess and is created through one. Read, write, block erase and block
 * permalock keep offsets and counts in bytes and offer word views by halving and doubling. Lock
 * and kill hold only passwords and privileges. Sequence.Operation bundles one holder of each kind
 * with an operation code that is set apart from them.
 */
package com.zebra.rfid.api3;

/**
 * Tag access operations. The parameters of each kind of access are inner classes, created from a
 * TagAccess with tagAccess.new ReadAccessParams() and so on.
 */
public class TagAccess {

/**
 * Offsets and counts are kept in bytes; the word accessors convert at 2 bytes per word. Defaults
 * are the EPC bank, offset 0, count 0 and password 0.
 */
public class ReadAccessParams {
    private MEMORY_BANK m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
    private int m_nByteOffset;
    /**
     * The count is held in bytes. setCount(3) stores 6 and getCount then returns 3, while
     * setByteCount(5) makes getCount return 2.
     */
    private int m_nByteCount;
    /**
     * A long, so a 32-bit password above 0x7FFFFFFF stays positive.
     */
    private long m_nAccessPassword;

    public long getAccessPassword() {
        return m_nAccessPassword;
    }
    public int getByteOffset() {
        return m_nByteOffset;
    }
    public int getCount() {
        // Integer division rounds down, so an odd byte count loses its last byte in the word view.
        return this.m_nByteCount / 2;
    }
    public MEMORY_BANK getMemoryBank() {
        return m_eMemoryBank;
    }
    public int getOffset() {
        // A byte offset of 7 reports word 3.
        return this.m_nByteOffset / 2;
    }
    public void setAccessPassword(long accessPassword) {
        this.m_nAccessPassword = accessPassword;
    }
    /**
     * The byte and word setters write the same field, so whichever setter runs last decides the
     * count.
     */
    public void setByteCount(int count) {
        this.m_nByteCount = count;
    }
    public void setByteOffset(int byteOffset) {
        this.m_nByteOffset = byteOffset;
    }
    public void setCount(int count) {
        // Nothing checks for overflow, so a count above Integer.MAX_VALUE / 2 wraps to a negative
        // number.
        this.m_nByteCount = 2 * count;
    }
    public void setMemoryBank(MEMORY_BANK memoryBank) {
        this.m_eMemoryBank = memoryBank;
    }
    public void setOffset(int offset) {
        // Word 4 becomes byte offset 8 and replaces anything setByteOffset stored.
        this.m_nByteOffset = 2 * offset;
    }
}

/**
 * Holds the target bank, byte offset, length, access password and retry count for one tag write.
 * Defaults are the EPC bank, offset 0, length 0, password 0 and one retry.
 */
public class WriteAccessParams {
  private MEMORY_BANK m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
  /**
   * One retry by default. This class only stores the retry value and returns it.
   */
  private int m_nByteOffset = 0, m_nWriteDataLength = 0, m_nRetries = 1;
  private long m_nAccessPassword = 0x00000000;
  /**
   * Null until data is set, so getWriteData returns null on a new instance.
   */
  private byte[] m_WriteData = null;
  
  /**
   * Leaves every field at its declared default.
   */
  public WriteAccessParams() {}
  
  /**
   * Parses a hex string, two nibbles per byte, into the byte array that getWriteData returns. It
   * does not change the stored write length.
   */
  public void setWriteData(String writeData)
  {
	  // The result is cast to byte[], so the cast throws ClassCastException if Util returns any
	  // other type.
	  m_WriteData = (byte[]) Util.ParseArrayFromString(writeData, "byteArrayTwoNibble", "HEX");
  }

  public WriteAccessParams(MEMORY_BANK bank, int offSetByte, int writeSizeByte,
      long AccessPassword, byte[] writeData) {
    m_eMemoryBank = bank;
    m_nByteOffset = offSetByte;
    // The length is kept apart from writeData and is never checked against the array's size.
    m_nWriteDataLength = writeSizeByte;
    m_nAccessPassword = AccessPassword;
    m_WriteData = writeData;
  }
  /**
   * Stores the array by reference, without copying it. Like the string overload, it leaves the
   * write length unchanged.
   */
  public void setWriteData(byte[] writeData) {
    m_WriteData = writeData;
  }
  public long getAccessPassword() {
    return m_nAccessPassword;
  }
  public int getByteOffset() {
    return m_nByteOffset;
  }
  public MEMORY_BANK getMemoryBank() {
    return m_eMemoryBank;
  }
  /**
   * The offset is stored in bytes and reported in 16-bit words, so odd byte offsets are truncated:
   * byte offset 5 gives word 2.
   */
  public int getOffset() {
    return m_nByteOffset/2;
  }
  
  public String getStringWriteData()
  {
	  // Turns the stored bytes back into hex text, the reverse of setWriteData(String), and calls
	  // toString on whatever Util returns.
	  return Util.ConvertArrayToString(m_WriteData, "byteArrayTwoNibble", "HEX").toString();
  }
  
  public byte[] getWriteData() {
    return m_WriteData;
  }
  public int getWriteDataLength() {
    // Returns the stored length, which can differ from getWriteData().length.
    return m_nWriteDataLength;
  }
  public int getWriteRetries() {
    return m_nRetries;
  }
  public void setAccessPassword(long accessPwd) {
    m_nAccessPassword = accessPwd;
  }
  public void setByteOffset(int offSet) {
    // Stores bytes directly, so an odd offset can be set here but never through setOffset.
    m_nByteOffset = offSet;
  }
  public void setMemoryBank(MEMORY_BANK mb) {
    m_eMemoryBank = mb;
  }
  /**
   * Word offsets are turned into bytes here, so word 3 becomes byte offset 6. This replaces any
   * value set through setByteOffset.
   */
  public void setOffset(int offSetWords) {
    m_nByteOffset = offSetWords * 2;
  }
  public void setWriteDataLength(int writeSize) {
    // Accepts any int, including negative values.
    m_nWriteDataLength = writeSize;
  }
  public void setWriteRetries(int writeRetries) {
    // Has no lower bound, so 0 and negative values are stored as given.
    m_nRetries = writeRetries;
  }
  
}

/**
 * Offsets and counts are kept in bytes; the word accessors convert at 2 bytes per word.
 */
public class BlockEraseAccessParams {
 
	private MEMORY_BANK m_eMemoryBank;
    private int m_nByteOffset;
    private int m_nByteCount;
    private long m_nAccessPassword;

	
	public BlockEraseAccessParams(){
    	// Defaults to the user bank, unlike the read and write params, which default to EPC.
    	m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_USER;
        m_nAccessPassword = 0;
        
    	m_nByteCount = 0;
        m_nByteOffset = 0;
    }
	
	public BlockEraseAccessParams(MEMORY_BANK eMemoryBank, 
            int nByteOffset, 
            int nByteCount,
            long nAccessPassword){
		// The arguments are byte values, not words.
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
		// A byte offset of 9 reports word 4.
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
        // Word 5 becomes byte offset 10. Like setCount, this doubles the value with no overflow
        // check.
        this.m_nByteOffset  = 2 * offset;
	}
 

}

/**
 * Like the erase params, offsets and counts are stored in bytes, with word accessors dividing or
 * multiplying by 2.
 */
public class BlockPermalockAccessParams {

	private MEMORY_BANK m_eMemoryBank;
    private long m_nAccessPassword;
    private int m_nByteOffset;
    private int m_nByteCount;
    /**
     * The mask length is stored apart from the mask array, and nothing keeps the two in step.
     */
    private int m_nMaskLength;
    private byte[] m_pMask;
    /**
     * False by default. This class only stores the flag and returns it.
     */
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
    
    /**
     * Every size argument is in bytes, as the getters with Byte in their names report them.
     */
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
		// Returns the stored array itself, so a caller who changes it changes these params.
		return m_pMask;
	}
	public int getMaskLength(){
		return m_nMaskLength;
	}
	public MEMORY_BANK getMemoryBank() {
		return m_eMemoryBank;
	}
	public int getOffset() {
		// A byte offset of 11 reports word 5.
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
		// Stores bytes directly and replaces whatever setOffset stored.
		this.m_nByteOffset = byteOffset;
	}
	/**
	 * Overwrites the byte count, e.g. 4 words becomes 8 bytes.
	 */
	public void setCount(int count) {
        this.m_nByteCount = 2 * count;
	}
	public void setMask(byte[] mask) {
		// Replaces the array but leaves the mask length as it was.
		this.m_pMask = mask;
	}
	public void setMaskLength(int length){
		this.m_nMaskLength = length;
	}
	public void setMemoryBank(MEMORY_BANK memoryBank) {
		this.m_eMemoryBank = memoryBank;
	}     
	public void setOffset(int offset) {
        // Word 2 becomes byte offset 4.
        this.m_nByteOffset  = 2 * offset;
	}
	public void setReadLock(boolean bReadLock) {
		this.m_bReadLock = bReadLock;
	}
}

/**
 * Access password and the lock privilege of each field, in the order kill password, access
 * password, EPC, TID, user memory; a field left at LOCK_PRIVILEGE_NONE is not changed.
 */
public class LockAccessParams {
    /**
     * Defaults to 0.
     */
    private long m_nAccessPassword;
    /**
     * The field is final, so the array is never replaced. Callers change its five elements through
     * getLockPrivilege.
     */
    private final LOCK_PRIVILEGE[] m_LockPrivilege = {LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE, LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE,
            LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE, LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE, LOCK_PRIVILEGE.LOCK_PRIVILEGE_NONE};

    public long getAccessPassword() {
        return m_nAccessPassword;
    }
    public LOCK_PRIVILEGE[] getLockPrivilege() {
        // Returns the live array, not a copy, which is how callers set each privilege.
        return m_LockPrivilege;
    }
    public void setAccessPassword(long accessPassword) {
        m_nAccessPassword = accessPassword;
    }
}

/**
 * Kill password of a kill access.
 */
public class KillAccessParams {
    /**
     * 0 until set, and held as a long so 32-bit values stay positive.
     */
    private long m_nKillPassword;

    public long getKillPassword() {
        return m_nKillPassword;
    }
    public void setKillPassword(long killPassword) {
        m_nKillPassword = killPassword;
    }
}

/**
 * Parameters of a write to one specific field; no member of it is used.
 */
public class WriteSpecificFieldAccessParams {
}

/**
 * An access sequence: operations run one after another on each tag.
 */
public class Sequence {

    /**
     * One operation of an access sequence: its index, its code and the parameters of that kind of
     * access.
     */
    public class Operation {
        /**
         * Public and 0 until set, and nothing in this class ties it to a position in the sequence.
         */
        public int m_nOperationIndex;
        /**
         * Null until set. Setting the code neither creates nor clears any params holder.
         */
        private ACCESS_OPERATION_CODE m_eAccessOperationCode;
        /**
         * Each field has the same name as its type. In an expression, a simple name such as
         * ReadAccessParams therefore refers to the field, and the type name still works in
         * declarations.
         */
        public ReadAccessParams ReadAccessParams;
        public WriteAccessParams WriteAccessParams;
        /**
         * A block write reuses WriteAccessParams, so it has the same parameters as a plain write.
         */
        public WriteAccessParams BlockWriteAccessParams;
        public LockAccessParams LockAccessParams;
        public KillAccessParams KillAccessParams;
        public BlockEraseAccessParams BlockEraseAccessParams;
        public BlockPermalockAccessParams BlockPermaLockAccessParams;
        /**
         * Like every other holder in an Operation, the two QT holders start as null.
         */
        public Impinj.QTReadAccessParams QTReadAccessParams;
        public Impinj.QTWriteAccessParams QTWriteAccessParams;

        public ACCESS_OPERATION_CODE getAccessOperationCode() {
            return m_eAccessOperationCode;
        }
        public void setAccessOperationCode(ACCESS_OPERATION_CODE accessOperationCode) {
            m_eAccessOperationCode = accessOperationCode;
        }
    }
}
}
