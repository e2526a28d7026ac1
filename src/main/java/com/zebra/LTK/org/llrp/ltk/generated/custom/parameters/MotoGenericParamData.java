package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces.MotoGenericParamSpec;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

/**
 * Member of the MotoGenericParamSpec choice: a bit count followed by a data block that runs to the end.
 */
public class MotoGenericParamData extends Custom
implements MotoGenericParamSpec
{

	/**
	 * A logger to handle log messages of debug and warnings
	 */
	private static final Logger LOGGER = Logger.getLogger(MotoGenericParamData.class);

	public static final int PARAMETER_SUBTYPE = 1011;
	protected BytesToEnd_HEX data;
	protected UnsignedShort numberOfBits;

	/**
	 * Constructor for MotoGenericParamData.
	 */
	public MotoGenericParamData() {
		super();

		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoGenericParamData.PARAMETER_SUBTYPE);
	}

	public MotoGenericParamData(Custom custom) {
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
	public MotoGenericParamData(LLRPBitList binaryFormat) {
		this.decodeBinary(binaryFormat);
	}

	/**
	 * numberOfBits is read and kept, but it does not limit the data slice, which runs to the end
	 * of the parameter.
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
		// numberOfBits: value field
		int lengthNumberOfBits = UnsignedShort.length();
		numberOfBits = new UnsignedShort(ChannelHelper.readUnsignedShort(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype)));
		// data: bytesToEnd
		int lengthOfBytesToEndData = binaryFormat.length() - (0 + lengthVendorIdentifier + lengthParameterSubtype + lengthNumberOfBits);
		data = new BytesToEnd_HEX(binaryFormat.subList(
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthNumberOfBits),
				Integer.valueOf(lengthOfBytesToEndData)));
		// Rounds up to whole bytes (17 bits gives 24). The value is not used.
		int lengthData = lengthOfBytesToEndData % 8 == 0 ? lengthOfBytesToEndData : (1 + (int)(lengthOfBytesToEndData / 8)) * 8; 
	}

	/**
	 * Null fields are logged and then dereferenced, so numberOfBits and data have to be set before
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
		// numberOfBits: value field
		if (numberOfBits == null) {
			LOGGER.warn(" numberOfBits not set");	
		}
		resultBitList.append(numberOfBits.encodeBinary());
		// data: bytesToEnd
		if (data == null) {
			LOGGER.warn(" data not set");	
		}
		resultBitList.append(data.encodeBinary());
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
	 * @return BytesToEnd_HEX data
	 */
	@Override
	public BytesToEnd_HEX getData() {
		return data;
	}
	/**
	 * @return String name
	 */
	@Override
	public String getName() {
		return "MotoGenericParamData";
	}

	/**
	 * @return UnsignedShort numberOfBits
	 */
	public UnsignedShort getNumberOfBits() {
		return numberOfBits;
	}
	/**
	 * @param BytesToEnd_HEX data
	 */
	@Override
	public void setData(BytesToEnd_HEX data) {
		this.data = data;
	}
	/**
	 * @param UnsignedShort numberOfBits
	 */
	public void setNumberOfBits(UnsignedShort numberOfBits) {
		this.numberOfBits = numberOfBits;
	}
}
