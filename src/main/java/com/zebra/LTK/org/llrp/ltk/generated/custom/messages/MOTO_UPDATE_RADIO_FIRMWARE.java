/*
 * Represents a vendor custom LLRP message, type 1023 and subtype 10, whose body carries a firmware
 * file path string. Encoding writes the vendor identifier, the subtype and the path. Decoding
 * skips the vendor identifier, keeps the subtype byte, and reads the length-prefixed path. XML
 * conversion goes through the binary form of CUSTOM_MESSAGE, so XML and binary share one decoding
 * path. The bit and byte constructors decode at once; the no-argument constructor only sets the
 * version, so setFirmwareFilePath must be called before encoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.messages;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.exceptions.InvalidLLRPMessageException;
import com.zebra.LTK.org.llrp.ltk.generated.messages.CUSTOM_MESSAGE;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPMessage;
import com.zebra.LTK.org.llrp.ltk.types.SignedByte;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import org.jdom.Document;

public class MOTO_UPDATE_RADIO_FIRMWARE
extends
LLRPMessage
{

	public static final String RESPONSETYPE = "MOTO_UPDATE_RADIO_FIRMWARE_RESPONSE";
	public static final UTF8String vendor = new UTF8String("moto");
/**
 * Subtype 10 marks this request; the response class uses 11 under the same type number and vendor
 * identifier.
 */
public static final UnsignedByte subtype = new UnsignedByte(new Integer(10).byteValue());
public static final UnsignedInteger vendorIdentifier = new UnsignedInteger(0x000000a1);
	
	private static final Logger LOGGER = Logger
	.getLogger(MOTO_UPDATE_RADIO_FIRMWARE.class);
	protected UTF8String_UTF_8 firmwareFilePath;
	/**
	 * Filled only by decodeBinarySpecific; encoding writes the static subtype, not this field.
	 */
	private SignedByte messageSubtype;

	public MOTO_UPDATE_RADIO_FIRMWARE(LLRPBitList list)
	throws InvalidLLRPMessageException
	{
	this.decodeBinary(list.toByteArray());
	}
	
	public MOTO_UPDATE_RADIO_FIRMWARE(byte[] binary)
	throws InvalidLLRPMessageException
	{
	this.decodeBinary(binary);
	}
	
	public MOTO_UPDATE_RADIO_FIRMWARE()
	{
	setVersion(new BitList(0, 0, 1));
	}
	
	@Override
	public void decodeBinarySpecific(LLRPBitList binary)
	{
	// The decode skips the 32-bit vendor identifier without reading it, so i and j are 32 when the
	// subtype byte is read; i then moves to the start of the string.
	int i = 0;
	
	i += UnsignedInteger.length();
	int j = i;
	i += SignedByte.length();
	messageSubtype = new SignedByte(binary.subList(j,SignedByte.length()));
	// j is the length in bits of the string, including its 16-bit count prefix
int count = new UnsignedShort(ChannelHelper.readShortBits(binary, i)).toShort(); j = (count * UTF8String_UTF_8.length()) + UnsignedShort.length();
	firmwareFilePath = new UTF8String_UTF_8(binary.subList(i,j));
	LOGGER.debug("decoding array of type: "+UTF8String_UTF_8.class.getSimpleName()+" with "+j+" length");
	// This only logs; no padding bits are added or skipped.
	if (j%8 >0) LOGGER.info("padding needed for "+"firmwareFilePath ");
	
	}
	@Override
	public LLRPBitList encodeBinarySpecific()
	{
	LLRPBitList binary = new LLRPBitList();
	binary.append(vendorIdentifier.encodeBinary());
	binary.append(subtype.encodeBinary());
	// firmwareFilePath must be set by the setter or by decoding before this runs.
	binary.append(firmwareFilePath.encodeBinary());
	return binary;
	}
	public UTF8String_UTF_8 getFirmwareFilePath()
	{
	return firmwareFilePath;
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
	// The XML document is turned into custom-message binary and then decoded exactly like wire
	// input.
	decodeBinary(new CUSTOM_MESSAGE(document).encodeBinary());
	}
	@Override
	public String getName()
	{
	return "MOTO_UPDATE_RADIO_FIRMWARE";
	}
	@Override
	public String getResponseType()
	{
	return RESPONSETYPE;
	}
	
	
	@Override
	public SignedShort getTypeNum()
	{
	// Both firmware messages return 1023; only the subtype byte tells them apart.
	return new SignedShort(1023);
	}
	
	
	public void setFirmwareFilePath(UTF8String_UTF_8 firmwareFilePath)
	{
	this.firmwareFilePath = firmwareFilePath;
	}
	

}
