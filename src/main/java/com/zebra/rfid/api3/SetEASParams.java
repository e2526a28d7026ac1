/*
 * Holds an access password and an EAS flag as a mutable pair. The no-argument constructor sets the
 * password to 0 and the flag to false, and the two-argument constructor stores both values as
 * given, with no range check on the password.
 */
package com.zebra.rfid.api3;

public class SetEASParams {
    private long m_nAccessPassword;
    private boolean m_bSetEAS;


    public SetEASParams() {
        this.m_nAccessPassword = 0;
        this.m_bSetEAS = false;
    }

    public SetEASParams(long nAccessPassword, boolean bSetEAS) {
        this.m_nAccessPassword = nAccessPassword;
        this.m_bSetEAS = bSetEAS;
    }
    public long getAccessPassword() {
        return m_nAccessPassword;
    }
    public boolean isEASSet() {
        return m_bSetEAS;
    }
    public void setAccessPassword(long nAccessPassword) {
        this.m_nAccessPassword = nAccessPassword;
    }
    public void setEAS(boolean bSetEAS){
        this.m_bSetEAS = bSetEAS;
    }
}
