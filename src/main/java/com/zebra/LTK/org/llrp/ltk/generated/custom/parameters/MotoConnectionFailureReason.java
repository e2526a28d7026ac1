package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoConnectionErrorType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * LLRP Parameter <code> MotoConnectionFailureReason</code><br>
 */
public class MotoConnectionFailureReason extends Custom {

  /**
   * Must match the subtype passed to parameterSubtype in the no-argument constructor.
   */
  public static final int PARAMETER_SUBTYPE = 465;
  private static final Logger LOGGER = Logger.getLogger(MotoConnectionFailureReason.class);

  protected MotoConnectionErrorType errorCode;
  protected UTF8String_UTF_8 errorDescription;

  public static Integer length() {
    return 0; /* dynamic length */
  }

  // ********************************************
  // constructors

  /** constructor */
  public MotoConnectionFailureReason() {
    super();
    // Only the header is set here; errorCode and errorDescription stay null until set.
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(465);
  }

  /** constructor that decodes the Parameter from a Custom parameter */
  public MotoConnectionFailureReason(Custom para) {
    // Re-decodes the generic Custom's bits so the typed fields come from the wire form.
    decodeBinary(para.encodeBinary());
  }

  /** constructor that decodes the Parameter from binary form */
  public MotoConnectionFailureReason(LLRPBitList list) {
    decodeBinary(list);
  }

  // decodes self from binary form
  @Override
  public void decodeBinarySpecific(final LLRPBitList list) {
    // A fixed-width error code is followed by one counted string, which ends the parameter.
    int offset = 0;

    vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();

    // The enumeration takes a fixed slice, and the offset moves by the same length().
    errorCode =
        new MotoConnectionErrorType(list.subList(offset, MotoConnectionErrorType.length()));
    offset += MotoConnectionErrorType.length();
    // variable length; the element count precedes the data
    int netLengthInBits = 0;

    // The count is in UTF8String_UTF_8 units. For example, 5 units of 8 bits give 40 data bits.
    short lengthInWords = (new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(offset))).toShort());
    netLengthInBits = UTF8String_UTF_8.length() * lengthInWords;
    offset += UnsignedShort.length();
    // the sub list includes the leading count field
    errorDescription =
        new UTF8String_UTF_8(list.subList(offset - UnsignedShort.length(), netLengthInBits + UnsignedShort.length()));
    // The count was already added, so only the string data moves the offset here.
    offset += netLengthInBits;

    int bits = offset % 8;
  }

  // encodes self into binary form
  @Override
  public LLRPBitList encodeBinarySpecific() {
    // errorCode must be appended before errorDescription to match the decode order.
    LLRPBitList resultList = new LLRPBitList();

    if (null == vendorIdentifier) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    resultList.append(vendorIdentifier.encodeBinary());

    if (null == parameterSubtype) {
      LOGGER.warn(" parameterSubtype not set");
    }
    resultList.append(parameterSubtype.encodeBinary());

    if (null == errorCode) {
      LOGGER.warn(" errorCode not set");
    }
    resultList.append(errorCode.encodeBinary());

    if (null == errorDescription) {
      LOGGER.warn(" errorDescription not set");
    }
    resultList.append(errorDescription.encodeBinary());

    return resultList;
  }

  // *************************************
  // getter

  /**
   * This method returns the current errorCode.
   */
  public MotoConnectionErrorType getErrorCode() {
    return this.errorCode;
  }

  public UTF8String_UTF_8 getErrorDescription() {
    return this.errorDescription;
  }

  // ****************************
  // setter

  /**
   * This method sets the value for errorCode.
   *
   * @param errorCode
   *     <ul>
   *       <li>caller must ensure that the New Value is not null
   *     </ul>
   */
  public void setErrorCode(MotoConnectionErrorType errorCode) {
    this.errorCode = errorCode;
  }

  public void setErrorDescription(UTF8String_UTF_8 errorDescription) {
    this.errorDescription = errorDescription;
  }

  // ************************************
  // name

  /*
   * returns Name of Parameter as String
   */
  @Override
  public String getName() {
    return "MotoConnectionFailureReason";
  }
}
