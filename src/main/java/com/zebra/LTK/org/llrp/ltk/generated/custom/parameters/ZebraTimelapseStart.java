package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * A programmatic representation of the Custom Parameter <b>ZebraTimelapseStart</b>.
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
public class ZebraTimelapseStart extends Custom {

	/**
	 * Subtype of the timelapse start parameter, which sits inside ZebraROSpecStartTrigger.
	 */
	public static final int PARAMETER_SUBTYPE = 803;
	private static final Logger LOGGER = Logger.getLogger(ZebraTimelapseStart.class);
	/** {@link #setPeriod(UnsignedInteger) Period}, der Typ in LLRP ist UnsignedInteger  1..1  */
	protected UnsignedInteger period;
	/** {@link #setTimeOfDay(UTF8String_UTF_8) TimeOfDay}, der Typ in LLRP ist UTF8String_UTF_8  1..1  */
	protected UTF8String_UTF_8 timeOfDay;

	/**
	 * Creates an 'empty' parameter object with only the vendor identifier and subtype set.
	 */
	public ZebraTimelapseStart() {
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
	public ZebraTimelapseStart(Custom genericParam) {
		super();
		// The generic parameter is round-tripped through its binary form and then decoded field by
		// field.
		this.decodeBinary(genericParam.encodeBinary());
	}

	/**
	 * Constructor for a given LLRPBitList. The LLRPBitList typically is taken from a message this
	 * Custom is part of.
	 *
	 * @param binary
	 */
	public ZebraTimelapseStart(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	} // ZebraTimelapseStart


	/**
	 * @return always 0
	 */
	public static Integer length() {
		// A result of 0 means no fixed length, because the string field makes the size variable.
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

		int offset = 0;
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, 0));
		// The vendor identifier and subtype take 32 bits each, so string data begins 64 bits in.
		offset = offset + UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();
		int n = 0;

		// the string is prefixed by its character count
		n = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, offset)).toShort();
		// The character count times the bits per character gives the string body width, for
		// example 5 characters times 8 bits gives 40 bits.
		n = n * UTF8String_UTF_8.length();

		// The slice width adds the 16-bit count prefix, so n becomes 56 for the 5-character
		// example and covers both prefix and body.
		timeOfDay = new UTF8String_UTF_8(binary.subList(offset, n += UnsignedShort.length()));
		offset = offset + n;
		// pad to the next byte boundary
		if (n % 8 > 0) {
			// With 56 bits nothing is added; a width of 60 would add 4 bits so that the period
			// starts on a byte boundary.
			offset = offset + (8 - (n % 8));
		}

		// On the wire the period follows the string, even though it is declared first.
		period = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();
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

		if (timeOfDay == null) {
			LOGGER.warn(" timeOfDay not set");
		}
		// The encode order is time of day and then period, matching the decoder; a null field is
		// logged and then still dereferenced.
		result.append(this.timeOfDay.encodeBinary());

		if (period == null) {
			LOGGER.warn(" period not set");
		}
		result.append(this.period.encodeBinary());

		return result;
	} // encodeBinarySpecific

	@Override
	public String getName() {
		return "ZebraTimelapseStart";
	} // getName

	/**
	 * getter of member variable Period [der Typ in LLRP ist UnsignedInteger]
	 */
	public UnsignedInteger getPeriod() {
		return this.period;
	} // getter

	/**
	 * getter of member variable TimeOfDay [der Typ in LLRP ist UTF8String_UTF_8]
	 */
	public UTF8String_UTF_8 getTimeOfDay() {
		return this.timeOfDay;
	} // getter


	/**
	 * setter of member variable Period{@link #getPeriod()}
	 */
	public void setPeriod(UnsignedInteger period) {
		this.period = period;
	} // setter

	/**
	 * setter of member variable TimeOfDay{@link #getTimeOfDay()}
	 */
	public void setTimeOfDay(UTF8String_UTF_8 timeOfDay) {
		this.timeOfDay = timeOfDay;
	} // setter

} // class
