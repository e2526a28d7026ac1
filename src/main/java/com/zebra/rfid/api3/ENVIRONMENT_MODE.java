/*
 * Lists the RF environment modes an antenna can be set to, including automatic detection.
 */
package com.zebra.rfid.api3;

/**
 * RF environment of an antenna; the names are the reader's own texts.
 */
public enum ENVIRONMENT_MODE {
    LOW_INTERFERENCE,
    HIGH_INTERFERENCE,
    VERY_HIGH_INTERFERENCE,
    AUTO_DETECT,
    DEMO
}
