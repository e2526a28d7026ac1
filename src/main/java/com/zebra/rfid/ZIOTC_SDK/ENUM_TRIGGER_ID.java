/*
 * Each action carries its numeric value, and getEnum parses decimal text and returns the constant
 * holding that number.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Hand-held trigger action: 0 pressed, 1 released.
 */
public enum ENUM_TRIGGER_ID {
    TRIGGER_PRESS(0),
    TRIGGER_RELEASE(1);

    private final int enumValue;

    ENUM_TRIGGER_ID(int enumValue) {
        this.enumValue = enumValue;
    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Parses the decimal value. A value with no constant gives null.
     */
    public static ENUM_TRIGGER_ID getEnum(String val) {
        // The parsed value is cast to Integer and unboxed; for example, "1" gives TRIGGER_RELEASE,
        // and any number other than 0 or 1 gives null.
        int value = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int");
        for (ENUM_TRIGGER_ID id : values()) {
            if (id.enumValue == value) {
                return id;
            }
        }
        return null;
    }
}
