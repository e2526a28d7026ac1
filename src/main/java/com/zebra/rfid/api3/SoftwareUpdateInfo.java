/*
 * All four values are final and set only by the constructor, and the host name is the one with an
 * accessor.
 */
package com.zebra.rfid.api3;

/**
 * Where a firmware update comes from: the host name (or file path) plus the credentials and
 * whether to reset to factory defaults afterwards.
 */
public class SoftwareUpdateInfo {
    private final String m_sHostName;
    private final String m_sUserName;
    private final String m_sPassword;
    private final boolean m_bResetFactoryDefaults;

    /**
     * Stores the arguments as given, with no null or format checks.
     */
    public SoftwareUpdateInfo(String hostName, String userName, String password, boolean resetFactoryDefaults) {
        this.m_sHostName = hostName;
        this.m_sUserName = userName;
        this.m_sPassword = password;
        this.m_bResetFactoryDefaults = resetFactoryDefaults;
    }

    public String getHostName() {
        return m_sHostName;
    }
}
