/*
 * Holds a battery status as an unsigned byte that may take only the four constants below. The int,
 * name and bit-list constructors and both set methods reject anything isValidValue or isValidName
 * refuses, while getName and toString map a code back to its name. A decoded 0xFF becomes
 * STATUS_UNKNOWN before the check.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoBatteryStatus extends UnsignedByte implements LLRPEnumeration {
	Logger logger = Logger.getLogger(MotoBatteryStatus.class);
	public static final int BATTERY_CHARGING = 0;
    public static final int BATTERY_DISCHARGING = 1;
    public static final int BATTERY_LEVEL_CRITICAL = 2;
    /**
     * Carried in the unsigned byte as FF, which decoding turns back into -1.
     */
    public static final int STATUS_UNKNOWN = -1;
    
    
	/**
	 * UnsignedByte receives the value before the check, so an input such as 3 is stored and then
	 * rejected with IllegalArgumentException.
	 */
	public MotoBatteryStatus(int value) {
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
     * Case-insensitive, so "battery_charging" gives 0; an unmatched name also gives -1, the same
     * number as STATUS_UNKNOWN.
     */
    public final int getValue(String name){
    	if (name.equalsIgnoreCase("BATTERY_CHARGING"))
    	{
    		return BATTERY_CHARGING; 
    	} 
    	if (name.equalsIgnoreCase("BATTERY_DISCHARGING")) 
    	{
    		return BATTERY_DISCHARGING;
    	} 
    	if (name.equalsIgnoreCase("BATTERY_LEVEL_CRITICAL")) 
    	{
    		return BATTERY_LEVEL_CRITICAL;
    	} 
    	if (name.equalsIgnoreCase( "STATUS_UNKNOWN"))
    	{
    		return STATUS_UNKNOWN;
    	}
    	return STATUS_UNKNOWN;
    }
    
	public final String getName(int value){
    	if (value == BATTERY_CHARGING) {
    		return "BATTERY_CHARGING";
    	} else if (BATTERY_DISCHARGING == value) {
    		return "BATTERY_DISCHARGING";
    	} else if (BATTERY_LEVEL_CRITICAL == value) {
    		return "BATTERY_LEVEL_CRITICAL";
    	} else if (STATUS_UNKNOWN == value) {
    		return "STATUS_UNKNOWN";
    	} 
    	// A code with no constant, such as 7, yields an empty string.
    	return "";
    }
    
	public boolean isValidValue(int num){
    	switch(num)
		{
			case BATTERY_CHARGING:
	        case BATTERY_DISCHARGING:
	        case BATTERY_LEVEL_CRITICAL:
	        // All labels are compile-time constants, so reusing a number for a new constant stops
	        // the switch compiling.
	        case STATUS_UNKNOWN:
	            return true;
		}
    	return false;
	}
	
    /**
     * Case-sensitive, unlike getValue, so the name constructor and set(String) reject
     * "battery_charging"; a null name throws NullPointerException.
     */
    public boolean isValidName(String name){
    	if (name.equals("BATTERY_CHARGING")) return true;
        if (name.equals("BATTERY_DISCHARGING")) return true;
    	if (name.equals("BATTERY_LEVEL_CRITICAL")) return true;
        if (name.equals("STATUS_UNKNOWN")) return true;
        return false;
    }
    
    public MotoBatteryStatus(LLRPBitList value){
    	this.decodeBinary(value);
    	// 255 is not an accepted code, so without this rewrite the check below would refuse the
    	// byte that carries STATUS_UNKNOWN.
    	if (this.value == 0xFF) this.value = STATUS_UNKNOWN;
    	if (!isValidValue(new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))))
    		throw new IllegalArgumentException("Value not allowed");
    }
    
    public MotoBatteryStatus(String name){
    	if (!isValidName(name))
    		throw new IllegalArgumentException("Name not allowed");
    	value = getValue(name);
    	// Only this constructor clears signed itself.
    	signed = false;
    }
    
	public final void set(String name){
		if (!isValidName(name)) throw new IllegalArgumentException("name not allowed");
		value = getValue(name);
	}
    
    public String toString(){
		int i = (new java.lang.Integer((new java.lang.Integer(this.toInteger().intValue())))).intValue();
		return getName(i);
    }
    
    private final String getName(BigInteger value) {
		// Logs a warning on every call, then narrows with BigInteger.intValue, which keeps the low
		// 32 bits.
		logger.warn("MotoBatteryStatus must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return getName(value.intValue());
    }
	
    private final boolean isValidValue(BigInteger value) {
    	logger.warn("MotoBatteryStatus must convert BigInteger " + value + " to Integer value " + value.intValue());
    	return isValidValue(value.intValue()); 	
    }

	
}
