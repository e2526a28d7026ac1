/*
 * Represents a vendor custom LLRP parameter that carries one zone ID and an ordered list of
 * antenna IDs, and converts it to and from an LLRPBitList. decodeBinarySpecific reads vendor
 * identifier, subtype, zone ID, then the counted antenna array. encodeBinarySpecific appends the
 * same fields in the same order, so the two methods must change together. Instances are either
 * built empty with vendor and subtype preset and filled through the setters, or decoded from bits
 * or from another Custom. MotoZoneAntennaSequenceList decodes a run of these from its own payload.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

/**
 * Class MotoZoneAntennaSequence.
 *
 */
public class MotoZoneAntennaSequence extends Custom {

	private static final Logger LOGGER = Logger.getLogger(MotoZoneAntennaSequence.class);

	/**
	 * Matches the subtype written by the no-argument constructor; keep the two values equal.
	 */
	public static final int PARAMETER_SUBTYPE = 701;

	protected UnsignedShort zoneID ; // 16 bits
	protected UnsignedShortArray antennaIDs ;

	/**
	 * Presets vendor identifier and subtype, so an instance built for sending only needs zoneID
	 * and antennaIDs set before it is encoded.
	 */
	public MotoZoneAntennaSequence() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(701);
	}
	/**
	 * Turns a generic Custom into this type by encoding it back to bits and decoding those. Every
	 * field, vendor and subtype included, therefore comes from the Custom's bits.
	 */
	public MotoZoneAntennaSequence(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoZoneAntennaSequence(LLRPBitList list) {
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
		// Running offset into the list. Each read advances it by that field's width, so the next
		// read starts right after the previous field.
		int bytesReadSoFar = 0;

		// Set vendor ID
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// Set subtype
		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// process ZoneID
		zoneID = new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedShort.length();
		// process ZoneID
		
		// process NumAntennaIDs
		short NumAntennaIDs = new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar))).toShort();

		// process AntennaIDs; the array is decoded together with its count field
		int byteLengthOfArray = NumAntennaIDs * UnsignedShortArray.length();
		// The slice covers the count field plus NumAntennaIDs element widths, so
		// UnsignedShortArray reads its own count. For example, with 3 IDs it spans one count field
		// and three element widths. The offset is not advanced past the array because nothing
		// follows it.
		int endIndexOfArray = byteLengthOfArray + UnsignedShort.length();
		antennaIDs = new UnsignedShortArray(list.subList(Integer.valueOf(bytesReadSoFar), Integer.valueOf(endIndexOfArray)));
		// process AntennaIDs
		
		int unreadBits = endIndexOfArray % 8;

	}

	/**
	 * Method encodeBinarySpecific
	 * @return LLRPBitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {

		// Fields are appended in the order decodeBinarySpecific reads them: vendor, subtype,
		// zoneID, antennaIDs.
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

		// process ZoneID
		if (zoneID == null) {
			LOGGER.warn(" zoneID not set");
		}

		// The warning does not stop encoding. zoneID is dereferenced right after it, so it must be
		// set before encoding, and the same holds for antennaIDs below.
		resultList.append(zoneID.encodeBinary());
		// --------------------------

		// process AntennaIDs
		if (antennaIDs == null) {
			LOGGER.warn(" antennaIDs not set");
		}

		resultList.append(antennaIDs.encodeBinary());
		// --------------------------


		return resultList;
	}

	/**
	 * Returns AntennaIDs
	 * @return UnsignedShortArray
	 */
	public UnsignedShortArray getAntennaIDs() {
		return antennaIDs;
	}

	@Override
	public String getName() {
		return "MotoZoneAntennaSequence";
	}
	/**
	 * Returns ZoneID
	 * @return UnsignedShort
	 */
	public UnsignedShort getZoneID() {
		return zoneID;
	}

	/**
	 * Sets AntennaIDs
	 * @param AntennaIDs
	 */
	public void setAntennaIDs(UnsignedShortArray AntennaIDs) {
		// Stores the reference as given. Decoding hands the array a slice that includes its count,
		// and encoding writes no separate count, so the array's own encoding carries the count.
		this.antennaIDs = AntennaIDs;
	}
	/**
	 * Sets ZoneID
	 * @param ZoneID
	 */
	public void setZoneID(UnsignedShort ZoneID) {
		this.zoneID = ZoneID;
	}
}
