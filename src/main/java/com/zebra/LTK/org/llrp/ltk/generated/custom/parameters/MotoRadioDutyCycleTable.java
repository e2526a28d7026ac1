/*
 * Models a vendor-specific LLRP Custom parameter with subtype 503, whose body is a count-prefixed
 * array of unsigned 16-bit values. Decoding peeks at the element count, works out how many bits
 * the whole array occupies, and gives that slice, prefix included, to UnsignedShortArray. Encoding
 * appends the vendor identifier, the subtype and then whatever UnsignedShortArray.encodeBinary
 * returns.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

public class MotoRadioDutyCycleTable extends Custom
{
  public static final int PARAMETER_SUBTYPE = 503;
  private static final Logger LOGGER = Logger.getLogger(MotoRadioDutyCycleTable.class);
  protected UnsignedShortArray dutyCyclePercentage;
  
  /**
   * Sets the header values; dutyCyclePercentage must be set before encoding.
   */
  public MotoRadioDutyCycleTable()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(503);
  }
  
  /**
   * Copies another Custom by re-decoding its encoded bits as this type.
   */
  public MotoRadioDutyCycleTable(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  public MotoRadioDutyCycleTable(LLRPBitList paramLLRPBitList)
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
    
    // j keeps the array's start, so the slice below begins at the count prefix and not after it.
    int j = i;
    // The count is only peeked at here; the offset does not move past it because
    // UnsignedShortArray reads the prefix again from its slice.
    int k = new UnsignedShort(ChannelHelper.readUnsignedShort(paramLLRPBitList, Integer.valueOf(j))).toShort();
    // bit length of the array: element count prefix plus the elements
    i = k * UnsignedShortArray.length() + UnsignedShort.length();
    
    // Example: a count of 3 gives a slice of 3 * UnsignedShortArray.length() +
    // UnsignedShort.length() bits starting at j. A count of 0 gives a slice holding only the
    // prefix.
    this.dutyCyclePercentage = new UnsignedShortArray(paramLLRPBitList.subList(Integer.valueOf(j), Integer.valueOf(i)));
    
    i %= 8;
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
    if (this.dutyCyclePercentage == null) {
      LOGGER.warn(" dutyCyclePercentage not set");
    }
    // The array goes last, after the two header fields, matching the decode order.
    localLLRPBitList.append(this.dutyCyclePercentage.encodeBinary());
    return localLLRPBitList;
  }
  
  public UnsignedShortArray getDutyCyclePercentage()
  {
    return this.dutyCyclePercentage;
  }
  
  @Override
  public String getName()
  {
    return "MotoRadioDutyCycleTable";
  }
  
  public void setDutyCyclePercentage(UnsignedShortArray paramUnsignedShortArray)
  {
    this.dutyCyclePercentage = paramUnsignedShortArray;
  }
}
