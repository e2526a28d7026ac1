/*
 * Each constant carries its session number in its own field, and getValue and GetSession read that
 * field rather than the declaration order.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 inventory session S0 to S3; the value is the session number.
 */
public enum SESSION {
    SESSION_S0(0),
    SESSION_S1(1),
    SESSION_S2(2),
    SESSION_S3(3);

    /**
     * Enum.ordinal() is a separate method. It gives the same numbers here only because the
     * constants are declared in order 0 to 3.
     */
    public final int ordinal;

    SESSION(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }

    /** Returns the session with this number, or null when there is none. */
    public static SESSION GetSession(int value) {
        // Scans all four constants. A value such as 5 matches none, so null is returned and
        // callers must check for it.
        for (SESSION session : values()) {
            if (session.ordinal == value) {
                return session;
            }
        }
        return null;
    }
}
