/*
 * Wraps a sequence of MotoZoneAntennaSequence parameters in one vendor custom parameter and
 * converts it to and from an LLRPBitList. Decoding reads vendor identifier and subtype, then walks
 * the remaining bits. It uses each child's header length field to cut that child's slice and
 * decodes the slice as a MotoZoneAntennaSequence. Encoding writes vendor and subtype, then appends
 * each child's own encoding in list order. The list starts empty, can be grown with
 * addToMotoZoneAntennaSequenceList or replaced whole through the setter, and the getter returns
 * the live list.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

/**
 * Class MotoZoneAntennaSequenceList.
 *
 */
public class MotoZoneAntennaSequenceList extends Custom {

	private static final Logger LOGGER = Logger.getLogger(MotoZoneAntennaSequenceList.class);

	public static final int PARAMETER_SUBTYPE = 702;

	/**
	 * Starts as an empty list so adds work right after construction; decoding replaces it with a
	 * fresh list.
	 */
	private List<MotoZoneAntennaSequence> motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence>();
	public MotoZoneAntennaSequenceList() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(702);
	}
	public MotoZoneAntennaSequenceList(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MotoZoneAntennaSequenceList(LLRPBitList list) {
		decodeBinary(list);
	}

	public static Integer length(){
		int length = 0;
		return length;
	}
	/**
	 * Recreates the list if a setter call left it null, then appends. Duplicates and null entries
	 * are kept as given.
	 */
	public void addToMotoZoneAntennaSequenceList(MotoZoneAntennaSequence Custom) {
		if (motoZoneAntennaSequenceList == null) {
			motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence>();
		}
		motoZoneAntennaSequenceList.add(Custom);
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

		// process MotoZoneAntennaSequence
		this.motoZoneAntennaSequenceList = new LinkedList<MotoZoneAntennaSequence> ();
		// Runs until the offset reaches the end of the list. Each pass consumes exactly one child,
		// whose extent comes from its own header.
		for(;bytesReadSoFar<list.length();){
			// parameter type field: 10 bits after the 6 reserved bits
			new SignedShort(list.subList(Integer.valueOf(bytesReadSoFar + 6), Integer.valueOf(10)));
			// parameter length field holds the size in bytes; convert it to bits
			int bytesToRead = new UnsignedShort(list.subList(Integer.valueOf(bytesReadSoFar + 16),
					Integer.valueOf(16))).toShort() * 8;
			// Rejects a length of zero or less, which would leave the offset stuck and loop
			// forever, and a length running past the remaining bits. For example, a length field
			// of 12 gives 96 bits, which is accepted only if at least 96 bits remain.
			if (bytesToRead <= 0 || bytesToRead > list.length() - bytesReadSoFar) {
				throw new IllegalArgumentException("invalid MotoZoneAntennaSequence parameter length");
			}
			// The slice starts at the child's header, so the child decodes its own type and length
			// fields as well as its data.
			LLRPBitList subList = list.subList(Integer.valueOf(bytesReadSoFar),
					Integer.valueOf(bytesToRead));
			MotoZoneAntennaSequence motoparam = new MotoZoneAntennaSequence(subList);
			this.motoZoneAntennaSequenceList.add(motoparam);
			bytesReadSoFar+=bytesToRead;
		}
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

		// process MotoZoneAntennaSequence
		if (motoZoneAntennaSequenceList == null) {
			LOGGER.info(" motoZoneAntennaSequenceList not set");
		}

		// Children are written back to back with no count, matching the decoder, which finds each
		// child by its length field. An empty list yields only vendor and subtype, and the list
		// must be non-null here.
		for(MotoZoneAntennaSequence motoparam:motoZoneAntennaSequenceList){
			resultList.append(motoparam.encodeBinary());
		}
		// --------------------------


		return resultList;
	}

	/**
	 * Returns MotoZoneAntennaSequenceList
	 * @return List<MotoZoneAntennaSequence>
	 */
	public List<MotoZoneAntennaSequence> getMotoZoneAntennaSequenceList() {
		// Returns the live list, so changes made by the caller show up in the next encode.
		return motoZoneAntennaSequenceList;
	}

	@Override
	public String getName() {
		return "MotoZoneAntennaSequenceList";
	}
	/**
	 * Sets MotoZoneAntennaSequenceList
	 * @param MotoZoneAntennaSequenceList
	 */
	public void setMotoZoneAntennaSequenceList(List<MotoZoneAntennaSequence> MotoZoneAntennaSequenceList) {
		this.motoZoneAntennaSequenceList = MotoZoneAntennaSequenceList;
	}
}
