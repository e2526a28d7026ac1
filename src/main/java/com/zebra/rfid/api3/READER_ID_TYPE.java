/*
 * The public field named ordinal holds the identification number. It is separate from
 * Enum.ordinal(), although both give 0 and 1 here.
 */
package com.zebra.rfid.api3;

/**
 * What a reader ID is: a MAC address or an EPC. The values are the identification types of
 * EIdentificationTypeT (0 MAC address, 1 EPC).
 */
public enum READER_ID_TYPE {
    MAC_ADDRESS(0),
    EPC(1);

    public final int ordinal;

    READER_ID_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the type with this value, or null for an unknown value. */
    public static READER_ID_TYPE GetReaderIDType(int value) {
        // Linear search over both constants.
        for (READER_ID_TYPE type : values()) {
            if (type.ordinal == value) {
                return type;
            }
        }
        // e.g. 2 gives null, so callers must handle a null result.
        return null;
    }
}
