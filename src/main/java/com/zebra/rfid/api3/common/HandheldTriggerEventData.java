/*
 * The event and the trigger type are set by two separate calls, so either may still be null after
 * the other is set. Only the event has a getter; the trigger type is a public field read directly.
 */
package com.zebra.rfid.api3.common;

import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE;
import com.zebra.rfid.api3.HANDHELD_TRIGGER_TYPE;

/**
 * Handheld trigger event inside a StatusEventData: pressed or released, and which trigger.
 */
public class HandheldTriggerEventData {
    private HANDHELD_TRIGGER_EVENT_TYPE m_eHandheldEvent;
    public HANDHELD_TRIGGER_TYPE m_eHandheldTriggerType;

    public void SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE handheldEvent) {
        this.m_eHandheldEvent = handheldEvent;
    }

    public void SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE handheldTriggerType) {
        this.m_eHandheldTriggerType = handheldTriggerType;
    }

    public HANDHELD_TRIGGER_EVENT_TYPE getHandheldEvent() {
        return m_eHandheldEvent;
    }
}
