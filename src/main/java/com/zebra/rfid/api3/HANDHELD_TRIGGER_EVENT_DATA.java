package com.zebra.rfid.api3;

/**
 * Handheld trigger event kept in RfidGlobalData; nothing reads or writes its content.
 */
public class HANDHELD_TRIGGER_EVENT_DATA {
}
