/*
 * Each session carries two keys, a number and a JSON text, with one lookup for each: getEnum goes
 * from decimal text to the constant, and getIntValue goes from JSON text straight to the number.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Session of a query: the value is the api3 SESSION value, the text is the JSON "session" value.
 */
public enum ENUM_SESSION {
    SESSION_S0(0, "S0"),
    SESSION_S1(1, "S1"),
    SESSION_S2(2, "S2"),
    SESSION_S3(3, "S3");

    private final int enumValue;
    private final String enumStringValue;

    ENUM_SESSION(int enumValue, String enumStringValue) {
        this.enumValue = enumValue;
        this.enumStringValue = enumStringValue;
    }

    public int getEnumValue() {
        return enumValue;
    }

    public String getEnumStringValue() {
        return enumStringValue;
    }

    /**
     * Parses the decimal value. A value with no constant gives null.
     */
    public static ENUM_SESSION getEnum(String val) {
        // The parsed value is cast to Integer and unboxed before the search; for example, "2"
        // gives SESSION_S2 and "4" gives null.
        int value = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int");
        for (ENUM_SESSION constant : values()) {
            if (constant.enumValue == value) {
                return constant;
            }
        }
        return null;
    }

    /**
     * The value whose JSON text this is, or -1 for unknown text.
     */
    public static int getIntValue(String stringValue) {
        for (ENUM_SESSION constant : values()) {
            // The match is case-sensitive, so "s1" gives -1 while "S1" gives 1.
            if (constant.enumStringValue.equals(stringValue)) {
                return constant.enumValue;
            }
        }
        return -1;
    }
}
