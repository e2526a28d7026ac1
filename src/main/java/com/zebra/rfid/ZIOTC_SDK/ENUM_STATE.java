/*
 * Each constant carries two keys, with a lookup for each: getEnum goes from decimal text to the
 * constant, and getIntValue goes from the JSON target text straight to the number.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Inventoried flag a query targets: the value is the api3 INVENTORY_STATE value, the text is the
 * JSON "target" value.
 */
public enum ENUM_STATE {
    STATE_A(0, "A"),
    STATE_B(1, "B"),
    STATE_AB_FLIP(2, "AB_FLIP");

    private final int enumValue;
    private final String enumStringValue;

    ENUM_STATE(int enumValue, String enumStringValue) {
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
    public static ENUM_STATE getEnum(String val) {
        // The parsed value is cast to Integer and unboxed before the search; for example, "2"
        // gives STATE_AB_FLIP and "3" gives null.
        int value = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int");
        for (ENUM_STATE constant : values()) {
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
        for (ENUM_STATE constant : values()) {
            // The match is exact and case-sensitive, so "ab_flip" gives -1 while "AB_FLIP" gives
            // 2.
            if (constant.enumStringValue.equals(stringValue)) {
                return constant.enumValue;
            }
        }
        return -1;
    }
}
