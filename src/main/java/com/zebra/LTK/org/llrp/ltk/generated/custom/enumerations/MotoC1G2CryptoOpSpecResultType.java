/*
 * Represents the result code of a crypto operation as an unsigned byte that only accepts the
 * fourteen codes 0 to 13 declared below. Every entry point, the int, name and bit-list
 * constructors and both set methods, runs isValidValue or isValidName and throws
 * IllegalArgumentException on failure. getValue resolves a name to a code ignoring case, getName
 * resolves a code back to its exact name, and toString returns that name. The private BigInteger
 * overloads only add a logged warning in front of the int versions.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoC1G2CryptoOpSpecResultType extends UnsignedByte implements LLRPEnumeration {
	/**
	 * An instance field, so every object obtains its own logger reference.
	 */
	Logger logger = Logger.getLogger(MotoC1G2CryptoOpSpecResultType.class);
	public static final int Success = 0;
    public static final int Insufficient_Power = 1;
    public static final int Nonspecific_Tag_Error = 2;
    public static final int No_Response_From_Tag = 3;
    public static final int Nonspecific_Reader_Error = 4;
    public static final int In_Process_Still_Working = 5;
    /**
     * Codes 6 to 13 differ in three respects named in each constant: success or error, stored or
     * sent response, and with or without length.
     */
    public static final int In_Process_Success_Stored_Response_Without_Length = 6;
    public static final int In_Process_Success_Stored_Response_With_Length = 7;
    public static final int In_Process_Success_Send_Response_Without_Length = 8;
    public static final int In_Process_Success_Send_Response_With_Length = 9;
    public static final int In_Process_Error_Stored_Response_Without_Length = 10;
    public static final int In_Process_Error_Stored_Response_With_Length = 11;
    public static final int In_Process_Error_Send_Response_Without_Length = 12;
    public static final int In_Process_Error_Send_Response_With_Length = 13;
    
    
    
	/**
	 * The value is handed to UnsignedByte before isValidValue sees it; 13 passes, while 14 is
	 * stored and then rejected.
	 */
	public MotoC1G2CryptoOpSpecResultType(int value) {
		super(value);
		if (!isValidValue(value)) throw new IllegalArgumentException("Value not allowed");
	}
	
	/**
	 * Static, so it hides UnsignedByte.length instead of overriding it; the call is bound by the
	 * type written at the call site.
	 */
	public static int length(){
		return UnsignedByte.length();
	}
	
	/**
	 * After validation the value field is written directly; signed is not touched.
	 */
	public final void set(int value){
		if (!isValidValue(value)) throw new IllegalArgumentException("value not allowed");
    	this.value = value;
	}
	
    /**
     * Compares against each name in turn without regard to case, so "IN_PROCESS_STILL_WORKING"
     * yields 5; no match yields -1, a number isValidValue refuses.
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
    	if (name.equalsIgnoreCase( "In_Process_Still_Working"))
    	{
    		return In_Process_Still_Working;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Success_Stored_Response_Without_Length"))
    	{
    		return In_Process_Success_Stored_Response_Without_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Success_Stored_Response_With_Length"))
    	{
    		return In_Process_Success_Stored_Response_With_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Success_Send_Response_Without_Length"))
    	{
    		return In_Process_Success_Send_Response_Without_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Success_Send_Response_With_Length"))
    	{
    		return In_Process_Success_Send_Response_With_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Error_Stored_Response_Without_Length"))
    	{
    		return In_Process_Error_Stored_Response_Without_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Error_Stored_Response_With_Length"))
    	{
    		return In_Process_Error_Stored_Response_With_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Error_Send_Response_Without_Length"))
    	{
    		return In_Process_Error_Send_Response_Without_Length;
    	}
    	if (name.equalsIgnoreCase( "In_Process_Error_Send_Response_With_Length"))
    	{
    		return In_Process_Error_Send_Response_With_Length;
    	}
    	return -1;
    }
    
	/**
	 * The constants are distinct, so the order of branches is irrelevant; 10 yields
	 * "In_Process_Error_Stored_Response_Without_Length" and -1 an empty string.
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
    	} else if (In_Process_Still_Working == value) {
    		return "In_Process_Still_Working";
    	} else if (In_Process_Success_Stored_Response_Without_Length == value) {
    		return "In_Process_Success_Stored_Response_Without_Length";
    	} else if (In_Process_Success_Stored_Response_With_Length == value) {
    		return "In_Process_Success_Stored_Response_With_Length";
    	} else if (In_Process_Success_Send_Response_Without_Length == value) {
    		return "In_Process_Success_Send_Response_Without_Length";
    	} else if (In_Process_Success_Send_Response_With_Length == value) {
    		return "In_Process_Success_Send_Response_With_Length";
    	} else if (In_Process_Error_Stored_Response_Without_Length == value) {
    		return "In_Process_Error_Stored_Response_Without_Length";
    	} else if (In_Process_Error_Stored_Response_With_Length == value) {
    		return "In_Process_Error_Stored_Response_With_Length";
    	} else if (In_Process_Error_Send_Response_Without_Length == value) {
    		return "In_Process_Error_Send_Response_Without_Length";
    	} else if (In_Process_Error_Send_Response_With_Length == value) {
    		return "In_Process_Error_Send_Response_With_Length";
    	} 
    	return "";
    }
    
	/**
	 * Because each case label is a compile-time constant, a new constant that reuses a number
	 * would make this switch fail to compile.
	 */
	public boolean isValidValue(int num){
    	switch(num)
		{
			case Success:
	        case Insufficient_Power:
	        case Nonspecific_Tag_Error:
	        case No_Response_From_Tag:
	        case Nonspecific_Reader_Error:
	        case In_Process_Still_Working:
	        case In_Process_Success_Stored_Response_Without_Length:
	        case In_Process_Success_Stored_Response_With_Length:
	        case In_Process_Success_Send_Response_Without_Length:
	        case In_Process_Success_Send_Response_With_Length:
	        case In_Process_Error_Stored_Response_Without_Length:
	        case In_Process_Error_Stored_Response_With_Length:
	        case In_Process_Error_Send_Response_Without_Length:
	        case In_Process_Error_Send_Response_With_Length:
	            return true;
		}
    	return false;
	}
	
    /**
     * Requires the exact spelling, so "Success" passes but "SUCCESS" fails even though getValue
     * accepts both; a null name throws NullPointerException.
     */
    public boolean isValidName(String name){
    	if (name.equals("Success")) return true;
        if (name.equals("Insufficient_Power")) return true;
    	if (name.equals("Nonspecific_Tag_Error")) return true;
        if (name.equals("No_Response_From_Tag")) return true;
    	if (name.equals("Nonspecific_Reader_Error")) return true;
        if (name.equals("In_Process_Still_Working")) return true;
    	if (name.equals("In_Process_Success_Stored_Response_Without_Length")) return true;
        if (name.equals("In_Process_Success_Stored_Response_With_Length")) return true;
    	if (name.equals("In_Process_Success_Send_Response_Without_Length")) return true;
        if (name.equals("In_Process_Success_Send_Response_With_Length")) return true;
    	if (name.equals("In_Process_Error_Stored_Response_Without_Length")) return true;
        if (name.equals("In_Process_Error_Stored_Response_With_Length")) return true;
    	if (name.equals("In_Process_Error_Send_Response_Without_Length")) return true;
        if (name.equals("In_Process_Error_Send_Response_With_Length")) return true;
        return false;
    }
    
    /**
     * After decoding, the integer read back through toInteger must be one of the codes above,
     * otherwise IllegalArgumentException is thrown.
     */
    public MotoC1G2CryptoOpSpecResultType(LLRPBitList value){
    	this.decodeBinary(value);
    	if (!isValidValue(new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))))
    		throw new IllegalArgumentException("Value not allowed");
    }
    
    /**
     * The exact-name check runs first, so the -1 fallback of getValue can never be stored through
     * this path; signed is then cleared.
     */
    public MotoC1G2CryptoOpSpecResultType(String name){
    	if (!isValidName(name))
    		throw new IllegalArgumentException("Name not allowed");
    	value = getValue(name);
    	signed = false;
    }
    
	/**
	 * Same exact-name rule as the name constructor; unlike it, signed keeps whatever value it had.
	 */
	public final void set(String name){
		if (!isValidName(name)) throw new IllegalArgumentException("name not allowed");
		value = getValue(name);
	}
    
    /**
     * Converts the code read through toInteger to an int and maps it with getName, giving an empty
     * string for a code without a constant.
     */
    public String toString(){
		int i = (new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))).intValue();
		return getName(i);
    }
    
    /**
     * Logs the conversion, then returns the name of the narrowed int.
     */
    private final String getName(BigInteger value) {
		logger.warn("MotoC1G2CryptoOpSpecResultType must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return getName(value.intValue());
    }
	
    /**
     * Each call writes a warning first; BigInteger.intValue then keeps only the low 32 bits, so a
     * value beyond int range is validated in truncated form.
     */
    private final boolean isValidValue(BigInteger value) {
    	logger.warn("MotoC1G2CryptoOpSpecResultType must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return isValidValue(value.intValue()); 	
    }

	
}
