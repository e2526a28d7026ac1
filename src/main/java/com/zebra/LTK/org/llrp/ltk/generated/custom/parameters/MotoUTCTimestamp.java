/*
 * Wraps a single microsecond timestamp as a vendor-specific custom parameter, with vendor
 * identifier 161 and subtype 250 set by the no-argument constructor. Because it implements
 * MotoFilterTimeFormatChoice, it can be supplied wherever that choice is accepted. Decoding reads
 * two unsigned header values and then the timestamp, and encoding writes the same three values in
 * the same order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoFilterTimeFormatChoice;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong_DATETIME;

public class MotoUTCTimestamp
  extends Custom
  implements MotoFilterTimeFormatChoice
{
  public static final int PARAMETER_SUBTYPE = 250;
  private static final Logger LOGGER = Logger.getLogger(MotoUTCTimestamp.class);
  /**
   * An unsigned long datetime value. The field name states its unit is microseconds.
   */
  protected UnsignedLong_DATETIME microseconds;
  
  public MotoUTCTimestamp()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(250);
  }
  
  /**
   * Takes the vendor identifier, subtype and timestamp all from m's encoded bits.
   */
  public MotoUTCTimestamp(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }
  
  public MotoUTCTimestamp(LLRPBitList binRep)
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
    
    UnsignedLong_DATETIME aUnsignedLong_DATETIME2 = new UnsignedLong_DATETIME(
      binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(UnsignedLong_DATETIME.length())));
    this.microseconds = aUnsignedLong_DATETIME2;
    offset += UnsignedLong_DATETIME.length();
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Uses the same order as decoding. A warning is logged for each unset value before it is
    // appended.
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.microseconds == null) {
      LOGGER.warn(" microseconds not set");
    }
    binaryRep.append(this.microseconds.encodeBinary());
    return binaryRep;
  }
  
  public UnsignedLong_DATETIME getMicroseconds()
  {
    return this.microseconds;
  }
  
  @Override
  public String getName()
  {
    return "MotoUTCTimestamp";
  }
  
  public void setMicroseconds(UnsignedLong_DATETIME value)
  {
    this.microseconds = value;
  }
}
