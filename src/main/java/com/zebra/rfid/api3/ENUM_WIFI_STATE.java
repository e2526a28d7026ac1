/*
 * Two states a saved Wi-Fi network can report: connected or disconnected.
 */
package com.zebra.rfid.api3;

/**
 * State of a saved Wi-Fi network.
 */
public enum ENUM_WIFI_STATE {
    STATE_CONNECTED,
    STATE_DISCONNECTED
}
