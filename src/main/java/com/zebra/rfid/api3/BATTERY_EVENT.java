/*
 * Plain holder for one battery event: cause is free text, level is an int stored without a range
 * check, and charging is false until set.
 */
package com.zebra.rfid.api3;

/**
 * Pending battery event: cause, level and whether the battery is charging.
 */
public class BATTERY_EVENT {
    private String cause;
    private int level;
    private boolean charging;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * This boolean getter is named getCharging rather than isCharging.
     */
    public boolean getCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
    }
}
