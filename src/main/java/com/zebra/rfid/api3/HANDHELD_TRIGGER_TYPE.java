/*
 * Maps a queued trigger type code to a trigger by searching the constants in order, the same way
 * the event type enum does.
 */
package com.zebra.rfid.api3;

/**
 * Which trigger was used; the values are the codes the protocols queue (0 RFID, 1 scan, 2 dual).
 */
public enum HANDHELD_TRIGGER_TYPE {
    HANDHELD_TRIGGER_RFID(0),
    HANDHELD_TRIGGER_SCAN(1),
    HANDHELD_TRIGGER_DUAL(2);

    public final int ordinal;

    HANDHELD_TRIGGER_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the trigger type with this code, or null. */
    public static HANDHELD_TRIGGER_TYPE GetHandleTriggerTypeValue(Integer value) {
        for (HANDHELD_TRIGGER_TYPE type : values()) {
            // Null is checked before the Integer is unboxed; a code outside 0 to 2, for example 3,
            // falls through the loop and returns null.
            if (value != null && type.ordinal == value) {
                return type;
            }
        }
        return null;
    }
}
