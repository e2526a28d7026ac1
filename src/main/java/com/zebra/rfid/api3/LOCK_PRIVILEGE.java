/*
 * The public field ordinal hides Enum.ordinal() only by name; the values match the declaration
 * order 0 to 4, and getValue returns the field, so reordering the constants keeps their wire
 * values.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 lock privilege of one lockable field. The values are the ones NGEAdapter turns into lock
 * mask and action bits (1 lock, 2 permalock, 3 permanently unlocked, 4 unlock); 0 leaves the field
 * as it is.
 */
public enum LOCK_PRIVILEGE {
    LOCK_PRIVILEGE_NONE(0),
    LOCK_PRIVILEGE_READ_WRITE(1),
    LOCK_PRIVILEGE_PERMA_LOCK(2),
    LOCK_PRIVILEGE_PERMA_UNLOCK(3),
    LOCK_PRIVILEGE_UNLOCK(4);

    public final int ordinal;

    LOCK_PRIVILEGE(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
