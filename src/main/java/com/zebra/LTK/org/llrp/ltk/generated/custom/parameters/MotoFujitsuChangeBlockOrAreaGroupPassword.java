/*
 * Holds a vendor custom LLRP parameter that carries an OpSpec ID, a block-or-area group pointer, a
 * current password and a new password, and converts it to and from an LLRP bit list. Every field
 * has a fixed width, so encodeBinarySpecific and decodeBinarySpecific walk the same layout: vendor
 * identifier, subtype, the four data fields, then 32 reserved bits. The no-argument constructor
 * presets vendor identifier 161 and subtype 473. The other constructors decode every field from
 * bits. All four data fields must be set through their setters before encoding.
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

/**
 * Vendor-defined custom OpSpec parameter ChangeBlockOrAreaGroupPassword.
 */
public class MotoFujitsuChangeBlockOrAreaGroupPassword extends Custom {

  public static final int PARAMETER_SUBTYPE = 473;

  private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeBlockOrAreaGroupPassword.class);

  protected UnsignedShort opSpecID;
  protected UnsignedByte blockOrAreaGroupPointer;
  protected UnsignedInteger currentPassword;
  protected UnsignedInteger newPassword;
  /**
   * These 32 padding bits are appended after newPassword; the decoder only adds their width to the
   * offset and stores nothing.
   */
  private BitList reserved0 = new BitList(32);

  public MotoFujitsuChangeBlockOrAreaGroupPassword() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Re-encodes the generic Custom and decodes the result, so the vendor identifier and subtype are
   * taken from c's bits, not preset.
   */
  @SuppressWarnings("unused")
  public MotoFujitsuChangeBlockOrAreaGroupPassword(Custom c) {
    super();
    LLRPBitList binary = c.encodeBinary();
    decodeBinary(binary);
  }

  public MotoFujitsuChangeBlockOrAreaGroupPassword(LLRPBitList list) {
    super();
    decodeBinary(list);
  }

  public static Integer length() {
    return 0;
  }

  @Override
  public void decodeBinarySpecific(LLRPBitList llrpBitList) {
    // All widths are fixed, so each field starts at a constant offset. opSpecID starts at 64, the
    // pointer at 80, currentPassword at 88 and newPassword at 120, and the reserved bits run from
    // 152 to 184.
    int location = 0;

    vendorIdentifier =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    parameterSubtype =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(llrpBitList, Integer.valueOf(location)));
    location += UnsignedShort.length();

    blockOrAreaGroupPointer = new UnsignedByte(ChannelHelper.readUnsignedByte(llrpBitList, Integer.valueOf(location)));
    location += UnsignedByte.length();

    // The two passwords are read in the same order they are appended, current before new; swapping
    // either side exchanges their values.
    currentPassword =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    newPassword =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();
    location += reserved0.length();

  }

  @Override
  public LLRPBitList encodeBinarySpecific() {
    // The append order mirrors the decoder's read order exactly; the offsets depend on it.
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

    if (blockOrAreaGroupPointer == null) {
      LOGGER.warn(" blockOrAreaGroupPointer not set");
    }
    result.append(blockOrAreaGroupPointer.encodeBinary());

    if (currentPassword == null) {
      LOGGER.warn(" currentPassword not set");
    }
    result.append(currentPassword.encodeBinary());

    if (newPassword == null) {
      LOGGER.warn(" newPassword not set");
    }
    result.append(newPassword.encodeBinary());

    // The reserved bits go last, after newPassword, matching the decoder's final skip.
    result.append(reserved0.encodeBinary());
    return result;
  }

  public UnsignedByte getBlockOrAreaGroupPointer() {
    return blockOrAreaGroupPointer;
  }

  @Override
  @SuppressWarnings("all")
  public String getName() {
    return "MotoFujitsuChangeBlockOrAreaGroupPassword";
  }

  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

  /**
   * These accessors spell the field names with a lowercase letter after get or set, so callers
   * must use exactly that spelling.
   */
  public UnsignedInteger getcurrentPassword() {
    return currentPassword;
  }

  public UnsignedInteger getnewPassword() {
    return newPassword;
  }

  public void setBlockOrAreaGroupPointer(UnsignedByte blockOrAreaGroupPointer) {
    this.blockOrAreaGroupPointer = blockOrAreaGroupPointer;
  }

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  public void setcurrentPassword(UnsignedInteger currentPassword) {
    this.currentPassword = currentPassword;
  }

  public void setnewPassword(UnsignedInteger newPassword) {
    this.newPassword = newPassword;
  }
}
