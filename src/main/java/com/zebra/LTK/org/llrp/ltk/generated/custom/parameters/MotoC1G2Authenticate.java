/*
 * Maps the vendor custom parameter with subtype 490, an authenticate operation request, to and
 * from bits. The wire order is vendor identifier, subtype, opSpecID, access password, two flag
 * bits, six reserved bits, a cSI byte, and then a length-prefixed hex bit array holding the
 * message. This order differs from the order in which the fields are declared, so the decode and
 * encode methods are the reference for the layout. Both methods must change together, and the
 * message, being variable length, comes last.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte_HEX;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * C1G2 Authenticate OpSpec parameter
 */
public class MotoC1G2Authenticate extends Custom 
{

	  public static final int PARAMETER_SUBTYPE = 490;
	  private static final Logger LOGGER = Logger.getLogger(MotoC1G2Authenticate.class);	    
	  /**
	   * Six padding bits placed after the two flags. Decoding steps over them, and encoding writes
	   * this list's own bits.
	   */
	  private BitList reserved0 = new BitList(6);

	  protected UnsignedInteger accessPassword;
	  protected UnsignedByte_HEX cSI;
	  protected BitArray_HEX message;
	  protected Bit senResp;
	  protected Bit incRespLen;
	  protected UnsignedShort opSpecID;
	/**
	******************************************************************************************
	* Empty constructor sets parameter subtype and vendor identifier
	******************************************************************************************
	*/
	public MotoC1G2Authenticate() 
	{
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(490);
	}
	
	/**
	******************************************************************************************
	** Converts abstract type parameter into this specific type
	******************************************************************************************
	*/
	public MotoC1G2Authenticate(Custom custom) 
	{
		// The generic parameter is re-encoded and parsed with this type's layout. The subtype read
		// from the bits is stored, not compared with 490.
		LLRPBitList encoder = custom.encodeBinary();
		decodeBinary(encoder);
	}
	
	public MotoC1G2Authenticate(LLRPBitList list)
	{
		this.decodeBinary(list);
	}
	
	public static Integer length()
	{
		return 0;
	}

	public void decodeBinarySpecific(LLRPBitList list) {
		  int startingIndex;
		  Integer index;
		  short shortValue;
		  int bitLength;
		  int tailBits;

		  startingIndex = 0;
		  index = Integer.valueOf(startingIndex);
		  this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
		  startingIndex += UnsignedInteger.length();

		  index = Integer.valueOf(startingIndex);
		  this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
		  startingIndex += UnsignedInteger.length();
		  
		  index = Integer.valueOf(startingIndex);
	    this.opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(list, index));
	    startingIndex += UnsignedShort.length();
	    
	    index = Integer.valueOf(startingIndex);
	    this.accessPassword  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
	    startingIndex += UnsignedInteger.length();
	    
	    index = Integer.valueOf(startingIndex);
	    this.senResp  = new Bit(ChannelHelper.readBit(list, index));
	    startingIndex += Bit.length();

	    index = Integer.valueOf(startingIndex);
	    this.incRespLen = new Bit(ChannelHelper.readBit(list, index));
	    startingIndex += Bit.length();
	    
	    startingIndex += reserved0.length();

	    index = Integer.valueOf(startingIndex);
	    // The value is read as a plain unsigned byte and wrapped in the hex variant, and the
	    // offset advances by UnsignedByte's width.
	    this.cSI = new UnsignedByte_HEX(ChannelHelper.readUnsignedByte(list, index));
	    startingIndex += UnsignedByte.length();

		  
		  // Parse the length
	    index = Integer.valueOf(startingIndex);
	    // The count is read only to size the sublist, and index is not advanced past it. The
	    // sublist starts at the count field itself, so BitArray_HEX receives its own length prefix
	    // together with the data.
	    shortValue = new UnsignedShort(ChannelHelper.readUnsignedShort(list, index)).toShort();
	    // Length of the sub list: the length field plus the data bits
	    bitLength = BitArray_HEX.length() * shortValue + UnsignedShort.length();

	    // Parse the message
	    this.message = new BitArray_HEX(list.subList(Integer.valueOf(index), Integer.valueOf(bitLength)));
	    // Worked example: a count of 5 gives five BitArray_HEX element widths plus one
	    // UnsignedShort width. tailBits is that total modulo 8, so a total of 21 bits would leave
	    // 5.
	    tailBits = bitLength % 8;
	}

	  public LLRPBitList encodeBinarySpecific() {
		  
		LLRPBitList list = new LLRPBitList();

		if (vendorIdentifier == null)
		LOGGER.warn(" vendorIdentifier not set");
			// Only the warn is governed by the if, so this append always runs. The same holds for
			// every check below, so every field, message included, must be set before encoding.
			list.append(this.vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		list.append(this.parameterSubtype.encodeBinary());
		
		if (opSpecID == null)
			LOGGER.warn(" opSpecID not set");
		list.append(this.opSpecID.encodeBinary());
		
		if (accessPassword == null)
			LOGGER.warn(" accessPassword not set");
		list.append(this.accessPassword.encodeBinary());
		
		if (senResp == null)
			LOGGER.warn(" senResp not set");
		list.append(this.senResp.encodeBinary());

		if (incRespLen == null)
			LOGGER.warn(" incRespLen not set");
		list.append(this.incRespLen.encodeBinary());
		
		// Reserved padding sits between incRespLen and cSI, matching the skip in decoding.
		list.append(this.reserved0.encodeBinary());

		if (cSI == null)
			LOGGER.warn(" cSI not set");
		list.append(this.cSI.encodeBinary());

		if (message == null)
			LOGGER.warn(" message not set");
		// No separate count is appended here. Decoding handed the count field and the data
		// together to BitArray_HEX, so the array's own encoding is relied on for both.
		list.append(this.message.encodeBinary());
	      
		return list;
	  }

	  public UnsignedInteger getAccessPassword() {
		return accessPassword;
	}

	public UnsignedByte_HEX getCSI() {
		return cSI;
	}

	public Bit getIncRespLen() {
		return incRespLen;
	}

	public BitArray_HEX getMessage() {
		return message;
	}

	public String getName() {
		return "MotoC1G2Authenticate";
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public Bit getSenResp() {
		return senResp;
	}

	public void setAccessPassword(UnsignedInteger accessPassword) {
		this.accessPassword = accessPassword;
	}

	public void setCSI(UnsignedByte_HEX cSI) {
		this.cSI = cSI;
	}

	public void setIncRespLen(Bit incRespLen) {
		this.incRespLen = incRespLen;
	}

	public void setMessage(BitArray_HEX message) {
		this.message = message;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setSenResp(Bit senResp) {
		this.senResp = senResp;
	}
	
}
