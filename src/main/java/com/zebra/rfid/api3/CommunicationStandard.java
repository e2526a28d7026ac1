/*
 * Pairs a COMMUNICATION_STANDARDS value with a display name; both are final and have no accessors,
 * so they are fixed when the object is built.
 */
package com.zebra.rfid.api3;

/**
 * A communication standard a region supports, with its display name.
 */
public class CommunicationStandard {
    private final COMMUNICATION_STANDARDS standard;
    private final String name;

    public CommunicationStandard(COMMUNICATION_STANDARDS standard, String name) {
        this.standard = standard;
        this.name = name;
    }
}
