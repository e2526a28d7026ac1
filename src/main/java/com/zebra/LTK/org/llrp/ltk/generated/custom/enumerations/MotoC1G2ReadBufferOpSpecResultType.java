/*
 * Maps the five result codes 0 through 4 of a read-buffer operation to and from their names,
 * storing the code as an unsigned byte. An object can be built from an int, a decoded bit list or
 * a name, and each path checks the code or name before the constructor returns. Bad input throws
 * IllegalArgumentException, and set(int) and set(String) apply the same checks to later changes.
 * getName and isValidValue are the shared lookups used by the constructors, setters and toString,
 * so a new code must be added to getName, isValidValue, getValue and isValidName together.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoC1G2ReadBufferOpSpecResultType extends UnsignedByte implements LLRPEnumeration
{
	/**
	 * The codes run from 0 to 4 with no gaps, and the checks below compare against these
	 * constants, so changing one changes what is accepted and decoded.
	 */
	public static final int Success = 0;
	public static final int Insufficient_Power = 1;
	public static final int Nonspecific_Tag_Error = 2;
	public static final int No_Response_From_Tag = 3;
	public static final int Nonspecific_Reader_Error = 4;
	/**
	 * Per-instance logger, used only by the two BigInteger helpers to report their narrowing to
	 * int.
	 */
	Logger	logger = Logger.getLogger(MotoC1G2ReadBufferOpSpecResultType.class);


	/**
	 * super(value) stores the code before the check runs, but an invalid code such as 5 still ends
	 * in IllegalArgumentException, so no object is returned.
	 */
	public MotoC1G2ReadBufferOpSpecResultType(int value)
	{
		super(value);
		if (!isValidValue(value)) 
		{
			throw new IllegalArgumentException(
					"Value not allowed");
		}
	}

	/**
	 * Returns the constant's name, or an empty string for any code outside 0 to 4; for example,
	 * getName(7) gives "".
	 */
	public final String getName(int value)
	{
		if (Success == value)
		{
			return "Success";
		}
		else if (Insufficient_Power == value)
		{
			return "Insufficient_Power";
		}
		else if (Nonspecific_Tag_Error == value)
		{
			return "Nonspecific_Tag_Error";
		}
		else if (No_Response_From_Tag == value)
		{
			return "No_Response_From_Tag";
		}
		else if (Nonspecific_Reader_Error == value)
		{
			return "Nonspecific_Reader_Error";
		}
		return "";
	}

	public boolean isValidValue(int value)
	{
		if (Success == value)
		{
			return true;
		}
		else if (Insufficient_Power == value)
		{
			return true;
		}
		else if (Nonspecific_Tag_Error == value)
		{
			return true;
		}
		else if (No_Response_From_Tag == value)
		{
			return true;
		}
		else if (Nonspecific_Reader_Error == value)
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
	 * Decodes the value from the bit list first, then reads it back to validate it; a decoded byte
	 * of 9 throws even though it fits in an unsigned byte.
	 */
	public MotoC1G2ReadBufferOpSpecResultType(LLRPBitList list)
	{
		super();
		decodeBinary(list);

		Integer temp=new Integer(toInteger().intValue());
		if (!isValidValue(temp.intValue()))
			throw new IllegalArgumentException(
					"Value not allowed");
	}
	/**
	 * Narrows with BigInteger.intValue, which keeps only the low 32 bits, and logs a warning
	 * before each lookup.
	 */
	private final String getName(BigInteger value) {
		logger.warn("MotoC1G2ReadBufferOpSpecResultType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return getName(value.intValue());
	}

	private final boolean isValidValue(BigInteger value) {
		logger.warn("MotoC1G2ReadBufferOpSpecResultType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return isValidValue(value.intValue());
	}
	

	/**
	 * Accepts only exact-case names: getValue alone would also accept "success", but isValidName
	 * rejects it first.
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
	 * The no-arg super leaves the value unset, so this constructor stores the looked-up code and
	 * clears the inherited signed flag itself.
	 */
	public MotoC1G2ReadBufferOpSpecResultType(String name)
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
	 * Matches names case-insensitively and returns -1 for unknown names; the setter and
	 * constructor call it only after isValidName, so they never store -1.
	 */
	public final int getValue(String name) 
	{
		if (name.equalsIgnoreCase("Success"))
		{
			return Success;
		}
		else if (name.equalsIgnoreCase("Insufficient_Power"))
		{
			return Insufficient_Power;
		}
		else if (name.equalsIgnoreCase("Nonspecific_Tag_Error"))
		{
			return Nonspecific_Tag_Error;
		}
		else if (name.equalsIgnoreCase("No_Response_From_Tag"))
		{
			return No_Response_From_Tag;
		}
		else if (name.equalsIgnoreCase("Nonspecific_Reader_Error"))
		{
			return Nonspecific_Reader_Error;
		}
		else {
		return -1;
		}
	}

	/**
	 * Compares case-sensitively; a null name throws NullPointerException from name.equals.
	 */
	public boolean isValidName(String name)
	{
		if (name.equals("Success"))
		{
			return true;
		}
		else if (name.equals("Insufficient_Power"))
		{
			return true;
		}
		else if (name.equals("Nonspecific_Tag_Error"))
		{
			return true;
		}
		else if (name.equals("No_Response_From_Tag"))
		{
			return true;
		}
		else if (name.equals("Nonspecific_Reader_Error"))
		{
			return true;
		}
		return false;
	}

	@Override
	public String toString()
	{
		// Reads the stored code back through toInteger and returns its name, or "" if the code is
		// not one of the five.
		return getName(toInteger().intValue());
	}

}
