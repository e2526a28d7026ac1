package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command_GetDeviceInfo;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Param_Accesscriteria;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_ReaderPowerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import android.content.Context;
import android.net.Uri;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_BluetoothConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_Wpaconfig;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.ASCII_SDK.Response_TagData;
import java.util.Arrays;
import java.util.List;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockErase;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockPermaLock;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import java.util.HashMap;
import org.json.JSONObject;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_BeginAccessSequence;
import com.zebra.rfid.ZIOTC_SDK.Command_EndAccessSequence;
import com.zebra.rfid.ZIOTC_SDK.Command_ExecAccessSequence;
import com.zebra.ASCII_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.ASCII_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;
import java.util.concurrent.TimeUnit;
import android.os.Build;
import com.zebra.rfid.ZIOTC_SDK.Command_Connect;
import com.zebra.rfid.ZIOTC_SDK.Command_ProtocolConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.ASCII_SDK.Command_GetCapabilities;
import com.zebra.rfid.ZIOTC_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.ASCII_SDK.ENUM_DEVIDE_RATIO;
import com.zebra.ASCII_SDK.ENUM_FORWARD_LINK_MODULATION;
import com.zebra.ASCII_SDK.ENUM_MODULATION;
import com.zebra.ASCII_SDK.ENUM_SPECTRAL_MASK_INDICATOR;
import com.zebra.ASCII_SDK.Response_SupportedLinkProfiles;
import java.util.Calendar;
import com.zebra.rfid.ZIOTC_SDK.Command_authenticate;
import java.util.Collections;
import com.zebra.rfid.ZIOTC_SDK.Command_BatteryStats;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAttrInfo;
import com.zebra.rfid.ZIOTC_SDK.Command_GetBatteryHealth;
import com.zebra.rfid.ZIOTC_SDK.Command_GetTags;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_crypto;
import com.zebra.rfid.ZIOTC_SDK.Command_getCradlestatus;
import com.zebra.rfid.ZIOTC_SDK.Command_readbuffer;
import com.zebra.rfid.ZIOTC_SDK.Command_untraceable;
import com.zebra.rfid.ZIOTC_SDK.Param_UntraceableConfig;
import com.zebra.ASCII_SDK.Response_AttributeInfo;
import com.zebra.ASCII_SDK.Response_ReaderBatteryHealth;
import java.util.Objects;
import com.zebra.rfid.ZIOTC_SDK.Command_FriendlyName;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersion;
import com.zebra.rfid.ZIOTC_SDK.Command_NetworkConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetDynamicPower;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderFriendlyName;
import java.util.Map;
import java.util.TreeMap;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetPowerState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_Log;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.rfid.ZIOTC_SDK.Command_BrandCheck;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_LocateTag;
import com.zebra.rfid.ZIOTC_SDK.Command_PurgeTags;
import com.zebra.rfid.ZIOTC_SDK.Command_Reset;
import com.zebra.rfid.ZIOTC_SDK.Command_setuniquereport;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAScan;
import com.zebra.rfid.ZIOTC_SDK.Command_ChangeConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAttr;
import com.zebra.rfid.ZIOTC_SDK.Command_SetPowerState;
import com.zebra.rfid.ZIOTC_SDK.ENUM_CHANGE_CONFIG_MODE;
import com.zebra.rfid.ZIOTC_SDK.Command_UserFeedback;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command_ChargeTerminal;
import com.zebra.rfid.ZIOTC_SDK.Command_WifiConfig;

// ASCII protocol handler for the RFID API.
/**
 * Implements the reader API over the ASCII command protocol. Each operation sends a command, and
 * GetStatus then gives a result code by response name, optionally filling a passed command object.
 * Parsed reply data is read from ASCIIHelper.
 */
/**
 * Reader protocol that talks to the device through ASCII commands. Each call that queries the
 * device takes the API lock, sends one command, waits on GetStatus and releases the lock in
 * finally, so only one request is in flight at a time.
 */
/**
 * Each setter takes the API lock, sends one ASCII command and returns the reader's status for it.
 * The lock is always released in the finally block. A send failure maps to RFID_COMM_SEND_ERROR,
 * and failing to get the lock maps to RFID_API_LOCK_ACQUIRE_FAILURE.
 */
// ASCII protocol operations for Wi-Fi/WPA settings, charge terminal control, pre-filter lists and
// related reader options.
/**
 * ASCII-protocol reader driver. Queues and sync-wait flags are static, so they are shared by every
 * instance, and Connect resets them for all of them.
 */
class ProtocolASCII extends ProtocolAbstract {
    /**
     * This static field is separate from ASCIIHelper.responseReaderPowerState, which is the one
     * GetReaderPowerState reads.
     */
    static Response_ReaderPowerState responseReaderPowerState;
    /**
     * Single-access queues are bounded at 10. The put side is not shown here, so whether overflow
     * blocks or drops depends on the caller.
     */
    //Internal Access variable, to wait for the start and stop trigger event.
  /**
   * Both queues hold at most 10 responses each.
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
  /**
   * These wait flags and queues are static, so every instance shares them. Only one single-tag
   * access should be in progress at a time.
   */
    protected static boolean syncKillWait = false;
    protected static boolean syncBlockWriteWait = false;
    protected static boolean syncBlockEraseWait = false;
    protected static boolean syncBlockPermaLockWait = false;
    private boolean multiLocate;
    private ERROR_INFO errorInfo;
    private Command_SetQueryParams setAccessQueryParams;
    private Command_SetSelectRecords setAccessSelectRecords;
    private TAG_DATA tag_data;
    // milliseconds
    private int SINGLE_ACCESS_TIMEOUT=6000;
    /**
     * Timeout in milliseconds passed along when triggers are restored.
     */
    private int accessTimeout=5000;
    // Status messages from the Reader
    /**
     * Holds status replies from the reader until a request thread collects them with a timed poll.
     */
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();
    //Internal variables.
  /**
   * cached queue for events
   */
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
    // WiFi response messages from the Reader
    private BlockingQueue<Object> wifiResponseMsgQueue = new LinkedBlockingQueue<Object>();
    /**
     * Bounded at TAG_DATA_CAPACITY (120000) tag responses. GetReadTags drains it up to the
     * caller's tagCount per call.
     */
    // Tag data messages from the Reader
    /**
     * Tag reports wait here until GetReadTag takes them; the queue holds at most 120000 messages.
     */
    /**
     * The capacity is fixed at 120000 tag reports. Once the queue is full, producers block on put
     * or fail on offer, so consumers must drain it or PurgeTags must clear it.
     */
    /**
     * This is the only bounded queue, with room for 120000 tag responses. The other queues grow
     * without limit.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<ResponseMsg>(TAG_DATA_CAPACITY);
    private static Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
    private static Command_SetStartTrigger setStartTrigger = new Command_SetStartTrigger();
    /**
     * Static, so the pending trigger restore is shared by every instance of this class.
     */
  /**
   * This flag is static, so it is shared by every instance. It decides whether inventory stop
   * events wake the stopEventAccess waiter.
   */
    private static Boolean restoreTriggers = Boolean.FALSE;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<TagAccess.Sequence.Operation>();
	/**
	 * Shared by all instances; it decides whether access commands set the select flag in their
	 * access config.
	 */
    /**
     * This flag is static, so it is shared by every ProtocolASCII instance.
     * PerformMultiTagLocationing clearing it also turns off select for the next PerformInventory
     * on any reader.
     */
    /**
     * Static, so it is shared by every ProtocolASCII instance.
     */
    private static boolean prefilterCheck = false;
  /**
   * Holds the data of the triggers pressed transition
   */
    private Integer HHeventData = null;
    private Integer HHeventType = null;
  /**
   * Holds the data of The Batch Mode Event
   */
    private BATCH_MODE_EVENT BMeventData = null;
  /**
   * Holds the data for the operation end summary event
   */
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event=null;
    private WPA_EVENT wpa_event=null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
	/**
	 * Starts at 1, which GetReadTags treats as plain inventory mode.
	 */
    private int accessSeqInProgress = 1;
    private AtomicBoolean APILock = new AtomicBoolean(false);
    /**
     * Guards every pending event field below; GetEventData reads and clears them under this lock,
     * so the code that fills them must take the same lock for the hand-off to stay consistent.
     */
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

            // The match pattern sets each filter's match or no-match flag; A alone flags filter 1
            // only, and no match pattern leaves all flags unset.
            if (accessFilter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_B) {
                accesscritera_.setfilter1domatch(true);
                accesscritera_.setfilter1nomatch(false);
                accesscritera_.setfilter2domatch(true);
                accesscritera_.setfilter2nomatch(false);
            } else if (accessFilter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.NOTA_AND_B) {
                accesscritera_.setfilter1domatch(false);
                accesscritera_.setfilter1nomatch(true);
                accesscritera_.setfilter2domatch(true);
                accesscritera_.setfilter2nomatch(false);
            } else if (accessFilter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.NOTA_AND_NOTB) {
                accesscritera_.setfilter1domatch(false);
                accesscritera_.setfilter1nomatch(true);
                accesscritera_.setfilter2domatch(false);
                accesscritera_.setfilter2nomatch(true);
            } else if (accessFilter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A_AND_NOTB) {
                accesscritera_.setfilter1domatch(true);
                accesscritera_.setfilter1nomatch(false);
                accesscritera_.setfilter2domatch(false);
                accesscritera_.setfilter2nomatch(true);
            }else if (accessFilter.getAccessFilterMatchPattern() == FILTER_MATCH_PATTERN.A) {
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

        return ReaderConnected(null);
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

	
	public RFIDResults SetBluetoothMode(com.zebra.ASCII_SDK.ENUM_BLUETOOTH_MODE mode) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"SetBluetoothMode");
		if(lockApi()){
			try{
				Command_BluetoothConfig cmd =new Command_BluetoothConfig();
				String btconfigmode  = "";
				// Any other mode sends the command without a mode set.
				switch(mode){
				case BLUETOOTH_CDCMODE:
					btconfigmode = "spp_server";
					cmd.setmode(btconfigmode);
					break;
				case BLUETOOTH_HIDMODE:
					btconfigmode = "hid_server";
					cmd.setmode(btconfigmode);
					break;
				default:
						break;
				}
				// The reply is awaited under the name "btconfig" whatever mode was chosen.
				sendCommand(cmd);
				return GetStatus("btconfig",null);
			} catch(IOException e){
				ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in setting the bluetooth mode ");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in SetBluetoothMode");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#SetBluetoothMode(com.zebra.rfid.api3.ENUM_BLUETOOTH_MODE)
	 */
	@Override
	public RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE mode) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#Connect(java.lang.String, int, java.lang.String)
	 */
	@Override
	public RFIDResults Connect(String channelName, int connectionType, String readerPassword) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#UpdateSoftware(int, com.zebra.rfid.api3.SoftwareUpdateInfo)
	 */
	@Override
	public RFIDResults UpdateSoftware(int softwareUpdatetype, SoftwareUpdateInfo info) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#UpdateSoftware(int, com.zebra.rfid.api3.SoftwareUpdateInfo, android.content.Context, java.util.List)
	 */
	@Override
	public RFIDResults UpdateSoftware(int softwareUpdatetype, SoftwareUpdateInfo info, Context curActivity, List<Uri> uricollection) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE wpaCommandtype) {
		if(lockApi()){
			try{
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				// The command sent is always list-BSS. The argument only selects which status name
				// is awaited.
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS);
				sendCommand(cmd_wpa);
				return GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);			
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetListBss");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetListBss");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#WpaGetListBss(com.zebra.rfid.api3.ENUM_WIFI_COMMAND_TYPE, java.util.ArrayList)
	 */
	@Override
	public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE wpaCommandtype, ArrayList<WifiProfile> profiles) {
		if(lockApi()){
			try{
				// The shared profile list is emptied before sending so that profiles from an
				// earlier call are not returned again.
				ASCIIHelper.wpaListProfileResponse.clear();
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS);
				sendCommand(cmd_wpa);
				RFIDResults output = GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);
				if(output != RFIDResults.RFID_API_SUCCESS){
					return output;
				}
				// Profiles are copied to the caller only after a successful status. On failure the
				// caller's list is left unchanged.
				profiles.addAll(ASCIIHelper.wpaListProfileResponse);
				return output;
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetListBss");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetListBss");
			return output;
		}
	}

	public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE wpaCommandtype) {
		if(lockApi()){
			try{
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				// The command sent is always get-status. The argument only selects which status
				// name is awaited.
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS);
				sendCommand(cmd_wpa);
				return GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);			
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetStatus");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetStatus");
			return output;
		}
	}

	public ProtocolASCII(BlockingQueue<String> replyQ) {
		super();
		// The helper receives every response queue, and this class reads from those same queues.
		AsciiHelper =new ASCIIHelper(replyQ,responseStatusMessages,responseEvent, responseTagDataMessages, wifiResponseMsgQueue);
	}

	/**
	 * Serialize the command object into its ASCII command string
	 * @param cData
	 * @return
	 */
	private String SerializeData(Command cData) {
			String commandStr = ASCIIProcessor.getCommandString(cData);
			ASCIIProcessor.LOGGER.log(Level.INFO,"SerializeData result : "+ commandStr);		
			return  commandStr;		
	}
	

	public RFIDResults GetStatus(String expectedStatusString, Command cmd) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus "+expectedStatusString+" "+cmd);
		Object status = GetResponseDataReceived(expectedStatusString);
		RFIDResults output;
		if(status == null) {
			ASCIIProcessor.LOGGER.log(Level.WARNING,"RFIDPROTOAscii: GetStatus: RFID_API_COMMAND_TIMEOUT"+expectedStatusString+" size "+responseStatusMessages.size());
			output = RFIDResults.RFID_API_COMMAND_TIMEOUT;
			logError(output, "Response timeout");
			return output;
		}
		else if (status instanceof Response_Status)
		{
			ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus:"+expectedStatusString+" status "+((Response_Status)status).Status);
			// The reader's echoed command name is compared after trimming and without regard to
			// case, so "SetAccessCriteria" matches "setaccesscriteria ". One status of another
			// command is passed over; the disconnection status is not, it ends the wait at once.
			if(!expectedStatusString.equalsIgnoreCase(((Response_Status)status).command.trim())
					&& !((Response_Status)status).Status.equalsIgnoreCase("READER_DISCONNECTION"))
			{
				ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: Command mismatch "+expectedStatusString+" size "+responseStatusMessages.size()+ " status command "+((Response_Status)status).command.trim());
				status = GetResponseDataReceived(expectedStatusString);
				if(status == null) {
					ASCIIProcessor.LOGGER.log(Level.WARNING,"RFIDPROTOAscii: GetStatus: RFID_API_COMMAND_TIMEOUT 2nd attempt"+expectedStatusString+" size "+responseStatusMessages.size());
					output = RFIDResults.RFID_API_COMMAND_TIMEOUT;
					logError(output, "Response timeout 2nd attempt");
					return output;
				}else if(status instanceof Response_Status){
					ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus 2nd attempt:"+expectedStatusString+" status 2nd attempt "+((Response_Status)status).Status + " status command "+((Response_Status)status).command.trim());	
				}
			}

			// The name is checked again because the retry above may have replaced the status (by a
			// settings echo too, which the Command branch below takes). Only a matching status is
			// mapped to a specific result code.
			if(status instanceof Response_Status && expectedStatusString.equalsIgnoreCase(((Response_Status)status).command.trim()))
			{
				// "OK" means success for every command. Texts after this are mapped only when the
				// command name matched. Some apply only to "abort", "Inventory" or "Connect", and
				// those use a case-sensitive compare on the expected name.
				if(((Response_Status)status).Status.equalsIgnoreCase("OK")){
					output=RFIDResults.RFID_API_SUCCESS;
					return output;
				}
				else if (expectedStatusString.equals("abort") && ((Response_Status)status).Status.equalsIgnoreCase("No Radio Operation in Progress")) {
					output = RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if(((Response_Status)status).Status.equalsIgnoreCase("Command Not Allowed- Region Not Set")){
					output = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if (expectedStatusString.equals("Inventory") && ((Response_Status)status).Status.equalsIgnoreCase("Inventory Started in Batch Mode")) {
					output = RFIDResults.RFID_BATCHMODE_IN_PROGRESS;
					logError(output, ((Response_Status)status).Status);
					return output;
				}else if (expectedStatusString.equals("Connect") && ((Response_Status)status).Status.equalsIgnoreCase("Connection Successful")) {
					output = RFIDResults.RFID_API_SUCCESS;
					return output;
				}else if (expectedStatusString.equals("Connect") && ((Response_Status)status).Status.equalsIgnoreCase("Password mismatch error")){							
					output = RFIDResults.RFID_CONNECTION_PASSWORD_ERROR;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Command Not Allowed if Dynamic Power is Enabled")){							
					output = RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Operation in progress-command not allowed")){							
					output = RFIDResults.RFID_OPERATION_IN_PROGRESS;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Max Limit reached for Access Sequence")){							
					output = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Charging in Progress-Command Not allowed")){							
					output = RFIDResults.RFID_CHARGING_COMMAND_NOT_ALLOWED;
					logError(output,((Response_Status)status).Status);
					return output;
				}		
				else if (((Response_Status)status).Status.equalsIgnoreCase("Option Not Allowed for this Command")){							
					output = RFIDResults.RFID_API_OPTION_NOT_ALLOWED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.contains("Max Allowed Size Excceded Max characters")){							
					output = RFIDResults.RFID_MAX_CHARS_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.contains("WIFI Error - SSID count overflow")){							
					output = RFIDResults.RFID_WPA_MAX_SAVED_PROFILE_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else{
					ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+((Response_Status)status).Status);
					output = RFIDResults.RFID_API_UNKNOWN_ERROR;
					logError(output,((Response_Status)status).Status);
					return output;
				}
			}
			else if (status instanceof Response_Status && ((Response_Status)status).Status.equalsIgnoreCase("READER_DISCONNECTION")){
				ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_COMM_NO_CONNECTION ");
				output = RFIDResults.RFID_COMM_NO_CONNECTION;
				logError(output,"Reader disconnected");
				return output;

			}

		}
		if(status instanceof Command){
			// A response that is itself a command object counts as success. When a template
			// command is given, its fields are overwritten from the reply, but only if the reply
			// has the same command type.
			if(cmd != null) {
				COMMAND_TYPE commandtype = cmd.getCommandType();
				if(commandtype == ((Command) status).getCommandType()) {
					// if its selectrecord, validate few things
					if(!expectedStatusString.equals("SetSelectRecords") || ((Command_SetSelectRecords) status).SelectRecord != null)
					{
						cmd.FromString(((Command)status).ToString());					
					}				
				}
				else {
					ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+ ((Command)status).ToString());
					output = RFIDResults.RFID_API_UNKNOWN_ERROR;
					logError(output,((Command)status).ToString());
					// The pending status queue is emptied on a type mismatch so that leftover
					// replies are not read as answers to the next command.
					responseStatusMessages.clear();
					return output;
				}
			}
			output=RFIDResults.RFID_API_SUCCESS;
			return output;
		}

		if(status instanceof Response_Status){
			ASCIIProcessor.LOGGER.log(Level.INFO,"RFID_API_UNKNOWN_ERROR "+expectedStatusString + " res "+((Response_Status)status).Status+" size "+responseStatusMessages.size());
		}
		output = RFIDResults.RFID_API_UNKNOWN_ERROR;
		logError(output,"Unknown error");
		ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+cmd);
		// Any status not handled above also empties the pending status queue before returning
		// unknown error.
		responseStatusMessages.clear();
		return output;
	}

	/**
	 * method to create access filter
	 * @param accessFilter 
	 * - the accessfilter to set
	 * @param tidFilter
	 * - enable/disable TID Filter 
	 * @return - the results of the operation
	 */
	private RFIDResults sendAccessFilter(String accessFilter, boolean tidFilter) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"sendAccessFilter");

		Command_SetAccessCriteria cmdManageAccessfilter = new Command_SetAccessCriteria();

		//accessCriteria : Array of AccessFilter criteria
		Param_Accesscriteria[] accessCriteria = new Param_Accesscriteria[4];

		Param_Accesscriteria tempfilter = new Param_Accesscriteria();

		byte[] filterData = (byte[])ASCIIUtil.ParseArrayFromString(accessFilter, "byteArray", "Hex");

		tempfilter.setfilter1data(filterData);
		// This length counts hex characters, not bytes. It sizes the mask and sets the match
		// length.
		int datalength = accessFilter.length();

		byte[] mask = new byte[datalength]; 

		//EPC filter
		tempfilter.setfilter1domatch(true);
		tempfilter.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
		// Each mask byte is the digit value of 'F', which is 15.
		int maskval = Character.digit('F',16);
		Arrays.fill(mask, (byte) maskval);

		tempfilter.setfilter1mask(mask);
		// EPC matching starts at word 2 of the bank. A TID filter below restarts at word 0.
		tempfilter.setfilter1maskstartpos((short) 2);

		if(tidFilter)
		{
			tempfilter.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
			tempfilter.setfilter1maskstartpos((short) 0);
		}

		
		// For example, a 16-character hex filter gives a match length of 4.
		tempfilter.setfilter1matchlength((short)(datalength/4));

		cmdManageAccessfilter.AccessFilterRecord = accessCriteria;
		accessCriteria[0] = tempfilter;

		// A send failure is only logged here. The status wait below still runs, so the caller then
		// gets whatever GetStatus returns, such as a timeout.
		try {
			// sending SetAccessCriteria command to perform access filter
			sendCommand(cmdManageAccessfilter);

		} catch (IOException e) {
			ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Error occurred in sending SetAccessCriteria command (synchronous op's)",e);
			ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
		}
		return GetStatus("SetAccessCriteria",null);
	}


	/**
	 * Send a command
	 * @param cmd
	 * @throws IOException 
	 */
	private synchronized void sendCommand(Command cmd) throws IOException{
		// This is synchronized so that the serialization and write of one command are not
		// interleaved with another. A write failure is logged as a send error and rethrown so the
		// caller can map it.
		ASCIIProcessor.LOGGER.log(Level.INFO,"sendCommand");
		try{
			API3TransportWrapper.WriteData(SerializeData(cmd));
		}
		catch (IOException e) {
			logError(RFIDResults.RFID_COMM_SEND_ERROR, e.getMessage());
			throw e;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#AddPreFilter(int, com.zebra.rfid.api3.PRE_FILTER[], com.zebra.rfid.api3.Antennas.SingulationControl)
	 */
	@Override
	public int AddPreFilter(int antennaID, PRE_FILTER[] filters, Antennas.SingulationControl control) {
		if(lockApi()){
			logError(RFIDResults.RFID_API_SUCCESS, "");
			try{
				Command_SetSelectRecords setselectrec = new Command_SetSelectRecords();

				int length = filters.length;
				// The array has one more slot than there are filters; the last slot is left null.
				setselectrec.SelectRecord=new Param_SelectRecord[length+1];
				for(int i=0; i<length;i++){
					setselectrec.SelectRecord[i]=createSelectRecord(filters[i]);
				}
				prefilterCheck = true;
				// The select records and the optional singulation command are both sent before any
				// status is read. The statuses are then read in the same order they were sent.
				sendCommand(setselectrec);

				//Support for Singulation control operation 
				if(control != null){
					sendCommand(GetCommandSingulationControl(control));
				}

				RFIDResults result = RFIDResults.RFID_API_SUCCESS;
				// The select-record result is replaced by the query-params result when a control
				// is given. In that case only the second outcome reaches the caller.
				result = GetStatus("SetSelectRecords",null);

				if(control != null){
					result = GetStatus("SetQueryParams",null);
				}
				return result.getValue();
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching setselectrecords settings");
				return output.getValue();
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
			return output.getValue();
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#GetDeviceStatus(int, boolean, boolean, boolean, boolean)
	 */
	@Override
	public RFIDResults GetDeviceStatus(int statusTypes, boolean readerName,
			boolean readerDescription, boolean productUniqueID, boolean config) {
		ASCIIProcessor.LOGGER.log(Level.INFO, "GetDeviceStatus");
		if (lockApi()) {
			RFIDResults output = RFIDResults.RFID_API_SUCCESS;
			logError(output,"");
			try {
				// The caller's flags are reused: readerName requests battery, readerDescription
				// power, productUniqueID temperature and config cradle status.
				Command_GetDeviceInfo device_status = new Command_GetDeviceInfo();		
				if(readerName){
					device_status.setbattery(readerName);
				}
				if(readerDescription){
					device_status.setpower(readerDescription);
				}
				if(productUniqueID){
					device_status.settemperature(productUniqueID);
				}
				if(config){				
					device_status.setCradleStatus(config);
				}
				// No reply is awaited here, so success only means the command was written.
				sendCommand(device_status);
			} catch (IOException e) {
				ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetDeviceInfo command",e);
				output =  RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in sending GetDeviceInfo command");
			} finally {
				unLockApi();
			}
			return output;
		} else {
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output,"LOCK_ACQUIRE_FAILURE in GetDeviceStatus");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#GetReadTags(int, com.zebra.rfid.api3.TAG_DATA[], int, boolean)
	 */
	@Override
	public TagData[] GetReadTags(int arrayLength, TAG_DATA[] memoryData,
			int memoryDataLength, boolean memoryDataContentFlags) {
		TagData[] accessdata=null;
		ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTags");
		if(!responseTagDataMessages.isEmpty()){

			// A value of 1 means plain inventory reads; a value above 1 means access-sequence
			// reads.
			int txOps = accessSeqInProgress;

			int length = responseTagDataMessages.size();

			// In normal mode at most memoryDataLength tags are taken. For example, 10 queued with
			// 4 requested returns 4, and 6 stay queued.
			int minLength = (length <= memoryDataLength) ? length : memoryDataLength;


			if(txOps == 1)//Normal Tag 
			{	
				accessdata = new TagData[minLength];
				for (int index = 0;index < minLength; index++)
				{
					accessdata[index] = new TagData();
					try {
						// If the take is interrupted, the slot keeps an empty TagData.
						ConvertTagDataToAPIType(responseTagDataMessages.take(), accessdata[index], 0, memoryDataContentFlags);
					} catch (InterruptedException e) {
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
				}
			}
			else if (txOps>1)//Access
			{
				Response_TagData tagpacket = null;
				ArrayList<TagData> tempdata =new ArrayList<TagData>(1);
				int currentTxOp = 0, noaccessfilters = 0;

				// In access mode the whole queue is drained regardless of memoryDataLength. Each
				// queued packet is cast to tag data.
				do{
					try {
						if(!responseTagDataMessages.isEmpty())
							tagpacket = (Response_TagData)responseTagDataMessages.take();
						else
							tagpacket = null;
					} catch (InterruptedException e) {
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
					if(tagpacket != null && tagpacket.tagAcessOprations!= null){
						noaccessfilters = tagpacket.tagAcessOprations.length;
						// One result entry is produced per access operation in a packet, so a
						// packet with 3 operations adds 3 entries.
						for(int i=0; i<noaccessfilters; i++)
						{
							tempdata.add(new TagData());
							ConvertTagDataToAPIType(tagpacket,tempdata.get(currentTxOp), i,memoryDataContentFlags);

							currentTxOp++;
						}
					}
				}
				while(tagpacket!=null);
				accessdata = tempdata.toArray(new TagData[tempdata.size()]);
			}
		}
		if(accessdata != null){
			ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTags tagData : "+  accessdata.length);
		}


		// This returns null when no tag data was queued or when the access mode value is below 1.
		return accessdata;
	}

	
	/**
	 * synchronized keeps concurrent callers from interleaving their commands on the transport;
	 * failures are logged and rethrown.
	 */
	private synchronized void sendCommand(String command) throws IOException{
		try {

			API3TransportWrapper.WriteData(command);
		} catch (IOException e) {
			logError(RFIDResults.RFID_COMM_SEND_ERROR, e.getMessage());
			throw e;
		}
	}
	
	@Override
	public RFIDResults GetDeviceStatus(DeviceStatus deviceStatus) { 
	 
		// API3 kinda commands not applicable
			return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	
	}


	@Override
	public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE wifi_Command, HashMap<String, String> status) {
		
	
		// The API lock serializes device commands; it is released in finally on every return path
		// after it was acquired.
		if (lockApi()) {
			try {
				// The shared status map is cleared first so old entries are not copied into the
				// caller's map.
				ASCIIHelper.wifistatusmap.clear();
				Command_Wpaconfig m_wpaconfig = new Command_Wpaconfig();
				m_wpaconfig.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS);
				sendCommand(m_wpaconfig);
				RFIDResults ret = GetStatus(m_wpaconfig.wifi_cmdmap.get(wifi_Command),null);
				if (ret == RFIDResults.RFID_API_SUCCESS) {
					// Entries are copied into the caller's map only when the status command
					// succeeds.
					status.putAll(ASCIIHelper.wifistatusmap);
				} else {
					return ret;
				}

			} catch (IOException e) {
				logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in fetching WpaGetStatus");
				return RFIDResults.RFID_COMM_SEND_ERROR;
			} finally {
				unLockApi();
			}
		} else {
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in WpaGetStatus");
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}
			
		return RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public RFIDResults GetStatus(String commandstr, Object StatusHandler) {return null;}

	@Override
	public JSONObject SerializeData(Object commandData) {
		return null;
	}

	//Access API methods
	private RFIDResults C1G2AccessBlockErase(int antennaID, String tagID,
                                            AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                            AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData,
                                            TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
                                            RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		// With no caller filter but a tag ID, a filter on that tag is sent first and then the
		// start and stop triggers, each step only if the one before succeeded.
		if(accessFilter == null && !tagID.isEmpty()) {
			results = sendAccessFilter(tagID, false);
			if(results == RFIDResults.RFID_API_SUCCESS && prefilterTID) {  
				//prefilter command(ByTagID)
				results = setAccessPrefilter(tagID, true, false);
			}
			//Trigger command will be sent only after send access filter and access prefilter commands have been sent successfully.
			if (results == RFIDResults.RFID_API_SUCCESS) {
				results = sendStartStopTriggerCommand(false,accessTimeout);
			}
			// This flag tells the event handling that a single-tag erase is awaiting tag replies;
			// it is cleared on every exit path.
			syncBlockEraseWait = true;
		}
		//Going to form the actual Erase Command. The command needs to be appended with required parametes.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_BlockErase command_BlockErase = new Command_BlockErase();
			//Added the access parameters to the command.
			if (accessOpParams.m_BlockEraseAccessParams != null) {
				ENUM_MEMORY_BANK bank = null;
				bank=MemoryMatch(accessOpParams.m_BlockEraseAccessParams.getMemoryBank().toString());
				if(bank != null) {
					command_BlockErase.setBank(bank);
				
				}
				command_BlockErase.setPassword(accessOpParams.m_BlockEraseAccessParams.getAccessPassword());
				command_BlockErase.setOffset((short)accessOpParams.m_BlockEraseAccessParams.getOffset());
				command_BlockErase.setLength((short)accessOpParams.m_BlockEraseAccessParams.getCount());

				// Criteria index 1 points the command at the access filter sent above for tagID.
				if(accessFilter!=null || !tagID.isEmpty())
					command_BlockErase.setCriteriaIndex((short) 1); //Use access criteria 1.
				// Stale tag replies from an earlier operation are cleared before sending, so only
				// replies to this command are checked.
				singleAccessResponseMsg.clear();
				try {
					Param_AccessConfig accessConfig = new Param_AccessConfig();
					
					if(prefilterCheck){
						accessConfig.setDoSelect(true);
					}else{	
						accessConfig.setDoSelect(false);
					}
					command_BlockErase.AccessConfig = accessConfig;
				
					sendCommand(command_BlockErase);
				} catch (IOException e) {
					// A send failure only clears the wait flag; GetStatus below still decides the
					// returned result.
					syncBlockEraseWait = false;
					ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockerase command", e);
					ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				}
				results=  GetStatus("BlockErase",null); 
				if(results != RFIDResults.RFID_API_SUCCESS) {
					syncBlockEraseWait = false;
				}
				if(results == RFIDResults.RFID_API_SUCCESS) { 
					
					if(accessFilter == null && !tagID.isEmpty()) {
						System.currentTimeMillis();
						// Blocks until the stop trigger event so all tag replies for this
						// operation are queued before they are checked.
						waitForStopEvent();
						boolean tagResponded = false;
						// An empty queue after the stop event means no tag answered within the
						// access timeout.
						if(singleAccessResponseMsg.isEmpty()) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, "TIME OUT");

						}
						if(results == RFIDResults.RFID_API_SUCCESS) {
							while(!singleAccessResponseMsg.isEmpty()) {
								try {
									ResponseMsg aResp = singleAccessResponseMsg.take();
									ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
									tagData.m_nMemoryBankDataOffset = accessOpParams.m_BlockEraseAccessParams.getOffset();
								} catch (InterruptedException e) {
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching block erase response data", e);
									ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
								}
								
								// A reply matches when its tag ID equals tagID or begins with it,
								// ignoring case. substring throws if the reply's ID is shorter
								// than tagID.
								if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
									// Success also requires the words erased to equal the
									// requested count, so a partial erase is reported as a
									// failure.
									if(tagData.m_nNumWordsWritten == accessOpParams.m_BlockEraseAccessParams.getCount()
											&&  (tagData.m_sTagID.equalsIgnoreCase(tagID) || tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
										results = RFIDResults.RFID_API_SUCCESS;
									}  else  {
										results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
										if(tagData.m_eOpStatus != null) {
											logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										}
									}
									
									tagResponded = true;
									// Replies are drained until a matching success; a failing
									// match keeps tagResponded set, but a later success can still
									// override it.
									if(results == RFIDResults.RFID_API_SUCCESS) {
										break;
									}
								}


							}

							if(!tagResponded) {
								results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
								logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, "TIME OUT");
							}
							
						}
						// Triggers and the TID prefilter are restored only on the path that
						// changed them, where accessFilter is null and tagID is set.
						RestoreTriggers();
						if(prefilterTID) {
							setAccessPrefilter(tagID, false, false);
						}
					}

				}
			}
		}
		// Reset unconditionally so later events are not routed into singleAccessResponseMsg once
		// this call has returned.
		syncBlockEraseWait = false;
		//Returning the output to the method which has called it.
		common.ChannelHelper.logValue("C1G2AccessBlockErase result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}

	private RFIDResults C1G2AccessBlockPermalock(int antennaID, String tagID,
                                                AccessOperationParams accessOpParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
                                                TriggerInfo triggerInfo, TagData tagData, TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
                                                RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		if(accessFilter == null && !tagID.isEmpty()) { 
			results = sendAccessFilter(tagID, false);
			if(results == RFIDResults.RFID_API_SUCCESS && prefilterTID) {
				//prefilter command(ByTagID)
				results = setAccessPrefilter(tagID, true, false);
			}
			//Trigger command will be sent only after send access filter and access prefilter commands have been sent successfully.
			if (results == RFIDResults.RFID_API_SUCCESS) {
				results = sendStartStopTriggerCommand(false,accessTimeout);
			}
			// Marks that a single-tag permalock is awaiting tag replies; reset before returning.
			syncBlockPermaLockWait = true;
		}
		//Going to form the actual BlockPermalock Command. The command needs to be appended with required parameters.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_BlockPermaLock command_BlockPermalock = new Command_BlockPermaLock();
			//Added the access parameters to the command.
			if (accessOpParams.m_BlockPermalockAccessParams != null) {
				command_BlockPermalock.setDoLock(accessOpParams.m_BlockPermalockAccessParams.getReadLock());
				ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_BlockPermalockAccessParams.getMemoryBank().toString());
				if(bank != null) {
					command_BlockPermalock.setBank(bank);
				
				}
				// The mask is converted to a nibble array before it is set as the block mask.
				command_BlockPermalock.setBlockMask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOpParams.m_BlockPermalockAccessParams.getMask()));
				command_BlockPermalock.setBlockPtr((short)accessOpParams.m_BlockPermalockAccessParams.getOffset());
				command_BlockPermalock.setBlockRange((short)accessOpParams.m_BlockPermalockAccessParams.getCount()); 
				command_BlockPermalock.setPassword(accessOpParams.m_BlockPermalockAccessParams.getAccessPassword());
				if(accessFilter!=null || !tagID.isEmpty())	
					command_BlockPermalock.setCriteriaIndex((short) 1); //Use access criteria 1.
				try {
					Param_AccessConfig	mAccessConfig = new Param_AccessConfig();
					if(prefilterCheck){
						mAccessConfig.setDoSelect(true);
					}else{	
						mAccessConfig.setDoSelect(false);
					}			
					command_BlockPermalock.AccessConfig = mAccessConfig;
					sendCommand(command_BlockPermalock);
				} catch (IOException e) {
					syncBlockPermaLockWait = false;
					ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockpermalock command", e);
					ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				}
				results=  GetStatus("BlockPermaLock",null);
				
				if(results != RFIDResults.RFID_API_SUCCESS) {
					syncBlockPermaLockWait = false;
				}
				if(results == RFIDResults.RFID_API_SUCCESS) { 
					if(accessFilter == null && !tagID.isEmpty()) {
						System.currentTimeMillis();
						waitForStopEvent();
						boolean tagResponded = false;
						if(singleAccessResponseMsg.isEmpty()) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, "TIME OUT");

						}
						// The queue is drained even after a timeout result; a matching success can
						// overturn the earlier failure.
						while(!singleAccessResponseMsg.isEmpty()) {
							{
								try {
									ResponseMsg aResp = singleAccessResponseMsg.take();
									ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
									tagData.m_nMemoryBankDataOffset = accessOpParams.m_BlockPermalockAccessParams.getOffset();
								} catch (InterruptedException e) {
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching blockpermalock response data", e);
									ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
								}
								
								if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
									if((tagData.m_sTagID.equalsIgnoreCase(tagID) ||  tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
										results = RFIDResults.RFID_API_SUCCESS;
									}  else {
										if(tagData.m_eOpStatus != null) {
											logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										}
										results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
									}
									
									tagResponded = true;
									if(results == RFIDResults.RFID_API_SUCCESS) {
										break;
									}
								}

							}
						}
						if(!tagResponded) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, "TIME OUT");
						}
					} 

				}
				// Unlike erase, triggers are restored whenever the permalock parameters were
				// present, including when a caller filter was used.
				RestoreTriggers();
				if(prefilterTID) {
					setAccessPrefilter(tagID, false, false);
				}
			}
		}
		syncBlockPermaLockWait = false;
		//Returning the output to the method which has called it.
		common.ChannelHelper.logValue("C1G2AccessBlockPermalock result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}

	private RFIDResults C1G2AccessBlockWrite(int antennaID, String tagID,
			AccessOperationParams accessOpParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
			TriggerInfo triggerInfo, TagData tagData, TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
			RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		if (accessFilter == null && !tagID.isEmpty()) {
			syncBlockWriteWait = false;
			String prefilterTagID = tagID;
			boolean prefilterTID1 = false;
			// A TID prefilter is tried only for EPC bank writes when both prefilterTID and
			// handleSameTag are set; if the TID read returns null the EPC tag ID is used.
			if (accessOpParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC) {
				//Get the abbreviated TID value from the tag to perform prefilter by that.
				if(prefilterTID && handleSameTag) {
					prefilterTagID = ReadAccessTID(tagID);
					if (prefilterTagID != null) {
						prefilterTID1 = true;
					} else {
						prefilterTagID = tagID;

					}
				} 

			}
			results = sendAccessFilter(prefilterTagID, prefilterTID1);
			if(results == RFIDResults.RFID_API_SUCCESS) {
				if(prefilterTID) { 
					//prefilter command(ByTagID)
					results = setAccessPrefilter(prefilterTagID, true, prefilterTID1);
				}
				if(results == RFIDResults.RFID_API_SUCCESS) {
					// On an internal access operation only the stop trigger is sent and its status
					// read back; otherwise both start and stop triggers are set.
					if(!internalAccessOperation) {
						results = sendStartStopTriggerCommand(false,accessTimeout);
					} else {
						//During an internal access operation only the stop trigger is sent.
						sendStopTriggerCommand(false,accessTimeout);
						results = GetStatus("SetStopTrigger",null);
					}
				}
				syncBlockWriteWait = true;
				// internalAccessOperation is cleared here so it does not carry into the next call;
				// the retry logic below may set it again.
				internalAccessOperation = false;
			}
		}
		//Going to form the actual Write Command. The command needs to be appended with required parameters.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_Write write_Command = new Command_Write();
			ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_WriteAccessParams.getMemoryBank().toString());
			if(bank != null) {
				write_Command.setBank(bank);
			
			}
			//Added the access parameters to the command.
			if (accessOpParams.m_WriteAccessParams != null) {
				int offsetVal = accessOpParams.m_WriteAccessParams.getOffset();
				String writeData = accessOpParams.m_WriteAccessParams.getStringWriteData();
				int writeDataLengthInWord = accessOpParams.m_WriteAccessParams.getWriteDataLength();
				int retryCount = 0, writeBytesCount = 0, writeWordsRemaining = writeDataLengthInWord, writeOffset = offsetVal;
				boolean tagResponded = false;
				results = RFIDResults.RFID_API_UNKNOWN_ERROR;

				//Get the write retry count and find whether the internal retry is needed
				retryCount = accessOpParams.m_WriteAccessParams.getWriteRetries();
				// Without the filter and trigger setup syncBlockWriteWait stays false, so the
				// write is sent once and no retry loop runs.
				if(!syncBlockWriteWait) //Write only once when not waiting for the access events
					retryCount = 1;

				/*
				 * if the retry count is more than 1, we need to control the inventory from host
				 */
				if(retryCount > 1) {
					internalAccessOperation = true;
					firstStartEvent = true;
				}

				//Write command is sent until the write is finished or retry count exceeds.
				for(int attempt = 0; attempt < retryCount && results != RFIDResults.RFID_API_SUCCESS; attempt++){
					
					common.ChannelHelper.logIndex("ProtocolASCII: C1G2AccessBlockWrite ", attempt, ASCIIProcessor.LOGGER, Level.INFO);
					
					// Each retry resends only the unwritten tail: writeBytesCount counts hex
					// characters already written, so with 2 words written the next substring
					// starts at character 8.
					byte[] writeDataArray = (byte[]) ASCIIUtil.ParseArrayFromString(writeData.substring(writeBytesCount), "byteArray", "HEX");
					write_Command.setData(writeDataArray);

					write_Command.setOffset((short)writeOffset);
					write_Command.setPassword(accessOpParams.m_WriteAccessParams.getAccessPassword());
					write_Command.setDoBlockWrite(true);

					if(accessFilter!=null || !tagID.isEmpty())	
						write_Command.setCriteriaIndex((short) 1); //Use access criteria 1.
					singleAccessResponseMsg.clear();

					try {
						Param_AccessConfig	mAccessConfig = new Param_AccessConfig();
						if(prefilterCheck){
							mAccessConfig.setDoSelect(true);
						}else{	
							mAccessConfig.setDoSelect(false);
						}			
						write_Command.AccessConfig = mAccessConfig;
					
						sendCommand(write_Command); //Send write command
					} catch (IOException e) {
						syncBlockWriteWait = false;
						ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockwrite command", e);
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
					results=  GetStatus("Write",null);
					if(results != RFIDResults.RFID_API_SUCCESS) {
						syncBlockWriteWait = false;
					}
					if(results == RFIDResults.RFID_API_SUCCESS) {


						if(accessFilter == null && !tagID.isEmpty()) {
							System.currentTimeMillis();
							
							waitForStopEvent();
							

							if(singleAccessResponseMsg.isEmpty()) {
								results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
								logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, "TIME OUT");

							}
							if(results == RFIDResults.RFID_API_SUCCESS) { //Retrieve data tag data in event loop
								tagResponded = false;
								while(!singleAccessResponseMsg.isEmpty()) {
									{
										try {
											ResponseMsg aResp = singleAccessResponseMsg.take();
											ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
											tagData.m_nMemoryBankDataOffset = accessOpParams.m_WriteAccessParams.getOffset();
										} catch (InterruptedException e) {
											ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching blockwrite response data", e);
											ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
										}
										
										if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
											// Success needs the tag to report exactly the words
											// still outstanding for this attempt, not the full
											// original length, once earlier retries have written
											// part of the data.
											if(tagData.m_nNumWordsWritten == writeWordsRemaining 
													&&  (tagData.m_sTagID.equalsIgnoreCase(tagID) || tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
												results = RFIDResults.RFID_API_SUCCESS;
											}  else {
												if(tagData.m_eOpStatus != null) {
													logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
												}
												results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
											} 
											
											tagResponded = true;
											if(results == RFIDResults.RFID_API_SUCCESS) {
												break;
											}
										}

									}
								}

								// On a partial write the next attempt starts after the words the
								// tag reported written, e.g. offset 2 with 3 words written gives
								// offset 5 and skips 12 hex characters.
								if(results != RFIDResults.RFID_API_SUCCESS && retryCount > 1) {//This is to do calculate index for the next combined data and offset value for internal retry
									//One word is equal to 4 HEX Characters. 
									writeOffset = writeOffset + tagData.m_nNumWordsWritten; 
									writeBytesCount += tagData.m_nNumWordsWritten * 4;

								}

								if(retryCount > 1) { //Update the word length
									// writeWordsRemaining shrinks by each attempt's count, and
									// m_nNumWordsWritten is then rebased to the total written so
									// far, so the caller sees the cumulative count rather than the
									// last attempt's.
									writeWordsRemaining = writeWordsRemaining - tagData.m_nNumWordsWritten;
									tagData.m_nNumWordsWritten = accessOpParams.m_WriteAccessParams.getWriteDataLength() - writeWordsRemaining;
								}
							} else {
								tagResponded = false;
							}

						}
					}

				}
				if(accessFilter == null && !tagID.isEmpty())
				{
					// The queued INVENTORY_STOP_EVENT ends the host-driven inventory started for
					// internal retries before the triggers are restored.
					if(internalAccessOperation) {
						internalAccessOperation = false;
						firstStartEvent = false;
						try {
							responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
						} catch (InterruptedException e) {
							ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
						}


					}


					RestoreTriggers();
					if(prefilterTID) {
						setAccessPrefilter(tagID, false, false);
					}
					// A reply that never matched the target tag ID counts as a timeout even if the
					// write status succeeded.
					if(!tagResponded) {
						results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
						logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, "TIME OUT");
					}
				}


			}
		}
		syncBlockWriteWait = false;
		//Returning the output to the method which has called it.
		common.ChannelHelper.logValue("C1G2AccessBlockWrite result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}

  /**
   * Reads one memory bank of a tag. With no access filter and a non-empty tag ID, this method sets
   * the filter, the optional prefilter and the trigger itself, waits for the stop event and then
   * looks for the tag's data. Otherwise it only sends the read and checks its status.
   */
  private RFIDResults C1G2AccessRead(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    // Without an access filter, the tag ID itself is used to select the tag
    if (AccessFilter == null && !tagID.isEmpty()) {
      // The filter sent here is the one picked out later by criteria index 1.
      res = sendAccessFilter(tagID, false);
      // The prefilter is added only when no tag pattern was supplied. The cleanup after the access
      // removes it under the same condition.
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);

      if (res == RFIDResults.RFID_API_SUCCESS) {
        // An internal access uses a 1000 ms trigger timeout. Any other access uses accessTimeout,
        // which defaults to 5000 ms.
        res = sendStartStopTriggerCommand(false, !internalAccessOperation ? accessTimeout : 1000);
        // Set only once the trigger has been sent, so the read flag is never left raised after a
        // setup failure.
        syncReadWait = true;
      }
    }

    if (res != RFIDResults.RFID_API_SUCCESS) {
      support.ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Read singCmdRead = new Command_Read();

    TagAccess.ReadAccessParams readAccessParams;
    readAccessParams = AccessParams.m_ReadAccessParams;
    if (readAccessParams == null) {
      support.ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    // If the bank name has no ASCII equivalent, the command keeps its default bank.
    ENUM_MEMORY_BANK match = MemoryMatch(readAccessParams.getMemoryBank().toString());
    if (match != null) {
      singCmdRead.setBank(match);
    }
    // Count and offset are narrowed to short, so values must stay within 0..32767 or they wrap.
    singCmdRead.setLength((short) AccessParams.m_ReadAccessParams.getCount());
    singCmdRead.setOffset((short) AccessParams.m_ReadAccessParams.getOffset());
    singCmdRead.setPassword(AccessParams.m_ReadAccessParams.getAccessPassword());

    if (AccessFilter != null || !tagID.isEmpty())
    {
      // Index 1 selects the filter, whether the caller supplied it or it came from the tag ID.
      singCmdRead.setCriteriaIndex((short)1);
    }

    // Responses left over from an earlier access are dropped before sending, so only this read's
    // data is examined.
    singleAccesstagdataQ.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      // DoSelect follows the class-wide prefilterCheck flag.
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdRead.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdRead);
    } catch (IOException e) {
      syncReadWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending read command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }

    // The status is read even after an IOException. A send that did not go out then shows up as a
    // failed status.
    res = GetStatus("Read", null);
    if (res != RFIDResults.RFID_API_SUCCESS) syncReadWait = false;
    // Tag data is collected only when this method set up the filter and the trigger itself. Any
    // other caller gets just the command status.
    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      // The queue is drained only after the stop event, so every response from the trigger window
      // is present.
      waitForStopEvent();
      ResponseMsg msg;
      boolean found = false;
      while (!singleAccesstagdataQ.isEmpty()) {
        try {
          msg = singleAccesstagdataQ.take();
          ConvertTagDataToAPIType(msg, tagData, 0, bIsAsyncCall);
          // The caller's offset is copied into the result, so bank data can be placed relative to
          // the requested start.
          tagData.m_nMemoryBankDataOffset = AccessParams.m_ReadAccessParams.getOffset();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching read response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        // The shorter of the two tag IDs has to be a prefix of the longer one
        found = false;
        // For example, a reported "ABCD1234" matches a requested "ABCD", and a reported "ABCD"
        // matches a requested "ABCD1234".
        if(tagData.getTagID().length()>tagID.length())
        {
          found = (tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0,tagID.length()).equalsIgnoreCase(tagID));
        }
        else
        {
          found = (tagData.getTagID().equalsIgnoreCase(tagID) || tagID.substring(0,tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID()));
        }
        if (found) break;
      }
      // No matching response within the trigger window counts as a read failure and is logged as a
      // timeout.
      if (!found) {
        res = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
        logError(res, "TIME OUT");
        syncReadWait = false;
      } else
        syncReadWait = false;
    }

    // The triggers are restored on every path that reaches here, including failed reads.
    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }
    support.ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }

  /**
   * Locks a tag. The filter and trigger setup and the cleanup follow the same pattern as the read.
   * Success requires a response for the tag whose first operation status is "ok".
   */
  private RFIDResults C1G2AccessLock(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    if (AccessFilter == null && !tagID.isEmpty()) {
      res = sendAccessFilter(tagID, false);
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);
      if (res == RFIDResults.RFID_API_SUCCESS)
        res = sendStartStopTriggerCommand(false, accessTimeout);
      // Raised even when the setup failed. The check just below clears it again in that case.
      syncLockWait = true;
    }
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncLockWait = false;
      support.ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Lock singCmdLockAccess = new Command_Lock();
    TagAccess.LockAccessParams lockAccessParams;
    lockAccessParams = AccessParams.m_LockAccessParams;
    if (lockAccessParams == null) {
      syncLockWait = false;
      support.ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }
    singCmdLockAccess.setPassword(AccessParams.m_LockAccessParams.getAccessPassword());
    if (AccessFilter != null || !tagID.isEmpty())
    {
      singCmdLockAccess.setCriteriaIndex((short)1);
    }
    // Copies the lock privileges from the parameters onto the command.
    LockMatch(singCmdLockAccess, AccessParams.m_LockAccessParams);

    // Old lock or kill responses are dropped, because both operations share this queue.
    singleAccessResponseMsg.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdLockAccess.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdLockAccess);
    } catch (IOException e) {
      syncLockWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending lock command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }

    res = GetStatus("Lock", null);
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncLockWait = false;
    }

    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      waitForStopEvent();
      Response_TagData mdata = null;
      // An empty queue after the stop event means the tag never answered.
      if (singleAccessResponseMsg.isEmpty()) {
        res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
        logError(res, "TIME OUT");
      }
      // Take responses until one reports success for the requested tag
      while (!singleAccessResponseMsg.isEmpty()) {
        try {
          mdata = (Response_TagData) singleAccessResponseMsg.take();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching lock response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        // A response counts as being for the requested tag when its EPC equals the tag ID or
        // starts with it.
        if (!(mdata.EPCId.equalsIgnoreCase(tagID) || mdata.EPCId.substring(0,tagID.length()).equalsIgnoreCase(tagID))) {
          res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else if (!mdata.tagAcessOprations[0].operationStatus.equalsIgnoreCase("ok")) {
          res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else
          res = RFIDResults.RFID_API_SUCCESS;
        if (res == RFIDResults.RFID_API_SUCCESS) break;
      }
    }

    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }
    // Cleared unconditionally, so the flag never outlives this call.
    syncLockWait = false;
    support.ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }

  /**
   * Kills a tag using the kill password. The flow, matching rule and cleanup are the same as for
   * lock.
   */
  private RFIDResults C1G2AccessKill(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    if (AccessFilter == null && !tagID.isEmpty()) {
      res = sendAccessFilter(tagID, false);
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);
      if (res == RFIDResults.RFID_API_SUCCESS)
        res = sendStartStopTriggerCommand(false, accessTimeout);
      syncKillWait = true;
    }
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncKillWait = false;
      support.ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Kill singCmdKillAccess = new Command_Kill();
    TagAccess.KillAccessParams killAccessParams;
    killAccessParams = AccessParams.m_KillAccessParams;
    if (killAccessParams == null) {
      syncKillWait = false;
      support.ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    singCmdKillAccess.setPassword(AccessParams.m_KillAccessParams.getKillPassword());
    if (AccessFilter != null || !tagID.isEmpty())
    {
      singCmdKillAccess.setCriteriaIndex((short)1);
    }

    // Kill shares the response queue with lock, so it is cleared before sending.
    singleAccessResponseMsg.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdKillAccess.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdKillAccess);
    } catch (IOException e) {
      syncKillWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending kill command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }
    res = GetStatus("Kill", null);
    if (res != RFIDResults.RFID_API_SUCCESS) syncKillWait = false;

    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      waitForStopEvent();
      Response_TagData mdata = null;
      // An empty queue after the stop event is reported as a kill timeout.
      if (singleAccessResponseMsg.isEmpty()) {
        res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
        logError(res, "TIME OUT");
      }
      // Take responses until one reports success for the requested tag
      while (!singleAccessResponseMsg.isEmpty()) {
        try {
          mdata = (Response_TagData) singleAccessResponseMsg.take();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching killwait response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        if (!(mdata.EPCId.equalsIgnoreCase(tagID) || mdata.EPCId.substring(0,tagID.length()).equalsIgnoreCase(tagID))) {
          res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else if (!mdata.tagAcessOprations[0].operationStatus.equalsIgnoreCase("ok")) {
          res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else
          res = RFIDResults.RFID_API_SUCCESS;
        if (res == RFIDResults.RFID_API_SUCCESS) break;
      }
    }

    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }

    // Cleared on every path that reaches the end, whatever the result.
    syncKillWait = false;
    support.ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }
	
	private RFIDResults C1G2AccessSequence(int antennaID,String tagID, AccessOperationParams m_AccessOperationParams,AccessFilter m_AccessFilter,AntennaInfo antennaInfo,TriggerInfo triggerInfo,TagData tagData,TAG_DATA tagDataFields,int transport_timeout,boolean bConfigFilterRequired, RFIDResults result)
	{	
		Command_BeginAccessSequence beginAccessSeqcmd = new Command_BeginAccessSequence(); 
		try {
			sendCommand(beginAccessSeqcmd);
		} catch (IOException e) {
			ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
		}
		result = GetStatus("BeginAccessSequence",null);
		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			OP_CODE_PARAMS accessOpPrams = null;
			TagAccess.Sequence.Operation accessOperation = null;
			
			for(int currOpNo=0;currOpNo<operationList.size() && result == RFIDResults.RFID_API_SUCCESS; currOpNo++){
				try{
					if(!operationList.isEmpty()) {
						
						accessOperation = operationList.get(currOpNo);  
						
						accessOpPrams = new OP_CODE_PARAMS();
						accessOpPrams.opCode = accessOperation.getAccessOperationCode();
						
						if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) 
						{
							if(accessOperation.ReadAccessParams!=null)
							{
								Command_Read readCmd = new Command_Read();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.ReadAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									readCmd.setBank(tagMemBank);
								}
								readCmd.setLength((short) accessOperation.ReadAccessParams.getCount());
								readCmd.setOffset((short)accessOperation.ReadAccessParams.getOffset());
								readCmd.setPassword(accessOperation.ReadAccessParams.getAccessPassword());
								sendCommand(readCmd);
								
								result = GetStatus("Read",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) 
						{
							if(accessOperation.WriteAccessParams!=null)
							{
								Command_Write writeCmd = new Command_Write();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.WriteAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									writeCmd.setBank(tagMemBank);
								}
								writeCmd.setData((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOperation.WriteAccessParams.getWriteData()));
								writeCmd.setOffset((short) accessOperation.WriteAccessParams.getOffset());
								writeCmd.setPassword(accessOperation.WriteAccessParams.getAccessPassword());
								sendCommand(writeCmd);
								result = GetStatus("Write",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) 
						{
							Command_Lock lockCmd = new Command_Lock();
							if(accessOperation.LockAccessParams!=null)
							{
								lockCmd.setPassword(accessOperation.LockAccessParams.getAccessPassword());
								LockMatch(lockCmd,accessOperation.LockAccessParams);
								sendCommand(lockCmd);
								result = GetStatus("Lock",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) 
						{
							if(accessOperation.KillAccessParams!=null)
							{
								Command_Kill killCmd = new Command_Kill();
								killCmd.setPassword(accessOperation.KillAccessParams.getKillPassword());
								sendCommand(killCmd);					
								result = GetStatus("Kill",null);
							}
						}
						
						if (accessOperation.getAccessOperationCode() ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE) 
						{
							if(accessOperation.BlockWriteAccessParams != null)
							{
								Command_Write writeCmd = new Command_Write();
								int opOffset = accessOperation.BlockWriteAccessParams.getOffset();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockWriteAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									writeCmd.setBank(tagMemBank);
								}
								writeCmd.setData((byte[]) ASCIIUtil.ConvertArrayToNibbleArray( accessOperation.BlockWriteAccessParams.getWriteData()));
								writeCmd.setOffset((short) opOffset);
								writeCmd.setPassword(accessOperation.BlockWriteAccessParams.getAccessPassword());
								writeCmd.setDoBlockWrite(true);
								if(m_AccessFilter != null)
									writeCmd.setCriteriaIndex((short)1);
								sendCommand(writeCmd);
								result = GetStatus("Write",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) 
						{
							if(accessOperation.BlockEraseAccessParams != null)
							{
								Command_BlockErase blockEraseCmd = new Command_BlockErase();
								if(m_AccessFilter != null)
									blockEraseCmd.setCriteriaIndex((short)1);
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockEraseAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									blockEraseCmd.setBank(tagMemBank);
								}
								blockEraseCmd.setPassword(accessOperation.BlockEraseAccessParams.getAccessPassword());
								blockEraseCmd.setOffset((short) accessOperation.BlockEraseAccessParams.getOffset());
								blockEraseCmd.setLength((short) accessOperation.BlockEraseAccessParams.getCount());									
								sendCommand(blockEraseCmd);
								result = GetStatus("BlockErase",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) 
						{
							if(accessOperation.BlockPermaLockAccessParams != null)
							{
								Command_BlockPermaLock permalocCmd = new Command_BlockPermaLock();
								boolean isReadLock = accessOperation.BlockPermaLockAccessParams.getReadLock();
								permalocCmd.setDoLock(isReadLock);
								if(m_AccessFilter != null)
									permalocCmd.setCriteriaIndex((short)1);
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockPermaLockAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									permalocCmd.setBank(tagMemBank);
								}								
								permalocCmd.setBlockMask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOperation.BlockPermaLockAccessParams.getMask()));
								permalocCmd.setBlockPtr((short) accessOperation.BlockPermaLockAccessParams.getOffset());
								permalocCmd.setBlockRange((short) accessOperation.BlockPermaLockAccessParams.getCount());
								permalocCmd.setPassword(accessOperation.BlockPermaLockAccessParams.getAccessPassword());
								sendCommand(permalocCmd);
								result = GetStatus("BlockPermaLock",null);
							}
						}
					}

				} catch (IOException exC1g2AccessSeqOperationAddition)
		        {
					result = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
		        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in access sequence addition command", exC1g2AccessSeqOperationAddition);
		        	ASCIIProcessor.LOGGER.log(Level.INFO,exC1g2AccessSeqOperationAddition.getMessage());
		        } 
				catch (NullPointerException exC1g2AccessSeqOperationAddition)
		        {
					result = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
					ASCIIProcessor.LOGGER.log(Level.WARNING,"Null Pointer Exception occurred in access sequence addition command", exC1g2AccessSeqOperationAddition);
					ASCIIProcessor.LOGGER.log(Level.INFO,exC1g2AccessSeqOperationAddition.getMessage());
		        } 			
			}
			
			if(result == RFIDResults.RFID_API_SUCCESS || result == RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED){
				
				if(result == RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED)
					result  = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
				else
					result  = RFIDResults.RFID_API_SUCCESS;
				
				/* SUCCESS - execute access sequence*/
				Command_EndAccessSequence endAccessSeqcmd = new Command_EndAccessSequence(); 
				try {
					sendCommand(endAccessSeqcmd);
				} catch (IOException e) {
					ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
				}
				RFIDResults seqStatus = GetStatus("EndAccessSequence",null);
				
				if(seqStatus == RFIDResults.RFID_API_SUCCESS)
				{
					Command_ExecAccessSequence execAccessSeqcmd = new Command_ExecAccessSequence(); 
					
					if(m_AccessFilter != null)
						execAccessSeqcmd.setCriteriaIndex((short)1);
					try {
						if(prefilterCheck)
							execAccessSeqcmd.setDoSelect(true);
						else
							execAccessSeqcmd.setDoSelect(false);
						
						sendCommand(execAccessSeqcmd);
						
					} catch (IOException exAccessSeqExecution)
			        {
			        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in sending execute sequence command", exAccessSeqExecution);
			        	ASCIIProcessor.LOGGER.log(Level.INFO,exAccessSeqExecution.getMessage());
			        }
					seqStatus = GetStatus("ExecAccessSequence",null);
				}
				// a failing end or execute step replaces the sequence result
				if(seqStatus != RFIDResults.RFID_API_SUCCESS)
					result = seqStatus;
			}
			else
			{
				/* FAILURE - end access sequence */
				Command_EndAccessSequence endAccessSeqcmd = new Command_EndAccessSequence(); 
				try {
					sendCommand(endAccessSeqcmd);
				} catch (IOException e) {
					ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
				}
				result = GetStatus("EndAccessSequence",null);
			}
		}
		accessSeqInProgress = operationList.size();
		clearSequenceOpList();
		helper.ChannelHelper.logValue("C1G2AccessSequence result : ",result, ASCIIProcessor.LOGGER, Level.INFO);
		return result;
	}
	
	private RFIDResults C1G2AccessWrite(int antennaID,String tagID, AccessOperationParams m_AccessOperationParams,AccessFilter m_AccessFilter,AntennaInfo antennaInfo,TriggerInfo triggerInfo,TagData tagData,TAG_DATA tagDataFields,int timeout,boolean bConfigFilterRequired, RFIDResults filterResult, boolean isTag4Filter, boolean isEpcTag)
	{
		RFIDResults result = filterResult;
		if((m_AccessFilter == null) && (!tagID.isEmpty()))
		{
			boolean isTid = false;
			syncWriteWait = false;
			String epcID = tagID;
			
			//Filter on the tag's TID when it can be read
			if(m_AccessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC && isTag4Filter && isEpcTag)
			{
				epcID = ReadAccessTID(tagID);
				if(epcID != null ){
					isTag4Filter = true;
					isTid = true;
				}
				else{
					epcID=tagID;
				}
			}
			
			result = sendAccessFilter(epcID,isTid);
			if(result == RFIDResults.RFID_API_SUCCESS)
			{
				if(isTag4Filter)
					result = setAccessPrefilter(epcID,true ,isTid);
				
				if(result == RFIDResults.RFID_API_SUCCESS)
				{
					//Set Stop Trigger
					if(!internalAccessOperation)
					{
						//Set Stop Trigger
						result = sendStartStopTriggerCommand(false,accessTimeout);
					}
					else
					{
						sendStopTriggerCommand(false,accessTimeout);
						result = GetStatus("SetStopTrigger",null);
					}
				}
				syncWriteWait=true;
				internalAccessOperation=false;
			}
		}
		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Write writeCmd = new Command_Write(); 
			
			ENUM_MEMORY_BANK tagMemBank = MemoryMatch(m_AccessOperationParams.m_WriteAccessParams.getMemoryBank().toString());
			if(tagMemBank != null){
				writeCmd.setBank(tagMemBank);
			}
			if(m_AccessOperationParams.m_WriteAccessParams != null)
			{
				int writeOffset = m_AccessOperationParams.m_WriteAccessParams.getOffset();
				String tagIDClfind=m_AccessOperationParams.m_WriteAccessParams.getStringWriteData();
				int tagIDlen = m_AccessOperationParams.m_WriteAccessParams.getWriteDataLength();
				result = RFIDResults.RFID_API_UNKNOWN_ERROR;
				int NumRetries = m_AccessOperationParams.m_WriteAccessParams.getWriteRetries();
				if(!syncWriteWait)
					NumRetries = 1;
				
				if(NumRetries > 1){
					internalAccessOperation= true;
					firstStartEvent = true;
				}
				
				// on partial EPC writes the filter follows the words already written
				boolean updateEpcOnRetry = m_AccessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC && isTag4Filter && !isEpcTag;
				
				boolean writeResponseReceived = false;
				boolean p1RetriesEnabled = false;
				boolean p1RetriesExecuted = false;
				int hexLen = 0;
				
				for(int ret_count = 0; ret_count < NumRetries && result != RFIDResults.RFID_API_SUCCESS; ret_count++)
				{
					helper.ChannelHelper.logAppended(new StringBuilder("C1G2AccessWrite retry ").append(ret_count).append(", tagId = ").append(tagID).append(", accessTimeout = "), accessTimeout, ASCIIProcessor.LOGGER, Level.INFO);
					writeCmd.setData((byte[]) ASCIIUtil.ParseArrayFromString(tagIDClfind.substring(hexLen), "byteArray", "HEX"));
					writeCmd.setOffset((short) writeOffset);
					writeCmd.setPassword(m_AccessOperationParams.m_WriteAccessParams.getAccessPassword());
					
					if(m_AccessFilter != null || !tagID.isEmpty())
						writeCmd.setCriteriaIndex((short)1);
					
					singleAccessResponseMsg.clear();
					try {
						Param_AccessConfig InventoryParam = new Param_AccessConfig();
						if(prefilterCheck)
							InventoryParam.setDoSelect(true);
						else
							InventoryParam.setDoSelect(false);
						writeCmd.AccessConfig = InventoryParam;	
						
						sendCommand(writeCmd);
					} catch (IOException exAccessWrite)
			        {
						syncWriteWait = false;
			        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in sending write command", exAccessWrite);
			        	ASCIIProcessor.LOGGER.log(Level.INFO,exAccessWrite.getMessage());
			        }
					result = GetStatus("Write",null);
					
					if(result != RFIDResults.RFID_API_SUCCESS)
						syncWriteWait = false;
					
					if((result == RFIDResults.RFID_API_SUCCESS) && (m_AccessFilter == null) && (!tagID.isEmpty()))
					{
						System.currentTimeMillis();
						waitForStopEvent();
			            
			            if(singleAccessResponseMsg.isEmpty() )
			            {
			            	result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
			            	logError(result,"TIME OUT");
			            }
			            
			            if(result == RFIDResults.RFID_API_SUCCESS)
			            {
							String tagIDCL = tagID;
							writeResponseReceived = false;
							while(!singleAccessResponseMsg.isEmpty())
							{
								try{
									ConvertTagDataToAPIType(singleAccessResponseMsg.take(),tagData,0, bConfigFilterRequired);
									tagData.m_nMemoryBankDataOffset = m_AccessOperationParams.m_WriteAccessParams.getOffset();
								}catch(InterruptedException writeResponse){
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching write response data", writeResponse);
									ASCIIProcessor.LOGGER.log(Level.INFO,writeResponse.getMessage());
								}
								
								writeResponseReceived = false;
								if(tagData.getTagID().length()> tagIDCL.length())
								{
									//Condition for complete tag-id match or tag-id match upto and untill length of tagID
									if(tagData.getTagID().equalsIgnoreCase(tagIDCL) ||
										tagData.getTagID().substring(0, tagIDCL.length()).equalsIgnoreCase(tagIDCL))
										writeResponseReceived = true;
								}
								else
								{
									//Condition for complete tag-id match or tag-id match upto and untill length of tagData-tagID
									if(tagData.getTagID().equalsIgnoreCase(tagIDCL) ||
											tagIDCL.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID()))
										writeResponseReceived = true;
								}
								if(writeResponseReceived)
								{
									Boolean bCompleteTagIDAccess;
									if(tagIDCL.length()>= tagData.getTagID().length() )
									{
										bCompleteTagIDAccess = tagIDCL.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID());
										
									}
									else
									{
										bCompleteTagIDAccess = tagData.getTagID().substring(0, tagIDCL.length()).equalsIgnoreCase(tagIDCL);
									}
									if((tagData.m_nNumWordsWritten == tagIDlen) && (tagData.m_sTagID.equalsIgnoreCase(tagIDCL) || bCompleteTagIDAccess) &&
											(tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS))){
										result = RFIDResults.RFID_API_SUCCESS;
									
									}
									else
									{
										if(tagData.m_eOpStatus != null)
											logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED,tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
									}
									if(result == RFIDResults.RFID_API_SUCCESS)
										break;
								}
								else
								{
									ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite tag ID mismatch : "+tagData.getTagID()+" "+tagIDCL);
									result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
									logError(result,"TIME OUT");
								}
							}
							
							if((result != RFIDResults.RFID_API_SUCCESS) && (NumRetries >=1))
							{
								writeOffset = writeOffset +  tagData.m_nNumWordsWritten;
								hexLen = hexLen + tagData.m_nNumWordsWritten*4;
								
								ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite EPC update, isEpcTag = "+updateEpcOnRetry+", tagId = "+tagData.getTagID() );
								if(updateEpcOnRetry){
									if(!p1RetriesEnabled){
										NumRetries++;
										p1RetriesEnabled = true;
									}
									
									String epcID = tagIDClfind.substring(0, hexLen);
									if((hexLen) < tagID.length())
									{
										String temp = tagID.substring((hexLen), tagID.length());
										epcID=epcID.concat(temp);
									}
									sendAccessFilter(epcID,false);
									setAccessPrefilterRetry(epcID, false);
									tagID = epcID;
								}
							}
							if(NumRetries >=1)
								tagIDlen = tagIDlen - tagData.m_nNumWordsWritten;
			            }
			            else
			            {
							if(result == RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED)
							{
								ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite +1 Mode , p1RetriesEnable = "+p1RetriesEnabled+", tagID = "+tagID+", p1RetriesExecuted = "+p1RetriesExecuted );
								if(p1RetriesEnabled && updateEpcOnRetry &&  !p1RetriesExecuted ){
									writeOffset++;
									
									hexLen = hexLen + 4;
									String epcID = tagIDClfind.substring(0, hexLen);
									if((hexLen) < tagID.length())
									{
										String temp = tagID.substring((hexLen), tagID.length());
										epcID=epcID.concat(temp);
									}
									sendAccessFilter(epcID,false);
									setAccessPrefilterRetry(epcID, false);
									
									tagID = epcID;
									NumRetries++;
									p1RetriesExecuted = true;
									
									if(NumRetries >=1)
										tagIDlen--;
								}
							}
							writeResponseReceived = false;
			            }
					}
				}
				 if(m_AccessFilter == null && (!tagID.isEmpty())){
					if(internalAccessOperation)
					{
						internalAccessOperation=false;
						firstStartEvent = false;
						try{
							responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
						}catch(InterruptedException tagEventInt){
							 ASCIIProcessor.LOGGER.log(Level.INFO, tagEventInt.getMessage());
						}
					}
					RestoreTriggers();
					
					//Clear the access prefilter
					if(isTag4Filter){
						setAccessPrefilter(tagID,false,false);
					}
					
					if(!writeResponseReceived)
					{
						helper.ChannelHelper.logValue("C1G2AccessWrite !writeResponseReceived : ",result, ASCIIProcessor.LOGGER, Level.INFO);
						  result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
					}
				 }
			}
		}
		syncWriteWait = false;
		helper.ChannelHelper.logValue("C1G2AccessWrite result : ",result, ASCIIProcessor.LOGGER, Level.INFO);
		return result;
	}

    //convert Received response to TagData
    private void ConvertTagDataToAPIType(ResponseMsg response, TagData m_Tagdata, int decodeTagIndex,boolean isSeenTime)
    {
        if (response instanceof Response_TagData)
        {
            Response_TagData rTagdata = (Response_TagData) response;
            m_Tagdata.m_sTagID = rTagdata.EPCId;
            if(rTagdata.response!=null)
                m_Tagdata.m_ResponseData = rTagdata.response;

            if(rTagdata.result!=null)
                m_Tagdata.m_eG2v2Status = GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(rTagdata.result);

            if (rTagdata.PC != null) {
                // PC arrives as a hexadecimal string, e.g. "3000" becomes 12288; every other
                // numeric field below is parsed as decimal.
                m_Tagdata.m_PC = Integer.parseInt(rTagdata.PC, 16);
            }
            // Antenna ID is always reported as 1.
            m_Tagdata.m_AntennaID = 1;
            // When isSeenTime is set, the first and last seen timestamps already on the TagData
            // are left untouched.
            if(!isSeenTime)
            {
                if(rTagdata.Firstseentime!=null)
                    m_Tagdata.SeenTime.getUpTime().m_FirstSeenTimeStamp=Long.parseLong(rTagdata.Firstseentime);
                if (rTagdata.Lastseentime!=null)
                    m_Tagdata.SeenTime.getUpTime().m_LastSeenTimeStamp=Long.parseLong(rTagdata.Lastseentime);
            }

            if (rTagdata.RSSI != null)
            {
                // Short.parseShort throws NumberFormatException for text outside -32768 to 32767
                // or not numeric; RSSI, phase, channel index and proximity all go through this.
                m_Tagdata.m_PeakRSSI = Short.parseShort(rTagdata.RSSI);
            }

            if (rTagdata.Phase != null)
            {
                m_Tagdata.m_PhaseInfo = Short.parseShort(rTagdata.Phase);
            }

            if (rTagdata.ChannelIndex != null)
            {
                m_Tagdata.m_ChannelIndex = Short.parseShort(rTagdata.ChannelIndex);
            }

            if (rTagdata.TagSeenCount != null)
            {
                m_Tagdata.m_TagSeenCount = Integer.parseInt(rTagdata.TagSeenCount);
            }

            if(rTagdata.BrandIdStatus!=null)
            {
                // Any text other than "true", in any letter case, sets the status to false.
                m_Tagdata.m_brandIDStatus = rTagdata.BrandIdStatus.equalsIgnoreCase("true");
            }
            if("untraceable".equals(rTagdata.g2v2Accessoperation))
            {
                m_Tagdata.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;
            }

            if (null!=rTagdata.tagAcessOprations)
            {
                // The access operation at decodeTagIndex is the only one decoded, so the caller
                // must pass an index inside tagAcessOprations or the lookup throws.
                m_Tagdata.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(rTagdata.tagAcessOprations[decodeTagIndex].opration);
                if(m_Tagdata.m_eOpCode ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK)
                    m_Tagdata.m_PermaLockData = rTagdata.tagAcessOprations[decodeTagIndex].BlockPermaLocakResult;

                if (m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE||
                        m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE ||
                        m_Tagdata.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE)
                    m_Tagdata.m_nNumWordsWritten = rTagdata.tagAcessOprations[decodeTagIndex].wordsOperationSucceeded;

                // A missing operation status is reported as an unknown error rather than left at
                // its previous value.
                if (rTagdata.tagAcessOprations[decodeTagIndex].operationStatus!=null)
                    m_Tagdata.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(rTagdata.tagAcessOprations[decodeTagIndex].operationStatus);
                else
                    m_Tagdata.m_eOpStatus = ACCESS_OPERATION_STATUS.ACCESS_CAUSE_UNKNOWN_ERROR;

                if (rTagdata.tagAcessOprations[decodeTagIndex].memoryBank != null)
                {
                    m_Tagdata.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(rTagdata.tagAcessOprations[decodeTagIndex].memoryBank);
                }
                if (rTagdata.tagAcessOprations[decodeTagIndex].memoryBankData != null)
                {
                    m_Tagdata.m_MemoryBankData = rTagdata.tagAcessOprations[decodeTagIndex].memoryBankData;
                }
            }

        }
        else if (response instanceof Response_TagProximityPercent)
        {
            // Proximity responses only set location data; a new LocationInfo replaces any earlier
            // one on each report.
            m_Tagdata.m_bContainsLocationInfo = true;
            m_Tagdata.LocationInfo =new LocationInfo();
            Response_TagProximityPercent rProximityPercent=(Response_TagProximityPercent) response ;
            m_Tagdata.LocationInfo.m_RelativeDistance = Short.parseShort(rProximityPercent.Proximitypercent);
        }
    }

    /**
     * Maps a requested antenna power index to a power value using the reader capabilities
     * MIN_POWER, MAX_POWER and POWER_STEPS, which are read as decimal strings.
     */
    private synchronized short GetAntennaConfigurationPowerIndex(int value)
    {
        int nMinPower=0;
        int nMaxPower=0;
        int nPowerStep=0;
        if(ASCIIHelper.capabilities.containsKey("MIN_POWER")){
            nMinPower=Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER"));
        }
        if(ASCIIHelper.capabilities.containsKey("MAX_POWER")){
            nMaxPower=Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
        }
        if(ASCIIHelper.capabilities.containsKey("POWER_STEPS")){
            nPowerStep=Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS"));
        }

        // The table has one slot per unit between MIN_POWER and MAX_POWER, filled from MIN_POWER
        // in POWER_STEPS increments; for example MIN 0, MAX 300, step 10 gives 301 slots holding
        // 0, 10, 20 and so on.
        int[] nPowerList= new int[nMaxPower-nMinPower+1];
        int nCount=0;
        while(nCount<nPowerList.length){
            nPowerList[nCount] = nMinPower;
            nMinPower +=  nPowerStep ;
            nCount += 1;
        }
        // Only the upper bound is clamped; there is no lower clamp.
        if(value > nMaxPower)
            value = nMaxPower;


        // The value is used as an index into the table, not as a power level, after being capped
        // at MAX_POWER; a capability missing from the map leaves its bound at zero, and a negative
        // value or a MIN_POWER above zero lets the index fall outside the table and throw
        // ArrayIndexOutOfBoundsException.
        return (short)nPowerList[value];
    }

    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl SingulationParams) {
        Command_SetQueryParams cmd = new Command_SetQueryParams();
        cmd.setPopulation(SingulationParams.getTagPopulation());
        // SL flag values 0, 1 and 2 map to asserted, deasserted and all; any other value leaves
        // the query select unset.
        switch (SingulationParams.Action.getSLFlag().getValue()) {
            case 0:cmd.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_ASSERTED);
                break;
            case 1:cmd.setQuerySelect(ENUM_SL_FLAG.SL_FLAG_DEASSERTED);
                break;
            case 2:cmd.setQuerySelect(ENUM_SL_FLAG.SL_ALL);
                break;
        }

        // Session and target are passed by turning their numeric values into strings for the ASCII
        // enum lookup.
        cmd.setQuerySession(ENUM_SESSION.getEnum(SingulationParams.getSession().getValue()+""));
        cmd.setQueryTarget(ENUM_STATE.getEnum(SingulationParams.Action.getInventoryState().getValue() + ""));
        return cmd;
    }

    private Command_SetStartTrigger GetCommandStartTrigger(StartTrigger cmd) {
        Command_SetStartTrigger startCmd =new Command_SetStartTrigger();
        // Trigger types not matched below leave the command with its default field values.
        if(cmd.getTriggerType()== START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD){
            startCmd.setNoRepeat(false);
            startCmd.setRepeat(true);
            startCmd.setIgnoreHandHeldTrigger(false);
            startCmd.setStartOnHandHeldTrigger(true);
            // A handheld start always uses a fixed 5000 ms start delay, whatever the start trigger
            // holds.
            startCmd.setStartDelay(5000);
            if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED){
                startCmd.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_PRESS);
            }else if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED){
                startCmd.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_RELEASE);
            }
        }else if(cmd.getTriggerType()==START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC){
            startCmd.setNoRepeat(false);
            startCmd.setIgnoreHandHeldTrigger(true);
            startCmd.setStartOnHandHeldTrigger(false);
            startCmd.setRepeat(true);
            startCmd.setStartDelay(cmd.Periodic.getPeriod());
        }else if(cmd.getTriggerType()==START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE){
            // An immediate start runs once: no delay, no repeat, and the handheld trigger is
            // ignored.
            startCmd.setStartDelay(0);
            startCmd.setNoRepeat(true);
            startCmd.setRepeat(false);
            startCmd.setIgnoreHandHeldTrigger(true);
            startCmd.setStartOnHandHeldTrigger(false);
        }
        return startCmd;

    }


    private Command_SetStopTrigger GetCommandStopTrigger(StopTrigger cmd) {
        Command_SetStopTrigger command_SetStopTrigger = new Command_SetStopTrigger();
        // Each branch sets both the enable and the disable flag of every stop condition, so the
        // pair always disagrees and the reader gets an explicit choice for each one.
        if(cmd.getTriggerType()== STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(true);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(false);
            if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED){
                command_SetStopTrigger.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_PRESS);
            }else if(cmd.Handheld.getHandheldTriggerEvent()==HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED){
                command_SetStopTrigger.setTriggerType(ENUM_TRIGGER_ID.TRIGGER_RELEASE);
            }
            // Handheld stop ends on the trigger event or on its timeout; tag, inventory and access
            // counts are switched off with zero limits.
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.Handheld.getHandheldTriggerTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setStopInventoryCount(0l);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            // A duration stop is a pure timeout of the given milliseconds.
            command_SetStopTrigger.setStopTimeout(cmd.getDurationMilliSeconds());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setStopInventoryCount(0);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.NumAttempts.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(true);
            command_SetStopTrigger.setDisableStoponInventoryCount(false);
            // Stops after N inventory rounds or the timeout, whichever comes first.
            command_SetStopTrigger.setStopInventoryCount(cmd.NumAttempts.getN());
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT){
            // The access count stop leaves the tag and inventory count limits at their defaults
            // because only their flags are set here.
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setenableStopOnAccessCount(true);
            command_SetStopTrigger.setDisableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(cmd.AccessCount.getN());
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.AccessCount.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setDisableStopOntagcount(true);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT){
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            // Stops after N tags are observed or the timeout, whichever comes first.
            command_SetStopTrigger.setEnableStopOntagcount(true);
            command_SetStopTrigger.setDisableStopOntagcount(false);
            command_SetStopTrigger.setStopTagCount(cmd.TagObservation.getN());
            command_SetStopTrigger.setEnableStopOnTimeout(true);
            command_SetStopTrigger.setDisableStopOnTimeout(false);
            command_SetStopTrigger.setStopTimeout(cmd.TagObservation.getTimeout());
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }else if(cmd.getTriggerType()==STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE){
            // An immediate stop turns every stop condition off and sets all limits to zero.
            command_SetStopTrigger.setIgnoreHandHeldTrigger(true);
            command_SetStopTrigger.setDisableStoponInventoryCount(true);
            command_SetStopTrigger.setDisableStopOntagcount(true);
            command_SetStopTrigger.setEnableStopOnInventoryCount(false);
            command_SetStopTrigger.setEnableStopOntagcount(false);
            command_SetStopTrigger.setEnableStopOnTimeout(false);
            command_SetStopTrigger.setDisableStopOnTimeout(true);
            command_SetStopTrigger.setStopInventoryCount(0l);
            command_SetStopTrigger.setStopOnHandHeldTrigger(false);
            command_SetStopTrigger.setStopTagCount(0l);
            command_SetStopTrigger.setStopTimeout(0);
            command_SetStopTrigger.setDisableStopOnAccessCount(true);
            command_SetStopTrigger.setenableStopOnAccessCount(false);
            command_SetStopTrigger.setStopAccessCount(0);
        }
        return command_SetStopTrigger;
    }


    private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings TSS) {
        Command_SetReportConfig cmd = new Command_SetReportConfig();
        cmd.ReportConfig = new Param_ReportConfig();
        // Every optional field is excluded first, so only fields named in the tag storage settings
        // are reported.
        cmd.ReportConfig.setExcChannelIndex(true);
        cmd.ReportConfig.setExcFirstSeenTime(true);
        cmd.ReportConfig.setExcLastseenTime(true);
        cmd.ReportConfig.setExcPC(true);
        cmd.ReportConfig.setExcPhase(true);
        cmd.ReportConfig.setExcRSSI(true);
        cmd.ReportConfig.setExcTagSeenCount(true);
        TAG_FIELD tags[] = TSS.getTagFields();
        // Fields accumulate across the array; repeating a field or mixing it with ALL_TAG_FIELDS
        // gives the same result as naming it once. An empty array reports none of the optional
        // fields.
        for(int i=0; i< tags.length; i++){
            TAG_FIELD tag_field=tags[i];
            if(tag_field== TAG_FIELD.TAG_SEEN_COUNT){
                cmd.ReportConfig.setIncTagSeenCount(true);
                cmd.ReportConfig.setExcTagSeenCount(false);
            }else  if(tag_field== TAG_FIELD.FIRST_SEEN_TIME_STAMP){
                cmd.ReportConfig.setIncFirstSeenTime(true);
                cmd.ReportConfig.setExcFirstSeenTime(false);
            }else  if(tag_field== TAG_FIELD.LAST_SEEN_TIME_STAMP){
                cmd.ReportConfig.setIncLastSeenTime(true);
                cmd.ReportConfig.setExcLastseenTime(false);
            }else  if(tag_field== TAG_FIELD.PEAK_RSSI){
                cmd.ReportConfig.setIncRSSI(true);
                cmd.ReportConfig.setExcRSSI(false);
            }else  if(tag_field== TAG_FIELD.PC){
                cmd.ReportConfig.setIncPC(true);
                cmd.ReportConfig.setExcPC(false);
            }else  if(tag_field== TAG_FIELD.PHASE_INFO){
                cmd.ReportConfig.setIncPhase(true);
                cmd.ReportConfig.setExcPhase(false);
            }else  if(tag_field== TAG_FIELD.CHANNEL_INDEX){
                cmd.ReportConfig.setIncChannelIndex(true);
                cmd.ReportConfig.setExcChannelIndex(false);
            }else  if(tag_field== TAG_FIELD.ALL_TAG_FIELDS){
                cmd.ReportConfig.setIncTagSeenCount(true);
                cmd.ReportConfig.setExcTagSeenCount(false);
                cmd.ReportConfig.setIncFirstSeenTime(true);
                cmd.ReportConfig.setExcFirstSeenTime(false);
                cmd.ReportConfig.setIncLastSeenTime(true);
                cmd.ReportConfig.setExcLastseenTime(false);
                cmd.ReportConfig.setIncRSSI(true);
                cmd.ReportConfig.setExcRSSI(false);
                cmd.ReportConfig.setIncPC(true);
                cmd.ReportConfig.setExcPC(false);
                cmd.ReportConfig.setIncPhase(true);
                cmd.ReportConfig.setExcPhase(false);
                cmd.ReportConfig.setIncChannelIndex(true);
                cmd.ReportConfig.setExcChannelIndex(false);
            }
        }

        return  cmd;
    }

    private Object GetResponseDataReceived(String RequestResponse)
    {
        try {
            // Configuration changes wait 2 seconds for a reply; every other request waits 15
            // seconds.
            int timeout=15000;
            switch (RequestResponse){
                case "ChangeConfig": timeout=2000;break;
                default: timeout=15000;break;
            }
            // Returns null when nothing arrives before the timeout, so callers must treat null as
            // no response.
            return this.responseStatusMessages.poll(timeout,
                    TimeUnit.MILLISECONDS);
        }
        catch (InterruptedException ex)
        {
            // An interrupt is logged and turned into a null result, and the thread's interrupt
            // flag is not set again.
            ASCIIProcessor.LOGGER.log(Level.INFO, ex.getMessage());
        }
        return null;
    }



    /**
     * Matches on the enum-style name string; any other string, including a different spelling,
     * yields null, which callers must handle.
     */
    private ENUM_MEMORY_BANK MemoryMatch(String tmp_MEMORY_BANK){
        final ENUM_MEMORY_BANK MEMORY_BANK;
        switch (tmp_MEMORY_BANK){
            case "MEMORY_BANK_RESERVED":
                MEMORY_BANK = ENUM_MEMORY_BANK.RESV;
                break;
            case "MEMORY_BANK_EPC":
                MEMORY_BANK = ENUM_MEMORY_BANK.EPC;
                break;
            case "MEMORY_BANK_TID":
                MEMORY_BANK = ENUM_MEMORY_BANK.TID;
                break;
            case "MEMORY_BANK_USER":
                MEMORY_BANK = ENUM_MEMORY_BANK.USER;
                break;
            default: MEMORY_BANK=null;
        }
        ASCIIProcessor.LOGGER.log(Level.INFO, "MemoryMatch result : " + MEMORY_BANK);
        return MEMORY_BANK;
    }

    private void LockMatch(Command_Lock currLockCmd,TagAccess.LockAccessParams lockAccessParams){
        // Index order is fixed: 0 kill password, 1 access password, 2 EPC, 3 TID, 4 user memory;
        // the privilege array must hold at least 5 entries.
        for (int i=0;i<5;i++){
            // A null entry or a privilege outside the four handled ones leaves that field of the
            // lock command unchanged.
            if (lockAccessParams.getLockPrivilege()[i]!=null) {
                if(i==0) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i==1) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i==2) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }else if (i==3) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }else if (i==4) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
            }
        }
    }

    private RFIDResults ReaderConnected(String password){
        ASCIIProcessor.LOGGER.log(Level.INFO, "ReaderConnected");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // When the lock cannot be taken no command is sent and the result is
        // RFID_API_LOCK_ACQUIRE_FAILURE.
        if(lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                //send the connect command
                Command_Connect currCmd = new Command_Connect();
                // A null password leaves the connect command without one.
                if (password != null) {
                    currCmd.setpassword(password);
                }
                sendCommand(currCmd);
                // Now we need to process the result and determine if this succeeded..
                results = GetStatus("Connect", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "ProtocolASCII: ReaderConnected result = " + results);
                if (results == RFIDResults.RFID_API_SUCCESS) {
                    // On every model except MC33 the reader gets a 200 ms pause after a successful
                    // connect before the next command; an interrupt only logs and the connect goes
                    // on.
                    if (!Build.MODEL.equals("MC33")) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in connect", e);
                            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                        }
                    }
                    // Batch mode on the reader skips the abort and protocol setup, and the call
                    // reports RFID_BATCHMODE_IN_PROGRESS instead of success.
                    if (!ASCIIHelper.BatchModeRunning) {
                        //send the abort
                        Command_abort currABTCmd = new Command_abort();
                        sendCommand(currABTCmd);
                        results = GetStatus("abort", null);
                        // A reader with no inventory running answers the abort with
                        // RFID_NO_INVENTORY_IN_PROGRESS, so that counts as success and the
                        // protocol config is still sent.
                        if (results == RFIDResults.RFID_API_SUCCESS || results == RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS) {
                            //Now set the protocol echo off and enable the additional event notifications
                            Command_ProtocolConfig protocolConfigCmd = new Command_ProtocolConfig();
                            protocolConfigCmd.setEchoOff(true);
                            protocolConfigCmd.setIncBatchmodeEventNotify(true);
                            protocolConfigCmd.setIncStartOperationNotify(true);
                            protocolConfigCmd.setIncStopOperationNotify(true);
                            protocolConfigCmd.setIncBatteryEventNotify(true);
                            protocolConfigCmd.setExcOperEndSummaryNotify(true);
                            sendCommand(protocolConfigCmd);
                            results = GetStatus("ProtocolConfig", null);
                        }
                    } else {
                        results = RFIDResults.RFID_BATCHMODE_IN_PROGRESS;
                        unLockApi();
                    }
                }
            } catch (IOException e) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                unLockApi();
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in processing reader connect", e);
            }finally {
                // The finally block always releases the API lock, so the paths that also call
                // unLockApi release it more than once per acquire.
                unLockApi();
            }
        }else
        {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return results;
    }


    private void RestoreTriggers(){
        // Triggers are restored only once per flag set: restoreTriggers is cleared after sending,
        // and nothing is sent while an internal access operation such as ReadAccessTID is running.
        if(restoreTriggers && (!internalAccessOperation)) {
            sendStartStopTriggerCommand(true,accessTimeout);
            restoreTriggers = false;
        }
    }

    private String ReadAccessTID(String readerName){
        TagData tagData = new TagData();
        TagAccess tagAccess = new TagAccess();
        TagAccess.ReadAccessParams readAccessParams = tagAccess.new ReadAccessParams();

        AccessOperationParams Op_param = new AccessOperationParams();
        Op_param.m_AccessOperationCode=ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        Op_param.m_ReadAccessParams=readAccessParams;
        // Count 0 with offset 0 asks for the TID bank from its first word, with no fixed length.
        readAccessParams.setCount(0);
        readAccessParams.setOffset(0);
        readAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
        // keeps RestoreTriggers from turning the triggers back on
        internalAccessOperation = true;
        // Reads with the TID settings above and returns whatever bank data the read stored in
        // tagData, which stays in its initial state if the read filled nothing.
        C1G2AccessRead(1,readerName,Op_param,null,null,null,tagData,null,0,false,null,true,false);
        return tagData.getMemoryBankData();
    }


    /**
     * Empties the list by removing from the last index down to 0, which gives the same result as
     * clear().
     */
    private void clearSequenceOpList() {
        if (!operationList.isEmpty()) {
            for (int opIndex = operationList.size()-1; opIndex>=0; opIndex--) {
                operationList.remove(opIndex);
            }
        }
    }


    private Param_SelectRecord createSelectRecord(PRE_FILTER filterOperation){
        Param_SelectRecord selectRecord = new Param_SelectRecord();
        //set the mask pattern
        selectRecord.setMatchPattern((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(filterOperation.tagPattern));
        //set the bit length
        selectRecord.setMatchLength(filterOperation.tagPatternBitCount);
        // With a memory bank outside these four the mask bank is not set.
        if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_EPC){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_USER){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.USER);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_TID){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_RESERVED){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.RESV);
        }
        selectRecord.setMaskStartPos(filterOperation.bitOffset);
        //now for the set action
        switch (filterOperation.filterActionParams.stateAwareParams.stateAwareAction.ordinal) {
            case 0:
                selectRecord.setAction(ENUM_ACTION.INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL);
                break;
            case 1:
                selectRecord.setAction(ENUM_ACTION.INV_A_OR_ASRT_SL);
                break;
            case 2:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_B_OR_NOT_DSRT_SL);
                break;
            case 3:
                selectRecord.setAction(ENUM_ACTION.INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL);
                break;
            case 4:
                selectRecord.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
                break;
            case 5:
                selectRecord.setAction(ENUM_ACTION.INV_B_OR_DSRT_SL);
                break;
            case 6:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_A_OR_NOT_ASRT_SL);
                break;
            case 7:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_A2BB2A_OR_NOT_NEG_SL);
                break;
        }
        //now for the target data
        switch (filterOperation.filterActionParams.stateAwareParams.target.ordinal) {
            case 0:
                selectRecord.setTarget(ENUM_TARGET.SL_FLAG);
                break;
            case 1:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S0);
                break;
            case 2:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S1);
                break;
            case 3:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S2);
                break;
            case 4:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S3);
                break;
        }
        //so what about truncate
        switch (filterOperation.truncateAction.ordinal) {
            case 1:
                selectRecord.setNoTruncate(true);
                selectRecord.setDoTruncate(false);
                break;
            case 2:
                selectRecord.setNoTruncate(false);
                selectRecord.setDoTruncate(true);
                break;
        }
        return selectRecord;
    }

    /**
     * Five keymap slots per core value, offset by 4 plus the display type; for example coredata 2
     * with displaytype 1 gives 2*5+4+1 = 15.
     */
    private int getKeymapval(int coredata,int displaytype ){
        return coredata * 5 + 4 + displaytype;
    }

    private RFIDResults getLinkProfilesCaps(ReaderCapabilities readerCaps, boolean bSynch) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "getLinkProfilesCaps");
        RFIDResults res;

        // When bSynch is true, no command is sent here. The response is assumed to be already
        // pending, and the caches are not cleared first.
        if (!bSynch) {
            try {
                ASCIIHelper.capabilities.clear();
                Command_GetCapabilities getCapabilities = new Command_GetCapabilities();
                sendCommand(getCapabilities);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetCapabilities command", e);
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        // GetStatus waits for the response to the command named here. The capabilities map must be
        // filled by the response handler before the fields below are read from it.
        res = GetStatus("GetCapabilities", null);
        if (res != RFIDResults.RFID_API_SUCCESS) {
            util.ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
            return res;
        }

        if (ASCIIHelper.capabilities.containsKey("SERIAL_NUMBER")) {
            readerCaps.m_sSerialNumber = ASCIIHelper.capabilities.get("SERIAL_NUMBER");
        }

        if (ASCIIHelper.capabilities.containsKey("MODEL_NAME")) {
            readerCaps.m_sModelName = ASCIIHelper.capabilities.get("MODEL_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("MANUFACTURER_NAME")) {
            readerCaps.m_sManufacturerName = ASCIIHelper.capabilities.get("MANUFACTURER_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("MANUFACTURING_DATE")) {
            readerCaps.m_sManufacturingDate = ASCIIHelper.capabilities.get("MANUFACTURING_DATE");
        }

        if (ASCIIHelper.capabilities.containsKey("SCANNER_NAME")) {
            readerCaps.m_sScannerName = ASCIIHelper.capabilities.get("SCANNER_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("ASCII_VERSION")) {
            readerCaps.m_sAsciiVersion = ASCIIHelper.capabilities.get("ASCII_VERSION");
        }

        if (ASCIIHelper.capabilities.containsKey("SELECT_FILTERS")) {
            // Integer.parseInt throws NumberFormatException if the reader reports a value that is
            // not numeric. None of these parses catch it.
            readerCaps.m_nMaxNumPreFilters = Integer.parseInt(ASCIIHelper.capabilities.get("SELECT_FILTERS"));
        }

        int minPowerLevel = 0, maxPowerLevel = 0, powerStep = 0;

        if (ASCIIHelper.capabilities.containsKey("MIN_POWER")) {
            minPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER"));
        }
        if (ASCIIHelper.capabilities.containsKey("MAX_POWER")) {
            maxPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
        }
        if (ASCIIHelper.capabilities.containsKey("POWER_STEPS")) {
            powerStep = Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS"));
        }

        // The level count includes both ends. For example, MIN_POWER 0, MAX_POWER 300 and
        // POWER_STEPS 10 give 301 entries. The loop fills entries by stepping 10 at a time, so
        // values run past MAX_POWER unless the step is 1. If MAX_POWER is below MIN_POWER by 2 or
        // more, the count is negative and the array allocation throws.
        int noOfPowerLevels = maxPowerLevel - minPowerLevel + 1;
        readerCaps.m_TransmitPowerLevelValues = new int[noOfPowerLevels];
        for (int i = 0; i < readerCaps.m_TransmitPowerLevelValues.length; i++) {
            readerCaps.m_TransmitPowerLevelValues[i] = minPowerLevel;
            minPowerLevel += powerStep;
        }

        if (ASCIIHelper.capabilities.containsKey("AIR_PROTOCOL_VERSION")) {
            readerCaps.m_sAirProtocolVersion = ASCIIHelper.capabilities.get("AIR_PROTOCOL_VERSION");
        }

        if (ASCIIHelper.capabilities.containsKey("MAX_ACCESS_SEQUENCE")) {
            readerCaps.m_nMaxNumOperationsInAccessSequence = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_ACCESS_SEQUENCE"));
        }

        if (ASCIIHelper.capabilities.containsKey("BD_ADDRESS")) {
            readerCaps.m_sBDAddress = ASCIIHelper.capabilities.get("BD_ADDRESS");
        }


        if (!bSynch) {
            try {
                ASCIIHelper.linkedProfiles.clear();

                Command_GetSupportedLinkprofiles getSupportedLinkprofiles = new Command_GetSupportedLinkprofiles();
                sendCommand(getSupportedLinkprofiles);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetSupportedLinkprofiles command", e);
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        res = GetStatus("GetSupportedLinkprofiles", null);
        if (res != RFIDResults.RFID_API_SUCCESS) {
            util.ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
            return res;
        }


        // All existing tables are replaced by a single table holding every supported link profile.
        readerCaps.RFModes.m_RFModeTables.clear();
        RFModeTable rfModeTable = new RFModeTable();
        for (Response_SupportedLinkProfiles linkProfiles : ASCIIHelper.linkedProfiles) {
            RFModeTableEntry rfModeTableEntry = new RFModeTableEntry();
            rfModeTableEntry.bdrValue = linkProfiles.BDR;
            rfModeTableEntry.epcHAGTCConformance = linkProfiles.EPCHAGTCConformance;
            rfModeTableEntry.minTariValue = linkProfiles.MinTari;
            rfModeTableEntry.maxTariValue = linkProfiles.MaxTari;
            rfModeTableEntry.stepTariValue = linkProfiles.StepTari;
            rfModeTableEntry.pieValue = linkProfiles.PIE;
            rfModeTableEntry.modeIdentifer = linkProfiles.RFModeIndex;

            // Enum values not listed here leave the entry's field at its default. The same holds
            // for the mappings below.
            ENUM_MODULATION modulation = linkProfiles.M;
            if (modulation == ENUM_MODULATION.MV_2) {
                rfModeTableEntry.modulation = MODULATION.MV_2;
            } else if (modulation == ENUM_MODULATION.MV_4) {
                rfModeTableEntry.modulation = MODULATION.MV_4;
            } else if (modulation == ENUM_MODULATION.MV_8) {
                rfModeTableEntry.modulation = MODULATION.MV_8;
            } else if (modulation == ENUM_MODULATION.MV_FM0) {
                rfModeTableEntry.modulation = MODULATION.MV_FM0;
            }

            ENUM_DEVIDE_RATIO divideRatio = linkProfiles.DivideRatio;
            if (divideRatio == ENUM_DEVIDE_RATIO.DR_8) {
                rfModeTableEntry.divideRatio = DIVIDE_RATIO.DR_8;
            } else if (divideRatio == ENUM_DEVIDE_RATIO.DR_64_3) {
                rfModeTableEntry.divideRatio = DIVIDE_RATIO.DR_64_3;
            }

            ENUM_FORWARD_LINK_MODULATION flModulation = linkProfiles.FLM;
            if (flModulation == ENUM_FORWARD_LINK_MODULATION.DSB_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_DSB_ASK;
            } else if (flModulation == ENUM_FORWARD_LINK_MODULATION.PR_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_PR_ASK;
            } else if (flModulation == ENUM_FORWARD_LINK_MODULATION.SSB_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_SSB_ASK;
            }

            ENUM_SPECTRAL_MASK_INDICATOR spectralMaskIndicator = linkProfiles.SpectralMaskIndicator;
            if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_DI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_DI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_MI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_MI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_SI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_SI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_UNKNOWN) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_UNKNOWN;
            }
            rfModeTable.m_RFModeTableEntries.add(rfModeTableEntry);
        }
        readerCaps.RFModes.m_RFModeTables.add(rfModeTable);

        util.ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
        return res;
    }

    /**
     * Returns TRUE only for the caller that moves the flag from false to true. Every other caller
     * gets FALSE until the flag is cleared.
     */
    private synchronized Boolean lockApi() {
        if (APILock.compareAndSet(false, true))
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    private void logError(RFIDResults rfidStatusCode, String vendorMessage) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "logError " + rfidStatusCode + " " + vendorMessage);
        errorInfo = new ERROR_INFO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The timestamp uses fixed field values, not the calendar read above.
        errorInfo.errorTimeStamp = new SYSTEMTIME((short) 1, (short) 2, (short) 5, (short) 7, (short) 10, (short) 12, (short) 13, (short) 14);
        errorInfo.enumRfidStatusCode = rfidStatusCode.getValue();
        errorInfo.rfidStatusCode = rfidStatusCode;
        errorInfo.statusDesc = rfidStatusCode.toString();
        errorInfo.vendorMessage = vendorMessage;
    }

    /**
     * When usePreviousTrigger is false, the current trigger settings are stored first, and a
     * one-shot trigger limited by the timeout is sent. When it is true, the stored static trigger
     * commands are sent again.
     */
    private RFIDResults sendStartStopTriggerCommand(boolean usePreviousTrigger, int stopTriggerTimeout) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (!usePreviousTrigger) {
            results = storeOrignalTriggerSettings();
        }

        if (results == RFIDResults.RFID_API_SUCCESS) {
            // Both trigger commands are sent before either status is read. The status reads below
            // must follow that same start-then-stop order.
            sendStartTriggerCommand(usePreviousTrigger);
            sendStopTriggerCommand(usePreviousTrigger, stopTriggerTimeout);
        }

        // The stop-trigger status is read even after a failure, so its response is not left
        // unread. Only the first error is returned.
        if (results == RFIDResults.RFID_API_SUCCESS) {
            results = GetStatus("SetStartTrigger", null);
        }
        if (results == RFIDResults.RFID_API_SUCCESS) {
            results = GetStatus("SetStopTrigger", null);
        } else {
            GetStatus("SetStopTrigger", null);
        }
        return results;
    }

    private void sendStartTriggerCommand(boolean usePreviousTrigger) {
        if (!usePreviousTrigger) {

            // Inventory starts immediately, runs once, and ignores the handheld trigger.
            Command_SetStartTrigger command = new Command_SetStartTrigger();
            command.setStartDelay((long) 0);
            command.setNoRepeat(true);
            command.setRepeat(false);
            command.setIgnoreHandHeldTrigger(true);
            command.setStartOnHandHeldTrigger(false);
            try {
                sendCommand(command);
                // This marks that the reader's triggers now differ from the stored ones and should
                // be restored later. It is a static flag, so all instances share it.
                restoreTriggers = Boolean.TRUE;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending starttrigger command", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        } else {
            try {
                // A send failure on restore is only logged. The status read that follows in the
                // caller still expects a response.
                sendCommand(setStartTrigger);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    private void sendStopTriggerCommand(boolean usePreviousTrigger, int stopTriggerTimeout) {
        if (!usePreviousTrigger) {
            // The stop trigger fires on the timeout or after one access operation. Tag count and
            // inventory count are disabled.
            Command_SetStopTrigger command = new Command_SetStopTrigger();
            command.setStopOnHandHeldTrigger(false);
            command.setEnableStopOntagcount(false);
            command.setDisableStopOntagcount(true);
            command.setStopTagCount(0);
            command.setEnableStopOnTimeout(true);
            command.setDisableStopOnTimeout(false);
            command.setEnableStopOnInventoryCount(false);
            command.setDisableStoponInventoryCount(true);
            command.setStopTimeout(stopTriggerTimeout);
            command.setStopInventoryCount(0);
            command.setenableStopOnAccessCount(true);
            command.setStopAccessCount(1);
            try {
                sendCommand(command);
                restoreTriggers = Boolean.TRUE;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending stoptrigger command", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        } else {
            try {
                sendCommand(setStopTrigger);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    /**
     * When bEnable is true, the current select and query settings are saved, and a select filter
     * matching tagMask is installed. When bEnable is false, the saved settings are sent back. A
     * call with bEnable true must come first.
     */
    private RFIDResults setAccessPrefilter(String tagMask, boolean bEnable, boolean bTID) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "setAccessPrefilter");
        RFIDResults res = RFIDResults.RFID_API_SUCCESS;
        try {
            if (bEnable) {
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS, CONFIG_TYPE.CURRENT);
                setAccessSelectRecords = new Command_SetSelectRecords();

                sendCommand(COMMAND_TYPE.COMMAND_SETQUERYPARAMS, CONFIG_TYPE.CURRENT);
                setAccessQueryParams = new Command_SetQueryParams();

                res = GetStatus("SetSelectRecords", setAccessSelectRecords);

                RFIDResults getQuery = GetStatus("SetQueryParams", setAccessQueryParams);
                // Only the first failure is kept in res. Later failures are ignored once res
                // already holds an error.
                if ((getQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                    res = getQuery;

                // The new filter is applied only if the current query parameters were read.
                // Otherwise there would be nothing to restore when the filter is disabled.
                if (getQuery == RFIDResults.RFID_API_SUCCESS) {
                    Command_SetSelectRecords objTmp = new Command_SetSelectRecords();
                    objTmp.SelectRecord = new Param_SelectRecord[1];

                    // Select tags matching the mask in the EPC bank, or in the TID bank when requested
                    Param_SelectRecord tmpSelectRecord = new Param_SelectRecord();
                    tmpSelectRecord.setMatchPattern((byte[]) ASCIIUtil.ParseArrayFromString(tagMask, "byteArray", "HEX"));
                    // Each hex character of the mask is 4 bits, so the match length is in bits.
                    // For example, an 8-character mask gives a length of 32.
                    tmpSelectRecord.setMatchLength((short) (tagMask.length() * 4));
                    // The EPC match starts at bit 32 of the EPC bank. For the TID bank the start
                    // is reset to 0 below.
                    tmpSelectRecord.setMaskStartPos((short) 32);
                    tmpSelectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
                    if (bTID) {
                        tmpSelectRecord.setMaskStartPos((short) 0);
                        tmpSelectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
                    }
                    // Matching tags are set to B in session S0, and others to A. The query that
                    // follows inventories S0 state B, so only matching tags are read.
                    tmpSelectRecord.setTarget(ENUM_TARGET.SESSION_S0);
                    tmpSelectRecord.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);

                    Command_SetSelectRecords cmdSelectRecord = new Command_SetSelectRecords();
                    cmdSelectRecord.SelectRecord = new Param_SelectRecord[1];
                    cmdSelectRecord.SelectRecord[0] = tmpSelectRecord;

                    // The select records are cleared by sending a single empty record before the
                    // new one. The order matters, because the second command must replace what the
                    // first one cleared.
                    sendCommand(objTmp);
                    // This is a static flag, so the prefilter state is shared by all instances.
                    prefilterCheck = true;

                    sendCommand(cmdSelectRecord);

                    Command_SetQueryParams queryParams = new Command_SetQueryParams();
                    queryParams.setQuerySession(ENUM_SESSION.SESSION_S0);
                    queryParams.setQueryTarget(ENUM_STATE.STATE_B);
                    sendCommand(queryParams);

                    // One status is read per command sent: select (clear), select (new), then
                    // query. Each read consumes one response in send order.
                    RFIDResults setSelectRecord = GetStatus("SetSelectRecords", null);
                    if ((setSelectRecord != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setSelectRecord;
                    }

                    RFIDResults setSelectRecord2 = GetStatus("SetSelectRecords", null);
                    if ((setSelectRecord2 != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setSelectRecord2;
                    }

                    RFIDResults setQuery = GetStatus("SetQueryParams", null);
                    if ((setQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setQuery;
                    }
                }
            } else {
                Command_SetSelectRecords cmdSetSelectRec = new Command_SetSelectRecords();
                cmdSetSelectRec.SelectRecord = new Param_SelectRecord[1];
                sendCommand(cmdSetSelectRec);

                // This restores the select records saved when the filter was enabled. It throws a
                // NullPointerException if the filter was never enabled on this instance, because
                // setAccessSelectRecords is then still null.
                if (setAccessSelectRecords.SelectRecord != null) {
                    sendCommand(setAccessSelectRecords);
                } else {
                    prefilterCheck = false;
                }

                sendCommand(setAccessQueryParams);

                res = GetStatus("SetSelectRecords", null);

                // The extra status read happens only when the saved records were resent. This
                // keeps the number of reads equal to the number of commands sent.
                if (setAccessSelectRecords.SelectRecord != null) {
                    RFIDResults restoreSelect = GetStatus("SetSelectRecords", null);
                    if ((restoreSelect != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                        res = restoreSelect;
                }

                RFIDResults restoreQuery = GetStatus("SetQueryParams", null);
                if ((restoreQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                    res = restoreQuery;
            }
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        return res;
    }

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

    /**
     * This function is for Gen2V2 crypto operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2CryptoOperation(int readerID, Gen2v2Params g2v2params, AccessFilter filter,
                                    TagData targetTag, AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2CryptoOperation");
        // All reader I/O for this operation runs under the API lock. The finally block releases it
        // on every path, including after an IOException.
        if (lockApi()) {
            RFIDResults cryptoResults = RFIDResults.RFID_API_SUCCESS;
            logError(cryptoResults, "");

            try {
                logError(cryptoResults, "");
                // When a filter is given it is sent first. If that fails, its result is returned
                // and the crypto command is never sent.
                if(filter!=null){
                    cryptoResults = sendAccessFilter(filter);
                }
                if (cryptoResults == RFIDResults.RFID_API_SUCCESS ) {
                    Command_crypto cmdCrypto = new Command_crypto();
                    cmdCrypto.setPassword(g2v2params.m_cryptoParams.getPassword());
                    cmdCrypto.setbc(g2v2params.m_cryptoParams.getBlockCount());
                    cmdCrypto.setChallenge(g2v2params.m_cryptoParams.getChallenge());
                    cmdCrypto.setKeyId(g2v2params.m_cryptoParams.getKeyId());
                    cmdCrypto.setProfile(g2v2params.m_cryptoParams.getProfile());
                    cmdCrypto.setProtMode(g2v2params.m_cryptoParams.getProtMode());
                    cmdCrypto.setOffset(g2v2params.m_cryptoParams.getOffset());
                    cmdCrypto.setExcCustom(g2v2params.m_cryptoParams.getExcCustom());
                    cmdCrypto.setIncCustom(g2v2params.m_cryptoParams.getIncCustom());
                    // Criteria index 1 ties the command to the access filter just sent. Without a
                    // filter, no criteria index is set.
                    if(filter!=null){
                        cmdCrypto.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdCrypto);
                    // The result is the reader's status for the "crypto" response. No response
                    // object is filled.
                    cryptoResults = GetStatus("crypto", null);
                }
                logger.log(Level.INFO, "G2V2CryptoOperation result : " + cryptoResults);
                return cryptoResults;

            } catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending crypto command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2CryptoOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This function is for Gen2V2 Read Buffer operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2ReadBufferOperation(int readerID,
            Gen2v2Params g2v2params, AccessFilter filter, TagData targetTag,
            AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2ReadBufferOperation");
        if (lockApi()) {
            RFIDResults readBufferResults = RFIDResults.RFID_API_SUCCESS;
            logError(readBufferResults,"");
            try {
                logError(readBufferResults, "");
                // The filter goes first, as in the crypto operation. A failed filter skips the
                // readbuffer command and its result is returned.
                if(filter!=null){
                    readBufferResults = sendAccessFilter(filter);
                }
                if (readBufferResults == RFIDResults.RFID_API_SUCCESS ) {
                    Command_readbuffer cmdReadBuffer = new Command_readbuffer();
                    cmdReadBuffer.setPassword(g2v2params.m_readBufferParams.getPassword());
                    cmdReadBuffer.setbitcount(g2v2params.m_readBufferParams.getBitCount());
                    cmdReadBuffer.setwordptr(g2v2params.m_readBufferParams.getWordPtr());
                    // Criteria index 1 links this command to the filter just sent.
                    if(filter!=null){
                        cmdReadBuffer.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdReadBuffer);
                    readBufferResults = GetStatus("readbuffer", null);
                }
                logger.log(Level.INFO, "G2V2ReadBufferOperation result : " + readBufferResults);
                return readBufferResults;
            }	catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending readbuffer command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2ReadBufferOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This function is for Gen2V2 Untraceable operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2UntraceableOperation(int readerID,
            Gen2v2Params g2v2params, AccessFilter filter, TagData targetTag,
            AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2UntraceableOperation");
        if (lockApi()) {
            RFIDResults untraceableResult = RFIDResults.RFID_API_SUCCESS;
            logError(untraceableResult, "");
            try {
                logError(untraceableResult, "");
                // The filter is sent first. A failure skips the untraceable command and is
                // returned as the result.
                if(filter!=null){
                    untraceableResult = sendAccessFilter(filter);
                }
                if (untraceableResult == RFIDResults.RFID_API_SUCCESS) {
                    Param_UntraceableConfig cmdConfig = new Param_UntraceableConfig();
                    // The TID and range options set at most one flag each, picked by the enum
                    // value. Any other value leaves all the TID or range flags false.
                    if(g2v2params.m_untraceableParams.getTid()== UNTRACEABLE_TID.SHOW_TID)
                        cmdConfig.setshowtid(true);
                    if(g2v2params.m_untraceableParams.getTid()==  UNTRACEABLE_TID.HIDE_SOME_TID)
                        cmdConfig.sethidesometid(true);
                    if(g2v2params.m_untraceableParams.getTid()== UNTRACEABLE_TID.HIDE_ALL_TID)
                        cmdConfig.sethidealltid(true);
                    if(g2v2params.m_untraceableParams.getRange()==  UNTRACEABLE_RANGE.TOGGLE_RANGE)
                        cmdConfig.settogglerange(true);
                    if(g2v2params.m_untraceableParams.getRange()==  UNTRACEABLE_RANGE.REDUCE_RANGE)
                        cmdConfig.setreducerange(true);
                    cmdConfig.setassertu(g2v2params.m_untraceableParams.getAssertu());
                    cmdConfig.setshowepc(g2v2params.m_untraceableParams.getShowEpc());
                    cmdConfig.sethideepc(g2v2params.m_untraceableParams.getHideEpc());
                    cmdConfig.setshowuser(g2v2params.m_untraceableParams.getShowUser());
                    cmdConfig.sethideuser(g2v2params.m_untraceableParams.getHideUser());
                    cmdConfig.setepcLen(g2v2params.m_untraceableParams.getEpcLen());

                    Command_untraceable cmdUntraceable = new Command_untraceable();
                    cmdUntraceable.setPassword(g2v2params.m_untraceableParams.getPassword());
                    // The config is attached directly to the command's public field before the
                    // command is sent.
                    cmdUntraceable.UntraceableConfig = cmdConfig;
                    if(filter!=null){
                        cmdUntraceable.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdUntraceable);
                    untraceableResult = GetStatus("untraceable", null);
                }
                logger.log(Level.INFO, "G2V2UntraceableOperation result : " + untraceableResult);
                return untraceableResult;
            } catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending untraceable command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2UntraceableOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Reader functions that this protocol does not support return RFID_READER_FUNCTION_UNSUPPORTED
     * without contacting the reader.
     */
    @Override
    public RFIDResults GetActiveRegionStandardInfo(int readerID,
                                                   CommunicationStandardInfo info){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetAntennaConfig(int readerID, short antennaID,
                                        Antennas.Config antConfiguration,
                                        Antennas.AntennaRfConfig antRfConfiguration,
                                        Antennas.RFMode rfMode) {
        if (lockApi()) {
            RFIDResults antennaGetConfigResults = RFIDResults.RFID_API_SUCCESS;
            logError(antennaGetConfigResults, "");
            try {
                // The current antenna configuration is queried with the set-configuration command
                // type plus CONFIG_TYPE.CURRENT. No separate get command is sent.
                sendCommand(COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION, CONFIG_TYPE.CURRENT);
                Command_SetAntennaConfiguration cmdSetAntennaConfiguration = new Command_SetAntennaConfiguration();
                // GetStatus fills this command object from the reader's reply. That is why it is
                // made after sendCommand and passed in, and why its getters are read only after a
                // success status.
                antennaGetConfigResults = GetStatus("SetAntennaConfiguration",cmdSetAntennaConfiguration);
                if(antennaGetConfigResults == RFIDResults.RFID_API_SUCCESS){
                    int minPower = (ASCIIHelper.capabilities.containsKey("MIN_POWER")) ? Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER")) : 0;
                    int maxPower = (ASCIIHelper.capabilities.containsKey("MAX_POWER")) ? Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER")) : 0;
                    // A missing capability falls back to 0. A value that is present but not
                    // numeric makes parseInt throw NumberFormatException, which is not caught
                    // here; the finally block still releases the lock.
                    int step = (ASCIIHelper.capabilities.containsKey("POWER_STEPS")) ? Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS")) : 0;
                    // Find the index of the reported power within the reader's power steps
                    int tempPower = minPower;
                    short index = 0;
                    // Steps from MIN_POWER by POWER_STEPS until the value equals the power the
                    // reader reports. With min 0, step 10 and a reported power of 270, the match
                    // comes at i = 27, so the index is 27. If nothing matches, the index stays 0,
                    // the same as the lowest power step.
                    for(int i = 0 ; i < (maxPower - minPower + 1) ; i++ ){
                        if(tempPower == cmdSetAntennaConfiguration.getPower())
                        {
                            index = (short) i;
                            break;
                        }
                        else
                            tempPower += step;
                    }
                    // Only the first non-null target is filled. If antConfiguration is given,
                    // antRfConfiguration and rfMode are left untouched even when they are
                    // non-null.
                    if(antConfiguration!=null){
                        antConfiguration.setTransmitPowerIndex(index);
                    }
                    else if (antRfConfiguration != null){
                        antRfConfiguration.setTransmitPowerIndex(index);
                        antRfConfiguration.setTari(cmdSetAntennaConfiguration.getTari());
                        antRfConfiguration.setrfModeTableIndex(cmdSetAntennaConfiguration.getLinkProfileIndex());
                    }
                    else if(rfMode != null){
                        rfMode.setTableIndex(cmdSetAntennaConfiguration.getLinkProfileIndex());
                        rfMode.setTari(cmdSetAntennaConfiguration.getTari());
                    }
                }
            }
            catch(IOException e){
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in fetching antennaconfiguration");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
            return antennaGetConfigResults;
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in GetAntennaConfig");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetAntennaMode(int readerID, int[] arg1) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetAttribute(int readerID, int attNum, AttributeInfo attrInfo) {
        if (lockApi()) {
            RFIDResults attributeInfoResult = RFIDResults.RFID_API_SUCCESS;
            logError(attributeInfoResult,"");
            try {
                Command_GetAttrInfo cmdAttrInfo = new Command_GetAttrInfo();
                cmdAttrInfo.setattnum(attNum);
                sendCommand(cmdAttrInfo);
                attributeInfoResult = GetStatus("GetAttrInfo", null);
                // On any non-success status, attrInfo is left unmodified.
                if (attributeInfoResult == RFIDResults.RFID_API_SUCCESS)
                {
                    // The reply is read from shared state in ASCIIHelper that GetStatus fills. It
                    // is copied into attrInfo only on success, while the lock is still held.
                    Response_AttributeInfo attributeInfo = ASCIIHelper.attrInfo;
                    attrInfo.setAttNum(attributeInfo.AttNum);
                    attrInfo.setLength(attributeInfo.Length);
                    attrInfo.setOffset(attributeInfo.Offset);
                    attrInfo.setPropertyVal(attributeInfo.propertyVal);
                    attrInfo.setType(attributeInfo.Type);
                    attrInfo.setValue(attributeInfo.Value);
                }
            }
            catch (IOException e)
            {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in sending getAttrInfo command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
            return attributeInfoResult;
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in GetAttribute");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Unlike the other operations, this one does not take the API lock. Callers are expected to
     * call it in a context where the reader is already coordinated.
     */
    @Override
    public RFIDResults GetBatchedTags(int readerID) {
            try {
                Command_GetTags cmdGetTags = new Command_GetTags();
                sendCommand(cmdGetTags);
                return(GetStatus("GetTags", null));
            }
            catch (IOException e)
            {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in sending getbatchedtag command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
    }

    @Override
    public RFIDResults GetBatteryHealth(int readerID, Integer[] batteryHealth) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "GetBatteryHealth");
        if (lockApi()) {
            RFIDResults getBatteryHealthResult = RFIDResults.RFID_API_SUCCESS;
            logError(getBatteryHealthResult, "");
            try {
                Command_GetBatteryHealth cmdReaderBatteryHealth = new Command_GetBatteryHealth();
                sendCommand(cmdReaderBatteryHealth);
                getBatteryHealthResult = GetStatus("GetBatteryHealth", cmdReaderBatteryHealth);

                if (getBatteryHealthResult == RFIDResults.RFID_API_SUCCESS) {
                    // The health value comes from shared state in ASCIIHelper. It is written to
                    // batteryHealth[0] only on success and when a response was parsed, so the
                    // caller must pass an array of at least one element.
                    Response_ReaderBatteryHealth response_readerBatteryHealth = ASCIIHelper.response_readerBatteryHealth;
                    if(response_readerBatteryHealth!=null)
                        batteryHealth[0] = response_readerBatteryHealth.BatteryHealth;
                }
                logger.log(Level.INFO, "GetReaderPowerState results : " + getBatteryHealthResult);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending  command", e);
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending  command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }

            return getBatteryHealthResult;
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetBatteryHealth");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetBatteryStats(BatteryStatistics batteryStatistics) {
        if (lockApi()) {
            try
            {
                Command_BatteryStats cmdGetBatteryStats = new Command_BatteryStats();
                sendCommand(cmdGetBatteryStats);
                // The status is matched by the response name "getgiftedbattattributes", not by the
                // command's class name.
                RFIDResults returnValue = GetStatus("getgiftedbattattributes", null);
                if (returnValue != RFIDResults.RFID_API_SUCCESS)
                    return returnValue;

                HashMap<String, String> batteryStatsResponse = ASCIIHelper.batteryStatsResponse;
                // A success status with no parsed response returns success and leaves
                // batteryStatistics unchanged.
                if(batteryStatsResponse == null)
                {
                    return returnValue;
                }

                // Any missing attribute ends in RFID_API_UNKNOWN_ERROR
                try {
                    String value = batteryStatsResponse.get("GIFTED_BATTERY_STATUS");
                    batteryStatistics.setStatus(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_VOLTAGE");
                    batteryStatistics.setVoltage(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CURRENT");
                    batteryStatistics.setCurrent(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_PERCENTAGE");
                    batteryStatistics.setPercentage(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_STATE_OF_HEALTH");
                    batteryStatistics.setHealth(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_PACK_TEMPERATURE");
                    batteryStatistics.setTemperature(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_MODEL_NUMBER");
                    batteryStatistics.setModelNumber(Objects.requireNonNull(value));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_MANUFACTURE_DATE");
                    batteryStatistics.setManufactureDate(Objects.requireNonNull(value));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_FULL_CHARGE_CAPACITY");
                    batteryStatistics.setFullChargeCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CYCLE_COUNT");
                    batteryStatistics.setCycleCount(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_SERIAL_NUMBER");
                    batteryStatistics.setSerialNumber(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_TIME_TO_FULL_CHARGE");
                    batteryStatistics.setTimeToFullCharge(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CHARGING_Y_N");
                    batteryStatistics.setCharging(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_REMAINING_CAPACITY");
                    batteryStatistics.setRemainingCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CHARGE_STATUS");
                    batteryStatistics.setChargeStatus(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_DESIGN_CAPACITY");
                    batteryStatistics.setDesignCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_ID");
                    batteryStatistics.setBatteryId(Objects.requireNonNull(value));

                    return returnValue;
                } catch (NullPointerException ex) {
                    return RFIDResults.RFID_API_UNKNOWN_ERROR;
                }
            }
            catch (IOException ex) {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in fetching Battery Stats");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in Battery Stats");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetCableLossCompensation (int readerID, CableLossCompensation cableLossCompensation){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetCradleStatus(String port) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "");
        if (lockApi()) {
            try {
                RFIDResults cradleStatusResults;
                Command_getCradlestatus cmdGetCradlestatus = new Command_getCradlestatus();
                sendCommand(cmdGetCradlestatus);
                cradleStatusResults = GetStatus("getcradlestatus",null);
                if(cradleStatusResults == RFIDResults.RFID_API_SUCCESS){
                    // The status string is read only on success and is not returned. The caller
                    // sees only the result code.
                    String cradleStatus = ASCIIHelper.response_cradleStatus.cradleStatus;
                }
                return cradleStatusResults;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetCradleStatus command", e);
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending GetCradleStatus command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetCradleStatus");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This method returns the int value of the unsupported result, not the enum.
     */
    @Override
    public int GetCurrentUserAppRunStatus(int readerID, String appName, RUN_STATUS runStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
    }

    @Override
    public RFIDResults GetDPOState(int antennaInfo, DYNAMIC_POWER_OPTIMIZATION[] pState) {
        if (!lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in GetDPOState");
            return result;
        }
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        logError(result, "");
        try {
            // Requests the current dynamic power setting; the reply is parsed into the command
            // object handed to GetStatus.
            sendCommand(COMMAND_TYPE.COMMAND_SETDYNAMICPOWER, CONFIG_TYPE.CURRENT);
            Command_SetDynamicPower command = new Command_SetDynamicPower();
            result = GetStatus("setdynamicpower", command);
            if (result == RFIDResults.RFID_API_SUCCESS) {
                if (command.getStatus() == 1)
                    pState[0] = DYNAMIC_POWER_OPTIMIZATION.ENABLE;
                else if (command.getStatus() == 0)
                    pState[0] = DYNAMIC_POWER_OPTIMIZATION.DISABLE;
            }

        } catch (IOException e) {
            result = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(result, "IO Error occurred in fetching dynamic power settings");
        } finally {
            unLockApi();
        }
        return result;
    }

    @Override
    public String GetDefaultProfile() {
        return null;
    }

    /**
     * Copies every key/value pair from the version reply into map, replacing existing keys. Keys
     * the reply lacks keep their old values in map.
     */
    @Override
    public RFIDResults GetDeviceVersionInfo(int i, HashMap<String, String> map) {
        if (!lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in GetDeviceVersionInfo");
            return result;
        }
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        logError(result, "");
        try {
            Command_GetVersion command_getVersion = new Command_GetVersion();
            // Cleared first so that keys left over from an earlier reply are not merged into map.
            ASCIIHelper.deviceVersionResponse.clear();
            sendCommand(command_getVersion);
            result = GetStatus("GetVersion", null);
            if (result == RFIDResults.RFID_API_SUCCESS) {
                // Iterating a sorted copy fixes the insertion order and keeps the loop independent
                // of the shared response map.
                Map<String, String> treeMap = new TreeMap<>(ASCIIHelper.deviceVersionResponse);
                for (Map.Entry<String, String> entry : treeMap.entrySet()) {
                    if (map.containsKey(entry.getKey())) {
                        map.remove(entry.getKey());
                    }
                    map.put(entry.getKey(), entry.getValue());
                }
            }

        } catch (IOException e) {
            result = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(result, "IO Error occurred in sending getVersion command");
        } finally {
            unLockApi();
        }
        return result;
    }


    @Override
    public RFIDResults GetDhcpStatus(DhcpStatus dhcpStatus) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetDhcpStatus");
        if (!lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in GetDhcpStatus");
            return result;
        }
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        try {
            Command_NetworkConfig command_networkConfig = new Command_NetworkConfig();
            // Marks the network command as a status query rather than a setting change.
            command_networkConfig.setstatus(true);
            sendCommand(command_networkConfig);
            result = GetStatus("network", null);
            if (result == RFIDResults.RFID_API_SUCCESS) {
                Map<String, String> treeMap = new HashMap<>(ASCIIHelper.NetworkStatusResponse);
                if (treeMap.containsKey("dhcp")) {
                    if(treeMap.get("dhcp").equals("enable")){
                        dhcpStatus.dhcpstatus=true;
                    }
                    if(treeMap.get("dhcp").equals("disable")){
                        dhcpStatus.dhcpstatus=false;
                    }
                }
            }
        } catch (IOException e) {
            result = RFIDResults.RFID_COMM_SEND_ERROR;
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in GetDhcpStatus", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        } finally {
            unLockApi();
        }
        return result;
    }

    @Override
    public RFIDResults GetDllVersionInfo(VERSION_INFO versionInfo) {
        versionInfo.dllVersion = SdkVersion.sdk_version;
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public String GetErrorDescription(RFIDResults rfidResults) {
        // The text is the enum constant's name, not a longer description.
        return rfidResults.toString();
    }

    /**
     * Hands out the latest pending event of the requested type and clears it, so each event is
     * delivered at most once. Returns RFID_API_UNKNOWN_ERROR when nothing is pending for that
     * type. The caller must pass the IEvents data object that matches eventType, or the cast
     * throws ClassCastException.
     */
    @Override
    public RFIDResults GetEventData(int i, RFID_EVENT_TYPE eventType, Object eventData) {
        RFIDResults result = RFIDResults.RFID_API_UNKNOWN_ERROR;
        synchronized (lockEventData) {
            if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                if (HHeventData != null) {
                    IEvents.HandheldTriggerEventData triggerPressEventData = (IEvents.HandheldTriggerEventData) eventData;
                    triggerPressEventData.SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE.GetHandleTriggerEventTypeValue(HHeventData));
                    triggerPressEventData.SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE.GetHandleTriggerTypeValue(HHeventType));
                    // Only the trigger event is cleared; HHeventType is kept and is overwritten by
                    // the next trigger event.
                    HHeventData = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.BATCH_MODE_EVENT) {
                if (BMeventData != null) {
                    IEvents.BatchModeEventData batchEventData = (IEvents.BatchModeEventData) eventData;
                    batchEventData.setBatchModeData((BATCH_MODE) BATCH_MODE.GetBatchModeCodeValue(BMeventData.getBATCH_MODE()), BMeventData.getRepeatTrigger());
                    BMeventData = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT) {
                if (operation_end_summary != null) {
                    IEvents.OperationEndSummaryData summaryEndSummData = (IEvents.OperationEndSummaryData) eventData;
                    summaryEndSummData.setOperationEndSummaryData(operation_end_summary.getTotalTimeuS(), operation_end_summary.getTotalTags(), operation_end_summary.getTotalRounds());
                    operation_end_summary = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.POWER_EVENT) {
                if (power_event != null) {
                    IEvents.PowerData powerData = (IEvents.PowerData) eventData;
                    powerData.setPowerData(power_event.getCause(), power_event.getVoltage(), power_event.getCurrent(), power_event.getPower());
                    power_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.BATTERY_EVENT) {
                if (battery_event != null) {
                    IEvents.BatteryData batteryData = (IEvents.BatteryData) eventData;
                    batteryData.setBatteryData(battery_event.getCause(), battery_event.getLevel(), battery_event.getCharging());
                    battery_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT) {
                if (temperature_event != null) {
                    IEvents.TemperatureAlarmData tempData = (IEvents.TemperatureAlarmData) eventData;
                    tempData.setTemperatureAlarmData(temperature_event.getCause(), temperature_event.getAmbientTemp(), temperature_event.getPATemp());
                    temperature_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.DISCONNECTION_EVENT) {
                if (disconnect_event != null) {
                    IEvents.DisconnectionEventData disEventData = (IEvents.DisconnectionEventData) eventData;
                    // Every delivered disconnection is reported as reader-initiated, whatever set
                    // the pending event.
                    disconnect_event.eventInfo = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
                    disEventData.setDisconnectionEvent(disconnect_event);
                    disconnect_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.INFO_EVENT) {
                if (info_event != null) {
                    IEvents.InfoData infoData = (IEvents.InfoData) eventData;
                    infoData.setInfoData(info_event.getCause());
                    info_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.CRADLE_EVENT) {
                if (cradle_event != null) {
                    IEvents.CradleData cradleData = (IEvents.CradleData) eventData;
                    cradleData.setCradleData(cradle_event.getCause(), cradle_event.isOnCradle());
                    cradle_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            } else if (eventType == RFID_EVENT_TYPE.WPA_EVENT) {
                // The field is read once into a local so the null check and the getters all see
                // the same object.
                WPA_EVENT wpaEvent =wpa_event;
                if (wpaEvent != null) {
                    IEvents.WPAEventData wpaEventData = (IEvents.WPAEventData) eventData;
                    wpaEventData.SetWPAEventData(wpaEvent.getType(), wpaEvent.getssid());
                    wpa_event = null;
                    result = RFIDResults.RFID_API_SUCCESS;
                }
            }
        }
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetEventData result : " + result + " eventType" + " " + eventType);
        return result;
    }

    /**
     * friendlyName must have at least one slot. It is filled only when the device answers and a
     * parsed friendly-name response is present.
     */
    @Override
    public RFIDResults GetFriendlyName(String[] friendlyName) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "");
        if (!lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in GetFriendlyname");
            return result;
        }
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        try {
            Command_FriendlyName command_friendlyName = new Command_FriendlyName();
            sendCommand(command_friendlyName);
            result = GetStatus("cmfriendlyname", null);
            if (result == RFIDResults.RFID_API_SUCCESS) {
                Response_ReaderFriendlyName friendlyNameresponse = ASCIIHelper.response_readerFriendlyName;
                if (friendlyNameresponse != null) {
                    friendlyName[0] = friendlyNameresponse.FriendlyName;
                }
            }
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetFriendlyName command", e);
            result = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(result, "IO Error occurred in sending GetFriendlyName command");
        } finally {
            unLockApi();
        }
        return result;
    }

    @Override
    public RFIDResults GetGPIDebounceTime(int i, int[] time, int[] unit) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetGPIState(int i, int i1, boolean[] gpiState, GPI_PORT_STATE[] gpi_port_state) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetGPOState(int i, int i1, boolean[] gpoState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetHealthStatus(int i, SERVICE_ID service_id, HEALTH_STATUS[] health_statuses, int[] ints) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetLLRPConnectionConfig(int i, LLRPConnectionConfig llrpConnectionConfig) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetLastAccessResult(int i, int[] ints, int[] ints1) {
        // Reports success without writing the output arrays, so callers see whatever values those
        // arrays already held.
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Returns RFID_API_UNKNOWN_ERROR when no error has been recorded. Otherwise copies field by
     * field into the caller's object, whose errorTimeStamp must already be non-null.
     */
    @Override
    public RFIDResults GetLastErrorInfo(int i, ERROR_INFO error_info) {
        if (errorInfo == null)
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        error_info.vendorMessage = errorInfo.vendorMessage;
        error_info.statusDesc = errorInfo.statusDesc;
        error_info.rfidStatusCode = errorInfo.rfidStatusCode;
        error_info.enumRfidStatusCode = errorInfo.enumRfidStatusCode;
        error_info.errorTimeStamp.Year = errorInfo.errorTimeStamp.Year;
        error_info.errorTimeStamp.Month = errorInfo.errorTimeStamp.Month;
        error_info.errorTimeStamp.Day = errorInfo.errorTimeStamp.Day;
        error_info.errorTimeStamp.DayOfWeek = errorInfo.errorTimeStamp.DayOfWeek;
        error_info.errorTimeStamp.Hour = errorInfo.errorTimeStamp.Hour;
        error_info.errorTimeStamp.Minute = errorInfo.errorTimeStamp.Minute;
        error_info.errorTimeStamp.Second = errorInfo.errorTimeStamp.Second;
        error_info.errorTimeStamp.Milliseconds = errorInfo.errorTimeStamp.Milliseconds;
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetLocalTime(int i, SYSTEMTIME systemtime) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetNetworkStatus(Network_IPConfig network_ipConfig) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "getNetworkStatus");
        if (network_ipConfig == null)
            return RFIDResults.RFID_API_PARAM_ERROR;
        if (!lockApi()) {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in getNetworkStatus");
            return result;
        }
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        try {
            // Cleared first so that fields from an earlier reply cannot be mistaken for the
            // current ones.
            ASCIIHelper.NetworkStatusResponse.clear();
            Command_NetworkConfig command_networkConfig = new Command_NetworkConfig();
            command_networkConfig.setstatus(true);
            sendCommand(command_networkConfig);
            result = GetStatus("network", null);
            if (result == RFIDResults.RFID_API_SUCCESS) {
                // Works on a copy so the shared response map is read only once.
                Map<String, String> NetworkStatus = new HashMap<>(ASCIIHelper.NetworkStatusResponse);
                if (NetworkStatus.containsKey("ipaddr")) {
                    network_ipConfig.setipaddress(NetworkStatus.get("ipaddr"));
                }
                if (NetworkStatus.containsKey("gateway")) {
                    network_ipConfig.setgateway(NetworkStatus.get("gateway"));
                }
                if (NetworkStatus.containsKey("dns")) {
                    network_ipConfig.setdns(NetworkStatus.get("dns"));
                }
                if (NetworkStatus.containsKey("netmask")) {
                    network_ipConfig.setnetmask(NetworkStatus.get("netmask"));
                }
            }
        } catch (IOException e) {
            result = RFIDResults.RFID_COMM_SEND_ERROR;
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in getNetworkStatus", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        } finally {
            unLockApi();
        }
        return result;
    }

    @Override
    public RFIDResults GetNtpServer(int i, ArrayList<String> list) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetPhysicalAntennaProperties(int i, short s, boolean[] booleans, int[] ints) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetProfileList(int i, String[] strings, int[] ints) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReadPointStatus(int i, short s, READPOINT_STATUS[] readpoint_statuses) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Returns one queued tag report per call, or RFID_NO_READ_TAGS when the queue is empty. The
     * emptiness check and take() are separate steps, so take() can block if another thread empties
     * the queue in between. An interrupt is only logged and the call still returns
     * RFID_API_SUCCESS, with tagData left unfilled.
     */
    @Override
    public RFIDResults GetReadTag(int antennaInfo, TagData tagData, int memsize, boolean emdFlag) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTag");
        int currentCount = 0;
        if (!responseTagDataMessages.isEmpty()) {
            ResponseMsg Respdata = null;
            try {
                Respdata = responseTagDataMessages.take();
                ConvertTagDataToAPIType(Respdata, tagData, currentCount, emdFlag);
            } catch (InterruptedException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
            return RFIDResults.RFID_API_SUCCESS;
        }
        return RFIDResults.RFID_NO_READ_TAGS;
    }

    /**
     * Names for the reader's log categories.
     */
    public enum Logstates {
        REALTIMELOGGER_STATE,
        DEBUGLOGGER_STATE,
        BUFFEREDLOGS_STATE,
        NGEERRORLOGSTATE,
        NGEEVENTLOGSTATE,
        NGEPACKETLOGSTATE,
        INTERNALRAMLOGSTATE,
        INTERNALFLASHLOGSTATE
    }

    @Override
    public RFIDResults GetReaderCaps(int readerId, ReaderCapabilities caps) {
        RFIDResults results;
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderCaps");
        // Every locked getter returns lock failure before sending anything. After the lock is
        // taken, the finally block always releases it, including on the early IOException returns.
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderCaps");
            return results;
        }
        // Success is logged before any command is sent, which resets the logged error state for
        // this call.
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            // Each response collection is cleared just before its command is sent, so entries from
            // an earlier call cannot mix with the new reply.
            ASCIIHelper.supportedRegions.clear();
            sendCommand(new Command_GetAllSupportedRegions());
            ASCIIHelper.capabilities.clear();
            sendCommand(new Command_GetCapabilities());
            ASCIIHelper.linkedProfiles.clear();
            sendCommand(new Command_GetSupportedLinkprofiles());
            // Only the GetAllSupportedRegions status is checked here. The capabilities and link
            // profile commands sent above are not checked on their own, and a failed region query
            // skips every later step.
            results = GetStatus("GetAllSupportedRegions", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetAllSupportedRegions results : " + results);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                caps.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();
                // Copying into a TreeMap lists regions sorted by region code, whatever order the
                // reply map holds them in.
                for (Map.Entry<String, String> region : new TreeMap<String, String>(ASCIIHelper.supportedRegions).entrySet()) {
                    RegionInfo regionInfo = new RegionInfo();
                    regionInfo.m_sRegionCode = region.getKey();
                    regionInfo.m_sName = region.getValue();

                    caps.SupportedRegions.m_SupportedRegions.add(regionInfo);
                }
            }

            // These capability values are fixed here and are set even when the region query
            // failed.
            caps.m_nNumAntennaSupported = 1;
            caps.m_bIsBlockEraseSupported = true;
            caps.m_bIsBlockPermalockSupported = true;
            caps.m_bIsBlockWriteSupported = true;
            caps.m_bIsTagLocationingSupported = true;

            if (results == RFIDResults.RFID_API_SUCCESS) {
                results = getLinkProfilesCaps(caps, true);
                ASCIIProcessor.LOGGER.log(Level.INFO, "getLinkProfilesCaps results : " + results);
            }

            if (results == RFIDResults.RFID_API_SUCCESS) {
                try {
                    Command_GetVersion getVersionCmd = new Command_GetVersion();
                    ASCIIHelper.deviceVersionResponse.clear();
                    sendCommand(getVersionCmd);
                    results = GetStatus("GetVersion", null);
                    if (results == RFIDResults.RFID_API_SUCCESS) {
                        // The TreeMap walks keys in sorted order: CRIMAN_DEVICE, then GENX_DEVICE,
                        // then RFID_DEVICE. Each match overwrites m_sFirwareVersion, so when
                        // several keys are present, RFID_DEVICE wins over GENX_DEVICE, which wins
                        // over CRIMAN_DEVICE. Reordering these branches would not change that.
                        for (Map.Entry<String, String> response : new TreeMap<String, String>(ASCIIHelper.deviceVersionResponse).entrySet()) {
                            if (response.getKey().equals("CRIMAN_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            } else if (response.getKey().equals("GENX_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            } else if (response.getKey().equals("RFID_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            }
                        }
                    }
                } catch (IOException e) {
                    results = RFIDResults.RFID_COMM_SEND_ERROR;
                    logError(results, "IO Error occurred in sending getVersion command");
                    // The early return still runs the outer finally, so the lock is released on
                    // this path too.
                    return results;
                }
                ASCIIProcessor.LOGGER.log(Level.INFO, "Command_GetVersion results : " + results);
            }
        } catch (IOException e2) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetAllSupportedRegions command", e2);
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetAllSupportedRegions command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderInfo(int readerId, ReaderInfo info) {
        // Unsupported operations return RFID_READER_FUNCTION_UNSUPPORTED without touching their
        // output arguments.
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderLog(String logType, boolean deleteLogs) {
        Command_Log logCmd;
        RFIDResults results;
        // valueOf runs outside the try, so a null logType throws NullPointerException and an
        // unknown name throws IllegalArgumentException to the caller. Unlike the other getters,
        // this method never takes the API lock.
        Logstates state = Logstates.valueOf(logType);
        try {
            logCmd = new Command_Log();
            // Only the two internal log states set an option and choice. Every other state falls
            // to default and sends a Command_Log with whatever option and choice it starts with.
            switch (state) {
                case INTERNALFLASHLOGSTATE:
                    logCmd.setOption((short) 2);
                    logCmd.setChoice((short) 5);
                    break;
                case INTERNALRAMLOGSTATE:
                    logCmd.setOption((short) 2);
                    logCmd.setChoice((short) 3);
                    break;
                default:
                    break;
            }
            sendCommand(logCmd);
            results = GetStatus("Log", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderLog result : " + results);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in get reader log", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            results = RFIDResults.RFID_COMM_SEND_ERROR;
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderPowerState(int readerId, READER_POWER_STATE[] state) {
        RFIDResults results;
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderPowerState");
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderPowerState");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            Command_GetPowerState getPowerStateCmd = new Command_GetPowerState();
            sendCommand(getPowerStateCmd);
            results = GetStatus("GetPowerState", getPowerStateCmd);
            // state[0] is written only on success with a non-null power state response. Otherwise
            // the caller's element is left as it was. The array must have at least one element.
            if (results == RFIDResults.RFID_API_SUCCESS && ASCIIHelper.responseReaderPowerState != null) {
                // Values 0 to 4 map to known states. Any other value becomes POWER_STATE_UNKNOWN
                // rather than failing.
                switch (ASCIIHelper.responseReaderPowerState.Power_State) {
                    case 0:
                        state[0] = READER_POWER_STATE.POWER_STATE_OFF;
                        break;
                    case 1:
                        state[0] = READER_POWER_STATE.POWER_STATE_STANDBY;
                        break;
                    case 2:
                        state[0] = READER_POWER_STATE.POWER_STATE_ACTIVE;
                        break;
                    case 3:
                        state[0] = READER_POWER_STATE.POWER_STATE_RF_ACTIVE;
                        break;
                    case 4:
                        state[0] = READER_POWER_STATE.POWER_STATE_BT_OFF;
                        break;
                    default:
                        state[0] = READER_POWER_STATE.POWER_STATE_UNKNOWN;
                        break;
                }
            }
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderPowerState results : " + results);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetReaderPowerState command", e);
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetReaderPowerState command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderStats(int readerId, short statType, ReaderStatistics stats) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public String GetRfidProfile() {
        // Returns null rather than a profile name, so callers must handle null.
        return null;
    }

    @Override
    public RFIDResults GetSingulationControl(int readerId, short antennaID, Antennas.SingulationControl singulationControl) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetSingulationControl");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            // The command type is sent with CONFIG_TYPE.CURRENT to read back the current settings.
            // The values are then taken from the fresh command object handed to GetStatus, not
            // from anything sent.
            sendCommand(COMMAND_TYPE.COMMAND_SETQUERYPARAMS, CONFIG_TYPE.CURRENT);
            Command_SetQueryParams setQueryParamsCmd = new Command_SetQueryParams();
            results = GetStatus("SetQueryParams", setQueryParamsCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                singulationControl.setTagPopulation((short) setQueryParamsCmd.getPopulation());
                singulationControl.setSession(SESSION.GetSession(setQueryParamsCmd.getQuerySession().getEnumValue()));
                singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(setQueryParamsCmd.getQueryTarget().getEnumValue()));
                // Select values 0 and 1 both mean SL_ALL. Any value outside 0 to 3 leaves the SL
                // flag as it was on the caller's object.
                switch (setQueryParamsCmd.getQuerySelect().getEnumValue()) {
                    case 0:
                    case 1:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
                        break;
                    case 2:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_FLAG_DEASSERTED);
                        break;
                    case 3:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_FLAG_ASSERTED);
                        break;
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching queryparams settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetStartTriggerSettings(int readerId, StartTrigger triggerInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStartTriggerSettings");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETSTARTTRIGGER, CONFIG_TYPE.CURRENT);
            Command_SetStartTrigger setStartTriggerCmd = new Command_SetStartTrigger();
            results = GetStatus("SetStartTrigger", setStartTriggerCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                // Handheld takes precedence over ignore-handheld. If neither flag is set, the
                // trigger type is not written at all.
                if (setStartTriggerCmd.getStartOnHandHeldTrigger()) {
                    triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD);
                    // A trigger type other than 0 or 1 leaves the handheld event unchanged.
                    if (setStartTriggerCmd.getTriggerType().getEnumValue() == 0) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
                    } else if (setStartTriggerCmd.getTriggerType().getEnumValue() == 1) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
                    }
                    // The same start delay field serves as the handheld timeout here and as the
                    // period in the periodic branch.
                    triggerInfo.Handheld.setHandheldTriggerTimeout((int) setStartTriggerCmd.getStartDelay());
                } else if (setStartTriggerCmd.getIgnoreHandHeldTrigger()) {
                    if (setStartTriggerCmd.getRepeat()) {
                        triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC);
                        triggerInfo.Periodic.setPeriod((int) setStartTriggerCmd.getStartDelay());
                    } else if (setStartTriggerCmd.getNoRepeat()) {
                        triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    }
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching starttrigger settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetStopTriggerSettings(int readerId, StopTrigger triggerInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStopTriggerSettings");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER, CONFIG_TYPE.CURRENT);
            Command_SetStopTrigger setStopTriggerCmd = new Command_SetStopTrigger();
            results = GetStatus("SetStopTrigger", setStopTriggerCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                // As with the start trigger, handheld is checked first. Nothing is written when
                // neither handheld flag is set.
                if (setStopTriggerCmd.getStopOnHandHeldTrigger()) {
                    triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT);
                    if (setStopTriggerCmd.getTriggerType().getEnumValue() == 0) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
                    } else if (setStopTriggerCmd.getTriggerType().getEnumValue() == 1) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
                    }
                    // The stop timeout field is shared by every timed stop type below and is
                    // narrowed to int.
                    triggerInfo.Handheld.setHandheldTriggerTimeout((int) setStopTriggerCmd.getStopTimeout());
                } else if (setStopTriggerCmd.getIgnoreHandHeldTrigger()) {
                    // The order of these checks decides precedence when several stop conditions
                    // are enabled: inventory count, then tag count, then access count, then
                    // timeout. Only when none are enabled does the trigger become immediate.
                    if (setStopTriggerCmd.getEnableStopOnInventoryCount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        // Counts are narrowed to short, so a reply value above Short.MAX_VALUE
                        // would wrap.
                        triggerInfo.NumAttempts.setN((short) setStopTriggerCmd.getStopInventoryCount());
                        triggerInfo.NumAttempts.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getEnableStopOntagcount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                        triggerInfo.TagObservation.setN((short) setStopTriggerCmd.getStopTagCount());
                        triggerInfo.TagObservation.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getenableStopOnAccessCount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
                        triggerInfo.AccessCount.setN((short) setStopTriggerCmd.getStopAccessCount());
                        triggerInfo.AccessCount.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getEnableStopOnTimeout()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                        triggerInfo.setDurationMilliSeconds((int) setStopTriggerCmd.getStopTimeout());
                    } else {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                    }
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching stoptrigger settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetSupportedRegionList(int readerId, ArrayList<String> arrayList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetSystemInfo(int readerId, SystemInfo sysInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetRegulatoryConfig(int readerId, RegulatoryConfig regulatoryConfig) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegulatoryConfig");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETREGULATORY, CONFIG_TYPE.CURRENT);
            Command_SetRegulatory setRegulatoryConfigCmd = new Command_SetRegulatory();
            results = GetStatus("SetRegulatory", setRegulatoryConfigCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                regulatoryConfig.setRegion(setRegulatoryConfigCmd.getregion());
                // For region "NA", matched case-insensitively, only the region is set. Hopping and
                // enabled channels are left as they were.
                if (!setRegulatoryConfigCmd.getregion().equalsIgnoreCase("NA")) {
                    regulatoryConfig.setIsHoppingOn(setRegulatoryConfigCmd.gethoppingon());
                    // Channels are split on single spaces after trimming, so doubled spaces inside
                    // the string produce empty entries. An empty string yields one empty entry.
                    regulatoryConfig.setEnabledChannels(setRegulatoryConfigCmd.getenabledchannels().trim().split(" "));
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching regulatory settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetRegionInfo(int readerId, RegionInfo regionInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionInfo");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            Command_GetRegion getRegionCmd = new Command_GetRegion();
            // The region to query comes from the caller's regionInfo, and the same object receives
            // the result.
            getRegionCmd.setregion(regionInfo.m_sRegionCode);
            sendCommand(getRegionCmd);
            // The reply is read from ASCIIHelper.regulatoryConfigResponse rather than from the
            // command object, so it holds whatever the last GetRegion reply stored there.
            results = GetStatus("GetRegion", null);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                regionInfo.m_bHoppingConfigurable = ASCIIHelper.regulatoryConfigResponse.HoppingConfigurable;
                // Same single-space split as the enabled channels: doubled spaces give empty
                // entries.
                regionInfo.m_SupportedChannels = ASCIIHelper.regulatoryConfigResponse.SupportedChannels.trim().split(" ");
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetRegion command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetRegionStandardList(int readerId, String regionCode, ArrayList<CommunicationStandardInfo> communicationStandardInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        RFIDResults response = RFIDResults.RFID_API_UNKNOWN_ERROR;
        if (lockApi()) {
            response = RFIDResults.RFID_API_SUCCESS;
            logError(response, "");
            try {
                // This asks the reader for its current report configuration. GetStatus then fills
                // setReportConfig from the reply.
                sendCommand(COMMAND_TYPE.COMMAND_SETREPORTCONFIG, CONFIG_TYPE.CURRENT);
                Command_SetReportConfig setReportConfig = new Command_SetReportConfig();
                response = this.GetStatus("SetReportConfig", setReportConfig);
                if (response == RFIDResults.RFID_API_SUCCESS) {
                    // The order of the fields follows the order of the checks below, not the order
                    // the reader reports them. If no flag is set, the result is an empty array.
                    List<TAG_FIELD> list = new ArrayList<TAG_FIELD>();
                    if (setReportConfig.ReportConfig.getIncTagSeenCount())
                        list.add(TAG_FIELD.TAG_SEEN_COUNT);
                    if (setReportConfig.ReportConfig.getIncFirstSeenTime())
                        list.add(TAG_FIELD.FIRST_SEEN_TIME_STAMP);
                    if (setReportConfig.ReportConfig.getIncLastSeenTime())
                        list.add(TAG_FIELD.LAST_SEEN_TIME_STAMP);
                    if (setReportConfig.ReportConfig.getIncPC())
                        list.add(TAG_FIELD.PC);
                    if (setReportConfig.ReportConfig.getIncPhase())
                        list.add(TAG_FIELD.PHASE_INFO);
                    if (setReportConfig.ReportConfig.getIncRSSI())
                        list.add(TAG_FIELD.PEAK_RSSI);
                    if (setReportConfig.ReportConfig.getIncChannelIndex())
                        list.add(TAG_FIELD.CHANNEL_INDEX);

                    TAG_FIELD[] fields = new TAG_FIELD[list.size()];
                    fields = (TAG_FIELD[]) list.toArray(fields);
                    tagStorageSettings.setTagFields(fields);
                }
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in fetching reportconfig");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in GetTagStorageSettings");
        }
        return response;
    }

    @Override
    public RFIDResults GetTimeZoneList(int readerID, String[] timeZoneList, int[] currentTimeZoneListId) {
        // Time zones are not supported over this protocol.
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetTriggerStatus() {
        RFIDResults response = RFIDResults.RFID_API_UNKNOWN_ERROR;
        if (lockApi()) {
            try {
                Command_GetDeviceInfo getDeviceInfo = new Command_GetDeviceInfo();
                getDeviceInfo.setTrigger(true);
                sendCommand(getDeviceInfo);
                // Success here only means the query was sent. The trigger state itself is not read
                // in this method.
                response = RFIDResults.RFID_API_SUCCESS;
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending command GetTriggerStatus");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in GetTriggerStatus");
        }
        return response;
    }

    @Override
    public RFIDResults GetUniqueTagReport(int readerID, UNIQUE_TAG_REPORT_SETTING[] uniqueTagReportSetting) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetUniqueTagReport");
        RFIDResults response = RFIDResults.RFID_API_UNKNOWN_ERROR;
        if (lockApi()) {
            response = RFIDResults.RFID_API_SUCCESS;
            logError(response, "");
            try {
                // This queries the current unique-report setting. The reply is parsed into
                // UniqueTagReport by GetStatus.
                sendCommand(COMMAND_TYPE.COMMAND_SETUNIQUEREPORT, CONFIG_TYPE.CURRENT);
                Command_setuniquereport UniqueTagReport = new Command_setuniquereport();
                response = this.GetStatus("setuniquereport", UniqueTagReport);
                if (response == RFIDResults.RFID_API_SUCCESS) {
                    // If the reply is neither enable nor disable, element 0 keeps its previous
                    // value. The caller must pass an array with at least one element.
                    if (UniqueTagReport.getenable())
                        uniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.ENABLE;
                    else if (UniqueTagReport.getdisable())
                        uniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.DISABLE;
                }
                ASCIIProcessor.LOGGER.log(Level.INFO, "GetUniqueTagReport result : " + response);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in fetching uniqueReport settings", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                response = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in GetUniqueTagReport");
        }
        return response;
    }

    @Override
    public RFIDResults GetUpdateStatus(int readerID, UpdateStatus updateStatus) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetWifiScanData(int readerID, WifiScanData wifiScanData) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetWifiScanData");
        // The emptiness check keeps take from blocking when no scan result is waiting. An empty
        // queue returns RFID_API_UNKNOWN_ERROR.
        if (!wifiResponseMsgQueue.isEmpty()) {
            try {
                // Every queued item is assumed to be a Response_WPAScan. Any other type would
                // throw ClassCastException.
                ResponseMsg wifiScanMessage = (ResponseMsg) wifiResponseMsgQueue.take();
                if (wifiScanMessage != null) {
                    Response_WPAScan wifiData = (Response_WPAScan) wifiScanMessage;
                    wifiScanData.setssid(wifiData.ssid);
                    wifiScanData.setMacaddress(wifiData.macaddress);
                    wifiScanData.setProtocol(wifiData.Protocol);
                    wifiScanData.setLevel(wifiData.Level);
                }
            } catch (InterruptedException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
            // Success is returned even if take was interrupted. In that case wifiScanData is left
            // unfilled.
            return RFIDResults.RFID_API_SUCCESS;
        } else
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
    }

    @Override
    public RFIDResults ImportProfileFromReader(int readerID, String srcPath, String destPath) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults InitializeAccessSequence(int readerID) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public int InstallUserApp(int readerID, String appFile) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
    }

    @Override
    public RFIDResults Login(int[] newConnectionId, LoginInfo loginInfo, READER_TYPE reader_type) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults Logout(int readerID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public void NotificationsFromTransport(String message, String sMessage) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "NotificationsFromTransport: " + message + " " + sMessage);
        // Connection failure and disconnection are handled the same way. Other messages are
        // ignored.
        switch (message) {
            case "connection.failed":
            case "disconnected":
                try {
                    if (responseEvent != null) {
                        // The event type is queued first and its message second, so consumers of
                        // responseEvent read them as a pair.
                        responseEvent.put(RFID_EVENT_TYPE.DISCONNECTION_EVENT);
                        responseEvent.put(sMessage);

                        // A synthetic status reply wakes any caller waiting in GetStatus, so it
                        // does not wait for a reader that has gone.
                        Response_Status responseStatusMessage = new Response_Status();
                        responseStatusMessage.command = "READER_DISCONNECTION";
                        responseStatusMessage.Status = "READER_DISCONNECTION";
                        responseStatusMessages.put(responseStatusMessage);
                    }
                } catch (InterruptedException e) {
                    ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                } catch (NullPointerException npe) {

                }
                break;
        }

    }

    @Override
    public Object ParseData(String tagDataJson) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults PerformBrandCheck(int readerID, String brandId, int epcLength) {
        RFIDResults response;
        if (lockApi()) {
            try {
                logError(RFIDResults.RFID_API_SUCCESS, "");
                // Every operation that starts reading resets accessSeqInProgress to 1.
                accessSeqInProgress = 1;
                // brandId is parsed as hexadecimal, so "1A" becomes 26. Text that is not hex is
                // reported as RFID_API_PARAM_ERROR, and nothing is sent.
                int brand = Integer.parseInt(brandId, 16);
                Command_BrandCheck brandCheck = new Command_BrandCheck();
                brandCheck.setbrandid(brand);
                // epcLength is narrowed to short, so values above 32767 wrap around.
                brandCheck.setepclength((short) epcLength);
                sendCommand(brandCheck);
                response = this.GetStatus("BrandCheck", null);
            } catch (NumberFormatException e) {
                response = RFIDResults.RFID_API_PARAM_ERROR;
                logError(response, "Number format exception occurred in sending brandcheck command");
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending brandcheck command");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in PerformBrandCheck");
        }
        return response;
    }

    @Override
    public RFIDResults PerformInventory(int readerID, PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) {
        RFIDResults response;
        if (lockApi()) {
            try {
                logError(RFIDResults.RFID_API_SUCCESS, "");
                accessSeqInProgress = 1;
                Command_Inventory inventory = new Command_Inventory();
                Param_AccessConfig accessconfig = new Param_AccessConfig();
                if(prefilterCheck)
                    accessconfig.setDoSelect(true);
                else
                    accessconfig.setDoSelect(false);
                inventory.AccessConfig = accessconfig;
                // Drop leftover status replies before sending, so that GetStatus matches the reply
                // to this Inventory command and not an earlier one.
                responseStatusMessages.clear();
                sendCommand(inventory);
                response = this.GetStatus("Inventory", null);
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending inventory command");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in PerformInventory");
        }
        return response;
    }

    @Override
    public RFIDResults PerformMultiTagLocationing(int readerID, TagPatternBase[] patterns, MultiLocateParams params, AntennaInfo antennaInfo) {
        RFIDResults response = RFIDResults.RFID_API_SUCCESS;
        if (params != null) {
            SetAttribute setattrib = new SetAttribute();
            // Attributes 1952, 1953 and 1954 carry lock_on, lock_off and lock_off_time as type
            // "B". The same SetAttribute object is reused, so each call must complete before its
            // number and value are changed. Only the result of the third call is checked.
            setattrib.setAttnum(1952);
            setattrib.setAtttype("B");
            setattrib.setAttvalue(new Integer(params.lock_on).toString());
            SetAttribute(readerID, setattrib);
            setattrib.setAttnum(1953);
            setattrib.setAttvalue(new Integer(params.lock_off).toString());
            SetAttribute(readerID, setattrib);
            setattrib.setAttnum(1954);
            setattrib.setAttvalue(new Integer(params.lock_off_time).toString());
            RFIDResults result;
            result = SetAttribute(readerID, setattrib);
            if (result != RFIDResults.RFID_API_SUCCESS)
                return result;

            //need to set profiles here
            MultiLocateParams.Profile[] profiles = params.getProfiles();
            // Profile attributes are sent one by one and their results are ignored. A null profile
            // array from getProfiles would throw here.
            for(MultiLocateParams.Profile profile:profiles) {
                SetAttribute[] setAttributes = profile.getAttribute();
                for(SetAttribute attr : setAttributes)
                    SetAttribute(readerID, attr);
            }
        }

        // There is one state-aware prefilter per pattern, and each moves matching tags to
        // inventoried state S0 / B. A null patterns array throws before any lock is taken.
        PRE_FILTER[] pre_filters = new PRE_FILTER[patterns.length];
        int prefiltercount = 0;
        for (TagPatternBase pattern : patterns) {
            pre_filters[prefiltercount] = new PRE_FILTER();
            pre_filters[prefiltercount].bitOffset = (short) pattern.getBitOffset();
            pre_filters[prefiltercount].tagPattern = pattern.getTagPattern();
            // The bit count comes from the pattern length in bytes. For example, a 12-byte EPC
            // pattern gives 96 bits.
            pre_filters[prefiltercount].tagPatternBitCount = (short) (pattern.getTagPattern().length * 8);
            pre_filters[prefiltercount].memoryBank = pattern.getMemoryBank();
            pre_filters[prefiltercount].bitOffset = (short) pattern.getBitOffset();
            pre_filters[prefiltercount].filterAction = FILTER_ACTION.FILTER_ACTION_STATE_AWARE;
            pre_filters[prefiltercount].filterActionParams = new FILTER_ACTION_PARAMS();
            pre_filters[prefiltercount].filterActionParams.stateAwareParams = new STATE_AWARE_ACTION_PARAMS();
            pre_filters[prefiltercount].filterActionParams.stateAwareParams.stateAwareAction = STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B;
            pre_filters[prefiltercount].filterActionParams.stateAwareParams.target = TARGET.TARGET_INVENTORIED_STATE_S0;
            pre_filters[prefiltercount].truncateAction = TRUNCATE_ACTION.TRUNCATE_ACTION_UNSPECIFIED;
            prefiltercount++;
        }

        // The prefilters are added before this method takes the API lock. A failure returns the
        // converted error, and locationing is never started.
        int ret = AddPreFilter(readerID, pre_filters, null);
        if (ret != RFIDResults.RFID_API_SUCCESS.getValue())
            return RFIDResults.GetRfidStatusValue(ret);

        // From here on the reader is in multi-locate mode. Clearing prefilterCheck means a later
        // inventory sends no select.
        multiLocate = true;
        prefilterCheck = false;

        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                accessSeqInProgress = 1;
                Command_LocateTag locatetag = new Command_LocateTag();
                locatetag.setMultiEnable(true);
                sendCommand(locatetag);
                response = this.GetStatus("LocateTag", null);
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending locateTag command");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in PerformMultiTagLocationing");
        }
        return response;
    }

    @Override
    public RFIDResults PerformTagLocationing(int readerID, String tagEPC, String tagMask, AntennaInfo antennaInfo) {
        RFIDResults response;
        if (lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                accessSeqInProgress = 1;
                Command_LocateTag locatetag = new Command_LocateTag();
                // tagEPC is parsed as a hex string into bytes. The mask is sent only when one is
                // given.
                locatetag.setepc((byte[]) ASCIIUtil.ParseArrayFromString(tagEPC, "byteArray", "HEX"));
                if(tagMask != null) {
                    locatetag.setepm((byte[]) ASCIIUtil.ParseArrayFromString(tagMask, "byteArray", "HEX"));
                }
                sendCommand(locatetag);
                response = this.GetStatus("LocateTag", null);
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending locateTag command");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in PerformTagLocationing");
        }
        return response;
    }

    @Override
    public RFIDResults PurgeTags(int readerID) {
        RFIDResults response;
        if (lockApi()) {
            try {
                // Tag reports already queued are discarded before the purge is sent, so readers of
                // the queue do not see tags from before the purge.
                responseTagDataMessages.clear();
                Command_PurgeTags purgeTags = new Command_PurgeTags();
                sendCommand(purgeTags);
                response = this.GetStatus("PurgeTags", null);
            } catch (IOException e) {
                response = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(response, "IO Error occurred in sending purgetag command");
            } finally {
                unLockApi();
            }
        } else {
            response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(response, "LOCK_ACQUIRE_FAILURE in PurgeTags");
        }
        return response;
    }

    @Override
    public RFIDResults ReConnect(String readerID) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "ReConnect");
        // All queues are emptied before reconnecting, so no stale events, status replies, tags or
        // Wi-Fi results survive into the new session.
        responseEvent.clear();
        responseStatusMessages.clear();
        responseTagDataMessages.clear();
        wifiResponseMsgQueue.clear();
        RFIDResults response = RFIDResults.RFID_API_UNKNOWN_ERROR;
        // Batch mode is marked as not running before the connection is re-established.
        ASCIIHelper.BatchModeRunning = false;
        response = ReaderConnected(readerID);
        // check that a region is configured on the reader
        if (response == RFIDResults.RFID_API_SUCCESS) {
            if (lockApi()) {
                logError(RFIDResults.RFID_API_SUCCESS, "");
                try {
                    sendCommand(COMMAND_TYPE.COMMAND_SETREGULATORY, CONFIG_TYPE.CURRENT);
                    Command_SetRegulatory setRegulatoryCommand = new Command_SetRegulatory();
                    response = this.GetStatus("SetRegulatory", setRegulatoryCommand);
                    if(response == RFIDResults.RFID_API_SUCCESS) {
                        // A region of "NA" is treated as no region configured. The early return
                        // still runs the finally block, so the lock is released.
                        if(setRegulatoryCommand.getregion().equalsIgnoreCase("NA"))
                            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                    }
                } catch (IOException e) {
                    ASCIIProcessor.LOGGER.log(Level.WARNING, "Exception occurred to reconnect", e);
                    response = RFIDResults.RFID_COMM_SEND_ERROR;
                    logError(response, "Exception occurred to reconnect");
                    return response;
                } finally {
                    unLockApi();
                }
            } else {
                response = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
                logError(response, "LOCK_ACQUIRE_FAILURE in ReConnect");
                return response;
            }
        }
        helpers.ChannelHelper.logResult("ReConnect result : ", response, ASCIIProcessor.LOGGER, Level.INFO);
        return response;
    }

    @Override
    public int RegisterEventNotification(int readerID, RFID_EVENT_TYPE eventType, int notificationInfo) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "RegisterEventNotification");
        RFIDResults response = RFIDResults.RFID_API_UNKNOWN_ERROR;
        Command_ProtocolConfig cmd = new Command_ProtocolConfig();
        // Echo is turned off on every ProtocolConfig sent from here.
        cmd.setEchoOff(true);
        // Event types are matched by their integer value. The first group needs no ProtocolConfig
        // change and returns success without sending anything. Any value not listed gives
        // RFID_API_PARAM_ERROR.
        switch (eventType.getValue()) {
            // events that need no protocol config change
            case 1:
            case 4:
            case 5:
            case 8:
            case 16:
            case 18:
            case 20:
            case 21:
            case 22:
                return RFIDResults.RFID_API_SUCCESS.getValue();
            case 9:
                cmd.setIncDatabaseEventNotify(true);
                break;
            case 11:
                cmd.setIncRadioerrorEventNotify(true);
                break;
            case 12:
                // For RFD8500, RFD40 and RFD90 models, trigger events are included in the notify
                // set. For all other models they are excluded. A missing MODEL_NAME capability
                // counts as "other model".
                if((ASCIIHelper.capabilities.containsKey("MODEL_NAME") && ASCIIHelper.capabilities.get("MODEL_NAME").contains("RFD8500")) ||
                        (ASCIIHelper.capabilities.containsKey("MODEL_NAME") && ASCIIHelper.capabilities.get("MODEL_NAME").contains("RFD40"))||
                        (ASCIIHelper.capabilities.containsKey("MODEL_NAME") && ASCIIHelper.capabilities.get("MODEL_NAME").contains("RFD90")))
                {
                    cmd.setInctriggereventnotify(true);
                    cmd.setExctriggereventnotify(false);
                }
                else
                {
                    cmd.setInctriggereventnotify(false);
                    cmd.setExctriggereventnotify(true);
                }
                break;
            case 14:
                cmd.setIncTemperatureEventNotify(true);
                break;
            case 15:
                cmd.setIncOperEndSummaryNotify(true);
                break;
            case 17:
                cmd.setIncPowerEventNotify(true);
                break;
            case 19:
                cmd.setIncWpaEventNotify(true);
                break;

            default:
                return RFIDResults.RFID_API_PARAM_ERROR.getValue();
        }
        try {
            sendCommand(cmd);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in protocolconfig command", e);
            logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in protocolconfig command");
            return RFIDResults.RFID_COMM_SEND_ERROR.getValue();
        }
        // The status is read outside lockApi, unlike most commands in this class. The reply can
        // therefore interleave with a command issued concurrently.
        response = this.GetStatus("ProtocolConfig", null);
        return response.getValue();
    }

    @Override
    public RFIDResults Reset(int readerID) {
        // Reset is sent without taking the API lock, so it can run while another command holds it.
        helpers.ChannelHelper.logWithValue("Reset ", readerID, ASCIIProcessor.LOGGER, Level.INFO);
        RFIDResults response;
        try {
            Command_Reset reset = new Command_Reset();
            sendCommand(reset);
            response = this.GetStatus("Reset", null);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending Reset command", e);
            response = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(response, "IO Error occurred in sending Reset command");
            // A send failure returns before the result is logged.
            return response;
        }
        helpers.ChannelHelper.logResult("Reset result : ", response, ASCIIProcessor.LOGGER, Level.INFO);
        return response;
    }

    @Override
    public RFIDResults Restart(int readerID) {
        //Restart Reader
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ResetConfigToFactoryDefaults(int readerID) {
        //Function to reset and save factory default
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        // Each setter follows the same pattern: it takes the API lock, starts from success, and
        // releases the lock in finally, so the lock is freed on every path once it has been taken.
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_ChangeConfig changeConfig = new Command_ChangeConfig();
                changeConfig.setMode(ENUM_CHANGE_CONFIG_MODE.RESTORE_FACTORY_DEFAULTS);
                // No reply status is read here. Once the send succeeds, RFID_API_SUCCESS is
                // returned.
                sendCommand(changeConfig);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending changeConfig RESTORE_FACTORY_DEFAULTS command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in ResetConfigToFactoryDefaults");
        }
        return results;
    }

    @Override
    public int SetAutoStartUserApp(int readerID, String UserApp, boolean enable) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
    }

    @Override
    public RFIDResults SetGPOState(int readerID, int port, boolean high) {
        //Function to set GPO ENABLE or Disable
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetAntennaConfig(int readerID, short antennaID, Antennas.Config aConfig, Antennas.AntennaRfConfig airconfig, Antennas.RFMode mode) {
        //Function to set Antenna Configuration Power table Index,Tari Value, LinkProfileIndex
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            Command_SetAntennaConfiguration cmd_setAntennaConfig;
            int MaxPowerLevel = 0;

            // When the capabilities have no MAX_POWER entry, MaxPowerLevel stays 0, and any
            // transmit power index above 0 is rejected as out of range.
            if (ASCIIHelper.capabilities.containsKey("MAX_POWER")) {
                MaxPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
            }

            try {
                // The reader's current antenna settings are requested first. GetStatus then fills
                // cmd_setAntennaConfig with them, so any field not set below keeps the value the
                // reader reported instead of a default.
                sendCommand(COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION, CONFIG_TYPE.CURRENT);

                cmd_setAntennaConfig = new Command_SetAntennaConfiguration();
                RFIDResults res = GetStatus("SetAntennaConfiguration", cmd_setAntennaConfig);

                // If reading the current settings fails, nothing is sent. The early return still
                // runs the finally block, so the lock is released.
                if (res != RFIDResults.RFID_API_SUCCESS) {
                    return res;
                }

                // Only one source is applied, in this order: aConfig, then airconfig, then mode.
                // When all three are null, the current settings read above are sent back
                // unchanged.
                if (aConfig != null) {
                    // The limit is inclusive. For example, with MAX_POWER 300, an index of 300 is
                    // accepted and 301 is rejected.
                    if (aConfig.getTransmitPowerIndex() > MaxPowerLevel) {
                        return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                    }
                    cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(aConfig.getTransmitPowerIndex()));
                } else if (airconfig != null) {
                    if (airconfig.getTransmitPowerIndex() > MaxPowerLevel) {
                        return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                    }
                    cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(airconfig.getTransmitPowerIndex()));
                    cmd_setAntennaConfig.setTari((int) airconfig.getTari());
                    // The link profile index is narrowed through int to short, so a table index
                    // above 32767 wraps to a negative value.
                    cmd_setAntennaConfig.setLinkProfileIndex((short) (int) airconfig.getrfModeTableIndex());
                } else if (mode != null) {
                    cmd_setAntennaConfig.setLinkProfileIndex((short) mode.getTableIndex());
                    cmd_setAntennaConfig.setTari(mode.getTari());
                }

                sendCommand(cmd_setAntennaConfig);
                results = GetStatus("SetAntennaConfiguration", null);
            } catch (IOException e) {
                unLockApi();
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in sending antennaconfiguration command");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetAntennaConfig");
        }
        return results;
    }

    @Override
    public RFIDResults SetFriendlyName(String FriendlyName) {
        //Function to set Friendly name
        ASCIIProcessor.LOGGER.log(Level.INFO, "SetFriendlyName");
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_FriendlyName cmdFriendlyName = new Command_FriendlyName();
                // The name is passed through as given, without any length or null check here.
                cmdFriendlyName.setFriendlyName(FriendlyName);
                sendCommand(cmdFriendlyName);
                results = GetStatus("cmfriendlyname", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "SetFriendlyName results : " + results);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending SetFriendlyName command";
                ASCIIProcessor.LOGGER.log(Level.WARNING, strMsg, e);
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetFriendlyNname");
        }
        return results;
    }

    @Override
    public RFIDResults SaveLlrpConfig(int readerID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveLlrpConfigStatus(boolean status) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveConfig(int readerID, CONFIG_MODE mode) {
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_ChangeConfig changeconfig = new Command_ChangeConfig();

                // A null mode throws NullPointerException from the switch, and the finally block
                // still releases the lock. For any other mode, the command is sent without a mode
                // being set.
                switch (mode) {
                    case SAVE_CONFIG:
                        changeconfig.setMode(ENUM_CHANGE_CONFIG_MODE.SAVE_CONFIG);
                        break;
                    case FACTORY_RESET:
                        changeconfig.setMode(ENUM_CHANGE_CONFIG_MODE.RESTORE_FACTORY_DEFAULTS);
                        break;
                }
                sendCommand(changeconfig);
                results = GetStatus("ChangeConfig", null);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending changeConfig command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SaveConfig");
        }
        return results;
    }

    @Override
    public RFIDResults SetAttribute(int readerID, SetAttribute SetAttrInfo) {
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetAttr setAttr = new Command_SetAttr();
                // SetAttrInfo must not be null. Its four fields are copied unchanged into the
                // command.
                setAttr.setattnum(SetAttrInfo.getAttnum());
                setAttr.setattvalue(SetAttrInfo.getAttvalue());
                setAttr.setatttype(SetAttrInfo.getAtttype());
                setAttr.setoffset(SetAttrInfo.getOffset());

                sendCommand(setAttr);
                results = GetStatus("SetAttr", null);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending setAttrInfo command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetAttribute");
        }
        return results;
    }

    @Override
    public RFIDResults SetDHCPEnable() {
        //Function to Set DHCP Enable
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        ASCIIProcessor.LOGGER.log(Level.INFO, "setDHCPEnable");
        // Unlike the other setters, results is not reset to success when the lock is acquired. It
        // is always overwritten by the status or by the send error.
        if (lockApi()) {
            try {
                Command_NetworkConfig network = new Command_NetworkConfig();
                network.setipaddress("0.0.0.0");
                sendCommand(network);
                results = GetStatus("network", null);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setDHCPEnables", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in setDHCPEnable");
        }
        return results;
    }

    @Override
    public RFIDResults SetReaderInfo(int readerID, ReaderInfo readerinfo) {
        //Function to Set Reader Info
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetDPOState(int readerID, DYNAMIC_POWER_OPTIMIZATION DPOstateInfo) {
        //Function to set Dynamic Power Optimization Enable and Disable
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetDynamicPower setDynamicPower = new Command_SetDynamicPower();
                // A null DPOstateInfo throws NullPointerException before anything is sent. This is
                // not an IOException, so it propagates, but the lock is still released in finally.
                if (DPOstateInfo.equals(DYNAMIC_POWER_OPTIMIZATION.ENABLE)) {
                    setDynamicPower.setEnable();
                } else if (DPOstateInfo.equals(DYNAMIC_POWER_OPTIMIZATION.DISABLE)) {
                    setDynamicPower.setDisable();
                }
                sendCommand(setDynamicPower);
                results = GetStatus("setdynamicpower", null);
            } catch (IOException ioe) {
                // Unlike the other setters, this path returns the send error without logging it.
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetDPOState");
        }
        return results;
    }

    @Override
    public RFIDResults SetLogLevel(int readerID, Level level) {
        // No command is sent; success is returned for any level.
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults SetNtpServer(int readerID, String ntpServerName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetActiveRegion(String region, String subregion) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetActiveProfile(int readerID, String profileName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetLocalTime(int readerID, SYSTEMTIME st) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetDefaultConfigurations(int readerID, Antennas.AntennaRfConfig antennaRfConfig, Antennas.SingulationControl singulationCtrl, TagStorageSettings tagStorageSettings,
                                                boolean isSelectConfigurationEnabled, boolean isDynamicPowerOptimizationEnabled, SetAttribute[] setAttributeArray) {
        //Function to set the default configuration values
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // results starts as success, so if no optional step fails, success is returned. Dynamic
        // power and both triggers are always sent. The triggers are set to immediate start and
        // immediate stop.
        if (lockApi()) {
            Command_SetAntennaConfiguration cmd_setAntennaConfig = new Command_SetAntennaConfiguration();
            if (antennaRfConfig != null) {
                cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(antennaRfConfig.getTransmitPowerIndex()));
                cmd_setAntennaConfig.setTari((int) antennaRfConfig.getTari());
                cmd_setAntennaConfig.setLinkProfileIndex((short) (int) antennaRfConfig.getrfModeTableIndex());
            }

            Command_SetSelectRecords cmd_setSelectRecords = new Command_SetSelectRecords();
            // The array holds one slot, and nothing is assigned to it here, so it is sent as
            // created.
            cmd_setSelectRecords.SelectRecord = new Param_SelectRecord[1];

            Command_SetDynamicPower cmd_setDynamicPower = new Command_SetDynamicPower();
            if (isDynamicPowerOptimizationEnabled) {
                cmd_setDynamicPower.setEnable();
            } else {
                cmd_setDynamicPower.setDisable();
            }

            StartTrigger triggerInfo = new StartTrigger();
            triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);

            StopTrigger stopTriggerInfo = new StopTrigger();
            stopTriggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);

            // Every command is sent before any reply is read. The GetStatus calls below must stay
            // in the same order and conditions as these sends, so each reply is matched to the
            // command that produced it.
            try {
                if (antennaRfConfig != null) {
                    sendCommand(cmd_setAntennaConfig);
                    // The returned command string is not used. Each Get...() builder is called
                    // again for this line, producing a second command object.
                    ASCIIProcessor.getCommandString(cmd_setAntennaConfig);
                }

                if (singulationCtrl != null) {
                    sendCommand(GetCommandSingulationControl(singulationCtrl));
                    ASCIIProcessor.getCommandString(GetCommandSingulationControl(singulationCtrl));
                }

                if (tagStorageSettings != null) {
                    sendCommand(GetCommandTagStorageSettings(tagStorageSettings));
                    ASCIIProcessor.getCommandString(GetCommandTagStorageSettings(tagStorageSettings));
                }

                if (isSelectConfigurationEnabled) {
                    sendCommand(cmd_setSelectRecords);
                    ASCIIProcessor.getCommandString(cmd_setSelectRecords);
                }

                sendCommand(cmd_setDynamicPower);
                ASCIIProcessor.getCommandString(cmd_setDynamicPower);

                sendCommand(GetCommandStartTrigger(triggerInfo));
                ASCIIProcessor.getCommandString(GetCommandStartTrigger(triggerInfo));

                sendCommand(GetCommandStopTrigger(stopTriggerInfo));
                ASCIIProcessor.getCommandString(GetCommandStopTrigger(stopTriggerInfo));

                if (setAttributeArray != null) {
                    for (SetAttribute setAttributeInfo : setAttributeArray) {
                        Command_SetAttr setAttr = new Command_SetAttr();
                        setAttr.setattnum(setAttributeInfo.getAttnum());
                        setAttr.setattvalue(setAttributeInfo.getAttvalue());
                        setAttr.setatttype(setAttributeInfo.getAtttype());
                        setAttr.setoffset(setAttributeInfo.getOffset());
                        sendCommand(setAttr);
                        ASCIIProcessor.getCommandString(setAttr);
                    }
                }

                // Only the first failure is kept in results; later failures are read but not
                // reported. When a step is skipped, rfResult still holds the previous value, which
                // has already been folded in, so results does not change.
                RFIDResults rfResult = RFIDResults.RFID_API_SUCCESS;
                if (antennaRfConfig != null) {
                    rfResult = GetStatus("SetAntennaConfiguration", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (singulationCtrl != null) {
                    rfResult = GetStatus("SetQueryParams", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (tagStorageSettings != null) {
                    rfResult = GetStatus("SetReportConfig", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (isSelectConfigurationEnabled) {
                    rfResult = GetStatus("SetSelectRecords", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("setdynamicpower", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("SetStartTrigger", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("SetStopTrigger", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                // One status is read for each attribute sent, so the loop must run the same number
                // of times as the send loop above.
                if (setAttributeArray != null) {
                    for (SetAttribute setAttributeInfo : setAttributeArray) {
                        rfResult = GetStatus("SetAttr", null);
                        if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                            results = rfResult;
                        }
                    }
                }
            } catch (IOException e) {
                unLockApi();
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            unLockApi();
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return results;
    }

    //CONFIGURE LLRP CLIENT
    @Override
    public RFIDResults SetLLRPConnectionConfig(int readerID, LLRPConnectionConfig ConfigInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetAccessOperationWaitTimeout(int readerID, int timeout) {
        accessTimeout = timeout;
        // The single-access timeout is kept 500 ms above the access timeout. For example, a
        // timeout of 5000 gives 5500.
        SINGLE_ACCESS_TIMEOUT = timeout + 500;
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public String SetAccess(Object accessObject) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.toString();
    }

    @Override
    public RFIDResults SetKeyLayoutType(int readerID, ENUM_NEW_KEYLAYOUT_TYPE TriggerKeyLayoutType, ENUM_NEW_KEYLAYOUT_TYPE ScanKeyLayoutType) {
        //Function to set KEY LAYOUT TYPE
        int val = getKeymapval(TriggerKeyLayoutType.getEnumValue(), ScanKeyLayoutType.getEnumValue());
        RFIDResults result = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            try {
                Command_SetAttr setAttr = new Command_SetAttr();
                // val comes from getKeymapval, which combines the trigger and scan layouts. It is
                // sent as decimal text in a "B"-typed attribute at offset 0.
                setAttr.setattnum(2269);
                setAttr.setattvalue(val + "");
                setAttr.setatttype("B");
                setAttr.setoffset(0);
                sendCommand(setAttr);
                result = GetStatus("SetAttr", null);
            } catch (IOException e) {
                String strMsg = "IO Error occurred in sending keymap command";
                result = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(result, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in SetStartTriggerSettings");
        }
        return result;
    }

    @Override
    public RFIDResults SetFrequencySetting(int readerID, boolean cumtomMode, int[] FrequencyHopTableUserConfig) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderPowerState(int readerID, READER_POWER_STATE powerState) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "SetReaderPowerState");
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetPowerState sps = new Command_SetPowerState();
                // The enum ordinal is sent as the state value, so reordering READER_POWER_STATE
                // changes what the reader receives.
                sps.setstate(powerState.ordinal());
                sendCommand(sps);
                results = GetStatus("SetPowerState", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "SetReaderPowerState results : " + results);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending SetReaderPowerState command";
                ASCIIProcessor.LOGGER.log(Level.WARNING, strMsg, e);
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetReaderPowerState");
        }
        return results;
    }

    //GPI DEBOUNCING TIME
    @Override
    public RFIDResults SetGPIDebounceTime(int readerID, int i, int[] debounceTime) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetCableLossCompensation(int readerID, CableLossCompensation[] cableLossInput) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderLog(String states, boolean value) {
        // valueOf throws IllegalArgumentException for a name that is not in Logstates, and
        // NullPointerException for null. No API lock is taken in this method.
        Logstates ReqLogState = Logstates.valueOf(states);
        String StrCmd = null;
        RFIDResults result = null;
        try {
            Command_Log log = new Command_Log();
            // States without a case here, such as DEBUGLOGGER_STATE, fall through with StrCmd
            // still null. The Command_Log is then sent with none of its fields set by this method.
            switch (ReqLogState) {
                case REALTIMELOGGER_STATE:
                    log.setOption((short) 1);
                    log.setChoice((short) 2);
                    // When value is false, the target is 0 for every handled state. When value is
                    // true, the event log uses 3 and the other states use 2.
                    if (value) {
                        log.setTarget((short) 2);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEERRORLOGSTATE:
                    log.setOption((short) 3);
                    log.setChoice((short) 2);
                    if (value) {
                        log.setTarget((short) 2);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEEVENTLOGSTATE:
                    log.setOption((short) 3);
                    log.setChoice((short) 2);
                    if (value) {
                        log.setTarget((short) 3);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEPACKETLOGSTATE:
                    if (value) {
                        StrCmd = "tm .w RFID@123 .df 3\n";
                    } else {
                        StrCmd = "tm .w RFID@123 .df 1\n";
                    }
                    break;
            }
            // For NGEPACKETLOGSTATE, a raw text command is sent instead of the Command_Log object.
            // The reply is still read under the "Log" status name.
            if (StrCmd != null) {
                sendCommand(StrCmd);
            } else {
                sendCommand(log);
            }

            result = GetStatus("Log", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderLog result : " + result);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred while trying to set reader log", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            result = RFIDResults.RFID_COMM_SEND_ERROR;
        }
        return result;
    }

  @Override
  public RFIDResults SetRegulatoryConfig(int id, RegulatoryConfig rc)
  {
    String enabled_channels = "";

    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        Command_SetRegulatory cmd = new Command_SetRegulatory();
        cmd.setregion(rc.getRegion());

        Command_GetRegion getRegionCmd = new Command_GetRegion();
        getRegionCmd.setregion(rc.getRegion());
        // The region is queried first so that regulatoryConfigResponse holds its capabilities
        // before the set command is built. If the query fails, its result is returned and
        // SetRegulatory is never sent.
        sendCommand(getRegionCmd);

        RFIDResults result = GetStatus("GetRegion", null);
        if (result == RFIDResults.RFID_API_SUCCESS)
        {
          // Hopping and channel settings are sent only when the region just queried reports them
          // as configurable. Otherwise only the region is set.
          if (ASCIIHelper.regulatoryConfigResponse.HoppingConfigurable)
          {
            // If channel hopping based region, send channel hopping attribute
            if (rc.isHoppingon())
            {
              cmd.sethoppingon(true);
              cmd.sethoppingoff(false);
            }
            else
            {
              cmd.sethoppingon(false);
              cmd.sethoppingoff(true);
            }

            // The channels are joined with spaces, trimmed, and then the spaces are turned into
            // commas. For example {1,5,9} becomes "1 5 9 " and then "1,5,9". An empty array gives
            // an empty string.
            for (int i = 0; i < rc.getEnabledchannels().length; i++)
              enabled_channels += rc.getEnabledchannels()[i] + " ";
            cmd.setenabledchannels(enabled_channels.trim().replaceAll(" ", ","));
          }
          sendCommand(cmd);
          return GetStatus("SetRegulatory", null);
        }
        return result;
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending commands");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetRegulatoryConfig");
      return result;
    }
  }

  @Override
  public boolean SetRfidProfile(String profile)
  {
    return false;
  }

  /**
   * @param sc
   *          - Composite settings
   */
  @Override
  public RFIDResults SetSingulationControl(int antennaID, short antennaConfigID, Antennas.SingulationControl sc)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandSingulationControl(sc));
        return GetStatus("SetQueryParams", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending queryparams");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetSingulationControl");
      return result;
    }
  }

  @Override
  public RFIDResults SetStartTriggerSettings(int antennaID, StartTrigger stoptrigger)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandStartTrigger(stoptrigger));
        return GetStatus("SetStartTrigger", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending starttrigger command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetStartTriggerSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetStaticIP(Network_IPConfig config)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "setstaticIP");
    // A null config is rejected before the lock is taken. Null fields inside the config are simply
    // left out of the command, so those network settings are not sent.
    if (config == null)
      return RFIDResults.RFID_API_PARAM_ERROR;

    if (lockApi())
    {
      try
      {
        Command_NetworkConfig cmd = new Command_NetworkConfig();

        if (config.getipaddress() != null)
          cmd.setipaddress(config.getipaddress());
        if (config.getdns() != null)
          cmd.setdns(config.getdns());
        if (config.getgateway() != null)
          cmd.setgateway(config.getgateway());
        if (config.getnetmask() != null)
          cmd.setnetmask(config.getnetmask());
        sendCommand(cmd);
        return GetStatus("network", null);
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setstaticIP", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in setstaticIP");
      return result;
    }
  }

  @Override
  public RFIDResults SetStopTriggerSettings(int antennaID, StopTrigger stoptrigger)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandStopTrigger(stoptrigger));
        return GetStatus("SetStopTrigger", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending stoptrigger command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetStopTriggerSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetTagStorageSettings(int antennaID, TagStorageSettings tagReportConfig)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandTagStorageSettings(tagReportConfig));
        return GetStatus("SetReportConfig", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending reportconfig command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetTagStorageSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetTimeZone(int antennaID, short timezone)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  @Override
  public RFIDResults SetTraceLevel(int antennaId, int traceLevel)
  {
    return RFIDResults.RFID_API_SUCCESS;
  }

  @Override
  public RFIDResults SetTriggerMode(int antennaId, ENUM_TRIGGER_MODE triggerMode)
  {
    if (ASCIIHelper.capabilities.containsKey("MODEL_NAME"))
    {

      // Only RFD8500 models get attribute 0x680 written: "1" for barcode mode and "0" for anything
      // else. Every other model, or a missing MODEL_NAME, returns success without sending
      // anything.
      if (ASCIIHelper.capabilities.get("MODEL_NAME").contains("RFD8500"))
      {

        SetAttribute att = new SetAttribute();
        att.setAttnum(0x680);
        att.setAtttype("B");
        if (triggerMode == ENUM_TRIGGER_MODE.BARCODE_MODE)
        {
          att.setAttvalue("1");
        }
        else
        {
          att.setAttvalue("0");
        }
        att.setOffset(0);

        return SetAttribute(antennaId, att);
      }
    }

    return RFIDResults.RFID_API_SUCCESS;
  }

  @Override
  public RFIDResults SetUniqueTagReport(int antennaID, boolean enable)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport");
    
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        if (enable)
        {
          Command_setuniquereport cmd = new Command_setuniquereport();
          cmd.setenable(true);
          sendCommand(cmd);
          RFIDResults res = GetStatus("setuniquereport", null);
          ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport result : " + res);

          return res;
        }
        else
        {
          Command_setuniquereport cmd = new Command_setuniquereport();
          cmd.setdisable(true);
          sendCommand(cmd);
          RFIDResults res = GetStatus("setuniquereport", null);
          // The stored tags are purged only after unique reporting has been disabled successfully.
          // A failed purge replaces the success result.
          if(res == RFIDResults.RFID_API_SUCCESS){
            sendCommand(new Command_PurgeTags());
            res = GetStatus("PurgeTags", null);
          }
          ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport result : " + res);
          
          return res;
        }
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending command", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
          return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetUniqueTagReport");
      return result;
    }
  }

  @Override
  public RFIDResults SetUserFeedback(int antennaID, int profile)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "SetUserFeedback " + antennaID);
    
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      RFIDResults res;
      try
      {
        Command_UserFeedback cmdUserFeedback = new Command_UserFeedback();
        cmdUserFeedback.setprofile(profile);
        sendCommand(cmdUserFeedback);
        res = GetStatus("UserFeedback", null);
        
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending Reset command", e);
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending SetUserFeedback command");
        return result;
      }
      finally
      {
        unLockApi();
      }
      // The result is logged after the lock is released, and only on the success path. An IO error
      // returns from inside the catch block.
      ASCIIProcessor.LOGGER.log(Level.INFO, "SetUserFeedback result : " + res);
      
      return res;
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetUserFeedback");
      return result;
    }
  }

  @Override
  public RFIDResults SetUserLED(int antennaID, LedInfo ledSettings)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  @Override
  public int StartUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  /**
   * This method aborts any operation that is running out on the reader except connect,disconnect etc
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopAccess(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending abort/stopAccess command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopAccess");
      return result;
    }
  }

  /**
   * This method is to stop the access sequence in ASCII
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopAccessSequence(int antennaID)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "StopAccessSequence");
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        // The queued sequence operations are cleared before the abort so that none are left
        // pending when the reader stops.
        clearSequenceOpList();
        sendCommand(new Command_abort());
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending abort(stopaccess) command", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopAccessSequence");
      return result;
    }
  }

  @Override
  public RFIDResults StopInventory(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        // The batch mode flag is cleared as soon as the abort has been sent, whatever status the
        // reader then reports.
        ASCIIHelper.BatchModeRunning = false;
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending stop command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopInventory");
      return result;
    }
  }

  /**
   * This method is to abort an active tag location operation
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopTagLocationing(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        RFIDResults res = GetStatus("abort", null);
        // After a multi-tag locate, an empty one-slot select-record array is sent to clear the
        // select records. Its status is ignored, and the abort result is what gets returned.
        if (multiLocate)
        {
          Command_SetSelectRecords cmdSetSelectRecords = new Command_SetSelectRecords();

          Param_SelectRecord[] parSetSelectRecords = new Param_SelectRecord[1];
          cmdSetSelectRecords.SelectRecord = parSetSelectRecords;

          sendCommand(cmdSetSelectRecords);
          GetStatus("SetSelectRecords", null);

          multiLocate = false;
        }
        return res;
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending abort/stoptagLocate command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopTagLocationing");
      return result;
    }
  }

  @Override
  public int StopUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  @Override
  public int UninstallUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  @Override
  public RFIDResults UpdateFirmware(String file, String cert)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  /**
   * Refreshes the link profile capabilities of the reader.
   */
  @Override
  public RFIDResults UpdateReaderCaps(int antennaID, ReaderCapabilities r)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "UpdateReaderCaps");
    return getLinkProfilesCaps(r, false);
  }

  /**
   * @return eventType value
   * @throws InterruptedException
   */
  @Override
  public int WaitForEventNotification() throws InterruptedException
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "WaitForEventNotification");
    try
    {
      // Each event arrives as a type marker followed by its payload items in a fixed order. Every
      // branch below must take exactly as many items as the producer queued, or the next call will
      // read a payload item as an event type and fail the cast.
      RFID_EVENT_TYPE evt = (RFID_EVENT_TYPE) responseEvent.take();
      // The event fields are filled while holding lockEventData, so a reader holding the same lock
      // never sees a half-built event. The take() calls inside can block while that lock is held.
      synchronized (lockEventData)
      {
        if (evt == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)
        {
          // A handheld trigger event carries two items, the trigger id and then the trigger type.
          // A press becomes 1 and anything else becomes 0. The type maps to 0 for RFID, 1 for scan
          // and 2 for dual. An unrecognised type leaves HHeventType as it was.
          HHeventData = ((ENUM_TRIGGER_ID) responseEvent.take()) == ENUM_TRIGGER_ID.TRIGGER_PRESS ? new Integer(1) : new Integer(0);
          ENUM_TRIGGER_TYPE triggerType = (ENUM_TRIGGER_TYPE) responseEvent.take();
          if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_RFID)
            HHeventType = new Integer(0);
          else if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_SCAN)
            HHeventType = new Integer(1);
          else if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_DUAL)
            HHeventType = new Integer(2);
        }
        else if (evt == RFID_EVENT_TYPE.BATCH_MODE_EVENT)
        {
          BMeventData = new BATCH_MODE_EVENT();
          BMeventData.setBATCH_MODE(0);
          // The batch mode payload is one Integer. Only the value 1 turns on repeat trigger, and
          // any other value turns it off.
          if (((Integer) responseEvent.take()) == 1)
          {
            BMeventData.setRepeatTrigger(true);
          }
          else
          {
            BMeventData.setRepeatTrigger(false);
          }

        }
        else if (evt == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT)
        {
          operation_end_summary = new OPERATION_END_SUMMARY();
          operation_end_summary.setTotalRounds((Integer) responseEvent.take());
          operation_end_summary.setTotalTags((Integer) responseEvent.take());
          // The operation end summary payload is two Integers (rounds, then tags) followed by a
          // Long total time in microseconds, in that order.
          operation_end_summary.setTotalTimeuS((Long) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.POWER_EVENT)
        {
          power_event = new POWER_EVENT();
          power_event.setCause((String) responseEvent.take());
          power_event.setVoltage((Float) responseEvent.take());
          power_event.setCurrent((Float) responseEvent.take());
          power_event.setPower((Float) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.BATTERY_EVENT)
        {
          battery_event = new BATTERY_EVENT();
          battery_event.setCause((String) responseEvent.take());
          battery_event.setLevel((Integer) responseEvent.take());
          battery_event.setCharging((Boolean) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.CRADLE_EVENT)
        {
          cradle_event = new CRADLE_EVENT();
          cradle_event.setCause((String) responseEvent.take());
          cradle_event.setOnCradle((Boolean) responseEvent.take());

        }
        else if (evt == RFID_EVENT_TYPE.WPA_EVENT)
        {
          wpa_event = new WPA_EVENT();
          wpa_event.setType((String) responseEvent.take());

          // The SSID follows the type (empty when the reader gave none); it is taken when
          // already queued.
          if (!responseEvent.isEmpty())
          {
            wpa_event.setssid((String) responseEvent.take());
          }
        }
        else if (evt == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT)
        {
          temperature_event = new TEMPERATURE_ALARM_DATA();
          temperature_event.setCause((String) responseEvent.take());
          temperature_event.setAmbientTemp((Integer) responseEvent.take());
          temperature_event.setPATemp((Integer) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT)
        {
          // The waiter on stopEventAccess is only signalled when restoreTriggers is set. The flag
          // is set before notify so a waiter that checks it after waking sees true.
          if (restoreTriggers)
            synchronized (stopEventAccess)
            {
              stopEventAccessWait = true;
              stopEventAccess.notify();
            }
        }
        else if (evt == RFID_EVENT_TYPE.INFO_EVENT)
        {
          info_event = new INFO_EVENT();
          info_event.setCause((String) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.DISCONNECTION_EVENT)
        {
            disconnect_event = new DISCONNECTION_EVENT_DATA();
            disconnect_event.setreadername((String) responseEvent.take());
        }
        
        // During an internal access operation, inventory start and stop events are hidden from the
        // caller as INVALID_NO_EVENT. The only exception is the first start event, which is let
        // through once while firstStartEvent is true.
        if (internalAccessOperation)
        {
          if (evt == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT || evt == RFID_EVENT_TYPE.INVENTORY_START_EVENT)
          {
            if (firstStartEvent && evt == RFID_EVENT_TYPE.INVENTORY_START_EVENT)
            {
              firstStartEvent = false;
            }
            else
            {

              return RFID_EVENT_TYPE.INVALID_NO_EVENT.getValue();
            }
          }

        }

      }

      ASCIIProcessor.LOGGER.log(Level.INFO, "eventType value : " + evt.getValue());
      return evt.getValue();
    }
    catch (InterruptedException ie)
    {
      ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
      throw ie;
    }
  }
    @Override
    public RFIDResults initProtocol(BlockingQueue<String> responsequeue) {
        AsciiHelper = new ASCIIHelper(responsequeue, responseStatusMessages, responseEvent, responseTagDataMessages,
                wifiResponseMsgQueue);
        return RFIDResults.RFID_API_SUCCESS;
    }
    @Override
    public RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE command_type, WifiProfile wifiProfile) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "WpaSet");
        com.zebra.rfid.ZIOTC_SDK.Command_Wpaconfig obj = new com.zebra.rfid.ZIOTC_SDK.Command_Wpaconfig();
        com.zebra.rfid.ZIOTC_SDK.Param_WifiConfig paramobj = new com.zebra.rfid.ZIOTC_SDK.Param_WifiConfig();
        if (wifiProfile != null) {
            if (wifiProfile.getssid() != null)
                obj.set_wifissid('"' + wifiProfile.getssid() + '"');
            // A password is copied here only when no enterprise config is present. The personal
            // protocols below set it again from the profile in any case.
            if (wifiProfile.getpassword() != null)
                if (wifiProfile.getconfig() == null)
                    obj.set_wifipassword(wifiProfile.getpassword());
            if (wifiProfile.getprotocol() != null)
                switch (wifiProfile.getprotocol()) {
                    case WPA_Personal_TKIP:
                    case WPA2_Personal_CCMP:
                    case WPA3_Personal_SAE:
                        paramobj.setProtocol(wifiProfile.getprotocol());
                        obj.set_wifipassword(wifiProfile.getpassword());
                        obj.set_paramwificonfig(paramobj);
                        break;

                    case WPA2_Enterprise_CCMP:
                    case WPA3_Enterprise_CCMP:
                    case WPA3_Enterprise_GCMP_128:
                    case WPA3_Enterprise_CCMP_256:
                    case WPA3_Enterprise_GCMP_256_SHA256:
                    case WPA3_Enterprise_GCMP_256_SUITEB_192:
                    case UNSUPPORTED:
                        if (wifiProfile != null) {
                            if (wifiProfile.getconfig() != null) {
                                paramobj.setProtocol(wifiProfile.getprotocol());
                                paramobj.setEap(wifiProfile.getconfig().geteap());
                                paramobj.setCaCert(wifiProfile.getconfig().getcacert());
                                paramobj.setIdentity(wifiProfile.getconfig().getidentity());
                                // "TLS" selects certificate-based authentication: client cert,
                                // private key and key password. Any other EAP value takes the
                                // anonymous-identity and password path instead.
                                if ((wifiProfile.getconfig().geteap().equals("TLS"))) {
                                    paramobj.setClientCert(wifiProfile.getconfig().getclientcert());
                                    paramobj.setPrivateKey(wifiProfile.getconfig().getPrivateKey());
                                    paramobj.setPrivatePassword(wifiProfile.getconfig().getPrivatePassword());
                                    obj.set_paramwificonfig(paramobj);
                                } else {
                                    paramobj.setAnonymousIdentity(wifiProfile.getconfig().getAnonymousIdentity());
                                    paramobj.setPassword(wifiProfile.getconfig().getPassword());
                                    obj.set_paramwificonfig(paramobj);
                                }
                            }
                        }
                        break;
                }
        }
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // The lock is released in the finally block, so the early returns for WIFI_ENABLE and
        // WIFI_DISABLE inside the try also unlock before returning.
        if (lockApi()) {
            try {
                ENUM_WIFI_COMMAND_TYPE wifiCommandType;
                // WIFI_ENABLE and WIFI_DISABLE are refused here. A type not listed still falls
                // through to sendCommand without a command set.
                switch (command_type) {
                    case WIFI_SETCONFIG:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SETCONFIG;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_ENABLE:
                        // Returned while the lock is held; the finally block releases it.
                        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
                    case WIFI_DISABLE:
                        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
                    case WIFI_CONNECT:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_CONNECT;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_DISCONNECT:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_DISCONNECT;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_SAVEBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SAVEBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_ADDBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_ADDBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_DELETEBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_DELETEBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_SCAN:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SCAN;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                }
                sendCommand(obj);
                // The status key comes from the command's own map, keyed by the requested command
                // type, so each Wi-Fi command waits on its matching reply tag.
                results = GetStatus(obj.wifi_cmdmap.get(command_type), null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in WpaSet");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in WpaSet");

        }
        return results;
    }

    @Override
    public RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE type, ArrayList<String> wpaGetCertificates) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                // The shared certificate list is static and is filled by the response handler, so
                // it is emptied before sending. Otherwise entries from an earlier call would be
                // appended to this result.
                ASCIIHelper.wpaCertificates.clear();
                ENUM_WIFI_COMMAND_TYPE cmdType = ENUM_WIFI_COMMAND_TYPE.WIFI_GET_CERTIFICATES;
                com.zebra.rfid.ZIOTC_SDK.Command_Wpaconfig obj = new com.zebra.rfid.ZIOTC_SDK.Command_Wpaconfig();
                obj.set_wpaconfigCommand(cmdType);
                sendCommand(obj);
                // The reply to the certificate request is matched under the "upload" tag, not a
                // Wi-Fi tag.
                results = GetStatus("upload", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                // The list is copied only after a successful status. On failure, the caller's list
                // is left unchanged.
                wpaGetCertificates.addAll(ASCIIHelper.wpaCertificates);
            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching WpaGetCertificates");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in WpaGetCertificates");
        }
        return results;
    }

    @Override
    public RFIDResults getChargeTerminalState(String[] mode) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(COMMAND_TYPE.COMMAND_CHARGETERMINAL, CONFIG_TYPE.CURRENT);
                results = GetStatus("chargeterminal", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                // The caller must pass an array of at least one element. The state is written into
                // index 0.
                mode[0] = ASCIIHelper.chargerTerminalResponse.ChargeTerminalStatus;

            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching ChargeTerminalState");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in ChargeTerminalState");
        }
        return results;
    }

    @Override
    public RFIDResults setChargeTerminalEnable(boolean enable) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "setChargeTerminalEnable");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_ChargeTerminal obj = new Command_ChargeTerminal();
                if (enable) obj.setEnable();
                else obj.setDisable();
                sendCommand(obj);
                results = GetStatus("chargeterminal", null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setChargeTerminal", io);
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;

            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in setChargeTerminal");

        }
        return results;
    }

    @Override
    public RFIDResults wifi_power(boolean bPowerUp) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "wifi_power");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_WifiConfig obj = new Command_WifiConfig();
                if (bPowerUp) {
                    obj.setwifion();
                } else {
                    obj.setwifioff();
                }
                sendCommand(obj);
                results = GetStatus("wificonfig", null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in wifi_power", io);
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in wifi_power");

        }
        return results;
    }

    @Override
    public RFIDResults getwifi_config(String mode) {
        String strModuleStatus;
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(COMMAND_TYPE.COMMAND_WIFICONFIG, CONFIG_TYPE.CURRENT);
                results = GetStatus("wificonfig", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                strModuleStatus = ASCIIHelper.wifiConfigResponse.NxpModuleStatus;

            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching antennaconfiguration");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetBluetoothMode");
        }
        return results;
    }

    @Override
    public RFIDResults setNGELogs(boolean b) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setNGEErrorLogs(boolean b) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults importProfileFromUri(int portNumber, Context context, String uri) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults getPreFilterList(ArrayList filterList) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            logError(results, "");
            try {
                // The request is sent first. The empty command object is then passed to GetStatus,
                // which fills SelectRecord from the reply.
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS, CONFIG_TYPE.CURRENT);
                com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords obj = new com.zebra.rfid.ZIOTC_SDK
                        .Command_SetSelectRecords();
                results = GetStatus("SetSelectRecords", obj);
                // A null SelectRecord with a success status leaves filterList untouched and
                // returns success.
                if (results == RFIDResults.RFID_API_SUCCESS && obj.SelectRecord != null) {
                    // This flag is static, so once any instance reads a non-null record list, it
                    // stays set for all instances.
                    prefilterCheck = true;
                    for (int index = 0; index < obj.SelectRecord.length; index++) {
                        // PreFilter is an inner class, so a PreFilters instance is needed to
                        // construct it.
                        PreFilters.PreFilter filter = new PreFilters().new PreFilter();
                        // The match pattern bytes are rendered as a hex string for the tag
                        // pattern.
                        filter.setTagPattern(ASCIIUtil.ConvertArrayToString(obj.SelectRecord[index]
                                .getMatchPattern(), "byteArray", "HEX").toString());
                        filter.setBitOffset(obj.SelectRecord[index].getMaskStartPos());
                        filter.setTagPatternBitCount(obj.SelectRecord[index].getMatchLength());
                        // Bank names other than the four listed leave the filter's memory bank at
                        // its default.
                        switch (obj.SelectRecord[index].getMaskBank().getEnumValue()) {
                            case "tid":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
                                break;
                            case "epc":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
                                break;
                            case "user":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
                                break;
                            case "reserved":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
                                break;
                        }
                        // Targets 0 to 3 map to inventoried flags S0 to S3, and 4 maps to SL.
                        // Other values leave the target unset.
                        switch (obj.SelectRecord[index].getTarget().getEnumValue()) {
                            case 0:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
                                break;
                            case 1:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
                                break;
                            case 2:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
                                break;
                            case 3:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
                                break;
                            case 4:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_SL);
                                break;
                        }
                        // Action codes 0 to 7 map one-to-one onto the state-aware actions in this
                        // order. Unknown codes leave the action unset.
                        switch (obj.SelectRecord[index].getAction().getEnumValue()) {
                            case 0:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_A_NOT_INV_B);
                                break;
                            case 1:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A);
                                break;
                            case 2:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_B);
                                break;
                            case 3:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A);
                                break;
                            case 4:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_B_NOT_INV_A);
                                break;
                            case 5:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
                                break;
                            case 6:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_A);
                                break;
                            case 7:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_A2BB2A);
                                break;
                        }
                        filter.setTruncateAction(obj.SelectRecord[index].getDoTruncate() ? TRUNCATE_ACTION
                                .TRUNCATE_ACTION_TRUNCATE : TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE);
                        // The filter index is the record's position in the reader's list, so the
                        // first record gets index 0.
                        filter.setFilterIndex(index);
                        filterList.add(filter);
                    }
                }
            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching selectrecords settings");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in getPreFilterList");
        }
        return results;
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE mode) {
    }

    @Override
    public void setInventoryModeSettings(String inventorymode, int targetval) {
    }

    @Override
    public void setportalModeSettings(int portalmode, String inventorymode, int stagecount) {
    }

    @Override
    public JSONObject getMode() {
        return null;
    }
}
