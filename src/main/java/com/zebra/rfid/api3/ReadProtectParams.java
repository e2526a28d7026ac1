/*
 * Holds one long access password, 0 by default, stored and returned as given with no range checks.
 */
package com.zebra.rfid.api3;

public class ReadProtectParams {
    private long m_nAccessPassword;

    public ReadProtectParams() {
        this.m_nAccessPassword = 0L;
    }

    public ReadProtectParams(long nAccessPassword) {
        this.m_nAccessPassword = nAccessPassword;
    }

    public long getAccessPassword() {
        return this.m_nAccessPassword;
    }

    public void setAccessPassword(long nPwd) {
        this.m_nAccessPassword = nPwd;
    }
}
