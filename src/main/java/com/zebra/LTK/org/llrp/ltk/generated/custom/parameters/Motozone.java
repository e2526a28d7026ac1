package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

/**
 * Class Motozone.
 *
 */
public class Motozone extends Custom {

	private static final Logger LOGGER = Logger.getLogger(Motozone.class);

	/**
	 * Subtype value for this zone parameter; the no-argument constructor writes the same value.
	 */
	public static final int PARAMETER_SUBTYPE = 700;

	protected UnsignedShort zoneID ; // 16 bits
	protected UTF8String_UTF_8 zoneName ;
	protected UnsignedShortArray antennaIDs ;

	public Motozone() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(700);
	}
	public Motozone(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public Motozone(LLRPBitList list) {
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
		// Counts bits rather than bytes, since every length added to it is a bit length.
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

		// process ZoneNameLen
		short ZoneNameLen = new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar))).toShort();

		// process ZoneName; the string is decoded together with its length field
		int byteLengthOfArray = ZoneNameLen * UTF8String_UTF_8.length();
		// The slice includes the 16-bit length prefix so the string type can read its own length.
		// For example, five characters of 8 bits give 40 plus 16, so 56 bits.
		int endIndexOfArray = byteLengthOfArray + UnsignedShort.length();
		zoneName = new UTF8String_UTF_8(list.subList(Integer.valueOf(bytesReadSoFar), Integer.valueOf(endIndexOfArray)));
		// Advances past both the length prefix and the string.
		bytesReadSoFar += endIndexOfArray;
		// process ZoneName

		// skip padding up to the next byte boundary
		int unreadBits = endIndexOfArray % 8;
		// Moves the offset up to the next multiple of eight so that the antenna count is read from
		// a byte boundary.
		if(unreadBits > 0){
			int bitsToRead = 8 - unreadBits;
			bytesReadSoFar+=bitsToRead;
		}
		// process NumAntennaIDs
		short NumAntennaIDs = new UnsignedShort(ChannelHelper.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar))).toShort();

		// process AntennaIDs; the array is decoded together with its count field
		byteLengthOfArray = NumAntennaIDs * UnsignedShortArray.length();
		// Same layout as the name: the count is followed by the elements, and both are passed in
		// one slice.
		endIndexOfArray = byteLengthOfArray + UnsignedShort.length();
		// The offset is not advanced after this slice, so any field added later would have to move
		// it forward first.
		antennaIDs = new UnsignedShortArray(list.subList(Integer.valueOf(bytesReadSoFar), Integer.valueOf(endIndexOfArray)));
		// process AntennaIDs

		 unreadBits = endIndexOfArray % 8;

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

		// process ZoneID
		if (zoneID == null) {
			LOGGER.warn(" zoneID not set");
		}

		resultList.append(zoneID.encodeBinary());
		// --------------------------

		// process ZoneName
		if (zoneName == null) {
			LOGGER.warn(" zoneName not set");
		}

		// The name is appended directly after the zone ID with no padding written, while the
		// decoder skips bits to a byte boundary after it.
		resultList.append(zoneName.encodeBinary());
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
		return "Motozone";
	}
	/**
	 * Returns ZoneID
	 * @return UnsignedShort
	 */
	public UnsignedShort getZoneID() {
		return zoneID;
	}

	/**
	 * Returns ZoneName
	 * @return UTF8String_UTF_8
	 */
	public UTF8String_UTF_8 getZoneName() {
		return zoneName;
	}

	/**
	 * Sets AntennaIDs
	 * @param AntennaIDs
	 */
	public void setAntennaIDs(UnsignedShortArray AntennaIDs) {
		this.antennaIDs = AntennaIDs;
	}
	/**
	 * Sets ZoneID
	 * @param ZoneID
	 */
	public void setZoneID(UnsignedShort ZoneID) {
		this.zoneID = ZoneID;
	}
	/**
	 * Sets ZoneName
	 * @param ZoneName
	 */
	public void setZoneName(UTF8String_UTF_8 ZoneName) {
		this.zoneName = ZoneName;
	}
}
