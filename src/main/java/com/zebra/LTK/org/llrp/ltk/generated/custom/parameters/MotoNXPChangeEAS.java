package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter requesting an EAS state change, carrying opSpecID, accessPassword and a one-bit
 * state.
 */
public class MotoNXPChangeEAS extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPChangeEAS.class);

	public static final int PARAMETER_SUBTYPE = 455;

	/**
	 * Seven reserved bits follow the one-bit eASState so the fields after the header fill whole
	 * bytes: 1 + 7 = 8.
	 */
	private BitList reserved0 = new BitList(7);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	protected Bit eASState;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPChangeEAS() {
		super();

		// Presets the identity so an empty instance encodes with vendor identifier and subtype
		// 455.
		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  455 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPChangeEAS(Custom custom) {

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
	public MotoNXPChangeEAS(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Returns zero like the other custom parameters here, even though every field shown has a
		// fixed width.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		// Bit offset into the payload; fields are read in the same order as they are appended by
		// the encoder.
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
		// decode opSpecID
		//
			this.opSpecID =
					new UnsignedShort(ChannelHelper.readUnsignedShort(value, offset));
			offset += UnsignedShort.length();
		//
		// decode accessPassword
		//
			this.accessPassword =
					new UnsignedInteger(ChannelHelper.readUnsignedInteger(value, offset));
			offset += UnsignedInteger.length();
		//
		// decode eASState
		//
			this.eASState =
					new Bit(ChannelHelper.readBit(value, offset));
			offset += Bit.length();
		//
		// skip reserved bits
		//
			offset += reserved0.length();


	}

	/**
	 * eASState must be set before encoding; reserved0 is always appended after it to pad the state
	 * bit to a byte.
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
		// encode opSpecID
		//
		if (this.opSpecID == null) {
			LOGGER.warn(" opSpecID not set");
		}
 		  result.append(this.opSpecID.encodeBinary());

		//
		// encode accessPassword
		//
		if (this.accessPassword == null) {
			LOGGER.warn(" accessPassword not set");
		}
 		  result.append(this.accessPassword.encodeBinary());

		//
		// encode eASState
		//
		if (this.eASState == null) {
			LOGGER.warn(" eASState not set");
		}
 		  result.append(this.eASState.encodeBinary());

		//
		// encode reserved
		//
 		  result.append(this.reserved0.encodeBinary());

		return result;
	}

	@Override
	public String getName() {
		return "MotoNXPChangeEAS";
	}



	//--------------------------------------------------

	// getters and setters

	public UnsignedInteger getAccessPassword(){
		return this.accessPassword;
	}

	public Bit getEASState(){
		return this.eASState;
	}

	public UnsignedShort getOpSpecID(){
		return this.opSpecID;
	}

	public void setAccessPassword(UnsignedInteger value){
		this.accessPassword = value;
	}

	public void setEASState(Bit value){
		this.eASState = value;
	}

	public void setOpSpecID(UnsignedShort value){
		this.opSpecID = value;
	}
}
