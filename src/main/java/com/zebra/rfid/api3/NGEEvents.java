/*
 * Pairs an event kind with the data that came with it. Each constructor fills only one of
 * readEvents and statusEvents and leaves the other null, so a consumer must look at EventType
 * before it picks a field.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

/**
 * One event queued for NGEAdapter's event wait: its kind and the read or status event it came
 * with.
 */
public class NGEEvents {
    public NGE_EVENT_TYPE EventType;
    public ReadEvents readEvents;
    public StatusEvents statusEvents;

    public NGEEvents(NGE_EVENT_TYPE eventType, ReadEvents readEvents) {
        this.EventType = eventType;
        this.readEvents = readEvents;
    }

    public NGEEvents(NGE_EVENT_TYPE eventType, StatusEvents statusEvents) {
        this.EventType = eventType;
        this.statusEvents = statusEvents;
    }
}
