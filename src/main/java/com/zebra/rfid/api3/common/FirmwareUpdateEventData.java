/*
 * SetFirmwareUpdateEventData writes the kind and the text in one call, and the getters read them
 * back; before that call both are null. The message is always a String, whatever the kind.
 */
package com.zebra.rfid.api3.common;

/**
 * Firmware update event inside a StatusEventData: the kind of message and its text.
 */
public class FirmwareUpdateEventData {
    private FIRMWARE_UPDATE_EVENT_TYPE m_eFirmwareUpdateEventType;
    private String m_sMessage;

    public void SetFirmwareUpdateEventData(FIRMWARE_UPDATE_EVENT_TYPE eventType, String message) {
        this.m_eFirmwareUpdateEventType = eventType;
        this.m_sMessage = message;
    }

    public FIRMWARE_UPDATE_EVENT_TYPE getFirmwareUpdateEventType() {
        return m_eFirmwareUpdateEventType;
    }

    public String getMessage() {
        return m_sMessage;
    }
}
