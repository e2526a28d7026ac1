/*
 * Models a Custom parameter with vendor identifier 161 and subtype 703 that holds up to four
 * nested Custom sub-parameters: stop condition, physical port config, query config and extended
 * on-time. Decoding reads the vendor identifier and subtype, then walks the remaining bits once,
 * testing the header at the current offset against each expected subtype in that fixed order. A
 * match decodes that slice and advances the offset. Encoding writes the header and then each
 * non-null sub-parameter in the same order, so a decode of that output finds every one.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * The Class MotoAntennaConfig.
 */

public class MotoAntennaConfig extends Custom {

	/**
	 * Matches the literal subtype set by the no-argument constructor, so the two must change
	 * together.
	 */
	public static final int PARAMETER_SUBTYPE = 703;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaConfig.class);

 	/**
 	 * Each of these is optional: null means absent, and encodeBinarySpecific leaves null ones out
 	 * of the output.
 	 */
 	private MotoAntennaStopCondition motoAntennaStopCondition;
 	private MotoAntennaPhysicalPortConfig motoAntennaPhysicalPortConfig;
 	private MotoAntennaQueryConfig motoAntennaQueryConfig;
 	private MotoAntennaExtendedOnTime motoAntennaExtendedOnTime;

	/**
	 * Creates an instance with the vendor identifier and parameter subtype set.
	 */
	public MotoAntennaConfig() {
		super();

		// Only this constructor sets the header values; the decoding constructors read them from
		// the bits instead.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(703);
	}

	/**
	 * Constructor that decodes the binary representation of the given
	 * Custom parameter.
	 * 
	 * @param parameter
	 *            the parameter to decode
	 */
	public MotoAntennaConfig (Custom parameter) {
		// Fills this object's fields by decoding the given parameter's encoded bits.
		this.decodeBinary(parameter.encodeBinary());
	}

	
	/**
	 * Constructor that takes a LLRPBitList containing the binary representation
	 * of the Parameter to be decoded.
	 * 
	 * @param binaryRepresentation
	 *            the bits to decode
	 */
	public MotoAntennaConfig(LLRPBitList binaryRepresentation) {
		this.decodeBinary(binaryRepresentation);
	}
	
	/**
	 * @return the fixed length, always 0.
	 */
	public static Integer length() {
		// Zero means no fixed length. The decoder uses it as the bit length only when a
		// sub-parameter header has its first bit set.
		return 0;
	}

	

	/**
	 * Decode {@link LLRPBitList} into individual fields.
	 * 
	 * @param bits the {@link LLRPBitList} to decode
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList bits) {
		LLRPNumberType t;
		// offset is a bit position within bits, and parameterLength is a count of bits.
		int offset = 0;
		int parameterLength;

		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		// The offset grows by the width of each field read, so the sub-parameter search starts
		// right after the subtype.
		offset = offset + vendorIdentifier.length();
		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		offset = offset + parameterSubtype.length();


		/* search for all possible parameters */
		/* a set first bit marks a TV parameter with a 7 bit type, otherwise a
		 * TLV parameter with a 10 bit type followed by its length in bytes */
		parameterLength = 0;
	// When the bits end after the subtype, this block and all later ones are skipped and every
	// sub-parameter stays null.
	if (offset < bits.length())
	    {
	    if (bits.get (offset))
		t = new SignedShort (ChannelHelper.readSubList (offset, 1, bits, Integer
			.valueOf (7)));
	    else
		{
		// The type is the 10 bits after six leading bits, and the byte length follows in the next
		// 16 bits.
		t = new SignedShort (bits.subList (Integer.valueOf (offset + 6),
			Integer.valueOf (10)));
		// The byte count is converted to bits; for example, a length field of 14 gives 14*8 = 112
		// bits to slice.
		parameterLength = new UnsignedShort (ChannelHelper.readUnsignedShort (bits,
			Integer.valueOf (offset + 6 + 10))).toShort ()*8;
		}
	    // A sub-parameter is taken when it is a Custom parameter with this field's subtype; an
	    // absent one leaves its field null.
	    if (t.equals (Custom.TYPENUM) && subtypeAt (bits, offset) == MotoAntennaStopCondition.PARAMETER_SUBTYPE)
		{
		// In the first-bit-set form, the length comes from the class's fixed length rather than
		// from the bits.
		if (bits.get (offset))
		    parameterLength = MotoAntennaStopCondition.length();
		// The slice starts at the sub-parameter's own header, so the nested decoder reads that
		// header too.
		this.motoAntennaStopCondition = new MotoAntennaStopCondition (bits
			.subList (Integer.valueOf (offset), Integer.valueOf (parameterLength)));
		// Moving past this sub-parameter lets the next block read the following header.
		offset = offset + parameterLength;
		}
	    else
		LOGGER.info ("parameter " + this.motoAntennaStopCondition + " not set");
	    }

	// If the stop condition did not match, the offset still points at the same header, so it is
	// re-tested here against the next subtype. Sub-parameters are found only when they appear in
	// this fixed order.
	if (offset < bits.length())
	    {
	    if (bits.get (offset))
		t = new SignedShort (ChannelHelper.readSubList (offset, 1, bits, Integer
			.valueOf (7)));
	    else
		{
		t = new SignedShort (bits.subList (Integer.valueOf (offset + 6),
			Integer.valueOf (10)));
		parameterLength = new UnsignedShort (ChannelHelper.readUnsignedShort (bits,
			Integer.valueOf (offset + 6 + 10))).toShort ()*8;
		}
	    // For example, a first sub-parameter with subtype 705 fails the first block's test and is
	    // taken here.
	    if (t.equals (Custom.TYPENUM) && subtypeAt (bits, offset) == MotoAntennaPhysicalPortConfig.PARAMETER_SUBTYPE)
		{
		if (bits.get (offset))
		    parameterLength = MotoAntennaPhysicalPortConfig.length();
		this.motoAntennaPhysicalPortConfig = new MotoAntennaPhysicalPortConfig (bits
			.subList (Integer.valueOf (offset), Integer.valueOf (parameterLength)));
		offset = offset + parameterLength;
		}
	    else
		LOGGER.info ("parameter " + this.motoAntennaPhysicalPortConfig + " not set");
	    }

	// The third check is for subtype 710; any earlier block that matched has already moved the
	// offset past its slice.
	if (offset < bits.length())
	    {
	    if (bits.get (offset))
		t = new SignedShort (ChannelHelper.readSubList (offset, 1, bits, Integer
			.valueOf (7)));
	    else
		{
		t = new SignedShort (bits.subList (Integer.valueOf (offset + 6),
			Integer.valueOf (10)));
		parameterLength = new UnsignedShort (ChannelHelper.readUnsignedShort (bits,
			Integer.valueOf (offset + 6 + 10))).toShort ()*8;
		}
	    if (t.equals (Custom.TYPENUM) && subtypeAt (bits, offset) == MotoAntennaQueryConfig.PARAMETER_SUBTYPE)
		{
		if (bits.get (offset))
		    parameterLength = MotoAntennaQueryConfig.length();
		this.motoAntennaQueryConfig = new MotoAntennaQueryConfig (bits
			.subList (Integer.valueOf (offset), Integer.valueOf (parameterLength)));
		offset = offset + parameterLength;
		}
	    else
		LOGGER.info ("parameter " + this.motoAntennaQueryConfig + " not set");
	    }

	// The last check, for the extended on-time subtype, uses the same header logic as the three
	// blocks above.
	if (offset < bits.length())
	    {
	    if (bits.get (offset))
		t = new SignedShort (ChannelHelper.readSubList (offset, 1, bits, Integer
			.valueOf (7)));
	    else
		{
		t = new SignedShort (bits.subList (Integer.valueOf (offset + 6),
			Integer.valueOf (10)));
		parameterLength = new UnsignedShort (ChannelHelper.readUnsignedShort (bits,
			Integer.valueOf (offset + 6 + 10))).toShort ()*8;
		}
	    if (t.equals (Custom.TYPENUM) && subtypeAt (bits, offset) == MotoAntennaExtendedOnTime.PARAMETER_SUBTYPE)
		{
		if (bits.get (offset))
		    parameterLength = MotoAntennaExtendedOnTime.length();
		// The offset is not advanced here because nothing more is read; any bits after this slice
		// are left undecoded.
		this.motoAntennaExtendedOnTime = new MotoAntennaExtendedOnTime (bits
			.subList (Integer.valueOf (offset), Integer.valueOf (parameterLength)));
		}
	    else
		LOGGER.info ("parameter " + this.motoAntennaExtendedOnTime + " not set");
	    }
	}

	/**
	 * @return the subtype of the Custom parameter at offset, after its 32-bit header and vendor
	 *         identifier
	 */
	private static int subtypeAt(LLRPBitList bits, int offset) {
		// For example, for a sub-parameter that starts at bit 64 of bits, the subtype is read
		// starting at bit 128.
		return new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits, Integer.valueOf(offset + 64))).intValue();
	}

	/**
	 * Encode the individual fields to LLRPBitList.
	 * 
	 * @return the {@link LLRPBitList}
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		// Bits are appended in the order decodeBinarySpecific reads them: vendor identifier,
		// subtype, then the sub-parameters in the decoder's search order.
		LLRPBitList result = new LLRPBitList();
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());

	// A sub-parameter is appended only when it is non-null, using its own encodeBinary output.
	if (this.motoAntennaStopCondition != null) {
		LOGGER.info(" motoAntennaStopCondition not set");
		result.append(this.motoAntennaStopCondition.encodeBinary());
	    }

	if (this.motoAntennaPhysicalPortConfig != null) {
		LOGGER.info(" motoAntennaPhysicalPortConfig not set");
		result.append(this.motoAntennaPhysicalPortConfig.encodeBinary());
	    }

	if (this.motoAntennaQueryConfig != null) {
		LOGGER.info(" motoAntennaQueryConfig not set");
		result.append(this.motoAntennaQueryConfig.encodeBinary());
	    }

	if (this.motoAntennaExtendedOnTime != null) {
		LOGGER.info(" motoAntennaExtendedOnTime not set");
		result.append(this.motoAntennaExtendedOnTime.encodeBinary());
	    }
		return result;
	}

	/**
	 * Returns null when this sub-parameter was absent from the decoded bits or was never set.
	 */
	public MotoAntennaExtendedOnTime getMotoAntennaExtendedOnTime() {
		return motoAntennaExtendedOnTime;
	}

	public MotoAntennaPhysicalPortConfig getMotoAntennaPhysicalPortConfig() {
		return motoAntennaPhysicalPortConfig;
	}

	public MotoAntennaQueryConfig getMotoAntennaQueryConfig() {
		return motoAntennaQueryConfig;
	}

	public MotoAntennaStopCondition getMotoAntennaStopCondition() {
		return motoAntennaStopCondition;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "MotoAntennaConfig";
	}

	/**
	 * Passing null drops this sub-parameter from the next encoding.
	 */
	public void setMotoAntennaExtendedOnTime(
			MotoAntennaExtendedOnTime motoAntennaExtendedOnTime) {
		this.motoAntennaExtendedOnTime = motoAntennaExtendedOnTime;
	}

	public void setMotoAntennaPhysicalPortConfig(
			MotoAntennaPhysicalPortConfig motoAntennaPhysicalPortConfig) {
		this.motoAntennaPhysicalPortConfig = motoAntennaPhysicalPortConfig;
	}

	public void setMotoAntennaQueryConfig(
			MotoAntennaQueryConfig motoAntennaQueryConfig) {
		this.motoAntennaQueryConfig = motoAntennaQueryConfig;
	}

	public void setMotoAntennaStopCondition(
			MotoAntennaStopCondition motoAntennaStopCondition) {
		this.motoAntennaStopCondition = motoAntennaStopCondition;
	}

}
