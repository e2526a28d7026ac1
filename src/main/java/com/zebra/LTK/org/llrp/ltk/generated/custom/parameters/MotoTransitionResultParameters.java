/*
 * Carries a signed transition-direction estimate and a tag-state flag as a vendor-specific custom
 * parameter, with vendor identifier 161 and subtype 911 set by the no-argument constructor.
 * Decoding reads the two unsigned header values and then the two payload fields in a fixed order.
 * Encoding appends all four in that same order, so a value written by one method reads back
 * unchanged through the other.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoMLTTagState;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoTransitionResultParameters extends Custom
{
  public static final int PARAMETER_SUBTYPE = 911;
  private static final Logger LOGGER = Logger.getLogger(MotoTransitionResultParameters.class);
  /**
   * Second on the wire, after transitionDirectionEstimation, even though it is declared first
   * here.
   */
  protected MotoMLTTagState movingFlag;
  protected SignedInteger transitionDirectionEstimation;

  public MotoTransitionResultParameters()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(911);
  }

  /**
   * Re-decodes the bits of any Custom into this typed form, so the vendor identifier and subtype
   * are whatever m encodes, not the defaults.
   */
  public MotoTransitionResultParameters(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }

  public MotoTransitionResultParameters(LLRPBitList binRep)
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

    // A signed value: its sign comes from the bits themselves, so negative direction estimates
    // survive the round trip.
    SignedInteger aSignedInteger2 = new SignedInteger(
        binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(SignedInteger.length())));
    this.transitionDirectionEstimation = aSignedInteger2;
    offset += SignedInteger.length();

    MotoMLTTagState aMotoMLTTagState3 = new MotoMLTTagState(
        binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(MotoMLTTagState.length())));
    this.movingFlag = aMotoMLTTagState3;
    offset += MotoMLTTagState.length();
  }

  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    // The order is vendor identifier, subtype, direction estimate, then tag state, matching
    // decodeBinarySpecific. A warning is logged for each unset field before its append.
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.transitionDirectionEstimation == null) {
      LOGGER.warn(" transitionDirectionEstimation not set");
    }
    binaryRep.append(this.transitionDirectionEstimation.encodeBinary());
    if (this.movingFlag == null) {
      LOGGER.warn(" movingFlag not set");
    }
    binaryRep.append(this.movingFlag.encodeBinary());
    return binaryRep;
  }

  public MotoMLTTagState getMovingFlag()
  {
    return this.movingFlag;
  }

  @Override
  public String getName()
  {
    return "MotoTransitionResultParameters";
  }

  public SignedInteger getTransitionDirectionEstimation()
  {
    return this.transitionDirectionEstimation;
  }

  public void setMovingFlag(MotoMLTTagState value)
  {
    this.movingFlag = value;
  }

  public void setTransitionDirectionEstimation(SignedInteger value)
  {
    this.transitionDirectionEstimation = value;
  }
}
