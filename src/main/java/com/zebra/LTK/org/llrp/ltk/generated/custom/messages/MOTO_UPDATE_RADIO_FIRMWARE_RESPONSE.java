/*
 * Represents the vendor custom reply, type 1023 and subtype 11, which carries exactly one
 * LLRPStatus parameter. Decoding keeps the subtype byte and then reads the header of the next
 * parameter to learn its type and length. It builds the LLRPStatus from that span, or throws
 * MissingParameterException if a different type is found. Encoding writes the vendor identifier,
 * the subtype and the status in that order, and XML goes through CUSTOM_MESSAGE in the same way as
 * the request.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.generated.messages.CUSTOM_MESSAGE;
import com.zebra.LTK.org.llrp.ltk.exceptions.MissingParameterException;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import org.jdom.Document;

public class MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE
extends
LLRPMessage
{

	/**
	 * getResponseType returns this empty string.
	 */
	public static final String RESPONSETYPE = "";
	public static final UTF8String vendor = new UTF8String("moto");
public static final UnsignedByte subtype = new UnsignedByte(new Integer(11).byteValue());
public static final UnsignedInteger vendorIdentifier = new UnsignedInteger(0x000000a1);
	
	private static final Logger LOGGER = Logger
	.getLogger(MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE.class);
	
	private LLRPStatus lLRPStatus;
	/**
	 * Set only by decoding; encoding writes the static subtype instead.
	 */
	private SignedByte messageSubtype;

	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(LLRPBitList list)
	throws InvalidLLRPMessageException
	{
	this.decodeBinary(list.toByteArray());
	}
	
	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE(byte[] binary)
	throws InvalidLLRPMessageException
	{
	this.decodeBinary(binary);
	}
	
	public MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE()
	{
	setVersion(new BitList(0, 0, 1));
	}
	
	@Override
	public void decodeBinarySpecific(LLRPBitList binary)
	{
	int i = 0;
	
	i += UnsignedInteger.length();
	int j = i;
	i += SignedByte.length();
	messageSubtype = new SignedByte(binary.subList(j,SignedByte.length()));
	j = i;
	// If the first bit of the parameter is set, it is TV-encoded and the type is the next 7 bits.
	// Otherwise it is TLV, and the 6 reserved bits are skipped to read the 10-bit type.
	boolean TvFlag = binary.get(j); SignedShort partype ; if(TvFlag){partype = new SignedShort(binary.subList(j+1,7));}else{partype = new SignedShort(binary.subList(j+6,10));}
	// The TLV length field starts 16 bits into the parameter and counts bytes. For example, 8
	// bytes becomes 64 bits. The field is read even for TV, where the next line replaces it with
	// the fixed LLRPStatus length.
	int parlen = new UnsignedShort(ChannelHelper.readShortBits(binary, j+10+6)).toShort()*8;
	if (TvFlag) parlen=LLRPStatus.length();
	// Only the first parameter is examined. Any bits after the status are ignored.
	if (partype.equals(LLRPStatus.TYPENUM))
	{
	lLRPStatus =  new LLRPStatus(binary.subList(j,parlen));
	}else throw new MissingParameterException("parameter expected: LLRPStatus but recieved "+partype);
	}
	@Override
	public LLRPBitList encodeBinarySpecific()
	{
	LLRPBitList binary = new LLRPBitList();
	binary.append(vendorIdentifier.encodeBinary());
	binary.append(subtype.encodeBinary());
	// lLRPStatus has to be set before encoding.
	binary.append(lLRPStatus.encodeBinary());
	return binary;
	}
	public LLRPStatus getLLRPStatus()
	{
	return lLRPStatus;
	}
	
	public SignedByte getMessageSubtype()
	{
	return this.messageSubtype;
	}
	
	
	// The XML form is that of the generic custom message: vendor identifier, subtype and data.
	@Override
	public Document encodeXML() throws InvalidLLRPMessageException
	{
	return new CUSTOM_MESSAGE(encodeBinary()).encodeXML();
	}
	@Override
	public void decodeXML(Document document) throws InvalidLLRPMessageException
	{
	decodeBinary(new CUSTOM_MESSAGE(document).encodeBinary());
	}
	@Override
	public String getName()
	{
	return "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";
	}
	@Override
	public String getResponseType()
	{
	return RESPONSETYPE;
	}
	
	
	@Override
	public SignedShort getTypeNum()
	{
	return new SignedShort(1023);
	}
	
	public void setLLRPStatus(LLRPStatus lLRPStatus)
	{
	this.lLRPStatus = lLRPStatus;
	}
	

}
