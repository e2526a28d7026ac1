package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * The Class MotoAntennaQueryConfig.
 */

public class MotoAntennaQueryConfig extends Custom {

	public static final int PARAMETER_SUBTYPE = 710;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaQueryConfig.class);

protected Bit enableSLAll;
protected Bit enableABFlip;
/**
 * The reserved bits are never decoded into this field. Each encode writes this list as it was
 * created, not the bits that were received.
 */
private BitList reserved0 = new BitList(14);

	/**
	 * Creates an instance with the vendor identifier and parameter subtype set.
	 */
	public MotoAntennaQueryConfig() {
		super();

		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(710);
	}

	/**
	 * Constructor that decodes the binary representation of the given
	 * Custom parameter.
	 * 
	 * @param parameter
	 *            the parameter to decode
	 */
	public MotoAntennaQueryConfig (Custom parameter) {
		this.decodeBinary(parameter.encodeBinary());
	}

	
	/**
	 * Constructor that takes a LLRPBitList containing the binary representation
	 * of the Parameter to be decoded.
	 * 
	 * @param binaryRepresentation
	 *            the bits to decode
	 */
	public MotoAntennaQueryConfig(LLRPBitList binaryRepresentation) {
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

    // enableSLAll is at bit 64 and enableABFlip at bit 65. The flags use fixed positions and must
    // stay in this order.
    this.enableSLAll = new Bit (ChannelHelper.readBit (bits, Integer.valueOf (offset)));
    offset = offset + Bit.length();

    this.enableABFlip = new Bit (ChannelHelper.readBit (bits, Integer.valueOf (offset)));
    offset = offset + Bit.length();

    // The 14 reserved bits are skipped, which brings the payload to 16 bits.
    offset = offset + reserved0.length();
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

    // A null flag is only logged, and the append that follows then throws a NullPointerException.
    if (this.enableSLAll == null) {
	LOGGER.warn(" enableSLAll not set");
    }
    result.append(this.enableSLAll.encodeBinary());

    if (this.enableABFlip == null) {
	LOGGER.warn(" enableABFlip not set");
    }
    result.append(this.enableABFlip.encodeBinary());

    // The reserved bits are always appended so that the payload stays 16 bits long.
    result.append(this.reserved0.encodeBinary());

		return result;
	}

	public Bit getEnableABFlip() {
		return enableABFlip;
	}

	public Bit getEnableSLAll() {
		return enableSLAll;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "MotoAntennaQueryConfig";
	}

	public void setEnableABFlip(Bit enableABFlip) {
		this.enableABFlip = enableABFlip;
	}

	public void setEnableSLAll(Bit enableSLAll) {
		this.enableSLAll = enableSLAll;
	}
}
