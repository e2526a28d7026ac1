package com.zebra.rfid.api3;

import android.content.Context;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    Context contextGlobal;
    public RfidGlobalData rfidGlobalData;
    public RfidConnectionState rfidConnectionState;
    boolean IsConnectionFromRM;
    int maxLinkProfiles;
    int numRfModesSupported; 
    List<UhfC1G2RfModeEntryT> rfModeData;
    private NGEApi ngeApi;
    LINK_PROFILE_DATA ngeLinkProfileData[];
    CONNECTION_STATE connectionToReaderStatus;
    boolean stateAwareSingulationSupported;

    //board capabilities
    boolean blockEraseSupported;
    boolean blockWriteSupported;
    boolean recommissionSupported;
    boolean blockPermalockSupported;
    boolean writeUMISupported;
    boolean radioPowerControlSupported;
    boolean radioTransmitDelaySupported;
    boolean tagEventReportingSupported;
    boolean rssiFilterSupported;
    boolean tagLocationingSupported;
    boolean antennaRFConfigSupported;
    boolean tagMovingStationarySupported;
    boolean zoneSuppported;
    boolean periodicTagReportsSupported;
    boolean tagPhaseReportingSupported;
    boolean utcClockSupported;
    boolean nXPCommandsSupported;
    boolean fujitsuCommandsSupported;
    boolean impinjCommandSupported;
    boolean sledBatteryStatusSupported;


    /**
     * Function to configure board capabilities
     */
    public void InitBoardCapabilities() {
        try {
            UhfC1G2RfModeEntryT preferredRfModeEntry = null;
            //reset numModes
            numRfModesSupported = 0;
            rfModeData = new ArrayList<>();

            //initialize board capabilities
            utcClockSupported = true;
            blockEraseSupported = true;
            blockWriteSupported = true;
            stateAwareSingulationSupported = true;
            recommissionSupported = false;
            blockPermalockSupported = true;
            writeUMISupported = false;
            radioPowerControlSupported = true;
            radioTransmitDelaySupported = true;
            tagEventReportingSupported = false;
            rssiFilterSupported = true;
            nXPCommandsSupported = true;
            tagLocationingSupported = false;
            fujitsuCommandsSupported = false;
            impinjCommandSupported = true;
            sledBatteryStatusSupported = false; //by default false
            periodicTagReportsSupported = true;
            tagPhaseReportingSupported = true;
            zoneSuppported = false;
            antennaRFConfigSupported = true;
            tagMovingStationarySupported = false;

            int i = 0;
            int idx = 0; //index of link profile data
            // Walks ngeLinkProfileData from index 0 up to maxLinkProfiles, so the array must hold
            // at least maxLinkProfiles entries. An overrun throws, the empty catch below swallows
            // it, and the modes already added are kept.
            while (i < maxLinkProfiles) {
                // Only link profiles whose radioLPStartId is 202, 808 or 908 become RF modes.
                // Every other profile is skipped but still takes up a mode number.
                if (ngeLinkProfileData[idx].radioLPStartId == 202 ||
                        ngeLinkProfileData[idx].radioLPStartId == 808 || ngeLinkProfileData[idx].radioLPStartId == 908) {
                    UhfC1G2RfModeEntryT tModeEntry = new UhfC1G2RfModeEntryT();
                    // Both branches give i + 1, so modeId is the 1-based position in
                    // ngeLinkProfileData, not in rfModeData. With maxLinkProfiles = 5 and matches
                    // at positions 1 and 3, the modes get ids 2 and 4.
                    if (i == 0)
                        tModeEntry.modeId = 1;
                    else
                        tModeEntry.modeId = i + 1;
                    tModeEntry.drValue = ngeLinkProfileData[idx].DRValue;
                    tModeEntry.bdr = ngeLinkProfileData[idx].BDRValue;
                    tModeEntry.m = ngeLinkProfileData[idx].MValue;
                    tModeEntry.flm = ngeLinkProfileData[idx].forwardLinkModulation;
                    tModeEntry.pie = ngeLinkProfileData[idx].PIEValue;
                    tModeEntry.minTari = ngeLinkProfileData[idx].minTari;
                    tModeEntry.maxTari = ngeLinkProfileData[idx].maxTari;
                    tModeEntry.stepTari = ngeLinkProfileData[idx].stepTari;
                    tModeEntry.mod = ngeLinkProfileData[idx].spectralMaskIndicator.getCode();
                    // epcHagConf is always 1 here. It is not read from the link profile.
                    tModeEntry.epcHagConf = 1;//setting defaults
                    rfModeData.add(tModeEntry);

                    // Records the entry for start id 808. If several profiles carry 808, the last
                    // one wins.
                    if (ngeLinkProfileData[idx].radioLPStartId == 808) {
                        preferredRfModeEntry = tModeEntry;
                    }
                    numRfModesSupported++;
                }
                i++;
                idx++;
            }

            // Puts the 808 entry at the front as well, so it appears twice: once at index 0 and
            // once at its original place. numRfModesSupported goes up for the copy, so it still
            // equals rfModeData.size().
            if (rfModeData.size() > 0 && preferredRfModeEntry!=null) {
                rfModeData.add(0, preferredRfModeEntry);
                numRfModesSupported++;
            }

        } catch (Exception ex) {
        }

        // Runs even when the link profile loop throws, so the transmit power table is always
        // rebuilt.
        GenerateTransmitPowerTable();
    }

    /* Inventory Params */
    public void InventoryOperationSet(int invParamIdx, int enable, int protocol, int sel, int session, int target, int initQ) {
        INVENTORY_OP_s invParams = new INVENTORY_OP_s();
        // The parameter id is the inventory base id plus invParamIdx, so invParamIdx selects which
        // inventory slot is written. A large index can overflow the short.
        short NGE_paramId = Params.BIN_PARAM_INV_PARAM_MIN;
        NGE_paramId += invParamIdx;

        // Every argument is cut to a byte. Values above 127 wrap, so 200 is sent as -56.
        invParams.enable = (byte) enable;
        invParams.protocol = (byte) protocol;
        invParams.cg_info.sel = (byte) sel;
        invParams.cg_info.session = (byte) session;
        invParams.cg_info.target = (byte) target;
        invParams.cg_info.initQ = (byte) initQ;

        // A failed set is ignored silently. The caller gets no sign that the slot was not written.
        try {
            this.ngeApi.NGE_setParam(NGE_paramId, invParams);

        } catch (Exception e) {

        }
    }

    /* OLIO Params */
    public void OlioSet(int olioParamIdx, int enabled, int virtTxAnt, int virtRxAnt, int stopCondType, int stopCondValue,
                        int txPwr, int selectOpsBitMask, int invParamIdx, int accessOpsBitMask, int LPIdx) {
        OLIO_s olioParams = new OLIO_s();
        short NGE_paramId = Params.BIN_PARAM_OLIO_PARAM_MIN;
        // The parameter id is the OLIO base id plus olioParamIdx.
        NGE_paramId += (short) olioParamIdx;

        olioParams.enabled = (short) enabled;
        olioParams.virtTxAnt = (short) virtTxAnt;
        olioParams.virtRxAnt = (short) virtRxAnt;
        olioParams.stopCondType = (short) stopCondType;
        olioParams.stopCondValue = (short) stopCondValue;
        olioParams.txPwr = (short) txPwr;
        // Both op bit masks stay int. Every other field is cut to a short.
        olioParams.selectOpsBitMask = selectOpsBitMask;
        olioParams.invParamIdx = (short) invParamIdx;
        olioParams.accessOpsBitMask = accessOpsBitMask;
        olioParams.LPIdx = (short) LPIdx;

        try {
            ngeApi.NGE_setParam(NGE_paramId, olioParams);

        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Invalid Usage");

        }
    }

    /**
     * Function to establish connection to the reader
     * @param context Android context
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults OpenConnection(Context context) {
        LOGGER.log(Level.INFO, "NGEAdapter connect");
        // The first context passed in is kept. Later calls do not replace contextGlobal.
        if(contextGlobal == null) {
            contextGlobal = context;
        }
        RFIDResults result = RFIDResults.RFID_INVALID_ERROR_CODE;
        // Marks this connection as not coming from RM. The flag is reset on every connect.
        IsConnectionFromRM = false;

        try {
            ngeApi.Connect(context);
            LOGGER.log(Level.INFO, "nge adapter connected");

            // Perform post connect operations
            result = PostConnectInitialize();

            // A missing region setting still counts as connected, so the caller can configure the
            // region afterwards.
            if (result == RFIDResults.RFID_API_SUCCESS || result == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
                connectionToReaderStatus = CONNECTION_STATE.CONNECTED;
                rfidConnectionState = RfidConnectionState.CONNECTED;
            } else {
                // On any other result the link is dropped. The connection state fields are left
                // unchanged, and the result from PostConnectInitialize is returned.
                ngeApi.NGE_Disconnect();
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "NGEApi connect error: " + e.getMessage());

            // If disconnecting also throws, result stays RFID_INVALID_ERROR_CODE. The state
            // becomes idle either way.
            try {
                ngeApi.NGE_Disconnect();
                result = RFIDResults.RFID_COMM_NO_CONNECTION;
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
            } catch (Exception re) {
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
            }
        }
        return result;
    }

    /**
     * Access operation - Kill a tag after finding it
     * @param killAccessParams - KillAccessParam object
     * @param accessFilter - AccessFilter object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults Kill(TagAccess.KillAccessParams killAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        // No access operation may start while an inventory is running.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (killAccessParams != null) {
                try {
                    TagAccess tagAccess = new TagAccess();
                    this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = tagAccess.new KillAccessParams();
                    // Replaces the KillAccessParams created on the line before it, so only the
                    // caller's object is stored.
                    this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = killAccessParams;
                    // OLIOs are disabled before the per-antenna access configuration is written.
                    ngeApi.DisableOlios();

                    if (antennaInfo != null) {
                        // The access criteria and kill params are configured again for each
                        // antenna. A select-ops value of 0 means no select filter is used when
                        // going by AccessFilter.
                        for (short i : antennaInfo.getAntennaID()) {
                            int accessParam = ConfigureAccessCriteria(accessFilter);
                            long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 0);
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0,accessOpsBitMask);
                        }
                    } else {
                        // With no antennaInfo, antenna ids 1 to getNumAntennaSupported() are
                        // configured.
                        for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                            int accessParam = ConfigureAccessCriteria(accessFilter);
                            long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 0);
                            UpdateAntennaConfigForAccessEvents(i,ConfigureAccessEventInventoryParams(i),(short)0,accessOpsBitMask);
                        }
                    }

                    // The result of enabling packet types is overwritten by Start below, so a
                    // failure here is not reported.
                    result = EnablePacketTypeForAccess();
                    TriggerInfo tempTriggerInfo = new TriggerInfo();
                    tempTriggerInfo.StopTrigger = new StopTrigger();
                    // Stops after one attempt, bounded by a timeout. No timeout is set here, so
                    // the StopTrigger default applies.
                    tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                    tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                    // StopTrigger was just assigned, so this check always passes.
                    if (tempTriggerInfo.StopTrigger != null) {
                        UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                    }
                    this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                    // Access operation type 3 is used here for kill.
                    this.ngeApi.getInventoryOperation().setAccessOperationType(3);
                    this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                    result = Start(tempTriggerInfo);

                    // Clears the access flag only when Start fails. On success it stays set for
                    // the running access.
                    if(result != RFIDResults.RFID_API_SUCCESS)
                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                } catch (Exception ex) {
                    // Any exception during configuration is reported as a parameter error.
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    // The exception is thrown and caught at once, so the caller sees only
                    // RFID_API_PARAM_ERROR.
                    throw new InvalidUsageException("KillWait - killAccessParams", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }

    /**
     * Access operation - Find a tag with tagID and then kill it
     * @param tagID - find the tag with tagID to perform the access operation
     * @param killAccessParams - KillAccessParam object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults KillWait(String tagID, TagAccess.KillAccessParams killAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {

            LOGGER.log(Level.INFO, "Failed to start Access Operation. Inventory is in progress.");
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {

            if (tagID != null) {
                if (tagID.length() != 0) {
                    // The tag id is a hex string, so it must have an even number of characters:
                    // two per byte.
                    if (tagID.length() % 2 == 0) {
                        if (killAccessParams != null) {
                            try {
                                TagAccess tagAccess = new TagAccess();
                                this.rfidGlobalData.currentAccessOpInfo.m_KillAccessParams = killAccessParams;
                                ngeApi.DisableOlios();
                                if(antennaInfo != null) {
                                    for (short i : antennaInfo.getAntennaID()) {
                                        // Criteria here come from the tag id rather than an
                                        // AccessFilter.
                                        int accessParam = ConfigureAccessCriteria(tagID);
                                        long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 1);
                                        // Uses normal inventory params plus a select filter built
                                        // from tagID, unlike Kill, which uses access-event params
                                        // and no select.
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), ConfigureSelectFilters(tagID),accessOpsBitMask);
                                    }
                                } else {
                                    for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                                        int accessParam = ConfigureAccessCriteria(tagID);
                                        long accessOpsBitMask = ConfigureKillAccessParams(killAccessParams,false,accessParam, (short) 1);
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), ConfigureSelectFilters(tagID),accessOpsBitMask);
                                    }
                                }
                                result = EnablePacketTypeForAccess();

                                TriggerInfo tempTriggerInfo = new TriggerInfo();
                                tempTriggerInfo.StopTrigger = new StopTrigger();
                                // Stops after the first observation of the tag or after 500 ms.
                                tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                                tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                                tempTriggerInfo.StopTrigger.TagObservation.setTimeout(500);

                                if(tempTriggerInfo.StopTrigger != null) {
                                    UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                                }
                                this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                                this.ngeApi.getInventoryOperation().setAccessOperationType(3);
                                this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                                result = Start(tempTriggerInfo);

                                if (result == RFIDResults.RFID_API_SUCCESS) {
                                    TagData accessResult = new TagData();
                                    // Reads back the access result for tagID to decide the final
                                    // outcome.
                                    if (GetAccessInfoTagData(tagID, accessResult) == RFIDResults.RFID_API_SUCCESS) {

                                        // Tag ids are compared without regard to case, since the
                                        // hex may come back in a different case.
                                        if (tagID.toLowerCase().equals(accessResult.getTagID().toLowerCase())) {

                                            if (accessResult.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                                                result = RFIDResults.RFID_API_SUCCESS;
                                            } else {
                                                result = GetRFIDErrorFromAcessResult(accessResult.m_eOpStatus);
                                            }
                                        } else {
                                            // A result for a different tag is still mapped from
                                            // its op status.
                                            result = GetRFIDErrorFromAcessResult(accessResult.m_eOpStatus);
                                        }
                                    }
                                    else {
                                        // If no result is found, the access flag is cleared but
                                        // result stays success from Start.
                                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                    }
                                } else {
                                    this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                }
                            } catch (Exception ex) {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                            }
                        } else {
                            result = RFIDResults.RFID_API_PARAM_ERROR;

                            try {

                                throw new InvalidUsageException("KillWait - tagID is invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                            } catch (InvalidUsageException ex) {

                            }
                        }
                    } else {
                        result = RFIDResults.RFID_API_PARAM_ERROR;

                        try {

                            throw new InvalidUsageException("KillWait - tagID is invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                        } catch (InvalidUsageException ex) {

                        }
                    }
                } else {
                    result = RFIDResults.RFID_API_PARAM_ERROR;

                    try {

                        throw new InvalidUsageException("KillWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                    } catch (InvalidUsageException ex) {

                    }
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("KillWait - tagID", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }


    /**
     * Access operation - Find a tag and then lock it
     * @param lockAccessParams - LockAccessParam object
     * @param accessFilter - AccessFilter object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults Lock(TagAccess.LockAccessParams lockAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (lockAccessParams != null) {
                try {
                    TagAccess tagAccess = new TagAccess();
                    this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = tagAccess.new LockAccessParams();
                    this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = lockAccessParams;

                    // Bit 0 is the access-password op when a password is given. The lock op takes
                    // the next free bit, so it is bit 0 with no password and bit 1 with one.
                    BitSet bitSet = new BitSet(64);
                    int bitSetIndex = 0;
                    int pwdOps = 0;
                    int accessParam = ConfigureAccessCriteria(accessFilter);


                    // A zero access password means none, so no password op is configured.
                    if (lockAccessParams.getAccessPassword() != 0L) {
                        RFIDResults configAccPwd = ConfigureAccessPasswordParams(lockAccessParams.getAccessPassword());
                        if (configAccPwd != RFIDResults.RFID_API_SUCCESS) {
                            // Returns before the OLIOs are disabled, so the reader configuration
                            // is left as it was.
                            return (configAccPwd);
                        }
                        pwdOps = 1;
                        bitSet.set(0,true);
                        bitSetIndex++;
                    }
                    // The lock op is told whether a password op comes before it.
                    RFIDResults accessOpResult = ConfigureLockAccessParams(lockAccessParams, (pwdOps == 1), accessParam, (short) 0);
                    if (accessOpResult != RFIDResults.RFID_API_SUCCESS) {
                        return (accessOpResult);
                    }
                    bitSet.set(bitSetIndex, true);
                    ngeApi.DisableOlios();

                    if(antennaInfo != null) {
                        for (short i : antennaInfo.getAntennaID()) {
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0, BitMaskArrayToULong(bitSet));
                        }
                    }
                    else {
                        for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                            UpdateAntennaConfigForAccessEvents(i, ConfigureAccessEventInventoryParams(i),(short)0, BitMaskArrayToULong(bitSet));
                        }
                    }

                    result = EnablePacketTypeForAccess();

                    TriggerInfo tempTriggerInfo = new TriggerInfo();
                    tempTriggerInfo.StopTrigger = new StopTrigger();
                    tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                    tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                    // Lock waits up to 5000 ms for its single attempt.
                    tempTriggerInfo.StopTrigger.TagObservation.setTimeout(5000);

                    if (tempTriggerInfo.StopTrigger != null) {
                        UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                    }

                    this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                    // Access operation type 4 is used here for lock.
                    this.ngeApi.getInventoryOperation().setAccessOperationType(4);
                    this.ngeApi.getInventoryOperation().IsAccessOperation = true;

                    result = Start(tempTriggerInfo);

                    if (result != RFIDResults.RFID_API_SUCCESS) {
                        this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                    }
                } catch (Exception ex) {
                    result = RFIDResults.RFID_API_PARAM_ERROR;
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }

    /**
     * Access operation - Find a tag with tagID and then lock it
     * @param tagID - find the tag with tagID to perform the access operation
     * @param lockAccessParams - LockAccessParam object
     * @param antennaInfo - antennas to perform the access operation
     * @param triggerInfo - Trigger info
     * @return @see com.zebra.rfid.api3.RFIDResults success/failure
     */
    public RFIDResults LockWait(String tagID, TagAccess.LockAccessParams lockAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        } else {
            if (tagID != null) {
                if (tagID.length() != 0) {
                    if (tagID.length() % 2 == 0) {
                        if (lockAccessParams != null) {
                            try {
                                TagAccess tagAccess = new TagAccess();
                                // Unlike Lock, the caller's params object is stored directly.
                                this.rfidGlobalData.currentAccessOpInfo.m_LockAccessParams = lockAccessParams;
                                BitSet bitSet = new BitSet(64);
                                int bitSetIndex = 0;
                                int pwdOps = 0;
                                int accessParam = ConfigureAccessCriteria(tagID);


                                if (lockAccessParams.getAccessPassword() != 0L) {
                                    RFIDResults configAccPwd = ConfigureAccessPasswordParams(lockAccessParams.getAccessPassword());
                                    if (configAccPwd != RFIDResults.RFID_API_SUCCESS) {
                                        LOGGER.log(Level.INFO,"LockWait: Faild to ConfigureAccessPasswordParams :"+configAccPwd.toString());
                                        return (configAccPwd);
                                    }
                                    pwdOps = 1;
                                    bitSet.set(0,true);
                                    bitSetIndex++;
                                }

                                RFIDResults accessOpResult = ConfigureLockAccessParams(lockAccessParams, (pwdOps == 1), accessParam, (short) 1);
                                if (accessOpResult != RFIDResults.RFID_API_SUCCESS) {
                                    return (accessOpResult);
                                }
                                bitSet.set(bitSetIndex, true);
                                // The select filter is built once and shared by all antennas.
                                int selOps = ConfigureSelectFilters(tagID);
                                ngeApi.DisableOlios();
                                if(antennaInfo != null) {
                                    for (short i : antennaInfo.getAntennaID()) {
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), selOps, BitMaskArrayToULong(bitSet));
                                    }
                                }
                                else {
                                    for (short i = 1; i <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); i++) {
                                        UpdateAntennaConfigForAccessEvents(i, ConfigureInventoryParams(i), selOps, BitMaskArrayToULong(bitSet));
                                    }
                                }
                                result = EnablePacketTypeForAccess();

                                TriggerInfo tempTriggerInfo = new TriggerInfo();
                                tempTriggerInfo.StopTrigger = new StopTrigger();
                                tempTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                                tempTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                                // Stops after the first observation of the tag or after 500 ms.
                                tempTriggerInfo.StopTrigger.TagObservation.setTimeout(500);

                                if(tempTriggerInfo.StopTrigger != null) {
                                    UpdateRadioStopTrigger(tempTriggerInfo.StopTrigger);
                                }

                                this.ngeApi.getInventoryOperation().setIsAccessOperation(true);
                                // The IsAccessOperation field is not set directly here, unlike the
                                // other access methods.
                                this.ngeApi.getInventoryOperation().setAccessOperationType(4);
                                result = Start(tempTriggerInfo);

                                if (result == RFIDResults.RFID_API_SUCCESS) {
                                    TagData accessResult = new TagData();
                                    // If reading the result fails, that failure is returned, but
                                    // IsAccessOperation is not cleared.
                                    result = GetAccessInfoTagData(tagID, accessResult);

                                    if (result == RFIDResults.RFID_API_SUCCESS) {

                                        if (tagID.toLowerCase().equals(accessResult.getTagID().toLowerCase())) {

                                            if (accessResult.getOpStatus() == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                                                result = RFIDResults.RFID_API_SUCCESS;
                                            } else {
                                                result = GetRFIDErrorFromAcessResult(accessResult.getOpStatus());
                                            }
                                        } else {
                                            result = GetRFIDErrorFromAcessResult(accessResult.getOpStatus());
                                        }
                                    }
                                } else {
                                    this.ngeApi.getInventoryOperation().IsAccessOperation = false;
                                }
                            } catch (Exception ex) {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                            }
                        } else {
                            result = RFIDResults.RFID_API_PARAM_ERROR;

                            try {

                                throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");

                            } catch (InvalidUsageException ex) {

                            }
                        }
                    } else {
                        result = RFIDResults.RFID_API_PARAM_ERROR;

                        try {

                            throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_LENGTH_INVALID");

                        } catch (InvalidUsageException ex) {

                        }
                    }

                } else {
                    result = RFIDResults.RFID_API_PARAM_ERROR;

                    try {

                        throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_EMPTY");

                    } catch (InvalidUsageException ex) {

                    }
                }
            } else {
                result = RFIDResults.RFID_API_PARAM_ERROR;

                try {

                    throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_NULL");

                } catch (InvalidUsageException ex) {

                }
            }
        }
        return result;
    }
}
