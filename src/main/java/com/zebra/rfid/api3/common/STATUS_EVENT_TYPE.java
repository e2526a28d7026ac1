/*
 * Twenty-one constants with no fields or methods, so each carries only its name and its ordinal.
 * Ordinals follow declaration order, so inserting or reordering constants shifts the ordinal of
 * every one after.
 */
package com.zebra.rfid.api3.common;

/**
 * Kind of status event passed from the NGE layer to its listeners, and the kind RFIDReader gives a
 * listener for each status event (by the RFID_EVENT_TYPE of the same name).
 */
public enum STATUS_EVENT_TYPE {
    HANDHELD_TRIGGER_EVENT,
    INVENTORY_START_EVENT,
    INVENTORY_STOP_EVENT,
    ACCESS_START_EVENT,
    ACCESS_STOP_EVENT,
    ANTENNA_EVENT,
    GPI_EVENT,
    BUFFER_FULL_WARNING_EVENT,
    BUFFER_FULL_EVENT,
    DISCONNECTION_EVENT,
    REINIT_INVENTORY_PARAMS_EVENT,
    FIRMWARE_UPDATE_EVENT,
    TEMPERATURE_ALARM_EVENT,
    BATTERY_EVENT,
    POWER_EVENT,
    OPERATION_END_SUMMARY_EVENT,
    WPA_EVENT,
    INFO_EVENT,
    CRADLE_EVENT,
    BATCH_MODE_EVENT,
    HEARTBEAT_EVENT
}
