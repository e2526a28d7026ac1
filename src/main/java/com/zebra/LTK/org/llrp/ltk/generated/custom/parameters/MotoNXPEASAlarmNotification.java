package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.AntennaID;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Custom parameter for an EAS alarm, holding a 64-bit alarm code and an optional AntennaID
 * sub-parameter.
 */
public class MotoNXPEASAlarmNotification extends Custom {

	private static final Logger LOGGER = Logger
			.getLogger(MotoNXPEASAlarmNotification.class);

	public static final int PARAMETER_SUBTYPE = 464;

	/**
	 * AntennaID is optional: decode leaves it null if absent, and encode skips it when null.
	 */
	private AntennaID antennaID;


	protected UnsignedLong eASAlarmCode;
	/**
	 * This constructor can create an empty
	 * parameter of this type.
	 */
	public MotoNXPEASAlarmNotification() {
		super();

		this.vendorIdentifier = new UnsignedInteger(  0X00A1 );
		this.parameterSubtype = new UnsignedInteger(  464 );

	}

	/**
	 * This constructor translates a Custom into the actual
	 * type.
	 */
	public MotoNXPEASAlarmNotification(Custom custom) {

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
	public MotoNXPEASAlarmNotification(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	}

	/**
	 * Returns the bit count of the fixed-length fields of this parameter.
	 * Returns 0 for variable-length parameters.
	 * @return the result is a nonegative multiple of 8.
	 */
	public static Integer length() {
		// Zero marks variable length, since the trailing AntennaID may or may not be present.
		return 0;
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList value) {

		Integer offset    = 0;
		// Holds the TLV length in bits, from a byte count times 8, for example 8 bytes gives 64
		// bits; it stays 0 for TV.
		Integer tvEnd = 0;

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
		// decode eASAlarmCode
		//
			this.eASAlarmCode =
					new UnsignedLong(
					value.subList(offset, UnsignedLong.length()));
			offset += UnsignedLong.length();
		//
		// decode antennaID
		//
		if (offset < value.length()){
			// can be in TV or TLV format
			LLRPNumberType ptype;
			// The first bit tells TV from TLV: when set, the type is the next 7 bits; when clear,
			// the type is 10 bits read after 6 reserved bits.
			if(value.get(offset)){
				// TV
				ptype = new SignedShort(
				value.subList(offset + 1, 7));
			} else {
				// TLV
				Integer poffset = offset + 6;
				ptype = new SignedShort(
				value.subList(poffset, 10));
				// The TLV length field follows the 10-bit type, and it counts bytes of the whole
				// sub-parameter, header included.
				tvEnd = new UnsignedShort(ChannelHelper.readUnsignedShort(value, poffset + 10)).toShort() * 8;
			}
			// Only an AntennaID type is taken; any other sub-parameter is left undecoded and the
			// field stays null.
			if (ptype.equals( AntennaID.TYPENUM )) {
				Integer ptypeLen;
				if (value.get(offset)){
					// TV
				 	ptypeLen = AntennaID.length();
				} else {
					// TLV
					ptypeLen = tvEnd;
				}
				// The slice starts at the sub-parameter's own header, so AntennaID decodes its
				// type and length itself.
				this.antennaID =
						new AntennaID(
						value.subList(offset, ptypeLen));
			}
			else {
				LOGGER.info("parameter " + this.antennaID + " not set");
			}
		}


	}

	/**
	 * The alarm code is required, while a missing AntennaID is only logged and left out of the
	 * output.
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
		// encode eASAlarmCode
		//
		if (this.eASAlarmCode == null) {
			LOGGER.warn(" eASAlarmCode not set");
		}
 		  result.append(this.eASAlarmCode.encodeBinary());

		//
		// encode antennaID
		//
		if (this.antennaID == null) {
			LOGGER.info(" antennaID not set");
		}
		else {
 		  result.append(this.antennaID.encodeBinary());
		}

		return result;
	}

	@Override
	public String getName() {
		return "MotoNXPEASAlarmNotification";
	}



	//--------------------------------------------------

	// getters and setters

	public AntennaID getAntennaID(){
		return this.antennaID;
	}

	public UnsignedLong getEASAlarmCode(){
		return this.eASAlarmCode;
	}

	public void setAntennaID(AntennaID value){
		this.antennaID = value;
	}

	public void setEASAlarmCode(UnsignedLong value){
		this.eASAlarmCode = value;
	}
}
