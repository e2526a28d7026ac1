/*
 * Keeps the source through EventObject. The public StatusEventData field is null until
 * setStatusEventData runs, and listeners may read or replace it directly.
 */
package com.zebra.rfid.api3.eventHandling;

import com.zebra.rfid.api3.common.StatusEventData;

import java.util.EventObject;

/**
 * A status event and its data; the field is named like its type, as listeners read it.
 */
public class StatusEvents extends EventObject {
    public StatusEventData StatusEventData;

    public StatusEvents(Object source) {
        super(source);
    }

    public void setStatusEventData(StatusEventData statusEventData) {
        this.StatusEventData = statusEventData;
    }
}
