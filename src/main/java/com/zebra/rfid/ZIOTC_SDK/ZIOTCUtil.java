/*
 * Helpers that turn reply text into typed values and back. Scalar values are parsed according to a
 * type-name string, in base 16 when the format is "HEX" in any case and in base 10 otherwise. Byte
 * arrays convert to and from hex text only in HEX format; other formats and unknown type names
 * give null. The node helpers search lines split from a reply for the first one whose start
 * matches a key, and return the text that follows it.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

public class ZIOTCUtil
{
	public static Object ParseValueTypeFromString(String value, String valueType)
	{
		return(ParseValueTypeFromString(value, valueType, null));
	}

	public static Object ParseValueTypeFromString(String value, String valueType, String format)
	{
		Object parsedObject = null;

		// Example: ("ff", "int", "hex") gives 255. Parse errors, such as Byte.parseByte("80", 16),
		// which exceeds 127, throw NumberFormatException to the caller. A null valueType makes the
		// string switch throw NullPointerException.
		int nformat = 10;
		if ((format != null) && (format.equalsIgnoreCase("HEX")))
		{
			nformat = 16;
		}
		switch (valueType)
		{
			case "long":
				parsedObject = (Long.parseLong(value, nformat));
				break;

			case "short":
				parsedObject = (Short.parseShort(value, nformat));
				break;

			case "byte":
				parsedObject = (Byte.parseByte(value, nformat));
				break;

			case "int":
				parsedObject = (Integer.parseInt(value, nformat));
				break;

			case "float":
				// Float parsing ignores the radix, so HEX has no effect here.
				parsedObject = (Float.parseFloat(value));
				break;

			case "String":
				parsedObject = (value);
				break;

			case "boolean":
				// "1" and "0" map to true and false; anything else goes to Boolean.parseBoolean,
				// which returns true only for "true" in any case.
				if (("1".equals(value)) || ("0".equals(value)))
				{
					parsedObject = (("1".equals(value)) ? true : false);
				}
				else
				{
					parsedObject = (Boolean.parseBoolean(value));
				}
				break;
		}
		return parsedObject;
	}

	public static Object ConvertArrayToNibbleArray(Object parsedObject)
	{
		 // Throws ClassCastException unless the argument is a byte[].
		 return(ByteArray.byteArrayTwoNibbleArray((byte[])parsedObject));
	}

	public static Object ConvertArrayToString(Object parsedObject, String valueType, String format)
	{
		boolean isHexFormat = false;
		Object parsedValue = null;
		if ((format != null) && (format.equalsIgnoreCase("HEX")))
		{
			isHexFormat = true;
		}

		switch (valueType)
		{
			case "byteArray":
				parsedValue = (isHexFormat == true) ? ByteArray.byteArrayToHexString((byte[]) parsedObject) : null;
				break;

			case "byteArrayTwoNibble":
				parsedValue = (isHexFormat == true) ? ByteArray.byteArrayTwoNibbleToHexString((byte[]) parsedObject) : null;
				break;
		}
		return parsedValue;
	}

	public static String GetNodeValue(String [] nodelines , String nodename)
	{
		String value = null;
		int index;
		// Only the name is lower-cased, and the lines are compared as given, so a line must
		// already be lower-case to match. The value is the rest of the line after the first space,
		// trimmed: lines {"mode 2"} with "Mode" give "2". No match, or a matching line without a
		// space, gives null.
		String lowernodename = nodename.toLowerCase(Locale.ENGLISH);
		for (index = 0; index <= nodelines.length-1; index++)
		{
			if (nodelines[index].startsWith(lowernodename))
			{
				// Node found
				break;
			}
		}
		if (index < nodelines.length)
		{
			String [] s = nodelines[index].split(" ", 2);
			if (s.length > 1)
			{
				value = s[1].trim();
			}
		}
		return (value);
	}
	public static String GetNodeValue1(String [] nodelines , String nodename)
	{
		String value = null;
		int index;
		// Unlike GetNodeValue, the name is matched case-sensitively and the value follows the
		// first colon: "power: 30" with "power" gives "30".
		String lowernodename = nodename;
		for (index = 0; index <= nodelines.length-1; index++)
		{
			if (nodelines[index].startsWith(lowernodename))
			{
				// Node found
				break;
			}
		}
		if (index < nodelines.length)
		{
			String [] s = nodelines[index].split(":", 2);
			if (s.length > 1)
			{
				value = s[1].trim();
			}
		}
		return (value);
	}

	public static String[] GetNodes(String data , String splitkey)
	{
		// String.split takes a regular expression, so the leading '.' matches any one character
		// before the lower-cased key, and that character is consumed along with the key.
		String key = "." + splitkey.toLowerCase(Locale.ENGLISH);
		return(data.split(key));
	}

	public static boolean IsNodePresent(String[] nodelines , String key)
	{
		// Both sides are lower-cased, so this check ignores case, unlike GetNodeValue.
		String nodename = key.toLowerCase(Locale.ENGLISH);
		for (int index = 0; index <= nodelines.length-1; index++)
		{
			if (nodelines[index].toLowerCase(Locale.ENGLISH).startsWith(nodename))
			{
				// Node found
				return(true);
			}
		}
		return(false);
	}

	public static Object ParseArrayFromString(String value, String valueType, String format)
	{
		Object parsedValue = null;
		boolean isHexFormat = false;
		if ((format != null) && (format.equalsIgnoreCase("HEX")))
		{
			isHexFormat = true;
		}

		switch (valueType)
		{
			case "byteArray":
				parsedValue = ((isHexFormat == true) ? ByteArray.hexStringToByteArray(value) : null);
				break;

			case "byteArrayTwoNibble":
				parsedValue = ((isHexFormat == true) ? ByteArray.hexStringToByteArrayDouble(value) : null);
				break;
		}

		return(parsedValue);
	}
	public static boolean isNullOrBlank(String s)
	{
		// Because of the trim, whitespace-only strings count as blank.
		if ((s == null) || ((s.trim()).length() == 0))
		{
			return true;
		}

		return false;
	}

}
