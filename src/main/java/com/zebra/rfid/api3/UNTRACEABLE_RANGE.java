/*
 * Two constants, TOGGLE_RANGE with ordinal 0 and REDUCE_RANGE with ordinal 1.
 */
package com.zebra.rfid.api3;

/**
 * Range setting of a Gen2v2 untraceable operation.
 */
public enum UNTRACEABLE_RANGE {
    TOGGLE_RANGE,
    REDUCE_RANGE
}
