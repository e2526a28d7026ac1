/*
 * Truncate constants that carry the codes 0 to 2 in a public field, with no lookup from int back
 * to constant.
 */
package com.zebra.rfid.api3;

/**
 * Truncate setting of a pre-filter: 0 unspecified, 1 do not truncate, 2 truncate.
 */
public enum TRUNCATE_ACTION {
    TRUNCATE_ACTION_UNSPECIFIED(0),
    TRUNCATE_ACTION_DO_NOT_TRUNCATE(1),
    TRUNCATE_ACTION_TRUNCATE(2);

    public final int ordinal;

    TRUNCATE_ACTION(int ordinal) {
        this.ordinal = ordinal;
    }
}
