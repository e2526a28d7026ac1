/*
 * Collects any number of nested version parameters inside one vendor-specific custom parameter,
 * with vendor identifier 161 and subtype 504 set by the no-argument constructor. Decoding reads
 * two unsigned header values and then splits the remaining bits into consecutive nested
 * parameters. The byte length in each nested header determines where the next one starts. Encoding
 * writes the header values and then appends each list entry's full encoding in list order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

public class MotoVersionList extends Custom
{
  public static final int PARAMETER_SUBTYPE = 504;
  private static final Logger LOGGER = Logger.getLogger(MotoVersionList.class);
  /**
   * Its order is the wire order. Entries are kept as given, and duplicates are allowed.
   */
  private List<MotoVersion> motoVersionList = new LinkedList();

  public MotoVersionList()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(504);
  }

  public MotoVersionList(Custom m)
  {
    decodeBinary(m.encodeBinary());
  }

  public MotoVersionList(LLRPBitList binRep)
  {
    decodeBinary(binRep);
  }

  public static Integer length()
  {
    return Integer.valueOf(0);
  }

  /**
   * Creates the list first if setMotoVersionList left it null, so adding to a list that was
   * cleared with null still works.
   */
  public void addToMotoVersionList(MotoVersion obj)
  {
    if (this.motoVersionList == null) {
      this.motoVersionList = new LinkedList();
    }
    this.motoVersionList.add(obj);
  }

  @Override
  public void decodeBinarySpecific(LLRPBitList binaryRep)
  {
    int nextStart = 0;

    UnsignedInteger aUnsignedInteger0 = new UnsignedInteger(
        ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(nextStart)));
    this.vendorIdentifier = aUnsignedInteger0;
    nextStart += UnsignedInteger.length();

    UnsignedInteger aUnsignedInteger1 = new UnsignedInteger(
        ChannelHelper.readUnsignedIntegerBits(binaryRep, Integer.valueOf(nextStart)));
    this.parameterSubtype = aUnsignedInteger1;
    nextStart += UnsignedInteger.length();

    // Decoding always replaces the current list with a fresh one, so entries added before decoding
    // are lost.
    List<MotoVersion> motoVersionList2 = new LinkedList();
    this.motoVersionList = motoVersionList2;
    // Loops until the bit position reaches the end of the input, so an input with nothing after
    // the header gives an empty list.
    while (nextStart < binaryRep.length())
    {
      // Takes the 10 bits that start 6 bits into the nested header.
      SignedShort paramVersion = new SignedShort(
          binaryRep.subList(Integer.valueOf(6 + nextStart), Integer.valueOf(10)));

      // parameter length in bytes
      int paramLen = new UnsignedShort(binaryRep.subList(Integer.valueOf(16 + nextStart), Integer.valueOf(16))).toShort() & 0xFFFF;

      // Converts the byte count to bits. For example, a 20-byte nested parameter spans 160 bits.
      int paramLenBits = paramLen * 8;
      // Rejects a zero length, which would never advance nextStart and so would loop forever, and
      // a length running past the remaining bits. With 100 bits left, a 20-byte (160-bit) length
      // throws.
      if (paramLenBits <= 0 || paramLenBits > binaryRep.length() - nextStart) {
        throw new IllegalArgumentException("invalid MotoVersion parameter length " + paramLen);
      }

      // Each slice includes the nested parameter's own header, which MotoVersion then decodes as
      // its own vendor identifier and subtype.
      MotoVersion obj = new MotoVersion(
          binaryRep.subList(Integer.valueOf(nextStart), Integer.valueOf(paramLenBits)));

      motoVersionList2.add(obj);
      // Moves to the start of the next nested parameter, so the lengths must tile the remaining
      // bits exactly to end the loop at the input's length.
      nextStart += paramLenBits;
    }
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

    if (this.motoVersionList == null) {
      LOGGER.info(" motoVersionList not set");
    }
    // Appends each entry's whole encoding with no separator. decodeBinarySpecific finds the
    // boundaries again from each entry's own length field.
    for (int i = 0; i < this.motoVersionList.size(); i++) {
      binaryRep.append(((MotoVersion)this.motoVersionList.get(i)).encodeBinary());
    }
    return binaryRep;
  }

  public List<MotoVersion> getMotoVersionList()
  {
    return this.motoVersionList;
  }

  @Override
  public String getName()
  {
    return "MotoVersionList";
  }

  /**
   * Stores the given list itself, so later changes to it by the caller show up in what is encoded.
   */
  public void setMotoVersionList(List<MotoVersion> value)
  {
    this.motoVersionList = value;
  }
}
