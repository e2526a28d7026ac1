package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * A programmatic representation of the Custom Parameter <b>ZebraROSpecStopTrigger</b>.
 *
 * <b>How to use this element.</b>
 *
 * If you need to read, edit or insert this parameter in a message, then you can create one with the constructor 
 * without arguments. If you want to parse a segment of a binary message and create this constructor, you should
 * use the constructor with a LLRPBitList argument.
 *
 *  Available accessor methods for the generated member variables are:
 *  <ul>
 *  <li>getter and setter methods (getVariableName / setVariableName) for any of the generated variables.</li>
 *  </ul>
 */
public class ZebraROSpecStopTrigger extends Custom {

	/**
	 * Subtype value distinguishing this stop trigger from the start trigger (802) and its child
	 * (806).
	 */
	public static final int PARAMETER_SUBTYPE = 805;
	private static final Logger LOGGER = Logger.getLogger(ZebraROSpecStopTrigger.class);
	// Parameter: ZebraTimelapseStop
	private ZebraTimelapseStop zebraTimelapseStop; // 0..1  

	/**
	 * Creates an 'empty' parameter object with only the vendor identifier and subtype set.
	 */
	public ZebraROSpecStopTrigger() {
		super();
		// Vendor identifier 161 is shared by every custom parameter here; only the subtype tells
		// them apart.
		vendorIdentifier = new UnsignedInteger(161);
		parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
	}

	/**
	 * Constructor for a given Custom parameter.
	 *
	 * @param genericParam
	 */
	public ZebraROSpecStopTrigger(Custom genericParam) {
		super();
		// The generic parameter is re-encoded to bits and then decoded, so the new object holds no
		// references into the source object.
		this.decodeBinary(genericParam.encodeBinary());
	}

	/**
	 * Constructor for a given LLRPBitList. The LLRPBitList typically is taken from a message this
	 * Custom is part of.
	 *
	 * @param binary
	 */
	public ZebraROSpecStopTrigger(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	} // ZebraROSpecStopTrigger


	/**
	 * @return always 0
	 */
	public static Integer length() {
		// A result of 0 means no fixed length; the decoder takes the real size from the TLV length
		// field.
		return 0;
	} // length

	/**
	 * De-serialises the parameter's fields.
	 *
	 * @param binary LLRPBitList with the binary representation of the parameter's value portion.
	 *
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList binary) {

		// The fixed header holds two UnsignedIntegers, the vendor identifier and then the subtype.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, 0));
		int offset = UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();

		// The single optional child is decoded only if bits remain after the header, so a bare
		// header leaves it null.
		if (offset < binary.length()) {
			// Determine if parameter is TV or TLV encoded
			int n = 0;
			LLRPNumberType tmpTypeNum;
			// A set first bit marks a TV parameter whose type is the next 7 bits; a clear bit
			// marks TLV, with the type in bits 6 to 15.
			if (binary.get(offset)) {
				tmpTypeNum =
						new SignedShort(binary.subList(offset + 1, 7));
			} else {
				tmpTypeNum =
						new SignedShort(binary.subList(offset + 6, 10));
				n = 16;
				// The byte count read after the 16-bit type word is turned into bits; a length of
				// 16 gives 128 bits.
				n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset + n)).toShort() * 8;
			}
			if (tmpTypeNum.equals(TYPENUM)) {
				if (binary.get(offset)) {
					n = ZebraTimelapseStop.length();
				}
				zebraTimelapseStop = new ZebraTimelapseStop(binary.subList(offset, n));
			} else {
				LOGGER.info("parameter " + zebraTimelapseStop + " not set");
			}
		}

	} // decodeBinarySpecific


	/**
	 * Serialises the parameter's fields.
	 *
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList result = new LLRPBitList();

		if (vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
		result.append(this.vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		result.append(this.parameterSubtype.encodeBinary());

		// The child is written only when it is set, which matches the 0..1 cardinality.
		if (zebraTimelapseStop != null) {
			LOGGER.info(" zebraTimelapseStop not set");
			result.append(zebraTimelapseStop.encodeBinary());
		}

		return result;
	} // encodeBinarySpecific

	@Override
	public String getName() {
		return "ZebraROSpecStopTrigger";
	} // getName

	/**
	 * getter of parameter ZebraTimelapseStop  0..1  
	 */
	public ZebraTimelapseStop getZebraTimelapseStop() {
		return this.zebraTimelapseStop;
	} // getter

	/**
	 * setter of parameter ZebraTimelapseStop  0..1  
	 */
	public void setZebraTimelapseStop(ZebraTimelapseStop zebraTimelapseStop) {
		this.zebraTimelapseStop = zebraTimelapseStop;
	} // setter

} // class
