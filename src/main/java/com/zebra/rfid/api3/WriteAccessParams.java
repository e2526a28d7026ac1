package com.zebra.rfid.api3;

/**
 * Holds the target bank, byte offset, length, access password and retry count for one tag write.
 * Defaults are the EPC bank, offset 0, length 0, password 0 and one retry.
 */
public class WriteAccessParams {
  private MEMORY_BANK m_eMemoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
  private int m_nByteOffset = 0, m_nWriteDataLength = 0, m_nRetries = 1;
  private long m_nAccessPassword = 0x00000000;
  private byte[] m_WriteData = null;
  
  public WriteAccessParams() {}
  
  /**
   * Parses a hex string, two nibbles per byte, into the byte array that getWriteData returns. It
   * does not change the stored write length.
   */
  public void setWriteData(String writeData)
  {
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
	  return Util.ConvertArrayToString(m_WriteData, "byteArrayTwoNibble", "HEX").toString();
  }
  
  public byte[] getWriteData() {
    return m_WriteData;
  }
  public int getWriteDataLength() {
    return m_nWriteDataLength;
  }
  public int getWriteRetries() {
    return m_nRetries;
  }
  public void setAccessPassword(long accessPwd) {
    m_nAccessPassword = accessPwd;
  }
  public void setByteOffset(int offSet) {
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
    m_nWriteDataLength = writeSize;
  }
  public void setWriteRetries(int writeRetries) {
    m_nRetries = writeRetries;
  }
  
}
