/*
 * Represents a vendor custom LLRP parameter that reports an OpSpec outcome as a result code
 * followed by the OpSpec ID it answers, and converts it to and from an LLRP bit list. Encoding
 * appends the vendor identifier, the subtype, the result and opSpecID, and decoding reads them
 * back in that order with a running bit offset. The no-argument constructor presets vendor
 * identifier 161 and subtype 474, while the constructors that take bits or a Custom fill every
 * field by decoding. Both fields must be set before encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Vendor-defined custom parameter carrying the result of a ChangeBlockOrAreaGroupPassword OpSpec.
 */
public class MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult extends Custom {

  public static final int PARAMETER_SUBTYPE = 474;

  private static final Logger LOGGER = Logger.getLogger(MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult.class);

  /**
   * Result code whose bit width is the fixed MotoFujitsuOpSpecResultType.length().
   */
  protected MotoFujitsuOpSpecResultType result;
  protected UnsignedShort opSpecID;

  public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult() {
    super();
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
  }

  /**
   * Builds the parameter by encoding the given Custom to bits and decoding those bits, so no
   * defaults are preset.
   */
  public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult(Custom c) {
    super();
    LLRPBitList binary = c.encodeBinary();
    decodeBinary(binary);
  }

  public MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult(LLRPBitList list) {
    super();
    decodeBinary(list);
  }

  public static Integer length() {
    return 0;
  }

  @Override
  public void decodeBinarySpecific(LLRPBitList llrpBitList) {
    int location = 0;

    vendorIdentifier =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    parameterSubtype =
      new UnsignedInteger(ChannelHelper.readUnsignedInteger(llrpBitList, Integer.valueOf(location)));
    location += UnsignedInteger.length();

    // The enumeration is read from a sublist exactly its width long starting at the offset, and
    // the offset then advances by the same width, so opSpecID begins right after it.
    result =
      new MotoFujitsuOpSpecResultType(llrpBitList.subList(Integer.valueOf(location),
        Integer.valueOf(MotoFujitsuOpSpecResultType.length())));
    location += MotoFujitsuOpSpecResultType.length();

    opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(llrpBitList, Integer.valueOf(location)));
    location += UnsignedShort.length();

  }

  @Override
  public LLRPBitList encodeBinarySpecific() {
    // The local list named result hides the result field; the field is reached as this.result.
    LLRPBitList result = new LLRPBitList();

    if (vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    result.append(vendorIdentifier.encodeBinary());

    if (parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    result.append(parameterSubtype.encodeBinary());

    if (this.result == null) {
      LOGGER.warn(" result not set");
    }
    // this.result is the enumeration field being encoded; plain result is the output list.
    result.append(this.result.encodeBinary());

    if (opSpecID == null) {
      LOGGER.warn(" opSpecID not set");
    }
    result.append(opSpecID.encodeBinary());

    return result;
  }

  @Override
  @SuppressWarnings("all")
  public String getName() {
    return "MotoFujitsuChangeBlockOrAreaGroupPasswordOpSpecResult";
  }

  public UnsignedShort getOpSpecID() {
    return opSpecID;
  }

  public MotoFujitsuOpSpecResultType getResult() {
    return result;
  }

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  public void setResult(MotoFujitsuOpSpecResultType result) {
    this.result = result;
  }
}
