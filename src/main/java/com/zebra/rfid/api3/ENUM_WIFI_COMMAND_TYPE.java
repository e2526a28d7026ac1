/*
 * Lists the Wi-Fi commands a network settings call can name, from applying configuration and
 * status queries to scanning and certificates.
 */
package com.zebra.rfid.api3;

/**
 * Wi-Fi (wpa supplicant) command of the network settings calls.
 */
public enum ENUM_WIFI_COMMAND_TYPE {
    WIFI_SETCONFIG,
    WIFI_GETSTATUS,
    WIFI_ENABLE,
    WIFI_DISABLE,
    WIFI_CONNECT,
    WIFI_DISCONNECT,
    WIFI_SAVEBSS,
    WIFI_ADDBSS,
    WIFI_DELETEBSS,
    WIFI_lISTBSS,
    WIFI_SCAN,
    WIFI_GET_CERTIFICATES
}
