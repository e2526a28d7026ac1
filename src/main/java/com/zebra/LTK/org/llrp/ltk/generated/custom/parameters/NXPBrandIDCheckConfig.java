/*
 * Carries a single 16-bit brand ID inside a vendor custom LLRP parameter and converts it to and
 * from an LLRPBitList. Decoding reads vendor identifier, subtype and brand ID in that order, and
 * encoding appends them in the same order. To send one, build it with the no-argument constructor,
 * set the brand ID, then encode.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Class NXPBrandIDCheckConfig.
 *
 */
public class NXPBrandIDCheckConfig extends Custom {

	private static final Logger LOGGER = Logger.getLogger(NXPBrandIDCheckConfig.class);

	/**
	 * Equals the subtype set by the no-argument constructor.
	 */
	public static final int PARAMETER_SUBTYPE = 711;

	protected UnsignedShort brandID ; // 16 bits

	/**
	 * Presets vendor identifier and subtype; brandID stays null until setBrandID is called.
	 */
	public NXPBrandIDCheckConfig() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(711);
	}
	/**
	 * Rebuilds this type from a generic Custom by encoding it and decoding the resulting bits.
	 */
	public NXPBrandIDCheckConfig(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public NXPBrandIDCheckConfig(LLRPBitList list) {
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

		// process BrandID
		brandID = new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar)));
		// Brand ID is the only payload field, so this advance leaves the offset at the end of the
		// payload.
		bytesReadSoFar += UnsignedShort.length();
		// process BrandID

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

		// process BrandID
		if (brandID == null) {
			LOGGER.warn(" brandID not set");
		}

		// brandID must be set before encoding, because it is dereferenced right after the warning.
		resultList.append(brandID.encodeBinary());
		// --------------------------


		return resultList;
	}

	/**
	 * Returns BrandID
	 * @return UnsignedShort
	 */
	public UnsignedShort getBrandID() {
		return brandID;
	}

	@Override
	public String getName() {
		return "NXPBrandIDCheckConfig";
	}
	/**
	 * Sets BrandID
	 * @param BrandID
	 */
	public void setBrandID(UnsignedShort BrandID) {
		// Stores the value as given; it is written after vendor and subtype on the next encode.
		this.brandID = BrandID;
	}
}
