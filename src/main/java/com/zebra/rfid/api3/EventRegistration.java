/*
 * Pairs an event type with a registration flag; the setters write the public fields, which callers
 * may also read directly.
 */
package com.zebra.rfid.api3;

/**
 * Whether an NGE event type is registered with the reader.
 */
public class EventRegistration {
    public NGE_EVENT_TYPE EVENT_TYPE;
    public boolean IsRegistred;

    public void setEVENT_TYPE(NGE_EVENT_TYPE eventType) {
        this.EVENT_TYPE = eventType;
    }

    public void setIsRegistered(boolean isRegistered) {
        this.IsRegistred = isRegistered;
    }
}
