package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter reporting the outcome of an EAS change for the operation named by opSpecID.
 */
public class MotoNXPChangeEASOpSpecResult extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPChangeEASOpSpecResult.class);

	public static final int PARAMETER_SUBTYPE = 456;

	protected MotoNXPOpSpecResultType result;
	protected UnsignedShort opSpecID;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPChangeEASOpSpecResult() {
		super();

		// Presets the identity so an empty instance encodes with vendor identifier and subtype
		// 456.
		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  456 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPChangeEASOpSpecResult(Custom custom) {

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
	public MotoNXPChangeEASOpSpecResult(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Returns zero like the other custom parameters, though result and opSpecID are both fixed
		// width.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		// Bit offset into the payload; result is read before opSpecID, the same order the encoder
		// writes them.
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


	}

	/**
	 * Both result and opSpecID are required; if either is null the warning is logged and the
	 * append then throws.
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

		return result;
	}

	@Override
	public String getName() {
		return "MotoNXPChangeEASOpSpecResult";
	}



	//--------------------------------------------------

	// getters and setters

	public UnsignedShort getOpSpecID(){
		return this.opSpecID;
	}

	public MotoNXPOpSpecResultType getResult(){
		return this.result;
	}

	public void setOpSpecID(UnsignedShort value){
		this.opSpecID = value;
	}

	public void setResult(MotoNXPOpSpecResultType value){
		this.result = value;
	}
}
