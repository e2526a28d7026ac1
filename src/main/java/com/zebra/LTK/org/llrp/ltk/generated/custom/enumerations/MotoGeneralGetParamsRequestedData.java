/*
 * Holds one unsigned-byte LLRP field whose value must be one of sixteen codes: 0 to 11 and 13 to
 * 16. The int, bit-list and String constructors and both set methods all check the value or name
 * and throw IllegalArgumentException if it is not listed. isValidName, getValue and getName keep
 * the same sixteen entries as the constants and isValidValue, and toString shows the stored number
 * as its constant name. Adding a code means adding it to the constants, the switch and all three
 * name chains.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

/**
 * This class represents an LLRP enumerated value.
 */
public class MotoGeneralGetParamsRequestedData extends UnsignedByte implements LLRPEnumeration{

    /**
     * Code 12 has no constant, so isValidValue rejects it and getName returns an empty string for
     * it.
     */
    public static final int All = 0;
    public static final int MotoAutonomousState = 1;
    public static final int MotoFilterList = 2;
    public static final int MotoPersistenceSaveParams = 3;
    public static final int MotoDefaultSpec = 4;
    public static final int MotoRadioPowerState= 5;
    public static final int MotoRadioDutyCycle= 6;
    public static final int MotoCustomCommandOptions = 7;
    public static final int MotoPortalDirectionalityConfiguration=8;
    public static final int MotoSledBatteryStatus=9;
    public static final int MotoUSBHostParams=10;
    public static final int MotoMLTAlgorithmConfiguration=11;
    public static final int MotoSgtinTagFilter=13;
    public static final int MotoLogicalAntenna =14;
    public static final int MotoRadioTransmitDelay =15;
    public static final int MotoMaxCustomConfig=16;
     
    /**
     * This is a per-instance field, and only the private BigInteger helpers below write to it.
     */
    Logger logger = Logger.getLogger(MotoGeneralGetParamsRequestedData.class);

   
    
    
    
    /**
     * Constructor from an integer.
     * @param value - must be one of the defined constants 
     * in this class, e.g MotoGeneralGetParamsRequestedData.All
     */
    public MotoGeneralGetParamsRequestedData(int value) {
        // The superclass stores the value first and the check runs afterwards, so an unlisted int
        // such as 12 throws and no instance is returned to the caller.
        super(value);
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("Value not allowed");
        }
    }

    /**
      * Construct from a bit list.
      * @param binary - LLRPBitList with a binary encoded instance of this type.
      */
    public MotoGeneralGetParamsRequestedData(LLRPBitList binary) {
        super();
        // decodeBinary fills the inherited value from the bit list, and only then is it checked.
        // For example, an encoded 12 decodes without error and then fails the check below.
        decodeBinary(binary);
        Integer i = new Integer(toInteger().intValue());
        if (!isValidValue(i.intValue())) {
            throw new IllegalArgumentException("Value not allowed");
        }
    };

    /**
     * Construct from a string representation of one of the defined
     * constants in this class, e.g "All".
     * @param name the String representation of a valid MotoGeneralGetParamsRequestedData.
     */
    public MotoGeneralGetParamsRequestedData(String name) {
        super();
        // Names must match exactly, including case, so "all" is rejected here even though getValue
        // would map it to 0. A null name throws NullPointerException from equals.
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Name not allowed");
        }
        // getValue cannot return -1 here because the name has just been validated. The value is
        // assigned straight to the inherited field instead of going through super(value).
        value = getValue(name);
        signed = false;
    };

   /**
     * Get the maximum length of this type
     * @return length in bits
     */
    public static int length() {
        // The bit width is taken from UnsignedByte, so encoding and decoding use the same size as
        // any other unsigned byte.
        return UnsignedByte.length();
    };
    
    /**
	 * Return the name for a BigInteger value by converting it to an Integer.
	 * @param value BigInteger
	 * @return name
	 */
    private String getName(BigInteger value) {
    	// Each call logs a warning and then narrows the value with intValue, which keeps only the
    	// low 32 bits. A very large BigInteger can therefore map to a listed code.
    	logger.warn("MotoGeneralGetParamsRequestedData must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return getName(value.intValue());
    }
    
    /**
	 * Check if a BigInteger value is valid by converting it to an Integer.
	 * @param value BigInteger
	 */
    private boolean isValidValue(BigInteger value) {
    	// Same narrowing as getName(BigInteger): the warning is logged on every call, then the
    	// check runs on the truncated int.
    	logger.warn("MotoGeneralGetParamsRequestedData must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return isValidValue(value.intValue());
    }
    
    /**
     * Check if the value is valid.
     * @param value - of this class, e.g All
     */
    public boolean isValidValue(int value) {
        // Every listed case falls through to the single return true. Any other number, such as 12,
        // 17 or a negative value, reaches default.
        switch (value) {
            case All:
            case MotoAutonomousState:
            case MotoFilterList:
            case MotoPersistenceSaveParams:
            case MotoDefaultSpec:
            case MotoRadioPowerState:
            case MotoRadioDutyCycle:
            case MotoCustomCommandOptions:
            case MotoPortalDirectionalityConfiguration:
            case MotoSledBatteryStatus:
            case MotoUSBHostParams:
            case MotoMLTAlgorithmConfiguration:
            case MotoSgtinTagFilter:
            case  MotoLogicalAntenna:
            case MotoRadioTransmitDelay:
            case MotoMaxCustomConfig:
                
                return true;
            default:
                return false;
        }
    };

    /**
     * The value is checked before it is assigned, so a rejected call leaves the stored value
     * unchanged.
     */
    public final void set(int value) {
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("value not allowed");
        };
        this.value = value;
    };

    /**
     * Checks if name is valid.
     * 
     * @param name
     *                the String representation of a one of the defined constants
     *                in this class, e.g "All".
     */
    public boolean isValidName(String name) {
        // The chain uses case-sensitive equals and returns at the first match. It must list
        // exactly the same names that getValue and getName use.
        if (name.equals("All")) {
            return true;
        } else if (name.equals("MotoAutonomousState")) {
            return true;
        } else if (name.equals("MotoFilterList")) {
            return true;
        } else if (name.equals("MotoPersistenceSaveParams")) {
            return true;
        } else if (name.equals("MotoDefaultSpec")) {
            return true;
        }else if (name.equals("MotoRadioPowerState")) {
            return true;
        }
        else if(name.equals("MotoRadioDutyCycle")){
        	return true;
        }
        else if(name.equals("MotoCustomCommandOptions")){
        	return true;
        }
        else if(name.equals("MotoPortalDirectionalityConfiguration")){
        	return true;
        }
        else if(name.equals("MotoSledBatteryStatus")){
        	return true;
        }
        else if(name.equals("MotoUSBHostParams")){
        	return true;
        }
        else if(name.equals("MotoMLTAlgorithmConfiguration")){
        	return true;
        }
        else if(name.equals("MotoSgtinTagFilter")){
        	return true;
        }
        else if(name.equals("MotoLogicalAntenna")){
        	return true;
        }
        else if(name.equals("MotoRadioTransmitDelay")){
        	return true;
        }
        else if(name.equals("MotoMaxCustomConfig")){
        	return true;
        }
        
        else {
            return false;
        }
    };

    /**
     * The name is checked before any state changes. Because isValidName passed, the getValue call
     * below never yields -1.
     */
    public final void set(String name) {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("name not allowed");
        };
        value = getValue(name);
    };

    /**
     * @param name
     *                String
     * @return Value, e.g All
     */
    public final int getValue(String name) {
        // The lookup ignores case and returns -1 for an unknown name. For example,
        // getValue("motofilterlist") returns 2, but a constructor or set(String) given that name
        // still throws, because isValidName runs first.
        if (name.equalsIgnoreCase("All")) {
            return All;
        } else if (name.equalsIgnoreCase("MotoAutonomousState")) {
            return MotoAutonomousState;
        } else if (name.equalsIgnoreCase("MotoFilterList")) {
            return MotoFilterList;
        } else if (name.equalsIgnoreCase("MotoPersistenceSaveParams")) {
            return MotoPersistenceSaveParams;
        } else if (name.equalsIgnoreCase("MotoDefaultSpec")) {
            return MotoDefaultSpec;
        }else if (name.equalsIgnoreCase("MotoRadioPowerState")) {
            return MotoRadioPowerState;
        }
        else if(name.equalsIgnoreCase("MotoRadioDutyCycle")){
        	return MotoRadioDutyCycle;
        }
        else if(name.equalsIgnoreCase("MotoCustomCommandOptions")){
        	return MotoCustomCommandOptions;
        }
        else if(name.equalsIgnoreCase("MotoPortalDirectionalityConfiguration")){
        	return MotoPortalDirectionalityConfiguration;
        }
        else if(name.equalsIgnoreCase("MotoSledBatteryStatus")){
        	return MotoSledBatteryStatus;
        }
        else if(name.equalsIgnoreCase("MotoUSBHostParams")){
        	return MotoUSBHostParams;
        }
        else if(name.equalsIgnoreCase("MotoMLTAlgorithmConfiguration")){
        	return MotoMLTAlgorithmConfiguration;
        }
        else if(name.equalsIgnoreCase("MotoSgtinTagFilter")){
        	return MotoSgtinTagFilter;
        }
        else if(name.equalsIgnoreCase("MotoLogicalAntenna")){
        	return MotoLogicalAntenna;
        }
        else if(name.equalsIgnoreCase("MotoRadioTransmitDelay")){
        	return MotoRadioTransmitDelay;
        }
        else if(name.equalsIgnoreCase("MotoMaxCustomConfig")){
        	return MotoMaxCustomConfig;
        }
        
        else {
            // -1 is outside the valid codes, so a caller that uses this method directly must check
            // the result itself.
            return -1;
        }
    };

    /**
     * Override toString in super class, to get the name of this object instead
     * of the integer value.
     * 
     * @return All etc
     */
    public String toString() {
        // The stored number is read through toInteger and then mapped to its name. A value that is
        // not in the table prints as an empty string instead of a number.
        return getName(toInteger().intValue());
    };

    /**
     * Return name
     * 
     * @param value
     *                must be one of All etc.
     * @return name
     */
    public final String getName(int value) {
        // This reverses the constants by comparing against each one in turn. For example, 13
        // returns "MotoSgtinTagFilter" and 16 returns "MotoMaxCustomConfig".
        if (value == All) {
            return "All";
        } else if (MotoAutonomousState == value) {
            return "MotoAutonomousState";
        } else if (MotoFilterList == value) {
            return "MotoFilterList";
        } else if (MotoPersistenceSaveParams == value) {
            return "MotoPersistenceSaveParams";
        } else if (MotoDefaultSpec == value) {
            return "MotoDefaultSpec";
        }else if (MotoRadioPowerState == value) {
            return "MotoRadioPowerState";
        }
        else if(MotoRadioDutyCycle==value){
        	return "MotoRadioDutyCycle";
        }
        else if(MotoCustomCommandOptions==value){
        	return "MotoCustomCommandOptions";
        }
        else if(MotoPortalDirectionalityConfiguration==value){
        	return "MotoPortalDirectionalityConfiguration";
        }
        else if(MotoSledBatteryStatus==value){
        	return "MotoSledBatteryStatus";
        }
        else if(MotoUSBHostParams==value){
        	return "MotoUSBHostParams";
        }
        else if(MotoMLTAlgorithmConfiguration==value){
        	return "MotoMLTAlgorithmConfiguration";
        }
        else if(MotoSgtinTagFilter==value){
        	return "MotoSgtinTagFilter";
        }
        else if( MotoLogicalAntenna==value){
        	return "MotoLogicalAntenna";
        }
        else if(MotoRadioTransmitDelay==value){
        	return "MotoRadioTransmitDelay";
        }
        else if(MotoMaxCustomConfig==value){
        	return "MotoMaxCustomConfig";
        }
        
        else {
            // Returning an empty string means an unknown number, such as 12, gives no error here.
            // Only the constructors and set methods enforce the valid range.
            return "";
        }
    };

};
