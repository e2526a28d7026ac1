/*
 * Holds a vendor custom parameter with subtype 480 that carries a result code and an opSpecID, and
 * converts it to and from an LLRP bit list. The no-argument constructor sets the vendor and
 * subtype header. decodeBinarySpecific reads header, result and opSpecID in that order with a
 * running bit position, and encodeBinarySpecific appends them in the same order. Every body field
 * has a fixed width.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import a0.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuAreaReadLockOpSpecResult extends Custom
{

	/**
	 * Matches the 0x01E0 that the no-argument constructor writes, since 1*256 + 14*16 = 480.
	 */
	public static final int PARAMETER_SUBTYPE = 480;
	
	
	private static final
		Logger LOGGER
		= Logger.getLogger(MotoFujitsuAreaReadLockOpSpecResult.class);


      
	protected MotoFujitsuOpSpecResultType result;
	protected UnsignedShort opSpecID;
	
	public MotoFujitsuAreaReadLockOpSpecResult ()
	{
		super();
		
		this.vendorIdentifier = new UnsignedInteger(0x00A1);
		this.parameterSubtype = new UnsignedInteger(0x01E0);
	}
	
	/**
	 * The header comes from the given bits because this constructor sets no defaults.
	 */
	public MotoFujitsuAreaReadLockOpSpecResult (LLRPBitList list )
	{
		this.decodeBinary(list);
	}
	
	/**
	 * Re-encodes the generic Custom and decodes those bits, so the source must hold a result
	 * followed by an opSpecID.
	 */
	public MotoFujitsuAreaReadLockOpSpecResult (Custom custom )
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

		// Decode result parameter
        {
			MotoFujitsuOpSpecResultType temp;
			// Unlike the arrays in the request parameters, the result has a fixed width, so the
			// sublist is cut to exactly MotoFujitsuOpSpecResultType.length() bits starting at bit
			// 64.
			temp = new MotoFujitsuOpSpecResultType(list.subList(position, (MotoFujitsuOpSpecResultType.length())));


		
			result = temp;

		}

		position = position + MotoFujitsuOpSpecResultType.length();

		// Decode opSpecID parameter
        {
			UnsignedShort temp;
			// opSpecID begins right after the result, at bit 64 plus the result type's width.
			temp = new UnsignedShort(ChannelHelper.readUnsignedShort(list,position));


		
			opSpecID = temp;

		}

		position = position + UnsignedShort.length();

	}

	@Override
	public LLRPBitList encodeBinarySpecific()
	{
		// The local list is also named result, so the field is reached only through this.result
		// below.
		LLRPBitList result = new LLRPBitList();

		//encode vendorIdentifier parameter
		if ( this.vendorIdentifier == null )
		{
			LOGGER.warn(" vendorIdentifier not set");
			
		}

		// Each field must be set before encoding; a null one is only logged, and the encodeBinary
		// call on it then throws NullPointerException.
		result.append(this.vendorIdentifier.encodeBinary());

		//encode parameterSubtype parameter
		if ( this.parameterSubtype == null )
		{
			LOGGER.warn(" parameterSubtype not set");
			
		}

		result.append(this.parameterSubtype.encodeBinary());

		//encode result parameter
		if ( this.result == null )
		{
			LOGGER.warn(" result not set");
			
		}

		// this.result is the result-code field, appended to the local list of the same name.
		result.append(this.result.encodeBinary());

		//encode opSpecID parameter
		if ( this.opSpecID == null )
		{
			LOGGER.warn(" opSpecID not set");
			
		}

		result.append(this.opSpecID.encodeBinary());

		return result;
	}


	

	

	@Override
	public String getName()
	{
		return "MotoFujitsuAreaReadLockOpSpecResult";
	}

	/**
	 * returns opSpecID.
	 * @return opSpecID as UnsignedShort
	 */
	public UnsignedShort getOpSpecID(){
	 
		return opSpecID;
	}

	/**
	 * returns result.
	 * @return result as MotoFujitsuOpSpecResultType
	 */
	public MotoFujitsuOpSpecResultType getResult(){
	 
		return result;
	}

	/**
	 * sets opSpecID.
	 * @param opSpecID  value to set.
	 */
	public void setOpSpecID ( UnsignedShort opSpecID )
	{
		this.opSpecID = opSpecID;
	}
	/**
	 * sets result.
	 * @param result  value to set.
	 */
	public void setResult ( MotoFujitsuOpSpecResultType result )
	{
		this.result = result;
	}
	
}
