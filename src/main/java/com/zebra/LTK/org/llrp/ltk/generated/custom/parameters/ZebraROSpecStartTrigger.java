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
 * A programmatic representation of the Custom Parameter <b>ZebraROSpecStartTrigger</b>.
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
public class ZebraROSpecStartTrigger extends Custom {

	/**
	 * Subtype value distinguishing this custom parameter from the other vendor 161 parameters,
	 * such as 801, 803, 805 and 806.
	 */
	public static final int PARAMETER_SUBTYPE = 802;
	private static final Logger LOGGER = Logger.getLogger(ZebraROSpecStartTrigger.class);
	// Parameter: ZebraDistance
	private ZebraDistance zebraDistance; // 0..1  
	// Parameter: ZebraTimelapseStart
	private ZebraTimelapseStart zebraTimelapseStart; // 0..1  

	/**
	 * Creates an 'empty' parameter object with only the vendor identifier and subtype set.
	 */
	public ZebraROSpecStartTrigger() {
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
	public ZebraROSpecStartTrigger(Custom genericParam) {
		super();
		// The generic parameter is re-encoded to bits and then decoded again, so the new object
		// holds no references into the source object.
		this.decodeBinary(genericParam.encodeBinary());
	}

	/**
	 * Constructor for a given LLRPBitList. The LLRPBitList typically is taken from a message this
	 * Custom is part of.
	 *
	 * @param binary
	 */
	public ZebraROSpecStartTrigger(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	} // ZebraROSpecStartTrigger


	/**
	 * @return always 0
	 */
	public static Integer length() {
		// A result of 0 means no fixed length, so callers must take the size from the TLV length
		// field instead.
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

		// Vendor identifier and subtype take one UnsignedInteger each, so the nested parameters
		// start right after the second one.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, 0));
		int offset = UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();

		// Each optional child is tried only while bits remain, so an empty tail leaves both
		// children null; the timelapse start is told from the distance by its subtype.
		if (offset < binary.length()) {
			// Determine if parameter is TV or TLV encoded
			int n = 0;
			LLRPNumberType tmpTypeNum;
			// A set first bit marks TV encoding, with a 7-bit type; otherwise the type is the 10
			// bits after the 6 reserved bits of a TLV header.
			if (binary.get(offset)) {
				tmpTypeNum =
						new SignedShort(ChannelHelper.readBits(offset, 1, binary, 7));
			} else {
				tmpTypeNum =
						new SignedShort(binary.subList(offset + 6, 10));
				n += 16;
				// The TLV length field follows the 16-bit type word and counts bytes, so it is
				// multiplied by 8 to give bits; a length of 12 gives 96 bits.
				n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset + n)).toShort() * 8;
			}
			if (tmpTypeNum.equals(TYPENUM)
					&& new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset + 64)).intValue() == ZebraTimelapseStart.PARAMETER_SUBTYPE) {
				if (binary.get(offset)) {
					n = ZebraTimelapseStart.length();
				}
				zebraTimelapseStart = new ZebraTimelapseStart(binary.subList(offset, n));
				// Only this first child moves the offset forward, so the second child is read from
				// the bits that follow it.
				offset += n;
			} else {
				LOGGER.info("parameter " + zebraTimelapseStart + " not set");
			}
		}

		// This block is reached whether or not the timelapse start was decoded, so both children
		// share one position check.
		if (offset < binary.length()) {
			// Determine if parameter is TV or TLV encoded
			int n = 0;
			LLRPNumberType tmpTypeNum;
			if (binary.get(offset)) {
				tmpTypeNum =
						new SignedShort(ChannelHelper.readBits(offset, 1, binary, 7));
			} else {
				tmpTypeNum =
						new SignedShort(binary.subList(offset + 6, 10));
				n += 16;
				n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset + n)).toShort() * 8;
			}
			if (tmpTypeNum.equals(TYPENUM)) {
				if (binary.get(offset)) {
					n = ZebraDistance.length();
				}
				zebraDistance = new ZebraDistance(binary.subList(offset, n));
			} else {
				LOGGER.info("parameter " + zebraDistance + " not set");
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
		// A null field is only logged here, and the encodeBinary call on the next line still runs
		// on it.
		result.append(this.vendorIdentifier.encodeBinary());
		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		result.append(this.parameterSubtype.encodeBinary());

		// Timelapse start is written before distance, matching the order the decoder reads them.
		if (zebraTimelapseStart != null) {
			LOGGER.info(" zebraTimelapseStart not set");
			result.append(zebraTimelapseStart.encodeBinary());
		}

		if (zebraDistance != null) {
			LOGGER.info(" zebraDistance not set");
			result.append(zebraDistance.encodeBinary());
		}

		return result;
	} // encodeBinarySpecific

	@Override
	public String getName() {
		return "ZebraROSpecStartTrigger";
	} // getName

	/**
	 * getter of parameter ZebraDistance  0..1  
	 */
	public ZebraDistance getZebraDistance() {
		return this.zebraDistance;
	} // getter

	/**
	 * getter of parameter ZebraTimelapseStart  0..1  
	 */
	public ZebraTimelapseStart getZebraTimelapseStart() {
		return this.zebraTimelapseStart;
	} // getter

	/**
	 * setter of parameter ZebraDistance  0..1  
	 */
	public void setZebraDistance(ZebraDistance zebraDistance) {
		this.zebraDistance = zebraDistance;
	} // setter

	/**
	 * setter of parameter ZebraTimelapseStart  0..1  
	 */
	public void setZebraTimelapseStart(ZebraTimelapseStart zebraTimelapseStart) {
		this.zebraTimelapseStart = zebraTimelapseStart;
	} // setter

} // class
