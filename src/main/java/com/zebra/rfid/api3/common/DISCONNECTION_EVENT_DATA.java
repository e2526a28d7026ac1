/*
 * Single public field naming the disconnection type, null until assigned.
 */
package com.zebra.rfid.api3.common;

/**
 * Why the reader disconnected.
 */
public class DISCONNECTION_EVENT_DATA {
    public DISCONNECTION_EVENT_TYPE eventInfo;
}
