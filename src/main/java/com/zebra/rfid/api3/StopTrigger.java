/*
 * Has the same shape as StartTrigger: a type plus one settings block for each kind. Three
 * CountWithTimeout blocks cover attempts, tag observations and access counts, and the handheld
 * block reuses StartTrigger.HandheldTrigger.
 */
package com.zebra.rfid.api3;

/**
 * How an inventory or access stops: immediately (the default), after a duration, after N
 * attempts, tag observations or accesses within a timeout, on a GPI or on the handheld trigger.
 */
public class StopTrigger {
    private STOP_TRIGGER_TYPE m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE;
    /**
     * Defaults to 0 and is stored without a check.
     */
    private int m_nDurationMilliSeconds;
    public final StartTrigger.HandheldTrigger Handheld = new StartTrigger.HandheldTrigger();
    public final CountWithTimeout NumAttempts = new CountWithTimeout();
    public final CountWithTimeout TagObservation = new CountWithTimeout();
    /**
     * Each count block is a separate object, so setting NumAttempts does not change TagObservation
     * or AccessCount.
     */
    public final CountWithTimeout AccessCount = new CountWithTimeout();
    public GPITrigger[] GPI;

    public STOP_TRIGGER_TYPE getTriggerType() {
        return m_eTriggerType;
    }

    public void setTriggerType(STOP_TRIGGER_TYPE triggerType) {
        this.m_eTriggerType = triggerType;
    }

    public int getDurationMilliSeconds() {
        return m_nDurationMilliSeconds;
    }

    public void setDurationMilliSeconds(int duration) {
        this.m_nDurationMilliSeconds = duration;
    }

    /**
     * A count N and a timeout in milliseconds; the trigger fires on whichever comes first.
     */
    public static class CountWithTimeout {
        /**
         * A short, so N only ranges from -32768 to 32767 and callers holding an int must cast it.
         */
        private short m_nN;
        private int m_nTimeout;

        public short getN() {
            return m_nN;
        }

        public void setN(short n) {
            this.m_nN = n;
        }

        public int getTimeout() {
            return m_nTimeout;
        }

        public void setTimeout(int timeout) {
            this.m_nTimeout = timeout;
        }
    }
}
