package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_GetDeviceInfo;
import com.zebra.ASCII_SDK.Command_SetAccessCriteria;
import com.zebra.ASCII_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.Param_Accesscriteria;
import com.zebra.ASCII_SDK.Param_SelectRecord;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_ReaderPowerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

/**
 * ASCII-protocol reader driver. Queues and sync-wait flags are static, so they are shared by every
 * instance, and Connect resets them for all of them.
 */
class ProtocolASCII extends ProtocolAbstract {
    static Response_ReaderPowerState responseReaderPowerState;
    /**
     * Single-access queues are bounded at 10. The put side is not shown here, so whether overflow
     * blocks or drops depends on the caller.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);
    private static final String BATCH_MODE_STATUS = "Inventory Started in Batch Mode";
    private static final String CONNECTION_SUCCESS = "Connection Successful";
    private static final String CONNECT_PW_ERROR = "Password mismatch error";
    private final static String TAG = "RFIDAPI3";
    private static final int TAG_DATA_CAPACITY = 120000;
    private static final int TAG_DATA_CAPCITY_SINGLEQ = 10;
    private ASCIIHelper AsciiHelper;
    protected static boolean syncReadWait = false;
    protected static boolean syncWriteWait = false;
    protected static boolean syncLockWait = false;
    protected static boolean syncKillWait = false;
    protected static boolean syncBlockWriteWait = false;
    protected static boolean syncBlockEraseWait = false;
    protected static boolean syncBlockPermaLockWait = false;
    private boolean multiLocate;
    private ERROR_INFO errorInfo;
    private Command_SetQueryParams setAccessQueryParams;
    private Command_SetSelectRecords setAccessSelectRecords;
    private TAG_DATA tag_data;
    private int SINGLE_ACCESS_TIMEOUT=6000;
    private int accessTimeout=5000;
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
    private BlockingQueue<Object> wifiResponseMsgQueue = new LinkedBlockingQueue<Object>();
    /**
     * Bounded at TAG_DATA_CAPACITY (120000) tag responses. GetReadTags drains it up to the
     * caller's tagCount per call.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPACITY);
    private static Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
    private static Command_SetStartTrigger setStartTrigger = new Command_SetStartTrigger();
    private static Boolean restoreTriggers = Boolean.FALSE;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<TagAccess.Sequence.Operation>();
    private static boolean prefilterCheck = false;
    private Integer HHeventData = null;
    private Integer HHeventType = null;
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event=null;
    private WPA_EVENT wpa_event=null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    private int accessSeqInProgress = 1;
    private AtomicBoolean APILock = new AtomicBoolean(false);
    private Object lockEventData = new Object();
    private boolean internalAccessOperation = false;
    private Boolean stopEventAccessWait = null;
    private Object stopEventAccess = new Object();
    private boolean firstStartEvent = false;
    private INFO_EVENT info_event = null;

    public ProtocolASCII() {
    }

    private String SerializeData(COMMAND_TYPE cmdtype, CONFIG_TYPE configtype)  {
        String cmd = ASCIIProcessor.getCommandConfig(cmdtype, configtype);
        ASCIIProcessor.LOGGER.log(Level.INFO, "SerializeData result : "+cmd);
        return cmd;
    }

    /**
     * Only slot 0 of the four-element criteria array is filled. The other three stay null when the
     * command is sent.
     */
    private RFIDResults sendAccessFilter(AccessFilter accessFilter) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "sendAccessFilter");
        Param_Accesscriteria[] accesscriteria = new Param_Accesscriteria[4];
        Param_Accesscriteria accesscritera_ = new Param_Accesscriteria();

        if (accessFilter.TagPatternA.getTagPattern() != null) {
            accesscritera_.setfilter1data((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessFilter.TagPatternA.getTagPattern()));
            accesscritera_.setfilter1maskbank(MemoryMatch(accessFilter.TagPatternA.getMemoryBank().toString()));
            accesscritera_.setfilter1mask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessFilter.TagPatternA.getTagMask()));
            // Offset and length are converted from bits to 16-bit words by integer division, so
            // partial words are truncated. For example, a bit offset of 32 gives start position 2,
            // and 40 bits of pattern give a match length of 2.
            short startpos = (short) (accessFilter.TagPatternA.getBitOffset() / 16);
            accesscritera_.setfilter1maskstartpos(startpos);
            accesscritera_.setfilter1matchlength((short) (accessFilter.TagPatternA.getTagPatternBitCount() / 16));
        }

        if (accessFilter.TagPatternB.getTagPattern() != null) {
            //TagPattern B parameters
            accesscritera_.setfilter2data((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessFilter.TagPatternB.getTagPattern()));
            accesscritera_.setfilter2maskbank(MemoryMatch(accessFilter.TagPatternB.getMemoryBank().toString()));
            accesscritera_.setfilter2mask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessFilter.TagPatternB.getTagMask()));
            short startpos = (short) (accessFilter.TagPatternB.getBitOffset() / 16);
            accesscritera_.setfilter2maskstartpos(startpos);
            accesscritera_.setfilter2matchlength((short) (accessFilter.TagPatternB.getTagPatternBitCount() / 16));

            // Match pattern codes map to per-filter match or no-match flags: 0 = A and B match, 1
            // = A no-match and B match, 2 = neither matches, 3 = A matches and B does not, 4 = A
            // matches only. Any other value leaves all flags unset.
            if (accessFilter.getAccessFilterMatchPattern().equals(0)) {
                accesscritera_.setfilter1domatch(true);
                accesscritera_.setfilter1nomatch(false);
                accesscritera_.setfilter2domatch(true);
                accesscritera_.setfilter2nomatch(false);
            } else if (accessFilter.getAccessFilterMatchPattern().equals(1)) {
                accesscritera_.setfilter1domatch(false);
                accesscritera_.setfilter1nomatch(true);
                accesscritera_.setfilter2domatch(true);
                accesscritera_.setfilter2nomatch(false);
            } else if (accessFilter.getAccessFilterMatchPattern().equals(2)) {
                accesscritera_.setfilter1domatch(false);
                accesscritera_.setfilter1nomatch(true);
                accesscritera_.setfilter2domatch(false);
                accesscritera_.setfilter2nomatch(true);
            } else if (accessFilter.getAccessFilterMatchPattern().equals(3)) {
                accesscritera_.setfilter1domatch(true);
                accesscritera_.setfilter1nomatch(false);
                accesscritera_.setfilter2domatch(false);
                accesscritera_.setfilter2nomatch(true);
            }else if (accessFilter.getAccessFilterMatchPattern().equals(4)) {
                accesscritera_.setfilter1domatch(true);
                accesscritera_.setfilter1nomatch(false);
            }
        } else {
            // With no pattern B, only filter 1 is flagged to match, and only if pattern A exists.
            if (accessFilter.TagPatternA.getTagPattern() != null) {
                accesscritera_.setfilter1domatch(true);
            }
        }

        Command_SetAccessCriteria cmdSetAccessCriteria = new Command_SetAccessCriteria();
        accesscriteria[0] = accesscritera_;
        cmdSetAccessCriteria.AccessFilterRecord = accesscriteria;
        // A send failure is only logged here. The result still comes from GetStatus, which then
        // reports the reader's reply, or lack of one.
        try {
            sendCommand(cmdSetAccessCriteria);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending SetAccessCriteria command (async op's)", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        return GetStatus("SetAccessCriteria", null);
    }

    /**
     * Synchronized so that two threads cannot interleave serialized command strings on the
     * transport.
     */
    private synchronized void sendCommand(COMMAND_TYPE cmdType, CONFIG_TYPE configType) throws IOException {
        ASCIIProcessor.LOGGER.log(Level.INFO, "sendCommand command_type= " + cmdType + " config_type" + configType);
        String asciiCmd = SerializeData(cmdType, configType);
        try {
            API3TransportWrapper.WriteData(asciiCmd);
        } catch (IOException e) {
            logError(RFIDResults.RFID_COMM_SEND_ERROR, e.getMessage());
            throw e;
        }
    }

    @Override
    public int AddPreFilter(int antennaId, short tagGroup, PRE_FILTER prefilter, int[] filterIndex) {
        if (lockApi()) {
            RFIDResults results = RFIDResults.RFID_API_SUCCESS;
            logError(results, "");

            try {
                // This first sends a request for the current select records. GetStatus then fills
                // cmdSetSelectRecords with the reader's reply, so the new filter can be appended
                // to the existing ones.
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS, CONFIG_TYPE.CURRENT);
                Command_SetSelectRecords cmdSetSelectRecords = new Command_SetSelectRecords();

                RFIDResults status = GetStatus("SetSelectRecords", cmdSetSelectRecords);
                if (status == RFIDResults.RFID_API_SUCCESS) {
                    if (prefilter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                        Param_SelectRecord prefilterRecord = createSelectRecord(prefilter);
                        Command_SetSelectRecords Select_Record = new Command_SetSelectRecords();
                        int oldRecordCnt = 0;

                        if (cmdSetSelectRecords.SelectRecord != null)
                            oldRecordCnt = cmdSetSelectRecords.SelectRecord.length;

                        // The reader holds at most 4 select records. A fifth is rejected before
                        // anything is sent.
                        if (oldRecordCnt == 4) {
                            RFIDResults retval = RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED;
                            logError(retval, "Exceeded maximum number of filters");
                            return retval.getValue();
                        }

                        Select_Record.SelectRecord = new Param_SelectRecord[oldRecordCnt + 1];

                        int count;
                        for (count = 0; count < oldRecordCnt; count++) {
                            Select_Record.SelectRecord[count] = cmdSetSelectRecords.SelectRecord[count];
                        }

                        // Add prefilter
                        Select_Record.SelectRecord[count] = prefilterRecord;
                        // The new filter's index is the previous record count, which is the slot
                        // it was appended into.
                        filterIndex[0]=oldRecordCnt;
                        // sending setselectrecords command to RFM
                        prefilterCheck = true;
                        sendCommand(Select_Record);

                        // The status of the write is returned directly. The earlier read status is
                        // overwritten.
                        status = GetStatus("SetSelectRecords", null);
                        return status.getValue();
                    } else if (prefilter.filterAction != FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                        RFIDResults retval = RFIDResults.RFID_API_PARAM_ERROR;
                        logError(retval, "StateAware filter action not set");
                        return retval.getValue();
                    } else if (prefilter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {
                        RFIDResults retval = RFIDResults.RFID_API_PARAM_ERROR;
                        logError(retval, "StateUnAware filter action not supported");
                        return retval.getValue();
                    }
                    return RFIDResults.RFID_API_PARAM_ERROR.getValue();
                } else {
                    return status.getValue();
                }
            } catch (IOException e) {
                RFIDResults retval = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(retval, "IO Error occurred in fetching setselectrecords settings");
                return retval.getValue();
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults retval = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(retval, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
            return retval.getValue();
        }
    }

    @Override
    public RFIDResults Connect(String ip, int port) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "Connect");
        //Clear all the response queues
        responseEvent.clear();
        responseStatusMessages.clear();
        responseTagDataMessages.clear();
        wifiResponseMsgQueue.clear();
        ASCIIHelper.BatchModeRunning = Boolean.FALSE;
        ASCIIHelper.capabilities.clear();

        // Pending synchronous access waits are cleared so that no operation from before
        // reconnecting is still treated as outstanding.
        syncReadWait     = false;
        syncWriteWait    = false;
        syncLockWait     = false;
        syncKillWait     = false;
        syncBlockWriteWait = false;
        syncBlockEraseWait = false;
        syncBlockPermaLockWait = false;

        restoreTriggers  = false;
        prefilterCheck   = false;
        // The API lock is forced free in case a previous session exited while still holding it.
        unLockApi();

        return ReaderConnected(ip);
    }

    @Override
    public RFIDResults GetDeviceStatus(int timeout, boolean getDeviceBattery, boolean getDeviceHealth, boolean getDeviceTemperature) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetDeviceStatus");
        if (lockApi()) {
            RFIDResults results = RFIDResults.RFID_API_SUCCESS;
            logError(results, "");
            try {
                // The timeout argument is not applied. Only the requested info flags are set, and
                // only when true.
                Command_GetDeviceInfo cmdGetDeviceInfo = new Command_GetDeviceInfo(); //not considering timeout
                if (getDeviceBattery) {
                    cmdGetDeviceInfo.setbattery(getDeviceBattery);
                }
                if (getDeviceHealth) {
                    cmdGetDeviceInfo.setpower(getDeviceHealth);
                }
                if (getDeviceTemperature) {
                    cmdGetDeviceInfo.settemperature(getDeviceTemperature);
                }
                // Only the request is sent here. The battery, power and temperature results are
                // not waited for, so success means the command was written, not that a reply came
                // back.
                sendCommand(cmdGetDeviceInfo);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetDeviceInfo command", e);
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in sending GetDeviceInfo command");
            } finally {
                unLockApi();
            }
            return results;
        } else {
            RFIDResults retval = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(retval, "LOCK_ACQUIRE_FAILURE in GetDeviceStatus");
            return retval;
        }
    }

    /**
     * Get tag data from the tag data queue.
     * Return number of tags retrieved.
     */
    @Override
    public int GetReadTags(int timeout, TAG_DATA[] tagData, int tagCount, boolean wait, TagData[] tagDataArray) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTags");
            int expectedTagCnt = 0;

            // The read count is capped at the smaller of tagCount and the current queue size.
            // Because of this, take() should not block unless another consumer drains the queue at
            // the same time.
            if (responseTagDataMessages.size() > tagCount)
                expectedTagCnt  = tagCount;
            else expectedTagCnt = responseTagDataMessages.size();

            // Nothing is read unless the output array can hold tagCount entries, even when fewer
            // tags are queued. For example, 3 queued tags, tagCount 5 and an array of length 4
            // return 0 and leave all 3 in the queue.
            if (expectedTagCnt != 0 && tagDataArray.length >= tagCount) {
                for (int cntTag = 0; cntTag < expectedTagCnt; cntTag++) {
                    try {
                        ResponseMsg r = responseTagDataMessages.take();
                        // Each response fills the caller's preallocated TagData in place, in queue
                        // order.
                        ConvertTagDataToAPIType(r, tagDataArray[cntTag], 0, wait);
                    }catch (InterruptedException e)
                    {
                        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                    }
                }
            } else
                expectedTagCnt = 0;

            return expectedTagCnt;
    }
}
