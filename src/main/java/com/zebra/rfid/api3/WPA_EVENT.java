/*
 * Two private strings set and read through paired accessors, both null until set; the ssid
 * accessors keep their lower-case names as they stand.
 */
package com.zebra.rfid.api3;

/**
 * Wi-Fi (WPA supplicant) notification of a reader: the event type and the network's SSID.
 */
public class WPA_EVENT {
    private String m_sType;
    private String m_sSsid;

    public String getType() {
        return m_sType;
    }

    public void setType(String type) {
        this.m_sType = type;
    }

    public String getssid() {
        return m_sSsid;
    }

    public void setssid(String ssid) {
        this.m_sSsid = ssid;
    }
}
