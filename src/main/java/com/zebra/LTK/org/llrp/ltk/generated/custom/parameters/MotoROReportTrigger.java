/*
 * Models a vendor-specific LLRP Custom parameter with subtype 125, whose body after the vendor
 * identifier and subtype is a single MotoReportTriggerType value. decodeBinarySpecific reads the
 * two header fields, then hands a slice of MotoReportTriggerType.length() bits to that type's
 * constructor. encodeBinarySpecific appends the same three fields in the same order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoReportTriggerType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoROReportTrigger extends Custom
{
  private static final Logger LOGGER = Logger.getLogger(MotoROReportTrigger.class);
  public static final int PARAMETER_SUBTYPE = 125;
  protected MotoReportTriggerType motoReportTrigger;
  
  /**
   * Sets the header values that decoding expects; motoReportTrigger is left null and must be set
   * before encoding.
   */
  public MotoROReportTrigger()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(125);
  }
  
  /**
   * Copies another Custom by re-decoding its encoded bits as this type.
   */
  public MotoROReportTrigger(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  public MotoROReportTrigger(LLRPBitList paramLLRPBitList)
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
    
    // The slice is exactly MotoReportTriggerType.length() bits long and starts right after the
    // subtype, so any bits beyond it are not read.
    LLRPBitList localLLRPBitList = paramLLRPBitList.subList(Integer.valueOf(i), Integer.valueOf(MotoReportTriggerType.length()));
    this.motoReportTrigger = new MotoReportTriggerType(localLLRPBitList);
    i += MotoReportTriggerType.length();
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
    if (this.motoReportTrigger == null) {
      LOGGER.warn(" motoReportTrigger not set");
    }
    // Field order must match decodeBinarySpecific: vendor identifier, subtype, then trigger.
    localLLRPBitList.append(this.motoReportTrigger.encodeBinary());
    return localLLRPBitList;
  }
  
  public MotoReportTriggerType getMotoReportTrigger()
  {
    return this.motoReportTrigger;
  }
  
  @Override
  public String getName()
  {
    return "MotoROReportTrigger";
  }
  
  public void setMotoReportTrigger(MotoReportTriggerType paramMotoReportTriggerType)
  {
    this.motoReportTrigger = paramMotoReportTriggerType;
  }
}
