/*
 * Keeps the given DISCONNECTION_EVENT_DATA by reference; the class has a setter but no getter for
 * it.
 */
package com.zebra.rfid.api3.common;

/**
 * Disconnection event inside a StatusEventData.
 */
public class DisconnectionEventData {
    private DISCONNECTION_EVENT_DATA m_DisconnectionEvent;

    public void setDisconnectionEvent(DISCONNECTION_EVENT_DATA disconnectionEvent) {
        this.m_DisconnectionEvent = disconnectionEvent;
    }
}
