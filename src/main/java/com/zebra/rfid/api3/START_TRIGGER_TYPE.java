/*
 * Each constant carries its numeric code, which getValue returns.
 */
package com.zebra.rfid.api3;

/**
 * How an inventory starts. The values are the ones NGEAdapter.UpdateRadioStartTrigger switches
 * on: 0 immediate, 1 periodic, 2 GPI, 3 handheld.
 */
public enum START_TRIGGER_TYPE {
    START_TRIGGER_TYPE_IMMEDIATE(0),
    START_TRIGGER_TYPE_PERIODIC(1),
    START_TRIGGER_TYPE_GPI(2),
    START_TRIGGER_TYPE_HANDHELD(3),
    START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY(4);

    /**
     * Only the constant-to-int direction exists here, and no lookup turns an int back into a
     * constant.
     */
    public final int ordinal;

    START_TRIGGER_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
