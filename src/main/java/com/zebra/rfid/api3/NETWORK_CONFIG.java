/*
 * No explicit values; ordinal() gives ENET 0 and WIFI 1.
 */
package com.zebra.rfid.api3;

/**
 * Network interface a Network_IPConfig describes: wired (ENET) or Wi-Fi.
 */
public enum NETWORK_CONFIG {
    ENET,
    WIFI
}
