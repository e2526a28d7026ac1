/*
 * Holds one cradle event: cause is free text, and onCradle is false until set, so an event that
 * was never filled reads as off the cradle.
 */
package com.zebra.rfid.api3;

/**
 * Pending cradle event: cause and whether the device sits on the cradle.
 */
public class CRADLE_EVENT {
    private String cause;
    private boolean onCradle;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public boolean isOnCradle() {
        return onCradle;
    }

    public void setOnCradle(boolean onCradle) {
        this.onCradle = onCradle;
    }
}
