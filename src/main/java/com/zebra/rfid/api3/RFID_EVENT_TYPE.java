package com.zebra.rfid.api3;

/**
 * Kind of event a reader reports. WaitForEventNotification returns getValue() of the event it
 * took, and the NGE path keys its registrations and event data on these numbers (1 tag read,
 * 4/5 inventory start/stop, 8 disconnection, 12 trigger, 14 temperature, 18 battery, 23 firmware
 * update; the numbers in between belong to the other NGE events). INVALID_NO_EVENT, 255, is the
 * number returned when there is no event to hand on.
 */
public enum RFID_EVENT_TYPE {
    TAG_READ_EVENT(1),
    INVENTORY_START_EVENT(4),
    INVENTORY_STOP_EVENT(5),
    DISCONNECTION_EVENT(8),
    HANDHELD_TRIGGER_EVENT(12),
    TEMPERATURE_ALARM_EVENT(14),
    BATCH_MODE_EVENT(15),
    BATTERY_EVENT(18),
    OPERATION_END_SUMMARY_EVENT(20),
    POWER_EVENT(21),
    WPA_EVENT(22),
    FIRMWARE_UPDATE_EVENT(23),
    HEARTBEAT_EVENT(24),
    INFO_EVENT(25),
    CRADLE_EVENT(26),
    SCAN_DATA_EVENT(27),
    INVALID_NO_EVENT(255);

    public final int ordinal;

    RFID_EVENT_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
