/*
 * Holds the lower-case command word for each mode, and getEnum maps text back to a mode with a
 * case-insensitive linear search.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Mode of a ChangeConfig command: save the current settings, or restore the factory defaults.
 */
public enum ENUM_CHANGE_CONFIG_MODE {
    SAVE_CONFIG("saveconfig"),
    RESTORE_FACTORY_DEFAULTS("restorefactorydefaults");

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
            // equalsIgnoreCase lets "SaveConfig" match SAVE_CONFIG. A null val matches nothing and
            // yields null, which callers must handle.
            if (mode.enumValue.equalsIgnoreCase(val)) {
                return mode;
            }
        }
        return null;
    }
}
