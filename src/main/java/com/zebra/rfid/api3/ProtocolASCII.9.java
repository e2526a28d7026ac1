package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_ProtocolConfig;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.Command_authenticate;
import com.zebra.ASCII_SDK.ENUM_ACTION;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.ENUM_TARGET;
import com.zebra.ASCII_SDK.Param_SelectRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {

    private TAG_DATA tag_data;

    private int SINGLE_ACCESS_TIMEOUT       = 6000; // milliseconds
    private int accessTimeout               = 5000;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    private int accessSeqInProgress         = 1;
    private AtomicBoolean APILock           = new AtomicBoolean(false);
    private Boolean stopEventAccessWait     = null;
    private Object stopEventAccess          = new Object();
    private static Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
    private static Command_SetStartTrigger setStartTrigger = new Command_SetStartTrigger();
    private static Boolean restoreTriggers = false;
    private static boolean prefilterCheck = false;

    /**
     * Programs a single select record that matches the given tag ID and sets prefilterCheck, so
     * that later access commands reach only that tag. Returns the first failing status of the two
     * SetSelectRecords commands, or success if both pass.
     */
    private RFIDResults setAccessPrefilterRetry(String tagId, boolean utc)
    {
        ASCIIProcessor.LOGGER.log(Level.INFO, "setAccessPrefilterRetry");
        RFIDResults resultsRetry, results = RFIDResults.RFID_API_SUCCESS, resultRecordPostReset = RFIDResults.RFID_API_SUCCESS;

        try {
            // This command is sent first and carries a one-slot array with no record in it, the
            // same shape DeleteAllPreFilters sends.
            Command_SetSelectRecords command_setSelRec = new Command_SetSelectRecords();
            command_setSelRec.SelectRecord = new Param_SelectRecord[1];
            Param_SelectRecord recode0 = new Param_SelectRecord();
            // The tag ID is parsed as hex into the bytes that the record must match.
            recode0.setMatchPattern((byte[]) ASCIIUtil.ParseArrayFromString(tagId, "byteArray", "HEX"));
            // The match length is in bits, and each hex character holds 4 bits. For example, a
            // 24-character EPC gives 96 bits.
            recode0.setMatchLength((short)(tagId.length() * 4));
            // In the EPC bank the match starts at bit 32, so the bits before it are not compared.
            recode0.setMaskStartPos((short)32);
            recode0.setMaskBank(ENUM_MEMORY_BANK.EPC);
            // When utc is set, the ID is matched from bit 0 of the TID bank instead of the EPC
            // bank.
            if(utc)
            {
                recode0.setMaskStartPos((short)0);
                recode0.setMaskBank(ENUM_MEMORY_BANK.TID);
            }
            recode0.setTarget(ENUM_TARGET.SESSION_S0);
            recode0.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
            Command_SetSelectRecords command_SetSelectResetRecords = new Command_SetSelectRecords();
            command_SetSelectResetRecords.SelectRecord = new Param_SelectRecord[1];
            command_SetSelectResetRecords.SelectRecord[0] =  recode0 ;
            // Both commands are sent in this order, and each status is read right after its send,
            // so each response lines up with its own command.
            sendCommand(command_setSelRec);
            prefilterCheck = true;
            results = GetStatus("SetSelectRecords", null);
            // Keeps the first failure. A later failure never overwrites an earlier one.
            if(results != RFIDResults.RFID_API_SUCCESS)
                resultRecordPostReset = results;
            sendCommand(command_SetSelectResetRecords);
            resultsRetry = GetStatus("SetSelectRecords", null);
            if(resultsRetry != RFIDResults.RFID_API_SUCCESS && resultRecordPostReset == RFIDResults.RFID_API_SUCCESS)
                resultRecordPostReset = resultsRetry;
        }
        catch (IOException e) {
            // On an IOException, resultsRetry only takes a value here. It feeds the log line below
            // and not the return value.
            resultsRetry = results;
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        ASCIIProcessor.LOGGER.log(Level.INFO, "setAccessPrefilterRetry, results = " + resultsRetry + ", resultsError = " + resultRecordPostReset);
        return resultRecordPostReset;
    }

    /**
     * this function tells the zebra reader to blink
     * the LED
     */
    public static void statusLedBlink()
    {
        API3TransportWrapper.LedBlink();
    }


    /**
     * fetch the current start and stop trigger settings into
     * setStartTrigger and setStopTrigger
     */
    private RFIDResults storeOrignalTriggerSettings()
    {
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETSTARTTRIGGER, CONFIG_TYPE.CURRENT);
            sendCommand(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER, CONFIG_TYPE.CURRENT);
        }
        catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in fetching starttrigger settings", e);
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }

        // Both start and stop trigger commands are sent before any status is read, so both
        // statuses must be read in the same order. The stop-trigger status is still read when the
        // start trigger failed, so its response is not left unread. Only the first failure is
        // returned.
        RFIDResults results = GetStatus("SetStartTrigger", setStartTrigger);
        if(results == RFIDResults.RFID_API_SUCCESS)
            results = GetStatus("SetStopTrigger", setStopTrigger);
        else
            GetStatus("SetStopTrigger", setStopTrigger);

        return results;
    }

    private synchronized void unLockApi() {
        APILock.set(false);
    }

    /**
     * waits until stopEventAccessWait is set or
     * SINGLE_ACCESS_TIMEOUT has elapsed
     */
    private void waitForStopEvent() {
        // The flag is reset before waiting, so a value left from an earlier access cannot end this
        // wait at once.
        stopEventAccessWait = null;
        long startTime = System.currentTimeMillis();
        synchronized (stopEventAccess) {
            // The loop tests the flag again after every wake-up, because wait() can return on a
            // notify or with no cause. The elapsed time is measured from startTime, so the whole
            // wait stays near SINGLE_ACCESS_TIMEOUT (6000 ms) even across several wake-ups.
            while (stopEventAccessWait == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) >= SINGLE_ACCESS_TIMEOUT)
                    break;
                try {
                    stopEventAccess.wait(SINGLE_ACCESS_TIMEOUT);
                } catch (InterruptedException e) {
                    ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                }
            }
        }
    }

    private void waitSleep(int sleep)
    {
        try {
            // An interrupt ends the sleep early and is only logged. The caller cannot tell that
            // the sleep was cut short.
            Thread.sleep(sleep);
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
    }
    /**
     * To add an operation to access sequence
     * @param accessSequenceId
     * @param operation
     * @return RFIDResults
     */
    @Override
    public RFIDResults AddOperationToAccessSequence(int accessSequenceId, TagAccess.Sequence.Operation operation) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "AddOperationToAccessSequence");
        RFIDResults resultValue;

        if (lockApi())
        {
            resultValue = RFIDResults.RFID_API_SUCCESS;
            logError(resultValue, "");
            try
            {
                // A sequence holds at most 10 operations. The eleventh and any later ones are
                // refused with RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED, and the list stays as it was.
                if (operationList.size()<10)
                {
                    operationList.add(operation);
                }
                else
                {
                    resultValue = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
                }
                ASCIIProcessor.LOGGER.log(Level.INFO,"AddOperationToAccessSequence result : "+resultValue);
            }
            catch (Exception e)
            {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in adding operation to access sequence operationlist", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                // The lock is released on every path, including an exception, so later API calls
                // can acquire it.
                unLockApi();
            }
        }
        else
        {
            resultValue = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(resultValue, "LOCK_ACQUIRE_FAILURE in AddOperationToAccessSequence");
        }
        return resultValue;
    }

    /**
     * allocates a new tag_data
     * @return 1
     */
    @Override
    public int AllocateTag(int AllocationId) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "AllocateTag");
        tag_data = new TAG_DATA();
        return 1;
    }

    /**
     * To perform Access Operations
     * @return the result of the access filter, the access operation
     *      or the access sequence, whichever ran last
     */
    @Override
    public RFIDResults C1G2AccessOperation(int AllocationId, String Mask, AccessOperationParams accessOperation, AccessFilter accessFilter,
                                              AntennaInfo rfModeTable, TriggerInfo rfIdle, TagData tagReported,TAG_DATA tagData,int TagArraylength,boolean isSolitaryTag,boolean isDeviceSequence,boolean bEnableTagAuth){
        ASCIIProcessor.LOGGER.log(Level.INFO, "C1G2AccessOperation");
        if (lockApi()) {
            RFIDResults resultValue = RFIDResults.RFID_API_SUCCESS;
            RFIDResults accessResult;
            logError(resultValue, "");
            try{
                logError(resultValue, "");
                // Every access operation starts with accessSeqInProgress reset to 1.
                accessSeqInProgress = 1;
                if (accessFilter != null) {
                    // When a filter is given, it must succeed before any read, write or other
                    // operation is sent.
                    accessResult = sendAccessFilter(accessFilter);
                } else {
                    accessResult = resultValue;
                }

                // send the C1G2 access
                if (accessResult == RFIDResults.RFID_API_SUCCESS) {

                    if (accessOperation != null) {
                        // These are separate if statements and not an else-if chain. The single
                        // operation code matches at most one of them, and accessResult holds that
                        // operation's result.
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ)
                        {
                            accessResult = C1G2AccessRead(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE)
                        {
                            accessResult = C1G2AccessWrite(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK)
                        {
                            accessResult = C1G2AccessLock(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL)
                        {
                            accessResult = C1G2AccessKill(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE)
                        {
                            accessResult = C1G2AccessBlockErase(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE)
                        {
                            accessResult = C1G2AccessBlockWrite(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                        if(accessOperation.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK)
                        {
                            accessResult = C1G2AccessBlockPermalock(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult, isDeviceSequence, bEnableTagAuth);
                        }
                    }
                }

                // after the accesses are performed, if those accesess were a part of
                // access sequence, perform an acess sequence.
                if(accessOperation.isPerformingAccessSequence)
                {
                    accessResult = C1G2AccessSequence(AllocationId, Mask, accessOperation,accessFilter, rfModeTable, rfIdle, tagReported, tagData, TagArraylength, isSolitaryTag, accessResult);
                }
                 // Triggers are restored only for these two error results, and only when
                 // restoreTriggers is set. The flag is cleared first, so the triggers are restored
                 // at most once for that flag. It is a static field, shared by every instance.
                 if((accessResult == RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR || accessResult == RFIDResults.RFID_API_UNKNOWN_ERROR)
                        && restoreTriggers)
                 {
                        restoreTriggers = false;
                        sendStartStopTriggerCommand(true, accessTimeout);
                 }

                ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessOperation accessOperationResult : " + accessResult);

                return accessResult;
            }
            finally {
                unLockApi();
            }
        }
        RFIDResults resultValue11 = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(resultValue11, "LOCK_ACQUIRE_FAILURE in C1G2AccessOperation");
        return resultValue11;
    }

    @Override
    public RFIDResults C1G2SpecificFieldWriteAccessOperation(int allocationId, String tagId,
                                                             TagAccess.WriteSpecificFieldAccessParams writeSpecificFieldAccessParams, WRITE_FIELD_CODE code, AntennaInfo antennaInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ConnectForCSP() {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED ;
    }


    /**
     * data received from the transport; nothing is done with it here
     * @param newIndata
     */
    @Override
    public void DataFromTransport(String newIndata) {
        if(newIndata == null)
            return;
        // Every case falls through to break, so the start and end markers and all other data are
        // ignored.
        switch (newIndata) {
            case "<RFID>":
                break;
            case "</RFID>":
                break;
            default:
                break;
        }
    }


    /**
     * releases tag_data
     * @return null
     */
    @Override
    public RFIDResults DeallocateTag(int index, int subIndex) {
        ASCIIProcessor.LOGGER.log(Level.INFO,"DeallocateTag");
        tag_data = null;
        // Returns null rather than an RFIDResults value, so callers must not dereference the
        // result.
        return null;
    }

    /**
     * to delete access sequence
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults DeinitializeAccessSequence(int index) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;

    }

    /**
     * To delete all prefilters
     * @return RFIDResults
     */
    @Override
    public RFIDResults DeleteAllPreFilters(int preFilterId) {
        if (lockApi())
        {
            RFIDResults resultValue = RFIDResults.RFID_API_SUCCESS;
            logError(resultValue, "");

            try {
                Command_SetSelectRecords command_setSelRec = new Command_SetSelectRecords();
                // A one-slot array with no record set is sent to clear the reader's select
                // records. prefilterCheck is cleared only when the reader reports success.
                command_setSelRec.SelectRecord = new Param_SelectRecord[1];
                sendCommand(command_setSelRec);
                resultValue = GetStatus("SetSelectRecords", null);
                if(resultValue == RFIDResults.RFID_API_SUCCESS)
                    prefilterCheck = false;
                return resultValue;
            } catch (IOException e) {
                resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
                String errDescription = "IO Error occurred in sending commands";
                logError(resultValue, errDescription);
                return resultValue;
            } finally {
                unLockApi();
            }
        }
        else
        {
            RFIDResults resultValue = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(resultValue, "LOCK_ACQUIRE_FAILURE in DeleteAllPreFilters");
            return resultValue;
        }
    }


    /**
     * To delete operation from access sequence
     * @param accessSequenceId
     * @param operationId
     * @return RFIDResults
     */
    @Override
    public RFIDResults DeleteOperationFromAccessSequence(int accessSequenceId, int operationId) {
        ASCIIProcessor.LOGGER.log(Level.INFO,"DeleteOperationFromAccessSequence");
        RFIDResults resultValue;

        if (lockApi())
        {
            resultValue = RFIDResults.RFID_API_SUCCESS;
            logError(resultValue, "");
            try
            {
                // An operationId of -1 clears the whole list. Any other negative value changes
                // nothing and still returns success.
                if (operationId==-1)
                {
                    clearSequenceOpList();
                }
                else
                {
                    if(operationId>=0){
                        // An index past the end of the list throws. The catch below turns that
                        // into RFID_COMM_SEND_ERROR.
                        operationList.remove(operationId);
                    }
                }
                ASCIIProcessor.LOGGER.log(Level.INFO,"DeleteOperationFromAccessSequence result : " + resultValue);
            }
            catch (Exception e)
            {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in deleting operation from access sequence operationlist", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            resultValue = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(resultValue, "LOCK_ACQUIRE_FAILURE in DeleteOperationFromAccessSequence");
        }
        return resultValue;
    }

    /**
     * deletes the prefilter at index values
     * @return the RFIDResults value
     */
    @Override
    public int DeletePreFilter(int preFilterId, short valueReturn, int values) {
        if (lockApi())
        {
            RFIDResults resultValue = RFIDResults.RFID_API_SUCCESS;
            logError(resultValue, "");
            try{
                // The reader's current select records are read back into command_setSelRec, so the
                // deletion works on the records that are in effect now.
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS,CONFIG_TYPE.CURRENT);
                Command_SetSelectRecords command_setSelRec = new Command_SetSelectRecords();
                RFIDResults pParms = GetStatus("SetSelectRecords", command_setSelRec);

                if(pParms == RFIDResults.RFID_API_SUCCESS) {
                    int cnt = 0;
                    if (command_setSelRec.SelectRecord!=null)
                    {
                        cnt = command_setSelRec.SelectRecord.length;
                    }

                    // The index values is 0-based and must be below the current record count. With
                    // no records, or an index out of range, the result is
                    // RFID_FILTER_INVALID_INDEX.
                    if (command_setSelRec.SelectRecord != null && values<cnt)
                    {
                        // Removing the only record sends the same empty one-slot array that
                        // DeleteAllPreFilters uses, and prefilterCheck is cleared on success.
                        if (cnt == 1) {
                            command_setSelRec = new Command_SetSelectRecords();
                            command_setSelRec.SelectRecord = new Param_SelectRecord[1];
                            sendCommand(command_setSelRec);
                            pParms = GetStatus("SetSelectRecords", null);
                            if(pParms == RFIDResults.RFID_API_SUCCESS)
                                prefilterCheck = false;
                            return pParms.getValue();

                        } else {
                            // With several records, the chosen one is removed and the rest are
                            // sent back in their order. For example, with 3 records and values =
                            // 1, records 0 and 2 are sent. prefilterCheck is left unchanged here.
                            Command_SetSelectRecords setselectRecordCmd = new Command_SetSelectRecords();
                            ArrayList<Param_SelectRecord> targetData = new ArrayList<>();
                            Collections.addAll(targetData,command_setSelRec.SelectRecord);
                            targetData.remove(values);
                            targetData.trimToSize();
                            // The array is sized to one less than the current count, so toArray
                            // fills it in place with no extra trailing slot.
                            setselectRecordCmd.SelectRecord = new Param_SelectRecord[command_setSelRec.SelectRecord.length-1];
                            targetData.toArray(setselectRecordCmd.SelectRecord);
                            sendCommand(setselectRecordCmd);
                            resultValue = GetStatus("SetSelectRecords", null);
                            return resultValue.getValue();
                        }
                    }
                    else
                    {
                        resultValue = RFIDResults.RFID_FILTER_INVALID_INDEX;
                        logError(resultValue, "");
                        return resultValue.getValue();
                    }
                }
                else
                {
                    return pParms.getValue();
                }
            }
            catch (IOException e) {
                resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
                String errDescription = "IO Error occurred in sending commands";
                logError(resultValue, errDescription);
                return resultValue.getValue();
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            RFIDResults resultValue = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(resultValue, "LOCK_ACQUIRE_FAILURE in DeletePreFilter");
            return resultValue.getValue();
        }
    }

    /**
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults DeleteProfile(int id, String name) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }


    /**
     * To disable event notifications
     * @param AllocationId
     * @param eventNotification
     * @return the RFIDResults value
     */
    @Override
    public int DeregisterEventNotification(int AllocationId, RFID_EVENT_TYPE eventNotification) {
        ASCIIProcessor.LOGGER.log(Level.INFO,"DeregisterEventNotification");
        RFIDResults resultValue;
        Command_ProtocolConfig cmd = new Command_ProtocolConfig();
        // The codes are matched on the event type's numeric value. Only the cases that set a flag
        // lead to a ProtocolConfig command.
        switch (eventNotification.getValue()) {
            case 12:
                cmd.setExctriggereventnotify(true);
                break;
            case 1:
            case 5:
            case 4:
            case 18:
            case 22:
            case 16:
            case 21:
            case 8:
                // nothing to send to the reader for these events
                resultValue = RFIDResults.RFID_API_SUCCESS;
                return resultValue.getValue();
            case 17:
                cmd.setExcPowerEventNotify(true);
                break;
            case 9:
                cmd.setExcDatabaseEventNotify(true);
                break;
            case 11:
                cmd.setExcRadioerrorEventNotify(true);
                break;
            case 15:
                cmd.setExcOperEndSummaryNotify(true);
                break;
            case 19:
                cmd.setExcWpaEventNotify(true);
                break;
            case 14:
                cmd.setExcTemperatureEventNotify(true);
                break;
            default:
                // An unlisted event type returns RFID_API_PARAM_ERROR, and nothing is sent to the
                // reader.
                resultValue = RFIDResults.RFID_API_PARAM_ERROR;
                return resultValue.getValue();

        }
        try {
            sendCommand(cmd);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in protocolconfig command", e);
            resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
            String errDescription = "IO Error occurred in protocolconfig command";
            logError(resultValue, errDescription);
            return resultValue.getValue();
        }
        // The status is read only after a successful send.
        resultValue = GetStatus("ProtocolConfig", null);
        return resultValue.getValue();
    }

    @Override
    public void Disconnect() {
        // Disconnecting releases the API lock, so a call that was interrupted mid-operation does
        // not keep later calls locked out.
        unLockApi();
    }

    /**
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults EnableGPIPort(int AllocationId, int portNum, boolean bOnOff) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults EnableReadPoint(int AllocationId, short readPointID, READPOINT_STATUS status) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * export the profile to reader
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults ExportProfileToReader(int AllocationId, String FilePathName, String ProfileName, boolean OverWrite)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * export the profile to reader
     * @return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED
     */
    @Override
    public RFIDResults ExportProfileToReaderUri(int AllocationId, Uri ifilePath, Context context, String sProfileName, boolean OverWrite)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * to authenticate the Gen2v2Op on the tag
     */

    @Override
    public RFIDResults G2V2AuthenticateOperation(int AllocationId,Gen2v2Params g2v2Operation, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaConfig)
    {
        ASCIIProcessor.LOGGER.log(Level.INFO, "G2V2AuthenticateOperation");
        RFIDResults resultValue;

        if (lockApi()) {
            resultValue = RFIDResults.RFID_API_SUCCESS;
            logError(resultValue, "");
            try {
                logError(resultValue, "");

                // send the filters for authentication
                if (accessFilter != null) {
                    // The authenticate command is sent only if the filter succeeded, or if no
                    // filter was given.
                    resultValue = sendAccessFilter(accessFilter);
                }

                if (resultValue == RFIDResults.RFID_API_SUCCESS) {

                    Command_authenticate Authenticate_cmd = new Command_authenticate();
                    Authenticate_cmd.setMsgData(g2v2Operation.m_authenticateParams.getMsgData());
                    Authenticate_cmd.setMsgLen(g2v2Operation.m_authenticateParams.getMsgLen());
                    Authenticate_cmd.setcsi(g2v2Operation.m_authenticateParams.getCS());
                    Authenticate_cmd.setExcrespLen(g2v2Operation.m_authenticateParams.getExcrespLen());
                    Authenticate_cmd.setIncrespLen(g2v2Operation.m_authenticateParams.getIncrespLen());
                    Authenticate_cmd.setRespLength(g2v2Operation.m_authenticateParams.getRespLen());
                    Authenticate_cmd.setSentResp(g2v2Operation.m_authenticateParams.getSentResp());
                    Authenticate_cmd.setStoreResp(g2v2Operation.m_authenticateParams.getStoreResp());
                    // With a filter, the command points at criteria index 1, which ties
                    // authentication to the tag that the filter selected.
                    if(accessFilter != null)
                        Authenticate_cmd.setCriteriaIndex((short) 1);
                    sendCommand(Authenticate_cmd);
                    resultValue = GetStatus("authenticate", null);
                }
                ASCIIProcessor.LOGGER.log(Level.INFO, "G2V2AuthenticateOperation Result "+resultValue);
                return resultValue;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending authenticate command", e);
                resultValue = RFIDResults.RFID_COMM_SEND_ERROR;
                String errDescription = "IO Error occurred in sending authenticate command";
                logError(resultValue, errDescription);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                return resultValue;
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            resultValue = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(resultValue, "LOCK_ACQUIRE_FAILURE in G2V2AuthenticateOperation");
            return resultValue;
        }
    }
}
