/*
 * Bean that holds the cause text of one information event, set and read without checks.
 */
package com.zebra.rfid.api3;

/**
 * Pending information event and its cause.
 */
public class INFO_EVENT {
    private String cause;

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
