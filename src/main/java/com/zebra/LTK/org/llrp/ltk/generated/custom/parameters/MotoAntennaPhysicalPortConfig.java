package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * The Class MotoAntennaPhysicalPortConfig.
 */

public class MotoAntennaPhysicalPortConfig extends Custom {

	public static final int PARAMETER_SUBTYPE = 705;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaPhysicalPortConfig.class);

protected UnsignedShort physicalReceivePort;
protected UnsignedShort physicalTransmitPort;

	/**
	 * Creates an instance with the vendor identifier and parameter subtype set.
	 */
	public MotoAntennaPhysicalPortConfig() {
		super();

		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(705);
	}

	/**
	 * Constructor that decodes the binary representation of the given
	 * Custom parameter.
	 * 
	 * @param parameter
	 *            the parameter to decode
	 */
	public MotoAntennaPhysicalPortConfig (Custom parameter) {
		this.decodeBinary(parameter.encodeBinary());
	}

	
	/**
	 * Constructor that takes a LLRPBitList containing the binary representation
	 * of the Parameter to be decoded.
	 * 
	 * @param binaryRepresentation
	 *            the bits to decode
	 */
	public MotoAntennaPhysicalPortConfig(LLRPBitList binaryRepresentation) {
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

    // On the wire the transmit port comes before the receive port, which is the opposite of the
    // field declaration order. The transmit port is at bit 64 and the receive port at bit 80.
    this.physicalTransmitPort = new UnsignedShort (ChannelHelper.readUnsignedShort (bits, Integer.valueOf (offset)));
    offset = offset + UnsignedShort.length();

    this.physicalReceivePort = new UnsignedShort (ChannelHelper.readUnsignedShort (bits, Integer.valueOf (offset)));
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

    // A null port is only logged, and the append that follows then throws a NullPointerException.
    if (this.physicalTransmitPort == null) {
	LOGGER.warn(" physicalTransmitPort not set");
    }
    // The transmit port is written first to match the decode order; swapping these two appends
    // would swap the ports on the wire.
    result.append(this.physicalTransmitPort.encodeBinary());

    if (this.physicalReceivePort == null) {
	LOGGER.warn(" physicalReceivePort not set");
    }
    result.append(this.physicalReceivePort.encodeBinary());

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "MotoAntennaPhysicalPortConfig";
	}

	public UnsignedShort getPhysicalReceivePort() {
		return physicalReceivePort;
	}

	public UnsignedShort getPhysicalTransmitPort() {
		return physicalTransmitPort;
	}

	public void setPhysicalReceivePort(UnsignedShort physicalReceivePort) {
		this.physicalReceivePort = physicalReceivePort;
	}

	public void setPhysicalTransmitPort(UnsignedShort physicalTransmitPort) {
		this.physicalTransmitPort = physicalTransmitPort;
	}
}
