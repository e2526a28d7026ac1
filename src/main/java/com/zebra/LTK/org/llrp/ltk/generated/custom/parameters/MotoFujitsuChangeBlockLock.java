/*
 * Holds a vendor custom LLRP parameter made of an OpSpec ID, a block group pointer, two
 * variable-length payload arrays and a block group password, and converts it to and from an LLRP
 * bit list. encodeBinarySpecific appends the vendor identifier, the subtype, the five data fields
 * and 32 reserved bits in a fixed order, and decodeBinarySpecific reads them back in that order
 * using a running bit offset. The no-argument constructor presets vendor identifier 161 and
 * subtype 469. The other two constructors fill every field by decoding bits. Set each field
 * through its setter before encoding, because every field is appended right after its null
 * warning.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * Vendor-defined custom OpSpec parameter ChangeBlockLock.
 */
public class MotoFujitsuChangeBlockLock extends Custom {

  /**
   * Written after the vendor identifier when encoding; decodeBinarySpecific replaces it with
   * whatever subtype the bits hold and does not compare the two.
   */
  public static final int PARAMETER_SUBTYPE = 469;

  private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeBlockLock.class);

  protected UnsignedShort opSpecID;
  protected UnsignedByte blockGroupPointer;
  protected UnsignedShortArray_HEX payloadMask;
  protected UnsignedShortArray_HEX payloadAction;
  protected UnsignedInteger blockGroupPassword;
  /**
   * These 32 padding bits are appended after the password; decoding only moves the offset past
   * them.
   */
  private BitList reserved0 = new BitList(32);

  public MotoFujitsuChangeBlockLock() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the generic Custom to bits and decodes those bits, so every field, including the
   * vendor identifier and subtype, comes from c rather than from preset defaults.
   */
  @SuppressWarnings("unused")
  public MotoFujitsuChangeBlockLock(Custom c) {
    super();
    LLRPBitList binary = c.encodeBinary();
    decodeBinary(binary);
  }

  public MotoFujitsuChangeBlockLock(LLRPBitList list) {
    super();
    decodeBinary(list);
  }

  public static Integer length() {
    return 0;
  }

  @Override
  public void decodeBinarySpecific(LLRPBitList llrpBitList) {
    // location is a bit offset that advances by each field's width: 32 for the vendor identifier
    // and subtype, 16 for opSpecID and 8 for the pointer. After those four fields it is 32 + 32 +
    // 16 + 8 = 88.
    int location = 0;

    vendorIdentifier =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    parameterSubtype =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(llrpBitList, Integer.valueOf(location)));
    location += UnsignedShort.length();

    blockGroupPointer = new UnsignedByte(ChannelHelper.readUnsignedByte(llrpBitList, Integer.valueOf(location)));
    location += UnsignedByte.length();

    // The two payload arrays sit between the pointer and the password; each reads its own count,
    // and the offset advances by its encoded length.
    payloadMask =
      new UnsignedShortArray_HEX(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(llrpBitList.length() - location)));
    // Re-encoding the array gives its full width, count plus elements (three elements take 16 + 3
    // × 16 = 64 bits), so the offset lands just past it whatever its length.
    location += payloadMask.encodeBinary().length();

    payloadAction =
      new UnsignedShortArray_HEX(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(llrpBitList.length() - location)));
    location += payloadAction.encodeBinary().length();

    // The password's position depends on both array lengths, so it can only be read after the two
    // arrays are decoded.
    blockGroupPassword =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();
    location += reserved0.length();

  }

  @Override
  public LLRPBitList encodeBinarySpecific() {
    // Appends in exactly the order decodeBinarySpecific reads; changing the order in only one of
    // the two methods breaks decoding of bits this method produced, including through the Custom
    // constructor.
    LLRPBitList result = new LLRPBitList();

    if (vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    result.append(vendorIdentifier.encodeBinary());

    if (parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    result.append(parameterSubtype.encodeBinary());

    if (opSpecID == null) {
      LOGGER.warn(" opSpecID not set");
    }
    result.append(opSpecID.encodeBinary());

    if (blockGroupPointer == null) {
      LOGGER.warn(" blockGroupPointer not set");
    }
    result.append(blockGroupPointer.encodeBinary());

    if (payloadMask == null) {
      LOGGER.warn(" payloadMask not set");
    }
    // Writes the count and the elements together, the same width the decoder measures by
    // re-encoding.
    result.append(payloadMask.encodeBinary());

    if (payloadAction == null) {
      LOGGER.warn(" payloadAction not set");
    }
    result.append(payloadAction.encodeBinary());

    if (blockGroupPassword == null) {
      LOGGER.warn(" blockGroupPassword not set");
    }
    result.append(blockGroupPassword.encodeBinary());

    result.append(reserved0.encodeBinary());
    return result;
  }

  public UnsignedInteger getBlockGroupPassword() {
    return blockGroupPassword;
  }

  public UnsignedByte getBlockGroupPointer() {
    return blockGroupPointer;
  }

  @Override
  @SuppressWarnings("all")
  public String getName() {
    return "MotoFujitsuChangeBlockLock";
  }

  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

  public UnsignedShortArray_HEX getPayloadAction() {
    return payloadAction;
  }

  public UnsignedShortArray_HEX getPayloadMask() {
    return payloadMask;
  }

  public void setBlockGroupPassword(UnsignedInteger blockGroupPassword) {
    this.blockGroupPassword = blockGroupPassword;
  }

  public void setBlockGroupPointer(UnsignedByte blockGroupPointer) {
    this.blockGroupPointer = blockGroupPointer;
  }

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  public void setPayloadAction(UnsignedShortArray_HEX payloadAction) {
    this.payloadAction = payloadAction;
  }

  /**
   * Stores the given reference as is; nothing here ties its element count to payloadAction's.
   */
  public void setPayloadMask(UnsignedShortArray_HEX payloadMask) {
    this.payloadMask = payloadMask;
  }
}
