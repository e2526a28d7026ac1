/*
 * Each constant carries two keys. getEnum finds the constant from the decimal Sel number, while
 * getIntValue goes from JSON text to the api3 SL_FLAG value, not to the Sel number stored here.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.SL_FLAG;

/**
 * SL flag a query selects: the value is the Gen2 Sel number the text protocol carries (0 all,
 * 2 deasserted, 3 asserted), the text is the JSON "sel" value.
 */
public enum ENUM_SL_FLAG {
    SL_FLAG_ASSERTED(3, "SL"),
    SL_FLAG_DEASSERTED(2, "~SL"),
    SL_ALL(0, "ALL");

    private final int enumValue;
    private final String enumStringValue;

    ENUM_SL_FLAG(int enumValue, String enumStringValue) {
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
    public static ENUM_SL_FLAG getEnum(String val) {
        // For example, "2" gives SL_FLAG_DEASSERTED, and "1" gives null because no constant
        // carries 1.
        int value = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int");
        for (ENUM_SL_FLAG constant : values()) {
            if (constant.enumValue == value) {
                return constant;
            }
        }
        return null;
    }

    /**
     * The api3 SL_FLAG value whose JSON text this is, or -1 for unknown text.
     */
    public static int getIntValue(String stringValue) {
        for (ENUM_SL_FLAG constant : values()) {
            if (constant.enumStringValue.equals(stringValue)) {
                // This constant's own name is passed to SL_FLAG.valueOf, so names here must match
                // api3's. The result's getValue is returned rather than enumValue, so for "~SL"
                // the number comes from api3, not from the 2 held here.
                return SL_FLAG.valueOf(constant.name()).getValue();
            }
        }
        return -1;
    }
}
