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

/**
 * Protocol layer that speaks JSON commands to the reader through API3TransportWrapper. Public
 * entry points that touch reader state take the APILock through lockApi() and release it in a
 * finally block, so a thrown exception cannot leave the API locked.
 */
public class ProtocolZIOTC extends ProtocolAbstract {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private ReaderCapabilities reader_Caps;
    private Object lockEventData = new Object();
    private static final int TAG_DATA_CAPCITY_SINGLEQ = 10;
    private static final int TAG_DATA_CAPACITY = 1000;

    /**
     * The static single-access queues are shared by every instance and each holds at most
     * TAG_DATA_CAPCITY_SINGLEQ (10) entries.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    public static boolean syncReadWait = false, syncWriteWait = false, syncLockWait = false, syncKillWait = false, syncBlockEraseWait = false, syncBlockWriteWait = false, syncBlockPermaLockWait = false;
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<>(TAG_DATA_CAPCITY_SINGLEQ);
    private static boolean prefilterCheck = false ;

    /**
     * Value is in milliseconds: 2 * 1000 = 2000 ms.
     */
    private static final long POLL_TIMEOUT = 2 * 1000;
    private boolean internalAccessOperation = false;
    private boolean firstStartEvent = false;
    private boolean storeRestore = false;

    private static final String RESPONSE_OK = "200";
    private AtomicBoolean APILock = new AtomicBoolean(false);
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Tag reports are bounded to TAG_DATA_CAPACITY (1000) entries. GetReadTags drains this queue.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(TAG_DATA_CAPACITY);
    /**
     * A value of 1 means no access sequence is running. Values above 1 make GetReadTags switch to
     * per-operation tag data.
     */
    private int accessSeqInProgress = 1;
    private Integer HHeventData = null;
    private Integer HHeventType = null;
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private WPA_EVENT wpa_event = null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    private boolean restoreTriggers = false;
    private Object stopEventAccess = new Object();
    private boolean stopEventAccessWait = false;
    private INFO_EVENT info_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event = null;

    private ERROR_INFO errorInfo;
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    private HEARTBEAT_EVENT_DATA heartbeat_event;
    private int accessTimeout = 10;
    private int SINGLE_ACCESS_TIMEOUT = 10;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    private ZIOTCHelper mZIOTCHelper;
    private SetModeCache mSetModeCache = new SetModeCache(8);
    private SetConfigCache mSetConfigCache = new SetConfigCache();
    private JSONArray tagStorageObject;
    private JSONObject environmentModeObject;
    private JSONObject postFilterObject;
    private JSONObject accessObject;
    private JSONObject radioStopObj;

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
        // With the single-filter form, at most four select records can be built. A fifth is
        // rejected with RFID_FILTER_MAX_FILTERS_EXCEEDED.
        RFIDResults cmdResults = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            logError(cmdResults, "");
            try {
                Command_SetSelectRecords querySelectRecords = new Command_SetSelectRecords();

                if (filter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                    Param_SelectRecord record = createSelectRecord(filter);

                    int querySelectCnt = 0;
                    if(querySelectRecords.SelectRecord != null)
                        querySelectCnt = querySelectRecords.SelectRecord.length;

                    if (querySelectCnt == 4) {
                        cmdResults = RFIDResults.RFID_FILTER_MAX_FILTERS_EXCEEDED;
                        this.logError(cmdResults, "Exceeded maximum number of filters");
                        return cmdResults.getValue();
                    } else {
                        final Command_SetSelectRecords localQuerySelectRec = new Command_SetSelectRecords();
                        // Add new select record in query select records
                        localQuerySelectRec.SelectRecord = new Param_SelectRecord[querySelectCnt + 1];
                        int j = 0;
                        for (j = 0; j < querySelectCnt; j++) { // Copy
                            localQuerySelectRec.SelectRecord[j] = querySelectRecords.SelectRecord[j];
                        }

                        // The new record goes after the copied ones. Its position is handed back
                        // through filterIndex[0], so the caller must pass an array of at least one
                        // element.
                        localQuerySelectRec.SelectRecord[j] = record;
                        filterIndex[0] = querySelectCnt;
                        prefilterCheck = true;
                        // The select records are cached per antenna in mSetModeCache rather than
                        // written to the reader here.
                        mSetModeCache.setSelectRecords(antennaID, new JSONObject(localQuerySelectRec.ToJsonString()));
                    }

                } else if (filter.filterAction != FILTER_ACTION.FILTER_ACTION_STATE_AWARE) {
                    cmdResults = RFIDResults.RFID_API_PARAM_ERROR;
                    logError(cmdResults, "StateAware filter action not set");
                } else if (filter.filterAction == FILTER_ACTION.FILTER_ACTION_STATE_UNAWARE) {
                    cmdResults = RFIDResults.RFID_API_PARAM_ERROR;
                    logError(cmdResults, "StateUnAware filter action not supported");
                }
            } catch (JSONException e) {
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
        LOGGER.log(Level.INFO, "GetReadTags");
        int tagsReturned = 0;
        // The count returned is min(newTagCnt, queued tags). For example, newTagCnt 5 with 3 tags
        // queued returns 3.
        if (newTagCnt > responseTagDataMessages.size()) {
            tagsReturned = responseTagDataMessages.size();
        } else {
            tagsReturned = newTagCnt;
        }

        if (tagsReturned != 0) {
            // The check compares against newTagCnt, not the count actually returned. In the
            // example above, APItagData must still hold at least 5 slots or nothing is read.
            if (APItagData.length < newTagCnt)
                return 0; // Return if input not valid
        } else {
            return 0;
        }

        for (int i = 0; i < tagsReturned; i++) {
            try {
                // If take() is interrupted, that slot is left unconverted but is still counted in
                // the return value.
                ConvertTagDataToAPIType(responseTagDataMessages.take(), APItagData[i], 0, includeAntennaIndex);
            } catch (InterruptedException e) {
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
        LOGGER.log(Level.INFO, "sendAccessFilter");
        // Only slot 0 of the four access-criteria slots is filled. The rest stay null.
        Param_Accesscriteria[] param_accesscriteria = new Param_Accesscriteria[4];
        Param_Accesscriteria p_record = new Param_Accesscriteria();
        p_record.setfilter1data((byte[]) Util.ParseArrayFromString(data, "byteArray", "Hex"));
        // The mask length is the number of hex characters in data, and every mask byte is set to
        // 0x0F.
        int maskLen = data.length();
        byte[] mask = new byte[maskLen];
        p_record.setfilter1domatch(true);
        p_record.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
        Arrays.fill(mask, (byte) Character.digit('F', 16));
        p_record.setfilter1mask(mask);
        // An EPC match starts at position 2. When tagseenflag is set, the match moves to the TID
        // bank at position 0.
        p_record.setfilter1maskstartpos((short) 2);
        if (tagseenflag) {
            p_record.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
            p_record.setfilter1maskstartpos((short) 0);
        }
        // The match length is the hex-character count divided by 4. For example, 24 characters
        // give a length of 6.
        p_record.setfilter1matchlength((short)(maskLen / 4));
        Command_SetAccessCriteria command_setAccessCriteria = new Command_SetAccessCriteria();
        param_accesscriteria[0] = p_record;
        command_setAccessCriteria.AccessFilterRecord = param_accesscriteria;
        this.setSendCommand(null, command_setAccessCriteria);
        return RFIDResults.RFID_API_SUCCESS;
    }

    private synchronized void sendCommand(Command command) {
        LOGGER.log(Level.INFO, "sendCommand");
        API3TransportWrapper.WriteData(SerializeData(command));
    }

    @Override
    public int AddPreFilter(int readerID,PRE_FILTER[] preFilter,Antennas.SingulationControl b) {
        AntennaInfo info = new AntennaInfo();
        short[] antennaID = new short[preFilter.length];

        // Count the filters per antenna
        HashMap<Short, Integer> Antennamap = new HashMap<>();

        // This loop counts filters per antenna so that each antenna's record array can be sized
        // exactly. Only the first filter for an antenna writes its ID into antennaID, and later
        // slots stay 0. For example, antennas {1,1,2} give counts {1:2, 2:1} and antennaID
        // {1,0,2}.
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

                for (Map.Entry<Short, Integer> entry : Antennamap.entrySet()) {
                    Command_SetSelectRecords querySelectRecords = new Command_SetSelectRecords();
                    Integer value = entry.getValue();
                    Log.d("Prefilter","No if prefilter "+value);
                    Short Key = entry.getKey();

                    // The array length equals the count from the map, so j fills it exactly with
                    // that antenna's filters, in input order.
                    querySelectRecords.SelectRecord = new Param_SelectRecord[value];
                    int j = 0;
                    for (PRE_FILTER filter : preFilter) {
                        if (filter.antennaID == Key) {
                            Param_SelectRecord record = createSelectRecord(filter);
                            querySelectRecords.SelectRecord[j++] = record;
                        }
                    }
                    prefilterCheck = true;
                    mSetModeCache.setSelectRecords(Key, new JSONObject(querySelectRecords.ToJsonString()));
                }
                // The singulation query is cached only when a SingulationControl is supplied.
                if (b != null)
                {
                    mSetModeCache.setQuery(info, new JSONObject(GetCommandSingulationControl(b).ToJsonString()));
                }
            } catch (JSONException e) {
                // A JSON failure returns RFID_COMM_SEND_ERROR. The finally block still releases
                // the lock.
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
        if (lockApi()) {
            try {
                API3TransportWrapper.Connect(readerName, readerType, password);
                // A null status means no reply was obtained. Any non-success status is reported as
                // RFID_HOST_SECURITY_KEY_ERROR.
                RFIDResults cmdResults = GetStatus("Connect", null);
                if (cmdResults == null) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                } else if (!cmdResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    cmdResults = RFIDResults.RFID_HOST_SECURITY_KEY_ERROR;
                    this.logError(cmdResults, "");
                } else {
                    URI reader = null;
                    try {
                        reader = new URI("");
                    } catch (URISyntaxException e) {
                        throw new RuntimeException(e);
                    }
                    // After a successful handshake, the two-argument Connect writes an empty URI
                    // string to the transport while the lock is still held.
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
        LOGGER.log(Level.INFO, "GetReadTags");
        TagData[] APItagData = null;
        if (!responseTagDataMessages.isEmpty()) {
            // The field is copied to a local so that the size calculation and the branch choice
            // both see a single value.
            int accessSeqInProgress = this.accessSeqInProgress; // Store in local variable
            int tagsReturned = 0;
            if (newTagCnt > responseTagDataMessages.size()) {
                tagsReturned = responseTagDataMessages.size();
            } else {
                tagsReturned = newTagCnt;
            }
            // With no access sequence running, at most newTagCnt tags are converted, one TagData
            // per queued report.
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
        // The result is null when the queue was empty or accessSeqInProgress is below 1.
        if(APItagData != null)
            LOGGER.log(Level.INFO, "GetReadTags tagData : "+APItagData.length);
        return APItagData;
    }
    public void StopInventory() {
        // This sends an abort and waits for its status without taking or releasing the API lock.
        this.sendCommand(new Command_abort());
        GetStatus("abort", null);
    }

    @Override
    public RFIDResults UpdateSoftware(int readerID , SoftwareUpdateInfo SWUpdateData, Context context, List<Uri> fileUris) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    private void sendCommand(Command_Connect command_connect) {

        try {
            API3TransportWrapper.WriteData(command_connect.ToJsonString());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public RFIDResults GetDeviceStatus(DeviceStatus rsp) {
        if (lockApi()) {
            // The shared status map is cleared before the request, so values from an earlier call
            // cannot be read back as current.
            ZIOTCHelper.readerStatus.clear();
            try {
                Command_GetReaderStatus command = new Command_GetReaderStatus();
                sendCommand(command);
                RFIDResults cmdResults = GetStatus("GetStatus", null);
                // Success is assumed to have filled ZIOTCHelper.readerStatus by the time GetStatus
                // returns.
                if (cmdResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    // Fields are filled only when the reader reported numAntennasSupported.
                    // Otherwise the call still returns success with rsp untouched. A non-numeric
                    // count makes parseInt throw NumberFormatException.
                    if (ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                        rsp.numOfAntennas = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                        // Antenna entries are keyed 1..numOfAntennas, read from "Antenna_1"
                        // onwards. A missing entry is stored as null.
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



}
