/*
 * Represents a vendor custom parameter, vendor 161 and subtype 5000, describing one antenna: a
 * 16-bit antenna ID followed by any number of ChannelVSWRTableEntry sub-parameters. Decoding reads
 * the three fixed fields and then walks the remaining bits one TLV header at a time. Each span is
 * handed to ChannelVSWRTableEntry. Encoding writes the fixed fields and then each list entry in
 * list order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class AntennaVSWRTableEntry extends Custom {
	public static final int PARAMETER_SUBTYPE = 5000; 
	
	/** The logger available to this class. */
	private static final Logger LOGGER = Logger
			.getLogger(AntennaVSWRTableEntry.class);

	protected UnsignedShort antennaID;

	/**
	 * Starts empty so that entries can be added without a setter call; add re-creates the list if
	 * the setter stored null.
	 */
	private java.util.List<ChannelVSWRTableEntry> channelVSWRTableEntryList = new java.util.LinkedList<ChannelVSWRTableEntry>();

    public AntennaVSWRTableEntry(){
    	vendorIdentifier = new UnsignedInteger(161);
    	parameterSubtype = new UnsignedInteger(5000);
    }
	
	/**
	 * Constructor
	 */
    public AntennaVSWRTableEntry(Custom container){
		// Re-parses the container's encoded bits, turning a generic Custom into this typed form.
		decodeBinary(container.encodeBinary());	
	}
    
	public AntennaVSWRTableEntry(LLRPBitList list) {
		decodeBinary(list);
	}

	/**
	 * Returns 0 because the size depends on how many channel entries follow.
	 */
	public static Integer length(){
		return 0;
	}
	
	public void addToChannelVSWRTableEntryList(ChannelVSWRTableEntry
			channelVSWRTableEntry) {
		if (this.channelVSWRTableEntryList == null) {
			this.channelVSWRTableEntryList = new java.util.LinkedList<ChannelVSWRTableEntry>();
		}

		this.channelVSWRTableEntryList.add(channelVSWRTableEntry);
	}

	@Override
	public void decodeBinarySpecific(LLRPBitList binary) {
		int i = 0;

		// The vendor identifier, subtype and antenna ID sit at bits 0, 32 and 64, so the channel
		// entries start at bit 80.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();
		antennaID = new UnsignedShort(ChannelHelper.readShortBits(binary, i));
		i += UnsignedShort.length();

		int length = 0;
		
		// Decoding replaces the list, which drops any entries added before the call.
		channelVSWRTableEntryList = new java.util.LinkedList<ChannelVSWRTableEntry>();
		while (i < binary.length()) {
			// The TLV type sits 6 bits in, and the 16-bit byte length sits 16 bits in. A length of
			// 30 bytes advances i by 240 bits.
			SignedShort type = new SignedShort(
					binary.subList(i + 6, 10));

			length = new UnsignedShort(
					binary.subList(i + 10 + 6, 16)).toShort() * 8;

			// A zero length would never advance i. The loop stops instead, and any remaining bits
			// are left undecoded.
			if (length <= 0) {
				LOGGER.warn("invalid parameter length " + length + " for type " + type);
				break;
			}

			// The type read above is not checked; every span is decoded as a
			// ChannelVSWRTableEntry.
			channelVSWRTableEntryList.add(new ChannelVSWRTableEntry(binary
					.subList(i, length)));

			i += length;
		}
	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList binary = new LLRPBitList();

		if (vendorIdentifier == null) LOGGER.warn(" "+"vendorIdentifier"+" not set");
		binary.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) LOGGER.warn(" "+"parameterSubtype"+" not set");
		binary.append(parameterSubtype.encodeBinary());
		
		if (antennaID == null) LOGGER.warn(" "+"antennaID"+" not set");
		binary.append(antennaID.encodeBinary());
		
		if (channelVSWRTableEntryList == null) {
			LOGGER.info(" "+"channelVSWRTableEntryList"+" not set");
		}
		for (ChannelVSWRTableEntry channelVSWRTableEntry : channelVSWRTableEntryList) {
			binary.append(channelVSWRTableEntry.encodeBinary());
		}
		return binary;
	}

	public UnsignedShort getAntennaID() {
		return this.antennaID;
	}

	public java.util.List<ChannelVSWRTableEntry> getChannelVSWRTableEntryList() {
		return this.channelVSWRTableEntryList;
	}

    @Override
    public String getName(){
        return "AntennaVSWRTableEntry";
    }

	public void setAntennaID(UnsignedShort antennaID) {
		this.antennaID = antennaID;
	}

	public void setChannelVSWRTableEntryList(java.util.List<ChannelVSWRTableEntry>
			channelVSWRTableEntryList) {
		this.channelVSWRTableEntryList = channelVSWRTableEntryList;
	}
}
