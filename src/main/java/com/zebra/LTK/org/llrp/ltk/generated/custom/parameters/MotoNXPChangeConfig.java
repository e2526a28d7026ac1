package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * Custom parameter requesting a configuration-word change for the operation named by opSpecID,
 * guarded by accessPassword.
 */
public class MotoNXPChangeConfig extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPChangeConfig.class);

	public static final int PARAMETER_SUBTYPE = 485;

	/**
	 * Eight reserved bits sit between accessPassword and the configuration word; they are skipped
	 * on decode and written back on encode.
	 */
	private BitList reserved0 = new BitList(8);

	protected UnsignedShort opSpecID;
	protected UnsignedInteger accessPassword;
	protected UnsignedShortArray_HEX nXPChangeConfigWord;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPChangeConfig() {
		super();

		// Presets the identity so an empty instance encodes with vendor identifier and subtype
		// 485.
		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  485 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPChangeConfig(Custom custom) {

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
	public MotoNXPChangeConfig(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Zero means variable length, because the configuration word is an array whose size is
		// read from the stream.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		// Bit offset into the payload; field order here must stay the same as in
		// encodeBinarySpecific.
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
		// skip reserved bits
		//
			offset += reserved0.length();
		//
		// decode nXPChangeConfigWord
		//
			this.nXPChangeConfigWord =
					new UnsignedShortArray_HEX(
					value.subList(offset, value.length() - offset));
			offset += nXPChangeConfigWord.encodeBinary().length();


	}

	/**
	 * Fields and the reserved bits are written in decode order; every field but reserved0 must be
	 * set or encoding throws after the warning.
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
		// encode reserved
		//
 		  result.append(this.reserved0.encodeBinary());
		//
		// encode nXPChangeConfigWord
		//
		if (this.nXPChangeConfigWord == null) {
			LOGGER.warn(" nXPChangeConfigWord not set");
		}
 		  result.append(this.nXPChangeConfigWord.encodeBinary());

		return result;
	}

	@Override
	public String getName() {
		return "MotoNXPChangeConfig";
	}



	//--------------------------------------------------

	// getters and setters

	public UnsignedInteger getAccessPassword(){
		return this.accessPassword;
	}

	public UnsignedShortArray_HEX getNXPChangeConfigWord(){
		return this.nXPChangeConfigWord;
	}

	public UnsignedShort getOpSpecID(){
		return this.opSpecID;
	}

	public void setAccessPassword(UnsignedInteger value){
		this.accessPassword = value;
	}

	public void setNXPChangeConfigWord(UnsignedShortArray_HEX value){
		this.nXPChangeConfigWord = value;
	}

	public void setOpSpecID(UnsignedShort value){
		this.opSpecID = value;
	}
}
