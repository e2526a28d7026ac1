/*
 * Enum-like class whose constructor is protected, so a subclass can add instances that share these
 * values; toString gives the name passed to the constructor.
 */
package com.zebra.rfid.api3;

/**
 * Cause of a disconnection reported to the application. common.DISCONNECTION_EVENT_TYPE, the
 * protocol-side twin whose lookup hands out this type, extends it; both use the same values.
 */
public class DISCONNECTION_EVENT_TYPE {

    public final static DISCONNECTION_EVENT_TYPE READER_INITIATED_DISCONNECTION = new DISCONNECTION_EVENT_TYPE("READER_INITIATED_DISCONNECTION", 0);
    public final static DISCONNECTION_EVENT_TYPE READER_EXCEPTION = new DISCONNECTION_EVENT_TYPE("READER_EXCEPTION", 1);
    public final static DISCONNECTION_EVENT_TYPE CONNECTION_LOST = new DISCONNECTION_EVENT_TYPE("CONNECTION_LOST", 2);

    /**
     * A public final value set by the constructor, not a declaration position; values 0 to 2 are
     * assigned by hand here, so any new instance must choose its value to match.
     */
    public final int ordinal;
    private final String name;

    protected DISCONNECTION_EVENT_TYPE(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
