package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.CONFIG_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_Connect;
import com.zebra.rfid.ZIOTC_SDK.Command_GetReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAccessCriteria;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Param_Accesscriteria;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.ChannelHelper;
import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import java.util.concurrent.TimeUnit;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockErase;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockPermaLock;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import java.util.Calendar;
import com.zebra.rfid.ZIOTC_SDK.Command_GetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpiState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_AntennaRFConfig;
import java.util.Objects;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedStandardList;
import com.zebra.rfid.ZIOTC_SDK.Command_GetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.rfid.ZIOTC_SDK.Command_NetworkConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_StartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_StopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_SetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_SetRegulatory;
import com.zebra.rfid.ZIOTC_SDK.Response_Connect;
import com.zebra.rfid.ZIOTC_SDK.Command_UpdateFirmware;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Response_SelectRecords;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

/**
 * ProtocolZIOTC
 * <p>Protocol class for ZIOTC readers; extends ProtocolAbstract.</p>
 */
@SuppressWarnings("deprecation")
public class ProtocolZIOTC extends ProtocolAbstract {

    /**
     * Shared static logger; every info line in this class goes through it, including the final
     * result each access method logs.
     */
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * Set only at the end of a fully successful GetReaderCaps; GetGPIState, GetGPOState and
     * getPreFilterList read their port and antenna counts from it, so those calls need
     * GetReaderCaps to have succeeded first.
     */
    private ReaderCapabilities reader_Caps;
    /**
     * Monitor held by WaitForEventNotification while it rebuilds an event from its queued payload
     * and by GetEventData while it copies one out, so a reader never sees a half-filled event.
     */
    private Object lockEventData = new Object();
    /**
     * Bound shared by the static single-access queues and accessInfoQ.
     */
    private static final int TAG_DATA_CAPCITY_SINGLEQ = 10;
    /**
     * Bound of responseTagDataMessages, the queue of inventory and access reports that GetReadTags
     * and GetReadTag drain.
     */
    private static final int TAG_DATA_CAPACITY = 1000;

    /**
     * Static like singleAccesstagdataQ, so all instances share it; kill and write clear it before
     * sending.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * Static queue the single-tag access methods clear before sending and then poll for at most
     * 2000 ms to get the report for the tag they addressed.
     */
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * Public static flags, one per access kind; this class raises and lowers the read, write, lock
     * and kill ones around its single-tag operations.
     */
    public static boolean syncReadWait = false, syncWriteWait = false, syncLockWait = false, syncKillWait = false, syncBlockEraseWait = false, syncBlockWriteWait = false, syncBlockPermaLockWait = false;
    /**
     * Static and bounded to 10 entries, so every instance shares it. It is emptied together with
     * the prefilters, so queued access requests never outlive the filters they were built against.
     */
    // Static and bounded at 10, so it is shared by all instances of this protocol.
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    /**
     * Raised whenever a select record is cached by AddPreFilter or setAccessPrefilter, lowered by
     * DeletePreFilter and DeleteAllPreFilters.
     */
    private static boolean prefilterCheck = false ;

    private static final long POLL_TIMEOUT = 2 * 1000;
    /**
     * True while C1G2AccessWrite runs an EPC-addressed write with more than one retry;
     * WaitForEventNotification then hides inventory start and stop events, and the read and lock
     * methods pick a stop timeout of 1000 instead of accessTimeout.
     */
    private boolean internalAccessOperation = false;
    /**
     * Lets exactly one inventory start event through during an internal access operation; cleared
     * when that first start event is seen.
     */
    private boolean firstStartEvent = false;
    private boolean storeRestore = false;

    private static final String RESPONSE_OK = "200";
    /**
     * The API lock itself: lockApi sets it with compareAndSet(false, true) and unLockApi clears
     * it.
     */
    private AtomicBoolean APILock = new AtomicBoolean(false);
    /**
     * Status replies, handed to ZIOTCHelper in initProtocol; GetResponseDataReceived polls it with
     * a 3 second limit, one reply per command sent.
     */
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    /**
     * Event queue holding each event type followed by its payload values; C1G2AccessWrite also
     * puts an INVENTORY_STOP_EVENT here after an internal write.
     */
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Bounded at 1000 reports; GetReadTags and GetReadTag take from it, and an empty queue yields
     * no tags rather than a wait.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(TAG_DATA_CAPACITY);
    /**
     * 1 means plain inventory or a single access; C1G2AccessSequence sets it to the operation
     * count, and GetReadTags splits each report into one TagData per operation when it is above 1.
     */
    private int accessSeqInProgress = 1;
    /**
     * Set by WaitForEventNotification from a handheld trigger event: 1 for TRIGGER_PRESS, 0 for
     * any other trigger id.
     */
    private Integer HHeventData = null;
    /**
     * 0, 1 or 2 for TRIGGER_RFID, TRIGGER_SCAN and TRIGGER_DUAL; any other trigger type leaves the
     * earlier value in place.
     */
    private Integer HHeventType = null;
    /**
     * Latest payload of each event kind, replaced whole by WaitForEventNotification under
     * lockEventData each time such an event arrives.
     */
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private WPA_EVENT wpa_event = null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    /**
     * Raised when sendStartTriggerCommand or sendStopTriggerCommand caches a trigger; an
     * INVENTORY_STOP_EVENT wakes waitForStopEvent only while it is set, and C1G2AccessOperation
     * clears it after a DPO or unknown error.
     */
    private boolean restoreTriggers = false;
    /**
     * Monitor and flag pairing waitForStopEvent with the INVENTORY_STOP_EVENT branch of
     * WaitForEventNotification.
     */
    private Object stopEventAccess = new Object();
    private boolean stopEventAccessWait = false;
    private INFO_EVENT info_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event = null;

    /**
     * Last error record, replaced whole by every logError call and read by GetLastErrorInfo; null
     * until the first logError.
     */
    private ERROR_INFO errorInfo;
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    private HEARTBEAT_EVENT_DATA heartbeat_event;
    /**
     * Stop-trigger timeout for access operations, passed to setStopTimeout; SetStopTriggerSettings
     * feeds the same setter milliseconds divided by 1000.
     */
    private int accessTimeout = 10;
    /**
     * Seconds; waitForStopEvent multiplies it by 1000, so it waits at most 10000 ms.
     */
    private int SINGLE_ACCESS_TIMEOUT = 10;
    /**
     * Operations queued by AddOperationToAccessSequence, at most 10; C1G2AccessSequence builds
     * them into one set-mode and then empties the list.
     */
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    /**
     * Created in initProtocol; GetStatus uses it for GetMode replies and GetReaderCaps for the
     * reader defaults, so initProtocol must run before either.
     */
    private ZIOTCHelper mZIOTCHelper;
    /**
     * Per-antenna cache of the reader mode; every setter and access method edits it, and
     * getMergedJSONObject turns it into the set-mode JSON that is actually sent. GetReaderCaps
     * resizes its setModeList to the reported antenna count.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private SetConfigCache mSetConfigCache = new SetConfigCache();
    /**
     * Copies taken by saveUserSettings before an access operation changes the cache;
     * restoreUserSettings writes radioStopObj, tagStorageObject, environmentModeObject and
     * postFilterObject back afterwards.
     */
    private JSONArray tagStorageObject;
    private JSONObject environmentModeObject;
    private JSONObject postFilterObject;
    private JSONObject accessObject;
    private JSONObject radioStopObj;

    /**
     * Accepts an AccessFilter without sending or caching anything and returns success, so in
     * C1G2AccessOperation the filter step never stops the dispatch that follows.
     */
    private RFIDResults sendAccessFilter(AccessFilter filter) {
        return RFIDResults.RFID_API_SUCCESS;
    }

    private void sendCommand(COMMAND_TYPE commandType, CONFIG_TYPE configType) {
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(commandType));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int AddPreFilter(int readerID, short antennaID, PRE_FILTER filter, int[] filterIndex) {
        // Appends one state-aware select record to the antenna's cached records. Nothing is sent
        // to the reader here: the record lives only in mSetModeCache and takes effect with the
        // next merged set-mode, such as the one PerformInventory sends. The int returned is an
        // RFIDResults value.
        RFIDResults cmdResults = RFIDResults.RFID_API_SUCCESS;
        // lockApi does not wait: if another call holds APILock this returns
        // RFID_API_LOCK_ACQUIRE_FAILURE at once instead of queueing behind it.
        if (lockApi()) {
            // Logging a success with an empty message replaces errorInfo, so GetLastErrorInfo
            // after this call no longer reports an older failure; many methods below open with the
            // same step.
            logError(cmdResults, "");
            try {
                Command_SetSelectRecords querySelectRecords = new Command_SetSelectRecords();

                // Only FILTER_ACTION_STATE_AWARE is accepted, because createSelectRecord reads the
                // state-aware action and target; other actions are refused with
                // RFID_API_PARAM_ERROR.
                if (filter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                    Param_SelectRecord record = createSelectRecord(filter);
                    // The antenna's cached select records come first, so the new one is added to them.
                    querySelectRecords.SelectRecord = Response_SelectRecords.FromJson(mSetModeCache.getSetModeObject(antennaID).getJSONObject()).SelectRecord;

                    // A null record array means nothing is cached for this antenna yet, so the
                    // count stays 0 and the new record becomes index 0.
                    int querySelectCnt = 0;
                    if(querySelectRecords.SelectRecord != null)
                        querySelectCnt = querySelectRecords.SelectRecord.length;

                    // At most four select records per antenna: with four cached the call fails
                    // before the cache is touched and filterIndex is left as it was; with three
                    // cached the copy below builds a four-slot array.
                    if (querySelectCnt == 4) {
                        cmdResults = RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED;
                        this.logError(cmdResults, "Exceeded maximum number of filters");
                        return cmdResults.getValue();
                    } else {
                        final Command_SetSelectRecords localQuerySelectRec = new Command_SetSelectRecords();
                        // Add new select record in query select records
                        localQuerySelectRec.SelectRecord = new Param_SelectRecord[querySelectCnt + 1];
                        // The loop copies the existing records in their order; afterwards j equals
                        // querySelectCnt, the free last slot the new record takes.
                        int j = 0;
                        for (j = 0; j < querySelectCnt; j++) { // Copy
                            localQuerySelectRec.SelectRecord[j] = querySelectRecords.SelectRecord[j];
                        }

                        localQuerySelectRec.SelectRecord[j] = record;
                        // filterIndex[0] reports the zero-based slot of the new record, e.g. 2
                        // when two records were cached before; the caller's array needs at least
                        // one element.
                        filterIndex[0] = querySelectCnt;
                        prefilterCheck = true;
                        // Replacing the cached selects with the grown array is the only lasting
                        // change; building the JSON can throw JSONException, handled below.
                        mSetModeCache.setSelectRecords(antennaID, new JSONObject(localQuerySelectRec.ToJsonString()));
                    }

                } else if (filter.filterAction != FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                    // Every action other than state-aware lands here and is logged as a parameter
                    // error.
                    cmdResults = RFIDResults.RFID_API_PARAM_ERROR;
                    logError(cmdResults, "StateAware filter action not set");
                } else if (filter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {
                    cmdResults = RFIDResults.RFID_API_PARAM_ERROR;
                    logError(cmdResults, "StateUnAware filter action not supported");
                }
            } catch (JSONException e) {
                // A JSON failure is rethrown unchecked; the finally block still clears APILock, so
                // later calls are not locked out.
                throw new RuntimeException(e);
            } finally {
                unLockApi();
            }
        } else {
            cmdResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(cmdResults, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
        }
        return cmdResults.getValue();
    }
    @Override
    public RFIDResults Connect(String readerName, int readerType) {
        // Writes the reader name string itself to the transport, with no lock and no status wait,
        // and reports success once the write does not throw; an IOException becomes an unchecked
        // RuntimeException.
        try {
            API3TransportWrapper.WriteData(readerName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return RFIDResults.RFID_API_SUCCESS;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public RFIDResults GetDeviceStatus(int readerID, boolean waitForNotification, boolean getBatteryInfo, boolean getTempInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * API3 management.
     * {@inheritDoc}
     *
     * @see ProtocolAbstract
     */
    @Override
    public int GetReadTags(int readerID, TAG_DATA[] tagData, int newTagCnt, boolean includeAntennaIndex, TagData[] APItagData) {
        // Fills the caller's APItagData array in place from queued tag reports and returns how
        // many slots it filled.
        LOGGER.log(Level.INFO, "GetReadTags");
        int tagsReturned = 0;
        // The count is the smaller of newTagCnt and what is queued: 5 requested with 3 queued
        // gives 3, while 2 requested with 3 queued gives 2.
        if (newTagCnt > responseTagDataMessages.size()) {
            tagsReturned = responseTagDataMessages.size();
        } else {
            tagsReturned = newTagCnt;
        }

        // Returns 0 when nothing is queued, and also when APItagData is shorter than newTagCnt
        // even if the queued count would fit: newTagCnt 5, a 3-slot array and 2 queued reports
        // return 0 and leave the queue untouched.
        if (tagsReturned != 0) {
            if (APItagData.length < newTagCnt)
                return 0; // Return if input not valid
        } else {
            return 0;
        }

        // take() follows the size check, so it finds a report at once unless another thread drains
        // responseTagDataMessages in between, in which case it blocks until one arrives.
        for (int i = 0; i < tagsReturned; i++) {
            try {
                // Index 0 selects the first access operation of a report; plain inventory reports
                // carry no operations, and the converter skips the operation fields then.
                ConvertTagDataToAPIType(responseTagDataMessages.take(), APItagData[i], 0, includeAntennaIndex);
            } catch (InterruptedException e) {
                // An interrupt is only logged: the slot keeps its old contents and is still
                // counted in tagsReturned.
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }

        return tagsReturned;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public RFIDResults StopInventory(int readerID) {
        // Sends an abort command and returns the status of its reply, or RFID_API_COMMAND_TIMEOUT
        // when none arrives within 3 seconds. This method never calls lockApi, yet the finally
        // block clears APILock whatever the outcome; GetReaderCaps calls it just before taking the
        // lock.
        try {
            this.sendCommand(new Command_abort());
            return GetStatus("abort", null);
        } finally {
            unLockApi();
        }
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public RFIDResults UpdateSoftware(int readerID, SoftwareUpdateInfo SWUpdateData) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    private RFIDResults sendAccessFilter(String data, boolean tagseenflag) {
        // Builds one access-criteria record matching the given hex text and stores it in the
        // cache's filter slot through setSendCommand; nothing is sent to the reader here and the
        // method returns success.
        LOGGER.log(Level.INFO, "sendAccessFilter");
        // Four slots are allocated but only the first is filled; the others stay null in the
        // command.
        Param_Accesscriteria[] param_accesscriteria = new Param_Accesscriteria[4];
        Param_Accesscriteria p_record = new Param_Accesscriteria();
        // The hex text is parsed two nibbles per byte, so "3000AB" gives three bytes.
        p_record.setfilter1data((byte[]) Util.ParseArrayFromString(data, "byteArrayTwoNibble", "Hex"));
        // The mask has one byte per hex character, not per parsed byte, each byte being
        // Character.digit('F', 16), which is 15: six characters give six bytes of 15.
        int maskLen = data.length();
        byte[] mask = new byte[maskLen];
        p_record.setfilter1domatch(true);
        p_record.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
        Arrays.fill(mask, (byte) Character.digit('F', 16));
        p_record.setfilter1mask(mask);
        // The match starts at position 2 of the EPC bank; with tagseenflag the bank switches to
        // TID and the start to 0.
        p_record.setfilter1maskstartpos((short) 2);
        if (tagseenflag) {
            p_record.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
            p_record.setfilter1maskstartpos((short) 0);
        }
        // Match length is a quarter of the character count, e.g. 24 hex characters give 6; an
        // empty string gives 0 and an empty mask.
        p_record.setfilter1matchlength((short)(maskLen / 4));
        Command_SetAccessCriteria command_setAccessCriteria = new Command_SetAccessCriteria();
        param_accesscriteria[0] = p_record;
        command_setAccessCriteria.AccessFilterRecord = param_accesscriteria;
        // A null AntennaInfo is passed, so the cache alone decides which antennas the filter slot
        // belongs to.
        this.setSendCommand(null, command_setAccessCriteria);
        return RFIDResults.RFID_API_SUCCESS;
    }

    private synchronized void sendCommand(Command command) {
        // Wraps the command in the envelope SerializeData builds, with type, command name, JSON
        // payload and session token, and writes it; being synchronized, two calls of this method
        // cannot write at the same time. Replies are not read here; callers follow with GetStatus.
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(command));
    }

    @Override
    public int AddPreFilter(int readerID,PRE_FILTER[] preFilter,Antennas.SingulationControl b) {
        // Replaces, per antenna, the cached select records with the filters given for that
        // antenna, and optionally the cached singulation query; as with the single-filter variant
        // only the cache changes. There is no four-record limit and no filter action check here:
        // every filter is converted from its state-aware parameters.
        AntennaInfo info = new AntennaInfo();
        // One slot per filter, but only the first filter of each antenna writes its ID and later
        // ones leave 0: antennas [1, 1, 2] give {1, 0, 2}. This array is the antenna list the
        // query is cached for.
        short[] antennaID = new short[preFilter.length];

        // Count the filters per antenna
        HashMap<Short, Integer> Antennamap = new HashMap<>();

        // Counts filters per antenna, e.g. antennas [1, 1, 2] give {1=2, 2=1}; the counts size the
        // record arrays below.
        for (int i = 0 ; i < preFilter.length; i++)
        {
            if(Antennamap.containsKey(preFilter[i].antennaID) )
            {
                int val = Antennamap.get(preFilter[i].antennaID);
                Antennamap.put(preFilter[i].antennaID, val+1);
            }else {
                Antennamap.put(preFilter[i].antennaID, 1);
                antennaID[i] = preFilter[i].antennaID;
            }
        }
        info.setAntennaID(antennaID);
        RFIDResults cmdResults = RFIDResults.RFID_API_SUCCESS;
        if(lockApi())
        {
            logError(cmdResults, "");
            try {

                // Each antenna's record array is rebuilt from scratch, so records cached earlier
                // for that antenna are replaced rather than appended to.
                for (Map.Entry<Short, Integer> entry : Antennamap.entrySet()) {
                    Command_SetSelectRecords querySelectRecords = new Command_SetSelectRecords();
                    Integer value = entry.getValue();
                    Log.d("Prefilter","No if prefilter "+value);
                    Short Key = entry.getKey();

                    querySelectRecords.SelectRecord = new Param_SelectRecord[value];
                    int j = 0;
                    for (PRE_FILTER filter : preFilter) {
                        // The short field is compared with the unboxed Short key, so this is a
                        // value comparison; records keep the order they had in preFilter.
                        if (filter.antennaID == Key) {
                            Param_SelectRecord record = createSelectRecord(filter);
                            querySelectRecords.SelectRecord[j++] = record;
                        }
                    }
                    prefilterCheck = true;
                    mSetModeCache.setSelectRecords(Key, new JSONObject(querySelectRecords.ToJsonString()));
                }
                // A null singulation control leaves the cached query as it was.
                if (b != null)
                {
                    mSetModeCache.setQuery(info, new JSONObject(GetCommandSingulationControl(b).ToJsonString()));
                }
            } catch (JSONException e) {
                // A JSON error returns RFID_COMM_SEND_ERROR; antennas handled before the error
                // keep their new records.
                return RFIDResults.RFID_COMM_SEND_ERROR.getValue();
            }
            finally {
                unLockApi();
            }

        }else
        {
            cmdResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(cmdResults, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
        }

        return cmdResults.getValue();
    }

    @Override
    public RFIDResults Connect(String readerName, int readerType, String password) {
        // Opens the transport with name, type and password, then waits up to 3 seconds for the
        // reply to the connect request.
        if (lockApi()) {
            try {
                API3TransportWrapper.Connect(readerName, readerType, password);
                RFIDResults cmdResults = GetStatus("Connect", null);
                if (cmdResults == null) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                } else if (!cmdResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    cmdResults = RFIDResults.RFID_HOST_SECURITY_KEY_ERROR;
                    this.logError(cmdResults, "");
                } else {
                    // On success the string of an empty URI is written through the two-argument
                    // Connect; that overload does not take APILock, so it does not fail while this
                    // method holds the flag.
                    URI reader = null;
                    try {
                        reader = new URI("");
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }
                    Connect(reader.toString(), 0);
                   cmdResults=RFIDResults.RFID_API_SUCCESS;
                }
                return cmdResults;
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults cmdResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(cmdResults, "LOCK_ACQUIRE_FAILURE in Connect");
            return cmdResults;
        }
    }
    @Override
    public RFIDResults GetDeviceStatus(int readerID , boolean waitForNotification, boolean getBatteryInfo, boolean getTempInfo, boolean getGPSInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    @Override
    public TagData[] GetReadTags(int readerID,TAG_DATA[] tagData, int newTagCnt, boolean includeAntennaIndex) {
        // Returns a new TagData array built from queued reports, or null when nothing is queued.
        // The shape depends on accessSeqInProgress: one entry per report for plain inventory and
        // single accesses, one entry per access operation after a sequence of two or more
        // operations.
        LOGGER.log(Level.INFO, "GetReadTags");
        TagData[] APItagData = null;
        if (!responseTagDataMessages.isEmpty()) {
            // The field is read once so the branch choice cannot change if an access call resets
            // it while the loop runs.
            int accessSeqInProgress = this.accessSeqInProgress; // Store in local variable
            int tagsReturned = 0;
            if (newTagCnt > responseTagDataMessages.size()) {
                tagsReturned = responseTagDataMessages.size();
            } else {
                tagsReturned = newTagCnt;
            }
            // A value of 1 is set by PerformInventory and C1G2AccessOperation; then up to
            // newTagCnt reports are taken, one TagData each.
            if (accessSeqInProgress == 1) { // Operation not in progress
                APItagData = new TagData[tagsReturned];
                for (int i = 0; i < tagsReturned; i++) {
                    APItagData[i] = new TagData();
                    try {
                        ConvertTagDataToAPIType(responseTagDataMessages.take(), APItagData[i], 0, includeAntennaIndex);
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.INFO, e.getMessage());
                    }
                }
            } else if (accessSeqInProgress > 1) { // Operation in progress
                List<TagData> tagDataList = new ArrayList<>(1);
                int tagInd = 0;
                Response_TagData Resp_td = null;
                do { // Copy  operation data into matching tag data
                    try {
                        if (!responseTagDataMessages.isEmpty()) {
                            Resp_td = (Response_TagData) responseTagDataMessages.take();
                        } else {
                            Resp_td = null;
                        }
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.INFO, e.getMessage());
                    }
                    if (Resp_td != null) {
                        if (Resp_td.tagAcessOprations != null) {
                            // j selects the operation inside the report, while tagInd counts
                            // across all reports so each new TagData is filled at its own list
                            // position.
                            for (int j = 0; j < Resp_td.tagAcessOprations.length; j++, tagInd++) {
                                tagDataList.add(new TagData());
                                ConvertTagDataToAPIType(Resp_td, tagDataList.get(tagInd), j, includeAntennaIndex);
                            }
                        }
                    }
                } while (Resp_td != null);
                APItagData = tagDataList.toArray(new TagData[tagDataList.size()]);
            }
        }
        if(APItagData != null)
            LOGGER.log(Level.INFO, "GetReadTags tagData : "+APItagData.length);
        return APItagData;
    }
    public void StopInventory() {
        // Sends abort and waits for the reply but ignores its status and leaves APILock alone;
        // restoreUserSettings uses it while an access operation still holds the lock.
        this.sendCommand(new Command_abort());
        GetStatus("abort", null);
    }

    @Override
    public RFIDResults UpdateSoftware(int readerID , SoftwareUpdateInfo SWUpdateData, Context context, List<Uri> fileUris) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    private void sendCommand(Command_Connect command_connect) {

        try {
            // The connect command is written as its own JSON rather than in the SerializeData
            // envelope, so no session token goes with it; an IOException is rethrown unchecked.
            API3TransportWrapper.WriteData(command_connect.ToJsonString());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public RFIDResults GetDeviceStatus(DeviceStatus rsp) {
        // Asks the reader for its status and copies the fields found in the shared
        // ZIOTCHelper.readerStatus map into rsp.
        if (lockApi()) {
            // The static map is cleared before the request so entries left by an earlier status
            // query cannot be reported for this one.
            ZIOTCHelper.readerStatus.clear();
            try {
                Command_GetReaderStatus command = new Command_GetReaderStatus();
                sendCommand(command);
                RFIDResults cmdResults = GetStatus("GetStatus", null);
                if (cmdResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // When the reply has no antenna count, rsp is left unchanged and the call
                    // still returns success.
                    if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                        // parseInt throws NumberFormatException if the count is not a decimal
                        // string; APILock is still released by the finally.
                        rsp.numOfAntennas = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                        // Antennas are numbered from 1: a count of 4 reads the keys Antenna_1 to
                        // Antenna_4 into antennaStatus.
                        for (int i = 1; i <= rsp.numOfAntennas; i++) {
                            rsp.antennaStatus.put(i, ZIOTCHelper.readerStatus.get("Antenna_" + i));
                        }
                        rsp.radioActivity = ZIOTCHelper.readerStatus.get("radioActivity");
                        rsp.temperature = ZIOTCHelper.readerStatus.get("temperature");
                        rsp.powerNegotiation = ZIOTCHelper.readerStatus.get("powerNegotiation");
                        rsp.powerSource = ZIOTCHelper.readerStatus.get("powerSource");
                        rsp.radioConnection = ZIOTCHelper.readerStatus.get("radioConnection");
                        rsp.systemTime = ZIOTCHelper.readerStatus.get("systemTime");
                        rsp.uptime = ZIOTCHelper.readerStatus.get("uptime");
                    }
                } else {
                    logError(cmdResults, "GetDeviceStatus failed");
                    return cmdResults;
                }
            } finally {
                unLockApi();
            }
            return RFIDResults.RFID_API_SUCCESS;
        }else {
            RFIDResults results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetDeviceStatus");
            return results;
        }

    }

	/**
	 * Kills one tag. With no access filter and a non-empty EPC it first narrows the inventory to
	 * that tag, by a select prefilter when isSingleAccess is set and the incoming result is
	 * success, otherwise by access criteria, and caches an access-count stop trigger. The kill
	 * command goes into the cached accesses and the merged set-mode is sent; for an EPC-addressed
	 * kill an inventory is started and the tag report awaited for 2 seconds. RestoreTriggers then
	 * aborts the inventory. epcHex must not be null; callers pass an empty string for no tag.
	 */
	private RFIDResults
	C1G2AccessKill(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation)
	{
		// Without an antenna list the operation runs on antenna 1 only; the read, lock, write and
		// sequence methods use the same default.
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;
		RFIDResults setModeResult;
        AcessOperation[] tagAcessOprations;

		// isEmpty is called on epcHex directly, so a null tag string throws NullPointerException
		// here.
		if(accessFilter == null && !epcHex.isEmpty())
		{
			RFIDResults filterResult;
			if(result == RFIDResults.RFID_API_SUCCESS && isSingleAccess)
			{
			    filterResult = setAccessPrefilter(antennaInfo, epcHex, true, false);
			}
			else
			{
				filterResult = sendAccessFilter(epcHex, false);
			}
			if(filterResult == RFIDResults.RFID_API_SUCCESS)
				result = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
			else
				result = filterResult;

			// syncKillWait is raised whether or not the filter step succeeded; every exit from the
			// method lowers it again.
			syncKillWait = true;
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Kill cmdKill  = new Command_Kill();
			TagAccess.KillAccessParams killAccessParams  = accessOperationParams.m_KillAccessParams;
			// Without kill parameters nothing is sent and the incoming result is returned, which
			// may be success.
			if(killAccessParams != null) {

				cmdKill.setPassword(killAccessParams.getKillPassword());
				// Criteria index 1 is set whenever an access filter or an EPC was given; otherwise
				// the field is left unset.
				if(accessFilter != null || !epcHex.isEmpty())
					cmdKill.setCriteriaIndex((short) 1);

				// Both single-access queues are emptied before the command is cached, so a report
				// left by an earlier access cannot be taken as this tag's answer.
				singleAccessResponseMsg.clear();
				singleAccesstagdataQ.clear();
				cmdKill.AccessConfig = new Param_AccessConfig();
				setSendCommand(antennaInfo, cmdKill);
				// accessInfoQ is bounded at 10 and put blocks when it is full, so it is cleared
				// first; the kill request then becomes its only entry.
				accessInfoQ.clear();
				cmdSetMode = new Command_SetMode();
				// The merged object combines the cached settings of the listed antennas, including
				// the kill access just cached.
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				
				//prefilter should be removed if prefilter is not enabled
	    		if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
	    		// reportFilter, the unique-tag setting that SetUniqueTagReport caches, is always
	    		// left out of an access set-mode.
	    		setModeCmdJO.remove("reportFilter");
	    		
				cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					// One request slot, index 0, records the operation name, its parameters and
					// the EPC; it is queued before the set-mode goes out.
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "kill", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					setModeResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					setModeResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					syncKillWait = false;
				return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				// Only an EPC-addressed kill with no access filter starts an inventory and waits;
				// with an access filter the set-mode status is the result and no inventory is
				// started here.
				if(setModeResult == RFIDResults.RFID_API_SUCCESS && accessFilter == null && !epcHex.isEmpty())
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
					try {
						// keeps the IOException handler below valid
						if (false) {
							throw (IOException) null;
						}
						sendCommand(new Command_Inventory());
                        // The inventory's own status is read to consume its reply but is not
                        // checked.
                        GetStatus("Inventory", null);
					} catch (IOException e) {
						syncKillWait = false;
					return RFIDResults.RFID_COMM_SEND_ERROR;
					}

					try {
						// Waits at most 2000 ms; an interrupt leaves singleTagData null, which is
						// treated as a timeout.
						singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException ex) {

					}
					
					if(singleTagData == null)
					{
						// On timeout the failure is stored in setModeResult, and the else branch
						// below copies it into result, so a missing report yields
						// RFID_ACCESS_TAG_KILL_FAILED.
						setModeResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
						logError(setModeResult,"TIME OUT");
					}
					
					if(singleTagData != null)
					{
						Response_TagData tagDataMsg = (Response_TagData) singleTagData;
						//also accept a reported id that starts with the requested epc
						if((!tagDataMsg.EPCId.equalsIgnoreCase(epcHex) && !tagDataMsg.EPCId.regionMatches(true, 0, epcHex, 0, epcHex.length()))
								|| tagDataMsg.tagAcessOprations == null
								|| !tagDataMsg.tagAcessOprations[0].operationStatus.equalsIgnoreCase(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString()))
						{
                            // The kill fails when the reported EPC neither equals nor starts with
                            // the requested one, when the report has no operations, or when the
                            // first operation's status is not ACCESS_SUCCESS. Requested 3000AB
                            // with reported 3000ABCD passes the EPC test; requested 3000ABCD with
                            // reported 3000AB does not.
                            tagAcessOprations = tagDataMsg.tagAcessOprations;
                            if(tagAcessOprations != null) {
                            	result = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                            	logError(result,tagAcessOprations[0].operationStatus);
                            }
                            else
                                result = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                        }
						//check tag data msg for a successfull operation
						else
							result = RFIDResults.RFID_API_SUCCESS;
					}
					else
					{
						result = setModeResult;						
					}
				}
				else
				{
					result = setModeResult;
				}

				// RestoreTriggers sends an abort and waits for its reply, ending the inventory
				// this kill started; it runs whenever kill parameters were present and no early
				// return happened.
				RestoreTriggers();

                syncKillWait = false;
			}
		}

		syncKillWait = false;

        ChannelHelper.log("C1G2AccessKill result : ", result, LOGGER, Level.INFO);

		return result;
	}

	/**
	 * Locks memory areas of one tag. Unlike kill and read, the filter step always runs: a select
	 * prefilter when isSingleAccess is set, otherwise access criteria built from epcHex, which is
	 * taken from the access filter's TagPatternA when it arrives empty. Then the stop trigger and
	 * the lock command are cached, the merged set-mode and an inventory are sent, and when an EPC
	 * is known the tag report is awaited for 2 seconds and judged by its first operation's status.
	 * RestoreTriggers aborts the inventory when lock parameters were present.
	 */
	private RFIDResults C1G2AccessLock(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation) {
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;

		// The incoming result is overwritten by the filter step here, so a result passed in by the
		// caller does not decide whether the lock proceeds.
		if(isSingleAccess)
		{
		    result = setAccessPrefilter(antennaInfo, epcHex, true, false);
		}
		else
		{
			if(accessFilter != null && epcHex.isEmpty())
			{
				epcHex = accessFilter.TagPatternA.getStringTagPattern();
			}
			// With no filter and an empty epcHex this caches criteria built from an empty string:
			// a zero-length mask and match length 0.
			result = sendAccessFilter(epcHex, false);
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			// this.internalAccessOperation is the field, not the parameter of the same name; the
			// stop timeout is 1000 while an internal operation runs, otherwise accessTimeout, 10.
			result = sendStartStopTriggerCommand(antennaInfo, false, !this.internalAccessOperation ? accessTimeout : 1000);
			// A second stop trigger with accessTimeout is cached right after the first.
			sendStopTriggerCommand(antennaInfo, false, accessTimeout);

			// syncLockWait is raised only when the filter and trigger steps succeeded, and lowered
			// again at the end of the method.
			syncLockWait = true;
		}


		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Lock cmdLock  = new Command_Lock();
			TagAccess.LockAccessParams lockAccessParams = accessOperationParams.m_LockAccessParams;
			if(lockAccessParams != null) {

				cmdLock.setPassword(lockAccessParams.getAccessPassword());
				// LockMatch copies the five privilege slots of the parameters into the command's
				// permission fields.
				LockMatch(cmdLock, accessOperationParams.m_LockAccessParams);
				singleAccesstagdataQ.clear();
				cmdLock.AccessConfig = new Param_AccessConfig();
				setSendCommand(antennaInfo, cmdLock);

				cmdSetMode = new Command_SetMode();
				accessInfoQ.clear();
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				//prefilter should be removed if prefilter is not enabled
				if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
	    		setModeCmdJO.remove("reportFilter");
	    		cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "lock", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					result = GetStatus("Setmode", null);
				} catch (IOException e) {
					result = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				if(result != RFIDResults.RFID_API_SUCCESS)
					syncLockWait = false;
				if(result == RFIDResults.RFID_API_SUCCESS)
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					sendCommand(new Command_Inventory());
                    GetStatus("Inventory", null);
				} catch (IOException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}
				// The report is awaited only when an EPC is known; an EPC taken from the access
				// filter above also counts. With neither, the set-mode status is returned after
				// the inventory starts.
				if(!epcHex.isEmpty()) {
					try {
						singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException ex) {

					}

					if(singleTagData == null)
					{
						result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
						logError(result,"TIME OUT");
					}
					
					if(singleTagData != null)
					{
						Response_TagData tagDataMsg = (Response_TagData) singleTagData;
						AcessOperation[] tagAcessOprations = tagDataMsg.tagAcessOprations;
						// Only the first operation's status is checked, ignoring case; the EPC in
						// the report is not compared with the requested one, unlike kill and
						// write.
						if(tagAcessOprations != null && tagAcessOprations[0].operationStatus.equalsIgnoreCase("ACCESS_SUCCESS"))
							result = RFIDResults.RFID_API_SUCCESS;
						else if(tagAcessOprations != null) {
	                        result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
	                        logError(result,tagAcessOprations[0].operationStatus);
	                    }
                        else {
                        	result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
                        	logError(result,"TAG ACCESS FAILED");
                        }
					}
				}
				}
				// RestoreTriggers runs whenever lock parameters were present and no early return
				// happened, including after a failed set-mode.
				RestoreTriggers();
			}
		}
		
		syncLockWait = false;
		ChannelHelper.log("C1G2AccessLock result : ", result, LOGGER, Level.INFO);
		return result;
	}

	/**
	 * Reads a memory bank of one tag. For an EPC-addressed read with no access filter it narrows
	 * the inventory to the tag, saves the cached stop trigger and caches an access-count one. The
	 * read command goes into the cached accesses, the merged set-mode and an inventory are sent,
	 * and the tag report, awaited for 2 seconds, is copied into tagData with the requested offset.
	 * The saved stop trigger is put back afterwards; RestoreTriggers is not called in this method.
	 */
	private RFIDResults C1G2AccessRead(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation) {
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;
		RFIDResults setModeResult;

		// Reads with an access filter or with no EPC skip the narrowing step and keep the incoming
		// result.
		if(accessFilter == null && !epcHex.isEmpty())
		{
			if(isSingleAccess)
			{
			    result = setAccessPrefilter(antennaInfo, epcHex, true, false);
			}
			else
			{
				result = sendAccessFilter(epcHex, false);
			}
			// The cached stop trigger is stored before the access trigger replaces it;
			// restoreStopTrigger below puts it back after the wait or after a failed set-mode.
			mSetModeCache.storeStopTrigger();
			if(result == RFIDResults.RFID_API_SUCCESS)
			{
				// As in lock, the field internalAccessOperation, not the parameter of the same
				// name, picks the 1000 or accessTimeout stop timeout.
				result = sendStartStopTriggerCommand(antennaInfo, false, !this.internalAccessOperation ? accessTimeout : 1000);
				sendStopTriggerCommand(antennaInfo, false, accessTimeout);

				syncReadWait = true;
			}
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Read cmdRead = new Command_Read();
			TagAccess.ReadAccessParams readAccessParams = accessOperationParams.m_ReadAccessParams;
			// Without read parameters nothing is cached or sent and the incoming result is
			// returned.
			if(readAccessParams != null) {

				// MemoryMatch maps the bank's enum name; a name it does not know returns null and
				// the bank is left unset in the command.
				ENUM_MEMORY_BANK bank = MemoryMatch(readAccessParams.getMemoryBank().toString());
				if(bank != null)
					cmdRead.setBank(bank);

				// Count and offset are cast to short: values above 32767 wrap to negative numbers,
				// e.g. 32768 becomes -32768.
				cmdRead.setLength((short) accessOperationParams.m_ReadAccessParams.getCount());
				cmdRead.setOffset((short) accessOperationParams.m_ReadAccessParams.getOffset());
				cmdRead.setPassword(accessOperationParams.m_ReadAccessParams.getAccessPassword());
				
				// The tag-data queue and accessInfoQ are emptied so the only queued request is
				// this read and no earlier report is mistaken for its answer.
				singleAccesstagdataQ.clear();
				accessInfoQ.clear();
				cmdRead.AccessConfig = new Param_AccessConfig();

				// setSendCommand stores the read's JSON as the cached accesses for the listed
				// antennas.
				setSendCommand(antennaInfo, cmdRead);

				cmdSetMode = new Command_SetMode();
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				//prefilter should be removed if prefilter is not enabled
				if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
				//if filter contains seek filter remove it before setting read operation if filter paramaeter is null and epc is also empty
				if(accessFilter == null && epcHex.equals("") && setModeCmdJO.has("filter"))
				{
					setModeCmdJO.remove("filter");
				}
				// reportFilter is removed from every access set-mode, as in kill and lock.
				setModeCmdJO.remove("reportFilter");
				cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					// One request slot, index 0, named read, with the parameters and EPC, is
					// queued before the set-mode.
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "read", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					setModeResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					setModeResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				// A failed set-mode lowers syncReadWait at once.
				if(setModeResult != RFIDResults.RFID_API_SUCCESS)
					syncReadWait = false;
				if(setModeResult == RFIDResults.RFID_API_SUCCESS)
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
					try {
						// keeps the IOException handler below valid
						if (false) {
							throw (IOException) null;
						}
						sendCommand(new Command_Inventory());
                        // The inventory reply is consumed but its status is not checked.
                        GetStatus("Inventory", null);
					} catch (IOException e) {
						return RFIDResults.RFID_COMM_SEND_ERROR;
					}
					// Only EPC-addressed reads without an access filter wait for the report;
					// others return the set-mode status and leave tagData untouched.
					if(accessFilter == null && !epcHex.isEmpty()) {
						try {
							singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
						} catch (InterruptedException ex) {

						}

						if (singleTagData != null) {
							// patEnabled arrives as the converter's isSetPowerResult flag: when
							// true the first- and last-seen time stamps are not copied.
							ConvertTagDataToAPIType(singleTagData, tagData, 0, patEnabled);
							// The offset reported to the caller is the requested one, set after
							// the copy.
							tagData.m_nMemoryBankDataOffset = accessOperationParams.m_ReadAccessParams.getOffset();
							
						}
						syncReadWait = false;
						// If the wait timed out, no status is taken from tagData; a null status
						// counts as failure.
						ACCESS_OPERATION_STATUS eAcessOp = singleTagData != null ? tagData.m_eOpStatus : null;
						// The outcome follows the copied status: a non-success status gives
						// RFID_ACCESS_TAG_READ_FAILED logged with the status name, no status gives
						// the same failure unlogged, and ACCESS_SUCCESS gives success.
						if (eAcessOp != null && eAcessOp != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
						{
	                            result = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
	                            logError(result,eAcessOp.toString());
                        }
                        else
                        {
                            if (eAcessOp == null)
                                result = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
                            else
                                result = RFIDResults.RFID_API_SUCCESS;
                        }
						mSetModeCache.restoreStopTrigger();
					}
					else
						result = setModeResult;
				}
				else
				{
					mSetModeCache.restoreStopTrigger();
					result = setModeResult;
				}


				// After a single-access read setAccessPrefilter is called with isEpcOrTidPrefilter
				// false, which only builds a set-mode command from the whole cached object; its
				// result is not used.
				if(isSingleAccess)
					setAccessPrefilter(antennaInfo, epcHex, false, false);
			}
		}
		ChannelHelper.log("C1G2AccessRead result : ", result, LOGGER, Level.INFO);

		return result;
	}

    /**
     * Runs the operations collected by AddOperationToAccessSequence as one access set-mode. Each
     * operation's command is built and its accesses JSON merged into one object, while an
     * AccessReqInfo with one slot per operation records names and parameters. The accesses are
     * cached, the merged set-mode and an inventory are sent, and on success accessSeqInProgress is
     * set to the operation count and the list cleared. The results are read later through
     * GetReadTags.
     */
    private RFIDResults C1G2AccessSequence(int forceStopFlag, String tagID, AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                           AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataPtr, int RSSI, boolean waitForResponse, RFIDResults result) {
        // antennaArray only marks whether the first operation has been stored: it is empty until
        // then and non-empty after the first put.
        JSONArray antennaArray = new JSONArray();
        JSONObject executeAccess = new JSONObject();
        JSONArray stopTriggerArray = new JSONArray();

        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            antennaInfo.setAntennaID(new short[]{1});
        }

        // The request object has one slot per queued operation, filled at the operation's list
        // index.
        AccessReqInfo accessInfo = new AccessReqInfo(operationList.size());
        RFIDResults feedback = result;

        // The loop stops at the first operation that sets a failure in feedback.
        for (int i = 0; i < operationList.size() && feedback == RFIDResults.RFID_API_SUCCESS; i++) {
            try {
                if (!operationList.isEmpty()) {
                    TagAccess.Sequence.Operation operation = operationList.get(i);
                    new OP_CODE_PARAMS().opCode = operation.getAccessOperationCode();

                    // The first operation becomes the accesses object; later ones are appended to its "accesses" array
                    if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                        if (operation.ReadAccessParams != null) {
                            Command_Read read = new Command_Read();
                            ENUM_MEMORY_BANK bank = MemoryMatch(operation.ReadAccessParams.getMemoryBank().toString());
                            if (bank != null) {
                                read.setBank(bank);
                            }
                            read.setLength((short) operation.ReadAccessParams.getCount());
                            read.setOffset((short) operation.ReadAccessParams.getOffset());
                            read.setPassword(operation.ReadAccessParams.getAccessPassword());
                            JSONObject operationAccess = new JSONObject();
                            // Each command's JSON carries an accesses array; the new object holds
                            // that array, and later operations contribute only its first element.
                            operationAccess.put("accesses", new JSONObject(read.ToJsonString()).getJSONArray("accesses"));
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                // i is the operation's list index, so with read then write the
                                // accesses array ends as [read, write].
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_ReadAccessParams = operation.ReadAccessParams;
                            accessInfo.set(i, "read", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) {
                        if (operation.WriteAccessParams != null) {
                            Command_Write write = new Command_Write();
                            ENUM_MEMORY_BANK bank = MemoryMatch(operation.WriteAccessParams.getMemoryBank().toString());
                            if (bank != null) {
                                write.setBank(bank);
                            }
                            // Sequence writes convert the write data with
                            // ConvertArrayToNibbleArray, whereas C1G2AccessWrite parses its hex
                            // string with ParseArrayFromString.
                            write.setData((byte[]) Util.ConvertArrayToNibbleArray(operation.WriteAccessParams.getWriteData()));
                            write.setOffset((short) operation.WriteAccessParams.getOffset());
                            write.setPassword(operation.WriteAccessParams.getAccessPassword());
                            JSONObject operationAccess = new JSONObject();
                            operationAccess.put("accesses", new JSONObject(write.ToJsonString()).getJSONArray("accesses"));
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_WriteAccessParams = operation.WriteAccessParams;
                            accessInfo.set(i, "write", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
                        Command_Lock lock = new Command_Lock();
                        TagAccess.LockAccessParams lockParams = operation.LockAccessParams;
                        if (lockParams != null) {
                            lock.setPassword(lockParams.getAccessPassword());
                            LockMatch(lock, operation.LockAccessParams);
                            JSONObject operationAccess = new JSONObject();
                            operationAccess.put("accesses", new JSONObject(lock.ToJsonString()).getJSONArray("accesses"));
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_LockAccessParams = operation.LockAccessParams;
                            accessInfo.set(i, "lock", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL
                            && operation.KillAccessParams != null) {
                        Command_Kill kill = new Command_Kill();
                        kill.setPassword(operation.KillAccessParams.getKillPassword());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(kill.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        accessOpParams.m_KillAccessParams = operation.KillAccessParams;
                        accessInfo.set(i, "kill", accessOpParams, tagID);
                    }

                    // Read, write, lock and kill operations reach this second chain too; they fall
                    // to the final else and continue, having been recorded above. Only block
                    // write, block erase and block permalock reach the shared accessInfo.set at
                    // the end.
                    String operationName;
                    if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE) {
                        if (operation.BlockWriteAccessParams == null) {
                            continue;
                        }
                        Command_Write write = new Command_Write();
                        int offset = operation.BlockWriteAccessParams.getOffset();
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockWriteAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            write.setBank(bank);
                        }
                        write.setData((byte[]) Util.ConvertArrayToNibbleArray(operation.BlockWriteAccessParams.getWriteData()));
                        write.setOffset((short) offset);
                        write.setPassword(operation.BlockWriteAccessParams.getAccessPassword());
                        // Block write reuses Command_Write with the block flag set, and is
                        // recorded under the name write with m_WriteAccessParams.
                        write.setDoBlockWrite(true);
                        // With an access filter the block commands point to criteria index 1, as
                        // block erase and block permalock do below.
                        if (accessFilter != null) {
                            write.setCriteriaIndex((short) 1);
                        }
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(write.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        accessOpParams.m_WriteAccessParams = operation.BlockWriteAccessParams;
                        operationName = "write";
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                        if (operation.BlockEraseAccessParams == null) {
                            continue;
                        }
                        Command_BlockErase erase = new Command_BlockErase();
                        if (accessFilter != null) {
                            erase.setCriteriaIndex((short) 1);
                        }
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockEraseAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            erase.setBank(bank);
                        }
                        erase.setPassword(operation.BlockEraseAccessParams.getAccessPassword());
                        erase.setOffset((short) operation.BlockEraseAccessParams.getOffset());
                        erase.setLength((short) operation.BlockEraseAccessParams.getCount());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(erase.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        accessOpParams.m_BlockEraseAccessParams = operation.BlockEraseAccessParams;
                        // Block erase is recorded under the name blockerase with its own
                        // parameters.
                        operationName = "blockerase";
                    } else {
                        if (operation.getAccessOperationCode() != ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK
                                || operation.BlockPermaLockAccessParams == null) {
                            continue;
                        }
                        Command_BlockPermaLock lock = new Command_BlockPermaLock();
                        lock.setDoLock(operation.BlockPermaLockAccessParams.getReadLock());
                        if (accessFilter != null) {
                            lock.setCriteriaIndex((short) 1);
                        }
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockPermaLockAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            lock.setBank(bank);
                        }
                        lock.setBlockMask((byte[]) Util.ConvertArrayToNibbleArray(operation.BlockPermaLockAccessParams.getMask()));
                        lock.setBlockPtr((short) operation.BlockPermaLockAccessParams.getOffset());
                        lock.setBlockRange((short) operation.BlockPermaLockAccessParams.getCount());
                        lock.setPassword(operation.BlockPermaLockAccessParams.getAccessPassword());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(lock.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        // Block permalock is recorded under the name lock.
                        operationName = "lock";
                    }
                    accessInfo.set(i, operationName, accessOpParams, tagID);
                }
            } catch (NullPointerException e) {
                // A NullPointerException while building an operation, such as a null memory bank,
                // sets RFID_ACCESS_SEQUENCE_ADDITION_FAILED, which ends the loop.
                feedback = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
                LOGGER.log(Level.WARNING, "Null Pointer Exception occurred in access sequence addition command", e);
                LOGGER.log(Level.INFO, e.getMessage());
            } catch (JSONException e) {
                // A JSON error returns at once, before anything is cached or sent.
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }

        try {

            // Re-parsing the text gives the cache its own copy of the accesses object.
            mSetModeCache.setAccesses(antennaInfo, new JSONObject(executeAccess.toString()));

            Command_SetMode setMode = new Command_SetMode();

            JSONObject combinedObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
            // The unique-tag reportFilter is left out, as in the single-operation methods.
            combinedObject.remove("reportFilter");

            setMode.setReaderMode(combinedObject);

            // accessInfoQ is not cleared here, unlike the single-operation methods; put blocks
            // while it holds 10 requests.
            accessInfoQ.put(accessInfo);

            sendCommand(setMode);
            RFIDResults sendResult = GetStatus("Setmode", null);
            // A failed set-mode returns its status with the operation list and accessSeqInProgress
            // unchanged, so the same operations remain queued.
            if (sendResult != RFIDResults.RFID_API_SUCCESS) {
                return sendResult;
            }

            Command_Inventory inventory = new Command_Inventory();
            sendCommand(inventory);
            sendResult = GetStatus("Inventory", null);
            if (sendResult != RFIDResults.RFID_API_SUCCESS) {
                return sendResult;
            }

        } catch (JSONException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (InterruptedException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }

        // The counter tells GetReadTags to split reports per operation: three operations set 3. A
        // one-operation sequence sets 1, the same value as a plain access.
        accessSeqInProgress = operationList.size();
        // The list is emptied, so the next sequence is built from AddOperationToAccessSequence
        // calls again.
        clearSequenceOpList();

        LOGGER.log(Level.INFO, "C1G2AccessSequence result : " + feedback);
        return feedback;
    }

    /**
     * Writes data to one tag. For an EPC-addressed write without an access filter it narrows the
     * inventory to the tag, caches the access-count stop trigger and raises syncWriteWait. The
     * write command is cached, the merged set-mode and an inventory are sent, and the tag report,
     * awaited for 2 seconds, must name the tag and report ACCESS_SUCCESS. usePrefilter, passed
     * from C1G2AccessOperation's async flag, picks the select prefilter over access criteria and
     * keeps query and selects in the set-mode; waitForResponse goes to the converter as
     * isSetPowerResult.
     */
    private RFIDResults C1G2AccessWrite(int forceStopFlag, String tagID, AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                        AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataPtr, int RSSI, boolean waitForResponse, RFIDResults result,
                                        boolean usePrefilter, boolean flag) {
        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            antennaInfo.setAntennaID(new short[]{1});
        }

        RFIDResults feedback;
        // Writes with an access filter or no tag ID keep the incoming result and skip the
        // narrowing step.
        if (accessFilter == null && !tagID.isEmpty()) {
            if (usePrefilter) {
                feedback = setAccessPrefilter(antennaInfo, tagID, true, false);
            } else {
                feedback = sendAccessFilter(tagID, false);
            }
            if (feedback == RFIDResults.RFID_API_SUCCESS) {
                feedback = sendStartStopTriggerCommand(antennaInfo, false, !internalAccessOperation ? accessTimeout : 1000);
                // restoreStopTrigger at the end of the method puts the stored trigger back on
                // every path except the early return on interrupt.
                mSetModeCache.storeStopTrigger();
                sendStopTriggerCommand(antennaInfo, false, accessTimeout);
                syncWriteWait = true;
            }
        } else {
            feedback = result;
        }

        if (feedback == RFIDResults.RFID_API_SUCCESS) {
            Command_Write write = new Command_Write();
            ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_WriteAccessParams.getMemoryBank().toString());
            if (bank != null) {
                write.setBank(bank);
            }
            TagAccess.WriteAccessParams writeParams = accessOpParams.m_WriteAccessParams;
            if (writeParams != null) {
                int offset = writeParams.getOffset();
                String stringWriteData = accessOpParams.m_WriteAccessParams.getStringWriteData();
                accessOpParams.m_WriteAccessParams.getWriteDataLength();
                int writeRetries = accessOpParams.m_WriteAccessParams.getWriteRetries();
                // With an EPC-addressed write and more than one retry the write counts as
                // internal: WaitForEventNotification then passes on only the first inventory start
                // event and drops the other start and stop events until this method ends. Retries
                // of 3 trigger this, 1 does not.
                if (syncWriteWait && writeRetries > 1) {
                    internalAccessOperation = true;
                    firstStartEvent = true;
                }
                accessOpParams.m_WriteAccessParams.getMemoryBank();
                MEMORY_BANK reservedBank = MEMORY_BANK.MEMORY_BANK_RESERVED;
                singleAccesstagdataQ.clear();
                LOGGER.log(Level.INFO, "C1G2AccessWrite retry 0, tagId = " + tagID + ", accessTimeout = " + accessTimeout);
                // The hex write data is parsed into bytes; substring(0) yields the same text.
                write.setData((byte[]) Util.ParseArrayFromString(stringWriteData.substring(0), "byteArray", "HEX"));
                write.setOffset((short) offset);
                write.setPassword(accessOpParams.m_WriteAccessParams.getAccessPassword());
                singleAccessResponseMsg.clear();
                accessInfoQ.clear();
                write.AccessConfig = new Param_AccessConfig();

                ResponseMsg responseMsg;
                RFIDResults statusResult;
                try {
                    setSendCommand(antennaInfo, write);
                    AccessReqInfo accessInfo = new AccessReqInfo(1);
                    // Unlike the other single operations, the request records the write data as
                    // hex text rather than the tag ID.
                    accessInfo.set(0, "write", accessOpParams,
                            (String) Util.ConvertArrayToString(accessOpParams.m_WriteAccessParams.getWriteData(), "byteArrayTwoNibble", "Hex"));
                    accessInfoQ.put(accessInfo);

                    Command_SetMode setMode = new Command_SetMode();
                    JSONObject combinedObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                    // Without the prefilter, query and selects are dropped so the cached
                    // prefilters do not narrow this inventory.
                    if (!usePrefilter) {
                        combinedObject.remove("query");
                        combinedObject.remove("selects");
                    }
                    // With neither an access filter nor a tag ID the filter entry is dropped, so
                    // no cached access criteria limit the write.
                    if (accessFilter == null && tagID.equals("")) {
                        combinedObject.remove("filter");
                    }
                    combinedObject.remove("reportFilter");
                    setMode.setReaderMode(combinedObject);
                    sendCommand(setMode);
                    responseMsg = null;
                    statusResult = GetStatus("Setmode", null);
                } catch (InterruptedException e) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                boolean writeResponseReceived;
                if (statusResult == RFIDResults.RFID_API_SUCCESS) {
                    sendCommand(new Command_Inventory());
                    // The inventory reply is consumed; its status is not checked.
                    GetStatus("Inventory", null);

                    if (accessFilter == null && !tagID.isEmpty()) {
                        System.currentTimeMillis();
                        try {
                            responseMsg = singleAccesstagdataQ.poll(2000L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            // a missing response is reported as a time out below
                        }
                        if (responseMsg == null) {
                            statusResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                            logError(statusResult, "TIME OUT");
                        }
                        // feedback starts as success here, and the checks below lower it.
                        feedback = RFIDResults.RFID_API_SUCCESS;
                        if (statusResult == RFIDResults.RFID_API_SUCCESS && responseMsg != null) {
                            ConvertTagDataToAPIType(responseMsg, tagData, 0, waitForResponse);
                            tagData.m_nMemoryBankDataOffset = accessOpParams.m_WriteAccessParams.getOffset();

                            // The reported tag ID matches when either ID is a prefix of the other
                            if (tagData.getTagID().length() > tagID.length()
                                    ? !tagData.getTagID().equalsIgnoreCase(tagID)
                                    && !tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)
                                    : !tagData.getTagID().equalsIgnoreCase(tagID)
                                    && !tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID())) {
                                // Either ID may be a prefix of the other: requested E280 with
                                // reported E2801160 matches, and so does requested E2801160 with
                                // reported E280; E281 against E280 does not.
                                writeResponseReceived = false;
                            } else {
                                writeResponseReceived = true;
                            }

                            if (writeResponseReceived) {
                                boolean prefixMatch = tagID.length() >= tagData.getTagID().length()
                                        ? tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID())
                                        : tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID);
                                // A matching ID still fails when the operation status is not
                                // ACCESS_SUCCESS; the status name is logged in lower case with
                                // underscores turned into spaces.
                                if (!tagData.m_sTagID.equalsIgnoreCase(tagID) && !prefixMatch
                                        || !tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
                                    feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                    logError(feedback, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
                                }
                            } else {
                                // A report for another tag counts as a failure and is logged as a
                                // time out.
                                LOGGER.log(Level.INFO, "C1G2AccessWrite tag ID mismatch : " + tagData.getTagID() + " " + tagID);
                                feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                logError(feedback, "TIME OUT");
                            }
                        } else {
                            writeResponseReceived = false;
                            feedback = statusResult;
                        }
                    } else {
                        writeResponseReceived = false;
                        feedback = statusResult;
                    }
                } else {
                    writeResponseReceived = false;
                    feedback = statusResult;
                }

                // When the write was internal the flags are reset and an INVENTORY_STOP_EVENT is
                // queued on responseEvent; with internalAccessOperation now false,
                // WaitForEventNotification passes it on as the single stop event for the retries.
                if (accessFilter == null && !tagID.isEmpty()) {
                    if (internalAccessOperation) {
                        internalAccessOperation = false;
                        firstStartEvent = false;
                        try {
                            responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        } catch (InterruptedException e) {
                            LOGGER.log(Level.INFO, e.getMessage());
                        }
                    }
                    // For an EPC-addressed write any path without a matched report ends as
                    // RFID_ACCESS_TAG_WRITE_FAILED, whatever status was stored before.
                    if (!writeResponseReceived) {
                        LOGGER.log(Level.INFO, "C1G2AccessWrite !writeResponseReceived : " + feedback);
                        feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                    }
                }
            }
        }

        syncWriteWait = false;
        mSetModeCache.restoreStopTrigger();
        LOGGER.log(Level.INFO, "C1G2AccessWrite result : " + feedback);
        return feedback;
    }

    /**
     * Copies one report into a TagData. Fields the report lacks are left as they were, apart from
     * TID and USER, which are copied even when null. index picks which access operation fills the
     * operation fields and must be below the length of tagAcessOprations when that array is
     * present. Messages of other types leave tagData unchanged.
     */
    private void ConvertTagDataToAPIType(ResponseMsg resMsg, TagData tagData, int index, boolean isSetPowerResult) {
        if (resMsg instanceof Response_TagData) {
            Response_TagData tagDataResp = (Response_TagData) resMsg;
            tagData.m_sTagID = tagDataResp.EPCId;

            if (tagDataResp.response != null)
                tagData.m_ResponseData = tagDataResp.response;

            if (tagDataResp.result != null)
                tagData.m_eG2v2Status = GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataResp.result);

            // PC arrives as hex text: "3000" becomes 12288.
            if (tagDataResp.PC != null)
                tagData.m_PC = Integer.parseInt(tagDataResp.PC, 16);

            if (tagDataResp.CRC != null)
                tagData.m_sCRC = tagDataResp.CRC;

            // An antenna ID of 0 leaves the earlier value.
            if (tagDataResp.antennaId != 0)
                tagData.m_AntennaID = (short) tagDataResp.antennaId;

            // isSetPowerResult true skips both seen time stamps; they are parsed as decimal longs,
            // and a non-numeric value throws NumberFormatException.
            if (!isSetPowerResult) {
                if (tagDataResp.Firstseentime != null)
                    tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = Long.parseLong(tagDataResp.Firstseentime);

                if (tagDataResp.Lastseentime != null)
                    tagData.SeenTime.getUpTime().m_LastSeenTimeStamp = Long.parseLong(tagDataResp.Lastseentime);
            }

            if (tagDataResp.RSSI != null)
                tagData.m_PeakRSSI = Short.parseShort(tagDataResp.RSSI);

            // Phase is parsed as a float and truncated toward zero: "12.7" becomes 12, "-3.9"
            // becomes -3.
            if (tagDataResp.Phase != null)
                tagData.m_PhaseInfo = (short) Float.parseFloat(tagDataResp.Phase);

            if (tagDataResp.Channel != null)
                tagData.m_Channel = tagDataResp.Channel;

            if (tagDataResp.TagSeenCount != null)
                tagData.m_TagSeenCount = Integer.parseInt(tagDataResp.TagSeenCount);

            tagData.m_TID = tagDataResp.TID;
            tagData.m_User = tagDataResp.USER;

            // Only true, in any case, sets brand ID status; any other text clears it.
            if (tagDataResp.BrandIdStatus != null)
                tagData.m_brandIDStatus = tagDataResp.BrandIdStatus.equalsIgnoreCase("true") ? true : false;

            if ("untraceable".equals(tagDataResp.g2v2Accessoperation))
                tagData.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;

            if (tagDataResp.tagAcessOprations != null) {
                // The operation name becomes the code that decides which extra fields are copied:
                // permalock data for block permalock, words written for write, block write and
                // block erase.
                tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(tagDataResp.tagAcessOprations[index].opration);
                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                    tagData.m_PermaLockData = tagDataResp.tagAcessOprations[index].BlockPermaLocakResult;
                }
                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                    tagData.m_nNumWordsWritten = tagDataResp.tagAcessOprations[index].wordsOperationSucceeded;
                }
                if (tagDataResp.tagAcessOprations[index].operationStatus != null) {
                    tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataResp.tagAcessOprations[index].operationStatus);
                }
                if (tagDataResp.tagAcessOprations[index].memoryBank != null) {
                    tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(tagDataResp.tagAcessOprations[index].memoryBank);
                }
                if (tagDataResp.tagAcessOprations[index].memoryBankData != null) {
                    tagData.m_MemoryBankData = tagDataResp.tagAcessOprations[index].memoryBankData;
                }
            }
        } else if (resMsg instanceof Response_TagProximityPercent) {
            tagData.m_bContainsLocationInfo = true;
            tagData.LocationInfo = new LocationInfo();
            // The proximity percent is parsed as a short into a new LocationInfo, and the flag
            // marks the TagData as carrying location data.
            tagData.LocationInfo.m_RelativeDistance = Short.parseShort(((Response_TagProximityPercent) resMsg).Proximitypercent);
        }
    }

    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl singulationControl) {
        // Turns a SingulationControl into a query-parameters command with tag population, SL flag,
        // session and inventory target. SL flag values 0, 1 and 2 map to asserted, deasserted and
        // all; any other value leaves the query select unset. Session and target numbers go
        // through their string form, so session value 2 is looked up as "2".
        Command_SetQueryParams baseSingulationCommand = new Command_SetQueryParams();
        baseSingulationCommand.setPopulation(singulationControl.getTagPopulation());

        ENUM_SL_FLAG enumSLFlag = ENUM_SL_FLAG.SL_ALL;
        switch (singulationControl.Action.getSLFlag().getValue()) {
            case 0:
                enumSLFlag = ENUM_SL_FLAG.SL_FLAG_ASSERTED;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
            case 1:
                enumSLFlag = ENUM_SL_FLAG.SL_FLAG_DEASSERTED;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
            case 2:
                enumSLFlag = ENUM_SL_FLAG.SL_ALL;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
        }
        baseSingulationCommand.setQuerySession(ENUM_SESSION.getEnum(
                "" + singulationControl.getSession().getValue()));
        baseSingulationCommand.setQueryTarget(ENUM_STATE.getEnum(
                "" + singulationControl.Action.getInventoryState().getValue()));
        return baseSingulationCommand;
    }

    private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings tagStorageSettings) {
        // Sets one report flag per requested tag field; first- and last-seen time stamps set none.
        // ALL_TAG_FIELDS turns on seen count, RSSI, PC, phase, CRC, channel, antenna, USER and
        // TID. For example [PEAK_RSSI, ANTENNA_ID] sets only RSSI and antenna.
        Command_SetReportConfig baseTagStorageSettingCommand = new Command_SetReportConfig();
        baseTagStorageSettingCommand.ReportConfig = new Param_ReportConfig();
        TAG_FIELD tagFields[] = tagStorageSettings.getTagFields();
        for (int index = 0; index < tagFields.length; index++) {
            if (tagFields[index] == TAG_FIELD.TAG_SEEN_COUNT) {
                baseTagStorageSettingCommand.ReportConfig.setSeenCount(true);
            } else if ((tagFields[index] == TAG_FIELD.FIRST_SEEN_TIME_STAMP) ||
                    (tagFields[index] == TAG_FIELD.LAST_SEEN_TIME_STAMP)) {
                // time stamps have no report setting
            } else if (tagFields[index] == TAG_FIELD.PEAK_RSSI) {
                baseTagStorageSettingCommand.ReportConfig.setRSSI(true);
            } else if (tagFields[index] == TAG_FIELD.PC) {
                baseTagStorageSettingCommand.ReportConfig.setPC(true);
            } else if (tagFields[index] == TAG_FIELD.ANTENNA_ID) {
                baseTagStorageSettingCommand.ReportConfig.setAntenna(true);
            } else if (tagFields[index] == TAG_FIELD.PHASE_INFO) {
                baseTagStorageSettingCommand.ReportConfig.setPhase(true);
            } else if (tagFields[index] == TAG_FIELD.CHANNEL_INDEX) {
                baseTagStorageSettingCommand.ReportConfig.setChannel(true);
            } else if (tagFields[index] == TAG_FIELD.CRC) {
                baseTagStorageSettingCommand.ReportConfig.setCRC(true);
            } else if ((tagFields[index] == TAG_FIELD.TID) ||
                    (tagFields[index] == TAG_FIELD.ALL_TAG_FIELDS)) {
                if (tagFields[index] == TAG_FIELD.ALL_TAG_FIELDS) {
                    baseTagStorageSettingCommand.ReportConfig.setSeenCount(true);
                    baseTagStorageSettingCommand.ReportConfig.setRSSI(true);
                    baseTagStorageSettingCommand.ReportConfig.setPC(true);
                    baseTagStorageSettingCommand.ReportConfig.setPhase(true);
                    baseTagStorageSettingCommand.ReportConfig.setCRC(true);
                    baseTagStorageSettingCommand.ReportConfig.setChannel(true);
                    baseTagStorageSettingCommand.ReportConfig.setAntenna(true);
                    baseTagStorageSettingCommand.ReportConfig.setUSER(true);
                }
                baseTagStorageSettingCommand.ReportConfig.setTID(true);
            } else if (tagFields[index] == TAG_FIELD.USER) {
                baseTagStorageSettingCommand.ReportConfig.setUSER(true);
            }
        }
        return baseTagStorageSettingCommand;
    }

    private IMsg GetResponseDataReceived(String tag) {
        IMsg tagData = null;
        try {
            // Waits at most 3000 ms for the next status reply; a timeout or an interrupt yields
            // null, which GetStatus reports as RFID_API_COMMAND_TIMEOUT.
            tagData = responseStatusMessages.poll(3000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
            return null;
        }
        return tagData;
    }

    private void LockMatch(Command_Lock command_lock, TagAccess.LockAccessParams lockAccessParams) {
        // Maps the five privilege slots, in order kill password, access password, EPC, TID and
        // USER memory, onto the command's permission fields: read-write to SECURED_ACCESSIBLE,
        // perma-lock to ALWAYS_NOT_ACCESSIBLE, perma-unlock to PERM_ACCESSIBLE, unlock to
        // ACCESSIBLE. A null slot, or any other privilege, leaves that field unset. The privilege
        // array needs at least five entries.
        for (int i = 0; i < 5; i++) {
            if (lockAccessParams.getLockPrivilege()[i] != null) {
                if (i == 0) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 1) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 2) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 3) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 4) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
            }
        }
    }

    private ENUM_MEMORY_BANK MemoryMatch(String MemoryBank) {
        // Maps the MEMORY_BANK enum name to the reader's bank; any other text returns null, which
        // callers treat as leave the bank unset. A null argument throws NullPointerException from
        // the string switch.
        ENUM_MEMORY_BANK bank = null;
        switch (MemoryBank) {
            case "MEMORY_BANK_RESERVED":
                bank = ENUM_MEMORY_BANK.RESV;
                break;
            case "MEMORY_BANK_EPC":
                bank = ENUM_MEMORY_BANK.EPC;
                break;
            case "MEMORY_BANK_TID":
                bank = ENUM_MEMORY_BANK.TID;

                break;
            case "MEMORY_BANK_USER":
                bank = ENUM_MEMORY_BANK.USER;
                break;
        }
        LOGGER.log(Level.INFO, "MemoryMatch result : " + bank);
        return bank;
    }

    private String ReadAccessTID(String tag) {
        return null;
    }

    private void RestoreTriggers() {
        // Sends an abort and waits for its reply, discarding the status; kill and lock call it to
        // end the inventory they started.
        Command_abort command_abort = new Command_abort();
        sendCommand(command_abort);
        GetStatus("abort", null);
    }

    private void clearSequenceOpList() {
        if (!operationList.isEmpty()) {
            // Removes the operations from the end backwards, leaving the list empty; removing from
            // the end shifts no remaining elements.
            for (int i = operationList.size() - 1; i >= 0; i--) {
                operationList.remove(i);
            }
        }
    }

    private Param_SelectRecord createSelectRecord(PRE_FILTER preFilter) {

        // Builds a select record from a PRE_FILTER: pattern as a nibble array, pattern bit count
        // as match length, memory bank, bit offset, state-aware action and target, and truncate
        // setting. A bank not listed, an action ordinal above 7 or a target ordinal above 4 leaves
        // that field unset.
        Param_SelectRecord selectRecord = new Param_SelectRecord();

        selectRecord.setMatchPattern((byte[]) Util.ConvertArrayToNibbleArray(preFilter.tagPattern));
        selectRecord.setMatchLength(preFilter.tagPatternBitCount);

        if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_EPC) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_USER) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.USER);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_TID) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_RESERVED) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.RESV);
        }
        selectRecord.setMaskStartPos(preFilter.bitOffset);
        // state aware action ordinal to select action
        switch (preFilter.filterActionParams.stateAwareParams.stateAwareAction.ordinal) {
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

        // target ordinal: 0 is the SL flag, 1..4 are sessions S0..S3
        switch (preFilter.filterActionParams.stateAwareParams.target.ordinal) {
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

        // Truncate ordinal 1 sets no-truncate and 2 sets truncate; any other ordinal leaves both
        // flags as the record was built.
        switch (preFilter.truncateAction.ordinal) {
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
     * Only the status string "200" counts as success. Any other status is copied into a new
     * errorInfo, and a status that is not a decimal number makes parseInt throw
     * NumberFormatException.
     */
    private RFIDResults decodeZiotcStatus(Response_Status ziot_response) {
        if (ziot_response.Status.equals("200"))
            return RFIDResults.RFID_API_SUCCESS;
        else {
            // logError first builds a fresh errorInfo, which the next lines fill with the reply's
            // message and numeric status; status "500" gives enumRfidStatusCode 500.
            logError(RFIDResults.RFID_API_UNKNOWN_ERROR, ziot_response.message);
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
            // Reads the active region and copies it and its settings from the shared
            // ZIOTCHelper.regulatoryConfigResponse into regInfo; it takes no lock because
            // GetReaderCaps calls it while already holding APILock.
            RFIDResults results;
            sendCommand(new Command_GetRegion());
            results = GetStatus("GetRegion", null);
            if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                //regulatory configuration
                regInfo.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);

                // For a region named NA, compared ignoring case, only the region name is set and
                // all other fields stay as they were.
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
        // Non-blocking and not reentrant: it succeeds only when APILock is free. A method holding
        // it may call only helpers that do not call lockApi, as GetReaderCaps does with
        // GetNetworkStatus and fetchRegulatoryConfig.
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
        // Every call replaces errorInfo with a new record of the code and message, so
        // GetLastErrorInfo reports the most recent call, including a success logged with an empty
        // message.
        LOGGER.log(Level.INFO, "logError " + statusCode + " " + statusMessage);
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
            // Undoes the changes an access operation made to the cached mode and sends the result:
            // aborts any running inventory, writes back the saved stop trigger, tag metadata,
            // environment and post filter, then sends the merged set-mode.
            RFIDResults ret = RFIDResults.RFID_COMM_SEND_ERROR;
            // With no antenna list the set-mode covers antenna 1, matching the access methods'
            // default.
            if (atInfo == null) {
                atInfo = new AntennaInfo();
                short olds[] = {1};
                atInfo.setAntennaID(olds);
            }
            StopInventory();
            mSetModeCache.setRadioStopTrigger(radioStopObj);
            mSetModeCache.setTagMetaDataObject(tagStorageObject);
            // The saved environment goes back as it was, none (the merge's default) included.
            mSetModeCache.environmentMode = environmentModeObject;
            mSetModeCache.setPostFilter(postFilterObject);
            Command_SetMode cmd = new Command_SetMode();
            JSONObject jobj = mSetModeCache.getMergedJSONObject(atInfo.getAntennaID());
            // accesses and filter are dropped from the set-mode sent here, so the restored mode
            // runs plain inventory.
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

        // Takes copies of the cached objects an access operation may replace; C1G2AccessOperation
        // calls this before its work and restoreUserSettings after it.
        radioStopObj = mSetModeCache.getRadioStopTriggerObject();
        tagStorageObject = mSetModeCache.getTagMetaDataObject();
        // The environment is saved before the access sets HIGH_INTERFERENCE in the cache.
        environmentModeObject = mSetModeCache.getEnvironmentMode();
        mSetModeCache.setEnvironmentMode("HIGH_INTERFERENCE");
        accessObject = antennaInfo == null ? null : mSetModeCache.getAccesses(antennaInfo);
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
        // Caches only the stop trigger, through sendStopTriggerCommand, and returns success; with
        // isModuleFound true nothing is cached at all.
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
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
        // With isModuleFound false it builds a start trigger with no delay, no repeat and the
        // handheld trigger ignored, passes it to setSendCommand and raises restoreTriggers.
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
        // With isModuleFound false it caches, through setSendCommand, a stop trigger of type
        // access-N-attempts-with-timeout with access count 1 and the given timeout, tag-count and
        // inventory-count stops off; accessTimeout 10 gives timeout 10. restoreTriggers is raised.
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
        // With isEpcOrTidPrefilter true it caches a single select record matching textHex and a
        // query on session S0 target B; nothing is sent here.
        RFIDResults status = RFIDResults.RFID_API_SUCCESS;

        if (isEpcOrTidPrefilter) {
            Command_SetSelectRecords cmdSetFilter = new Command_SetSelectRecords();
            cmdSetFilter.SelectRecord = new Param_SelectRecord[1];
            Param_SelectRecord record = new Param_SelectRecord();
            byte[] extractMatchPattern = (byte[]) Util.ParseArrayFromString(textHex, "byteArray", "HEX");
            record.setMatchPattern(extractMatchPattern);
            // Match length is in bits, four per hex character: "3000ABCD" gives 32.
            record.setMatchLength((short) (textHex.length() * 4));
            // The match starts at bit 32 of the EPC bank; with isTag it starts at bit 0 of the TID
            // bank instead.
            record.setMaskStartPos((short) 32);
            record.setMaskBank(ENUM_MEMORY_BANK.EPC);

            if (isTag) {
                record.setMaskStartPos((short) 0);
                record.setMaskBank(ENUM_MEMORY_BANK.TID);

            }

            record.setTarget(ENUM_TARGET.SESSION_S0);
            // Matching tags are set to B in session S0 and the rest to A, and the query below
            // targets state B of S0, so the inventory singulates only matching tags.
            record.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
            cmdSetFilter.SelectRecord = new Param_SelectRecord[1];
            cmdSetFilter.SelectRecord[0] = record;
            // setSendCommand replaces the cached selects of the listed antennas with this one
            // record.
            setSendCommand(antennaInfo, cmdSetFilter);
            prefilterCheck = true;
            //Enable Filter
            Command_SetQueryParams cmdSetQuery = new Command_SetQueryParams();
            cmdSetQuery.setQuerySession(ENUM_SESSION.SESSION_S0);
            cmdSetQuery.setQueryTarget(ENUM_STATE.STATE_B);
            setSendCommand(antennaInfo, cmdSetQuery);
        } else {
            // With isEpcOrTidPrefilter false a set-mode command is built from the full cached
            // object and the method returns success.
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
        // Stores a command's JSON in the matching slot of mSetModeCache instead of sending it:
        // selects for select records, the first query entry for query parameters, accesses for
        // read, write, lock and kill, filter for access criteria, and the radio stop trigger.
        // Other command types change nothing. The set-mode built later from the cache is what
        // reaches the reader.
        try {
            if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETSELECTRECORDS.toString())) {
                Command_SetSelectRecords cmd = (Command_SetSelectRecords) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                JSONArray array = obj.getJSONArray("selects");
                mSetModeCache.setSelectRecords(antennaInfo, array);
            } else if (inventory.getCommandType().toString().equals(COMMAND_TYPE.COMMAND_SETQUERYPARAMS.toString())) {
                Command_SetQueryParams cmd = (Command_SetQueryParams) inventory;
                JSONObject obj = new JSONObject(cmd.ToJsonString());
                JSONArray array = obj.getJSONArray("query");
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
            // JSON errors are rethrown unchecked; the access methods that call this do not catch
            // them.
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
        // Clears APILock unconditionally; callers do this in finally so an exception does not
        // leave the flag set.
        APILock.set(false);
    }

    private void waitForStopEvent() {
        // Boolean.parseBoolean(null) is false, so the flag is reset before waiting.
        stopEventAccessWait = Boolean.parseBoolean(null);
        long startTime = System.currentTimeMillis();
        synchronized (stopEventAccess) {
            // Waits up to SINGLE_ACCESS_TIMEOUT seconds, 10000 ms, for WaitForEventNotification to
            // raise the flag on an inventory stop; the loop rechecks the flag and the elapsed time
            // after each wakeup, so a spurious wakeup does not end the wait early.
            while (!stopEventAccessWait && System.currentTimeMillis() - startTime < SINGLE_ACCESS_TIMEOUT * 1000)
                try {
                    stopEventAccess.wait(SINGLE_ACCESS_TIMEOUT * 1000);
                } catch (InterruptedException e) {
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
        // Appends one operation to operationList for the next C1G2AccessSequence run; nothing is
        // sent. Up to 10 operations are kept: the eleventh returns
        // RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED and leaves the list unchanged.
        LOGGER.log(Level.INFO, "AddOperationToAccessSequence");
        if (lockApi()) {
            RFIDResults functionResult = RFIDResults.RFID_API_SUCCESS;
            logError(functionResult, "");
            try {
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
            // Entry point for tag access. Under APILock it saves the cached settings, runs the
            // operation matching the opcode and optionally the queued sequence, then in finally
            // restores the settings and releases the lock, so the settings return even after a
            // failure.
            LOGGER.log(Level.INFO, "C1G2AccessOperation");
            if (lockApi()) {
                RFIDResults functionResult = RFIDResults.RFID_API_SUCCESS;
                logError(functionResult, "");
                // Settings are saved before the operation alters the cached stop trigger,
                // environment and accesses.
                saveUserSettings(antennaInfo);
                try {
                    logError(functionResult, "");
                    // The counter is reset to 1 so GetReadTags treats reports as single results
                    // until a sequence of two or more operations runs.
                    accessSeqInProgress = 1;
                    if (accessFilter != null) {
                        functionResult = sendAccessFilter(accessFilter);
                    }
                    if (functionResult == RFIDResults.RFID_API_SUCCESS) {
                        if (accessOpCode != null) {
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                                // The caller's arguments change meaning in the helpers: read, lock
                                // and kill receive isSingulationOpt as noOfTags, msgSelect as
                                // patEnabled, async as isSingleAccess and isMultiSelect as the
                                // parameter named internalAccessOperation; write receives them as
                                // RSSI, waitForResponse, usePrefilter and flag.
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
                            // Block erase and block permalock are offered only inside a sequence;
                            // as single operations they return RFID_READER_FUNCTION_UNSUPPORTED.
                            if (accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE
                                    || accessOpCode.m_AccessOperationCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                                functionResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
                            }
                        }
                    }

                    // The sequence runs after any single operation above, with that operation's
                    // result as its starting feedback.
                    if (accessOpCode != null && accessOpCode.isPerformingAccessSequence) {
                        functionResult = C1G2AccessSequence(readPointNumber, m_Tag, accessOpCode, accessFilter, antennaInfo, trigOp, tagData, tagEvntDataRcvd, isSingulationOpt, msgSelect, functionResult);
                    }

                    // After a DPO or unknown error with triggers marked, the flag is cleared; the
                    // call that follows passes isModuleFound true, so it caches no trigger.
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
            throw thrown;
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

    public RFIDResults DeleteAllPreFilters(int readerId)
    {
        // Clears the cached prefilters of every antenna and the prefilter flag under APILock; only
        // the cache changes, so the reader sees the result with the next set-mode.
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if(lockApi()) {
            logError(result, "");
            try {
                accessInfoQ.clear();
                // reset prefilter data
                mSetModeCache.delAllPrefilter();
                prefilterCheck = false;

            }
            finally {
                unLockApi();

            }
        }
        else
        {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result,"LOCK_ACQUIRE_FAILURE in DeleteAllPreFilters");
        }
        return result;
    }

    public RFIDResults DeleteOperationFromAccessSequence(int readerId, int nOpSeqIndex)
    {
        // An index of -1 empties the list; an index of 0 or more removes that operation and shifts
        // later ones down; other negatives change nothing. An index past the end throws, which the
        // catch turns into RFID_COMM_SEND_ERROR: with three operations, index 5 returns that
        // error.
        LOGGER.log(Level.INFO, "DeleteOperationFromAccessSequence");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if(lockApi()) {
            logError(result, "");
            try {
                if(nOpSeqIndex == -1){
                    // remove all operations from list
                    clearSequenceOpList();
                }
                else if(nOpSeqIndex >=0 ) {
                    // remove specific operation from list
                    operationList.remove(nOpSeqIndex);
                }
                LOGGER.log(Level.INFO, "DeleteOperationFromAccessSequence result : " + result);
                return result;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "IO Error occurred in deleting operation from access sequence operationlist", e);
                LOGGER.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result,"LOCK_ACQUIRE_FAILURE in DeleteOperationFromAccessSequence");
        }
        return result;
    }


    public int DeletePreFilter(int readerId, short preFilterId, int unused)
    {
        // Removes one prefilter from the cache, passing preFilterId and the third argument through
        // as given; prefilterCheck is cleared even if other prefilters remain.
        if(lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                mSetModeCache.delPrefilter(preFilterId,unused);
                prefilterCheck = false;
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result,"LOCK_ACQUIRE_FAILURE in DeletePreFilter");
            return result.getValue();
        }

        return RFIDResults.RFID_API_SUCCESS.getValue();
    }

    public RFIDResults DeleteProfile(int readerId, String profileName)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public int DeregisterEventNotification(int readerId, RFID_EVENT_TYPE event)
    {
        return 0;
    }

    public void Disconnect()
    {
        // Closes the transport; any exception from it is swallowed, and the lock flag is released
        // in finally.
        if(lockApi()) {
            try {
                API3TransportWrapper.Disconnect();
            }
            catch (Exception ignored) {
            }
            finally {
                unLockApi();
            }
        }
        else
        {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in Disconnect");
        }
    }

    public RFIDResults EnableGPIPort(int readerId, int portNum, boolean enable)
    {
        RFIDResults roResults = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        // Records the unsupported result in errorInfo as well as returning it.
        logError(roResults, "Function Not supported");
        return roResults;
    }

    public RFIDResults EnableReadPoint(int readerId, short antennaNum, READPOINT_STATUS enable)
    {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults ExportProfileToReader(int readerId, String profileName, String profileFile, boolean overwrite)
    {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults ExportProfileToReaderUri(int readerId, Uri uri_profile, Context context, String profileName, boolean overwrite) {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults G2V2AuthenticateOperation(int readerId, Gen2v2Params gen2v2, AccessFilter filter, TagData authenticateReply, AntennaInfo antennaInfo)
    {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults G2V2CryptoOperation(int readerId,Gen2v2Params gen2v2, AccessFilter filter, TagData cryptoReply, AntennaInfo antennaInfo)
    {
        return null;
    }

    public RFIDResults G2V2ReadBufferOperation(int readerId, Gen2v2Params gen2v2, AccessFilter filter, TagData readBufferReply, AntennaInfo antennaInfo)
    {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults G2V2UntraceableOperation(int readerId, Gen2v2Params gen2v2, AccessFilter filter, TagData untraceableReply, AntennaInfo antennaInfo)
    {
        RFIDResults roResult = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return roResult;
    }

    public RFIDResults GetActiveRegionStandardInfo(int readerId, CommunicationStandardInfo commInfo)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetAntennaConfig(int readerId, short antennaId, Antennas.Config antennaConfig, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode)
    {
        // Answers from the cached mode only, without asking the reader; antennaConfig and rfMode
        // are not filled.
        if (lockApi()) {
            try {
                JSONObject setModeObject = mSetModeCache.getSetModeObjectALL();

                Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger = antennaRfConfig.new AntennaStopTrigger();


                // Defaults when nothing is cached: GPI stop trigger on port 1 with no debounce and
                // low signal, auto-detect environment and transmit power index 27.
                if (setModeObject == null) {
                    // no cached configuration: fill in defaults
                    antennaStopTrigger.setStopTriggerType(ANTENNA_STOP_TRIGGER_TYPE.GPI);
                    GPITrigger gpiTrigger = new GPITrigger();
                    gpiTrigger.setPortNumber(1);
                    gpiTrigger.setDebounceTime(0);
                    gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
                    antennaStopTrigger.setGpiTrigger(gpiTrigger);
                    antennaRfConfig.setAntennaStopTriggerConfig(antennaStopTrigger);
                    antennaRfConfig.setEnvironment_mode(ENVIRONMENT_MODE.AUTO_DETECT);
                    antennaRfConfig.setTransmitPowerIndex(27);

                }
                else {
                    Response_AntennaRFConfig response_antennaRFConfig = Response_AntennaRFConfig.FromJson(setModeObject, antennaId);
                    // The parsed per-antenna map is copied into the shared static
                    // ZIOTCHelper.antennaRfConfigHashMap, replacing what was there.
                    ZIOTCHelper.antennaRfConfigHashMap = new HashMap<>(response_antennaRFConfig.mapAntennaRfConfig);   //copy constructor
                    // An antenna absent from the map leaves antennaRfConfig untouched and the call
                    // still succeeds.
                    if (ZIOTCHelper.antennaRfConfigHashMap.containsKey(antennaId)) {
                        antennaStopTrigger.setStopTriggerType(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).antennaStopTrigger.stopTriggerType);
                        // A GPI stop trigger copies its GPI settings; any other type copies its
                        // stop value instead.
                        if (antennaStopTrigger.getStopTriggerType() == ANTENNA_STOP_TRIGGER_TYPE.GPI) {
                            antennaStopTrigger.setGpiTrigger(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).antennaStopTrigger.gpiTrigger);
                        } else {
                            antennaStopTrigger.setAntennaStopConditionValue(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).antennaStopTrigger.stopTriggerValue);
                        }

                        antennaRfConfig.setAntennaStopTriggerConfig(antennaStopTrigger);
                        antennaRfConfig.setTransmitPowerIndex(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).transmitPowerIndex);
                        antennaRfConfig.setEnvironment_mode(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).environment_mode);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
                RFIDResults roResults = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(roResults, "IO Error occurred in sending " + "GetAntennaConfig");
                return roResults;
            }
            finally {
                unLockApi();
            }
        } else {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in GetAntennaConfig");
            return  result;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults GetAntennaMode(int readerId, int[] antennaMode)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetAttribute(int readerId, int attrId, AttributeInfo attrInfo)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public RFIDResults GetBatchedTags(int readerId)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public RFIDResults GetBatteryHealth(int readerId, Integer[] batteryHealth)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetBatteryStats(BatteryStatistics batteryStatistics)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetCableLossCompensation(int nAntennaId, CableLossCompensation cableLossInfo)
    {
        Command_GetCableCompensation getCableCompensation = new Command_GetCableCompensation();
        if (lockApi()) {
            try {
                // Requests the cable-loss table, then reads the entry keyed by the antenna number
                // as text, e.g. "2" for antenna 2.
                sendCommand(getCableCompensation);
                RFIDResults roResults = GetStatus("cableLossCompensation", null);
                if (roResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    JSONObject jCableLoss = ZIOTCHelper.mCableLoss.getCableLoss();
                    JSONObject jCableObject = jCableLoss.getJSONObject(Integer.toString(nAntennaId));
                    cableLossInfo.setAntennaID(nAntennaId);
                    // cableLength and cableLossPerHundredFt are read as ints; a missing antenna
                    // key or field throws JSONException, returned as RFID_COMM_SEND_ERROR.
                    cableLossInfo.setCableLengthInFeet(jCableObject.getInt("cableLength"));
                    cableLossInfo.setCableLossPer100Feet(jCableObject.getInt("cableLossPerHundredFt"));

                    return RFIDResults.RFID_API_SUCCESS;
                } else
                    logError(roResults, "GetCableLossCompensation failed");
                return roResults;
            } catch (JSONException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }

            finally {
                unLockApi();
            }
        } else {
            RFIDResults roResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(roResults, "LOCK_ACQUIRE_FAILURE in SetCableLossCompensation");
            return roResults;
        }
    }

    public RFIDResults GetCradleStatus(String cradleName)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public int GetCurrentUserAppRunStatus(int readerId, String userApp, RUN_STATUS runStatus)
    {
        return 0;
    }

    public RFIDResults GetDPOState(int readerId, DYNAMIC_POWER_OPTIMIZATION[] dpoState)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public String GetDefaultProfile()
    {
        return null;
    }

    public RFIDResults GetDeviceVersionInfo(int readerId, HashMap<String, String> versionInfo)
    {
        RFIDResults roResult = null;

        if (lockApi()) {
            try {
                // The shared static versionInfo map is cleared before the request; after a success
                // all its entries are added to the caller's map, which is not cleared first.
                ZIOTCHelper.versionInfo.clear();
                sendCommand(new Command_GetVersionInfo());
                roResult = GetStatus("GetVersionInfo", null);
                if (roResult == RFIDResults.RFID_API_SUCCESS) {
                    versionInfo.putAll(ZIOTCHelper.versionInfo);
                } else {
                    logError(roResult, "GetDeviceVersionInfo failed");
                    return roResult;
                }

            }

            finally {
                unLockApi();
            }
        } else {
            roResult = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(roResult, "LOCK_ACQUIRE_FAILURE in GetDeviceVersionInfo");
        }

        return roResult;
    }

    public RFIDResults GetDhcpStatus(DhcpStatus dhcpStatus)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public RFIDResults GetDllVersionInfo(VERSION_INFO versionInfo)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public String GetErrorDescription(RFIDResults results)
    {
        // Returns the text of RFID_READER_FUNCTION_UNSUPPORTED whatever code is passed.
        RFIDResults errorCode = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return errorCode.toString();
    }

    public RFIDResults GetEventData(int readerId, RFID_EVENT_TYPE eventType, Object eventData)
    {

        // Only FIRMWARE_UPDATE_EVENT is answered: the latest stored firmware update values are
        // copied into eventData, which must be an IEvents.FirmwareUpdateEvent. Any other type, or
        // no stored event yet, returns RFID_API_UNKNOWN_ERROR.
        RFIDResults roReturnValue = RFIDResults.RFID_API_UNKNOWN_ERROR;

        // lockEventData keeps this copy from overlapping WaitForEventNotification while it
        // rebuilds the event.
        synchronized (lockEventData)
        {
            if(eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                if (firmwareupdate_event != null) {
                    ((IEvents.FirmwareUpdateEvent) eventData).setStatus(firmwareupdate_event.getStatus());
                    ((IEvents.FirmwareUpdateEvent) eventData).setImageDownloadProgress(firmwareupdate_event.getImageDownloadProgress());
                    ((IEvents.FirmwareUpdateEvent) eventData).setOverallUpdateProgress(firmwareupdate_event.getOverallUpdateProgress());
                    wpa_event = null;
                    roReturnValue = RFIDResults.RFID_API_SUCCESS;
                }
            }
       }
        LOGGER.log(Level.INFO, "GetEventData result : " + roReturnValue + " eventType " + eventType);
        return roReturnValue;
    }

    public RFIDResults GetFriendlyName(String[] friendlyName)
    {
        RFIDResults result = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return result;
    }

    public RFIDResults GetGPIDebounceTime(int readerId, int[] debounceTime, int[] numberOfPorts)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetGPIState(int readerId, int portNum, boolean[] high, GPI_PORT_STATE[] state)
    {
        LOGGER.log(Level.INFO, "GetGPIState");
        RFIDResults roResult;
        // Port numbers run from 1 to the GPI count found by GetReaderCaps, which must have
        // succeeded first since reader_Caps is read here: with 2 ports, 0 and 3 are rejected
        // before any command is sent.
        int nNumGPIPorts = reader_Caps.m_nNumGPIPorts;
        if (portNum <= 0 || portNum > nNumGPIPorts) {
            LOGGER.log(Level.WARNING, "port: " + portNum + " is out of range" + " .numGPIPins =  " + nNumGPIPorts);
            roResult = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            logError(roResult, "port: " + portNum + " is out of range" + " .numGPIPins =  " + nNumGPIPorts);
            return roResult;
        }
        if (lockApi()) {

            try {

                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetGpiState());
                roResult = GetStatus("GetGpiState", null);

                if (roResult == RFIDResults.RFID_API_SUCCESS) {
                    // Objects.equals treats a missing port entry as not HIGH, so it reads as low;
                    // the answer goes into state[0].
                    if (Objects.equals(ZIOTCHelper.responseGpiState.GpiState.get(portNum), "HIGH")) {
                        state[0] = GPI_PORT_STATE.GPI_PORT_STATE_HIGH;
                        return RFIDResults.RFID_API_SUCCESS;
                    } else {
                        state[0] = GPI_PORT_STATE.GPI_PORT_STATE_LOW;
                    return RFIDResults.RFID_API_SUCCESS;
                    }
                } else {
                    logError(roResult, "GetGPIState failed");
                    return roResult;
                }

            }
            finally {
                unLockApi();
            }
        } else {
            roResult = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(roResult, "LOCK_ACQUIRE_FAILURE in GetGPIState");
        }

        return roResult;
    }

    public RFIDResults GetGPOState(int readerId, int portNum, boolean[] high)
    {
        RFIDResults roResult;
        // The same 1-based range check uses the GPO count from reader_Caps.
        int nNumGPOPorts = reader_Caps.m_nNumGPOPorts;
        if (portNum <= 0 || portNum > nNumGPOPorts) {
            LOGGER.log(Level.WARNING, "port: " + portNum + " is out of range" + " .numGPOPins =  " + nNumGPOPorts);
            roResult = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            logError(roResult, "port: " + portNum + " is out of range" + " .numGPOPins =  " + nNumGPOPorts);
            return roResult;
        }

        if (lockApi()) {
            try {
                sendCommand(new Command_GetGpoState());
                roResult = GetStatus("GetGpoState", null);

                if (roResult == RFIDResults.RFID_API_SUCCESS) {
                    // Only high[0] is set: true for HIGH, false for any other value.
                    if (ZIOTCHelper.responseGpoState.GpoState.get(portNum).equals("HIGH")) {
                        high[0] = true;
                        return RFIDResults.RFID_API_SUCCESS;
                    } else {
                        high[0] = false;
                        return RFIDResults.RFID_API_SUCCESS;
                    }
                } else {
                    logError(roResult, "GetGPOState failed");
                    return roResult;
                }

            }
            finally {
                unLockApi();
            }
        } else {
            roResult = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(roResult, "LOCK_ACQUIRE_FAILURE in GetGPOState");
        }

        return roResult;
    }

    public RFIDResults GetHealthStatus(int readerId, SERVICE_ID serviceId, HEALTH_STATUS[] healthStatus, int[] failureCode)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetLLRPConnectionConfig(int readerId, LLRPConnectionConfig connectionConfig)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetLastAccessResult(int readerId, int[] status, int[] result)
    {
        return null;
    }

    @Override
    public RFIDResults GetLastErrorInfo(int SessionID, ERROR_INFO Error_Info) {
        // errorInfo is read once into a local so a concurrent logError replacing it cannot mix two
        // records in the copy. Error_Info.errorTimeStamp must already exist, since its fields are
        // copied into it.
        ERROR_INFO rfidStatusInfo = errorInfo;
        if(rfidStatusInfo == null){
            // Before any logError call there is nothing to report and RFID_API_UNKNOWN_ERROR is
            // returned.
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }else{
            Error_Info.vendorMessage = rfidStatusInfo.vendorMessage;
            Error_Info.statusDesc = rfidStatusInfo.statusDesc;
            Error_Info.rfidStatusCode = rfidStatusInfo.rfidStatusCode;
            Error_Info.enumRfidStatusCode = rfidStatusInfo.enumRfidStatusCode;
            Error_Info.errorTimeStamp.Year = rfidStatusInfo.errorTimeStamp.Year;
            Error_Info.errorTimeStamp.Month = rfidStatusInfo.errorTimeStamp.Month;
            Error_Info.errorTimeStamp.Day = rfidStatusInfo.errorTimeStamp.Day;
            Error_Info.errorTimeStamp.DayOfWeek = rfidStatusInfo.errorTimeStamp.DayOfWeek;
            Error_Info.errorTimeStamp.Hour = rfidStatusInfo.errorTimeStamp.Hour;
            Error_Info.errorTimeStamp.Minute = rfidStatusInfo.errorTimeStamp.Minute;
            Error_Info.errorTimeStamp.Second = rfidStatusInfo.errorTimeStamp.Second;
            Error_Info.errorTimeStamp.Milliseconds = rfidStatusInfo.errorTimeStamp.Milliseconds;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetLocalTime(int sessionId, SYSTEMTIME localTime) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetNetworkStatus(Network_IPConfig netConfigInfo) {
            // Takes no lock, so GetReaderCaps can call it while holding APILock; a null type
            // defaults to Ethernet.
            if (netConfigInfo.getType() == null) {
                netConfigInfo.setType(NETWORK_CONFIG.ENET);
            }
            ZIOTCHelper.networkStatusResponse.clear();
            sendCommand(new Command_NetworkConfig());
            RFIDResults rfidResults = GetStatus("network", null);
            if (rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                if (ZIOTCHelper.networkStatusResponse != null) {

                    // Ethernet reads the eth0_ keys and WiFi the mlan0_ keys; a key missing from
                    // the reply leaves that field of netConfigInfo unchanged, and any other type
                    // fills nothing while still returning success.
                    if (netConfigInfo.getType().equals(NETWORK_CONFIG.ENET)) {

                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_ipaddr")) {
                            netConfigInfo.setipaddress(ZIOTCHelper.networkStatusResponse.get("eth0_ipaddr"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_gateway")) {
                            netConfigInfo.setgateway(ZIOTCHelper.networkStatusResponse.get("eth0_gateway"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_dns")) {
                            netConfigInfo.setdns(ZIOTCHelper.networkStatusResponse.get("eth0_dns"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_netmask")) {
                            netConfigInfo.setnetmask(ZIOTCHelper.networkStatusResponse.get("eth0_netmask"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_macaddr")) {
                            netConfigInfo.setMacAddress(ZIOTCHelper.networkStatusResponse.get("eth0_macaddr"));
                        }
                    }else if (netConfigInfo.getType().equals(NETWORK_CONFIG.WIFI)) {

                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_ipaddr")) {
                            netConfigInfo.setipaddress(ZIOTCHelper.networkStatusResponse.get("mlan0_ipaddr"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_gateway")) {
                            netConfigInfo.setgateway(ZIOTCHelper.networkStatusResponse.get("mlan0_gateway"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_dns")) {
                            netConfigInfo.setdns(ZIOTCHelper.networkStatusResponse.get("mlan0_dns"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_netmask")) {
                            netConfigInfo.setnetmask(ZIOTCHelper.networkStatusResponse.get("mlan0_netmask"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_macaddr")) {
                            netConfigInfo.setMacAddress(ZIOTCHelper.networkStatusResponse.get("mlan0_macaddr"));
                        }
                    }
                }
                return RFIDResults.RFID_API_SUCCESS;
            } else {
                logError(rfidResults, "GetNetworkStatus failed");
                return rfidResults;
            }
    }

    @Override
    public RFIDResults GetNtpServer(int sessionId, ArrayList<String> ntpServerName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetPhysicalAntennaProperties(int sessionId, short m_nAntennaID, boolean[] m_isAntennaAvailable, int[] m_nAntennaGainValue) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetProfileList(int sessionId, String[] profileNames, int[] profileCount) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReadPointStatus(int sessionId, short readpointID, READPOINT_STATUS[] readPointStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReadTag(int sessionId, TagData m_TagData, int timeout, boolean sync) {
        // Takes one queued report into m_TagData without waiting; sync is passed as
        // isSetPowerResult, so when true the seen time stamps are not copied. An empty queue
        // returns RFID_NO_READ_TAGS.
        LOGGER.log(Level.INFO,"GetReadTag");
        if (!responseTagDataMessages.isEmpty()) {
            try {
                ResponseMsg tagDataMsg = responseTagDataMessages.take();
                ConvertTagDataToAPIType(tagDataMsg, m_TagData, 0, sync);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO,e.getMessage());
            }
            return RFIDResults.RFID_API_SUCCESS;
        } else {
            return RFIDResults.RFID_NO_READ_TAGS;
        }
    }

    @Override
    public RFIDResults GetReaderCaps(int sessionId, ReaderCapabilities readerCapabilities) {
        // Fills readerCapabilities by a fixed chain of requests under APILock: supported regions
        // and each region's standard, version info, link profiles, Ethernet network status, reader
        // status, GPI and GPO states, verbose mode and regulatory config. The first failing step
        // logs and returns its status; reader_Caps is stored only when every step succeeded.
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Any running inventory is aborted before the lock is taken.
        StopInventory(1);
        if (lockApi()) {
            try {
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                results = GetStatus("GetAllSupportedRegions", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Regions are listed first with names only; the second loop fills in each
                    // one's standard details.
                    readerCapabilities.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();
                    for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                        RegionInfo regionInfo = new RegionInfo();
                        regionInfo.m_sName = ZIOTCHelper.supportedRegions.get(i);
                        readerCapabilities.SupportedRegions.m_SupportedRegions.add(regionInfo);
                    }
                    for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                        RegionInfo regionInfo = readerCapabilities.SupportedRegions.getRegionInfo(i);
                        sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                        results = GetStatus("GetAllSupportedStandardList", null);
                        if (!results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            logError(results, "GetAllSupportedStandardList failed");
                            return results;
                        } else {
                            Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                            regionInfo.m_bHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                            regionInfo.m_SupportedChannels = regulatoryConfig.SupportedChannels;
                            regionInfo.isChannelSelectable = regulatoryConfig.isChannelSelectable;
                            regionInfo.setStandardName(regulatoryConfig.StandardName);
                            regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                            readerCapabilities.SupportedRegions.m_SupportedRegions.set(i, regionInfo);
                            // A 50 ms pause separates the per-region requests; an interrupt during
                            // it ends the chain with RFID_COMM_SEND_ERROR.
                            Thread.sleep(50);
                        }
                    }

                    ZIOTCHelper.versionInfo.clear();
                    sendCommand(new Command_GetVersionInfo());
                    results = GetStatus("GetVersionInfo", null);
                    if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                        readerCapabilities.m_sSerialNumber = ZIOTCHelper.versionInfo.get("serialNumber");
                        readerCapabilities.m_sModelName = ZIOTCHelper.versionInfo.get("model");
                        readerCapabilities.m_sFirwareVersion = ZIOTCHelper.versionInfo.get("readerApplication");
                        ZIOTCHelper.linkedProfiles.clear();
                        sendCommand(new Command_GetSupportedLinkprofiles());
                        results = GetStatus("GetSupportedLinkprofiles", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            // The manufacturer name is the contact of the last link profile in the
                            // list; with no profiles it stays unset.
                            for(Response_SupportedLinkProfiles linkProfiles : ZIOTCHelper.linkedProfiles){
                                readerCapabilities.m_sManufacturerName = linkProfiles.contact;
                            }
                        } else {
                            logError(results, "GetSupportedLinkprofiles failed");
                            return results;
                        }
                        Network_IPConfig netConfigInfo = new Network_IPConfig();
                        netConfigInfo.setType(NETWORK_CONFIG.ENET);
                        results = GetNetworkStatus(netConfigInfo);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            // The reader is identified by its Ethernet MAC address.
                            readerCapabilities.ReaderID.m_sID = netConfigInfo.getMacAddress();
                            readerCapabilities.ReaderID.m_eType = READER_ID_TYPE.MAC_ADDRESS;
                        } else {
                            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
                            logError(results, "GetNetworkStatus failed");
                            return  results;
                        }
                        ZIOTCHelper.readerStatus.clear();
                        sendCommand(new Command_GetReaderStatus());
                        results = GetStatus("GetStatus", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            if(ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                                readerCapabilities.m_nNumAntennaSupported = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                                mSetModeCache.setNumAntennasSupported(readerCapabilities.m_nNumAntennaSupported);
                                // The cached per-antenna modes are resized to the reported count:
                                // with 8 cached and 4 reported, entries 5 to 8 are removed; with 4
                                // cached and 6 reported, entries built for antennas 5 and 6 are
                                // added.
                                if (readerCapabilities.m_nNumAntennaSupported < mSetModeCache.setModeList.size()) {
                                    mSetModeCache.setModeList.subList(readerCapabilities.m_nNumAntennaSupported, mSetModeCache.setModeList.size()).clear();
                                } else {
                                    for (int i = mSetModeCache.setModeList.size(); i < readerCapabilities.m_nNumAntennaSupported; i++) {
                                        mSetModeCache.setModeList.add(new SetMOdeObject().build(i + 1));
                                    }
                                }
                                for(int i =1;i < readerCapabilities.m_nNumAntennaSupported ; i++)
                                Log.d("AntennaID","ANtenna " + i + " state : "+ ZIOTCHelper.readerStatus.get("Antenna_"+i));
                            }
                        } else {
                            logError(results, "GetReaderStatus failed");
                            return results;
                        }

                        sendCommand(new Command_GetGpiState());
                        results = GetStatus("GetGpiState", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            // The GPI count is the size of the reported GPI state list; the GPO
                            // count below is taken the same way.
                            if (ZIOTCHelper.responseGpiState != null)
                                readerCapabilities.m_nNumGPIPorts = ZIOTCHelper.responseGpiState.GpiState.size();
                        } else {
                            logError(results, "GetGpiState failed");
                            return results;
                        }

                        sendCommand(new Command_GetGpoState());
                        results = GetStatus("GetGpoState", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            readerCapabilities.m_nNumGPOPorts = ZIOTCHelper.responseGpoState.GpoState.size();

                        } else {
                            logError(results, "GetGpoState failed");
                            return results;
                        }

                        final Command_GetMode command_getMode = new Command_GetMode();
                        command_getMode.setVerbose();
                        sendCommand(command_getMode);
                        results =  GetStatus("Getmode", null);
                        if(results.equals(RFIDResults.RFID_API_SUCCESS)){
                            // The reader's verbose mode becomes the cache's reader defaults.
                            mSetModeCache.updateReaderDefault(mZIOTCHelper.getResponseReaderMode().getreaderMode());
                        }else {
                            logError(results, "GetMode failed");
                            return results;
                        }

                        RegulatoryConfig regulatoryConfig = new RegulatoryConfig();
                        int antennaIndex = 1;
                        results = fetchRegulatoryConfig(antennaIndex,regulatoryConfig);
                        if (results==RFIDResults.RFID_API_SUCCESS){
                            readerCapabilities.m_eCommunicationStandard = new COMMUNICATION_STANDARD(regulatoryConfig.getStandardName());
                            // Index 0 holds the minimum and index 1 the maximum transmit power
                            // level of the active region.
                            readerCapabilities.m_TransmitPowerLevelValues = new int[2];
                            readerCapabilities.m_TransmitPowerLevelValues[0] = regulatoryConfig.minTransmitPowerLevelValue;
                            readerCapabilities.m_TransmitPowerLevelValues[1] = regulatoryConfig.maxTransmitPowerLevelValue;
                        } else {
                            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
                            logError(results,"RegulatoryConfig failed");
                            return results;
                        }
                        this.reader_Caps = readerCapabilities;

                    } else {
                        logError(results, "GetVersionInfo failed");
                        return results;
                    }
                } else {
                    logError(results, "GetAllSupportedRegions failed");
                    return results;
                }
            } catch (InterruptedException interruptedException) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderCaps");
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderInfo(int sessionId, ReaderInfo readerInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderLog(String fileName, boolean isFullLog) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderPowerState(int sessionId, READER_POWER_STATE[] powerState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderStats(int sessionId, short antennaID, ReaderStatistics readerStatistics) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetRegionInfo(int sessionId, RegionInfo regionInfo) {
        // Looks up the standard of the region named in regionInfo and copies hopping, channels,
        // channel-selectable, standard name and LBT settings from the shared
        // regulatoryConfigResponse.
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                results = GetStatus("GetAllSupportedStandardList", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                    regionInfo.m_bHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                    regionInfo.m_SupportedChannels = regulatoryConfig.SupportedChannels;
                    regionInfo.isChannelSelectable = regulatoryConfig.isChannelSelectable;
                    regionInfo.setStandardName(regulatoryConfig.StandardName);
                    regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);

                } else {
                    logError(results, "GetRegionInfo failed");
                    return results;
                }
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionInfo");
        }
        return results;
    }

    @Override
    public RFIDResults GetRegionStandardList(int sessionId, String m_sRregionName, ArrayList<CommunicationStandardInfo> communicationStandardInfo) {
        // Appends exactly one entry, for the named region, to the caller's list on success.
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_GetRegion command = new Command_GetRegion();
                command.setregion(m_sRregionName);
                sendCommand(command);
                results = GetStatus("GetRegion", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                    CommunicationStandardInfo commInfo = new CommunicationStandardInfo();
                    commInfo.m_sRregionName = m_sRregionName;
                    commInfo.m_sStandardName = regulatoryConfig.StandardName;
                    commInfo.m_bIsHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                    String[] supportedChannelsList = regulatoryConfig.SupportedChannels;
                    // Channel lists are filled only for a hopping region with channels: indices
                    // count from 1 and frequencies are parsed as decimal ints, so channels
                    // ["865700", "866300"] give indices [1, 2]. A non-numeric channel throws
                    // NumberFormatException.
                    if (commInfo.m_bIsHoppingConfigurable && supportedChannelsList.length > 0 ) {
                        commInfo.m_ChannelIndexList = new int[supportedChannelsList.length];
                        commInfo.m_ChannelFrequencyValueList = new int[supportedChannelsList.length];
                        for (int i = 0; i < supportedChannelsList.length; i++) {
                            commInfo.m_ChannelIndexList[i] = i+1;
                            commInfo.m_ChannelFrequencyValueList[i] = Integer.parseInt(supportedChannelsList[i]);
                        }
                    }
                    communicationStandardInfo.add(commInfo);
                } else {
                    logError(results, "GetRegionStandardList failed");
                    return results;
                }
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionStandardList");
        }
        return results;
    }

    public RFIDResults GetTimeZoneList(int nAntenna, String[] szAvailableTimeZoneList, int[] nListSize) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public int InstallUserApp(int nAntenna, String szAppName) {
        return 0;
    }

    public RFIDResults ImportProfileFromReader(int antennaID, String antennaXml, String profileName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults Login(int[] nAntenna, LoginInfo loginInfo, READER_TYPE readerType) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public String GetRfidProfile() {
        return null;
    }

    public RFIDResults Logout(int nAntenna) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults ReConnect(String host) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults InitializeAccessSequence(int antennaID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults PurgeTags(int antennaID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetUpdateStatus(int antennaID, UpdateStatus updateStatus) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetWifiScanData(int antennaID, WifiScanData wifiScanData) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetSystemInfo(int antennaID, SystemInfo systemInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults PerformBrandCheck(int antennaID, String authenticationServerUrl, int timeout) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetTriggerStatus() {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }


    public RFIDResults GetSingulationControl(int antennaID, short channel, Antennas.SingulationControl singulationControl) {

        // Reads the cached query of the antenna given as channel, without asking the reader,
        // mapping the session, tagPopulation, target and sel keys back through their enums.
        if (lockApi()) {

            try {
                JSONObject mJsonObject = mSetModeCache.getSetModeObject(channel).getJSONObject();
                JSONObject mQueryObject = mJsonObject.getJSONObject("query");
                singulationControl.setSession(SESSION.GetSession(ENUM_SESSION.getIntValue((mQueryObject.getString("session")))));
                singulationControl.setTagPopulation((short) mQueryObject.getInt("tagPopulation"));
                singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(ENUM_STATE.getIntValue((mQueryObject.getString("target")))));
                singulationControl.Action.setSLFlag(SL_FLAG.GetSLFlag(ENUM_SL_FLAG.getIntValue((mQueryObject.getString("sel")))));
            } catch (JSONException e) {
                RFIDResults statusCode = RFIDResults.RFID_COMM_OPEN_ERROR;
                String statusMsg = "JSON Error occurred in sending GetSingulationControl";
                logError(statusCode, statusMsg);
                return statusCode;
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetSingulationControl";
            logError(statusCode, statusMsg);
            return statusCode;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults GetStartTriggerSettings(int antennaID, StartTrigger startTrigger) {
        if (lockApi()) {
            try {
                // The answer comes from the cached start trigger only.
                JSONObject startTriggerObject = mSetModeCache.getRadioStartTriggerObject();
                // With no cached start trigger the mode has no start condition: immediate.
                if (startTriggerObject == null) {
                    startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                } else {
                    Response_StartTrigger startTriggerResponse = Response_StartTrigger.FromJson(startTriggerObject);
                    if (!startTriggerResponse.isRadioStartCondition()) {
                        startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    } else if (startTriggerResponse.getRadioStartConditionType() == null) {
                        startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    } else if (startTriggerResponse.getRadioStartConditionType().equals("GPI")) {
                        startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);
                    }
                }
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetStartTriggerSettings";
            logError(statusCode, statusMsg);
            return statusCode;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults GetStopTriggerSettings(int antennaID, StopTrigger stopTrigger) {
        if (lockApi()) {
            try {
                // Cached durations are in seconds and are multiplied by 1000 below: 5 becomes 5000
                // ms.
                if (mSetModeCache.getRadioStopTriggerObject() == null) {
                    stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                } else {

                    Response_StopTrigger stopTriggerResponse = Response_StopTrigger.FromJson(mSetModeCache.getRadioStopTriggerObject());

                    if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                        stopTrigger.TagObservation.setTimeout(stopTriggerResponse.getRadioStopConditionDuration() * 1000);
                        stopTrigger.TagObservation.setN((short) stopTriggerResponse.getRadioStopConditionTagCount());
                    } else if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        stopTrigger.NumAttempts.setTimeout(stopTriggerResponse.getRadioStopConditionDuration() * 1000);
                        stopTrigger.NumAttempts.setN((short) stopTriggerResponse.getRadioStopConditionAntennaCycles());

                    } else if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
                        GPITrigger[] gpiTriggers = new GPITrigger[stopTriggerResponse.getGpisPort().length];
                        int[] gpis = stopTriggerResponse.getGpisPort();
                        String[] signal = stopTriggerResponse.getGpisSignal();
                        for (int i = 0; i < stopTriggerResponse.getGpisPort().length; i++) {
                            GPITrigger gpiTrigger = new GPITrigger();
                            gpiTrigger.setPortNumber(gpis[i]);
                            // Each GPI port gets its signal from the matching entry: HIGH sets
                            // true, anything else false.
                            gpiTrigger.setSignal("HIGH".equals(signal[i]) ? true : false);
                            gpiTriggers[i] = gpiTrigger;
                        }
                        stopTrigger.GPI = gpiTriggers;
                        stopTrigger.setDurationMilliSeconds(stopTriggerResponse.getRadioStopConditionDuration() * 1000);

                    } else if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                        stopTrigger.setDurationMilliSeconds(stopTriggerResponse.getRadioStopConditionDuration() * 1000);

                    } else {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                    }
                }
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetStopTriggerSettings";
            logError(statusCode, statusMsg);
            return statusCode;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults GetRegulatoryConfig(int antennaID, RegulatoryConfig regulatoryConfig) {

        if (lockApi()) {
            RFIDResults retVal;
            try {

                // Same query as fetchRegulatoryConfig, but under APILock; region NA copies only
                // the name.
                Command_GetRegion getRegionCommand = new Command_GetRegion();
                sendCommand(getRegionCommand);

                retVal = GetStatus("GetRegion", null);

                if (!retVal.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(retVal, "GetRegion failed");
                    return retVal;
                } else {

                    regulatoryConfig.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);
                    if (!regulatoryConfig.getRegion().equalsIgnoreCase("NA")) {
                        regulatoryConfig.setIsHoppingOn(ZIOTCHelper.regulatoryConfigResponse.HoppingConfigurable);
                        regulatoryConfig.setEnabledChannels(ZIOTCHelper.regulatoryConfigResponse.SupportedChannels);
                        regulatoryConfig.setChannelSelectable(ZIOTCHelper.regulatoryConfigResponse.isChannelSelectable);
                        regulatoryConfig.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                        regulatoryConfig.setStandardName(ZIOTCHelper.regulatoryConfigResponse.StandardName);
                        regulatoryConfig.setMaxTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.maxTransmitPowerLevelValue);
                        regulatoryConfig.setMinTransmitPowerLevelValue(ZIOTCHelper.regulatoryConfigResponse.minTransmitPowerLevelValue);
                    }
                }

            } finally {
                unLockApi();
            }
            return retVal;

        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetRegulatoryConfig";
            logError(statusCode, statusMsg);
            return statusCode;
        }
    }


    public RFIDResults PerformTagLocationing(int nAntenna, String apBdAddr, String lTag, AntennaInfo inAnt) {

        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetSupportedRegionList(int antennaID, ArrayList<String> supportedRegionsList) {
        if (lockApi()) {
            RFIDResults retVal;

            try {

                // The shared static region list is cleared before the request; on success its
                // entries are appended to the caller's list, which is not cleared.
                ZIOTCHelper.supportedRegions.clear();
                Command_GetAllSupportedRegions allSupportedRegions = new Command_GetAllSupportedRegions();
                sendCommand(allSupportedRegions);

                retVal = GetStatus("GetAllSupportedRegions", null);
                if (!retVal.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(retVal, "GetSupportedRegionList failed");
                    return retVal;

                } else {
                    supportedRegionsList.addAll(ZIOTCHelper.supportedRegions);
                }
            } finally {
                unLockApi();
            }
            return retVal;
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetSupportedRegionList";
            logError(statusCode, statusMsg);
            return statusCode;
        }
    }

    public RFIDResults PerformMultiTagLocationing(int nAntenna, TagPatternBase[] tagPatterns, MultiLocateParams params, AntennaInfo inAnt) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    public RFIDResults GetUniqueTagReport(int antennaID, UNIQUE_TAG_REPORT_SETTING[] enabled) {
        RFIDResults result;

        if (lockApi()) {
            result = RFIDResults.RFID_API_SUCCESS;
            logError(result, "");

            try {
                // Reads the cached report filter that SetUniqueTagReport writes: only type
                // RADIO_WIDE with duration 65555 reads as enabled, and duration 0 or any other
                // type reads as disabled. Missing keys give RFID_COMM_SEND_ERROR.
                JSONObject reportFilter = mSetModeCache.getReportFilter();
                int duration = reportFilter.getInt("duration");
                String type = reportFilter.getString("type");

                if (type.equals("RADIO_WIDE") && duration == 65555)
                    enabled[0] = UNIQUE_TAG_REPORT_SETTING.ENABLE;
                else
                    enabled[0] = UNIQUE_TAG_REPORT_SETTING.DISABLE;
                LOGGER.log(Level.INFO, "GetUniqueTagReport result : " + result);

            } catch (JSONException e) {

                result = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }

        } else {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetUniqueTagReport";
            logError(result, statusMsg);
        }

        return result;
    }


    public Object ParseData(String reportXML) {
        return null;
    }

    public void NotificationsFromTransport(String key, String value) {
    }

    public RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        if (lockApi()) {
            try {
                // Builds the field list from the cached tag metadata in a fixed order; time stamps
                // are never listed since no report flag stores them. A null ReportConfig leaves
                // tagStorageSettings as it was.
                Response_ReportConfig tagrespo = Response_ReportConfig.FromJson(mSetModeCache.getTagMetaDataObject());

                if (tagrespo.ReportConfig != null)
                {
                    //Assigning tag field options with true to an array
                    ArrayList<TAG_FIELD> tagResults = new ArrayList<>();

                    if (tagrespo.ReportConfig.isSeenCount())
                        tagResults.add(TAG_FIELD.TAG_SEEN_COUNT);

                    if (tagrespo.ReportConfig.isPC())
                        tagResults.add(TAG_FIELD.PC);

                    if (tagrespo.ReportConfig.isCRC())
                        tagResults.add(TAG_FIELD.CRC);

                    if (tagrespo.ReportConfig.isPhase())
                        tagResults.add(TAG_FIELD.PHASE_INFO);

                    if (tagrespo.ReportConfig.isRSSI())
                        tagResults.add(TAG_FIELD.PEAK_RSSI);

                    if (tagrespo.ReportConfig.isChannel())
                        tagResults.add(TAG_FIELD.CHANNEL_INDEX);

                    if (tagrespo.ReportConfig.isAntenna())
                        tagResults.add(TAG_FIELD.ANTENNA_ID);

                    if (tagrespo.ReportConfig.isTID())
                        tagResults.add(TAG_FIELD.TID);

                    if (tagrespo.ReportConfig.isUSER())
                        tagResults.add(TAG_FIELD.USER);

                    tagStorageSettings.setTagFields(tagResults.toArray(new TAG_FIELD[tagResults.size()]));
                }
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in GetTagStorageSettings";
            logError(statusCode, statusMsg);
            return statusCode;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetStatus(String command, Object statusParam) {
        // Takes the next status reply and checks it belongs to the command named: the reply's
        // command must contain that name, ignoring case, so Setmode matches a reply for setMode. A
        // reply for another command is consumed and reported as a timeout, as is no reply within 3
        // seconds.
        IMsg msg = GetResponseDataReceived(command);

        Response_Status msgresp = (Response_Status) msg;
          if (msg == null) {
            RFIDResults statusCode = RFIDResults.RFID_API_COMMAND_TIMEOUT;
            logError(statusCode, "Response timeout");
            return statusCode;
           }
          else if (!msgresp.command.toLowerCase().contains(command.toLowerCase())) {
            //DEBUG
            LOGGER.log(Level.INFO, "RFIDPROTOZiotc: Command mismatch " + command + " size " + responseStatusMessages.size() + " status command " + msgresp.command);
            RFIDResults statusCode = RFIDResults.RFID_API_COMMAND_TIMEOUT;
            logError(statusCode, "Response timeout");
            return statusCode;
        }

        // A GetMode reply counts as success once the command name matches; every other reply,
        // the login among them, succeeds only with status 200.
        if (msgresp.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETMODE.toString())) {
            mZIOTCHelper.getResponseReaderMode();
            return RFIDResults.RFID_API_SUCCESS;
        } else if (msgresp.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETMODE.toString())) {
            RFIDResults result = decodeZiotcStatus(msgresp);
            return result;
        } else if (msgresp.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_READ.toString())) {
            RFIDResults result = decodeZiotcStatus(msgresp);
            return result;
        } else if (msgresp.command.equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETREGION.toString())) {
            RFIDResults result = decodeZiotcStatus(msgresp);
            return result;
        }
        // Set-mode, read and set-region replies are decoded exactly as this fallback does.
        return decodeZiotcStatus(msgresp);
    }

    public RFIDResults PerformInventory(int antennaID, PostFilter postFilter, AntennaInfo inAntennaInfo, TriggerInfo triggerInfo) {
        // Starts a plain inventory: caches the post filter and trigger info, sends the merged
        // set-mode for the antennas without filter and accesses, then the inventory command, and
        // returns the inventory's status. Tag reports are read later with GetReadTags or
        // GetReadTag.
        if (lockApi()) {

            try {
                RFIDResults rfidStatusCode;

                AntennaInfo antennaInfo = inAntennaInfo;
                // A missing antenna list, or one with no ID array, means antenna 1.
                if (null == antennaInfo || null == antennaInfo.getAntennaID()) {
                    antennaInfo = new AntennaInfo();
                    short antennas[] = {1};
                    antennaInfo.setAntennaID(antennas);
                }
                // Drop access requests left over from the previous inventory
                accessInfoQ.clear();
                // Resetting the counter to 1 makes GetReadTags return one TagData per report.
                accessSeqInProgress = 1;
                short antennas[] = antennaInfo.getAntennaID();

                mSetModeCache.setPostFilter(postFilter);
                mSetModeCache.setTriggerInfo(triggerInfo);

                JSONObject mergedSetMode = mSetModeCache.getMergedJSONObject(antennas);
                // Access criteria and accesses left by an access operation are dropped so the
                // inventory only reads.
                mergedSetMode.remove("filter");
                mergedSetMode.remove("accesses");
                Command_SetMode setModeCommand1 = new Command_SetMode();
                setModeCommand1.setReaderMode(mergedSetMode);
                sendCommand(setModeCommand1);
                rfidStatusCode = GetStatus("Setmode", null);
                if (RFIDResults.RFID_API_SUCCESS != rfidStatusCode) {
                    // A failed set-mode returns before the inventory command is sent.
                    return rfidStatusCode;
                }

                sendCommand(new Command_Inventory());
                rfidStatusCode = GetStatus("Inventory", null);
                return (rfidStatusCode);
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults statusCode = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            String statusMsg = "LOCK_ACQUIRE_FAILURE in performInventory";
            logError(statusCode, statusMsg);
            return statusCode;
        }
    }

    @Override
    public  int RegisterEventNotification(int readerID, RFID_EVENT_TYPE events, int requestID) {
      return 0;
    }

    @Override
    public  RFIDResults Reset(int readerID) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults ResetConfigToFactoryDefaults(int readerID) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults Restart(int readerID) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SaveConfig(int readerID, CONFIG_MODE MODE) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SaveLlrpConfig(int readerID) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveLlrpConfigStatus(boolean disablePasswordVlidation) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  JSONObject SerializeData(Object data) {
      // Builds the envelope every sendCommand(Command) writes: the command type's string, the
      // reader command name, the payload as a JSON string rather than a nested object, and the
      // session token from Response_Connect. data must be a Command, or the cast throws
      // ClassCastException.
      Command c = (Command)data;
      JSONObject obj = new JSONObject();
      try {
        obj.put("command", c.getCommandType().toString());
        obj.put("ziotc-command", c.getCommand());
        obj.put("payload", c.ToJsonString());
        obj.put("token", Response_Connect.token);
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }

      return obj;
    }

    @Override
    public  String SetAccess(Object invObj) {
      return null;
    }

    @Override
    public  RFIDResults SetAccessOperationWaitTimeout(int readerID, int timeoutInSecs) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetActiveProfile(int readerID, String profile) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetActiveRegion(String countryCode, String region) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetAntennaConfig(int readerID, short antennaID, Antennas.Config antenna_config, Antennas.AntennaRfConfig rf_config, Antennas.RFMode rf_mode) {
      // Stores the antenna's stop condition, transmit power and environment in the cache only; the
      // command object is built just to produce the JSON, and nothing reaches the reader until the
      // next set-mode.
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      JSONObject jsonObject = new JSONObject();
      if (lockApi()) {
        try {
          Command_SetAntennaConfiguration cmdSetCfg = new Command_SetAntennaConfiguration();
          if (rf_config.getAntennaStopTriggerConfig() != null && rf_config.getAntennaStopTriggerConfig().getStopTriggerType() != null) {
            cmdSetCfg.setAntennaStopTrigger(rf_config.getAntennaStopTriggerConfig());
          }
          if (rf_config.getAntennaStopTriggerConfig() != null && rf_config.getAntennaStopTriggerConfig().getGpiTrigger() != null) {
            cmdSetCfg.setGpiTrigger(rf_config.getAntennaStopTriggerConfig().getGpiTrigger());
          }
          // The power index is cast to short; indexes above 32767 wrap.
          short value = (short)rf_config.getTransmitPowerIndex();
          cmdSetCfg.setPower(value);

          if (rf_config.getEnvironment_mode().toString() != null)
            cmdSetCfg.setEnvironmentVariable(rf_config.getEnvironment_mode().toString());

          jsonObject = new JSONObject(cmdSetCfg.ToJsonString());
          // update cached antenna stop condition, power and environment
          if (jsonObject.has("antennaStopCondition"))
            mSetModeCache.setAntennaStopCondition(antennaID, jsonObject.getJSONArray("antennaStopCondition").getJSONObject(0));
          // transmitPower is read as the first element of its array; the environment string is
          // stored with no antenna ID.
          mSetModeCache.setTransmitPower(antennaID, jsonObject.getJSONArray("transmitPower").getInt(0));
          mSetModeCache.setEnvironmentMode(jsonObject.getString("environment"));

        } catch (JSONException e) {
          logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
        } finally {
          unLockApi();
        }
      } else {
        result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(result, "LOCK_ACQUIRE_FAILURE in SetAntennaConfig");
      }

      return result;
    }

    @Override
    public  RFIDResults SetAttribute(int readerID, SetAttribute attributes) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  int SetAutoStartUserApp(int readerID, String appName, boolean enable) {
      return 0;
    }

    @Override
    public  RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE mode) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetCableLossCompensation(int readerID, CableLossCompensation[] compensationParameters) {
      if (lockApi()) {
        try {
          // keeps the IOException handler valid for the compiler
          if (false) {
            throw (IOException) null;
          }
          // Sends the compensation table and returns the status of its reply, matched on
          // cableLossCompensation.
          Command_SetCableCompensation cmdSetCableCompensation = new Command_SetCableCompensation();
          cmdSetCableCompensation.setCableLossCompensation(compensationParameters);
          sendCommand(cmdSetCableCompensation);
          return GetStatus("cableLossCompensation", null);
        } catch (IOException e) {
          return RFIDResults.RFID_COMM_SEND_ERROR;
        } finally {
          unLockApi();
        }
      } else {
        RFIDResults res = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(res, "LOCK_ACQUIRE_FAILURE in SetCableLossCompensation");
        return res;
      }
    }

    @Override
    public  RFIDResults SetDHCPEnable() {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetDPOState(int readerID, DYNAMIC_POWER_OPTIMIZATION enable) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetDefaultConfigurations(int readerID, Antennas.AntennaRfConfig rfConfig, Antennas.SingulationControl singConfig, TagStorageSettings tagStorageSettings, boolean isSave, boolean isSaveLLRP, SetAttribute[] attrs) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetFrequencySetting(int readerID, boolean enable, int[] frequency) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetFriendlyName(String friendlyName) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetGPIDebounceTime(int readerID, int port, int[] debounceTimeout) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetGPOState(int readerID, int port, boolean state) {
      if (lockApi()) {
        try {
          // keeps the IOException handler valid for the compiler
          if (false) {
            throw (IOException) null;
          }
          // Sends the state for one port and returns the reply status; unlike GetGPOState, the
          // port number is not checked against reader_Caps.
          Command_SetGpoState cmdSetGpoState = new Command_SetGpoState();
          cmdSetGpoState.setGpo_state(state);
          cmdSetGpoState.setPort(port);
          sendCommand(cmdSetGpoState);
          return GetStatus("SetGpoState", null);
        } catch (IOException e) {
          RFIDResults results = RFIDResults.RFID_COMM_SEND_ERROR;
          logError(results, "IO Error occurred in sending SetGPOState");
          return results;
        } finally {
          unLockApi();
        }
      } else {
        RFIDResults res = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(res, "LOCK_ACQUIRE_FAILURE in SetGPOState");
        return res;
      }
    }

    @Override
    public  RFIDResults SetKeyLayoutType(int readerID, ENUM_NEW_KEYLAYOUT_TYPE kayLayoutType1, ENUM_NEW_KEYLAYOUT_TYPE kayLayoutType2) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetLLRPConnectionConfig(int readerID, LLRPConnectionConfig llrpconfig) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetLocalTime(int readerID, SYSTEMTIME systemtime) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetLogLevel(int readerID, Level logLevel) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetNtpServer(int readerID, String ntpServerIP) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetReaderInfo(int readerID, ReaderInfo readerInfo) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetReaderLog(String interval, boolean enable) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetReaderPowerState(int readerID, READER_POWER_STATE state) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetRegulatoryConfig(int readerID, RegulatoryConfig regulatoryConfig) {
      if (lockApi()) {
        try {
          // keeps the IOException handler valid for the compiler
          if (false) {
            throw (IOException) null;
          }
          // Sends country, standard name and enabled channels from regulatoryConfig; the reply is
          // awaited under SetRegion and decoded by decodeZiotcStatus.
          Command_SetRegulatory cmdSetRegulatory = new Command_SetRegulatory();
          cmdSetRegulatory.setCountry(regulatoryConfig.getRegion());
          cmdSetRegulatory.setStandardName(regulatoryConfig.getStandardName());
          cmdSetRegulatory.setenabledchannels(regulatoryConfig.getEnabledchannels());
          sendCommand(cmdSetRegulatory);
          return GetStatus("SetRegion", null);
        } catch (IOException e) {
          return RFIDResults.RFID_COMM_SEND_ERROR;
        } finally {
          unLockApi();
        }
      } else {
        RFIDResults res = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(res, "LOCK_ACQUIRE_FAILURE in SetRegulatoryConfig");
        return res;
      }
    }

    @Override
    public  boolean SetRfidProfile(String profileName) {
      return false;
    }

    @Override
    public  RFIDResults SetSingulationControl(int readerID, short antennaID, Antennas.SingulationControl s1_singulationControl) {
       RFIDResults result = RFIDResults.RFID_API_SUCCESS;
       if (lockApi()) {
         try {
           // Caches the first query entry for the antenna; nothing is sent until the next
           // set-mode.
           mSetModeCache.setQuery(antennaID, new JSONObject(GetCommandSingulationControl(s1_singulationControl).ToJsonString()).getJSONArray("query").getJSONObject(0));
         } catch (JSONException e) {
           result = RFIDResults.RFID_COMM_SEND_ERROR;
           logError(result, "IO Error occurred in sending SetSingulationControl");
         } finally {
           unLockApi();
         }
       } else {
         result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
         logError(result, "LOCK_ACQUIRE_FAILURE in SetSingulationControl");
       }
       return result;
    }

  @Override
  public  RFIDResults SetStartTriggerSettings(int readerID, StartTrigger startTrigger) {
    RFIDResults result = RFIDResults.RFID_API_SUCCESS;
    JSONObject gpiTriggerJson = new JSONObject();
    if (lockApi()) {
      try {
        // Immediate stores null, which GetStartTriggerSettings reads back as immediate; GPI stores
        // the start-condition JSON with its GPI settings. Other trigger types leave the cache
        // unchanged.
        if (startTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
          mSetModeCache.setRadioStartTrigger(null);
        } else if (startTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI)) {
          Command_SetStartTrigger cmd_trigger = new Command_SetStartTrigger();
          cmd_trigger.setRadioStartConditionsType("GPI");
          cmd_trigger.getGPI(startTrigger.GPI);
          mSetModeCache.setRadioStartTrigger(new JSONObject(cmd_trigger.ToJsonString()));
        }
      } catch (JSONException e) {
        logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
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
    public  RFIDResults SetStaticIP(Network_IPConfig staticIP) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetStopTriggerSettings(int readerID, StopTrigger stopTrigger) {
    RFIDResults result = RFIDResults.RFID_API_SUCCESS;
    if (lockApi()) {
      try {
        // Each trigger type builds its stop command JSON, converting milliseconds to whole seconds
        // by integer division: 2500 ms gives 2 and 999 ms gives 0. Immediate stores null; a type
        // not handled leaves the cached trigger as it was.
        JSONObject stopTriggerJson = null;
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE)) {
          mSetModeCache.setRadioStopTrigger(null);
        }
        // The type checks are separate ifs, but a trigger has one type, so at most one of them
        // builds stopTriggerJson.
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
          cmd_stop_trigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());

        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopAccessCount(stopTrigger.AccessCount.getN());
          cmd_stop_trigger.setStopTimeout(stopTrigger.AccessCount.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopInventoryCount(stopTrigger.NumAttempts.getN());
          cmd_stop_trigger.setStopTimeout(stopTrigger.NumAttempts.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopTagCount(stopTrigger.TagObservation.getN());
          cmd_stop_trigger.setStopTimeout(stopTrigger.TagObservation.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setGPI(stopTrigger.GPI);
          cmd_stop_trigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }

        if (stopTriggerJson != null)
          mSetModeCache.setRadioStopTrigger(stopTriggerJson);
      } catch (JSONException e) {
        logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
      } finally {
        unLockApi();
      }
    } else {
      result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetStopTriggerSettings");
    }
    return result;
  }

  @Override
  public  RFIDResults SetTagStorageSettings(int readerID, TagStorageSettings tagStorageSettings) {
    RFIDResults result = RFIDResults.RFID_API_SUCCESS;
    if (lockApi()) {
      try {
        // Converts the requested fields into the tagMetaData array and caches it;
        // GetTagStorageSettings reads the same cached object back.
        JSONArray jsonArray = new JSONObject(GetCommandTagStorageSettings(tagStorageSettings).ToJsonString()).getJSONArray("tagMetaData");
        mSetModeCache.setTagMetaDataObject(jsonArray);
      } catch (JSONException e) {
        logError(RFIDResults.RFID_API_UNKNOWN_ERROR, e.getMessage());
      } finally {
        unLockApi();
      }
      } else {
      result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetTagStorageSettings");
    }
    return result;
    }

    @Override
    public  RFIDResults SetTimeZone(int readerID, short timezoneOffset) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetTraceLevel(int readerID, int traceLevel) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetTriggerMode(int readerID, ENUM_TRIGGER_MODE triggerMode) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetUniqueTagReport(int readerID, boolean enable) {
      if (lockApi()) {
        try {
          // Caches a radio-wide report filter with duration 65555 when enabled and 0 when not;
          // GetUniqueTagReport reads these same values back, and access set-modes drop this
          // filter.
          JSONObject filterObj = new JSONObject();
          if(enable)
            filterObj.put("duration",65555);
          else
            filterObj.put("duration",0);
          filterObj.put("type", "RADIO_WIDE");
          mSetModeCache.setReportFilter(filterObj);
        } catch (JSONException e) {
          return RFIDResults.RFID_COMM_SEND_ERROR;
        } finally {
          unLockApi();
        }
      } else {
        RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(result, "LOCK_ACQUIRE_FAILURE in SetUniqueTagReport");
        return result;
      }
      return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public  RFIDResults SetUserFeedback(int readerID, int feedbackOption) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  RFIDResults SetUserLED(int readerID, LedInfo ledInfo) {
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public  int StartUserApp(int readerID, String appName) {
      return 0;
    }

    @Override
    public  RFIDResults StopAccess(int readerID) {
      return null;
    }

    @Override
    public  RFIDResults StopAccessSequence(int readerID) {
      LOGGER.log(Level.INFO, "StopAccessSequence");
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      if (lockApi()) {
        logError(result, "");
        try {
          // keeps the IOException handler valid for the compiler
          if (false) {
            throw (IOException) null;
          }
          // Empties the pending operation list and sends an abort, returning the abort reply's
          // status; accessSeqInProgress is left as it was.
          clearSequenceOpList();
          Command c = new Command_abort();
          sendCommand(c);
          result = GetStatus("abort", null);
        } catch (IOException e) {
          result = RFIDResults.RFID_COMM_SEND_ERROR;
          LOGGER.log(Level.WARNING, "IO Error occurred in sending abort(stopaccess) command", e);
          LOGGER.log(Level.INFO, e.getMessage());
        } finally {
          unLockApi();
        }
      } else {
        result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        logError(result, "LOCK_ACQUIRE_FAILURE in StopAccessSequence");
      }
      return result;
    }

    @Override
    public RFIDResults initProtocol(BlockingQueue<String> queue) {
        // Creates the helper that shares the transport queue and the status, event and tag-data
        // queues with this class; it must run before GetReaderCaps or any GetMode status, both of
        // which call mZIOTCHelper. Returns null.
        mZIOTCHelper = new ZIOTCHelper(queue, responseStatusMessages, responseEvent, responseTagDataMessages);
        return null;
    }

    @Override
    public int WaitForEventNotification() throws InterruptedException {
        RFID_EVENT_TYPE eventType;
        LOGGER.log(Level.INFO, "WaitForEventNotification");
        try {
            // Blocks until an event type is queued, then takes that event's payload values from
            // the same queue in a fixed order and stores them under lockEventData; the producer
            // must queue the type followed by exactly these values, or later events are read out
            // of step. Returns the event type's value, or INVALID_NO_EVENT's value for events
            // hidden during an internal access operation.
            eventType = (RFID_EVENT_TYPE) responseEvent.take();

            synchronized (lockEventData) {

                if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                    Object eventObjData = responseEvent.take();
                    // A press stores 1 and any other trigger id 0; the next queued value is the
                    // trigger type.
                    HHeventData = (eventObjData == ENUM_TRIGGER_ID.TRIGGER_PRESS) ? new Integer(1) : new Integer(0);

                    eventObjData = responseEvent.take();
                    if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_RFID)
                        HHeventType = new Integer(0);
                    else if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_SCAN)
                        HHeventType = new Integer(1);
                    else if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_DUAL)
                        HHeventType = new Integer(2);

                } else if (eventType == RFID_EVENT_TYPE.BATCH_MODE_EVENT) {
                    BMeventData = new BATCH_MODE_EVENT();
                    BMeventData.setBATCH_MODE(0);
                    // The batch payload is one int: 1 sets repeat trigger, any other value clears
                    // it.
                    int eventObjData = (int) responseEvent.take();
                    if (eventObjData == 1) {
                        BMeventData.setRepeatTrigger(Boolean.TRUE);
                    } else
                        BMeventData.setRepeatTrigger(Boolean.FALSE);
                }
                // inventory round summary event
                else if (eventType == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT) {
                    operation_end_summary = new OPERATION_END_SUMMARY();
                    // Rounds and tag count are ints and the total time a long, taken in that
                    // order.
                    operation_end_summary.setTotalRounds((int) responseEvent.take());
                    operation_end_summary.setTotalTags((int) responseEvent.take());
                    operation_end_summary.setTotalTimeuS((long) responseEvent.take());

                }
                // power event
                else if (eventType == RFID_EVENT_TYPE.POWER_EVENT) {
                    power_event = new POWER_EVENT();
                    power_event.setCause((String) responseEvent.take());
                    // Cause, then voltage, current and power as floats; a payload of another type
                    // throws ClassCastException.
                    power_event.setVoltage((float) responseEvent.take());
                    power_event.setCurrent((float) responseEvent.take());
                    power_event.setPower((float) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.BATTERY_EVENT) {
                    battery_event = new BATTERY_EVENT();
                    battery_event.setCause((String) responseEvent.take());
                    battery_event.setLevel((int) responseEvent.take());
                    battery_event.setCharging((Boolean) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.CRADLE_EVENT) {
                    cradle_event = new CRADLE_EVENT();
                    cradle_event.setCause((String) responseEvent.take());
                    cradle_event.setOnCradle((Boolean) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.WPA_EVENT) {
                    wpa_event = new WPA_EVENT();
                    wpa_event.setType((String) responseEvent.take());
                    // The ssid follows the type (empty when the reader gave none); it is read when
                    // already queued behind the type.
                    if (!responseEvent.isEmpty())
                        wpa_event.setssid((String) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT) {
                    temperature_event = new TEMPERATURE_ALARM_DATA();
                    temperature_event.setCause((String) responseEvent.take());
                    temperature_event.setAmbientTemp((int) responseEvent.take());
                    temperature_event.setPATemp((int) responseEvent.take());
                }
                //Inventory Stop Notification Event - restore triggers
                else if (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT) {
                    // A stop event wakes waitForStopEvent only while restoreTriggers is set.
                    if (restoreTriggers) {
                        synchronized (stopEventAccess) {
                            stopEventAccessWait = true;
                            stopEventAccess.notify();
                        }
                    }

                } else if (eventType == RFID_EVENT_TYPE.INFO_EVENT) {
                    info_event = new INFO_EVENT();
                    info_event.setCause((String) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.DISCONNECTION_EVENT) {
                    disconnect_event = new DISCONNECTION_EVENT_DATA();
                    disconnect_event.setreadername((String) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                    firmwareupdate_event = new FIRMWARE_UPDATE_EVENT_DATA();
                    firmwareupdate_event.setStatus((String) responseEvent.take());
                    firmwareupdate_event.setImageDownloadProgress((int) responseEvent.take());
                    firmwareupdate_event.setOverallUpdateProgress((int) responseEvent.take());
                } else if (eventType == RFID_EVENT_TYPE.HEARTBEAT_EVENT) {
                    heartbeat_event = new HEARTBEAT_EVENT_DATA();
                    heartbeat_event.setStatus((JSONObject) responseEvent.take());
                }

                if (internalAccessOperation == true && (eventType == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT || eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT)) {
                    // During an internal access operation only the first start event is passed on,
                    // all other start and stop events are discarded
                    if (firstStartEvent && eventType == RFID_EVENT_TYPE.INVENTORY_START_EVENT)
                        firstStartEvent = false;
                    else
                        return RFID_EVENT_TYPE.INVALID_NO_EVENT.getValue();
                }
            }
            LOGGER.log(Level.INFO, "eventType value : " + eventType.getValue());
            return eventType.getValue();
        } catch (InterruptedException e) {
            LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
            // The interrupt is logged and rethrown to the caller.
            throw e;
        }
    }

    public void getOperatingMode() {
        new Command_GetMode();
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE mode) {
        // Only the cached operating mode changes; nothing is sent.
        mSetModeCache.setOperatingMode(mode);
    }

    @Override
    public JSONObject getMode() {
        // Returns the whole cached set-mode object, not a reply from the reader.
        return mSetModeCache.getSetModeObjectALL();
    }

    @Override
    public void setInventoryModeSettings(String session, int population) {
        // Update SetModeCache
        mSetModeCache.setInventoryModeSettings(session, population);
    }

    @Override
    public RFIDResults getPreFilterList(ArrayList preFilterList) {
        // Lists the select records of all antennas from the merged cached mode, antennas 1 to the
        // count GetReaderCaps stored, converting each back into a PreFilter whose filter index is
        // its position in the merged list.
        AntennaInfo antennaInfo = null;
        if (lockApi()) {
            try {
                antennaInfo = new AntennaInfo();
                short[] antennaIDs = new short[reader_Caps.m_nNumAntennaSupported];
                for (int i = 0; i < reader_Caps.m_nNumAntennaSupported; i++) {
                    antennaIDs[i] = (short) (i + 1);
                }
                antennaInfo.setAntennaID(antennaIDs);

                Response_SelectRecords respObj = Response_SelectRecords.FromJson(mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID()));
                // No cached records returns RFID_API_DATA_NOT_INITIALISED; the finally still
                // releases the lock.
                if (respObj.SelectRecord == null) {
                    return RFIDResults.RFID_API_DATA_NOT_INITIALISED;
                }

                for (int index = 0; index < respObj.SelectRecord.length; index++) {
                    if (respObj.SelectRecord[index] != null) {
                        PreFilters.PreFilter preFilter = new PreFilters().new PreFilter();
                        preFilter.setTagPattern((ZIOTCUtil.ConvertArrayToString(respObj.SelectRecord[index].getMatchPattern(), "byteArray", "HEX")).toString());
                        preFilter.setBitOffset(respObj.SelectRecord[index].getMaskStartPos());
                        preFilter.setTagPatternBitCount(respObj.SelectRecord[index].getMatchLength());

                        // Memory bank text maps back to MEMORY_BANK; an unknown bank leaves it
                        // unset.
                        switch (respObj.SelectRecord[index].getMaskBank().getEnumValue()) {
                            case "epc":
                                preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
                                break;
                            case "tid":
                                preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
                                break;
                            case "user":
                                preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
                                break;
                            case "reserved":
                                preFilter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
                                break;
                            default:
                                // ToDo May be invalid selection arg exception
                                break;
                        }
                        // Target values 0 to 3 map to sessions S0 to S3 and 4 to SL.
                        switch (respObj.SelectRecord[index].getTarget().getEnumValue()) {
                            case 0:
                                preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
                                break;
                            case 1:
                                preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
                                break;
                            case 2:
                                preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
                                break;
                            case 3:
                                preFilter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
                                break;
                            case 4:
                                preFilter.StateAwareAction.setTarget(TARGET.TARGET_SL);
                                break;
                        }
                        switch (respObj.SelectRecord[index].getAction().getEnumValue()) {
                            case 0:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A_NOT_INV_B);
                                break;
                            case 1:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A);
                                break;
                            case 2:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_B);
                                break;
                            case 3:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A);
                                break;
                            case 4:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B_NOT_INV_A);
                                break;
                            case 5:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
                                break;
                            case 6:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_A);
                                break;
                            case 7:
                                preFilter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_NOT_INV_A2BB2A);
                                break;
                        }

                        // The truncate flag alone decides: set means truncate, clear means do not
                        // truncate.
                        preFilter.setTruncateAction(respObj.SelectRecord[index].getDoTruncate() ? TRUNCATE_ACTION.TRUNCATE_ACTION_TRUNCATE : TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE);
                        preFilter.setFilterIndex(index);
                        preFilterList.add(preFilter);
                    }
                }

            } catch (Exception e) {
                // Any exception here is reported as RFID_COMM_SEND_ERROR with its stack trace
                // printed.
                RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(result, "IO Error occurred in sending getPreFilterList");
                e.printStackTrace();
                return result;
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in getPreFilterList");
            return result;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public void setportalModeSettings(int mode, String session, int population) {
        mSetModeCache.setportalModeSettings(mode, session, population);
    }

    @Override
    public RFIDResults wifi_power(boolean enabled) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults getwifi_config(String path) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults UpdateReaderCaps(int antennaID, ReaderCapabilities readerCaps) {
        // Re-runs the full GetReaderCaps chain, which also refreshes reader_Caps on success.
        return GetReaderCaps( antennaID,  readerCaps);
    }

    @Override
    public RFIDResults StopTagLocationing(int antennaID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults UpdateFirmware(String path, String ip) {
        Boolean reportResult = lockApi();

        if (reportResult) {
            try {
                // keeps the IOException handler valid when no call here declares it
                if (false) {
                    throw (IOException) null;
                }
                // The path is offered to ziotcHTTPServer before the update command, carrying path
                // and IP, is sent; the reply is awaited under UpdateFirmware.
                Command_UpdateFirmware cmdUpdateFirmware = new Command_UpdateFirmware();
                cmdUpdateFirmware.setPath(path);
                cmdUpdateFirmware.setIp(ip);
                ziotcHTTPServer.offer(cmdUpdateFirmware.getPath());

                sendCommand(cmdUpdateFirmware);
                return GetStatus("UpdateFirmware", null);

            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in UpdateFirmware");
            return result;
        }
    }

    @Override
    public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE filtertype, ArrayList<WifiProfile> listBSS) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }


    @Override
    public RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE filtertype, ArrayList<String> listCerts) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE wifiCmd, WifiProfile profile) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE wifiCmd, HashMap<String, String> status) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults getChargeTerminalState(String[] arg0) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setChargeTerminalEnable(boolean arg0) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setNGELogs(boolean enable) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setNGEErrorLogs(boolean enable) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public int UninstallUserApp(int AppID, String password){
        return 0;
    }

    @Override
    public int StopUserApp(int AppID, String password){
        return 0;
    }


    @Override
    public RFIDResults importProfileFromUri(int version, Context context, String uri) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }



}
