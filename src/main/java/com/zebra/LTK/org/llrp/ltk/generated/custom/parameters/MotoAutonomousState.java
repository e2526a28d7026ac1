/*
 * Maps the vendor custom parameter with subtype 101 to and from bits. The fields are a vendor
 * identifier, the subtype, a one-bit autonomous mode state and seven reserved bits. It follows the
 * same pattern as the capabilities parameter but has no version field, so decoding reads the state
 * bit right after the subtype.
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
 * Autonomous state parameter
 */
public class MotoAutonomousState extends Custom 
{

	public static final int PARAMETER_SUBTYPE = 101;
	private static final Logger LOGGER = Logger.getLogger(MotoAutonomousState.class);
	/**
	 * Reserved padding after the state bit. Encoding appends these seven bits of its own, and
	 * decoding only steps over the same width.
	 */
	private BitList reserved0 = new BitList(7);
	protected Bit autonomousModeState;

	/**
	******************************************************************************************
	* Empty constructor sets parameter subtype and vendor identifier
	******************************************************************************************
	*/
	public MotoAutonomousState() 
	{
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		// Decoding overwrites these two defaults with the values found in the bits.
		this.parameterSubtype = new UnsignedInteger(101);
	}
	
	/**
	******************************************************************************************
	** Converts abstract type parameter into this specific type
	******************************************************************************************
	*/
	public MotoAutonomousState(Custom custom) 
	{
		LLRPBitList encoder = custom.encodeBinary();
		decodeBinary(encoder);
	}
	
	public MotoAutonomousState(LLRPBitList list)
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
		  // The state is a single bit whose offset depends on the two UnsignedInteger widths
		  // before it, so adding a field ahead of it moves it.
		  this.autonomousModeState = new Bit(ChannelHelper.readBit(list, index));
		  startingIndex += Bit.length();
		  
		  startingIndex += reserved0.length();
	}

	  public LLRPBitList encodeBinarySpecific() {
		  
		LLRPBitList list = new LLRPBitList();

		if (vendorIdentifier == null)
		LOGGER.warn(" vendorIdentifier not set");
			// Whatever the indentation suggests, only the warn is inside the if. The append always
			// runs, so a null field still reaches encodeBinary.
			list.append(this.vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		list.append(this.parameterSubtype.encodeBinary());
		
		if (autonomousModeState == null)
			LOGGER.warn(" autonomousModeState not set");
		list.append(this.autonomousModeState.encodeBinary());
		
		// Padding follows the state bit, which matches the order decoding expects.
		list.append(this.reserved0.encodeBinary());
	      
		return list;
	  }

	public Bit getAutonomousModeState() {
		return autonomousModeState;
	}

	public String getName() {
		return "MotoAutonomousState";
	}

	public void setAutonomousModeState(Bit autonomousModeState) {
		this.autonomousModeState = autonomousModeState;
	}
	
}
