/*
 * Maps the seven recommission operation codes 1 through 7 to and from their names, storing the
 * code as an unsigned byte. Unlike the result-code enumerations, this one has no code 0, so a zero
 * value is rejected. The int, bit-list and name constructors and both set methods go through
 * isValidValue or isValidName and throw IllegalArgumentException on anything else. getName,
 * getValue and isValidName list the names one by one, while isValidValue lists the numbers as
 * literals, so adding or renumbering an operation means editing all four.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPEnumeration;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

import java.math.BigInteger;

public class MotoC1G2RecommissionOperation extends UnsignedByte implements LLRPEnumeration
{
	/**
	 * Numbering starts at 1, not 0, and the constants run without gaps to 7, which is the range
	 * isValidValue hard-codes.
	 */
	public static final int Undo_And_Disable_Block_Permalock = 1;
	public static final int Disable_User_Memory = 2;
	public static final int Disable_User_Memory_2ndOption = 3;
	public static final int Undo_Lock_And_Make_Passwords_Unreadable = 4;
	public static final int Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable = 5;
	public static final int Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable = 6;
	public static final int Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption = 7;

	/**
	 * Per-instance logger, used only when one of the BigInteger helpers narrows its argument.
	 */
	Logger	logger = Logger.getLogger(MotoC1G2RecommissionOperation.class);


	/**
	 * The value is stored by the superclass first and then checked; new
	 * MotoC1G2RecommissionOperation(0) throws because 0 is not an operation code.
	 */
	public MotoC1G2RecommissionOperation(int value)
	{
		super(value);
		if (!isValidValue(value)) 
		{
			throw new IllegalArgumentException(
					"Value not allowed");
		}
	}

	/**
	 * Returns the matching constant's name; for 0, 8 or any other code outside 1 to 7, the final
	 * else returns "".
	 */
	public final String getName(int value)
	{
		if (Undo_And_Disable_Block_Permalock == value)
		{
			return "Undo_And_Disable_Block_Permalock";
		}
		else if (Disable_User_Memory == value)
		{
			return "Disable_User_Memory";
		}
		else if (Disable_User_Memory_2ndOption == value)
		{
			return "Disable_User_Memory_2ndOption";
		}
		else if (Undo_Lock_And_Make_Passwords_Unreadable == value)
		{
			return "Undo_Lock_And_Make_Passwords_Unreadable";
		}
		else if (Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable == value)
		{
			return "Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable";
		}
		else if (Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable == value)
		{
			return "Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable";
		}
		else if (Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption == value)
		{
			return "Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption";
		}
		else {
		return "";
		}
	}

	/**
	 * Tests the literals 1 to 7 rather than the named constants, so this switch must be kept in
	 * step with the constants by hand; every other value, including 0, falls through to false.
	 */
	public boolean isValidValue(int value)
	{
		switch(value){
		  case 1:
		  case 2:
		  case 3:
		  case 4:
		  case 5:
		  case 6:
		  case 7:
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
	 * The code is decoded from the bit list and then checked, so a zero byte read from the list
	 * throws IllegalArgumentException even though an unsigned byte can hold 0.
	 */
	public MotoC1G2RecommissionOperation(LLRPBitList list)
	{
		super();
		decodeBinary(list);

		Integer temp=new Integer(toInteger().intValue());
		if (!isValidValue(temp.intValue()))
			throw new IllegalArgumentException(
					"Value not allowed");
	}
	/**
	 * Logs a warning, then narrows with BigInteger.intValue, which keeps only the low 32 bits, so
	 * a very large value is looked up by its truncated form.
	 */
	private final String getName(BigInteger value) {
		logger.warn("MotoC1G2RecommissionOperation must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return getName(value.intValue());
	}

	private final boolean isValidValue(BigInteger value) {
		logger.warn("MotoC1G2RecommissionOperation must convert BigInteger "
						+ value + " to Integer value "
						+ value.intValue());
		return isValidValue(value.intValue());
	}
	

	/**
	 * The name must match a constant exactly, case included, before getValue converts it; for
	 * example, "disable_user_memory" is refused.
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
	 * Built on the no-arg super, so it assigns the looked-up code and clears the inherited signed
	 * flag itself.
	 */
	public MotoC1G2RecommissionOperation(String name)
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
	 * Compares case-insensitively and returns -1 when nothing matches; because callers check
	 * isValidName first, -1 never reaches the stored value through them.
	 */
	public final int getValue(String name) 
	{
		if (name.equalsIgnoreCase("Undo_And_Disable_Block_Permalock"))
		{
			return Undo_And_Disable_Block_Permalock;
		}
		else if (name.equalsIgnoreCase("Disable_User_Memory"))
		{
			return Disable_User_Memory;
		}
		else if (name.equalsIgnoreCase("Disable_User_Memory_2ndOption"))
		{
			return Disable_User_Memory_2ndOption;
		}
		else if (name.equalsIgnoreCase("Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return Undo_Lock_And_Make_Passwords_Unreadable;
		}
		else if (name.equalsIgnoreCase("Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable;
		}
		else if (name.equalsIgnoreCase("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable;
		}
		else if (name.equalsIgnoreCase("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption"))
		{
			return Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption;
		} else {
		return -1;
		}
	}

	/**
	 * Exact, case-sensitive match against the seven names; a null argument throws
	 * NullPointerException at the first equals call.
	 */
	public boolean isValidName(String name)
	{
		if (name.equals("Undo_And_Disable_Block_Permalock"))
		{
			return true;
		}
		else if (name.equals("Disable_User_Memory"))
		{
			return true;
		}
		else if (name.equals("Disable_User_Memory_2ndOption"))
		{
			return true;
		}
		else if (name.equals("Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return true;
		}
		else if (name.equals("Undo_And_Disable_Block_Permalock_And_Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return true;
		}
		else if (name.equals("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable"))
		{
			return true;
		}
		else if (name.equals("Disable_User_Memory_And_Undo_Lock_And_Make_Passwords_Unreadable_2ndOption"))
		{
			return true;
		}
		return false;
	}

	/**
	 * Looks up the name of the stored code read through toInteger, returning "" if it is outside 1
	 * to 7.
	 */
	@Override
	public String toString()
	{
		return getName(toInteger().intValue());
	}

}
