/*
 * Lists the security protocols a Wi-Fi profile can name, covering personal and enterprise suites.
 */
package com.zebra.rfid.api3;

/**
 * Security protocol of a Wi-Fi profile.
 */
public enum ENUM_WIFI_PROTOCOL_TYPE {
    WPA_Personal_TKIP,
    WPA2_Personal_CCMP,
    WPA3_Personal_SAE,
    WPA2_Enterprise_CCMP,
    WPA3_Enterprise_CCMP,
    WPA3_Enterprise_GCMP_128,
    WPA3_Enterprise_CCMP_256,
    WPA3_Enterprise_GCMP_256_SHA256,
    WPA3_Enterprise_GCMP_256_SUITEB_192,
    WPAPSK,
    IEEE8021X,
    /**
     * Catch-all for any protocol that no other constant names.
     */
    UNSUPPORTED
}
