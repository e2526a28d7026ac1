/*
 * Maps the vendor custom parameter with subtype 491, the result of an authenticate operation, to
 * and from bits. The layout is vendor identifier, subtype, an enumerated result code, opSpecID,
 * and then a length-prefixed hex bit array of data bits. The data bits must stay last because
 * their size comes from their count. The request parameter with subtype 490 also carries an
 * opSpecID and uses the same count-plus-data decoding.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoC1G2AuthenticateOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Authenticate OpSpec result parameter
 */
public class MotoC1G2AuthenticateOpSpecResult extends Custom 
{

	  public static final int PARAMETER_SUBTYPE = 491;
	  private static final Logger LOGGER = Logger.getLogger(MotoC1G2AuthenticateOpSpecResult.class);
	  
	  protected MotoC1G2AuthenticateOpSpecResultType result;
	  protected UnsignedShort opSpecID;
	  protected BitArray_HEX dataBits;
	/**
	******************************************************************************************
	* Empty constructor sets parameter subtype and vendor identifier
	******************************************************************************************
	*/
	public MotoC1G2AuthenticateOpSpecResult() 
	{
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		// Decoding overwrites these with the first two values in the bits, so a decoded object
		// reports whatever subtype the bits held.
		this.parameterSubtype = new UnsignedInteger(491);
	}
	
	/**
	******************************************************************************************
	** Converts abstract type parameter into this specific type
	******************************************************************************************
	*/
	public MotoC1G2AuthenticateOpSpecResult(Custom custom) 
	{
		// The generic parameter is encoded and reparsed, which gives meaningful fields only when
		// its bits follow this type's layout.
		LLRPBitList encoder = custom.encodeBinary();
		decodeBinary(encoder);
	}
	
	public MotoC1G2AuthenticateOpSpecResult(LLRPBitList list)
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
		  
		  // subList takes a start index and a length
		  this.result = new MotoC1G2AuthenticateOpSpecResultType(
				  list.subList(Integer.valueOf(startingIndex), Integer.valueOf(MotoC1G2AuthenticateOpSpecResultType.length())));
		  // The result enumeration sets its own width, so the offset moves by
		  // MotoC1G2AuthenticateOpSpecResultType.length() rather than by a fixed number.
		  startingIndex += MotoC1G2AuthenticateOpSpecResultType.length();

		  index = Integer.valueOf(startingIndex);
		  this.opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(list, index));
		  startingIndex += UnsignedShort.length();

	    // Parse the length
	    index = Integer.valueOf(startingIndex);
	    // The count at index is read, but index is not moved. The sublist for dataBits begins at
	    // the count itself, so BitArray_HEX gets the count and the data together.
	    shortValue = new UnsignedShort(ChannelHelper.readUnsignedShort(list, index)).toShort();
	    // Length of the sub list: the length field plus the data bits
	    bitLength = BitArray_HEX.length() * shortValue + UnsignedShort.length();

	    // Parse the data bits
	    this.dataBits = new BitArray_HEX(list.subList(Integer.valueOf(index), Integer.valueOf(bitLength)));
	    // Worked example: a count of 4 makes bitLength four element widths plus one UnsignedShort
	    // width. If that sum were 20 bits, tailBits would be 4, the part past the last full byte.
	    tailBits = bitLength % 8;
	}

	  public LLRPBitList encodeBinarySpecific() {
		  
		LLRPBitList list = new LLRPBitList();

		if (vendorIdentifier == null)
		LOGGER.warn(" vendorIdentifier not set");
			// Only the warn is inside the if, so this append always runs, as do the appends after
			// the later checks. Result, opSpecID and dataBits must therefore all be set first.
			list.append(this.vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		list.append(this.parameterSubtype.encodeBinary());
		
		if (result == null)
			LOGGER.warn(" result not set");
		list.append(this.result.encodeBinary());
		
		if (opSpecID == null)
			LOGGER.warn(" opSpecID not set");
		list.append(this.opSpecID.encodeBinary());
		
		if (dataBits == null)
			LOGGER.warn(" dataBits not set");
		// No separate count is written here. As in decoding, the count and the data travel
		// together inside dataBits.
		list.append(this.dataBits.encodeBinary());
	      
		return list;
	  }

	public BitArray_HEX getDataBits() {
		return dataBits;
	}

	public String getName() {
		return "MotoC1G2AuthenticateOpSpecResult";
	}

	public UnsignedShort getOpSpecID() {
		return opSpecID;
	}

	public MotoC1G2AuthenticateOpSpecResultType getResult() {
		return result;
	}

	public void setDataBits(BitArray_HEX dataBits) {
		this.dataBits = dataBits;
	}

	public void setOpSpecID(UnsignedShort opSpecID) {
		this.opSpecID = opSpecID;
	}

	public void setResult(MotoC1G2AuthenticateOpSpecResultType result) {
		this.result = result;
	}
	
}
