package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

/**
 * This class represents an LLRP enumerated value.
 */
public class MotoGeneralRequestCapabilitiesRequestedData extends UnsignedByte
        implements LLRPEnumeration {

    public static final int All = 0;
    public static final int General_Capabilities = 1;
    public static final int Autonomous_Mode_Capabilities = 2;
    public static final int Tag_Events_Generation_Capabilities = 3;
    public static final int Filtering_Capabilities = 4;
    public static final int Persistence_Capabilities = 5;
    public static final int C1G2_Capabilities = 6;
    public static final int Tag_Locating_Capabilities = 7;
    public static final int Radio_DutyCycle_Capabilities = 8;
    public static final int Versions_Capabilities = 9;
    /**
     * 0xA and 0xB are 10 and 11, so the codes run 0 to 11 with no gaps.
     */
    public static final int Advanced_Capabilities = 0xA;
    /**
     * Max_Custom_Capabilities is itself an accepted value, so code 11 passes validation.
     */
    public static final int Max_Custom_Capabilities=0xB;
    /**
     * Used only by the BigInteger helpers to warn when a value is narrowed to int.
     */
    Logger logger = Logger.getLogger(MotoGeneralRequestCapabilitiesRequestedData.class);

    /**
     * Constructor from an integer.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g All.
     */
    public MotoGeneralRequestCapabilitiesRequestedData(int value) {
        // The raw int is stored before the check; an invalid value then throws from the
        // constructor.
        super(value);
        if (!isValidValue(value)) {
            throw new IllegalArgumentException("Value not allowed");
        }
    };

    /**
     * Construct from a bit list.
     * 
     * @param binary -
     *            LLRPBitList with a binary encoded instance of this type.
     */
    public MotoGeneralRequestCapabilitiesRequestedData(LLRPBitList binary) {
        super();
        // The decoded value must be in place before validation reads it back through toInteger().
        decodeBinary(binary);
        Integer i = new Integer(toInteger().intValue());
        if (!isValidValue(i.intValue())) {
            throw new IllegalArgumentException("Value not allowed");
        }
    };

    /**
     * Construct from a string representation of one of the defined constants in
     * this class, e.g "All".
     * 
     * @param name -
     *            the String representation of a valid MotoGeneralRequestCapabilitiesRequestedData.
     */
    public MotoGeneralRequestCapabilitiesRequestedData(String name) {
        super();
        // The name check is case-sensitive, while getValue ignores case, so this check is the
        // stricter gate.
        if (!isValidName(name)) {
            throw new IllegalArgumentException("Name not allowed");
        }
        value = getValue(name);
        signed = false;
    };

    /**
     * Get the maximum length of this type.
     * 
     * @return length in bits.
     */
    public static int length() {
        // One unsigned byte on the wire.
        return UnsignedByte.length();
    };
    
    /**
	 * Return the name for a BigInteger value by converting it to an Integer.
	 * @param value BigInteger
	 * @return name
	 */
    private String getName(BigInteger value) {
    	// intValue() truncates to the low 32 bits, so an oversized BigInteger may map onto a valid
    	// code.
    	logger.warn("MotoGeneralRequestCapabilitiesRequestedData must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return getName(value.intValue());
    }
    
    /**
	 * Check if a BigInteger value is valid by converting it to an Integer.
	 * @param value BigInteger
	 */
    private boolean isValidValue(BigInteger value) {
    	logger.warn("MotoGeneralRequestCapabilitiesRequestedData must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return isValidValue(value.intValue());
    }

    /**
     * Check if the value is valid.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g All.
     */
    public boolean isValidValue(int value) {
        switch (value) {
            case All:
            case General_Capabilities:
            case Autonomous_Mode_Capabilities:
            case Tag_Events_Generation_Capabilities:
            case Filtering_Capabilities:
            case Persistence_Capabilities:
            case C1G2_Capabilities:
            case Tag_Locating_Capabilities:
            case Radio_DutyCycle_Capabilities:
            case Versions_Capabilities:
            case Advanced_Capabilities:
            case Max_Custom_Capabilities:
                
                return true;
            default:
                return false;
        }
    };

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
        // A null name throws NullPointerException; every name accepted here must also be handled
        // in getValue.
        if (name.equals("All")) {
            return true;
        } else if (name.equals("General_Capabilities")) {
            return true;
        } else if (name.equals("Autonomous_Mode_Capabilities")) {
            return true;
        } else if (name.equals("Tag_Events_Generation_Capabilities")) {
            return true;
        } else if (name.equals("Filtering_Capabilities")) {
            return true;
        } else if (name.equals("Persistence_Capabilities")) {
            return true;
        } else if (name.equals("C1G2_Capabilities")) {
            return true;
        } else if (name.equals("Tag_Locating_Capabilities")) {
            return true;
        } else if (name.equals("Radio_DutyCycle_Capabilities")) {
            return true;
        } else if (name.equals("Versions_Capabilities")) {
            return true;
        } else if (name.equals("Advanced_Capabilities")) {
            return true;
        } else if (name.equals("Max_Custom_Capabilities")) {
            return true;
        } else {
            return false;
        }
    };

    public final void set(String name) {
        if (!isValidName(name)) {
            throw new IllegalArgumentException("name not allowed");
        };
        value = getValue(name);
    };

    /**
     * @param name
     *                String
     * @return All etc.
     */
    public final int getValue(String name) {
        // Case-insensitive lookup; an unknown name returns -1, which set and the String
        // constructor prevent by validating first.
        if (name.equalsIgnoreCase("All")) {
            return All;
        } else if (name.equalsIgnoreCase("General_Capabilities")) {
            return General_Capabilities;
        } else if (name.equalsIgnoreCase("Autonomous_Mode_Capabilities")) {
            return Autonomous_Mode_Capabilities;
        } else if (name
                .equalsIgnoreCase("Tag_Events_Generation_Capabilities")) {
            return Tag_Events_Generation_Capabilities;
        } else if (name.equalsIgnoreCase("Filtering_Capabilities")) {
            return Filtering_Capabilities;
        } else if (name.equalsIgnoreCase("Persistence_Capabilities")) {
            return Persistence_Capabilities;
        } else if (name.equalsIgnoreCase("C1G2_Capabilities")) {
            return C1G2_Capabilities;
        } else if (name.equalsIgnoreCase("Tag_Locating_Capabilities")) {
            return Tag_Locating_Capabilities;
        } else if (name.equalsIgnoreCase("Radio_DutyCycle_Capabilities")) {
            return Radio_DutyCycle_Capabilities;
        } else if (name.equalsIgnoreCase("Versions_Capabilities")) {
            return Versions_Capabilities;
        } else if (name.equalsIgnoreCase("Advanced_Capabilities")) {
            return Advanced_Capabilities;
        } else if (name.equalsIgnoreCase("Max_Custom_Capabilities")) {
            return Max_Custom_Capabilities;

        } else {
            return -1;
        }
    };

    /**
     * Override toString in super class, to get the name of this object instead
     * of the integer value.
     * 
     * @return All etc.
     */
    public String toString() {
        return getName(this.toInteger().intValue());
    };

    /**
     * Return name
     * 
     * @param value
     * @return name
     */
    public final String getName(int value) {
        if (value == All) {
            return "All";
        } else if (General_Capabilities == value) {
            return "General_Capabilities";
        } else if (Autonomous_Mode_Capabilities == value) {
            return "Autonomous_Mode_Capabilities";
        } else if (Tag_Events_Generation_Capabilities == value) {
            return "Tag_Events_Generation_Capabilities";
        } else if (Filtering_Capabilities == value) {
            return "Filtering_Capabilities";
        } else if (Persistence_Capabilities == value) {
            return "Persistence_Capabilities";
        } else if (C1G2_Capabilities == value) {
            return "C1G2_Capabilities";
        } else if (Tag_Locating_Capabilities == value) {
            return "Tag_Locating_Capabilities";
        } else if (Radio_DutyCycle_Capabilities == value) {
            return "Radio_DutyCycle_Capabilities";
        } else if (Versions_Capabilities == value) {
            return "Versions_Capabilities";
        } else if (Advanced_Capabilities == value) {
            return "Advanced_Capabilities";
        } else if (Max_Custom_Capabilities==value) {
            return "Max_Custom_Capabilities";
        }
        
        else {
            // Codes outside 0 to 11 produce an empty name.
            return "";
        }
    };

};
