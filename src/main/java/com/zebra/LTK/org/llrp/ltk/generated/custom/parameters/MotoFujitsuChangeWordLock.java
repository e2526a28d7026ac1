/*
 * Holds a vendor custom LLRP parameter made of an OpSpec ID, a word pointer, three two-bit fields,
 * a block group password and reserved padding, and converts it to and from an LLRP bit list.
 * encodeBinarySpecific appends the vendor identifier, the subtype, the data fields, two reserved
 * bits, the password and 32 more reserved bits in a fixed order. decodeBinarySpecific follows the
 * same order with a running bit offset, stepping over both reserved runs. The no-argument
 * constructor presets vendor identifier 161 and subtype 467. The other constructors fill every
 * field by decoding bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.TwoBitField;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Vendor-defined custom OpSpec parameter ChangeWordLock.
 */
public class MotoFujitsuChangeWordLock extends Custom {

  public static final int PARAMETER_SUBTYPE = 467;

  private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeWordLock.class);

  protected UnsignedShort opSpecID;
  protected UnsignedShort wordPointer;
  /**
   * mB, payloadMask and payloadAction are each two bits wide; with reserved0 they fill exactly one
   * byte after wordPointer (3 × 2 + 2 = 8).
   */
  protected TwoBitField mB;
  protected TwoBitField payloadMask;
  protected TwoBitField payloadAction;
  protected UnsignedInteger blockGroupPassword;
  /**
   * Two padding bits between payloadAction and the password.
   */
  private BitList reserved0 = new BitList(2);
  /**
   * 32 padding bits after the password, ending the parameter.
   */
  private BitList reserved1 = new BitList(32);

  public MotoFujitsuChangeWordLock() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the generic Custom and decodes those bits, so every field, including the vendor
   * identifier and subtype, comes from c.
   */
  @SuppressWarnings("unused")
  public MotoFujitsuChangeWordLock(Custom c) {
    super();
    LLRPBitList binary = c.encodeBinary();
    decodeBinary(binary);
  }

  public MotoFujitsuChangeWordLock(LLRPBitList list) {
    super();
    decodeBinary(list);
  }

  public static Integer length() {
    return 0;
  }

  @Override
  public void decodeBinarySpecific(LLRPBitList llrpBitList) {
    // Offsets are fixed. opSpecID starts at 64, wordPointer at 80, and mB, payloadMask and
    // payloadAction at 96, 98 and 100. The reserved0 bits start at 102, the password at 104, and
    // reserved1 runs from 136 to 168.
    int location = 0;

    vendorIdentifier =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    parameterSubtype =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(llrpBitList, Integer.valueOf(location)));
    location += UnsignedShort.length();

    wordPointer = new UnsignedShort(ChannelHelper.readUnsignedShort(llrpBitList, Integer.valueOf(location)));
    location += UnsignedShort.length();

    // Each two-bit field is cut out as a sublist of exactly TwoBitField.length() bits at the
    // current offset.
    mB =
      new TwoBitField(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(TwoBitField.length())));
    location += TwoBitField.length();

    payloadMask =
      new TwoBitField(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(TwoBitField.length())));
    location += TwoBitField.length();

    payloadAction =
      new TwoBitField(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(TwoBitField.length())));
    location += TwoBitField.length();
    // Skipping the two reserved bits puts the password on the byte boundary at bit 104; without
    // the skip it would be read two bits early.
    location += reserved0.length();

    blockGroupPassword =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();
    location += reserved1.length();

  }

  @Override
  public LLRPBitList encodeBinarySpecific() {
    // The append order must match the decoder's, including where reserved0 sits, or the fields
    // after it shift.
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

    if (wordPointer == null) {
      LOGGER.warn(" wordPointer not set");
    }
    result.append(wordPointer.encodeBinary());

    if (mB == null) {
      LOGGER.warn(" mB not set");
    }
    result.append(mB.encodeBinary());

    if (payloadMask == null) {
      LOGGER.warn(" payloadMask not set");
    }
    result.append(payloadMask.encodeBinary());

    if (payloadAction == null) {
      LOGGER.warn(" payloadAction not set");
    }
    result.append(payloadAction.encodeBinary());

    // reserved0 is appended between payloadAction and the password, the same place the decoder
    // skips it.
    result.append(reserved0.encodeBinary());

    if (blockGroupPassword == null) {
      LOGGER.warn(" blockGroupPassword not set");
    }
    result.append(blockGroupPassword.encodeBinary());

    // The trailing 32 reserved bits come after the password, matching the decoder's last step.
    result.append(reserved1.encodeBinary());
    return result;
  }

  public UnsignedInteger getBlockGroupPassword() {
    return blockGroupPassword;
  }

  public TwoBitField getMB() {
    return mB;
  }

  @Override
  @SuppressWarnings("all")
  public String getName() {
    return "MotoFujitsuChangeWordLock";
  }

  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

  public TwoBitField getPayloadAction() {
    return payloadAction;
  }

  public TwoBitField getPayloadMask() {
    return payloadMask;
  }

  public UnsignedShort getWordPointer() {
    return wordPointer;
  }

  public void setBlockGroupPassword(UnsignedInteger blockGroupPassword) {
    this.blockGroupPassword = blockGroupPassword;
  }

  /**
   * Stores the field as given; its two-bit width is set by the TwoBitField type, not checked here.
   */
  public void setMB(TwoBitField mB) {
    this.mB = mB;
  }

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  public void setPayloadAction(TwoBitField payloadAction) {
    this.payloadAction = payloadAction;
  }

  public void setPayloadMask(TwoBitField payloadMask) {
    this.payloadMask = payloadMask;
  }

  public void setWordPointer(UnsignedShort wordPointer) {
    this.wordPointer = wordPointer;
  }
}
