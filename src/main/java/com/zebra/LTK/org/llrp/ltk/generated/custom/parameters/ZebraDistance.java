/*
 * Carries one 32-bit unsigned value in a vendor custom LLRP parameter and converts it to and from
 * an LLRPBitList. Decoding reads vendor identifier, subtype and the value in that fixed order, and
 * encoding writes them in the same order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * Class ZebraDistance.
 *
 */
public class ZebraDistance extends Custom {

	private static final Logger LOGGER = Logger.getLogger(ZebraDistance.class);

	/**
	 * Equals the subtype set by the no-argument constructor.
	 */
	public static final int PARAMETER_SUBTYPE = 804;

	protected UnsignedInteger value ; // 32 bits

	/**
	 * Presets vendor identifier and subtype, so only setValue is needed before encoding.
	 */
	public ZebraDistance() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(804);
	}
	/**
	 * Builds this type from a generic Custom by encoding it and decoding the resulting bits.
	 */
	public ZebraDistance(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public ZebraDistance(LLRPBitList list) {
		decodeBinary(list);
	}

	public static Integer length(){
		int length = 0;
		return length;
	}
	/**
	 * Method decodeBinarySpecific
	 * @param list
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList list) {
		int bytesReadSoFar = 0;

		// Set vendor ID
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// Set subtype
		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// process Value
		value = new UnsignedInteger( ChannelHelper.readUnsignedInteger(list,
				Integer.valueOf(bytesReadSoFar)));
		// The value is the only payload field, so this advance leaves the offset at the end of the
		// parameter.
		bytesReadSoFar += UnsignedInteger.length();
		// process Value

	}

	/**
	 * Method encodeBinarySpecific
	 * @return LLRPBitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {

		LLRPBitList resultList = new LLRPBitList();

		 // Encode Vendor ID
		 if(vendorIdentifier==null) {
		 	LOGGER.warn(" vendorIdentifier not set");
		 }
		 resultList.append(vendorIdentifier.encodeBinary());

		 // Encode Subtype
		 if(parameterSubtype==null) {
		 	LOGGER.warn(" parameterSubtype not set");
		 }
		 resultList.append(parameterSubtype.encodeBinary());

		// process Value
		if (value == null) {
			LOGGER.warn(" value not set");
		}

		// value must be set before encoding, because it is dereferenced right after the warning.
		resultList.append(value.encodeBinary());
		// --------------------------


		return resultList;
	}

	@Override
	public String getName() {
		return "ZebraDistance";
	}
	/**
	 * Returns Value
	 * @return UnsignedInteger
	 */
	public UnsignedInteger getValue() {
		// Returns the stored object itself, not a copy made here.
		return value;
	}

	/**
	 * Sets Value
	 * @param Value
	 */
	public void setValue(UnsignedInteger Value) {
		this.value = Value;
	}
}
