package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoC1G2UntraceableOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * LLRP Parameter <code> MotoC1G2UntraceableOpSpecResult</code><br>
 */
public class MotoC1G2UntraceableOpSpecResult extends Custom {

  /**
   * Must match the subtype passed to parameterSubtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 495;
  private static final Logger LOGGER = Logger.getLogger(MotoC1G2UntraceableOpSpecResult.class);

  protected MotoC1G2UntraceableOpSpecResultType result;
  protected UnsignedShort opSpecID;
  protected BitArray_HEX dataBits;

  public static Integer length() {
    return 0; /* dynamic length */
  }

  // ********************************************
  // constructors

  /** constructor */
  public MotoC1G2UntraceableOpSpecResult() {
    super();
    // Only the header is filled in; result, opSpecID and dataBits stay null until set.
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(495);
  }

  /** constructor that decodes the Parameter from a Custom parameter */
  public MotoC1G2UntraceableOpSpecResult(Custom para) {
    // Re-decodes the generic Custom's bits so the typed fields come from the wire form.
    decodeBinary(para.encodeBinary());
  }

  /** constructor that decodes the Parameter from binary form */
  public MotoC1G2UntraceableOpSpecResult(LLRPBitList list) {
    decodeBinary(list);
  }

  // decodes self from binary form
  @Override
  public void decodeBinarySpecific(final LLRPBitList list) {
    // Fixed fields come first, then one counted array, which ends the parameter.
    int offset = 0;

    vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    result =
        new MotoC1G2UntraceableOpSpecResultType(
            list.subList(offset, MotoC1G2UntraceableOpSpecResultType.length()));
    offset += MotoC1G2UntraceableOpSpecResultType.length();
    opSpecID =
      new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(offset)));
    offset += UnsignedShort.length();
    // variable length; the element count precedes the data
    int netLengthInBits = 0;

    // The count is in elements of BitArray_HEX.length() bits. For example, 3 elements of 16 bits
    // give 48 data bits.
    short lengthInWords = (new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(offset))).toShort());
    // Also gives the data width when the count is zero, so an empty array adds nothing past the
    // count.
    netLengthInBits = BitArray_HEX.length() * lengthInWords;
    offset += UnsignedShort.length();
    // the sub list includes the leading count field
    dataBits =
        new BitArray_HEX(list.subList(offset - UnsignedShort.length(), netLengthInBits + UnsignedShort.length()));
    // The count field was already added above, so only the data bits are added here.
    offset += netLengthInBits;

    int bits = offset % 8;
  }

  // encodes self into binary form
  @Override
  public LLRPBitList encodeBinarySpecific() {
    // Fields are appended in decode order; dataBits encodes its own count ahead of its data.
    LLRPBitList resultList = new LLRPBitList();

    if (null == vendorIdentifier) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    resultList.append(vendorIdentifier.encodeBinary());

    if (null == parameterSubtype) {
      LOGGER.warn(" parameterSubtype not set");
    }
    resultList.append(parameterSubtype.encodeBinary());

    if (null == result) {
      LOGGER.warn(" result not set");
    }
    resultList.append(result.encodeBinary());

    if (null == opSpecID) {
      LOGGER.warn(" opSpecID not set");
    }
    resultList.append(opSpecID.encodeBinary());

    if (null == dataBits) {
      LOGGER.warn(" dataBits not set");
    }
    resultList.append(dataBits.encodeBinary());

    return resultList;
  }

  // *************************************
  // getter

  public BitArray_HEX getDataBits() {
    return this.dataBits;
  }

  public UnsignedShort getOpSpecID() {
    return this.opSpecID;
  }

  /**
   * This method returns the current result.
   *
   * @return @link(MotoC1G2UntraceableOpSpecResultType)
   */
  public MotoC1G2UntraceableOpSpecResultType getResult() {
    return this.result;
  }

  // ****************************
  // setter

  /**
   * This method sets the value for dataBits.
   *
   * @param dataBits
   *     <ul>
   *       <li>caller must ensure that the New Value is not null
   *     </ul>
   */
  public void setDataBits(BitArray_HEX dataBits) {
    this.dataBits = dataBits;
  }

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  /**
   * This method sets the value for result.
   *
   * @see @link(MotoC1G2UntraceableOpSpecResultType)
   * @param result
   *     <ul>
   *       <li>caller must ensure that the New Value is not null
   *     </ul>
   */
  public void setResult(MotoC1G2UntraceableOpSpecResultType result) {
    this.result = result;
  }

  // ************************************
  // name

  /*
   * returns Name of Parameter as String
   */
  @Override
  public String getName() {
    return "MotoC1G2UntraceableOpSpecResult";
  }
}
