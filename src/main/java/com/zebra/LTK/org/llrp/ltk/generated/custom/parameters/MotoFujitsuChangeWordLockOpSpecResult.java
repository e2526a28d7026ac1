/*
 * Encodes and decodes a vendor-extension LLRP Custom parameter that carries the outcome of a
 * change-word-lock operation: a result enumeration and the ID of the operation spec it answers.
 * decodeBinarySpecific reads the vendor identifier, subtype, result and opSpecID from consecutive
 * bit offsets. encodeBinarySpecific appends the same four fields in the same order, so the two
 * methods must be changed together when a field is added or moved.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helpers.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuChangeWordLockOpSpecResult extends Custom
{

  
  /**
   * Subtype code for this parameter; the default constructor writes the same literal into
   * parameterSubtype, so the two values must be kept equal.
   */
  public static final int PARAMETER_SUBTYPE = 468;

  private static final Logger LOGGER =
          Logger.getLogger(MotoFujitsuChangeWordLockOpSpecResult.class);

  
  protected MotoFujitsuOpSpecResultType result;
  
  protected UnsignedShort opSpecID;
  
  
  /**
   * Fills in the vendor and subtype header so a new instance encodes as this parameter; result and
   * opSpecID stay null until their setters run.
   */
  public MotoFujitsuChangeWordLockOpSpecResult ()
  {
    super();
    this.vendorIdentifier =  new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(468);
  }

  /**
   * Converts a generic Custom by re-encoding it to bits and decoding those bits into this type's
   * fields; this constructor does not compare the incoming subtype with PARAMETER_SUBTYPE.
   */
  public MotoFujitsuChangeWordLockOpSpecResult (Custom c)
  {
    super();
    decodeBinary(c.encodeBinary());
  }
  
  public MotoFujitsuChangeWordLockOpSpecResult (LLRPBitList list) {
    super();
    this.decodeBinary(list);
  }
  
  public static Integer length(){
    int length = 0;
    return length;
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList list){
  
    // Bit cursor into list. After each field is read, it advances by the width that field's type
    // reports, so every field starts where the previous one ended.
    int offset = 0;
    
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    // The enumeration is cut out with subList, passing its static width as the count of bits to
    // take from offset.
    this.result = new MotoFujitsuOpSpecResultType(list.subList(offset, MotoFujitsuOpSpecResultType.length()));
    offset += MotoFujitsuOpSpecResultType.length();
    this.opSpecID = new UnsignedShort(ChannelHelper.subListUnsignedShort(list, offset));
    // This final advance leaves offset at the end of the body, although nothing reads it
    // afterward.
    offset += UnsignedShort.length();
  }  

  
  @Override
  public LLRPBitList encodeBinarySpecific(){
  
    LLRPBitList list = new LLRPBitList();
    
    // Each unset field is reported through the logger just before its append. The order of the
    // appends below defines the wire layout read by decodeBinarySpecific.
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
    return list;
  }
  
  @Override
  public String getName() {
    return "MotoFujitsuChangeWordLockOpSpecResult";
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
