/*
 * No explicit values, so anything using ordinal() depends on this order.
 */
package com.zebra.rfid.api3;

/**
 * Which limits of an RSSI range filter apply.
 */
public enum MATCH_RANGE {
    WITHIN_RANGE,
    GREATER_THAN_LOWER_LIMIT,
    LOWER_THAN_UPPER_LIMIT
}
