/*
 * Models a vendor-specific LLRP Custom parameter with subtype 502, holding one unsigned byte,
 * dutyCycleIndex, after the vendor identifier and subtype. Decoding reads the three fields at
 * consecutive bit offsets, and encoding appends them in the same order. A change to the layout
 * therefore has to be made in both methods.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoRadioDutyCycle extends Custom
{
  private static final Logger LOGGER = Logger.getLogger(MotoRadioDutyCycle.class);
  public static final int PARAMETER_SUBTYPE = 502;
  protected UnsignedByte dutyCycleIndex;
  
  /**
   * Sets the header values; dutyCycleIndex stays null until set, and it is needed before encoding.
   */
  public MotoRadioDutyCycle()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(502);
  }
  
  /**
   * Copies another Custom by re-decoding its encoded bits as this type.
   */
  public MotoRadioDutyCycle(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  public MotoRadioDutyCycle(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    int i = 0;
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedInteger.length();
    
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedInteger.length();
    
    // Read at the offset just past the subtype; any bits after this byte are not examined.
    this.dutyCycleIndex = new UnsignedByte(ChannelHelper.readUnsignedByte(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedByte.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.dutyCycleIndex == null) {
      LOGGER.warn(" dutyCycleIndex not set");
    }
    // The index is written last, after the vendor identifier and subtype, matching the decode
    // order.
    localLLRPBitList.append(this.dutyCycleIndex.encodeBinary());
    return localLLRPBitList;
  }
  
  public UnsignedByte getDutyCycleIndex()
  {
    return this.dutyCycleIndex;
  }
  
  @Override
  public String getName()
  {
    return "MotoRadioDutyCycle";
  }
  
  public void setDutyCycleIndex(UnsignedByte paramUnsignedByte)
  {
    this.dutyCycleIndex = paramUnsignedByte;
  }
}
