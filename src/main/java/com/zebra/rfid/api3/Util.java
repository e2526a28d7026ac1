/*
 * Static helpers that parse text into typed values or byte arrays using a type name and an
 * optional "HEX" format, turn byte arrays back into hex text, and search arrays of text lines for
 * a key and return the rest of the matching line.
 */
package com.zebra.rfid.api3;

import java.util.Locale;

public class Util {

    /**
     *
     * @param strValue string to parse into value type.
     * @param strValueType string describing the value type (String, int, boolean, etc.)
     * @return parsed value from the string, or null if the value type is unknown.
     */
    public static Object ParseValueTypeFromString(String strValue, String strValueType) {
        // Passes a null format, which means decimal parsing.
        return ParseValueTypeFromString(strValue, strValueType,null);
    }

    /**
     *
     * @param stringValue string to parse into value type.
     * @param strDataType string describing the value type (String, int, boolean, etc.)
     * @param strFormat display format such as HEX, BITMAP, BIT, etc.
     * @return parsed value from the string, or null if the value type is unknown.
     */
    public static Object ParseValueTypeFromString(String stringValue, String strDataType, String strFormat) {
        Object value = null;
        // Only "HEX" in any letter case switches to radix 16; any other format, including null, is
        // treated as decimal.
        boolean bIsHex=((strFormat != null) && (strFormat.equalsIgnoreCase("HEX"))) ;
        int radix = bIsHex?16:10;


        // Type names are case-sensitive, so "Int" returns null; a null type name throws
        // NullPointerException.
        switch (strDataType)
        {
            case "String" :
                value = stringValue;
                break;
            case "byte" :
                // For example "7F" with HEX gives 127, while "80" with HEX throws
                // NumberFormatException because it is out of byte range; parse errors are not
                // caught.
                value = Byte.parseByte(stringValue, radix);
                break;
            case "short" :
                value = Short.parseShort(stringValue, radix);
                break;
            case "int" :
                value = Integer.parseInt(stringValue, radix);
                break;
            case "long" :
                value = Long.parseLong(stringValue, radix);
                break;
            case "float" :
                // Float parsing ignores the HEX format.
                value = Float.parseFloat(stringValue);
                break;
            case "boolean" :
                // "1" and "0" map to true and false; otherwise Boolean.parseBoolean applies, so
                // "TRUE" is true and "yes" or null is false.
                if("1".equals(stringValue) || "0".equals(stringValue))
                    value = ("1".equals(stringValue) ? true : false);
                else
                    value = Boolean.parseBoolean(stringValue);
                break;
            default : return null;
        }

        return value;
    }

    public static Object ConvertArrayToNibbleArray(Object array) {

        // The argument must be a byte[], or a ClassCastException is thrown.
        return(ByteArray.byteArrayTwoNibbleArray((byte[])array));

    }

    public static Object ConvertArrayToString(Object array, String strDataType, String strFormat) {

        String value = null;
        // Hex output is produced only when the format is HEX; every other combination returns
        // null.
        boolean bIsHex=((strFormat != null) && (strFormat.equalsIgnoreCase("HEX"))) ;

        switch(strDataType)
        {
            case "byteArray":
                if(bIsHex)
                    value = ByteArray.byteArrayToHexString((byte[])array);
                else
                    value = null;
                break;
            case "byteArrayTwoNibble":
                if(bIsHex)
                    value = ByteArray.byteArrayTwoNibbleToHexString((byte[])array);
                else
                    value = null;
                break;
            default:
                value = null;
                break;
        }

        return(value);

    }

    /**
     *
     * @param lines array of string to search in.
     * @param strLookFor string to look for.
     * @return value assigned to the node if found otherwise null.
     */
    public static String GetNodeValue(String[] lines, String strLookFor) {

        String strResult = null;
        // Only the search key is lowercased, not the lines, so lines must already be lowercase;
        // for example "Power" matches "power 30" and returns "30".
        String strSearchFor = strLookFor.toLowerCase(Locale.ENGLISH);
        int i = -1;
        int x = 0;

        while (x <= (lines.length - 1)) {

            // Returns on the first line that starts with the key, so later matches are ignored.
            if (lines[x].startsWith(strSearchFor)) {
                i = x;
                break;
            }
            x = x + 1;
        }

        if (i != -1) {
            // Splits at the first space only; a matching line with no space yields null, and "mode
            // a b" yields "a b".
            String[] words = lines[i].split(" ", 2);
            if (words.length > 1) {
                strResult = words[1].trim();
            }
        }

        return strResult;
    }



    /**
     *
     * @param lines array of string to search in.
     * @param strLookFor string to look for.
     * @return value assigned to the node if found otherwise null.
     */
    public static String GetNodeValue1(String[] lines, String strLookFor) {

        String strResult = null;

        int i = -1;
        int x = 0;

        while (x <= (lines.length - 1)) {

            // Case-sensitive, unlike GetNodeValue.
            if (lines[x].startsWith(strLookFor)) {
                i = x;
                break;
            }
            x = x + 1;
        }

        if (i != -1) {
            // Splits at the first colon, so "Mode: active" gives "active" and "Time: 10:05" gives
            // "10:05".
            String[] words = lines[i].split(":", 2);
            if (words.length > 1) {
                strResult = words[1].trim();
            }
        }

        return strResult;
    }

    /**
     *
     * @param line line from which to return the nodes.
     * @param strNode node to be used a delimiter between nodes.
     * @return array of parsed nodes.
     */
    public static String[] GetNodes(String line, String strNode) {
        // The delimiter is a regular expression whose leading "." matches any character; for node
        // "ANT", "x.ant1.ant2" splits into "x", "1" and "2", and "xyant1" would split as well.
        return(line.split("."+strNode.toLowerCase(Locale.ENGLISH)));
    }

    /**
     *
     * @param strLine lines in which the function will look for the strSearch
     * @param strSearch string to search for at the start of each line, ignoring case
     * @return true if any line starts with strSearch otherwise false
     */
    public static boolean IsNodePresent(String[] strLine, String strSearch) {

        String strSearchFor = strSearch.toLowerCase(Locale.ENGLISH);
        int x = 0;

        while (x <= (strLine.length - 1)) {

            // Both the line and the key are lowercased, so this match ignores case.
            if (strLine[x].toLowerCase(Locale.ENGLISH).startsWith(strSearchFor))
                return(true);
            x = x + 1;
        }

        return(false);
    }

    public static Object ParseArrayFromString(String stringValue, String strDataType, String strFormat) {

        Object array = null;
        // Arrays are built only for the HEX format; a known type without HEX gives null.
        boolean bIsHex=((strFormat != null) && (strFormat.equalsIgnoreCase("HEX"))) ;

        switch(strDataType)
        {
            case "byteArray":
                if(bIsHex)
                    array = ByteArray.hexStringToByteArray(stringValue);
                else
                    array = null;
                break;
            case "byteArrayTwoNibble":
                if(bIsHex)
                    array = ByteArray.hexStringToByteArrayDouble(stringValue);
                else
                    array = null;
                break;
            default:
                // An unknown type returns null; a null type throws NullPointerException.
                return null;
        }

        return(array);

    }
    public static boolean isNullOrBlank(String s)
    {//null check
        // Whitespace-only text such as "  " counts as blank.
        return (s==null || s.trim().length() == 0);
    }
}
