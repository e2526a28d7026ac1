package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ProtocolZIOTC
 * <p>Protocol class for ZIOTC readers; extends ProtocolAbstract.</p>
 */
public class ProtocolZIOTC extends ProtocolAbstract
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private ERROR_INFO errorInfo;
    private static boolean prefilterCheck = false;
    private AtomicBoolean APILock = new AtomicBoolean(false);
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private int accessSeqInProgress = 1;
    private boolean restoreTriggers = false;
    private Object stopEventAccess = new Object();
    private boolean stopEventAccessWait = false;
    private JSONObject radioStopObj;
    private JSONArray tagStorageObject;
    private JSONObject environmentModeObject;
    private JSONObject accessObject;
    private JSONObject postFilterObject;
    private int accessTimeout = 10;
    /**
     * Seconds. waitForStopEvent multiplies this by 1000 for its millisecond deadline.
     */
    private int SINGLE_ACCESS_TIMEOUT = 10;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();


    /**
     * Only the status string "200" counts as success. Any other status is copied into errorInfo,
     * so errorInfo must already exist (logError creates it), and a status that is not a decimal
     * number makes parseInt throw NumberFormatException.
     */
    private RFIDResults decodeZiotcStatus(Response_Status ziot_response) {
        if (ziot_response.Status.equals("200"))
            return RFIDResults.RFID_API_SUCCESS;
        else {
            errorInfo.statusDesc = ziot_response.message;
            errorInfo.vendorMessage = ziot_response.message;
            errorInfo.rfidStatusCode = RFIDResults.RFID_API_OPTION_NOT_ALLOWED;
            errorInfo.enumRfidStatusCode = Integer.parseInt(ziot_response.Status);
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
    }

    /**
     * FetchRegulatoryConfig
     *
     * @param regionIndex int
     * @param regInfo     RegulatoryConfig
     * @return RFIDResults
     */
    private RFIDResults fetchRegulatoryConfig(int regionIndex, RegulatoryConfig regInfo) {
        try {
            // lets the IOException catch below compile
            if (false) {
                throw (IOException) null;
            }
            RFIDResults results;
            sendCommand(new Command_GetRegion());
            results = GetStatus("GetRegion", null);
            if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                //regulatory configuration
                regInfo.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);

                // The channel, hopping and power fields are copied only when the region is not
                // "NA"; otherwise only the region name is set.
                if (!regInfo.getRegion().equalsIgnoreCase("NA")) {
                    regInfo.setIsHoppingOn(ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable);
                    regInfo.setEnabledChannels(ZIOTCHelper.regulatoryConfigResponse.SupportedChannels);
                    regInfo.setChannelSelectable(ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable);
                    regInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                    regInfo.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
                    regInfo.setMaxTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.maxTransmitPowerLevelValue);
                    regInfo.setMinTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.minTransmitPowerLevelValue);
                }
                return RFIDResults.RFID_API_SUCCESS;
            } else {
                logError(results, "GetRegion failed");
                return results;
            }
        } catch (IOException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
    }

    /**
     * LockExport API
     *
     * @return Boolean
     */
    private synchronized Boolean lockApi() {
        // This is a non-blocking try-lock. A second caller gets false at once instead of waiting,
        // and the public methods then report RFID_API_LOCK_ACQUIRE_FAILURE. Every true result must
        // be paired with unLockApi in a finally block, or all later calls fail.
        if (APILock.compareAndSet(false, true))
            return true;
        else
            return false;
    }

    /**
     * logError
     *
     * @param statusCode    RFIDResults
     * @param statusMessage String
     */
    private void logError(RFIDResults statusCode, String statusMessage) {
        LOGGER.log(Level.INFO, "logError " + statusCode + " " + statusMessage);
        // Every call replaces errorInfo, so only the latest result is kept; a success call clears
        // any earlier error.
        errorInfo = new ERROR_INFO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        errorInfo.errorTimeStamp = new SYSTEMTIME((short) 1, (short) 2, (short) 5, (short) 7, (short) 10, (short) 12, (short) 13, (short) 14);
        errorInfo.enumRfidStatusCode = statusCode.getValue();
        errorInfo.rfidStatusCode = statusCode;
        errorInfo.statusDesc = statusCode.toString();
        errorInfo.vendorMessage = statusMessage;
    }

    /**
     * restoreUserSettings
     *
     * @param atInfo AntennaInfo
     * @return RFIDResults
     */
    private RFIDResults restoreUserSettings(AntennaInfo atInfo) {
        try {
            // lets the IOException catch below compile
            if (false) {
                throw (IOException) null;
            }
            RFIDResults ret = RFIDResults.RFID_COMM_SEND_ERROR;
            // With no antenna info, the restore targets antenna 1 only.
            if (atInfo == null) {
                atInfo = new AntennaInfo();
                short olds[] = {1};
                atInfo.setAntennaID(olds);
            }
            // Inventory is stopped before the merged mode is sent.
            StopInventory();
            mSetModeCache.setRadioStopTrigger(radioStopObj);
            mSetModeCache.setTagMetaDataObject(tagStorageObject);
            // If the saved environment object has no "environment" key, getString throws and the
            // method returns RFID_COMM_SEND_ERROR without sending the mode.
            String env_value = environmentModeObject.getString("environment");
            mSetModeCache.setEnvironmentMode(env_value);
            mSetModeCache.setPostFilter(postFilterObject);
            Command_SetMode cmd = new Command_SetMode();
            JSONObject jobj = mSetModeCache.getMergedJSONObject(atInfo.getAntennaID());
            // The access operations and access filter are removed from the restored mode, so it
            // carries no leftover tag access.
            if (jobj.has("accesses")) {
                jobj.remove("accesses");
            }
            if (jobj.has("filter")) {
                jobj.remove("filter");
            }
            cmd.setReaderMode(jobj);
            sendCommand(cmd);
            RFIDResults result1 = GetStatus("Setmode", null);
            ret = result1;
            return ret;
        } catch (JSONException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (IOException e)  {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }

    }

    /**
     * saveUserSettings
     *
     * @param antennaInfo AntennaInfo
     */
    private void saveUserSettings(AntennaInfo antennaInfo) {

        // This captures the cached state that restoreUserSettings pushes back later; each field
        // must be set here before that method reads it.
        radioStopObj = mSetModeCache.getRadioStopTriggerObject();
        tagStorageObject = mSetModeCache.getTagMetaDataObject();
        // The environment mode is set in the cache before it is read, so environmentModeObject
        // always holds "HIGH_INTERFERENCE", whatever was cached before.
        mSetModeCache.setEnvironmentMode("HIGH_INTERFERENCE");
        environmentModeObject = mSetModeCache.getEnvironmentMode();
        accessObject = mSetModeCache.getAccesses(antennaInfo);
        postFilterObject = mSetModeCache.getPostFilterObject();
    }

    /**
     * Send custom command set mode
     *
     * @return RFIDResults
     */
    private RFIDResults sendCustomsetConfig() {
        Command_SetMode setModeCmd = new Command_SetMode();
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        return result;
    }

    /**
     * sendStartStopTriggerCommand
     *
     * @param antennaInfo   AntennaInfo
     * @param isModuleFound boolean
     * @param timeout       int
     * @return RfidResults
     */
    private RFIDResults sendStartStopTriggerCommand(AntennaInfo antennaInfo, boolean isModuleFound, int timeout) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        // Only the stop trigger is set; this method never sends a start trigger.
        sendStopTriggerCommand(antennaInfo, isModuleFound, timeout);
        return result;
    }

    /**
     * sendStartTriggerCommand
     *
     * @param antennaInfo   AntennaInfo
     * @param isModuleFound boolean
     */
    private void sendStartTriggerCommand(AntennaInfo antennaInfo, boolean isModuleFound) {
        // Triggers are cached only when isModuleFound is false, and restoreTriggers records that
        // they were replaced.
        if (!isModuleFound) {
            Command_SetStartTrigger setStartTrgrCmd = new Command_SetStartTrigger();
            setStartTrgrCmd.setStartDelay(0);
            setStartTrgrCmd.setNoRepeat(true);
            setStartTrgrCmd.setRepeat(false);
            setStartTrgrCmd.setIgnoreHandHeldTrigger(true);
            setStartTrgrCmd.setStartOnHandHeldTrigger(false);
            setSendCommand(antennaInfo, setStartTrgrCmd);
            restoreTriggers = true;
        }
    }

    /**
     * sendStopTriggerCommand
     *
     * @param antennaInfo   AntennaInfo
     * @param isModuleFound boolean
     * @param timeout       int
     */
    private void sendStopTriggerCommand(AntennaInfo antennaInfo, boolean isModuleFound, int timeout) {
        if (!isModuleFound) {
            Command_SetStopTrigger setStopTrgrCmd = new Command_SetStopTrigger();
            setStopTrgrCmd.setStopOnHandHeldTrigger(false);
            setStopTrgrCmd.setEnableStopOntagcount(false);
            setStopTrgrCmd.setDisableStopOntagcount(true);
            setStopTrgrCmd.setStopTagCount(0);
            setStopTrgrCmd.setEnableStopOnTimeout(true);
            setStopTrgrCmd.setDisableStopOnTimeout(false);
            setStopTrgrCmd.setEnableStopOnInventoryCount(false);
            setStopTrgrCmd.setDisableStoponInventoryCount(true);
            setStopTrgrCmd.setStopTimeout(timeout);
            setStopTrgrCmd.setStopInventoryCount(0);
            // The stop trigger is set so that the run ends after one access attempt or when the
            // timeout expires, whichever comes first.
            setStopTrgrCmd.setenableStopOnAccessCount(true);
            setStopTrgrCmd.setStopAccessCount(1);
            setStopTrgrCmd.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
            setSendCommand(antennaInfo, setStopTrgrCmd);
            restoreTriggers = true;
        }
    }


    /**
     * setAccessPrefilter
     *
     * @param antennaInfo         AntennaInfo
     * @param textHex             String
     * @param isEpcOrTidPrefilter boolean
     * @param isTag               boolean
     * @return RFIDResults
     */
    private RFIDResults setAccessPrefilter(AntennaInfo antennaInfo, String textHex, boolean isEpcOrTidPrefilter, boolean isTag) {
        LOGGER.log(Level.INFO, "setAccessPrefilter");
        RFIDResults status = RFIDResults.RFID_API_SUCCESS;

        if (isEpcOrTidPrefilter) {
            Command_SetSelectRecords cmdSetFilter = new Command_SetSelectRecords();
            cmdSetFilter.SelectRecord = new Param_SelectRecord[1];
            Param_SelectRecord record = new Param_SelectRecord();
            // textHex is parsed as hex into the match pattern; its character count also sets the
            // match length below.
            byte[] extractMatchPattern = (byte[]) Util.ParseArrayFromString(textHex, "byteArray", "HEX");
            record.setMatchPattern(extractMatchPattern);
            // The match length is in bits, four per hex digit. For example, "3000ABCD" has 8
            // digits, so the length is 32 bits.
            record.setMatchLength((short) (textHex.length() * 4));
            // In the EPC bank, Gen2 places the CRC and PC words in the first 32 bits, so matching
            // starts right after them. For TID the match starts at bit 0.
            record.setMaskStartPos((short) 32);
            record.setMaskBank(ENUM_MEMORY_BANK.EPC);

            if (isTag) {
                record.setMaskStartPos((short) 0);
                record.setMaskBank(ENUM_MEMORY_BANK.TID);

            }

            record.setTarget(ENUM_TARGET.SESSION_S0);
            // Tags that match are set to state B in session S0 and the others go to A. The query
            // below then targets S0/B, so only the matching tag answers.
            record.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
            cmdSetFilter.SelectRecord = new Param_SelectRecord[1];
            cmdSetFilter.SelectRecord[0] = record;
            setSendCommand(antennaInfo, cmdSetFilter);
            // This flag is static, so it is shared by every ProtocolZIOTC instance, not only this
            // one.
            prefilterCheck = true;
            //Enable Filter
            Command_SetQueryParams cmdSetQuery = new Command_SetQueryParams();
            cmdSetQuery.setQuerySession(ENUM_SESSION.SESSION_S0);
            cmdSetQuery.setQueryTarget(ENUM_STATE.STATE_B);
            setSendCommand(antennaInfo, cmdSetQuery);
        } else {
            Command_SetMode cmd = new Command_SetMode();
            JSONObject obj = mSetModeCache.getSetModeObjectALL();
            cmd.setReaderMode(obj);
        }
        return status;
    }

    private void setAccessPrefilterRetry(String textHex, boolean isSingulatinBy) {

    }


    /**
     * setSendCommand
     *
     * @param antennaInfo AntennaInfo
     * @param inventory   Command
     */
    private void setSendCommand(AntennaInfo antennaInfo, Command inventory) {
        try {
            // Each command is turned into JSON and stored in the per-antenna SetModeCache; nothing
            // is sent to the reader here. Read, Write, Lock and Kill all go to the same accesses
            // slot. A JSONException is rethrown unchecked.
            if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETSELECTRECORDS.toString())) {
                Command_SetSelectRecords cmd = (Command_SetSelectRecords) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                JSONArray array = obj.getJSONArray("selects");
                mSetModeCache.setSelectRecords(antennaInfo, array);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETQUERYPARAMS.toString())) {
                Command_SetQueryParams cmd = (Command_SetQueryParams) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                JSONArray array = obj.getJSONArray("query");
                // Only the first element of the "query" array is cached.
                mSetModeCache.setQuery(antennaInfo, array.getJSONObject(0));
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_READ.toString())) {
                Command_Read cmd = (Command_Read) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                mSetModeCache.setAccesses(antennaInfo, obj);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETACCESSCRITERIA.toString())) {
                Command_SetAccessCriteria cmd = (Command_SetAccessCriteria) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                JSONObject filter = obj.getJSONObject("filter");
                mSetModeCache.setFilter(antennaInfo, filter);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER.toString())) {
                Command_SetStopTrigger cmd = (Command_SetStopTrigger) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                mSetModeCache.setRadioStopTrigger(antennaInfo, obj);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_WRITE.toString())) {
                Command_Write cmd = (Command_Write) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                mSetModeCache.setAccesses(antennaInfo, obj);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_LOCK.toString())) {
                Command_Lock cmd = (Command_Lock) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                mSetModeCache.setAccesses(antennaInfo, obj);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_KILL.toString())) {
                Command_Kill cmd = (Command_Kill) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                mSetModeCache.setAccesses(antennaInfo, obj);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * statusLedBlink
     */
    public static void statusLedBlink() {
    }


    /**
     * Unlocks for API execution
     */
    private synchronized void unLockApi() {
        APILock.set(false);
    }

    private void waitForStopEvent() {
        // Boolean.parseBoolean(null) returns false, so this clears the flag left by any earlier
        // stop event before waiting again.
        stopEventAccessWait = Boolean.parseBoolean(null);
        long startTime = System.currentTimeMillis();
        synchronized (stopEventAccess) {
            // The loop checks both the flag and the overall deadline, so a wakeup that comes
            // before the flag is set does not end the wait early. With SINGLE_ACCESS_TIMEOUT = 10
            // the deadline is 10 * 1000 = 10000 ms from startTime.
            while (!stopEventAccessWait && System.currentTimeMillis() - startTime < SINGLE_ACCESS_TIMEOUT * 1000)
                try {
                    stopEventAccess.wait(SINGLE_ACCESS_TIMEOUT * 1000);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps waiting until the flag is set or
                    // the deadline passes.
                    LOGGER.log(Level.INFO, e.getMessage());
                }
        }
    }

    @Override
    public int AllocateTag(int readPointNum) {
        return 0;
    }

    @Override
    public void DataFromTransport(String data) {
    }

    @Override
    public RFIDResults DeallocateTag(int readPointNumber, int tagID) {
        return null;
    }

    @Override
    public RFIDResults AddOperationToAccessSequence(int accessSequenceID, TagAccess.Sequence.Operation operationInfo) {
        LOGGER.log(Level.INFO, "AddOperationToAccessSequence");
        if (lockApi()) {
            RFIDResults functionResult = RFIDResults.RFID_API_SUCCESS;
            logError(functionResult, "");
            try {
                // At most 10 operations are kept. The eleventh call returns
                // RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED and leaves the list unchanged.
                if (operationList.size() < 10) {
                    operationList.add(operationInfo);
                } else
                    functionResult = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
                LOGGER.log(Level.INFO, "AddOperationToAccessSequence result : " + functionResult);
                return functionResult;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "IO Error occurred in adding operation to access sequence operationlist", e);
                LOGGER.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }

        } else {
            RFIDResults functionResult = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(functionResult, "LOCK_ACQUIRE_FAILURE in AddOperationToAccessSequence");
            return functionResult;
        }
    }

    @Override
    public RFIDResults ConnectForCSP() {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults C1G2AccessOperation(int readPointNumber, String m_Tag, AccessOperationParams accessOpCode, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo trigOp, TagData tagData, TAG_DATA tagEvntDataRcvd, int isSingulationOpt, boolean msgSelect, boolean async, boolean isMultiSelect) {
        try {
            LOGGER.log(Level.INFO, "C1G2AccessOperation");
            if (lockApi()) {
                RFIDResults functionResult = RFIDResults.RFID_API_SUCCESS;
                logError(functionResult, "");
                // A snapshot is taken before any access command changes the cache, so
                // restoreUserSettings in the finally block can put inventory settings back even
                // when an access step throws.
                saveUserSettings(antennaInfo);
                try {
                    logError(functionResult, "");
                    accessSeqInProgress = 1;
                    if (accessFilter != null) {
                        functionResult = sendAccessFilter(accessFilter);
                    }
                    if (functionResult == RFIDResults.RFID_API_SUCCESS) {
                        if (accessOpCode != null) {
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                                functionResult = C1G2AccessRead(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult, async, isMultiSelect);

                            }
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) {
                                functionResult = C1G2AccessWrite(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult, async, isMultiSelect);

                            }
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
                                functionResult = C1G2AccessLock(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult, async, isMultiSelect);

                            }
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) {
                                functionResult = C1G2AccessKill(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult, async, isMultiSelect);

                            }
                        }
                    }

                    if (accessOpCode != null && accessOpCode.isPerformingAccessSequence) {
                        functionResult = C1G2AccessSequence(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult);
                    }

                    // After a DPO or unknown error, restoreTriggers is cleared only if an access
                    // step had replaced the triggers. Because true is passed as isModuleFound,
                    // sendStopTriggerCommand builds no command here.
                    if ((functionResult == RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR || functionResult == RFIDResults.RFID_API_UNKNOWN_ERROR) && restoreTriggers) {
                        restoreTriggers = false;
                        sendStartStopTriggerCommand(antennaInfo, true, accessTimeout);
                    }
                    LOGGER.log(Level.INFO, "C1G2AccessOperation accessOperationResult : " + functionResult);
                    return functionResult;
                } finally {
                    restoreUserSettings(antennaInfo);
                    unLockApi();
                }
            } else {
                RFIDResults functionResult = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
                logError(functionResult, "LOCK_ACQUIRE_FAILURE in C1G2AccessOperation");
                return functionResult;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public RFIDResults C1G2SpecificFieldWriteAccessOperation(int readPointNumber, String m_Tag, TagAccess.WriteSpecificFieldAccessParams specificFieldWriteAccessParams, WRITE_FIELD_CODE writeFieldCode, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults DeinitializeAccessSequence(int accessSequenceID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
}
