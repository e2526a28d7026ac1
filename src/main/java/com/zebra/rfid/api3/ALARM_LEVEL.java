/*
 * Three alarm severities, declared from LOW to CRITICAL, with no explicit codes.
 */
package com.zebra.rfid.api3;

/**
 * Level of a temperature alarm.
 */
public enum ALARM_LEVEL {
    LOW,
    HIGH,
    CRITICAL
}
