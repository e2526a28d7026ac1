/*
 * Encodes and decodes a vendor-extension Custom parameter that asks for a block-lock read. It
 * carries an operation spec ID and a block-group pointer, followed by 32 reserved bits.
 * decodeBinarySpecific walks the bit list field by field, and encodeBinarySpecific appends the
 * same fields in the same order, ending with the reserved block. The reserved bits are skipped on
 * decode and rewritten from the reserved0 field on encode, so their incoming content is not
 * preserved.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helpers.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuReadBlockLock extends Custom
{

  
  public static final int PARAMETER_SUBTYPE = 471;

  private static final Logger LOGGER =
          Logger.getLogger(MotoFujitsuReadBlockLock.class);

  
  protected UnsignedShort opSpecID;
  
  protected UnsignedByte blockGroupPointer;
  
  /**
   * Fixed 32-bit padding. Its length sets how far decoding skips, and its contents are what
   * encoding emits in that position.
   */
  private BitList reserved0 = new BitList(32);
  
  
  /**
   * Sets the header to vendor 161 and subtype 471; opSpecID and blockGroupPointer must be set
   * before encoding.
   */
  public MotoFujitsuReadBlockLock ()
  {
    super();
    this.vendorIdentifier =  new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(471);
  }

  /**
   * Builds this type from a generic Custom by re-encoding it and decoding the resulting bits into
   * the fields here.
   */
  public MotoFujitsuReadBlockLock (Custom c)
  {
    super();
    decodeBinary(c.encodeBinary());
  }
  
  public MotoFujitsuReadBlockLock (LLRPBitList list) {
    super();
    this.decodeBinary(list);
  }
  
  public static Integer length(){
    int length = 0;
    return length;
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList list){
  
    // Bit cursor into list. The two header integers come first, then opSpecID, then the one-byte
    // pointer, then the padding.
    int offset = 0;
    
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.opSpecID = new UnsignedShort(ChannelHelper.subListUnsignedShort(list, offset));
    offset += UnsignedShort.length();
    this.blockGroupPointer = new UnsignedByte(ChannelHelper.subListUnsignedByte(list, offset));
    offset += UnsignedByte.length();
    // Steps past the reserved bits without reading them, so they are not kept anywhere on this
    // object.
    offset += this.reserved0.length();
  }  

  
  @Override
  public LLRPBitList encodeBinarySpecific(){
  
    LLRPBitList list = new LLRPBitList();
    
    if (this.vendorIdentifier==null) {
        LOGGER.warn(" vendorIdentifier not set");
    }
    list.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype==null) {
        LOGGER.warn(" parameterSubtype not set");
    }
    list.append(this.parameterSubtype.encodeBinary());
    if (this.opSpecID==null) {
        LOGGER.warn(" opSpecID not set");
    }
    list.append(this.opSpecID.encodeBinary());
    if (this.blockGroupPointer==null) {
        LOGGER.warn(" blockGroupPointer not set");
    }
    list.append(this.blockGroupPointer.encodeBinary());
    // The padding is appended last, matching the skip at the end of decodeBinarySpecific.
    list.append(this.reserved0.encodeBinary());
    return list;
  }
  
  @Override
  public String getName() {
    return "MotoFujitsuReadBlockLock";
  }
  

  /**
   *Point to start of Lockable Block
   */
  public UnsignedByte getBlockGroupPointer() {
    return blockGroupPointer;
  }

  /**
   *OpSpecID
   */
  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

    
  /**
   *Point to start of Lockable Block
   */
  public void setBlockGroupPointer(UnsignedByte blockGroupPointer) {
    this.blockGroupPointer = blockGroupPointer;
  }

  /**
   *OpSpecID
   */
  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

}
