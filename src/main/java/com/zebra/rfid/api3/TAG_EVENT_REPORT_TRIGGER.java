/*
 * Has a single constant, so IMMEDIATE is the only choice the type offers.
 */
package com.zebra.rfid.api3;

/**
 * When a tag event is reported.
 */
public enum TAG_EVENT_REPORT_TRIGGER {
    IMMEDIATE
}
