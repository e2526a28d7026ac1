/*
 * Maps access results to integer codes and back. getValue gives the code. The int lookup scans
 * values() and returns null for an unknown code. The text lookup never returns null and sends
 * anything it does not know to ACCESS_CAUSE_UNKNOWN_ERROR.
 */
package com.zebra.rfid.api3;

/**
 * Result of one tag access. The values are the ones NGEAdapter.GetRFIDErrorFromAcessResult
 * switches on.
 */
public enum ACCESS_OPERATION_STATUS {
    ACCESS_SUCCESS(0),
    ACCESS_TAG_NON_SPECIFIC_ERROR(1),
    ACCESS_READER_NON_SPECIFIC_ERROR(2),
    ACCESS_NO_RESPONSE_FROM_TAG(3),
    ACCESS_INSUFFICIENT_POWER(4),
    ACCESS_TAG_MEMORY_LOCKED_ERROR(5),
    ACCESS_TAG_MEMORY_OVERRUN_ERROR(6),
    ACCESS_ZERO_KILL_PASSWORD_ERROR(7),
    ACCESS_CAUSE_UNKNOWN_ERROR(8),
    TAG_ACCESS_REGULATORY_TIMEOUT_ERROR(9);

    /**
     * The codes here run 0 to 9 in declaration order, so this field equals ordinal(), but lookups
     * go by this field and not by position.
     */
    public final int ordinal;

    ACCESS_OPERATION_STATUS(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }

    /** Returns the status with this value, or null when there is none. */
    public static ACCESS_OPERATION_STATUS GetAccessOperationStatusValue(int value) {
        for (ACCESS_OPERATION_STATUS status : values()) {
            if (status.ordinal == value) {
                return status;
            }
        }
        return null;
    }

    /**
     * Maps the status text of a reader's access result: "OK" (any case) is ACCESS_SUCCESS, a
     * constant's name is that constant, and any other text is ACCESS_CAUSE_UNKNOWN_ERROR.
     */
    public static ACCESS_OPERATION_STATUS GetAccessOperationStatusValue(String status) {
        if (status == null) {
            // Null input counts as an unknown error rather than being thrown or returned as null.
            return ACCESS_CAUSE_UNKNOWN_ERROR;
        }
        String text = status.trim();
        // The "ok" test comes first because no constant is named OK; " ok " also matches after
        // trim.
        if (text.equalsIgnoreCase("ok")) {
            return ACCESS_SUCCESS;
        }
        for (ACCESS_OPERATION_STATUS value : values()) {
            if (value.name().equalsIgnoreCase(text)) {
                return value;
            }
        }
        return ACCESS_CAUSE_UNKNOWN_ERROR;
    }
}
