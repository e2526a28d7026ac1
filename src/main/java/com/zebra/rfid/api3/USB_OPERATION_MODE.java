/*
 * Has a single constant, so a field of this type holds ACTIVE_SYNC or null.
 */
package com.zebra.rfid.api3;

/**
 * USB operation mode of a reader.
 */
public enum USB_OPERATION_MODE {
    ACTIVE_SYNC
}
