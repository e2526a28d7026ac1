/*
 * Pairs a signed slope with a signed direction in a vendor-specific custom parameter, with vendor
 * identifier 161 and subtype 907 set by the no-argument constructor. The two constructors that
 * take input decode all fields from bits. decodeBinarySpecific and encodeBinarySpecific share one
 * layout: two unsigned header values, then slope, then direction.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTransitionSlopeTable extends Custom
{
  public static final int PARAMETER_SUBTYPE = 907;
  private static final Logger LOGGER = Logger.getLogger(MotoTransitionSlopeTable.class);
  /**
   * Sits after slope on the wire despite being declared first. Both codec methods depend on that
   * order.
   */
  protected SignedInteger direction;
  protected SignedInteger slope;

  public MotoTransitionSlopeTable()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(907);
  }

  /**
   * Takes every field, including the vendor identifier and subtype, from m's encoded bits.
   */
  public MotoTransitionSlopeTable(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }

  public MotoTransitionSlopeTable(LLRPBitList binRep)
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

    UnsignedInteger aUnsignedInteger1 = new UnsignedInteger(
        ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(offset)));
    this.parameterSubtype = aUnsignedInteger1;
    offset += UnsignedInteger.length();

    SignedInteger aSignedInteger2 = new SignedInteger(
        binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(SignedInteger.length())));
    this.slope = aSignedInteger2;
    offset += SignedInteger.length();

    SignedInteger aSignedInteger3 = new SignedInteger(
        binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(SignedInteger.length())));
    this.direction = aSignedInteger3;
    offset += SignedInteger.length();
  }

  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // Appends in the decode order. Reordering the slope and direction appends would silently swap
    // them in any copy decoded from the output.
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.slope == null) {
      LOGGER.warn(" slope not set");
    }
    binaryRep.append(this.slope.encodeBinary());
    if (this.direction == null) {
      LOGGER.warn(" direction not set");
    }
    binaryRep.append(this.direction.encodeBinary());
    return binaryRep;
  }

  public SignedInteger getDirection()
  {
    return this.direction;
  }

  @Override
  public String getName()
  {
    return "MotoTransitionSlopeTable";
  }

  public SignedInteger getSlope()
  {
    return this.slope;
  }

  public void setDirection(SignedInteger value)
  {
    this.direction = value;
  }

  public void setSlope(SignedInteger value)
  {
    this.slope = value;
  }
}
