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
 * A programmatic representation of the Custom Parameter <b>ZebraROTriggerSpec</b>.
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
public class ZebraROTriggerSpec extends Custom {

	/**
	 * Subtype of the outer spec that wraps the start (802) and stop (805) triggers.
	 */
	public static final int PARAMETER_SUBTYPE = 801;
	private static final Logger LOGGER = Logger.getLogger(ZebraROTriggerSpec.class);
	// Parameter: ZebraROSpecStartTrigger
	private ZebraROSpecStartTrigger zebraROSpecStartTrigger; // 0..1  
	// Parameter: ZebraROSpecStopTrigger
	private ZebraROSpecStopTrigger zebraROSpecStopTrigger; // 0..1  

	/**
	 * Creates an 'empty' parameter object with only the vendor identifier and subtype set.
	 */
	public ZebraROTriggerSpec() {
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
	public ZebraROTriggerSpec(Custom genericParam) {
		super();
		// The generic parameter is round-tripped through its binary form, so the decode path
		// checks its layout.
		this.decodeBinary(genericParam.encodeBinary());
	}

	/**
	 * Constructor for a given LLRPBitList. The LLRPBitList typically is taken from a message this
	 * Custom is part of.
	 *
	 * @param binary
	 */
	public ZebraROTriggerSpec(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	} // ZebraROTriggerSpec


	/**
	 * @return always 0
	 */
	public static Integer length() {
		// A result of 0 means no fixed length; nested triggers are sized from their TLV length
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

		// Vendor identifier and subtype each take one UnsignedInteger before any nested parameter.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, 0));
		int offset = UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();

		// The start trigger, when present, comes first in the bit stream; it is told from the stop
		// trigger by its subtype.
		if (offset < binary.length()) {
			// Determine if parameter is TV or TLV encoded
			int n = 0;
			LLRPNumberType tmpTypeNum;
			// The first bit selects TV, with a 7-bit type, or TLV, with a 10-bit type after 6
			// reserved bits.
			if (binary.get(offset)) {
				tmpTypeNum =
						new SignedShort(ChannelHelper.readBits(offset, 1
								, binary, 7));
			} else {
				tmpTypeNum =
						new SignedShort(binary.subList(offset
								+ 6, 10));
				n += 16;
				// The TLV length is a byte count that includes the header, so multiplying by 8
				// gives the full slice width in bits.
				n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset + n)).toShort() * 8;
			}
			if (tmpTypeNum.equals(TYPENUM)
					&& new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset + 64)).intValue() == ZebraROSpecStartTrigger.PARAMETER_SUBTYPE) {
				if (binary.get(offset)) {
					n = ZebraROSpecStartTrigger.length();
				}
				zebraROSpecStartTrigger = new ZebraROSpecStartTrigger(binary.subList(offset, n));
				// Moving the offset past the start trigger is what lets the stop trigger be found
				// in the next block.
				offset += n;
			} else {
				LOGGER.info("parameter " + zebraROSpecStartTrigger + " not set");
			}
		}

		// This block runs whether or not a start trigger was present, and it reads from the
		// current offset.
		if (offset < binary.length()) {
			// Determine if parameter is TV or TLV encoded
			int n = 0;
			LLRPNumberType tmpTypeNum;
			if (binary.get(offset)) {
				tmpTypeNum =
						new SignedShort(ChannelHelper.readBits(offset, 1
								, binary, 7));
			} else {
				tmpTypeNum =
						new SignedShort(binary.subList(offset
								+ 6, 10));
				n += 16;
				n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset + n)).toShort() * 8;
			}
			if (tmpTypeNum.equals(TYPENUM)) {
				if (binary.get(offset)) {
					n = ZebraROSpecStopTrigger.length();
				}
				zebraROSpecStopTrigger = new ZebraROSpecStopTrigger(binary.subList(offset, n));
			} else {
				LOGGER.info("parameter " + zebraROSpecStopTrigger + " not set");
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

		// Start is written before stop, matching the order decodeBinarySpecific expects.
		if (zebraROSpecStartTrigger != null) {
			LOGGER.info(" zebraROSpecStartTrigger not set");
			result.append(zebraROSpecStartTrigger.encodeBinary());
		}

		if (zebraROSpecStopTrigger != null) {
			LOGGER.info(" zebraROSpecStopTrigger not set");
			result.append(zebraROSpecStopTrigger.encodeBinary());
		}

		return result;
	} // encodeBinarySpecific

	@Override
	public String getName() {
		return "ZebraROTriggerSpec";
	} // getName

	/**
	 * getter of parameter ZebraROSpecStartTrigger  0..1  
	 */
	public ZebraROSpecStartTrigger getZebraROSpecStartTrigger() {
		return this.zebraROSpecStartTrigger;
	} // getter

	/**
	 * getter of parameter ZebraROSpecStopTrigger  0..1  
	 */
	public ZebraROSpecStopTrigger getZebraROSpecStopTrigger() {
		return this.zebraROSpecStopTrigger;
	} // getter

	/**
	 * setter of parameter ZebraROSpecStartTrigger  0..1  
	 */
	public void setZebraROSpecStartTrigger(ZebraROSpecStartTrigger zebraROSpecStartTrigger) {
		this.zebraROSpecStartTrigger = zebraROSpecStartTrigger;
	} // setter

	/**
	 * setter of parameter ZebraROSpecStopTrigger  0..1  
	 */
	public void setZebraROSpecStopTrigger(ZebraROSpecStopTrigger zebraROSpecStopTrigger) {
		this.zebraROSpecStopTrigger = zebraROSpecStopTrigger;
	} // setter

} // class
