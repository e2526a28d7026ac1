/*
 * Converts between byte arrays and hexadecimal text in two layouts. One layout keeps two hex
 * digits per byte. The other stores one nibble per byte, holding values 0 to 15.
 */
package com.zebra.rfid.api3;

class ByteArray {

    public ByteArray() {}

    static public String byteArrayToHexString(byte[] value) {
        String
                str;
        if (value == null) {
            str = "";
        } else {
            StringBuffer
                    buffer = new StringBuffer(value.length);

            for (int n = 0; n < value.length; n++) {
                buffer.append(Integer.toHexString(value[n] & 0xFF));
            }
            str = buffer.toString().toUpperCase();
        }

        return str;
    }

    /**
     * Splits each byte into high and low nibbles, doubling the length; {0x3C} becomes {3, 12}.
     */
    static public Object byteArrayTwoNibbleArray(byte[] value) {
        byte[] bytes = new byte[value.length * 2];
        int slot = 0;
        for (int n = 0; n < value.length; n++) {
            bytes[slot++] = (byte) ((value[n] & 0xf0) >> 4);
            bytes[slot++] = (byte) ((value[n] & 0x0f));
        }
        return (bytes);
    }

    /**
     * Writes exactly two hex digits per byte by formatting each nibble separately, so {0x0A}
     * becomes "0A".
     */
    static public String byteArrayTwoNibbleToHexString(byte[] value) {

        StringBuffer
                buffer = new StringBuffer(value.length * 2);

        for (int n = 0; n < value.length; n++) {
            buffer.append(Integer.toHexString((value[n] & 0xF0) >> 4));
            buffer.append(Integer.toHexString(value[n] & 0x0F));
        }
        return buffer.toString().toUpperCase();
    }


    /**
     * Stores one nibble per character: "1F" becomes {1, 15}. Character.digit returns -1 for a
     * non-hex character, and the cast stores that as (byte) 0xFF.
     */
    static public byte[] hexStringToByteArray(String s) {

        byte[] bytes = new byte[s.length()];
        int n;

        for (n = 0; n < s.length(); ++n) {
            bytes[n] = (byte) Character.digit(s.charAt(n), 16);
        }
        return (bytes);
    }


    /**
     * Packs two characters per byte and pads an odd-length string with a trailing '0'. For
     * example, "ABC" becomes "ABC0" and then {0xAB, 0xC0}.
     */
    static public Object hexStringToByteArrayDouble(String s) {

        StringBuffer
                buffer = new StringBuffer(s);

        if (s.length() % 2 != 0) {
            buffer.append('0');
        }
        int
                length = buffer.length();
        byte[]
                bytes = new byte[length / 2];

        for (int n = 0; n < length; n += 2) {
            bytes[n / 2] =
                    (byte) ((Character.digit(buffer.charAt(n), 16) << 4) + Character.digit(buffer.charAt(n + 1), 0x10));
        }
        return (bytes);
    }
}
