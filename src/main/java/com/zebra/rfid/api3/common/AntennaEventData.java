/*
 * Both values are written together by SetAntennaEventData and read through separate getters;
 * before that call the ID is 0 and the event null.
 */
package com.zebra.rfid.api3.common;

/**
 * Antenna event inside a StatusEventData: which antenna, and whether it was connected or
 * disconnected.
 */
public class AntennaEventData {
    private short m_nAntennaID;
    private ANTENNA_EVENT_TYPE m_eAntennaEvent;

    public void SetAntennaEventData(short antennaID, ANTENNA_EVENT_TYPE antennaEvent) {
        this.m_nAntennaID = antennaID;
        this.m_eAntennaEvent = antennaEvent;
    }

    public short getAntennaID() {
        return m_nAntennaID;
    }

    public ANTENNA_EVENT_TYPE getAntennaEvent() {
        return m_eAntennaEvent;
    }
}
