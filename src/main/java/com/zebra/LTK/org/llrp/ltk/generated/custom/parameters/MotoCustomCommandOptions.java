/*
 * Encodes and decodes a custom LLRP parameter with vendor identifier 161 and subtype 466 whose
 * payload is one flag bit followed by thirty-one reserved bits. The default constructor presets
 * the vendor and subtype and leaves the flag null. The other constructors decode all three fields
 * from bits, reading in the same order that encodeBinarySpecific writes them.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * LLRP Parameter <code> MotoCustomCommandOptions</code><br>
 */
public class MotoCustomCommandOptions extends Custom {

  /**
   * The default constructor uses the literal 466 instead of this constant, so the two must be
   * changed together.
   */
  public static final int PARAMETER_SUBTYPE = 466;
  private static final Logger LOGGER = Logger.getLogger(MotoCustomCommandOptions.class);

  protected Bit enableNXPSetAndResetQuietCommands;
  /**
   * Thirty-one reserved bits after the flag; they are never read from input, and encoding writes
   * this BitList in their place.
   */
  private BitList reserved0 =
      new BitList(
          Integer.valueOf(31) /* bit count */ /* no initializer allowed for reserved */);

  public static Integer length() {
    return 0; /* dynamic length */
  }

  // ********************************************
  // constructors

  /** constructor */
  public MotoCustomCommandOptions() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(466);
  }

  /** constructor that decodes the Parameter from a Custom parameter */
  public MotoCustomCommandOptions(Custom para) {
    decodeBinary(para.encodeBinary());
  }

  /** constructor that decodes the Parameter from binary form */
  public MotoCustomCommandOptions(LLRPBitList list) {
    decodeBinary(list);
  }

  // decodes self from binary form
  @Override
  public void decodeBinarySpecific(final LLRPBitList list) {
    int offset = 0;

    // Vendor and subtype are taken as read from offset 0, with no check that they equal 161 and
    // 466.
    vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    enableNXPSetAndResetQuietCommands =
      new Bit(ChannelHelper.readBit(list, Integer.valueOf(offset)));
    offset += Bit.length();
    // Skips the reserved run unread, so any value in those bits is lost on decode.
    offset += reserved0.length();
  }

  // encodes self into binary form
  @Override
  public LLRPBitList encodeBinarySpecific() {
    LLRPBitList resultList = new LLRPBitList();

    if (null == vendorIdentifier) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    resultList.append(vendorIdentifier.encodeBinary());

    if (null == parameterSubtype) {
      LOGGER.warn(" parameterSubtype not set");
    }
    resultList.append(parameterSubtype.encodeBinary());

    // A missing flag is only logged, and the following encodeBinary call on it still runs, so the
    // flag must be set before encoding.
    if (null == enableNXPSetAndResetQuietCommands) {
      LOGGER.warn(" enableNXPSetAndResetQuietCommands not set");
    }
    resultList.append(enableNXPSetAndResetQuietCommands.encodeBinary());
    resultList.append(this.reserved0.encodeBinary());

    return resultList;
  }

  // *************************************
  // getter

  public Bit getEnableNXPSetAndResetQuietCommands() {
    return this.enableNXPSetAndResetQuietCommands;
  }

  // ****************************
  // setter

  public void setEnableNXPSetAndResetQuietCommands(Bit enableNXPSetAndResetQuietCommands) {
    // Stores the reference as given, without any null check.
    this.enableNXPSetAndResetQuietCommands = enableNXPSetAndResetQuietCommands;
  }

  // ************************************
  // name

  /*
   * returns Name of Parameter as String
   */
  @Override
  public String getName() {
    return "MotoCustomCommandOptions";
  }
}
