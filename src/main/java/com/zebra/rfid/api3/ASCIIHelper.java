/*
 * Runs a background thread that takes raw reply lines from the reader off a queue, parses each
 * with ASCIIProcessor using the last metadata line seen, and routes the result by message type.
 * Command echoes and status replies go to the status queue for a waiting caller. Notifications
 * become an event type followed by their values on the event queue, which the consumer must read
 * in that order. Tag and Wi-Fi scan data go to their own queues with an event marker. Other
 * response data is cached in static fields and maps that every instance shares.
 */
package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.ASCII_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_SetSelectRecords;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.MetaData;
import com.zebra.rfid.ZIOTC_SDK.Notification;
import com.zebra.rfid.ZIOTC_SDK.Notification_BatchModeEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_BatteryEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_CradleEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_InfoEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_OperEndSummary;
import com.zebra.rfid.ZIOTC_SDK.Notification_PowerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_StartOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_StopOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_TemperatureEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_TriggerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_WPAEvent;
import com.zebra.ASCII_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_AttributeInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_BatteryStats;
import com.zebra.ASCII_SDK.Response_Capabilities;
import com.zebra.rfid.ZIOTC_SDK.Response_ChargeTerminal;
import com.zebra.rfid.ZIOTC_SDK.Response_CradleStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_NetworkStatus;
import com.zebra.ASCII_SDK.Response_ReaderBatteryHealth;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderFriendlyName;
import com.zebra.ASCII_SDK.Response_ReaderPowerState;
import com.zebra.ASCII_SDK.Response_RegulatoryConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.ASCII_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedRegions;
import com.zebra.ASCII_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;
import com.zebra.rfid.ZIOTC_SDK.Response_VersionInfo;
import com.zebra.ASCII_SDK.Response_WPACertificates;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAListBSS;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAScan;
import com.zebra.rfid.ZIOTC_SDK.Response_WPAStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_WifiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

/**
 * The constructor starts the receive thread. Static fields keep the latest reader state across all
 * instances, while instance fields hold the queues and the parse state of one reply stream.
 */
class ASCIIHelper implements Runnable {
    private static String accessControlTag;
    private static String enabled_Channels;
    /**
     * Written only by configurationsFromReader. The power is cast to int before " dbm" is
     * appended, so any fraction is dropped: 30.7 would give "30 dbm".
     */
    private static volatile String antennaPowerLevel = "";
    /**
     * Stays -1 until a set-antenna-configuration command is seen.
     */
    private static volatile int antennaLinkProfileIndex = -1;
    /**
     * These four stay -1 until a set-query-params command arrives. Session, target and select
     * store enum values and the tag slot stores the population.
     */
    private static volatile int singlSession = -1;
    private static volatile int singlTag = -1;
    private static volatile int singlInvState = -1;
    private static volatile int singlSLFlag = -1;
    private static volatile String startTrigger = "";
    private static volatile String stopTrigger = "";
    private static volatile String beeperVolume = "0";
    /**
     * Has four slots, and every select-records command resets all of them to null.
     */
    private static PreFilters[] preFilters = new PreFilters[4];
    private static volatile boolean beeperEnabled;
    /**
     * Each link-profile reply is appended here and nothing in this class clears the list, so
     * entries from repeated queries pile up.
     */
    static ArrayList<Response_SupportedLinkProfiles> linkedProfiles = new ArrayList();
    /**
     * The maps below are keyed by the reply's name or code, so a repeated key replaces the earlier
     * value rather than adding a second entry.
     */
    static HashMap<String, String> supportedRegions = new HashMap();
    static HashMap<String, String> deviceVersionResponse = new HashMap();
    static HashMap<String, String> capabilities = new HashMap();
    /**
     * Appended to once per BSS-list reply and never cleared here.
     */
    static ArrayList<WifiProfile> wpaListProfileResponse = new ArrayList();
    static ArrayList<String> wpaCertificates = new ArrayList();
    static HashMap<String, String> wifistatusmap = new HashMap();
    static HashMap<String, String> NetworkStatusResponse = new HashMap();
    static HashMap<String, String> batteryStatsResponse = new HashMap();
    /**
     * Replaced whenever the reader echoes a set-report-config command.
     */
    static Param_ReportConfig reportConfig;
    private static String selected_Region;
    static Response_RegulatoryConfig regulatoryConfigResponse;
    static Command_SetStartTrigger command_setStartTrigger;
    static Command_SetStopTrigger command_setStopTrigger;
    static Response_AttributeInfo attrInfo;
    static Response_WifiConfig wifiConfigResponse;
    static Response_ChargeTerminal chargerTerminalResponse;
    static Response_ReaderFriendlyName response_readerFriendlyName;
    static Response_CradleStatus response_cradleStatus;
    static Response_ReaderPowerState responseReaderPowerState;
    static Response_ReaderBatteryHealth  response_readerBatteryHealth;
    /**
     * Set to true when a batch-mode notification arrives; nothing in this class sets it back to
     * false.
     */
    static Boolean BatchModeRunning = false;
    /**
     * Raw reply lines from the reader; run() takes from it one at a time.
     */
    private BlockingQueue<String> queue;
    /**
     * The last METADATA message, passed to the parser for every following line so it can interpret
     * them.
     */
    private MetaData metaData;
    /**
     * Status built from the last metadata line, held until it is delivered; null means none is
     * pending.
     */
    private Response_Status lastResponse;
    /**
     * Receives command echoes and status replies for whoever is waiting on a command.
     */
    BlockingQueue<IMsg> responseStatusMessages;
    /**
     * Mixed queue: each RFID_EVENT_TYPE is followed by that event's values, so the consumer must
     * know how many values follow each type.
     */
    BlockingQueue<Object> responseEventMessages;
    BlockingQueue<ResponseMsg> tagdataQ;
    BlockingQueue<Object> wifiResponseQueue;

    /**
     * All queues are assigned before the thread starts, so the run loop sees them set. The started
     * thread is not stored and ends only when interrupted or on an uncaught exception.
     */
    public ASCIIHelper(BlockingQueue<String> rxQueue, BlockingQueue<IMsg> q, BlockingQueue<Object> r, BlockingQueue<ResponseMsg> s, BlockingQueue<Object> w) {
        this.queue = rxQueue;
        this.responseStatusMessages = q;
        this.responseEventMessages = r;
        this.tagdataQ = s;
        this.wifiResponseQueue = w;
        Thread t = new Thread(this);
        t.start();
    }

    /*
     * Puts the event type of a reader notification on the event queue, followed by the notification's values.
     */
    private void HandleNotifications(Notification notifications) {
        try {
            if (notifications instanceof Notification_StartOperation) {
                Level level = Level.INFO;
                ASCIIProcessor.LOGGER.log(level, "Notification_StartOperation");
                // Start and stop carry no values, so only the event type is queued.
                this.responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_START_EVENT);
            } else if (notifications instanceof Notification_StopOperation) {
                Level level = Level.INFO;
                ASCIIProcessor.LOGGER.log(level, "Notification_StopOperation");
                this.responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
            } else if (notifications instanceof Notification_TriggerEvent) {
                Level level = Level.INFO;
                // Three entries are queued: the event type, the trigger value and the trigger
                // type.
                ASCIIProcessor.LOGGER.log(level, "Notification_TriggerEvent " + ((Notification_TriggerEvent) notifications).TriggerValue);
                this.responseEventMessages.put(RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                this.responseEventMessages.put(((Notification_TriggerEvent) notifications).TriggerValue);
                this.responseEventMessages.put(((Notification_TriggerEvent) notifications).TriggerType);

            } else if (notifications instanceof Notification_OperEndSummary) {
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_OperEndSummary TotalRounds: ");
                ASCIIProcessor.LOGGER.log(level, builder.append(((Notification_OperEndSummary) notifications).TotalRounds).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_OperEndSummary TotalTags: ");
                ASCIIProcessor.LOGGER.log(level, builder.append(((Notification_OperEndSummary) notifications).TotalTags).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_OperEndSummary TotalTimeuS: ");
                ASCIIProcessor.LOGGER.log(level, builder.append(((Notification_OperEndSummary) notifications).TotalTimeuS).toString());
                // Four entries are queued: the type, then rounds, tags and time in the order they
                // were logged.
                this.responseEventMessages.put(RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
                this.responseEventMessages.put(((Notification_OperEndSummary) notifications).TotalRounds);
                this.responseEventMessages.put(((Notification_OperEndSummary) notifications).TotalTags);
                this.responseEventMessages.put(((Notification_OperEndSummary) notifications).TotalTimeuS);

            } else if (notifications instanceof Notification_BatchModeEvent) {
                // Set before anything is queued, so a consumer reacting to the event already sees
                // the flag true.
                BatchModeRunning = true;
                IRFIDLogger logger = ASCIIProcessor.LOGGER;
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_BatchModeEvent");
                logger.log(level, builder.append(((Notification_BatchModeEvent) notifications).Repeat).toString());
                // Two entries: the type and the repeat value.
                this.responseEventMessages.put(RFID_EVENT_TYPE.BATCH_MODE_EVENT);
                this.responseEventMessages.put(((Notification_BatchModeEvent) notifications).Repeat);

            } else if (notifications instanceof Notification_PowerEvent) {
                IRFIDLogger logger = ASCIIProcessor.LOGGER;
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_PowerEvent Cause ");
                logger.log(level, builder.append(((Notification_PowerEvent) notifications).Cause).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_PowerEvent Voltage ");
                logger.log(level, builder.append(((Notification_PowerEvent) notifications).Voltage).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_PowerEvent Current ");
                logger.log(level, builder.append(((Notification_PowerEvent) notifications).Current).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_PowerEvent Power ");
                logger.log(level, builder.append(((Notification_PowerEvent) notifications).Power).toString());
                // Five entries: the type, then cause, voltage, current and power.
                this.responseEventMessages.put(RFID_EVENT_TYPE.POWER_EVENT);
                this.responseEventMessages.put(((Notification_PowerEvent) notifications).Cause);
                this.responseEventMessages.put(((Notification_PowerEvent) notifications).Voltage);
                this.responseEventMessages.put(((Notification_PowerEvent) notifications).Current);
                this.responseEventMessages.put(((Notification_PowerEvent) notifications).Power);

            } else if (notifications instanceof Notification_TemperatureEvent) {
                IRFIDLogger logger = ASCIIProcessor.LOGGER;
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_TemperatureEvent Cause ");
                logger.log(level, builder.append(((Notification_TemperatureEvent) notifications).Cause).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_TemperatureEvent STM32Temp ");
                logger.log(level, builder.append(((Notification_TemperatureEvent) notifications).STM32Temp).toString());
                level = Level.INFO;
                builder = (new StringBuilder()).append("Notification_TemperatureEvent RadioPATemp ");
                logger.log(level, builder.append(((Notification_TemperatureEvent) notifications).RadioPATemp).toString());
                // Four entries: the type, then cause and the two temperatures.
                this.responseEventMessages.put(RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
                this.responseEventMessages.put(((Notification_TemperatureEvent) notifications).Cause);
                this.responseEventMessages.put(((Notification_TemperatureEvent) notifications).STM32Temp);
                this.responseEventMessages.put(((Notification_TemperatureEvent) notifications).RadioPATemp);

            } else if (notifications instanceof Notification_BatteryEvent) {
                // Four entries: the type, then cause, level and charging; unlike the other cases
                // this one is not logged.
                this.responseEventMessages.put(RFID_EVENT_TYPE.BATTERY_EVENT);
                this.responseEventMessages.put(((Notification_BatteryEvent) notifications).Cause);
                this.responseEventMessages.put(((Notification_BatteryEvent) notifications).Level);
                this.responseEventMessages.put(((Notification_BatteryEvent) notifications).Charging);
            } else if (notifications instanceof Notification_WPAEvent) {
                IRFIDLogger logger = ASCIIProcessor.LOGGER;
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_WPAEvent");
                logger.log(level, builder.append(((Notification_WPAEvent) notifications).Type).toString());
                this.responseEventMessages.put(RFID_EVENT_TYPE.WPA_EVENT);
                // Type and ssid always follow, an absent one as an empty string, so the reader of
                // the queue finds two values.
                if (((Notification_WPAEvent) notifications).Type != null) {
                    this.responseEventMessages.put(((Notification_WPAEvent) notifications).Type);
                } else {
                    this.responseEventMessages.put("");
                }

                if (((Notification_WPAEvent) notifications).ssid != null) {
                    this.responseEventMessages.put(((Notification_WPAEvent) notifications).ssid);
                } else {
                    this.responseEventMessages.put("");
                }
           } else if (notifications instanceof Notification_InfoEvent) {
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_InfoEvent");
                ASCIIProcessor.LOGGER.log(level, builder.append(((Notification_InfoEvent) notifications).Cause).toString());
                try {
                    this.responseEventMessages.put(RFID_EVENT_TYPE.INFO_EVENT);
                    this.responseEventMessages.put(((Notification_InfoEvent) notifications).Cause);
                } catch (InterruptedException e) {
                    // an interrupted info event is dropped without logging
                }
            } else if (notifications instanceof Notification_CradleEvent) {
                Level level = Level.INFO;
                StringBuilder builder = (new StringBuilder()).append("Notification_CradleEvent");
                IRFIDLogger logger = ASCIIProcessor.LOGGER;
                logger.log(level, builder.append(((Notification_CradleEvent)notifications).onCradle).toString());
                // Three entries: the type, the cause and the on-cradle value.
                this.responseEventMessages.put(RFID_EVENT_TYPE.CRADLE_EVENT);
                this.responseEventMessages.put(((Notification_CradleEvent)notifications).Cause);
                this.responseEventMessages.put(((Notification_CradleEvent)notifications).onCradle);
            }
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }

    }

    private void handleAttributeInfoResponse(Response_AttributeInfo attr) {
        attrInfo = attr;
    }

    /**
     * Stored by Name, so a later stat with the same Name replaces the earlier value.
     */
    private void handleBatteryStatsResponse(Response_BatteryStats readerFriendlyName) {
        batteryStatsResponse.put(readerFriendlyName.Name, readerFriendlyName.Value);
    }
    private void handleCapabilitiesResponse(Response_Capabilities capabilities) {
        ASCIIHelper.capabilities.put(capabilities.Name, capabilities.Value);
    }

    private void handleChargeTerminalStatusResponse(Response_ChargeTerminal chargeTerminal) {
        chargerTerminalResponse = chargeTerminal;
    }
    private void handleCradleStatus(Response_CradleStatus cradleStatus) {
        response_cradleStatus = cradleStatus;
    }
    /**
     * The proximity reading is queued before its marker, so a consumer woken by TAG_READ_EVENT
     * finds the data already there.
     */
    private void handleLocateTagResponse(Response_TagProximityPercent tagData) {
        try {
            this.tagdataQ.put(tagData);
            // Unlike handleTagData, a marker is queued for every reading even if one is already
            // waiting.
            this.responseEventMessages.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "ASCIIHelper: PERInterrupted Exception occurred in handleLocateTagResponse", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
    }

    private void handleNetworkStatusResponse(Response_NetworkStatus networkStatusResponse) {
        NetworkStatusResponse.put(networkStatusResponse.Name, networkStatusResponse.Value);
    }
    private void handleReaderBatteryHealth(Response_ReaderBatteryHealth readerBatteryHealth) {
        response_readerBatteryHealth = readerBatteryHealth;
    }
    private void handleReaderFriendlyName(Response_ReaderFriendlyName readerFriendlyName) {
        response_readerFriendlyName = readerFriendlyName;
    }
    private void handleReaderPowerStateResponse(Response_ReaderPowerState state) {
        responseReaderPowerState = state;
    }
    private void handleRegulatoryConfigResponse(Response_RegulatoryConfig regulatoryConfig) {
        regulatoryConfigResponse = regulatoryConfig;
    }

    /**
     * Maps region code to region name; the cast assumes the caller matched SUPPORTEDREGIONS.
     */
    private void handleSupportedRegionsResponse(ResponseMsg resp) {
        Response_SupportedRegions response = (Response_SupportedRegions)resp;
        supportedRegions.put(response.RegionCode, response.Name);
    }

    private void handleTagData(Response_TagData tagData) {
        // The LED blinks when there are no access operations or the first one succeeded; only
        // element 0 is checked.
        if (tagData.tagAcessOprations == null || ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(tagData.tagAcessOprations[0].operationStatus) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
            ProtocolASCII.statusLedBlink();
        }

        try {
            BlockingQueue q;
            // A pending synchronous read wins over any pending synchronous write, lock, kill or
            // block operation when both flags are set.
            if (ProtocolASCII.syncReadWait) {
                q = ProtocolASCII.singleAccesstagdataQ;
            } else if (ProtocolASCII.syncWriteWait || ProtocolASCII.syncLockWait || ProtocolASCII.syncKillWait || ProtocolASCII.syncBlockWriteWait || ProtocolASCII.syncBlockEraseWait || ProtocolASCII.syncBlockPermaLockWait) {
                q = ProtocolASCII.singleAccessResponseMsg;
            } else {
                this.tagdataQ.put(tagData);
                // Many tags share one marker: a new TAG_READ_EVENT is queued only when none is
                // already waiting on the event queue.
                if (!this.responseEventMessages.contains(RFID_EVENT_TYPE.TAG_READ_EVENT)) {
                    this.responseEventMessages.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
                }

                // Returns so the tag is not put a second time on the shared path below.
                return;
            }

            q.put(tagData);
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleTagData", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }

    }

    private void handleVersionInfoResponse(Response_VersionInfo vInfo) {
        deviceVersionResponse.put(vInfo.Device, vInfo.Version);
    }

    private void handleWPACertificatesResponse(Response_WPACertificates cerificates) {
        // Appends every certificate, so repeated replies leave duplicates in the list.
        wpaCertificates.addAll(cerificates.wpaCertificates);
    }

    private void handleWPAScanResponse(Response_WPAScan wpaScanResponse) {
        try {
            this.wifiResponseQueue.put(wpaScanResponse);
            // Same single-marker rule as tag data: scans accumulate on the Wi-Fi queue behind at
            // most one SCAN_DATA_EVENT.
            if (!this.responseEventMessages.contains(RFID_EVENT_TYPE.SCAN_DATA_EVENT)) {
                this.responseEventMessages.put(RFID_EVENT_TYPE.SCAN_DATA_EVENT);
            }
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleBssListResponse", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }


    }

    private void handleWifiConfigStatusResponse(Response_WifiConfig response_WifiConfig) {
        wifiConfigResponse = response_WifiConfig;
    }

    private void handleWpaBssListResponse(Response_WPAListBSS response) {
        WifiProfile profile = new WifiProfile();
        profile.setssid(response.ssid);
        profile.setpassword(response.password);
        String state = ((Response_WPAListBSS) response).state;
        // A null state throws NullPointerException here, which the run loop logs, and the profile
        // is never added. States other than the two listed leave the profile's state unset.
        switch (state) {
            case "connect":
                profile.setstate(ENUM_WIFI_STATE.STATE_CONNECTED);
                break;
            case "disconnect":
                profile.setstate(ENUM_WIFI_STATE.STATE_DISCONNECTED);
        }

        profile.setssid(((Response_WPAListBSS) response).ssid);
        profile.setpassword(((Response_WPAListBSS) response).password);
        wpaListProfileResponse.add(profile);
    }

    private void handleWpaWifiStatusResponse(Response_WPAStatus status) {
        wifistatusmap.put(status.Name, status.Value);
    }
    /*
        Queues a received status or command message for the waiting caller.
     */
    private void responseDataReceived(IMsg msg) {
        Level level = Level.INFO;
        ASCIIProcessor.LOGGER.log(level, "ASCIIHelper: responseDataReceived = " + msg.toString());

        try {
            // put blocks if the queue is bounded and full, which also stalls the receive thread.
            this.responseStatusMessages.put(msg);
        } catch (InterruptedException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in responseDataReceived", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }

    }
    /*
     * Parses one reply line from the reader and dispatches it by message type.
     * An empty line replays the pending status response.
     * @return always null
     */
    public Object GetReplyDetails(String respString) {
        Level level = Level.INFO;
        StringBuilder builder = (new StringBuilder()).append("ASCIIHelper: GetReplyDetails =").append(respString);
        ASCIIProcessor.LOGGER.log(level, builder.append("lastResponse = ").append(this.lastResponse).toString());

        // An empty line with a pending status goes through the STATUS case into the status queue
        // and is then cleared below. An empty line with nothing pending is handed to the parser
        // like any other line.
        if (respString.isEmpty() && this.lastResponse != null) {
            this.HandleResponseMessages(this.lastResponse);
        } else {
            IMsg msg;
            try {
                // Lines the parser rejects, either by returning null or by throwing a
                // RuntimeException, are dropped without a log entry.
                msg = ASCIIProcessor.getReplyMsg(respString, this.metaData);
                if (msg == null) {
                    return null;
                }
            } catch (RuntimeException e) {
                return null;
            }

            level = Level.INFO;
            ASCIIProcessor.LOGGER.log(level, "GetReplyDetails " + respString + " msg.getMsgType " + msg.getMsgType());
            switch (msg.getMsgType()) {
                case METADATA:
                    // The metadata is kept for parsing the lines that follow, and a status is
                    // built from the same line.
                    this.metaData = (MetaData)msg;
                    this.lastResponse = Response_Status.FromString(respString);
                    // For tag data, proximity and Wi-Fi scan the status is delivered at once and
                    // then cleared. For every other response type it stays pending until a later
                    // empty line replays it.
                    if (this.metaData.getResponseType() != RESPONSE_TYPE.TAGDATA && this.metaData.getResponseType() != RESPONSE_TYPE.TAGPROXIMITYPERCENT && this.metaData.getResponseType() != RESPONSE_TYPE.WPACONFIG_SCAN) {
                        return null;
                    }
                    this.handleStatusResponse(this.lastResponse);
                    break;
                case COMMAND:
                    // The command is recorded in the static settings and then forwarded to the
                    // status queue.
                    this.configurationsFromReader(msg);
                    return null;
                case RESPONSE_MSG:
                    this.HandleResponseMessages((ResponseMsg) msg);
                    return null;
                case NOTIFICATION:
                    this.HandleNotifications((Notification) msg);
                    return null;
                default:
                    return null;
            }
        }
        // Reached only after an empty-line replay or the immediate status of a streaming response
        // type, so the pending status is not delivered twice.
        this.lastResponse = null;
        return null;
    }


    public void HandleResponseMessages(ResponseMsg responseMessage) {
        Level level = Level.INFO;
        ASCIIProcessor.LOGGER.log(level, "ASCIIHelper: HandleResponseMessages + " + responseMessage.getResponseType());
        // Response types not listed here are logged and otherwise ignored.
        switch (responseMessage.getResponseType()) {
            case ATTRIBUTEINFO:
                this.handleAttributeInfoResponse((Response_AttributeInfo)responseMessage);
                break;
            case SUPPORTEDREGIONS:
                this.handleSupportedRegionsResponse(responseMessage);
                break;
            case REGULATORYCONFIG:
                this.handleRegulatoryConfigResponse((Response_RegulatoryConfig)responseMessage);
                break;
            case SUPPORTEDLINKPROFILES:
                this.handleLinkProfilesResponse(responseMessage);
                break;
            case VERSIONINFO:
                this.handleVersionInfoResponse((Response_VersionInfo)responseMessage);
                break;
            case TAGPROXIMITYPERCENT:
                this.handleLocateTagResponse((Response_TagProximityPercent)responseMessage);
                break;
            case TAGDATA:
                this.handleTagData((Response_TagData)responseMessage);
                break;
            case CAPABILITIES:
                this.handleCapabilitiesResponse((Response_Capabilities)responseMessage);
                break;
            case STATUS:
                this.handleStatusResponse((Response_Status)responseMessage);
                break;
            case BATTERYSTATS:
                this.handleBatteryStatsResponse((Response_BatteryStats)responseMessage);
                break;
            case WPACONFIG_BSSLIST:
                this.handleWpaBssListResponse((Response_WPAListBSS)responseMessage);
                break;
            case WPACONFIG_STATUS:
                this.handleWpaWifiStatusResponse((Response_WPAStatus)responseMessage);
                break;
            case WPACONFIG_SCAN:
                this.handleWPAScanResponse((Response_WPAScan)responseMessage);
                break;
            case WPA_CERTIFICATES:
                this.handleWPACertificatesResponse((Response_WPACertificates)responseMessage);
                break;
            case NETWORKSTATUS:
                this.handleNetworkStatusResponse((Response_NetworkStatus)responseMessage);
                break;
            case WIFICONFIG:
                this.handleWifiConfigStatusResponse((Response_WifiConfig)responseMessage);
                break;
            case CHARGETERMINAL:
                this.handleChargeTerminalStatusResponse((Response_ChargeTerminal)responseMessage);
                break;
            case READERFRIENDLYNAME:
                this.handleReaderFriendlyName((Response_ReaderFriendlyName)responseMessage);
                break;
            case READERPOWERSTATE:
                this.handleReaderPowerStateResponse((Response_ReaderPowerState)responseMessage);
                break;
            case CRADLESTATUS:
                this.handleCradleStatus((Response_CradleStatus)responseMessage);
                break;
            case READERBATTERYHEALTH:
                this.handleReaderBatteryHealth((Response_ReaderBatteryHealth)responseMessage);
        }

    }
    /**
     * Updates the static settings from a command the reader reports, then forwards every command,
     * including types with no branch here, to the status queue.
     */
    public void configurationsFromReader(IMsg msg) {
        if (msg instanceof Command_SetAntennaConfiguration) {
            // Both antenna fields are updated together from the same command.
            antennaLinkProfileIndex = ((Command_SetAntennaConfiguration) msg).getLinkProfileIndex();
            antennaPowerLevel = (int) ((Command_SetAntennaConfiguration) msg).getPower() + " dbm";
        } else if (msg instanceof Command_SetQueryParams) {
            singlSession = ((Command_SetQueryParams) msg).getQuerySession().getEnumValue();
            singlTag = ((Command_SetQueryParams) msg).getPopulation();
            singlInvState = ((Command_SetQueryParams) msg).getQueryTarget().getEnumValue();
            singlSLFlag = ((Command_SetQueryParams) msg).getQuerySelect().getEnumValue();
        } else if (msg instanceof Command_SetStartTrigger) {
            command_setStartTrigger = (Command_SetStartTrigger) msg;

        } else if (msg instanceof Command_SetStopTrigger) {
            command_setStopTrigger = (Command_SetStopTrigger) msg;

        } else if (msg instanceof Command_SetReportConfig) {
            reportConfig = ((Command_SetReportConfig) msg).ReportConfig;

        } else if (msg instanceof Command_SetRegulatory) {
            selected_Region = ((Command_SetRegulatory) msg).getregion();
            enabled_Channels = ((Command_SetRegulatory) msg).getenabledchannels();

        } else if (msg instanceof Command_SetSelectRecords) {
            // All four filter slots are cleared on every select-records command, whatever the
            // command carries.
            preFilters[0] = null;
            preFilters[1] = null;
            preFilters[2] = null;
            preFilters[3] = null;
            Command_SetSelectRecords prefilters = (Command_SetSelectRecords) msg;
            if (prefilters.SelectRecord != null) {
                for (int i = 0; i < prefilters.SelectRecord.length; ++i) {
                    Param_SelectRecord selectrecord = prefilters.SelectRecord[i];
                    if (selectrecord.getMatchPattern() == null || selectrecord.getMatchPattern().length == 0) {
                        preFilters[i] = null;
                    }
                }
            }

        }


        // Runs after every branch, so the caller waiting on the status queue receives every
        // command message.
        this.responseDataReceived(msg);
    }

    public void handleLinkProfilesResponse(ResponseMsg rmsg) {
        Response_SupportedLinkProfiles response = (Response_SupportedLinkProfiles) rmsg;
        // Appended without checking for an existing equal profile.
        linkedProfiles.add(response);

    }

    public void handleStatusResponse(Response_Status status) {
        // Status replies share the queue with command echoes, so a waiter must check which kind it
        // took.
        this.responseDataReceived(status);
    }


    @Override
    public void run() {
// Processes reply lines from the queue until interrupted; other errors are logged and the loop goes on
        while (true) {
            try {
                // Blocks until a line is available.
                String att = (String) this.queue.take();
                GetReplyDetails(att);
            } catch (InterruptedException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in ASCII Helper receive thread", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                // Returning ends the thread, so after an interrupt no further reply lines are
                // processed.
                return;
            } catch (NullPointerException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "NullPointerException Exception occurred in ASCII Helper receive thread", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }

        }
    }
}
