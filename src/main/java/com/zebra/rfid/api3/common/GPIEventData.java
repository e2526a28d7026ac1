/*
 * SetGPIEventData writes port and flag together; the flag is also public, so it can change alone.
 * Before the call the port is 0 and the flag false.
 */
package com.zebra.rfid.api3.common;

/**
 * GPI event inside a StatusEventData: the port and whether its level went high.
 */
public class GPIEventData {
    private int m_nPortNumber;
    public boolean m_bGPIEvent;

    public void SetGPIEventData(int portNumber, boolean gpiEvent) {
        this.m_nPortNumber = portNumber;
        this.m_bGPIEvent = gpiEvent;
    }

    public int getPortNumber() {
        return m_nPortNumber;
    }

    public boolean getGPIEvent() {
        return m_bGPIEvent;
    }
}
