/*
 * Holds a vendor custom parameter with subtype 481 and converts it to and from an LLRP bit list.
 * The no-argument constructor sets the vendor and subtype header, setters supply the body, and
 * encodeBinarySpecific appends header, opSpecID, pointer, mask array, action array, password and
 * 32 reserved bits in that order. decodeBinarySpecific reads the same sequence with a running bit
 * position, and it measures each array by re-encoding it. Its layout matches the read-lock
 * parameter in this package; only the subtype and the array names differ.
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

public class MotoFujitsuAreaWriteLock extends Custom
{

	/**
	 * Matches the 0x01E1 that the no-argument constructor writes, since 1*256 + 14*16 + 1 = 481.
	 */
	public static final int PARAMETER_SUBTYPE = 481;
	
	
	private static final
		Logger LOGGER
		= Logger.getLogger(MotoFujitsuAreaWriteLock.class);


      
	/**
	 * Declaration order is alphabetical; the order in the bit list is opSpecID, areaGroupPointer,
	 * areaWriteLockMask, areaWriteLockAction, areaGroupPassword, reserved0.
	 */
	protected UnsignedInteger areaGroupPassword;
	protected UnsignedByte areaGroupPointer;
	/**
	 * Always 32 bits; it is appended on encode and skipped on decode, so input never changes it.
	 */
	private BitList reserved0 = new BitList(32);
	protected UnsignedShortArray_HEX areaWriteLockAction;
	protected UnsignedShortArray_HEX areaWriteLockMask;
	protected UnsignedShort opSpecID;
	
	public MotoFujitsuAreaWriteLock ()
	{
		super();
		
		this.vendorIdentifier = new UnsignedInteger(0x00A1);
		this.parameterSubtype = new UnsignedInteger(0x01E1);
	}
	
	/**
	 * Sets no header defaults, so every field, the header included, comes from the given bits.
	 */
	public MotoFujitsuAreaWriteLock (LLRPBitList list )
	{
		this.decodeBinary(list);
	}
	
	/**
	 * Turns a generic Custom into this typed form by encoding it and decoding the bits again.
	 */
	public MotoFujitsuAreaWriteLock (Custom custom )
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

		// Position is now 32 + 32 + 16 + 8 = 88, the start of the mask array.
		position = position + UnsignedByte.length();

		// Decode areaWriteLockMask parameter
        {
			UnsignedShortArray_HEX temp;
			// The sublist covers everything left in the input; the array consumes only its own
			// elements.
			temp = new UnsignedShortArray_HEX(list.subList(position, list.length() - position));


		
			areaWriteLockMask = temp;

		}

		// No fixed width exists for the array, so the position moves by the length of its
		// re-encoding; a 48-bit mask would put the action array at bit 136.
		position = position + areaWriteLockMask.encodeBinary().length();

		// Decode areaWriteLockAction parameter
        {
			UnsignedShortArray_HEX temp;
			temp = new UnsignedShortArray_HEX(list.subList(position, list.length() - position));


		
			areaWriteLockAction = temp;

		}

		position = position + areaWriteLockAction.encodeBinary().length();

		// Decode areaGroupPassword parameter
        {
			UnsignedInteger temp;
			// This offset follows both arrays, so an error in either advance above shifts the
			// password read.
			temp = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list,position));


		
			areaGroupPassword = temp;

		}

		position = position + UnsignedInteger.length();

		// reserved bits are skipped, not decoded
		position = position + reserved0.length();

	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// Must stay in step with decodeBinarySpecific; appending fields in another order makes
		// this output decode into the wrong fields.
		LLRPBitList result = new LLRPBitList();

		//encode vendorIdentifier parameter
		if ( this.vendorIdentifier == null )
		{
			LOGGER.warn(" vendorIdentifier not set");
			
		}

		// Each field must be set before encoding; a null one is only logged, and calling
		// encodeBinary on it then throws NullPointerException.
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

		//encode areaWriteLockMask parameter
		if ( this.areaWriteLockMask == null )
		{
			LOGGER.warn(" areaWriteLockMask not set");
			
		}

		// The mask goes before the action array, the order the decoder expects, since the arrays
		// carry no marker between them.
		result.append(this.areaWriteLockMask.encodeBinary());

		//encode areaWriteLockAction parameter
		if ( this.areaWriteLockAction == null )
		{
			LOGGER.warn(" areaWriteLockAction not set");
			
		}

		result.append(this.areaWriteLockAction.encodeBinary());

		//encode areaGroupPassword parameter
		if ( this.areaGroupPassword == null )
		{
			LOGGER.warn(" areaGroupPassword not set");
			
		}

		result.append(this.areaGroupPassword.encodeBinary());

		//encode reserved parameter
		

		result.append(this.reserved0.encodeBinary());

		// The list ends with the 32 bits of reserved0.
		return result;
	}


	

	

	/**
	 * returns areaGroupPassword.
	 * @return areaGroupPassword as UnsignedInteger
	 */
	public UnsignedInteger getAreaGroupPassword(){
	 
		return areaGroupPassword;
	}

	/**
	 * returns areaGroupPointer.
	 * @return areaGroupPointer as UnsignedByte
	 */
	public UnsignedByte getAreaGroupPointer(){
	 
		return areaGroupPointer;
	}

	/**
	 * returns areaWriteLockAction.
	 * @return areaWriteLockAction as UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getAreaWriteLockAction(){
	 
		return areaWriteLockAction;
	}

	/**
	 * returns areaWriteLockMask.
	 * @return areaWriteLockMask as UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getAreaWriteLockMask(){
	 
		return areaWriteLockMask;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuAreaWriteLock";
	}

	/**
	 * returns opSpecID.
	 * @return opSpecID as UnsignedShort
	 */
	public UnsignedShort getOpSpecID(){
	 
		return opSpecID;
	}

	/**
	 * sets areaGroupPassword.
	 * @param areaGroupPassword  value to set.
	 */
	public void setAreaGroupPassword ( UnsignedInteger areaGroupPassword )
	{
		this.areaGroupPassword = areaGroupPassword;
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
	 * sets areaWriteLockAction.
	 * @param areaWriteLockAction  value to set.
	 */
	public void setAreaWriteLockAction ( UnsignedShortArray_HEX areaWriteLockAction )
	{
		this.areaWriteLockAction = areaWriteLockAction;
	}
	/**
	 * sets areaWriteLockMask.
	 * @param areaWriteLockMask  value to set.
	 */
	public void setAreaWriteLockMask ( UnsignedShortArray_HEX areaWriteLockMask )
	{
		this.areaWriteLockMask = areaWriteLockMask;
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
