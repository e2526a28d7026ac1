package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoC1G2RecommissionOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * LLRP Parameter <code>MotoC1G2RecommissionOpSpecResult</code><br>
 */
public class MotoC1G2RecommissionOpSpecResult extends Custom {

  /**
   * Must match the subtype passed to parameterSubtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 452;
  private static final Logger LOGGER = Logger.getLogger(MotoC1G2RecommissionOpSpecResult.class);

  protected MotoC1G2RecommissionOpSpecResultType result;
  protected UnsignedShort opSpecID;

  /**
   * Zero means the size is not fixed; callers must not use it to size a buffer.
   */
  public static Integer length() {
    return 0; /* dynamic length */
  }

  // ********************************************
  // constructors

  /** constructor */
  public MotoC1G2RecommissionOpSpecResult() {
    super();
    // A new instance carries only its header; result and opSpecID stay null until set.
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(452);
  }

  /** constructor that decodes the Parameter from a Custom parameter */
  public MotoC1G2RecommissionOpSpecResult(Custom para) {
    // Re-encodes the generic Custom and decodes the bits again, so every field is taken from the
    // wire form.
    decodeBinary(para.encodeBinary());
  }

  /** constructor that decodes the Parameter from binary form */
  public MotoC1G2RecommissionOpSpecResult(LLRPBitList list) {
    decodeBinary(list);
  }

  // decodes self from binary form
  @Override
  public void decodeBinarySpecific(final LLRPBitList list) {
    // The offset moves through the fields in wire order; encodeBinarySpecific writes them in the
    // same order, so both must change together.
    int offset = 0;

    // The header is read again here, so a decoded object reflects the received vendor and subtype,
    // not the constructor values.
    vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    // The enumeration takes its own fixed-width slice; its length() also advances the offset, so
    // both must use the same width.
    result =
        new MotoC1G2RecommissionOpSpecResultType(
            list.subList(offset, MotoC1G2RecommissionOpSpecResultType.length()));
    offset += MotoC1G2RecommissionOpSpecResultType.length();
    // Read straight after the result field; swapping these two lines would shift every later bit.
    opSpecID =
      new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(offset)));
    offset += UnsignedShort.length();
  }

  // encodes self into binary form
  @Override
  public LLRPBitList encodeBinarySpecific() {
    // Fields are appended in the order decodeBinarySpecific reads them.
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

    return resultList;
  }

  // *************************************
  // getter

  public UnsignedShort getOpSpecID() {
    return this.opSpecID;
  }

  /**
   * This method returns the current result.
   *
   * @return @link(MotoC1G2RecommissionOpSpecResultType)
   */
  public MotoC1G2RecommissionOpSpecResultType getResult() {
    return this.result;
  }

  // ****************************
  // setter

  public void setOpSpecID(UnsignedShort opSpecID) {
    this.opSpecID = opSpecID;
  }

  /**
   * This method sets the value for result.
   *
   * @see @link(MotoC1G2RecommissionOpSpecResultType)
   * @param result
   *     <ul>
   *       <li>caller must ensure that the New Value is not null
   *     </ul>
   */
  public void setResult(MotoC1G2RecommissionOpSpecResultType result) {
    this.result = result;
  }

  // ************************************
  // name

  /*
   * returns Name of Parameter as String
   */
  @Override
  public String getName() {
    return "MotoC1G2RecommissionOpSpecResult";
  }
}
