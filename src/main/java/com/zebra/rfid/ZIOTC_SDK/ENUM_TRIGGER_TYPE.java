/*
 * Each use carries a number that is private and has no getter, so within this type only getEnum
 * reads it, mapping decimal text to the constant.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * What a hand-held trigger is set to start: 0 RFID, 1 scanner, 2 both (the order ProtocolZIOTC
 * reports them in).
 */
public enum ENUM_TRIGGER_TYPE {
    TRIGGER_RFID(0),
    TRIGGER_SCAN(1),
    TRIGGER_DUAL(2);

    private final int enumValue;

    ENUM_TRIGGER_TYPE(int enumValue) {
        this.enumValue = enumValue;
    }

    /**
     * Parses the decimal value. A value with no constant gives null.
     */
    public static ENUM_TRIGGER_TYPE getEnum(String val) {
        // The parsed value is cast to Integer and unboxed; for example, "2" gives TRIGGER_DUAL and
        // "3" gives null.
        int value = (Integer) ZIOTCUtil.ParseValueTypeFromString(val, "int");
        for (ENUM_TRIGGER_TYPE type : values()) {
            if (type.enumValue == value) {
                return type;
            }
        }
        return null;
    }
}
