package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BytesToEnd_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

/**
 * Custom parameter reporting the outcome of an op spec: a result type, the op spec ID, and a data
 * block whose length is carried in the data.
 */
public class MotoGenericCustomOpSpecResult extends Custom {

	/**
	 * A logger to handle log messages of debug and warnings
	 */
	private static final Logger LOGGER = Logger.getLogger(MotoGenericCustomOpSpecResult.class);

	public static final int PARAMETER_SUBTYPE = 1014;
	protected BytesToEnd_HEX data;
	protected UnsignedShort opSpecID;
	protected MotoOpSpecResultType result;

	/**
	 * Constructor for MotoGenericCustomOpSpecResult.
	 */
	public MotoGenericCustomOpSpecResult() {
		super();

		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(MotoGenericCustomOpSpecResult.PARAMETER_SUBTYPE);
	}

	/**
	 * Decodes from the encoded bits of the given Custom, so every field comes from those bits.
	 */
	public MotoGenericCustomOpSpecResult(Custom custom) {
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
	public MotoGenericCustomOpSpecResult(LLRPBitList binaryFormat) {
		this.decodeBinary(binaryFormat);
	}

	/**
	 * Fields are read in order vendorIdentifier, parameterSubtype, result, opSpecID, data, with
	 * each offset being the sum of the lengths read before it.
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
		// result: value field
		int lengthResult = MotoOpSpecResultType.length();
		result = new MotoOpSpecResultType(binaryFormat.subList(Integer.valueOf(0
				+ lengthVendorIdentifier + lengthParameterSubtype), Integer.valueOf(MotoOpSpecResultType.length())));
		// opSpecID: value field
		int lengthOpSpecID = UnsignedShort.length();
		opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(binaryFormat,
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthResult)));
		// data: bytesToEnd
		int lengthOfBytesToEndData = binaryFormat.length() - (0 + lengthVendorIdentifier + lengthParameterSubtype + lengthResult + lengthOpSpecID);
		data = new BytesToEnd_HEX(binaryFormat.subList(
				Integer.valueOf(0 + lengthVendorIdentifier + lengthParameterSubtype + lengthResult + lengthOpSpecID),
				Integer.valueOf(lengthOfBytesToEndData)));
		// Rounds the bit length up to a whole byte. For example, 20 bits gives (1+2)*8 = 24. The
		// value is not used afterwards.
		int lengthData = lengthOfBytesToEndData % 8 == 0 ? lengthOfBytesToEndData : (1 + (int)(lengthOfBytesToEndData / 8)) * 8; 
	}

	/**
	 * Same order as decoding; data is written without a count and runs to the end.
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
		// result: value field
		if (result == null) {
			LOGGER.warn(" result not set");	
		}
		resultBitList.append(result.encodeBinary());
		// opSpecID: value field
		if (opSpecID == null) {
			LOGGER.warn(" opSpecID not set");	
		}
		resultBitList.append(opSpecID.encodeBinary());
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
		return "MotoGenericCustomOpSpecResult";
	}

	/**
	 * @return UnsignedShort opSpecID
	 */
	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}
	/**
	 * @return MotoOpSpecResultType result
	 */
	public MotoOpSpecResultType getResult() {
		return result;
	}
	/**
	 * @param BytesToEnd_HEX data
	 */
	@Override
	public void setData(BytesToEnd_HEX data) {
		this.data = data;
	}
	/**
	 * @param UnsignedShort opSpecID
	 */
	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}
	/**
	 * @param MotoOpSpecResultType result
	 */
	public void setResult(MotoOpSpecResultType result) {
		this.result = result;
	}
}
