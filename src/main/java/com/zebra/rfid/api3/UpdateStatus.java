/*
 * The public fields are written directly and read back through the two getters; the percentage
 * starts at 0 and the text at null.
 */
package com.zebra.rfid.api3;

/**
 * Progress of a firmware update in percent, and its last status text.
 */
public class UpdateStatus {
    public int m_nPercentage;
    public String m_sUpdateInfo;

    public int getPercentage() {
        return m_nPercentage;
    }

    public String getUpdateInfo() {
        return m_sUpdateInfo;
    }
}
