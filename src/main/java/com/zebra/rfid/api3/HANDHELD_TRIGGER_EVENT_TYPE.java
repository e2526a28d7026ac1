/*
 * Maps a queued trigger event code back to press or release by searching the constants in order.
 */
package com.zebra.rfid.api3;

/**
 * Handheld trigger press or release; the values are the event codes the protocols queue (1
 * pressed, 0 released).
 */
public enum HANDHELD_TRIGGER_EVENT_TYPE {
    HANDHELD_TRIGGER_RELEASED(0),
    HANDHELD_TRIGGER_PRESSED(1);

    public final int ordinal;

    HANDHELD_TRIGGER_EVENT_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the event with this code, or null. */
    public static HANDHELD_TRIGGER_EVENT_TYPE GetHandleTriggerEventTypeValue(Integer value) {
        for (HANDHELD_TRIGGER_EVENT_TYPE type : values()) {
            // Checking for null before unboxing means a null code returns null instead of
            // throwing; an unknown code such as 5 also ends the loop and returns null.
            if (value != null && type.ordinal == value) {
                return type;
            }
        }
        return null;
    }
}
