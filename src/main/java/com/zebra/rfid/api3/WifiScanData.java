/*
 * Only setters exist, so the SSID, MAC address, protocol and level stay as text inside the object
 * with no way to read them back from this class.
 */
package com.zebra.rfid.api3;

/**
 * One network found by a reader's Wi-Fi scan.
 */
public class WifiScanData {
    private String m_sSsid;
    private String m_sMacaddress;
    private String m_sProtocol;
    private String m_sLevel;

    public void setssid(String ssid) {
        this.m_sSsid = ssid;
    }

    public void setMacaddress(String macaddress) {
        this.m_sMacaddress = macaddress;
    }

    public void setProtocol(String protocol) {
        this.m_sProtocol = protocol;
    }

    public void setLevel(String level) {
        this.m_sLevel = level;
    }
}
