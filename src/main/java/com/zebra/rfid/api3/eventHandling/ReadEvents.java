/*
 * Keeps the event source through EventObject and a ReadEventData set after construction. The data
 * is private, and this class offers no getter for it.
 */
package com.zebra.rfid.api3.eventHandling;

import com.zebra.rfid.api3.common.ReadEventData;

import java.util.EventObject;

/**
 * A read event and its data.
 */
public class ReadEvents extends EventObject {
    private ReadEventData m_ReadEventData;

    public ReadEvents(Object source) {
        super(source);
    }

    public void setReadEventData(ReadEventData readEventData) {
        this.m_ReadEventData = readEventData;
    }
}
