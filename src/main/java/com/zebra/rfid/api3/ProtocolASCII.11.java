package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_FriendlyName;
import com.zebra.ASCII_SDK.Command_GetVersion;
import com.zebra.ASCII_SDK.Command_NetworkConfig;
import com.zebra.ASCII_SDK.Command_SetDynamicPower;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_ReaderFriendlyName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

/**
 * Reader protocol that talks to the device through ASCII commands. Each call that queries the
 * device takes the API lock, sends one command, waits on GetStatus and releases the lock in
 * finally, so only one request is in flight at a time.
 */
class ProtocolASCII extends ProtocolAbstract {
    private ERROR_INFO errorInfo;
    /**
     * Tag reports wait here until GetReadTag takes them; the queue holds at most 120000 messages.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(120000);
    private Integer HHeventData = null;
    private Integer HHeventType = null;
    private BATCH_MODE_EVENT BMeventData = null;
    private OPERATION_END_SUMMARY operation_end_summary = null;
    private POWER_EVENT power_event = null;
    private BATTERY_EVENT battery_event = null;
    private CRADLE_EVENT cradle_event = null;
    private DISCONNECTION_EVENT_DATA disconnect_event = null;
    private WPA_EVENT wpa_event = null;
    private TEMPERATURE_ALARM_DATA temperature_event = null;
    /**
     * Guards every pending event field below; GetEventData reads and clears them under this lock,
     * so the code that fills them must take the same lock for the hand-off to stay consistent.
     */
    private Object lockEventData = new Object();
    private INFO_EVENT info_event = null;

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

}
