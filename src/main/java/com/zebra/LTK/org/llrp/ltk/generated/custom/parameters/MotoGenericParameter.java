package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter holding a parameter number and a count-prefixed bit array.
 */
public class MotoGenericParameter extends Custom {

	/**
	 * A logger to handle log messages of debug and warnings
	 */
	private static final Logger LOGGER = Logger.getLogger(MotoGenericParameter.class);

	/**
	 * Subtype preset by the no-arg constructor; decoding takes the subtype from the bits without
	 * checking it against this value.
	 */
	public static final int PARAMETER_SUBTYPE = 600;
	protected BitArray_HEX motoParam;
	protected UnsignedShort paramNumber;

	/**
	 * Constructor for MotoGenericParameter.
	 */
	public MotoGenericParameter() {
		super();

		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoGenericParameter.PARAMETER_SUBTYPE);
	}

	/**
	 * Rebuilds every field from the Custom's encoded bits.
	 */
	public MotoGenericParameter(Custom custom) {
		this.decodeBinary(custom.encodeBinary());
	}

	/**
	 * Constructor using a given BitList.
	 * 
	 * @param binaryFormat
	 *            a BitList containing the binary representation to be
	 *            transformed to a Java object
	 * 
	 */
	public MotoGenericParameter(LLRPBitList binaryFormat) {
		this.decodeBinary(binaryFormat);
	}

	/**
	 * paramNumber is read at the fixed offset after the two 32-bit header fields, and motoParam
	 * starts straight after it.
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList binaryFormat) {
		// vendorIdentifier: value field
		int lengthVendorIdentifier = UnsignedInteger.length();
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binaryFormat,
				Integer.valueOf(0)));
		// parameterSubtype: value field
		int lengthParameterSubtype = UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier)));
		// paramNumber: value field
		int lengthParamNumber = UnsignedShort.length();
		paramNumber = new UnsignedShort(ChannelHelper.readUnsignedShort(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype)));
		// motoParam: bytesToEnd
		short numberOfBytes =  (new UnsignedShort(ChannelHelper.readUnsignedShort(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthParamNumber)))).toShort();
		// The span is the count times BitArray_HEX.length(), plus the 16-bit count field, so the
		// count is taken in units of that length.
		int lengthOfBytesToEndData = (numberOfBytes * BitArray_HEX.length()) + UnsignedShort.length();
		motoParam = new BitArray_HEX(binaryFormat.subList(
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthParamNumber),
				Integer.valueOf(lengthOfBytesToEndData)));
		// Rounds the span up to whole bytes (for example, 9 bits gives 16). The value is not used.
		int lengthMotoParam = lengthOfBytesToEndData % 8 == 0 ? lengthOfBytesToEndData : (1 + (int)(lengthOfBytesToEndData / 8)) * 8; 
	}

	/**
	 * paramNumber and motoParam are dereferenced even when null, so both have to be set before
	 * encoding.
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList resultBitList = new LLRPBitList();

		// vendorIdentifier: value field
		if (vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");	
		}
		resultBitList.append(vendorIdentifier.encodeBinary());
		// parameterSubtype: value field
		if (parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");	
		}
		resultBitList.append(parameterSubtype.encodeBinary());
		// paramNumber: value field
		if (paramNumber == null) {
			LOGGER.warn(" paramNumber not set");	
		}
		resultBitList.append(paramNumber.encodeBinary());
		// motoParam: bytesToEnd
		if (motoParam == null) {
			LOGGER.warn(" motoParam not set");	
		}
		resultBitList.append(motoParam.encodeBinary());
		return resultBitList;
	}

	/**
	 * returns length of the fixed size fields.
	 * 
	 * @return the fixed length
	 */
	public static Integer length() {
		Integer result = 0;

		return result;
	}

	/**
	 * @return BitArray_HEX motoParam
	 */
	public BitArray_HEX getMotoParam() {
		return motoParam;
	}
	/**
	 * @return String name
	 */
	@Override
	public String getName() {
		return "MotoGenericParameter";
	}

	/**
	 * @return UnsignedShort paramNumber
	 */
	public UnsignedShort getParamNumber() {
		return paramNumber;
	}
	/**
	 * @param BitArray_HEX motoParam
	 */
	public void setMotoParam(BitArray_HEX motoParam) {
		this.motoParam = motoParam;
	}
	/**
	 * @param UnsignedShort paramNumber
	 */
	public void setParamNumber(UnsignedShort paramNumber) {
		this.paramNumber = paramNumber;
	}
}
