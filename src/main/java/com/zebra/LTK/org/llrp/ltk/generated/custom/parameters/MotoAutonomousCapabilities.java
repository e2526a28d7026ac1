/*
 * Maps the vendor custom parameter with subtype 100 to and from bits. The fields are a vendor
 * identifier, the subtype, an unsigned integer version, a one-bit flag for autonomous-mode
 * support, and then seven reserved bits. Construction works as in the other custom parameters
 * here: defaults plus setters, re-decoding a generic Custom, or decoding a bit list. The decode
 * and encode methods must keep this field order in step.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * Autonomous mode capabilities parameter
 */
public class MotoAutonomousCapabilities extends Custom 
{

	public static final int PARAMETER_SUBTYPE = 100;
	private static final Logger LOGGER = Logger.getLogger(MotoAutonomousCapabilities.class);
	/**
	 * Seven padding bits written after the flag. Decoding skips the same count without storing it,
	 * so encoding writes this list's own content and never the bits that were read.
	 */
	private BitList reserved0 = new BitList(7);
	protected UnsignedInteger version;
	protected Bit canSupportAutonomousMode;

	/**
	******************************************************************************************
	* Empty constructor sets parameter subtype and vendor identifier
	******************************************************************************************
	*/
	public MotoAutonomousCapabilities() 
	{
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(100);
	}
	
	/**
	******************************************************************************************
	** Converts abstract type parameter into this specific type
	******************************************************************************************
	*/
	public MotoAutonomousCapabilities(Custom custom) 
	{
		// The generic parameter is round-tripped through bits, so its fields are filled by this
		// type's layout rather than copied.
		LLRPBitList encoder = custom.encodeBinary();
		decodeBinary(encoder);
	}
	
	public MotoAutonomousCapabilities(LLRPBitList list)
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

		  startingIndex = 0;
		  index = Integer.valueOf(startingIndex);
		  this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
		  startingIndex += UnsignedInteger.length();

		  index = Integer.valueOf(startingIndex);
		  this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
		  startingIndex += UnsignedInteger.length();
		  
		  index = Integer.valueOf(startingIndex);
		  this.version  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, index));
		  startingIndex += UnsignedInteger.length();
		  
		  index = Integer.valueOf(startingIndex);
		  this.canSupportAutonomousMode = new Bit(ChannelHelper.readBit(list, index));
		  startingIndex += Bit.length();
		  
		  // Advances past the padding by reserved0's width, which keeps the offset aligned with
		  // what encodeBinarySpecific appends.
		  startingIndex += reserved0.length();
	}

	  public LLRPBitList encodeBinarySpecific() {
		  
		LLRPBitList list = new LLRPBitList();

		if (vendorIdentifier == null)
		LOGGER.warn(" vendorIdentifier not set");
			// Despite the indentation, only the warn belongs to the if above, so this append
			// always runs. All the null checks in this method log without stopping the encode.
			list.append(this.vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		list.append(this.parameterSubtype.encodeBinary());
		
		if (version == null)
			LOGGER.warn(" version not set");
		list.append(this.version.encodeBinary());
		
		if (canSupportAutonomousMode == null)
			LOGGER.warn(" canSupportAutonomousMode not set");
		list.append(this.canSupportAutonomousMode.encodeBinary());
		
		// Padding goes last, after the flag, mirroring the skip at the end of decoding.
		list.append(this.reserved0.encodeBinary());
	      
		return list;
	  }

	public Bit getCanSupportAutonomousMode() {
		return canSupportAutonomousMode;
	}

	public String getName() {
		return "MotoAutonomousCapabilities";
	}

	public UnsignedInteger getVersion() {
		return version;
	}

	public void setCanSupportAutonomousMode(Bit canSupportAutonomousMode) {
		this.canSupportAutonomousMode = canSupportAutonomousMode;
	}

	public void setVersion(UnsignedInteger version) {
		this.version = version;
	}
	
}
