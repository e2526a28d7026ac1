/*
 * Maps the two connection error codes, 0 and 1, to and from their names, storing the code as an
 * unsigned byte. Building from an int, a decoded bit list or a name checks the input first, and
 * both set methods keep the same rule, throwing IllegalArgumentException on any other code or
 * name. getName and isValidValue serve the numeric paths, while isValidName then getValue serve
 * the name paths.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoConnectionErrorType extends UnsignedByte implements LLRPEnumeration
{
	/**
	 * Only these two codes are valid; for example, a value of 2 is refused by every constructor
	 * and setter.
	 */
	public static final int Unknown_error = 0;
	public static final int Region_Not_Configured_error = 1;
	/**
	 * Logger field, used only by the two BigInteger helpers.
	 */
	Logger	logger = Logger.getLogger(MotoConnectionErrorType.class);


	/**
	 * The superclass stores the code before the check, but an invalid code still throws, so no
	 * object holds it.
	 */
	public MotoConnectionErrorType(int value)
	{
		super(value);
		if (!isValidValue(value)) 
		{
			throw new IllegalArgumentException(
					"Value not allowed");
		}
	}

	/**
	 * Returns the matching name for 0 or 1, and "" for any other code.
	 */
	public final String getName(int value)
	{
		if (Unknown_error == value)
		{
			return "Unknown_error";
		}
		else if (Region_Not_Configured_error == value)
		{
			return "Region_Not_Configured_error";
		}
		return "";
	}

	public boolean isValidValue(int value)
	{
		if (Unknown_error == value)
		{
			return true;
		}
		else if (Region_Not_Configured_error == value)
		{
			return true;
		}
		return false;
	}

	@Override
	public final void set(int value)
	{
		if (isValidValue(value))
		{
			this.value = value;
		} else
		{
			throw new IllegalArgumentException("value not allowed");
		}
	}

	/**
	 * Decodes the bit list into the value and then validates it, so an encoded 2 or more throws
	 * after decoding.
	 */
	public MotoConnectionErrorType(LLRPBitList list)
	{
		super();
		decodeBinary(list);

		Integer temp=new Integer(toInteger().intValue());
		if (!isValidValue(temp.intValue()))
			throw new IllegalArgumentException(
					"Value not allowed");
	}
	
	private final String getName(BigInteger value) {
		logger.warn("MotoConnectionErrorType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return getName(value.intValue());
	}

	/**
	 * Logs a warning, then narrows to an int with intValue, keeping the low 32 bits, before the
	 * int check.
	 */
	private final boolean isValidValue(BigInteger value) {
		logger.warn("MotoConnectionErrorType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return isValidValue(value.intValue());
	}

	/**
	 * A name must match exactly, case included, before getValue converts it; "unknown_error" is
	 * rejected.
	 */
	@Override
	public final void set(String name)
	{
		if (isValidName(name))
		{
			value = getValue(name);
		} else
		{
			throw new IllegalArgumentException(
					"name not allowed");

		}
	}


	/**
	 * The no-arg super leaves the value to this constructor, which stores the looked-up code and
	 * clears the inherited signed flag.
	 */
	public MotoConnectionErrorType(String name)
	{
		super();
		if (!isValidName(name))
		{
			throw new IllegalArgumentException(
					"Name not allowed");
		}
		this.value = getValue(name);
		signed = false;
	}

	public static int length()
	{
		return UnsignedByte.length();
	}


	/**
	 * Case-insensitive lookup returning -1 on no match; callers here check isValidName first, so
	 * they never store -1.
	 */
	public final int getValue(String name) 
	{
		if (name.equalsIgnoreCase("Unknown_error"))
		{
			return Unknown_error;
		}
		else if (name.equalsIgnoreCase("Region_Not_Configured_error"))
		{
			return Region_Not_Configured_error;
		}
		else {
		return -1;
		}
	}

	/**
	 * Case-sensitive equals, so a null name throws NullPointerException.
	 */
	public boolean isValidName(String name)
	{
		if (name.equals("Unknown_error"))
		{
			return true;
		}
		else if (name.equals("Region_Not_Configured_error"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the name for the stored code from toInteger, or "" if it is neither 0 nor 1.
	 */
	@Override
	public String toString()
	{
		return getName(toInteger().intValue());
	}

}
