/*
 * All payload holders exist at once, most created eagerly and empty. The type set through
 * setStatusEventType tells a listener which payload belongs to the event.
 */
package com.zebra.rfid.api3.common;

/**
 * One status event of the NGE layer: its type and the data of that kind of event. The data
 * fields are named like their types, as the listeners read them.
 */
public class StatusEventData {
    /**
     * Null until setStatusEventType is first called.
     */
    private STATUS_EVENT_TYPE m_eStatusEventType;
    public AntennaEventData AntennaEventData = new AntennaEventData();
    public GPIEventData GPIEventData = new GPIEventData();
    public FirmwareUpdateEventData FirmwareUpdateEventData = new FirmwareUpdateEventData();
    public HandheldTriggerEventData handheldTriggerEventData = new HandheldTriggerEventData();
    public DisconnectionEventData disconnectionEventData = new DisconnectionEventData();
    /**
     * Starts null, unlike the eager payloads above, so reading through it before assignment throws
     * NullPointerException.
     */
    public TemperatureAlarmData temperatureAlarmData;

    public STATUS_EVENT_TYPE getStatusEventType() {
        return m_eStatusEventType;
    }

    public void setStatusEventType(STATUS_EVENT_TYPE statusEventType) {
        this.m_eStatusEventType = statusEventType;
    }
}
