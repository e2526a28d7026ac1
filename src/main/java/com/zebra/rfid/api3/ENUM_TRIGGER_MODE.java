/*
 * Only one mode exists, so BARCODE_MODE is also values()[0].
 */
package com.zebra.rfid.api3;

/**
 * What the handheld trigger starts.
 */
public enum ENUM_TRIGGER_MODE {
    BARCODE_MODE
}
