/*
 * Holds a vendor custom parameter with subtype 479 and converts it to and from an LLRP bit list.
 * The no-argument constructor fills the vendor and subtype header, setters fill the body, and
 * encodeBinarySpecific writes header and body in one fixed order that ends with 32 reserved bits.
 * decodeBinarySpecific reads that same order back while moving a running bit position, so the two
 * methods must keep identical field sequences. The two arrays have no fixed width, so decoding
 * finds where each one ends by re-encoding it.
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

public class MotoFujitsuAreaReadLock extends Custom
{

	/**
	 * Matches the 0x01DF that the no-argument constructor writes into parameterSubtype, since
	 * 1*256 + 13*16 + 15 = 479.
	 */
	public static final int PARAMETER_SUBTYPE = 479;
	
	
	private static final
		Logger LOGGER
		= Logger.getLogger(MotoFujitsuAreaReadLock.class);


      
	/**
	 * Fields are declared alphabetically, but the body order in the bit list is opSpecID,
	 * areaGroupPointer, areaReadLockMask, areaReadLockAction, areaGroupPassword, then reserved0.
	 */
	protected UnsignedInteger areaGroupPassword;
	protected UnsignedByte areaGroupPointer;
	/**
	 * Fixed at 32 bits: encoding appends it as it is, and decoding only steps over it, so input
	 * never sets its content.
	 */
	private BitList reserved0 = new BitList(32);
	protected UnsignedShortArray_HEX areaReadLockAction;
	protected UnsignedShortArray_HEX areaReadLockMask;
	protected UnsignedShort opSpecID;
	
	public MotoFujitsuAreaReadLock ()
	{
		super();
		
		this.vendorIdentifier = new UnsignedInteger(0x00A1);
		this.parameterSubtype = new UnsignedInteger(0x01DF);
	}
	
	/**
	 * Only the given bits fill this object; no header defaults are set here, so the vendor
	 * identifier and subtype both come from the input.
	 */
	public MotoFujitsuAreaReadLock (LLRPBitList list )
	{
		this.decodeBinary(list);
	}
	
	/**
	 * Converts a generic Custom by encoding it and decoding those bits into this typed layout, so
	 * the source must carry this parameter's body.
	 */
	public MotoFujitsuAreaReadLock (Custom custom )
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

		// Position counts bits; after the 32-bit vendor identifier it is 32.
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

		// After opSpecID and areaGroupPointer the position is 32 + 32 + 16 + 8 = 88, where the
		// mask array begins.
		position = position + UnsignedByte.length();

		// Decode areaReadLockMask parameter
        {
			UnsignedShortArray_HEX temp;
			// The array reads its own count from the remaining bits.
			temp = new UnsignedShortArray_HEX(list.subList(position, list.length() - position));


		
			areaReadLockMask = temp;

		}

		// The array's width depends on its content, so it is measured by re-encoding it; a 48-bit
		// encoding would move position from 88 to 136, where the action array starts.
		position = position + areaReadLockMask.encodeBinary().length();

		// Decode areaReadLockAction parameter
        {
			UnsignedShortArray_HEX temp;
			// As with the mask, the sublist runs to the end of the input and the array takes only
			// what it needs.
			temp = new UnsignedShortArray_HEX(list.subList(position, list.length() - position));


		
			areaReadLockAction = temp;

		}

		position = position + areaReadLockAction.encodeBinary().length();

		// Decode areaGroupPassword parameter
        {
			UnsignedInteger temp;
			// The password offset depends on the decoded widths of both arrays, so the two
			// advances above must be right before this read.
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
		// Appends in exactly the order decodeBinarySpecific reads; changing one order without the
		// other breaks decoding of what this produces.
		LLRPBitList result = new LLRPBitList();

		//encode vendorIdentifier parameter
		if ( this.vendorIdentifier == null )
		{
			LOGGER.warn(" vendorIdentifier not set");
			
		}

		// Every field must be set before encoding: a null one is only logged, and the encodeBinary
		// call that follows then throws NullPointerException.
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

		//encode areaReadLockMask parameter
		if ( this.areaReadLockMask == null )
		{
			LOGGER.warn(" areaReadLockMask not set");
			
		}

		// The mask goes before the action array, matching the decode order, because neither array
		// has a fixed width to tell them apart.
		result.append(this.areaReadLockMask.encodeBinary());

		//encode areaReadLockAction parameter
		if ( this.areaReadLockAction == null )
		{
			LOGGER.warn(" areaReadLockAction not set");
			
		}

		result.append(this.areaReadLockAction.encodeBinary());

		//encode areaGroupPassword parameter
		if ( this.areaGroupPassword == null )
		{
			LOGGER.warn(" areaGroupPassword not set");
			
		}

		result.append(this.areaGroupPassword.encodeBinary());

		//encode reserved parameter
		

		result.append(this.reserved0.encodeBinary());

		// The list ends with the 32 reserved bits from reserved0, after the password.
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
	 * returns areaReadLockAction.
	 * @return areaReadLockAction as UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getAreaReadLockAction(){
	 
		return areaReadLockAction;
	}

	/**
	 * returns areaReadLockMask.
	 * @return areaReadLockMask as UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getAreaReadLockMask(){
	 
		return areaReadLockMask;
	}

	@Override
	public String getName()
	{
		return "MotoFujitsuAreaReadLock";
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
	 * sets areaReadLockAction.
	 * @param areaReadLockAction  value to set.
	 */
	public void setAreaReadLockAction ( UnsignedShortArray_HEX areaReadLockAction )
	{
		this.areaReadLockAction = areaReadLockAction;
	}
	/**
	 * sets areaReadLockMask.
	 * @param areaReadLockMask  value to set.
	 */
	public void setAreaReadLockMask ( UnsignedShortArray_HEX areaReadLockMask )
	{
		this.areaReadLockMask = areaReadLockMask;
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
