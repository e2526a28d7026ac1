/*
 * Bean with one getter and one setter per value and no checks or derived values. In particular,
 * power is stored exactly as given and is never computed from voltage and current.
 */
package com.zebra.rfid.api3;

/**
 * Power event a reader sends: its cause and the voltage, current and power it reports.
 */
public class POWER_EVENT {
    private String cause;
    private float voltage;
    private float current;
    private float power;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public float getVoltage() {
        return voltage;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public float getPower() {
        return power;
    }

    public void setPower(float power) {
        this.power = power;
    }
}
