/*
 * Models a vendor-specific LLRP Custom parameter with subtype 500, carrying a single-bit
 * radioPowerState followed by seven reserved bits. Decoding reads the bit and skips the reserved
 * bits without reading them. Encoding writes the bit and then the reserved0 field, so both sides
 * keep the same 8-bit body.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoRadioPowerState extends Custom
{
  private static final Logger LOGGER = Logger.getLogger(MotoRadioPowerState.class);
  public static final int PARAMETER_SUBTYPE = 500;
  /**
   * Seven padding bits that, together with the one-bit state, fill a whole byte; the field is
   * appended on every encoding and is never assigned again.
   */
  private BitList reserved0 = new BitList(7);
  protected Bit radioPowerState;
  
  /**
   * Sets the header values; radioPowerState must be set before encoding.
   */
  public MotoRadioPowerState()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(500);
  }
  
  public MotoRadioPowerState(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  public MotoRadioPowerState(LLRPBitList paramLLRPBitList)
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
    
    // Only the single bit right after the subtype carries data.
    this.radioPowerState = new Bit(ChannelHelper.readBit(paramLLRPBitList, Integer.valueOf(i)));
    i += Bit.length();
    
    // Skips past the padding without reading it, so whatever the sender put there is ignored.
    i += this.reserved0.length();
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
    if (this.radioPowerState == null) {
      LOGGER.warn(" radioPowerState not set");
    }
    localLLRPBitList.append(this.radioPowerState.encodeBinary());
    
    // Appended after the state bit so the body is 1 + 7 = 8 bits, which matches what
    // decodeBinarySpecific skips.
    localLLRPBitList.append(this.reserved0.encodeBinary());
    return localLLRPBitList;
  }
  
  @Override
  public String getName()
  {
    return "MotoRadioPowerState";
  }
  
  public Bit getRadioPowerState()
  {
    return this.radioPowerState;
  }
  
  public void setRadioPowerState(Bit paramBit)
  {
    this.radioPowerState = paramBit;
  }
}
