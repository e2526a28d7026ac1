/*
 * Two constants, ENABLE with ordinal 0 and DISABLE with ordinal 1.
 */
package com.zebra.rfid.api3;

/**
 * Whether the reader reports each tag only once.
 */
public enum UNIQUE_TAG_REPORT_SETTING {
    ENABLE,
    DISABLE
}
