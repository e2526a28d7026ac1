/*
 * A mutable bean with a getter and a setter for each field. The temperatures are whole-number ints
 * and the cause is free text.
 */
package com.zebra.rfid.api3;

/**
 * Temperature alarm notification of a reader: its cause and the ambient and PA temperatures.
 */
public class TEMPERATURE_ALARM_DATA {
    /**
     * Every field starts at null or 0 until its setter is called.
     */
    private String m_sCause;
    private int m_nAmbientTemp;
    private int m_nPATemp;

    public String getCause() {
        return m_sCause;
    }

    public void setCause(String cause) {
        this.m_sCause = cause;
    }

    public int getAmbientTemp() {
        return m_nAmbientTemp;
    }

    public void setAmbientTemp(int ambientTemp) {
        this.m_nAmbientTemp = ambientTemp;
    }

    public int getPATemp() {
        return m_nPATemp;
    }

    public void setPATemp(int paTemp) {
        this.m_nPATemp = paTemp;
    }
}
