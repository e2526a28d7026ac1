/*
 * Represents the result of a block-permalock operation as an unsigned byte limited to the five
 * codes 0 to 4 declared below. Constructors and set methods validate each code or name, getValue
 * and getName translate between the two, and toString reports the name. Name validation is exact
 * while the lookup ignores case.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoC1G2BlockPermalockOpSpecResultType extends UnsignedByte implements LLRPEnumeration {
	Logger logger = Logger.getLogger(MotoC1G2BlockPermalockOpSpecResultType.class);
	public static final int Success = 0;
    public static final int Insufficient_Power = 1;
    public static final int Nonspecific_Tag_Error = 2;
    public static final int No_Response_From_Tag = 3;
    public static final int Nonspecific_Reader_Error = 4;
   
    
    
	/**
	 * super(value) runs before the check, so 5 reaches UnsignedByte and then throws
	 * IllegalArgumentException.
	 */
	public MotoC1G2BlockPermalockOpSpecResultType(int value) {
		super(value);
		if (!isValidValue(value)) throw new IllegalArgumentException("Value not allowed");
	}
	
	public static int length(){
		return UnsignedByte.length();
	}
	
	public final void set(int value){
		if (!isValidValue(value)) throw new IllegalArgumentException("value not allowed");
    	this.value = value;
	}
	
    /**
     * Case-insensitive: "success" yields 0, and an unmatched name yields -1, outside the accepted
     * range.
     */
    public final int getValue(String name){
    	if (name.equalsIgnoreCase("Success"))
    	{
    		return Success; 
    	} 
    	if (name.equalsIgnoreCase("Insufficient_Power")) 
    	{
    		return Insufficient_Power;
    	} 
    	if (name.equalsIgnoreCase("Nonspecific_Tag_Error")) 
    	{
    		return Nonspecific_Tag_Error;
    	} 
    	if (name.equalsIgnoreCase( "No_Response_From_Tag"))
    	{
    		return No_Response_From_Tag;
    	}
    	if (name.equalsIgnoreCase( "Nonspecific_Reader_Error"))
    	{
    		return Nonspecific_Reader_Error;
    	}
    	return -1;
    }
    
	/**
	 * Any code other than 0 to 4, for example 5, yields an empty string.
	 */
	public final String getName(int value){
    	if (value == Success) {
    		return "Success";
    	} else if (Insufficient_Power == value) {
    		return "Insufficient_Power";
    	} else if (Nonspecific_Tag_Error == value) {
    		return "Nonspecific_Tag_Error";
    	} else if (No_Response_From_Tag == value) {
    		return "No_Response_From_Tag";
    	} else if (Nonspecific_Reader_Error == value) {
    		return "Nonspecific_Reader_Error";
    	}
    	return "";
    }
    
	/**
	 * Adding a constant with a number already used here would make the switch fail to compile,
	 * since all labels are compile-time constants.
	 */
	public boolean isValidValue(int num){
    	switch(num)
		{
			case Success:
	        case Insufficient_Power:
	        case Nonspecific_Tag_Error:
	        case No_Response_From_Tag:
	        case Nonspecific_Reader_Error:
	            return true;
		}
    	return false;
	}

    /**
     * Case-sensitive, so "success" fails here and the name constructor or set(String) throws; a
     * null name throws NullPointerException.
     */
    public boolean isValidName(String name){
    	if (name.equals("Success")) return true;
        if (name.equals("Insufficient_Power")) return true;
    	if (name.equals("Nonspecific_Tag_Error")) return true;
        if (name.equals("No_Response_From_Tag")) return true;
    	if (name.equals("Nonspecific_Reader_Error")) return true;
        return false;
    }
    
    /**
     * The code read back through toInteger after decoding must be one of 0 to 4, or
     * IllegalArgumentException is thrown.
     */
    public MotoC1G2BlockPermalockOpSpecResultType(LLRPBitList value){
    	this.decodeBinary(value);
    	if (!isValidValue(new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))))
    		throw new IllegalArgumentException("Value not allowed");
    }
    
    public MotoC1G2BlockPermalockOpSpecResultType(String name){
    	if (!isValidName(name))
    		throw new IllegalArgumentException("Name not allowed");
    	value = getValue(name);
    	// Only the name constructor clears signed itself.
    	signed = false;
    }
    
	public final void set(String name){
		if (!isValidName(name)) throw new IllegalArgumentException("name not allowed");
		value = getValue(name);
	}
    
    /**
     * Returns the constant name for the stored code, or an empty string if it has none.
     */
    public String toString(){
		int i = (new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))).intValue();
		return getName(i);
    }
    
    private final String getName(BigInteger value) {
		logger.warn("MotoC1G2BlockPermalockOpSpecResultType must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return getName(value.intValue());
    }
	
    /**
     * Logs a warning on each call before narrowing with BigInteger.intValue.
     */
    private final boolean isValidValue(BigInteger value) {
    	logger.warn("MotoC1G2BlockPermalockOpSpecResultType must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return isValidValue(value.intValue()); 	
    }

	
}
