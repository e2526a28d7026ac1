package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

/**
 * This class represents an LLRP enumerated value.
 */
public class MotoMLTReaderType extends UnsignedByte implements LLRPEnumeration {

    public static final int IOR_Reader = 0;
    public static final int Transition_Reader = 1;
    public static final int Star_Reader = 2;
    /**
     * Only codes 0 to 3 are legal; every method in this class must list the same four.
     */
    public static final int Contact_Reader = 3;
  
    Logger logger = Logger.getLogger(MotoMLTReaderType.class);

    /**
     * Constructor from an integer.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g IOR_Reader.
     */
    public MotoMLTReaderType(int value) {
        // The value is stored before it is validated; an out-of-range value makes the constructor
        // throw.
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
    public MotoMLTReaderType(LLRPBitList binary) {
        super();
        // Validation depends on the value decoded here.
        decodeBinary(binary);
        Integer i = new Integer(toInteger().intValue());
        if (!isValidValue(i.intValue())) {
            throw new IllegalArgumentException("Value not allowed");
        }
    };

    /**
     * Construct from a string representation of one of the defined constants in
     * this class, e.g "IOR_Reader".
     * 
     * @param name -
     *            the String representation of a valid MotoMLTReaderType.
     */
    public MotoMLTReaderType(String name) {
        super();
        // Exact-case check; a null name throws NullPointerException.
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
        // Encoded as one unsigned byte.
        return UnsignedByte.length();
    };
    
    /**
	 * Return the name for a BigInteger value by converting it to an Integer.
	 * @param value BigInteger
	 * @return name
	 */
    private String getName(BigInteger value) {
    	// intValue() keeps only the low 32 bits of the BigInteger, hence the warning.
    	logger.warn("MotoMLTReaderType must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return getName(value.intValue());
    }
    
    /**
	 * Check if a BigInteger value is valid by converting it to an Integer.
	 * @param value BigInteger
	 */
    private boolean isValidValue(BigInteger value) {
    	logger.warn("MotoMLTReaderType must convert " 
                + "BigInteger " + value + " to Integer value " 
                + value.intValue());
        return isValidValue(value.intValue());
    }

    /**
     * Check if the value is valid.
     * 
     * @param value -
     *            must be one of the defined constants in this class, e.g IOR_Reader.
     */
    public boolean isValidValue(int value) {
        switch (value) {
            case IOR_Reader:
            case Transition_Reader:
            case Star_Reader:
            case Contact_Reader:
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
     *                in this class, e.g "IOR_Reader".
     */
    public boolean isValidName(String name) {
        if (name.equals("IOR_Reader")) {
            return true;
        } else if (name.equals("Transition_Reader")) {
            return true;
        } else if (name.equals("Star_Reader")) {
            return true;
        } else if (name.equals("Contact_Reader")) {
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
     * @return IOR_Reader etc.
     */
    public final int getValue(String name) {
        // Ignores case; an unknown name returns -1.
        if (name.equalsIgnoreCase("IOR_Reader")) {
            return IOR_Reader;
        } else if (name.equalsIgnoreCase("Transition_Reader")) {
            return Transition_Reader;
        } else if (name.equalsIgnoreCase("Star_Reader")) {
            return Star_Reader;
        } else if (name
                .equalsIgnoreCase("Contact_Reader")) {
            return Contact_Reader;
        } else {
            return -1;
        }
    };

    /**
     * Override toString in super class, to get the name of this object instead
     * of the integer value.
     * 
     * @return IOR_Reader etc.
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
        if (IOR_Reader == value) {
            return "IOR_Reader";
        } else if (Transition_Reader == value) {
            return "Transition_Reader";
        } else if (Star_Reader == value) {
            return "Star_Reader";
        } else if ( Contact_Reader == value) {
            return "Contact_Reader";
        }
        
        else {
            // Any code outside 0 to 3 prints as an empty string.
            return "";
        }
    };

};
