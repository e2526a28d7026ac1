/*
 * Holds a signed short turn-on time followed by a reserved bit block as a vendor-specific custom
 * parameter, with vendor identifier 161 and subtype 509 set by the no-argument constructor.
 * Decoding reads the header values and the turn-on time, then steps over the reserved bits.
 * Encoding writes the reserved block after the time value, so both methods account for the same
 * total width.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoUSBHostParams extends Custom
{
  public static final int PARAMETER_SUBTYPE = 509;
  private static final Logger LOGGER = Logger.getLogger(MotoUSBHostParams.class);
  /**
   * Padding that is never read into a field. It is sized by its constructor argument, and both
   * codec methods use that length, so changing it changes the layout on both sides.
   */
  private BitList reserved0 = new BitList(32);
  protected SignedShort uSBHostTurnOnTime;

  public MotoUSBHostParams()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(509);
  }

  /**
   * Builds the typed form by decoding m's full encoding, including its header values.
   */
  public MotoUSBHostParams(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }

  public MotoUSBHostParams(LLRPBitList binRep)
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

    SignedShort aSignedShort2 = new SignedShort(
        binaryRep.subList(Integer.valueOf(offset), Integer.valueOf(SignedShort.length())));
    this.uSBHostTurnOnTime = aSignedShort2;
    offset += SignedShort.length();

    // Skips the reserved block without reading it. The resulting offset is not used afterwards,
    // but it keeps the width accounting in step with encodeBinarySpecific.
    offset += this.reserved0.length();
  }

  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList binaryRep = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    binaryRep.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    binaryRep.append(this.parameterSubtype.encodeBinary());
    if (this.uSBHostTurnOnTime == null) {
      LOGGER.warn(" uSBHostTurnOnTime not set");
    }
    binaryRep.append(this.uSBHostTurnOnTime.encodeBinary());
    // Writes the reserved bits so the encoded length matches what decodeBinarySpecific steps over.
    binaryRep.append(this.reserved0.encodeBinary());
    return binaryRep;
  }

  @Override
  public String getName()
  {
    return "MotoUSBHostParams";
  }

  public SignedShort getUSBHostTurnOnTime()
  {
    return this.uSBHostTurnOnTime;
  }

  public void setUSBHostTurnOnTime(SignedShort value)
  {
    this.uSBHostTurnOnTime = value;
  }
}
