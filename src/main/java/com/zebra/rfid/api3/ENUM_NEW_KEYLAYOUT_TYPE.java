/*
 * A layout's number is fixed in its constructor and read through getEnumValue, so declaration
 * order does not change the number that is combined.
 */
package com.zebra.rfid.api3;

/**
 * Key layout for the trigger and scan keys; getEnumValue() is the number SetKeyLayoutType combines
 * into the keymap attribute. No layout is named anywhere in the code, so the type has no constants.
 */
public enum ENUM_NEW_KEYLAYOUT_TYPE {
    ;

    private final int value;

    ENUM_NEW_KEYLAYOUT_TYPE(int value) {
        this.value = value;
    }

    public int getEnumValue() {
        return value;
    }
}
