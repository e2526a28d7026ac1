package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * The Class MotoAntennaExtendedOnTime.
 */

public class MotoAntennaExtendedOnTime extends Custom {

	public static final int PARAMETER_SUBTYPE = 715;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaExtendedOnTime.class);

protected UnsignedShort extendedOnTime;

	/**
	 * Creates an instance with the vendor identifier and parameter subtype set.
	 */
	public MotoAntennaExtendedOnTime() {
		super();

		// These values are replaced when the instance is built by decoding.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(715);
	}

	/**
	 * Constructor that decodes the binary representation of the given
	 * Custom parameter.
	 * 
	 * @param parameter
	 *            the parameter to decode
	 */
	public MotoAntennaExtendedOnTime (Custom parameter) {
		this.decodeBinary(parameter.encodeBinary());
	}

	
	/**
	 * Constructor that takes a LLRPBitList containing the binary representation
	 * of the Parameter to be decoded.
	 * 
	 * @param binaryRepresentation
	 *            the bits to decode
	 */
	public MotoAntennaExtendedOnTime(LLRPBitList binaryRepresentation) {
		this.decodeBinary(binaryRepresentation);
	}
	
	/**
	 * @return the fixed length, always 0.
	 */
	public static Integer length() {
		return 0;
	}

	/**
	 * Decode {@link LLRPBitList} into individual fields.
	 * 
	 * @param bits the {@link LLRPBitList} to decode
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList bits) {
		int offset = 0;
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		offset = offset + vendorIdentifier.length();

		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		offset = offset + parameterSubtype.length();

    // The extendedOnTime field is read as 16 bits directly after the 32-bit vendor identifier and
    // the 32-bit subtype, at bit offset 64.
    this.extendedOnTime = new UnsignedShort (ChannelHelper.readUnsignedShort (bits, Integer.valueOf (offset)));
    offset = offset + UnsignedShort.length();
	}

	/**
	 * Encode the individual fields to LLRPBitList.
	 * 
	 * @return the {@link LLRPBitList}
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());

    // A null extendedOnTime is only logged, and the append that follows then throws a
    // NullPointerException.
    if (this.extendedOnTime == null) {
	LOGGER.warn(" extendedOnTime not set");
    }
    result.append(this.extendedOnTime.encodeBinary());

		return result;
	}

	public UnsignedShort getExtendedOnTime() {
		return extendedOnTime;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "MotoAntennaExtendedOnTime";
	}

	public void setExtendedOnTime(UnsignedShort extendedOnTime) {
		this.extendedOnTime = extendedOnTime;
	}
}
