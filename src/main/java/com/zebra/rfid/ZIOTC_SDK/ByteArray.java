package com.zebra.rfid.ZIOTC_SDK;

/**
 * Conversions between byte arrays and hexadecimal strings.
 */
class ByteArray {

    public ByteArray() {

    }

    /**
     * @param b The byte array to be converted.
     * @return The hexadecimal string.
     */
    public static String byteArrayToHexString(byte[] b) {

        // A null array gives an empty string rather than an exception.
        if (b == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer(b.length);

        for (int i = 0; i < b.length; i++) {

            sb.append(Integer.toHexString(0xFF & b[i]));
        }

        return sb.toString().toUpperCase();
    }
    /**
     * @param b The array of bytes to convert into a nibble array (2 bytes of nibble for every byte).
     * @return The converted byte array.
     */
    public static Object byteArrayTwoNibbleArray(byte[] b) {

        // Each byte yields two entries, high nibble then low nibble, each 0 to 15; for example
        // 0xA7 gives {0x0A, 0x07}.
        byte[] a = new byte[b.length * 2];

        int j = 0;

        for (int i = 0; i < b.length; i++) {

            byte high = (byte) ((b[i] & 0xF0) >> 4);
            byte low = (byte) (b[i] & 0x0F);

            a[j++] = high;
            a[j++] = low;
        }

        return a;
    }

    /**
     * @param b The byte array to convert into a hexadecimal string (2 nibble digits for every byte).
     * @return The hexadecimal string.
     */
    public static String byteArrayTwoNibbleToHexString(byte[] b) {

        // Always two digits per byte; for example {0x0A, 0xFF} gives "0AFF".
        StringBuffer sb = new StringBuffer(b.length * 2);

        for (int i = 0; i < b.length; i++) {

            sb.append(Integer.toHexString((b[i] & 0xF0) >> 4));
            sb.append(Integer.toHexString(0x0F & b[i]));
        }

        return sb.toString().toUpperCase();
    }

    /**
     * @param s The string to be converted.
     * @return The converted byte array, one byte per hex digit.
     */
    public static byte[] hexStringToByteArray(String s) {

        // One output byte per character, holding that digit's value 0 to 15; for example "A7"
        // gives {10, 7}.
        byte[] b = new byte[s.length()];

        for (int k = 0; k < b.length; k++) {

            b[k] = (byte) Character.digit(s.charAt(k), 16);
        }

        return b;
    }

    /**
     * @param s The string of hex to convert into a byte array.
     * @return The converted byte array.
     */
    public static Object hexStringToByteArrayDouble(String s) {

        StringBuffer sb = new StringBuffer(s);

        byte[] b;

        // An odd length is padded with a trailing '0', so "ABC" is read as "ABC0" and gives {0xAB,
        // 0xC0}.
        if ((s.length() % 2) != 0) {
            sb.append('0');
        }

        b = new byte[sb.length() / 2];

        for (int k = 0; k < sb.length(); k += 2) {

            byte high = (byte) (Character.digit(sb.charAt(k), 16) << 4);
            byte low = (byte) (Character.digit(sb.charAt(k + 1), 16));

            // The high nibble is shifted into bits 4 to 7 before the low nibble is added; for
            // example "7F" gives 0x70 + 0x0F = 0x7F.
            b[k / 2] = (byte) (high + low);
        }

        return b;
    }
}
