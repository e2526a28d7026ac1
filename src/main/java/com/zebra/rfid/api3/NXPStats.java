package com.zebra.rfid.api3;

/**
 * This class holds statistics data related to nxp commands
 */
class NXPStats {
    int 	m_CalibrateSuccessCount;
    int 	m_CalibrateFailureCount;
    int 	m_ResetReadProtectSuccessCount;
    int 	m_ResetReadProtectFailureCount;
    int 	m_ReadProtectSuccessCount;
    int 	m_ReadProtectFailureCount;
    int		m_ChangeConfigSuccessCount;
    int 	m_ChangeConfigFailureCount;
    int 	m_EASAlarmSuccessCount;
    int 	m_EASAlarmFailureCount;
    int 	m_ChangeEASSuccessCount;
    int 	m_ChangeEASFailureCount;

    public NXPStats(){

    }

    /**
     *
     * @return int value indicating number of calibrated attempts succeeded
     */
    public int getCalibrateSuccessCount(){
        return m_CalibrateSuccessCount;
    }

    /**
     *
     * @return int value indicating number of calibrated attempts failed
     */
    public int getCalibrateFailureCount(){
        return m_CalibrateFailureCount;
    }

    /**
     *
     * @return int value indicating number of reset readprotected attempts succeeded
     */
    public int getResetReadProtectSuccessCount(){
        return m_ResetReadProtectSuccessCount;
    }

    /**
     *
     * @return int value indicating number of reset readprotected attempts failed
     */
    public int getResetReadProtectFailureCount(){
        return m_ResetReadProtectFailureCount;
    }

    /**
     *
     * @return int value indicating number of readprotected attempts succeeded
     */
    public int getReadProtectSuccessCount(){
        return m_ReadProtectSuccessCount;
    }

    /**
     *
     * @return int value indicating number of readprotected attempts failed
     */
    public int getReadProtectFailureCount(){
        return m_ReadProtectFailureCount;
    }

    /**
     *
     * @return int value indicating number of changeconfig attempts succeeded
     */
    public int getChangeConfigSuccessCount(){
        return m_ChangeConfigSuccessCount;
    }

    /**
     *
     * @return int value indicating number of changeconfig attempts failed
     */
    public int getChangeConfigFailureCount(){
        return m_ChangeConfigFailureCount;
    }

    /**
     *
     * @return int value indicating number of eas alarm attempts succeeded
     */
    public int getEASAlarmSuccessCount(){
        return m_EASAlarmSuccessCount;
    }

    /**
     *
     * @return int value indicating number of eas alarm attempts failed
     */
    public int getEASAlarmFailureCount(){
        return m_EASAlarmFailureCount;
    }

    /**
     *
     * @return int value indicating number of change eas attempts succeeded
     */
    public int getChangeEASSuccessCount(){
        return m_ChangeEASSuccessCount;
    }

    /**
     *
     * @return int value indicating number of change eas attempts failed
     */
    public int getChangeEASFailureCount(){
        return m_ChangeEASFailureCount;
    }
}
