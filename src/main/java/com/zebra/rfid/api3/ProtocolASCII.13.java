package com.zebra.rfid.api3;

import helpers.ChannelHelper;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_BrandCheck;
import com.zebra.ASCII_SDK.Command_GetDeviceInfo;
import com.zebra.ASCII_SDK.Command_Inventory;
import com.zebra.ASCII_SDK.Command_LocateTag;
import com.zebra.ASCII_SDK.Command_ProtocolConfig;
import com.zebra.ASCII_SDK.Command_PurgeTags;
import com.zebra.ASCII_SDK.Command_Reset;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.ASCII_SDK.Command_SetReportConfig;
import com.zebra.ASCII_SDK.Command_setuniquereport;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.Param_AccessConfig;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_Status;
import com.zebra.ASCII_SDK.Response_WPAScan;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {
    private boolean multiLocate = false;
    /**
     * This flag is static, so it is shared by every ProtocolASCII instance.
     * PerformMultiTagLocationing clearing it also turns off select for the next PerformInventory
     * on any reader.
     */
    private static boolean prefilterCheck = false;
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
    private BlockingQueue<Object> wifiResponseMsgQueue = new LinkedBlockingQueue<Object>();
    /**
     * The capacity is fixed at 120000 tag reports. Once the queue is full, producers block on put
     * or fail on offer, so consumers must drain it or PurgeTags must clear it.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue(120000);
    private int accessSeqInProgress = 1;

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
        ASCIIProcessor.LOGGER.log(Level.INFO, "NotificationsFromTransport: ", message + " " + sMessage);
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
        ChannelHelper.logResult("ReConnect result : ", response, ASCIIProcessor.LOGGER, Level.INFO);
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
        ChannelHelper.logWithValue("Reset ", readerID, ASCIIProcessor.LOGGER, Level.INFO);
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
        ChannelHelper.logResult("Reset result : ", response, ASCIIProcessor.LOGGER, Level.INFO);
        return response;
    }

}
