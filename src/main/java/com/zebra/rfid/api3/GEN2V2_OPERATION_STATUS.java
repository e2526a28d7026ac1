/*
 * Mirrors the tag access result constants by name, so a Gen2v2 status can be parsed with the
 * access status parser.
 */
package com.zebra.rfid.api3;

/**
 * Result of a Gen2v2 operation as a reader reports it: the status texts of a tag access result,
 * read as ACCESS_OPERATION_STATUS reads them.
 */
public enum GEN2V2_OPERATION_STATUS {
    ACCESS_SUCCESS,
    ACCESS_TAG_NON_SPECIFIC_ERROR,
    ACCESS_READER_NON_SPECIFIC_ERROR,
    ACCESS_NO_RESPONSE_FROM_TAG,
    ACCESS_INSUFFICIENT_POWER,
    ACCESS_TAG_MEMORY_LOCKED_ERROR,
    ACCESS_TAG_MEMORY_OVERRUN_ERROR,
    ACCESS_ZERO_KILL_PASSWORD_ERROR,
    ACCESS_CAUSE_UNKNOWN_ERROR,
    TAG_ACCESS_REGULATORY_TIMEOUT_ERROR;

    /** "OK" is ACCESS_SUCCESS, a constant's name (ignoring case) that constant, any other text ACCESS_CAUSE_UNKNOWN_ERROR. */
    public static GEN2V2_OPERATION_STATUS GetAccessOperationStatusValue(String status) {
        // Converts by constant name, so every constant that ACCESS_OPERATION_STATUS can return
        // must also exist here; otherwise valueOf throws IllegalArgumentException instead of
        // returning a value.
        return valueOf(ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(status).name());
    }
}
