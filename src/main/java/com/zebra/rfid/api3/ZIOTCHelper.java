package com.zebra.rfid.api3;

import android.util.Log;

import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Notification;
import com.zebra.rfid.ZIOTC_SDK.NotificationFactory;
import com.zebra.rfid.ZIOTC_SDK.Notification_BatchModeEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_CradleEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_FirmwareUpdate;
import com.zebra.rfid.ZIOTC_SDK.Notification_Heartbeat;
import com.zebra.rfid.ZIOTC_SDK.Notification_InfoEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_OperEndSummary;
import com.zebra.rfid.ZIOTC_SDK.Notification_PowerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_StartOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_StopOperation;
import com.zebra.rfid.ZIOTC_SDK.Notification_TemperatureEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_TriggerEvent;
import com.zebra.rfid.ZIOTC_SDK.Notification_WPAEvent;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_Connect;
import com.zebra.rfid.ZIOTC_SDK.Response_GetCableLoss;
import com.zebra.rfid.ZIOTC_SDK.Response_GpiState;
import com.zebra.rfid.ZIOTC_SDK.Response_GpoState;
import com.zebra.rfid.ZIOTC_SDK.Response_NetworkStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderMode;
import com.zebra.rfid.ZIOTC_SDK.Response_ReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_VersionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

public class ZIOTCHelper implements Runnable {

    // Declare a BlockingQueue to store response data
    BlockingQueue<String> responseData;
    // Declare a BlockingQueue to store event messages
    BlockingQueue<Object> responseEventMessages;
    // Declare a BlockingQueue to store tag data
    BlockingQueue<ResponseMsg> tagdataQ;

    // Declare a BlockingQueue to store response status messages
    private final BlockingQueue<IMsg> responseStatusMessages;

    // Initialize a logger with the tag "ZIOTCHelper"
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("ZIOTCHelper");

    // Declare objects to hold various responses and data
    private Response_Connect mResponseConnect;
    private Response_ReaderMode mResponseReaderMode;
    private Response_SupportedRegions mResponse_SupportedRegions;

    /**
     * These static fields are shared by every instance and written from the worker thread, while
     * other threads read them. Handlers replace them on success rather than clearing them.
     */
    static Response_GetCableLoss mCableLoss;
    // Declare a list to hold supported regions
    static ArrayList<String> supportedRegions = new ArrayList<>();
    // Declare a HashMap to hold version information
    static HashMap<String, String> versionInfo = new HashMap<>();
    // Declare a list to hold linked profiles
    static ArrayList<Response_SupportedLinkProfiles> linkedProfiles = new ArrayList<>();

    static Response_GpiState responseGpiState;

    static Response_GpoState responseGpoState;
    // Declare a HashMap to hold network status responses
    static HashMap<String, String> networkStatusResponse = new HashMap<>();
    // Declare a HashMap to hold reader status information
    static HashMap<String, String> readerStatus = new HashMap<>();
    // Declare a HashMap to hold antenna RF configuration information
    static HashMap<Short, ANTENNA_RF_CONFIG> antennaRfConfigHashMap = new HashMap<>();

    // Declare an object to hold regulatory configuration response
    static Response_RegulatoryConfig regulatoryConfigResponse;

    // Constructor for ZIOTCHelper
    public ZIOTCHelper(BlockingQueue<String> responseData, BlockingQueue<IMsg> responseStatusMessages, BlockingQueue<Object> responseEventMessages, BlockingQueue<ResponseMsg> tagdataQ) {
        // Assign the provided BlockingQueues to their respective member variables
        this.responseData = responseData;
        this.responseStatusMessages = responseStatusMessages;
        this.responseEventMessages = responseEventMessages;
        this.tagdataQ = tagdataQ;
        // The worker thread starts inside the constructor, so run() can begin before the
        // constructor returns. It only touches fields assigned above, which is why the queue
        // assignments come before the start.
        new Thread(this).start();
    }

    // Handle connect response from JSON
    private void handleConnectResponse(JSONObject jsonObject){

        // Parse JSON object into Response_Status
        Response_Status connectStatus = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if(connectStatus.Status.equals("200")){

            // Parse JSON object into Response_Connect
            mResponseConnect  = Response_Connect.FromJson(jsonObject);
        }
        // Every handler queues its status after storing data. A caller that takes the status can
        // therefore read the stored statics straight away. A put interrupted here ends in
        // RuntimeException, which escapes run() and stops this thread.
        try {
            // Put the connectStatus into the response status messages queue
            responseStatusMessages.put(connectStatus);
        } catch (InterruptedException ex) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle custom init response from JSON (nothing to do)
    private void handleCustomInitRespose(JSONObject jsonObject){

    }

    // Handle get all supported regions response from JSON
    private void handleGetAllSupportedRegionsResponse(JSONObject jsonObject){

        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")) {

            // Parse JSON object into Response_SupportedRegions
            Response_SupportedRegions supportedRegionsResponse = Response_SupportedRegions.FromJson(jsonObject);

            // Copy list of supported regions and store in regionData
            List<String> regionData = new ArrayList<>(supportedRegionsResponse.supportedRegion);
            // The old list is replaced with a new copy rather than changed in place, so readers
            // holding the earlier list are not affected by this update.
            ZIOTCHelper.supportedRegions = new ArrayList<>(regionData);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get cable loss compensation response from JSON
    private void handleGetCableLossCompensation(JSONObject jsonObject){
        // Parse JSON object into Response_GetCableLoss
        ZIOTCHelper.mCableLoss = Response_GetCableLoss.FromJson(jsonObject);
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle GPO state response from JSON
    private void handleGetGpoStateResponse(JSONObject jsonObject){
        Log.d("ZIOTCHelper", "handleGetGpoStateResponse");

        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){
            // Parse JSON object into Response_GpoState
            ZIOTCHelper.responseGpoState = Response_GpoState.FromJson(jsonObject);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get reader mode response from JSON
    private void handleGetModeRespose(JSONObject jsonObject){
        // Parse JSON object into Response_ReaderMode
        mResponseReaderMode = Response_ReaderMode.FromJson(jsonObject);
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get network configuration response from JSON
    private void handleGetNetworkConfigResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){
            // Parse JSON object into Response_NetworkStatus
            Response_NetworkStatus networkStatus = Response_NetworkStatus.FromJson(jsonObject);
            // Copy network status and store in networkData
            Map<String,String> networkData = new HashMap<> (networkStatus.networkStatus);
            // The whole map is replaced, so keys missing from this response disappear rather than
            // keeping their old values.
            ZIOTCHelper.networkStatusResponse = new HashMap<>(networkData);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get reader status response from JSON
    private void handleGetReaderStatusResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){
            // Parse JSON object into Response_ReaderStatus
            Response_ReaderStatus readerStatus = Response_ReaderStatus.FromJson(jsonObject);

            // Copy reader status and store in readerStatusData
            Map<String,String> readerStatusData = new HashMap<> (readerStatus.readerStatus);
            // The map is replaced only on success. On failure, the previous reader status stays
            // visible.
            ZIOTCHelper.readerStatus = new HashMap<>(readerStatusData);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get region configuration response from JSON
    private void handleGetRegionResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){
            // Parse JSON object into Response_RegulatoryConfig
            ZIOTCHelper.regulatoryConfigResponse = Response_RegulatoryConfig.FromJson(jsonObject);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get supported link profiles response from JSON
    private void handleGetSupportedLinkprofilesResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){
            // Parse JSON object into Response_SupportedLinkProfiles
            Response_SupportedLinkProfiles supportedLinkProfiles = Response_SupportedLinkProfiles.FromJson(jsonObject);

            // Add supported link profiles to linkedProfiles list
            linkedProfiles.add(supportedLinkProfiles);
        }
        try {
            // Set the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get all supported standards response from JSON
    private void handleGetSupportedStandardList(JSONObject jsonObject) {
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")) {
            // Parse JSON object into Response_RegulatoryConfig
            ZIOTCHelper.regulatoryConfigResponse = Response_RegulatoryConfig.StandardFromJson(jsonObject);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Handle get version response from JSON
    private void handleGetVersionResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);

        // Check if status is "200"
        if (status.Status.equals("200")){

            // Parse JSON object into Response_VersionInfo
            Response_VersionInfo versioninfo = Response_VersionInfo.FromJson(jsonObject);

            // Copy version info and store in versionData
            Map<String,String> versionData = new HashMap<> (versioninfo.versionInfo);
            ZIOTCHelper.versionInfo = new HashMap<>(versionData);
        }
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException ex) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle GPI state response from JSON
    private void handleGpiStateResponse(JSONObject jsonObject){
        // Parse JSON object into Response_GpiState
        responseGpiState = Response_GpiState.FromJson(jsonObject);

        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException ex) {

            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle custom notifications from JSON
    private void handleNotification(JSONObject jsonObject){
        // Extract notification of JSON object
        Notification notify = NotificationFactory.getNotificationInstance(jsonObject);

        // Each event is queued as the RFID_EVENT_TYPE first, then its detail values in a fixed
        // order. The consumer reads them back by position, so the put order inside every branch
        // has to match what the consumer expects.
        try {
            // Check if the specified type of notification instance
            if(notify instanceof Notification_StartOperation){
                // Queue the start operation event
                responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_START_EVENT);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_FirmwareUpdate){
                // Queue the firmware update event and details
                responseEventMessages.put(RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
                // Firmware update details follow the event type in this order: status, image
                // download progress, overall update progress.
                responseEventMessages.put(((Notification_FirmwareUpdate) notify).status);
                responseEventMessages.put(((Notification_FirmwareUpdate) notify).imageDownloadProgress);
                responseEventMessages.put(((Notification_FirmwareUpdate) notify).overallUpdateProgress);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_Heartbeat) {
                // Queue the heartbeat event and details
                responseEventMessages.put(RFID_EVENT_TYPE.HEARTBEAT_EVENT);
                // This value is read from a static field of Notification_Heartbeat rather than
                // from this notification instance.
                responseEventMessages.put(Notification_Heartbeat.heartBeatObject);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_StopOperation) {
                // Queue the stop operation event
                responseEventMessages.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_TriggerEvent){
                // Queue the handheld trigger event and details
                responseEventMessages.put(RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                // The trigger value comes before the trigger type.
                responseEventMessages.put(((Notification_TriggerEvent) notify).TriggerValue);
                responseEventMessages.put(((Notification_TriggerEvent) notify).TriggerType);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_OperEndSummary){
                // Log and queue the operation end summary event and details
                LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalRounds: "+((Notification_OperEndSummary) notify).TotalRounds);
                LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalTags: "+((Notification_OperEndSummary) notify).TotalTags);
                LOGGER.log(Level.INFO, "Notification_OperEndSummary TotalTimeuS: "+((Notification_OperEndSummary) notify).TotalTimeuS);
                responseEventMessages.put(RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
                // Order after the event type: rounds, tags, then total time.
                responseEventMessages.put(((Notification_OperEndSummary) notify).TotalRounds);
                responseEventMessages.put(((Notification_OperEndSummary) notify).TotalTags);
                responseEventMessages.put(((Notification_OperEndSummary) notify).TotalTimeuS);
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_BatchModeEvent){
                // Batch mode notifications queue nothing at all.
                return;
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_PowerEvent){
                // Log and queue the power event and details
                LOGGER.log(Level.INFO, "Notification_PowerEvent Cause "+((Notification_PowerEvent) notify).Cause);
                LOGGER.log(Level.INFO, "Notification_PowerEvent Voltage "+((Notification_PowerEvent) notify).Voltage);
                LOGGER.log(Level.INFO, "Notification_PowerEvent Current "+((Notification_PowerEvent) notify).Current);
                LOGGER.log(Level.INFO, "Notification_PowerEvent Power "+((Notification_PowerEvent) notify).Power);
                // An interrupt here ends the handler quietly, possibly after only part of the
                // power event has been queued. A consumer could then misread the values that
                // follow.
                try {
                    responseEventMessages.put(RFID_EVENT_TYPE.POWER_EVENT);
                    responseEventMessages.put(((Notification_PowerEvent) notify).Cause);
                    responseEventMessages.put(((Notification_PowerEvent) notify).Voltage);
                    responseEventMessages.put(((Notification_PowerEvent) notify).Current);
                    responseEventMessages.put(((Notification_PowerEvent) notify).Power);
                } catch (InterruptedException ignored) {
                    // Interruption is dropped silently for this event
                    return;
                }
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_TemperatureEvent){
                // Log and queue the temperature event and details
                LOGGER.log(Level.INFO, "Notification_TemperatureEvent Cause "+((Notification_TemperatureEvent) notify).Cause);
                LOGGER.log(Level.INFO, "Notification_TemperatureEvent STM32Temp "+((Notification_TemperatureEvent) notify).STM32Temp);
                LOGGER.log(Level.INFO, "Notification_TemperatureEvent RadioPATemp "+((Notification_TemperatureEvent) notify).RadioPATemp);
                // An interrupt here can likewise leave a partial temperature event in the queue.
                try {
                    responseEventMessages.put(RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
                    responseEventMessages.put(((Notification_TemperatureEvent) notify).Cause);
                    responseEventMessages.put(((Notification_TemperatureEvent) notify).STM32Temp);
                    responseEventMessages.put(((Notification_TemperatureEvent) notify).RadioPATemp);
                } catch (InterruptedException ignored) {
                    // Interruption is dropped silently for this event
                    return;
                }
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_WPAEvent){
                // Log and queue the WPA event and details
                LOGGER.log(Level.INFO, "Notification_WPAEvent"+((Notification_WPAEvent) notify).Type);
                responseEventMessages.put(RFID_EVENT_TYPE.WPA_EVENT);
                // Type and ssid always follow WPA_EVENT, an absent one as an empty string, so the
                // reader of the queue finds two values.
                if(((Notification_WPAEvent) notify).Type != null){
                    responseEventMessages.put(((Notification_WPAEvent) notify).Type);
                } else {
                    responseEventMessages.put("");
                }
                if(((Notification_WPAEvent) notify).ssid != null){
                    responseEventMessages.put(((Notification_WPAEvent) notify).ssid);
                } else {
                    responseEventMessages.put("");
                }
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_InfoEvent) {
                // Log and queue the info event and details
                LOGGER.log(Level.INFO, "Notification_InfoEvent"+ ((Notification_InfoEvent) notify).Cause);
                // If interrupted, the INFO_EVENT may be queued without its Cause.
                try {
                    responseEventMessages.put(RFID_EVENT_TYPE.INFO_EVENT);
                    responseEventMessages.put(((Notification_InfoEvent) notify).Cause);
                } catch (InterruptedException ignored) {
                    // Interruption is dropped silently for this event
                    return;
                }
            }

            // Check if the specified type of notification instance
            else if (notify instanceof Notification_CradleEvent){
                // Log and queue the cradle event and details
                LOGGER.log(Level.INFO, "Notification_CradleEvent"+ ((Notification_CradleEvent) notify).onCradle);
                // Order after the event type: cause, then the on-cradle flag.
                responseEventMessages.put(RFID_EVENT_TYPE.CRADLE_EVENT);
                responseEventMessages.put(((Notification_CradleEvent) notify).Cause);
                responseEventMessages.put(((Notification_CradleEvent) notify).onCradle);
            }
        } catch (InterruptedException e) {
            // Catch Interrupted Exception
            LOGGER.log(Level.INFO, e.getMessage());
        }
    }

    // Handle update firmware response from JSON
    private void handleUpdateFirmware(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException e) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(e);
        }
    }

    // Set GPO state response from JSON
    private void handleSetGpoStateResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException ex) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle set reader mode response from JSON
    private void handleSetModeRespose(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException ex) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle set regulatory response from JSON
    private void handleSetRegulatoryResponse(JSONObject jsonObject){
        // Parse JSON object into Response_Status
        Response_Status status = Response_Status.FromJSON(jsonObject);
        try {
            // Put the status into the response status messages queue
            responseStatusMessages.put(status);
        } catch (InterruptedException ex) {
            // Catch and rethrow any InterruptedException
            throw new RuntimeException(ex);
        }
    }

    // Handle tag data response from JSON
    private void handleTagDataResponse(JSONObject jsonObject){
        // Parse JSON object into Response_TagData
        Response_TagData tagData = Response_TagData.FromJson(jsonObject);

        // Check if tagAccessOperations is null or if the access operation was successful
        if(tagData.tagAcessOprations == null || ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(tagData.tagAcessOprations[0].operationStatus) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS){
            // Blink the status LED
            ProtocolZIOTC.statusLedBlink();
        }

        try{
            // A pending synchronous single read takes priority over the write, lock, kill and
            // block-operation flags. Any of these flags sends the tag to the single-access queue
            // instead of the streaming tag queue, and no TAG_READ_EVENT is raised for it.
            if(ProtocolZIOTC.syncReadWait) { // Single read
                // Put the tag data into the single access tag data queue
                ProtocolZIOTC.singleAccesstagdataQ.put(tagData);
            }
            else if(ProtocolZIOTC.syncWriteWait || ProtocolZIOTC.syncLockWait || ProtocolZIOTC.syncKillWait||
                    ProtocolZIOTC.syncBlockWriteWait || ProtocolZIOTC.syncBlockEraseWait || ProtocolZIOTC.syncBlockPermaLockWait){
                // Put the tag data into the single access tag data queue
                ProtocolZIOTC.singleAccesstagdataQ.put(tagData);
            }
            else {
                // Tag data is queued before the event is checked, so a consumer woken by
                // TAG_READ_EVENT finds at least this tag waiting.
                tagdataQ.put(tagData);
                // If the event message does not contain TAG_READ_EVENT, add it
                if (!responseEventMessages.contains(RFID_EVENT_TYPE.TAG_READ_EVENT)) {
                    // At most one TAG_READ_EVENT sits in the event queue at a time, so a burst of
                    // tags produces one event. The consumer has to drain the tag queue rather than
                    // count events. The contains check and the put are separate steps; only this
                    // thread adds this event here.
                    responseEventMessages.put(RFID_EVENT_TYPE.TAG_READ_EVENT);
                }
            }
        }
        catch (InterruptedException e){
            // Catch and log Interrupted Exception
            IRFIDLogger logger = IRFIDLogger.getLogger("ZIOTCHelper");
            // The interrupted tag is not requeued, so it is lost. The thread keeps running
            // afterwards.
            logger.log(Level.WARNING, "ASCIIHelper: Interrupted Exception occurred in handleTagData", e);
            logger.log(Level.INFO, e.getMessage());
        }
    }

    // Parse ZIOTC response from JSON object
    private void parseziotcresp(JSONObject jsonObject) throws JSONException {
        // Log the value of "ziotccommand" from jsonObject
        LOGGER.log(Level.INFO, jsonObject.get("ziotccommand").toString());
        // The connect response is matched on "ziotccommand" rather than "command". Every other
        // branch reads "command" through JSONObject.get, which throws JSONException when the key
        // is absent. run() drops that message without a trace.
        if(jsonObject.get("ziotccommand").toString().equals("cloud/localRestLogin")){
            handleConnectResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETALLSUPPORTEDREGIONS.toString())){
            handleGetAllSupportedRegionsResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETVERSIONINFO.toString())){
            handleGetVersionResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETSUPPORTEDLINKPROFILES.toString())){
            handleGetSupportedLinkprofilesResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_NETWORK.toString())){
            handleGetNetworkConfigResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETSTATUS.toString())){
            handleGetReaderStatusResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equals("Inventory")){
            handleTagDataResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETMODE.toString())){
            handleGetModeRespose(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETMODE.toString())){
            handleSetModeRespose(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_CUSTOMINIT.toString())){
            handleCustomInitRespose(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETREGION.toString())){
           handleGetRegionResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase("notification")){
            handleNotification(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_UPDATEFIRMWARE.toString())){
            handleUpdateFirmware(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETALLSUPPORTEDSTANDARDLIST.toString())){
            handleGetSupportedStandardList(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETGPISTATE.toString())){
            handleGpiStateResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETGPOSTATE.toString())){
            handleGetGpoStateResponse(jsonObject);
        }else if(jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETGPOSTATE.toString())){
            handleSetGpoStateResponse(jsonObject);
        }else if (jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_GETCABLELOSSCOMPENSATION.toString())){
            handleGetCableLossCompensation(jsonObject);
        }else if (jsonObject.get("command").toString().equalsIgnoreCase(COMMAND_TYPE.COMMAND_SETREGION.toString())){
            handleSetRegulatoryResponse(jsonObject);
        }else {
            // Any other reply (Inventory, abort, cable loss …) still gives its caller a status
            handleSetModeRespose(jsonObject);
        }
    }

    // Getter for get reader mode response
    public Response_ReaderMode getResponseReaderMode() {
        return mResponseReaderMode;
    }

    @Override
    public void run() {
        // This loop never exits. An exception (a malformed message among them) ends only the
        // current message, and the loop goes back to waiting on the response queue, so
        // interrupting this thread does not stop it.
        while (true) {
            try {
                // Create jsonObject from json string
                String jsondata = responseData.take();
                JSONObject jsonObject = new JSONObject(jsondata);
                // Any status left unread from an earlier response is dropped before a reply is
                // parsed, so a caller waiting on the status queue only sees the status produced
                // by the current reply. Tag reports and notifications (they carry "data") leave
                // it, since they arrive on the websocket between a reply and its reading. Moving
                // this after the parse would discard the status just queued.
                if (!jsonObject.has("data"))
                    responseStatusMessages.clear();
                parseziotcresp(jsonObject);
            } catch (Exception e) {
            }
        }
    }
}
