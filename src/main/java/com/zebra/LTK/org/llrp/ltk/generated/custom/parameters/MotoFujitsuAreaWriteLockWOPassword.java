/*
 * Holds a vendor custom parameter with subtype 483 and converts it to and from an LLRP bit list.
 * Its body has no password and a single array: opSpecID, areaGroupPointer,
 * areaWriteLockWOPasswordAction, then 32 reserved bits. The no-argument constructor sets the
 * vendor and subtype header, and encodeBinarySpecific and decodeBinarySpecific walk the fields in
 * the same order, with decoding moving a running bit position. The array's end is found by
 * re-encoding it.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import a0.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuAreaWriteLockWOPassword extends Custom
{

	/**
	 * Matches the 0x01E3 that the no-argument constructor writes, since 1*256 + 14*16 + 3 = 483.
	 */
	public static final int PARAMETER_SUBTYPE = 483;
	
	
	private static final
		Logger LOGGER
		= Logger.getLogger(MotoFujitsuAreaWriteLockWOPassword.class);


      
	/**
	 * The order in the bit list is opSpecID, areaGroupPointer, areaWriteLockWOPasswordAction,
	 * reserved0, which differs from the declaration order.
	 */
	protected UnsignedByte areaGroupPointer;
	/**
	 * Fixed at 32 bits; encoding appends it and decoding steps over it without reading it.
	 */
	private BitList reserved0 = new BitList(32);
	protected UnsignedShortArray_HEX areaWriteLockWOPasswordAction;
	protected UnsignedShort opSpecID;
	
	public MotoFujitsuAreaWriteLockWOPassword ()
	{
		super();
		
		this.vendorIdentifier = new UnsignedInteger(0x00A1);
		this.parameterSubtype = new UnsignedInteger(0x01E3);
	}
	
	/**
	 * No header defaults are set here, so all fields come from the given bits.
	 */
	public MotoFujitsuAreaWriteLockWOPassword (LLRPBitList list )
	{
		this.decodeBinary(list);
	}
	
	/**
	 * Re-encodes the generic Custom and decodes the result into this layout, so the source must
	 * hold this body.
	 */
	public MotoFujitsuAreaWriteLockWOPassword (Custom custom )
	{
		this.decodeBinary(custom.encodeBinary());
	}

	public static Integer length()
	{
		int length = 0;

            return length;
	}
	

	
	
    
    @Override
    public void decodeBinarySpecific(LLRPBitList list)
    {
        UnsignedInteger vendorIdentifierTemp;
        UnsignedInteger parameterSubtypeTemp;

        // Decode vendorIdentifier parameter
        vendorIdentifierTemp = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list,0));
        vendorIdentifier = vendorIdentifierTemp;

		int position = 0 + UnsignedInteger.length();

		// Decode parameterSubtype parameter
        parameterSubtypeTemp = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list,position));
        parameterSubtype = parameterSubtypeTemp;

		position = position + UnsignedInteger.length();

		// Decode opSpecID parameter
        {
			UnsignedShort temp;
			temp = new UnsignedShort(ChannelHelper.readUnsignedShort(list,position));


		
			opSpecID = temp;

		}

		position = position + UnsignedShort.length();

		// Decode areaGroupPointer parameter
        {
			UnsignedByte temp;
			temp = new UnsignedByte(ChannelHelper.readUnsignedByte(list,position));


		
			areaGroupPointer = temp;

		}

		// Position is now 32 + 32 + 16 + 8 = 88, where the action array begins.
		position = position + UnsignedByte.length();

		// Decode areaWriteLockWOPasswordAction parameter
        {
			UnsignedShortArray_HEX temp;
			// The sublist runs from bit 88 to the end of the input; the array reads only its own
			// elements.
			temp = new UnsignedShortArray_HEX(list.subList(position, list.length() - position));


		
			areaWriteLockWOPasswordAction = temp;

		}

		// The array has no fixed width, so the position moves by the length of its re-encoding; a
		// 48-bit array puts the reserved bits at 136.
		position = position + areaWriteLockWOPasswordAction.encodeBinary().length();

		// reserved bits are skipped, not decoded
		position = position + reserved0.length();

	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Appends fields in the order decodeBinarySpecific reads them; the two must change
		// together.
		LLRPBitList result = new LLRPBitList();

		//encode vendorIdentifier parameter
		if ( this.vendorIdentifier == null )
		{
			LOGGER.warn(" vendorIdentifier not set");
			
		}

		// Each field must be set before encoding; a null one is only logged, and the encodeBinary
		// call after it then throws NullPointerException.
		result.append(this.vendorIdentifier.encodeBinary());

		//encode parameterSubtype parameter
		if ( this.parameterSubtype == null )
		{
			LOGGER.warn(" parameterSubtype not set");
			
		}

		result.append(this.parameterSubtype.encodeBinary());

		//encode opSpecID parameter
		if ( this.opSpecID == null )
		{
			LOGGER.warn(" opSpecID not set");
			
		}

		result.append(this.opSpecID.encodeBinary());

		//encode areaGroupPointer parameter
		if ( this.areaGroupPointer == null )
		{
			LOGGER.warn(" areaGroupPointer not set");
			
		}

		result.append(this.areaGroupPointer.encodeBinary());

		//encode areaWriteLockWOPasswordAction parameter
		if ( this.areaWriteLockWOPasswordAction == null )
		{
			LOGGER.warn(" areaWriteLockWOPasswordAction not set");
			
		}

		// The array comes right after the pointer because this parameter has no mask and no
		// password.
		result.append(this.areaWriteLockWOPasswordAction.encodeBinary());

		//encode reserved parameter
		

		result.append(this.reserved0.encodeBinary());

		// The list ends with the 32 reserved bits, directly after the action array.
		return result;
	}


	

	

	/**
	 * returns areaGroupPointer.
	 * @return areaGroupPointer as UnsignedByte
	 */
	public UnsignedByte getAreaGroupPointer(){
	 
		return areaGroupPointer;
	}

	/**
	 * returns areaWriteLockWOPasswordAction.
	 * @return areaWriteLockWOPasswordAction as UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getAreaWriteLockWOPasswordAction(){
	 
		return areaWriteLockWOPasswordAction;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuAreaWriteLockWOPassword";
	}

	/**
	 * returns opSpecID.
	 * @return opSpecID as UnsignedShort
	 */
	public UnsignedShort getOpSpecID(){
	 
		return opSpecID;
	}

	/**
	 * sets areaGroupPointer.
	 * @param areaGroupPointer  value to set.
	 */
	public void setAreaGroupPointer ( UnsignedByte areaGroupPointer )
	{
		this.areaGroupPointer = areaGroupPointer;
	}
	/**
	 * sets areaWriteLockWOPasswordAction.
	 * @param areaWriteLockWOPasswordAction  value to set.
	 */
	public void setAreaWriteLockWOPasswordAction ( UnsignedShortArray_HEX areaWriteLockWOPasswordAction )
	{
		this.areaWriteLockWOPasswordAction = areaWriteLockWOPasswordAction;
	}
	/**
	 * sets opSpecID.
	 * @param opSpecID  value to set.
	 */
	public void setOpSpecID ( UnsignedShort opSpecID )
	{
		this.opSpecID = opSpecID;
	}
	
}
