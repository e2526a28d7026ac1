/*
 * Represents a vendor custom parameter, vendor 161 and subtype 5001, holding one channel's
 * measurements: channel frequency, forward power, reverse power, VSWR and an optional
 * UTCTimestamp. AntennaVSWRTableEntry builds one instance per sub-parameter span it finds.
 * Decoding reads the fixed fields at fixed offsets and then looks for one trailing timestamp
 * parameter. Encoding writes the fixed fields in the same order and appends the timestamp only
 * when it is set.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.UTCTimestamp;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class ChannelVSWRTableEntry extends Custom {
	public static final int PARAMETER_SUBTYPE = 5001; 
	
	/** The logger available to this class. */
	private static final Logger LOGGER = Logger
			.getLogger(ChannelVSWRTableEntry.class);

	protected UnsignedInteger channelFrequency;

	protected UnsignedShort forwardPower;

	/**
	 * Unlike forward power, this value is signed and is read through subList rather than
	 * ChannelHelper.
	 */
	protected SignedShort reversePower;

	/**
	 * Optional; stays null when no trailing parameter is present or when that parameter is not a
	 * UTCTimestamp.
	 */
	private UTCTimestamp uTCTimestamp;

	protected UnsignedInteger vSWR;

    public ChannelVSWRTableEntry(){
    	vendorIdentifier = new UnsignedInteger(161);
    	parameterSubtype = new UnsignedInteger(5001);
    }
	
	/**
	 * Constructor
	 */
    public ChannelVSWRTableEntry(Custom container){
		decodeBinary(container.encodeBinary());	
	}
    
	public ChannelVSWRTableEntry(LLRPBitList list) {
		decodeBinary(list);
	}

	public static Integer length(){
		return 0;
	}
	
	

	@Override
	public void decodeBinarySpecific(LLRPBitList binary) {
		int i = 0;

		// The offsets are: vendor 0, subtype 32, frequency 64, forward power 96, reverse power 112
		// and VSWR 128. The optional parameter therefore begins at bit 160.
		vendorIdentifier = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();
		parameterSubtype = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();
		channelFrequency = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();
		forwardPower = new UnsignedShort(ChannelHelper.readShortBits(binary, i));
		i += UnsignedShort.length();
		reversePower = new SignedShort(binary.subList(i, SignedShort.length()));
		i += SignedShort.length();
		vSWR = new UnsignedInteger(ChannelHelper.readIntBits(binary, i));
		i += UnsignedInteger.length();

		// Only one trailing parameter is examined, and anything after it is ignored.
		if (i < binary.length()) {
			int length = 0;

			// If the first bit is set, the parameter is TV-encoded with a 7-bit type. Otherwise it
			// is TLV with a 10-bit type after 6 reserved bits.
			boolean TvFlag = binary.get(i);
			SignedShort parType;
			if (TvFlag) {
				parType = new SignedShort(binary.subList(i + 1, 7));
			} else {
				parType = new SignedShort(binary.subList(i + 6, 10));
				// The length is read only for TLV, in bytes, and converted to bits. For TV, the
				// fixed UTCTimestamp.length() is used below.
				length = new UnsignedShort(ChannelHelper.readShortBits(binary,
						i + 10 + 6)).toShort() * 8;
			}

			if (parType.equals(UTCTimestamp.TYPENUM)) {
				length = TvFlag ? UTCTimestamp.length() : length;
				uTCTimestamp = new UTCTimestamp(binary.subList(i, length));

			} else {
				// A trailing parameter of another type is not decoded; only an info line is
				// logged.
				LOGGER.info("parameter " + uTCTimestamp + " not set");
			}
		}


	}

	@Override
	public LLRPBitList encodeBinarySpecific() {
		LLRPBitList binary = new LLRPBitList();

		if (vendorIdentifier == null) LOGGER.warn(" "+"vendorIdentifier"+" not set");
		binary.append(vendorIdentifier.encodeBinary());

		if (parameterSubtype == null) LOGGER.warn(" "+"parameterSubtype"+" not set");
		binary.append(parameterSubtype.encodeBinary());
		
		if (channelFrequency == null) LOGGER.warn(" "+"channelFrequency"+" not set");
		binary.append(channelFrequency.encodeBinary());
		
		if (forwardPower == null) LOGGER.warn(" "+"forwardPower"+" not set");
		binary.append(forwardPower.encodeBinary());
		
		if (reversePower == null) LOGGER.warn(" "+"reversePower"+" not set");
		binary.append(reversePower.encodeBinary());
		
		if (vSWR == null) LOGGER.warn(" "+"vSWR"+" not set");
		binary.append(vSWR.encodeBinary());
		
		// The timestamp is the only optional field: it is omitted from the output when null, while
		// the other fields are always appended.
		if( uTCTimestamp == null ) {
			LOGGER.info(" "+"uTCTimestamp"+" not set");
		}else{
			binary.append(uTCTimestamp.encodeBinary());
		}
		
		return binary;
	}

	public UnsignedInteger getChannelFrequency() {
		return this.channelFrequency;
	}

	public UnsignedShort getForwardPower() {
		return this.forwardPower;
	}

    @Override
    public String getName(){
        return "ChannelVSWRTableEntry";
    }

	public SignedShort getReversePower() {
		return this.reversePower;
	}

	public UTCTimestamp getUTCTimestamp() {
		return this.uTCTimestamp;
	}

	public UnsignedInteger getVSWR() {
		return this.vSWR;
	}

	public void setChannelFrequency(UnsignedInteger channelFrequency) {
		this.channelFrequency = channelFrequency;
	}

	public void setForwardPower(UnsignedShort forwardPower) {
		this.forwardPower = forwardPower;
	}

	public void setReversePower(SignedShort reversePower) {
		this.reversePower = reversePower;
	}

	public void setUTCTimestamp(UTCTimestamp uTCTimestamp) {
		this.uTCTimestamp = uTCTimestamp;
	}

	public void setVSWR(UnsignedInteger vSWR) {
		this.vSWR = vSWR;
	}
}
