package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.math.BigInteger;

/**
 * This class represents an LLRP enumerated value.
 */
public class MotoMLTTagState extends UnsignedShort implements LLRPEnumeration {

    public static final int Moving = 0;
    public static final int Static = 1;
    /**
     * Only 0 to 2 are legal; every method in this class must stay in step with these three
     * constants.
     */
    public static final int Lost = 2;
  
    Logger logger = Logger.getLogger(MotoMLTTagState.class);

    /**
     * Constructor from an integer.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g Moving.
     */
    public MotoMLTTagState(int value) {
        // The value is validated after storage; anything other than 0 to 2 throws.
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
    public MotoMLTTagState(LLRPBitList binary) {
        super();
        // Decode first so that toInteger() returns the received value.
        decodeBinary(binary);
        Integer i = new Integer(toInteger().intValue());
        if (!isValidValue(i.intValue())) {
            throw new IllegalArgumentException("Value not allowed");
        }
    };

    /**
     * Construct from a string representation of one of the defined constants in
     * this class, e.g "Moving".
     * 
     * @param name -
     *            the String representation of a valid MotoMLTTagState.
     */
    public MotoMLTTagState(String name) {
        super();
        // Exact-case check; "moving" fails here even though getValue would accept it.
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
        // Unlike the other enumerations, this one is two bytes wide (UnsignedShort), which
        // decoding and encoding must respect.
        return UnsignedShort.length();
    };
    
    /**
	 * Return the name for a BigInteger value by converting it to an Integer.
	 * @param value BigInteger
	 * @return name
	 */
    private String getName(BigInteger value) {
    	// Narrowing keeps only the low 32 bits of the BigInteger.
    	logger.warn("MotoMLTTagState must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return getName(value.intValue());
    }
    
    /**
	 * Check if a BigInteger value is valid by converting it to an Integer.
	 * @param value BigInteger
	 */
    private boolean isValidValue(BigInteger value) {
    	logger.warn("MotoMLTTagState must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return isValidValue(value.intValue());
    }

    /**
     * Check if the value is valid.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g Moving.
     */
    public boolean isValidValue(int value) {
        switch (value) {
            case Moving:
            case Static:
            case Lost:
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
     *                in this class, e.g "Moving".
     */
    public boolean isValidName(String name) {
        if (name.equals("Moving")) {
            return true;
        } else if (name.equals("Static")) {
            return true;
        } else if (name.equals("Lost")) {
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
     * @return Moving etc.
     */
    public final int getValue(String name) {
        // Ignores case; an unknown name returns -1.
        if (name.equalsIgnoreCase("Moving")) {
            return Moving;
        } else if (name.equalsIgnoreCase("Static")) {
            return Static;
        } else if (name.equalsIgnoreCase("Lost")) {
            return Lost;
        } else {
            return -1;
        }
    };

    /**
     * Override toString in super class, to get the name of this object instead
     * of the integer value.
     * 
     * @return Moving etc.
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
        if (Moving == value) {
            return "Moving";
        } else if (Static == value) {
            return "Static";
        } else if (Lost == value) {
            return "Lost";
        }
        
        else {
            // An unknown code yields an empty string.
            return "";
        }
    };

};
