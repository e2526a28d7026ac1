/*
 * Holds four unsigned time-window settings as a vendor-specific custom parameter and converts them
 * to and from a bit list. The no-argument constructor stamps vendor identifier 161 and subtype
 * 908. The other two constructors fill every field by decoding bits, either from a raw list or by
 * first re-encoding a generic Custom. decodeBinarySpecific and encodeBinarySpecific walk the same
 * fixed sequence of six unsigned integers, so the two methods must stay in step.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTimeWindowSizeParams
  extends Custom
{
  /**
   * Equals the subtype the no-argument constructor writes, so a freshly built instance and a
   * correctly decoded one carry the same subtype.
   */
  public static final int PARAMETER_SUBTYPE = 908;
  private static final Logger LOGGER = Logger.getLogger(MotoTimeWindowSizeParams.class);
  /**
   * The four settings are declared alphabetically, but on the wire the order is movementTime,
   * locationTime, transitionTime, then bucketSize.
   */
  protected UnsignedInteger bucketSize;
  protected UnsignedInteger locationTime;
  protected UnsignedInteger movementTime;
  protected UnsignedInteger transitionTime;
  
  public MotoTimeWindowSizeParams()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(908);
  }
  
  /**
   * Converts a generic Custom by encoding it and decoding the resulting bits, so the vendor fields
   * and payload all come from m; the defaults set by the no-argument constructor are not applied
   * here.
   */
  public MotoTimeWindowSizeParams(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }
  
  public MotoTimeWindowSizeParams(LLRPBitList binRep)
  {
    decodeBinary(binRep);
  }
  
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList binaryRep)
  {
    int offset = 0;
    
    UnsignedInteger aUnsignedInteger0 = new UnsignedInteger(
      ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.vendorIdentifier = aUnsignedInteger0;
    offset += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger1 = new UnsignedInteger(ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.parameterSubtype = aUnsignedInteger1;
    offset += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger2 = new UnsignedInteger(ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.movementTime = aUnsignedInteger2;
    offset += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger3 = new UnsignedInteger(ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.locationTime = aUnsignedInteger3;
    offset += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger4 = new UnsignedInteger(ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.transitionTime = aUnsignedInteger4;
    offset += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger5 = new UnsignedInteger(ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.bucketSize = aUnsignedInteger5;
    offset += UnsignedInteger.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends in exactly the order decodeBinarySpecific reads. Swapping any two appends would make
    // a decoded copy put those values into each other's fields. A warning is logged for each field
    // that is still unset.
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.movementTime == null) {
      LOGGER.warn(" movementTime not set");
    }
    binaryRep.append(this.movementTime.encodeBinary());
    if (this.locationTime == null) {
      LOGGER.warn(" locationTime not set");
    }
    binaryRep.append(this.locationTime.encodeBinary());
    if (this.transitionTime == null) {
      LOGGER.warn(" transitionTime not set");
    }
    binaryRep.append(this.transitionTime.encodeBinary());
    if (this.bucketSize == null) {
      LOGGER.warn(" bucketSize not set");
    }
    binaryRep.append(this.bucketSize.encodeBinary());
    return binaryRep;
  }
  
  public UnsignedInteger getBucketSize()
  {
    return this.bucketSize;
  }
  
  public UnsignedInteger getLocationTime()
  {
    return this.locationTime;
  }
  
  public UnsignedInteger getMovementTime()
  {
    return this.movementTime;
  }
  
  @Override
  public String getName()
  {
    return "MotoTimeWindowSizeParams";
  }
  
  public UnsignedInteger getTransitionTime()
  {
    return this.transitionTime;
  }
  
  public void setBucketSize(UnsignedInteger value)
  {
    this.bucketSize = value;
  }
  
  public void setLocationTime(UnsignedInteger value)
  {
    this.locationTime = value;
  }
  
  public void setMovementTime(UnsignedInteger value)
  {
    this.movementTime = value;
  }
  
  public void setTransitionTime(UnsignedInteger value)
  {
    this.transitionTime = value;
  }
}
