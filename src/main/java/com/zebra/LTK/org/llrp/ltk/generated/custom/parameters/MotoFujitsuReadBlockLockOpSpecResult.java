/*
 * Encodes and decodes a vendor-extension Custom parameter reporting the outcome of a block-lock
 * read: a result enumeration, the answered operation spec ID, and a variable-length array of
 * lock-status words. The fixed-width fields are decoded at fixed bit offsets. The array takes
 * whatever bits remain, which makes it the only field whose width depends on the input.
 * encodeBinarySpecific writes the fields in the same order, so the array must stay last for a
 * decoded message to re-encode with the same layout.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helpers.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuReadBlockLockOpSpecResult extends Custom
{

  
  public static final int PARAMETER_SUBTYPE = 472;

  private static final Logger LOGGER =
          Logger.getLogger(MotoFujitsuReadBlockLockOpSpecResult.class);

  
  protected MotoFujitsuOpSpecResultType result;
  
  protected UnsignedShort opSpecID;
  
  /**
   * Per-block status words held in the hex-formatted array type; on decode it is built from every
   * bit after opSpecID.
   */
  protected UnsignedShortArray_HEX blockLockStatus;
  
  
  /**
   * Sets the header to vendor 161 and subtype 472; result, opSpecID and blockLockStatus start null
   * and must be set before encoding.
   */
  public MotoFujitsuReadBlockLockOpSpecResult ()
  {
    super();
    this.vendorIdentifier =  new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(472);
  }

  /**
   * Builds this type from a generic Custom by re-encoding it and decoding those bits here.
   */
  public MotoFujitsuReadBlockLockOpSpecResult (Custom c)
  {
    super();
    decodeBinary(c.encodeBinary());
  }
  
  public MotoFujitsuReadBlockLockOpSpecResult (LLRPBitList list) {
    super();
    this.decodeBinary(list);
  }
  
  public static Integer length(){
    int length = 0;
    return length;
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList list){
  
    // Bit cursor into list. It advances by each fixed field's static width until it reaches the
    // array.
    int offset = 0;
    
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.result = new MotoFujitsuOpSpecResultType(list.subList(offset, MotoFujitsuOpSpecResultType.length()));
    offset += MotoFujitsuOpSpecResultType.length();
    this.opSpecID = new UnsignedShort(ChannelHelper.subListUnsignedShort(list, offset));
    offset += UnsignedShort.length();
    // The status array reads its own count; the result is wrapped as the hex-formatted variant.
    this.blockLockStatus = new UnsignedShortArray_HEX (list.subList(offset, list.length() - offset));
    // The array has no static width like the fixed fields do, so its consumed width is measured by
    // encoding it again.
    offset += blockLockStatus.encodeBinary().length();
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
    if (this.result==null) {
        LOGGER.warn(" result not set");
    }
    list.append(this.result.encodeBinary());
    if (this.opSpecID==null) {
        LOGGER.warn(" opSpecID not set");
    }
    list.append(this.opSpecID.encodeBinary());
    if (this.blockLockStatus==null) {
        LOGGER.warn(" blockLockStatus not set");
    }
    // The array is appended last, where the decoder's read-to-end slice expects to find it.
    list.append(this.blockLockStatus.encodeBinary());
    return list;
  }
  
  @Override
  public String getName() {
    return "MotoFujitsuReadBlockLockOpSpecResult";
  }
  

  /**
   *Lock status of each block
   */
  public UnsignedShortArray_HEX getBlockLockStatus() {
    return blockLockStatus;
  }

  /**
   *OpSpecID
   */
  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

  /**
   *OpSpec result
   */
  public MotoFujitsuOpSpecResultType getResult() {
    return result;
  }

    
  /**
   *Lock status of each block
   */
  public void setBlockLockStatus(UnsignedShortArray_HEX blockLockStatus) {
    this.blockLockStatus = blockLockStatus;
  }

  /**
   *OpSpecID
   */
  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  /**
   *OpSpec result
   */
  public void setResult(MotoFujitsuOpSpecResultType result) {
    this.result = result;
  }

}
