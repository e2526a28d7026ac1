package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * A programmatic representation of the Custom Parameter <b>ZebraTimelapseStop</b>.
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
public class ZebraTimelapseStop extends Custom {

	/**
	 * Subtype of the timelapse stop parameter, which sits inside ZebraROSpecStopTrigger.
	 */
	public static final int PARAMETER_SUBTYPE = 806;
	private static final Logger LOGGER = Logger.getLogger(ZebraTimelapseStop.class);
	/** {@link #setPeriodicDuration(UnsignedInteger) PeriodicDuration}, der Typ in LLRP ist UnsignedInteger  1..1  */
	protected UnsignedInteger periodicDuration;
	/** {@link #setTotalDuration(UnsignedInteger) TotalDuration}, der Typ in LLRP ist UnsignedInteger  1..1  */
	protected UnsignedInteger totalDuration;

	/**
	 * Creates an 'empty' parameter object with only the vendor identifier and subtype set.
	 */
	public ZebraTimelapseStop() {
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
	public ZebraTimelapseStop(Custom genericParam) {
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
	public ZebraTimelapseStop(LLRPBitList binary) {
		super();
		this.decodeBinary(binary);
	} // ZebraTimelapseStop


	/**
	 * @return always 0
	 */
	public static Integer length() {
		// A result of 0 means no fixed length, even though this layout is always four 32-bit
		// fields.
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

		// The fixed layout is vendor, subtype, total duration and periodic duration, at 32 bits
		// each, which gives 128 bits in all.
		int offset = 0;
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, 0));
		offset = offset + UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();

		// Total duration is read before periodic duration, the reverse of the declaration order,
		// and the encoder must keep the same order.
		totalDuration = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
		offset = offset + UnsignedInteger.length();

		periodicDuration = new UnsignedInteger(ChannelHelper.readUnsignedInt(binary, offset));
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

		if (totalDuration == null) {
			LOGGER.warn(" totalDuration not set");
		}
		// A null duration is only logged, and encodeBinary is still called on it.
		result.append(this.totalDuration.encodeBinary());

		if (periodicDuration == null) {
			LOGGER.warn(" periodicDuration not set");
		}
		result.append(this.periodicDuration.encodeBinary());

		return result;
	} // encodeBinarySpecific

	@Override
	public String getName() {
		return "ZebraTimelapseStop";
	} // getName

	/**
	 * getter of member variable PeriodicDuration [der Typ in LLRP ist UnsignedInteger]
	 */
	public UnsignedInteger getPeriodicDuration() {
		return this.periodicDuration;
	} // getter

	/**
	 * getter of member variable TotalDuration [der Typ in LLRP ist UnsignedInteger]
	 */
	public UnsignedInteger getTotalDuration() {
		return this.totalDuration;
	} // getter


	/**
	 * setter of member variable PeriodicDuration{@link #getPeriodicDuration()}
	 */
	public void setPeriodicDuration(UnsignedInteger periodicDuration) {
		this.periodicDuration = periodicDuration;
	} // setter

	/**
	 * setter of member variable TotalDuration{@link #getTotalDuration()}
	 */
	public void setTotalDuration(UnsignedInteger totalDuration) {
		this.totalDuration = totalDuration;
	} // setter

} // class
