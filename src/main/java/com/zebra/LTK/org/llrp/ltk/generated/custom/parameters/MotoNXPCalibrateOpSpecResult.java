package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * Custom parameter carrying the result of a calibrate operation, decoded and encoded field by
 * field in the order shown.
 */
public class MotoNXPCalibrateOpSpecResult extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPCalibrateOpSpecResult.class);

	public static final int PARAMETER_SUBTYPE = 462;

	protected MotoNXPOpSpecResultType result;
	protected UnsignedShort opSpecID;
	protected UnsignedShortArray_HEX readData;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPCalibrateOpSpecResult() {
		super();

		// Vendor identifier and subtype are preset so a parameter built empty still encodes with
		// its own identity ahead of the fields.
		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  462 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPCalibrateOpSpecResult(Custom custom) {

		// Decoding works from the re-encoded bits of the given Custom, so the vendor identifier
		// and subtype must already be at the head of that encoding.
		super();

		/* then call decodeXXX() with the superclass' binary representation */
		this.decodeBinary(custom.encodeBinary() );

	}

	/**
	 * this constructor can be used to start decoding a binary representation of
	 * this parameter immediately.
	 *
	 * @param binary
	 *            the binary representation
	 */
	public MotoNXPCalibrateOpSpecResult(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Zero marks this parameter as variable length, since readData's size depends on a count
		// read from the stream.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		// Offset is in bits and advances past each field; the decode order must match the encode
		// order below.
		Integer offset    = 0;

		//
		// decode vendor identifier
		//
			this.vendorIdentifier =
					new UnsignedInteger(ChannelHelper.readUnsignedInteger(value, offset));
			offset += UnsignedInteger.length();
		//
		// decode parameter subtype
		//
			this.parameterSubtype =
					new UnsignedInteger(ChannelHelper.readUnsignedInteger(value, offset));
			offset += UnsignedInteger.length();
		//
		// decode result
		//
			this.result =
					new MotoNXPOpSpecResultType(
					value.subList(offset, MotoNXPOpSpecResultType.length()));
			offset += MotoNXPOpSpecResultType.length();
		//
		// decode opSpecID
		//
			this.opSpecID =
					new UnsignedShort(ChannelHelper.readUnsignedShort(value, offset));
			offset += UnsignedShort.length();
		//
		// decode readData
		//
				Short readDataLen =
					new UnsignedShort(ChannelHelper.readUnsignedShort(value, offset)).toShort();
				// Count times word width gives the payload bits; for example a count of 3 gives 48
				// bits, and adding the 16-bit count gives 64.
				Integer readDataWordLen = UnsignedShortArray.length() * readDataLen;
				Integer readDataBits = readDataWordLen + UnsignedShort.length();
			this.readData =
					new UnsignedShortArray_HEX(
					value.subList(offset, readDataBits));

		// padding to byte
		int paddingLen = readDataBits % 8;


	}

	/**
	 * Each field is appended in the decode order; a null field is logged, then its encodeBinary
	 * call throws.
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();
		//
		// encode vendor identifier
		//
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
 		  result.append(this.vendorIdentifier.encodeBinary());

		//
		// encode parameter subtype
		//
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}
 		  result.append(this.parameterSubtype.encodeBinary());

		//
		// encode result
		//
		if (this.result == null) {
			LOGGER.warn(" result not set");
		}
 		  result.append(this.result.encodeBinary());

		//
		// encode opSpecID
		//
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}
 		  result.append(this.opSpecID.encodeBinary());

		//
		// encode readData
		//
		if (this.readData == null) {
			LOGGER.warn(" readData not set");
		}
 		  result.append(this.readData.encodeBinary());

		return result;
	}

	@Override
	public String getName() {
		return "MotoNXPCalibrateOpSpecResult";
	}



	//--------------------------------------------------

	// getters and setters

	public UnsignedShort getOpSpecID(){
		return this.opSpecID;
	}

	public UnsignedShortArray_HEX getReadData(){
		return this.readData;
	}

	public MotoNXPOpSpecResultType getResult(){
		return this.result;
	}

	public void setOpSpecID(UnsignedShort value){
		this.opSpecID = value;
	}

	public void setReadData(UnsignedShortArray_HEX value){
		this.readData = value;
	}

	public void setResult(MotoNXPOpSpecResultType value){
		this.result = value;
	}
}
