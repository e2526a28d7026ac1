/*
 * Encodes and decodes a custom LLRP parameter with vendor identifier 161 and subtype 494, carrying
 * an operation spec ID, an access password, the u flag, an ePC byte, tID and range two-bit fields,
 * a user flag and two runs of reserved bits. The default constructor presets only the vendor and
 * subtype and leaves every other field null until a setter fills it. The other two constructors
 * fill the fields by decoding bits. decodeBinarySpecific and encodeBinarySpecific walk the same
 * fixed field order, so adding or moving a field means changing both in step.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.TwoBitField;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * LLRP Parameter <code>MotoC1G2Untraceable</code><br>
 */
public class MotoC1G2Untraceable extends Custom {

  /**
   * The default constructor writes 494 as a literal instead of using this constant, so the two
   * values must be kept equal by hand.
   */
  public static final int PARAMETER_SUBTYPE = 494;
  private static final Logger LOGGER = Logger.getLogger(MotoC1G2Untraceable.class);

  protected UnsignedShort opSpecID;
  protected UnsignedInteger accessPassword;
  protected Bit u;
  /**
   * Seven reserved bits that sit right after u in the layout; decoding skips them without reading,
   * and encoding always writes this BitList, so whatever bits arrive there are dropped.
   */
  private BitList reserved0 =
      new BitList(
          Integer.valueOf(7) /* bit count */ /* no initializer allowed for reserved */);
  protected UnsignedByte ePC;
  protected TwoBitField tID;
  protected Bit user;
  protected TwoBitField range;
  /**
   * Three reserved bits that close the layout after range, handled like reserved0: skipped on
   * decode and written from this BitList on encode.
   */
  private BitList reserved1 =
      new BitList(
          Integer.valueOf(3) /* bit count */ /* no initializer allowed for reserved */);

  public static Integer length() {
    return 0; /* dynamic length */
  }

  // ********************************************
  // constructors

  /** constructor */
  public MotoC1G2Untraceable() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(494);
  }

  /** constructor that decodes the Parameter from a Custom parameter */
  public MotoC1G2Untraceable(Custom para) {
    // Re-encodes para and decodes the result, so the new object gets freshly built field objects.
    decodeBinary(para.encodeBinary());
  }

  /** constructor that decodes the Parameter from binary form */
  public MotoC1G2Untraceable(LLRPBitList list) {
    decodeBinary(list);
  }

  // decodes self from binary form
  @Override
  public void decodeBinarySpecific(final LLRPBitList list) {
    int offset = 0;

    // The list is read from offset 0 beginning with the vendor identifier, and the values are
    // stored as read; nothing checks them against 161 or 494.
    vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    opSpecID =
      new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(offset)));
    offset += UnsignedShort.length();
    accessPassword =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    u = new Bit(ChannelHelper.readBit(list, Integer.valueOf(offset)));
    offset += Bit.length();

    // Moves offset past the reserved bits without reading them, so that ePC is read from the same
    // position where encoding put it.
    offset += reserved0.length();

    ePC =
      new UnsignedByte(ChannelHelper.readUnsignedByte(list, Integer.valueOf(offset)));
    offset += UnsignedByte.length();
    tID = new TwoBitField(list.subList(offset, TwoBitField.length()));
    offset += TwoBitField.length();
    user = new Bit(ChannelHelper.readBit(list, Integer.valueOf(offset)));
    offset += Bit.length();
    range = new TwoBitField(list.subList(offset, TwoBitField.length()));
    offset += TwoBitField.length();

    // Skipping the last reserved run leaves offset at the full length of the layout.
    offset += reserved1.length();
  }

  // encodes self into binary form
  @Override
  public LLRPBitList encodeBinarySpecific() {
    LLRPBitList resultList = new LLRPBitList();

    // The null check only logs a warning; encoding still calls encodeBinary on the field, so every
    // field must be set before this method runs.
    if (null == vendorIdentifier) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    resultList.append(vendorIdentifier.encodeBinary());

    if (null == parameterSubtype) {
      LOGGER.warn(" parameterSubtype not set");
    }
    resultList.append(parameterSubtype.encodeBinary());

    if (null == opSpecID) {
      LOGGER.warn(" opSpecID not set");
    }
    resultList.append(opSpecID.encodeBinary());

    if (null == accessPassword) {
      LOGGER.warn(" accessPassword not set");
    }
    resultList.append(accessPassword.encodeBinary());

    if (null == u) {
      LOGGER.warn(" u not set");
    }
    resultList.append(u.encodeBinary());
    // The reserved bits must be appended here, between u and ePC, to match the position
    // decodeBinarySpecific skips.
    resultList.append(this.reserved0.encodeBinary());

    if (null == ePC) {
      LOGGER.warn(" ePC not set");
    }
    resultList.append(ePC.encodeBinary());

    if (null == tID) {
      LOGGER.warn(" tID not set");
    }
    resultList.append(tID.encodeBinary());

    if (null == user) {
      LOGGER.warn(" user not set");
    }
    resultList.append(user.encodeBinary());

    if (null == range) {
      LOGGER.warn(" range not set");
    }
    resultList.append(range.encodeBinary());
    resultList.append(this.reserved1.encodeBinary());

    return resultList;
  }

  // *************************************
  // getter

  public UnsignedInteger getAccessPassword() {
    // Getters return the stored objects themselves, not copies, and return null for any field that
    // was never set or decoded.
    return this.accessPassword;
  }

  public UnsignedByte getEPC() {
    return this.ePC;
  }

  public UnsignedShort getOpSpecID() {
    return this.opSpecID;
  }

  public TwoBitField getRange() {
    return this.range;
  }

  public TwoBitField getTID() {
    return this.tID;
  }

  public Bit getU() {
    return this.u;
  }

  public Bit getUser() {
    return this.user;
  }

  // ****************************
  // setter

  public void setAccessPassword(UnsignedInteger accessPassword) {
    this.accessPassword = accessPassword;
  }

  public void setEPC(UnsignedByte ePC) {
    this.ePC = ePC;
  }

  /**
   * This method sets the value for opSpecID.
   *
   * @param opSpecID
   *     <ul>
   *       <li>caller must ensure that the New Value is not null
   *     </ul>
   */
  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  public void setRange(TwoBitField range) {
    this.range = range;
  }

  public void setTID(TwoBitField tID) {
    this.tID = tID;
  }

  public void setU(Bit u) {
    this.u = u;
  }

  public void setUser(Bit user) {
    this.user = user;
  }

  // ************************************
  // name

  /*
   * returns Name of Parameter as String
   */
  @Override
  public String getName() {
    return "MotoC1G2Untraceable";
  }
}
