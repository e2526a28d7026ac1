/*
 * Finds a layout by its text through a linear, case-insensitive search over values().
 */
package com.zebra.rfid.api3;

/**
 * Key layout named in a keymap command. No layout is named anywhere in the code, so the type has
 * no constants and getEnum finds none.
 */
public enum ENUM_KEYLAYOUT_TYPE {
    ;

    private final String value;

    ENUM_KEYLAYOUT_TYPE(String value) {
        this.value = value;
    }

    public String getEnumValue() {
        return value;
    }

    /** Returns the layout whose text is value (ignoring case), or null. */
    public static ENUM_KEYLAYOUT_TYPE getEnum(String value) {
        for (ENUM_KEYLAYOUT_TYPE type : values()) {
            // equalsIgnoreCase returns false for a null argument, so getEnum(null) returns null
            // rather than throwing.
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
