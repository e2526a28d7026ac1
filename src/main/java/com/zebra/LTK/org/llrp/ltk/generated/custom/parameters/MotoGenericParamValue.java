package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericParameterType;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * Member of the MotoGenericParamSpec choice: one GenericParameterType value followed by 32
 * reserved bits.
 */
public class MotoGenericParamValue extends Custom
implements MotoGenericParamSpec
{

	/**
	 * A logger to handle log messages of debug and warnings
	 */
	private static final Logger LOGGER = Logger.getLogger(MotoGenericParamValue.class);

	public static final int PARAMETER_SUBTYPE = 1012;
	protected GenericParameterType parameter;
	
	/**
	 * Thirty-two reserved bits are written as-is on encode and skipped on decode.
	 */
	private BitList reserved0 = new BitList(32);

	/**
	 * Constructor for MotoGenericParamValue.
	 */
	public MotoGenericParamValue() {
		super();

		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoGenericParamValue.PARAMETER_SUBTYPE);
	}

	/**
	 * Decodes from the encoded bits of the given Custom rather than copying its fields.
	 */
	public MotoGenericParamValue(Custom custom) {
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
	public MotoGenericParamValue(LLRPBitList binaryFormat) {
		this.decodeBinary(binaryFormat);
	}

	/**
	 * Only the parameter value is kept from the input; the reserved bits after it are measured but
	 * never read.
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
		// parameter: value field
		int lengthParameter = GenericParameterType.length();
		parameter = new GenericParameterType(binaryFormat.subList(Integer.valueOf(0
				+ lengthVendorIdentifier + lengthParameterSubtype), Integer.valueOf(GenericParameterType.length())));
		// reserved0: value field
		int lengthReserved0 = reserved0.length();
	}

	/**
	 * encodes this instance into a BitList and returns it.
	 * 
	 * @return BitList the encoded Object.
	 * 
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		// Encoded layout: vendorIdentifier, parameterSubtype, parameter, then the 32 reserved
		// bits.
		LLRPBitList retBitList = new LLRPBitList();
		// vendorIdentifier: value field
		if (vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
		retBitList.append(vendorIdentifier.encodeBinary());
		// parameterSubtype: value field
		if (parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}
		retBitList.append(parameterSubtype.encodeBinary());
		// parameter: value field
		if (parameter == null) {
			LOGGER.warn(" parameter not set");
		}
		retBitList.append(parameter.encodeBinary());
		// reserved0: reserved field
		retBitList.append(reserved0.encodeBinary());
		return retBitList;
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
	 * @return String name
	 */
	@Override
	public String getName() {
		return "MotoGenericParamValue";
	}

	/**
	 * @return GenericParameterType parameter
	 */
	public GenericParameterType getParameter() {
		return parameter;
	}
	/**
	 * @param GenericParameterType parameter
	 */
	public void setParameter(GenericParameterType parameter) {
		this.parameter = parameter;
	}
}
