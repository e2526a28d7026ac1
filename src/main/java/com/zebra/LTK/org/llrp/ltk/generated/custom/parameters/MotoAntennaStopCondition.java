/*
 * Maps one vendor-specific LLRP custom parameter, subtype 704, to and from its bit form. The
 * fields are a vendor identifier, the subtype, an antenna stop trigger type and an unsigned short
 * condition value, in that order. An object is built in one of three ways: from the no-arg
 * constructor plus setters, from a generic Custom that is re-encoded and then decoded here, or
 * directly from a bit list. decodeBinarySpecific and encodeBinarySpecific walk the same four
 * fields in the same order, so a change to one must be made in the other.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotAntennaStopTriggerType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoAntennaStopCondition extends Custom 
{

	/**
	 * Must equal the literal subtype that the no-arg constructor writes, because the two are kept
	 * separately in the code.
	 */
	public static final int PARAMETER_SUBTYPE = 704;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaStopCondition.class);
	protected MotAntennaStopTriggerType antennaStopTrigger;
	protected UnsignedShort antennaStopConditionValue;
	
	/**
	******************************************************************************************
	* Empty constructor sets parameter subtype and vendor identifier
	******************************************************************************************
	*/
	public MotoAntennaStopCondition() 
	{
		super();
		this.vendorIdentifier = new UnsignedInteger(161);
		// Decoding replaces both of these defaults with whatever the first two fields of the bits
		// hold.
		this.parameterSubtype = new UnsignedInteger(704);
	}
	
	/**
	******************************************************************************************
	** Converts abstract type parameter into this specific type
	******************************************************************************************
	*/
	public MotoAntennaStopCondition(Custom custom) 
	{
		// The generic parameter is turned back into bits and then parsed as this type, so its bit
		// layout must match the one read below.
		LLRPBitList encoder = custom.encodeBinary();
		decodeBinary(encoder);
	}
	
	public MotoAntennaStopCondition(LLRPBitList list)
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
		  
		  // subList takes a start index and a length
		  this.antennaStopTrigger = new MotAntennaStopTriggerType(
				  list.subList(Integer.valueOf(startingIndex), 
						  Integer.valueOf(MotAntennaStopTriggerType.length())));
		  // The trigger type sets its own width, so the offset moves by
		  // MotAntennaStopTriggerType.length() rather than by a fixed count.
		  startingIndex += MotAntennaStopTriggerType.length();
		  
		  index = Integer.valueOf(startingIndex);
		  this.antennaStopConditionValue = new UnsignedShort(ChannelHelper.readUnsignedShort(list, index));
		  startingIndex += UnsignedShort.length();
	}

	public LLRPBitList encodeBinarySpecific() 
	{	  
		LLRPBitList list = new LLRPBitList();
		// Each null check only logs. The append that follows still runs and dereferences the
		// field, so every field needs a value before encoding.
		if (vendorIdentifier == null)
			LOGGER.warn(" vendorIdentifier not set");
		list.append(this.vendorIdentifier.encodeBinary());

		if (parameterSubtype == null)
			LOGGER.warn(" parameterSubtype not set");
		list.append(this.parameterSubtype.encodeBinary());

		if (antennaStopTrigger == null)
			LOGGER.warn(" antennaStopTrigger not set");
		list.append(this.antennaStopTrigger.encodeBinary());
		  
		if (antennaStopConditionValue == null)
			LOGGER.warn(" antennaStopConditionValue not set");
		list.append(this.antennaStopConditionValue.encodeBinary());
	    
		return list;
	}

	public UnsignedShort getAntennaStopConditionValue() {
		return antennaStopConditionValue;
	}

	public MotAntennaStopTriggerType getAntennaStopTrigger() {
		return antennaStopTrigger;
	}

	public String getName() {
		return "MotoAntennaStopCondition";
	}

	public void setAntennaStopConditionValue(UnsignedShort antennaStopConditionValue) {
		this.antennaStopConditionValue = antennaStopConditionValue;
	}

	public void setAntennaStopTrigger(MotAntennaStopTriggerType antennaStopTrigger) {
		this.antennaStopTrigger = antennaStopTrigger;
	}
	
}
