/*
 * A mutable bean whose getters and setters pass values through unchecked. Until set, both enum
 * fields are null and the temperature is zero.
 */
package com.zebra.rfid.api3.common;

import com.zebra.rfid.api3.ALARM_LEVEL;

/**
 * Temperature alarm inside a StatusEventData: the sensor, the alarm level and the temperature.
 */
public class TemperatureAlarmData {
    private TEMPERATURE_SOURCE m_eSourceName;
    private ALARM_LEVEL m_eAlarmLevel;
    /**
     * A signed 16-bit value, so readings from -32768 to 32767 fit, negatives included.
     */
    private short m_nCurrentTemperature;

    public TEMPERATURE_SOURCE getSourceName() {
        return m_eSourceName;
    }

    public void setSourceName(TEMPERATURE_SOURCE sourceName) {
        this.m_eSourceName = sourceName;
    }

    public ALARM_LEVEL getAlarmLevel() {
        return m_eAlarmLevel;
    }

    public void setAlarmLevel(ALARM_LEVEL alarmLevel) {
        this.m_eAlarmLevel = alarmLevel;
    }

    public short getCurrentTemperature() {
        return m_nCurrentTemperature;
    }

    public void setCurrentTemperature(short currentTemperature) {
        this.m_nCurrentTemperature = currentTemperature;
    }
}
