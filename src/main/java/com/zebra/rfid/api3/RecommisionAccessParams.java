/*
 * Holds a kill password and a recommission operation code, defaulting to 0 and
 * RECOMMISSION_DISABLE_PASSWORD; the constructor and setters store values as given without checks,
 * so a null opcode is kept as is.
 */
package com.zebra.rfid.api3;

public class RecommisionAccessParams {
    private long m_nKillPassword;
    private RECOMMISSION_OPERATION_CODE m_eOpCode;

    public RecommisionAccessParams() {
        this.m_eOpCode = RECOMMISSION_OPERATION_CODE.RECOMMISSION_DISABLE_PASSWORD;
        this.m_nKillPassword = 0L;
    }

    public RecommisionAccessParams(long nKillPassword, RECOMMISSION_OPERATION_CODE eOpCode) {
        this.m_nKillPassword = nKillPassword;
        this.m_eOpCode = eOpCode;
    }

    public long getKillPassword() {
        return this.m_nKillPassword;
    }

    public RECOMMISSION_OPERATION_CODE getOpCode() {
        return this.m_eOpCode;
    }

    public void setKillPassword(long nPwd) {
        this.m_nKillPassword = nPwd;
    }

    public void setOpCode(RECOMMISSION_OPERATION_CODE eOpCode) {
        this.m_eOpCode = eOpCode;
    }
}
