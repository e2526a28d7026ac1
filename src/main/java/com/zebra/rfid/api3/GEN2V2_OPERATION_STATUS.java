package com.zebra.rfid.api3;

/**
 * Result of a Gen2v2 operation as a reader reports it. No status is named anywhere in the code,
 * so the type has no constants and the lookup finds none.
 */
public enum GEN2V2_OPERATION_STATUS {
    ;

    /** Returns the status whose name is status (ignoring case), or null. */
    public static GEN2V2_OPERATION_STATUS GetAccessOperationStatusValue(String status) {
        for (GEN2V2_OPERATION_STATUS value : values()) {
            if (value.name().equalsIgnoreCase(status)) {
                return value;
            }
        }
        return null;
    }
}
