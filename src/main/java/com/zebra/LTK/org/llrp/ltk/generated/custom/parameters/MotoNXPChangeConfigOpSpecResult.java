package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * Custom parameter reporting the outcome of a configuration-word change, with the resulting word.
 */
public class MotoNXPChangeConfigOpSpecResult extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPChangeConfigOpSpecResult.class);

	public static final int PARAMETER_SUBTYPE = 486;

	protected MotoOpSpecResultType result;
	protected UnsignedShort opSpecID;
	protected UnsignedShortArray_HEX nXPChangeConfigWord;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPChangeConfigOpSpecResult() {
		super();

		// Presets the identity so an empty instance encodes with vendor identifier and subtype
		// 486.
		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  486 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPChangeConfigOpSpecResult(Custom custom) {

		// Decodes from the given Custom's full encoding, which includes the vendor identifier and
		// subtype read first below.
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
	public MotoNXPChangeConfigOpSpecResult(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Zero means variable length, as the configuration word is an array sized by its own
		// prefix.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		// Bit offset into the payload; result, opSpecID and the word must be read in the order
		// they are appended when encoding.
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
					new MotoOpSpecResultType(
					value.subList(offset, MotoOpSpecResultType.length()));
			offset += MotoOpSpecResultType.length();
		//
		// decode opSpecID
		//
			this.opSpecID =
					new UnsignedShort(ChannelHelper.readUnsignedShort(value, offset));
			offset += UnsignedShort.length();
		//
		// decode nXPChangeConfigWord
		//
			this.nXPChangeConfigWord =
					new UnsignedShortArray_HEX(
					value.subList(offset, value.length() - offset));
			offset += nXPChangeConfigWord.encodeBinary().length();


	}

	/**
	 * Output order is identifier, subtype, result, opSpecID, word; a null field logs a warning and
	 * then throws when encoded.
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
		return "MotoNXPChangeConfigOpSpecResult";
	}



	//--------------------------------------------------

	// getters and setters

	public UnsignedShortArray_HEX getNXPChangeConfigWord(){
		return this.nXPChangeConfigWord;
	}

	public UnsignedShort getOpSpecID(){
		return this.opSpecID;
	}

	public MotoOpSpecResultType getResult(){
		return this.result;
	}

	public void setNXPChangeConfigWord(UnsignedShortArray_HEX value){
		this.nXPChangeConfigWord = value;
	}

	public void setOpSpecID(UnsignedShort value){
		this.opSpecID = value;
	}

	public void setResult(MotoOpSpecResultType value){
		this.result = value;
	}
}
