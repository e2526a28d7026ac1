/*
 * Stores a battery report field by field, with strings for states, model, date and ID and ints for
 * measurements and counters. Only percentage, temperature, voltage and current state have getters.
 * No setter converts units or checks ranges, and fields that are never set keep the default 0 or
 * null.
 */
package com.zebra.rfid.api3;

/**
 * Battery statistics of a reader.
 */
public class BatteryStatistics {
    /**
     * healthState is text while health is an int; the two are set separately and neither is
     * derived from the other.
     */
    private String healthState;
    private int percentage;
    private int temperature;
    private int voltage;
    private int criticalLevel;
    private int fullChargeCapacity;
    private String powerSourceType;
    private String currentState;
    /**
     * status, charging and chargeStatus are three separate ints, and setting one does not change
     * the others.
     */
    private int status;
    private int current;
    private int health;
    private String modelNumber;
    /**
     * The manufacture date is kept as the text given; it is not parsed.
     */
    private String manufactureDate;
    private int cycleCount;
    /**
     * The serial number is an int, unlike the string batteryId, so a serial with letters or
     * leading zeros cannot be held exactly.
     */
    private int serialNumber;
    private int timeToFullCharge;
    private int charging;
    private int remainingCapacity;
    private int chargeStatus;
    private int designCapacity;
    private String batteryId;

    public void setHealthState(String healthState) {
        this.healthState = healthState;
    }

    /**
     * Returned as stored; nothing keeps the value within 0 to 100.
     */
    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getVoltage() {
        return voltage;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setCriticalLevel(int criticalLevel) {
        this.criticalLevel = criticalLevel;
    }

    public void setFullChargeCapacity(int fullChargeCapacity) {
        this.fullChargeCapacity = fullChargeCapacity;
    }

    public void setPowerSourceType(String powerSourceType) {
        this.powerSourceType = powerSourceType;
    }

    public String getCurrentState() {
        return currentState;
    }

    public void setCurrentState(String currentState) {
        this.currentState = currentState;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHealth(int health) {
        this.health = health;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setManufactureDate(String manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public void setCycleCount(int cycleCount) {
        this.cycleCount = cycleCount;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTimeToFullCharge(int timeToFullCharge) {
        this.timeToFullCharge = timeToFullCharge;
    }

    /**
     * Takes an int, unlike BATTERY_EVENT.setCharging, which takes a boolean.
     */
    public void setCharging(int charging) {
        this.charging = charging;
    }

    public void setRemainingCapacity(int remainingCapacity) {
        this.remainingCapacity = remainingCapacity;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public void setDesignCapacity(int designCapacity) {
        this.designCapacity = designCapacity;
    }

    public void setBatteryId(String batteryId) {
        this.batteryId = batteryId;
    }
}
