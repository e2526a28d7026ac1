/*
 * The type field selects the kind of trigger. The handheld, periodic and GPI settings all exist
 * side by side and keep their values when the type changes.
 */
package com.zebra.rfid.api3;

/**
 * How an inventory starts: immediately (the default), periodically, on a GPI or on the handheld
 * trigger.
 */
public class StartTrigger {
    private START_TRIGGER_TYPE m_eTriggerType = START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE;
    /**
     * Both are final and created with the trigger, so Handheld and Periodic are never null.
     */
    public final HandheldTrigger Handheld = new HandheldTrigger();
    public final PeriodicTrigger Periodic = new PeriodicTrigger();
    /**
     * Stays null until an array is assigned, and neither its length nor its content is checked.
     */
    public GPITrigger[] GPI;

    public START_TRIGGER_TYPE getTriggerType() {
        return m_eTriggerType;
    }

    /**
     * Only the type changes here, and the handheld, periodic and GPI settings stay as they were.
     */
    public void setTriggerType(START_TRIGGER_TYPE triggerType) {
        this.m_eTriggerType = triggerType;
    }

    /**
     * Handheld trigger event (pressed or released) and its timeout in milliseconds.
     */
    public static class HandheldTrigger {
        /**
         * Null until set. StopTrigger reuses this class, so the same type holds both the start and
         * the stop handheld settings.
         */
        private HANDHELD_TRIGGER_EVENT_TYPE m_eHandheldTriggerEvent;
        private int m_nHandheldTriggerTimeout;

        public HANDHELD_TRIGGER_EVENT_TYPE getHandheldTriggerEvent() {
            return m_eHandheldTriggerEvent;
        }

        public void setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE handheldTriggerEvent) {
            this.m_eHandheldTriggerEvent = handheldTriggerEvent;
        }

        public int getHandheldTriggerTimeout() {
            return m_nHandheldTriggerTimeout;
        }

        /**
         * Stored without a range check, and 0 is the default.
         */
        public void setHandheldTriggerTimeout(int timeout) {
            this.m_nHandheldTriggerTimeout = timeout;
        }
    }

    /**
     * Period of a periodic start in milliseconds.
     */
    public static class PeriodicTrigger {
        /**
         * Starts at 0 and accepts any int, including 0 and negative values.
         */
        private int m_nPeriod;

        public int getPeriod() {
            return m_nPeriod;
        }

        public void setPeriod(int period) {
            this.m_nPeriod = period;
        }
    }
}
