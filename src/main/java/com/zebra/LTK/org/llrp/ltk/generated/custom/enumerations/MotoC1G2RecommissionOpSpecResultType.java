/*
 * Maps the six result codes 0 through 5 of a recommission operation to and from their names,
 * storing the code as an unsigned byte. Construction from an int, a decoded bit list or a name
 * validates before returning, and the two set methods keep the same rule afterwards. Anything
 * outside the six codes or names ends in IllegalArgumentException. The four lookup methods,
 * getName, isValidValue, getValue and isValidName, each list every code separately, so they must
 * be edited together whenever a code is added or renumbered.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoC1G2RecommissionOpSpecResultType extends UnsignedByte implements LLRPEnumeration
{
	/**
	 * Codes are contiguous from 0 to 5; Zero_Kill_Password_Error takes 1, so Insufficient_Power
	 * and the three error codes after it sit at 2 to 5.
	 */
	public static final int Success = 0;
	public static final int Zero_Kill_Password_Error = 1;
	public static final int Insufficient_Power = 2;
	public static final int Nonspecific_Tag_Error = 3;
	public static final int No_Response_From_Tag = 4;
	public static final int Nonspecific_Reader_Error = 5;
	/**
	 * Per-instance logger, written to only by the two BigInteger helpers below.
	 */
	Logger	logger = Logger.getLogger(MotoC1G2RecommissionOpSpecResultType.class);


	/**
	 * The superclass stores the value first and the check follows, so a code like 6 throws
	 * IllegalArgumentException instead of producing an object.
	 */
	public MotoC1G2RecommissionOpSpecResultType(int value)
	{
		super(value);
		if (!isValidValue(value)) 
		{
			throw new IllegalArgumentException(
					"Value not allowed");
		}
	}

	/**
	 * Each branch compares the code against one constant; any code with no match, such as 6 or -1,
	 * yields an empty string.
	 */
	public final String getName(int value)
	{
		if (Success == value)
		{
			return "Success";
		}
		else if (Zero_Kill_Password_Error == value)
		{
			return "Zero_Kill_Password_Error";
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

	/**
	 * Accepts exactly the six constants, so the valid range is 0 to 5; this is the single test
	 * behind both constructors and set(int).
	 */
	public boolean isValidValue(int value)
	{
		if (Success == value)
		{
			return true;
		}
		else if (Zero_Kill_Password_Error == value)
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
	 * The bit list is decoded into the value before validation, so an incoming byte of 6 or more
	 * is rejected only after decoding.
	 */
	public MotoC1G2RecommissionOpSpecResultType(LLRPBitList list)
	{
		super();
		decodeBinary(list);

		Integer temp=new Integer(toInteger().intValue());
		if (!isValidValue(temp.intValue()))
			throw new IllegalArgumentException(
					"Value not allowed");
	}
	
	/**
	 * Logs a warning, then narrows the BigInteger to an int with intValue, which keeps only the
	 * low 32 bits, before the int lookup.
	 */
	private final String getName(BigInteger value) {
		logger.warn("MotoC1G2RecommissionOpSpecResultType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return getName(value.intValue());
	}

	private final boolean isValidValue(BigInteger value) {
		logger.warn("MotoC1G2RecommissionOpSpecResultType must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return isValidValue(value.intValue());
	}
	

	/**
	 * isValidName must pass before getValue runs, so a name differing only in case, such as
	 * "SUCCESS", is rejected here.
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
	 * Because the no-arg super is used, this constructor sets the code itself and clears the
	 * inherited signed flag, matching the unsigned byte it extends.
	 */
	public MotoC1G2RecommissionOpSpecResultType(String name)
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
	 * Matches case-insensitively and falls back to -1; callers in this class reach it only after
	 * an exact-case isValidName check, so -1 is not stored.
	 */
	public final int getValue(String name) 
	{
		if (name.equalsIgnoreCase("Success"))
		{
			return Success;
		}
		else if (name.equalsIgnoreCase("Zero_Kill_Password_Error"))
		{
			return Zero_Kill_Password_Error;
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
	 * Uses case-sensitive equals, so only the exact constant names pass, and a null name throws
	 * NullPointerException.
	 */
	public boolean isValidName(String name)
	{
		if (name.equals("Success"))
		{
			return true;
		}
		else if (name.equals("Zero_Kill_Password_Error"))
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

	/**
	 * Converts the stored code back with toInteger and looks up its name, giving "" for a code
	 * outside 0 to 5.
	 */
	@Override
	public String toString()
	{
		return getName(toInteger().intValue());
	}

}
