/*
 * Holds a module name and a module version string as a vendor-specific custom parameter, with
 * vendor identifier 161 and subtype 256 set by the no-argument constructor. Each string is stored
 * on the wire as an unsigned short character count followed by its characters. Decoding reads the
 * name, moves forward to the next byte boundary, then reads the version. Encoding appends the two
 * header values and then each string's own encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoVersion
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 256;
  private static final Logger LOGGER = Logger.getLogger(MotoVersion.class);
  protected UTF8String moduleName;
  protected UTF8String moduleVersion;
  
  public MotoVersion()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(256);
  }
  
  public MotoVersion(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }
  
  public MotoVersion(LLRPBitList binRep)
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
    // nextStart marks the bit position reached so far. It starts at the vendor identifier, and
    // each string's bit span is computed from its length prefix.
    int nextStart = 0;
    
    UnsignedInteger aUnsignedInteger0 = new UnsignedInteger(
      ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(nextStart)));
    this.vendorIdentifier = aUnsignedInteger0;
    nextStart += UnsignedInteger.length();
    
    UnsignedInteger aUnsignedInteger1 = new UnsignedInteger(
      ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(nextStart)));
    this.parameterSubtype = aUnsignedInteger1;
    nextStart += UnsignedInteger.length();
    
    int s2 = nextStart;
    // Reads the character count at the start of the name without moving nextStart. The UTF8String
    // built below consumes that same prefix itself.
    short s2len = new UnsignedShort(
      ChannelHelper.readUnsignedShortBits(binaryRep, Integer.valueOf(nextStart))).toShort();
    int s2lenBits = UTF8String.length() * s2len;
    // Counts the prefix as well as the characters. For example, with an 8-bit UTF8String.length(),
    // a 16-bit UnsignedShort.length() and a 3-character name, s2Bits is 3 * 8 + 16 = 40.
    int s2Bits = s2lenBits + UnsignedShort.length();
    
    // The slice starts at the length prefix, so UTF8String receives both the count and the
    // characters.
    UTF8String moduleName1 = new UTF8String(
      binaryRep.subList(Integer.valueOf(s2), Integer.valueOf(s2Bits)));
    this.moduleName = moduleName1;
    // the next field starts on a byte boundary
    int s3 = s2 + s2Bits;
    // If s2Bits were 60, then 60 % 8 = 4, and s3 would move 4 more bits to reach the next multiple
    // of 8. A span that is already a multiple of 8 adds nothing.
    if (s2Bits % 8 > 0) {
      s3 += 8 - s2Bits % 8;
    }
    int s3len = new UnsignedShort(
      ChannelHelper.readUnsignedShortBits(binaryRep, Integer.valueOf(s3))).toShort();
    int s3lenBits = UTF8String.length() * s3len;
    int s3Bits = s3lenBits + UnsignedShort.length();
    
    // The version is sliced the same way as the name: from its own prefix, for its prefix plus its
    // characters.
    UTF8String moduleVersion1 = new UTF8String(
      binaryRep.subList(Integer.valueOf(s3), Integer.valueOf(s3Bits)));
    this.moduleVersion = moduleVersion1;
    int r = s3Bits % 8;
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends the vendor identifier, the subtype, then each string's own encoding. A warning is
    // logged for each unset field.
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.moduleName == null) {
      LOGGER.warn(" moduleName not set");
    }
    binaryRep.append(this.moduleName.encodeBinary());
    if (this.moduleVersion == null) {
      LOGGER.warn(" moduleVersion not set");
    }
    binaryRep.append(this.moduleVersion.encodeBinary());
    return binaryRep;
  }
  
  public UTF8String getModuleName()
  {
    return this.moduleName;
  }
  
  public UTF8String getModuleVersion()
  {
    return this.moduleVersion;
  }
  
  @Override
  public String getName()
  {
    return "MotoVersion";
  }
  
  public void setModuleName(UTF8String value)
  {
    this.moduleName = value;
  }
  
  public void setModuleVersion(UTF8String value)
  {
    this.moduleVersion = value;
  }
}
