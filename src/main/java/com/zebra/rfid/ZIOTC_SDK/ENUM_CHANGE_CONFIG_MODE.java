package com.zebra.rfid.ZIOTC_SDK;

/**
 * Mode of a ChangeConfig command. No mode is named anywhere in this package, so the type has no
 * constants and getEnum finds none.
 */
public enum ENUM_CHANGE_CONFIG_MODE {
    ;

    private final String enumValue;

    ENUM_CHANGE_CONFIG_MODE(String enumValue) {
        this.enumValue = enumValue;
    }

    public String getEnumValue() {
        return enumValue;
    }

    /** Returns the mode whose value is val (ignoring case), or null. */
    public static ENUM_CHANGE_CONFIG_MODE getEnum(String val) {
        for (ENUM_CHANGE_CONFIG_MODE mode : values()) {
            if (mode.enumValue.equalsIgnoreCase(val)) {
                return mode;
            }
        }
        return null;
    }
}
