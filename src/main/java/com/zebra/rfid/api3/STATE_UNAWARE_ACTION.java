/*
 * The lone semicolon closes an empty constant list, which Java requires before the constructor and
 * fields.
 */
package com.zebra.rfid.api3;

/**
 * State unaware action of a pre-filter; getValue() indexes NGEAdapter's select action table (0 to
 * 5). No action is named anywhere in the code, so the type has no constants.
 */
public enum STATE_UNAWARE_ACTION {
    ;

    public final int ordinal;

    STATE_UNAWARE_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
