/*
 * Maps each reader event kind to the fixed number the protocols exchange, and getValue hands that
 * number back.
 */
package com.zebra.rfid.api3;

/**
 * Kind of event a reader reports. WaitForEventNotification returns getValue() of the event it
 * took, and the protocols key their registrations and event data on these numbers: NGEAdapter's
 * WaitForEventNotification and RFID_GetEventData (0 to 14, 18, 23; its status event, 16, is never
 * queued) and ProtocolASCII's RegisterEventNotification (15 operation end summary, 17 power, 19
 * Wi-Fi; 16, 20, 21 and 22 need no registration). NGE's RF survey events (17, 19) have no
 * constant of their own: the text protocol's registration numbers take those values.
 * INVALID_NO_EVENT, 255, is the number returned when there is no event to hand on.
 */
public enum RFID_EVENT_TYPE {
    GPI_EVENT(0),
    TAG_READ_EVENT(1),
    BUFFER_FULL_WARNING_EVENT(2),
    ANTENNA_EVENT(3),
    INVENTORY_START_EVENT(4),
    INVENTORY_STOP_EVENT(5),
    ACCESS_START_EVENT(6),
    ACCESS_STOP_EVENT(7),
    DISCONNECTION_EVENT(8),
    BUFFER_FULL_EVENT(9),
    NXP_EAS_ALARM_EVENT(10),
    READER_EXCEPTION_EVENT(11),
    HANDHELD_TRIGGER_EVENT(12),
    DEBUG_INFO_EVENT(13),
    TEMPERATURE_ALARM_EVENT(14),
    OPERATION_END_SUMMARY_EVENT(15),
    BATCH_MODE_EVENT(16),
    POWER_EVENT(17),
    BATTERY_EVENT(18),
    WPA_EVENT(19),
    INFO_EVENT(20),
    CRADLE_EVENT(21),
    SCAN_DATA_EVENT(22),
    FIRMWARE_UPDATE_EVENT(23),
    HEARTBEAT_EVENT(24),
    INVALID_NO_EVENT(255);

    /**
     * This is the protocol number, not Enum.ordinal(). The two agree for 0 to 24, but
     * INVALID_NO_EVENT has ordinal() 25 and this field 255, so comparisons with protocol numbers
     * must use getValue.
     */
    public final int ordinal;

    RFID_EVENT_TYPE(int ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * No reverse map is kept here, so turning a number back into a constant means searching
     * values() for a matching getValue.
     */
    public int getValue() {
        return ordinal;
    }
}
