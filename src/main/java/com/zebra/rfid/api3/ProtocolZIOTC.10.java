package com.zebra.rfid.api3;

import android.content.Context;
import com.zebra.rfid.ZIOTC_SDK.Command_GetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_UpdateFirmware;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_ID;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_SelectRecords;
import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private ZIOTCHelper mZIOTCHelper;
    /**
     * Event queue shared with the helper: each event type is followed by its payload values,
     * pushed in the fixed order WaitForEventNotification reads them back.
     */
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<>();
    /**
     * Tag data is bounded at 1000 messages, unlike the two unbounded status and event queues.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<>(1000);
    private ReaderCapabilities reader_Caps;
    private Object lockEventData = new Object();


    /**
     * Both stay null until the first handheld trigger event arrives; afterwards they keep the last
     * values decoded.
     */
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
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    private HEARTBEAT_EVENT_DATA heartbeat_event;
    private boolean internalAccessOperation = false;
    private boolean firstStartEvent = false;
    private SetModeCache mSetModeCache = new SetModeCache(8);

    @Override
    public RFIDResults initProtocol(BlockingQueue<String> queue) {
        mZIOTCHelper = new ZIOTCHelper(queue, responseStatusMessages, responseEvent, responseTagDataMessages);
        return null;
    }

    @Override
    public int WaitForEventNotification() throws InterruptedException {
        RFID_EVENT_TYPE eventType;
        LOGGER.log(Level.INFO, "WaitForEventNotification");
        try {
            eventType = (RFID_EVENT_TYPE) responseEvent.take();

            // Payload is decoded under lockEventData, so a reader holding the same lock never sees
            // half of one event mixed with another.
            synchronized (lockEventData) {

                if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT) {
                    Object eventObjData = responseEvent.take();
                    // Any trigger id other than TRIGGER_PRESS is stored as 0 (released).
                    HHeventData = (eventObjData == ENUM_TRIGGER_ID.TRIGGER_PRESS) ? new Integer(1) : new Integer(0);

                    eventObjData = responseEvent.take();
                    // Mapping is RFID 0, SCAN 1, DUAL 2. An unrecognised type is still taken from
                    // the queue but leaves HHeventType at its previous value.
                    if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_RFID)
                        HHeventType = new Integer(0);
                    else if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_SCAN)
                        HHeventType = new Integer(1);
                    else if (eventObjData == ENUM_TRIGGER_TYPE.TRIGGER_DUAL)
                        HHeventType = new Integer(2);

                } else if (eventType == RFID_EVENT_TYPE.BATCH_MODE_EVENT) {
                    BMeventData = new BATCH_MODE_EVENT();
                    BMeventData.setBATCH_MODE(0);
                    // The payload is an int; only the value 1 turns repeat trigger on, and every
                    // other value turns it off.
                    int eventObjData = (int) responseEvent.take();
                    if (eventObjData == 1) {
                        BMeventData.setRepeatTrigger(Boolean.TRUE);
                    } else
                        BMeventData.setRepeatTrigger(Boolean.FALSE);
                }
                // inventory round summary event
                else if (eventType == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT) {
                    operation_end_summary = new OPERATION_END_SUMMARY();
                    // Order is rounds, tags, then time in microseconds. The time is unboxed as a
                    // long, so the producer must queue a Long, not an Integer.
                    operation_end_summary.setTotalRounds((int) responseEvent.take());
                    operation_end_summary.setTotalTags((int) responseEvent.take());
                    operation_end_summary.setTotalTimeuS((long) responseEvent.take());

                }
                // power event
                else if (eventType == RFID_EVENT_TYPE.POWER_EVENT) {
                    power_event = new POWER_EVENT();
                    power_event.setCause((String) responseEvent.take());
                    // Voltage, current and power must be queued as Floats; a boxed Double fails
                    // this cast.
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
                    // The ssid is optional and is read only when a value is already queued behind
                    // the type.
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
                    // When triggers are being restored, a thread waits on stopEventAccess for the
                    // stop. The flag is set before notify, so a waiter that starts after this
                    // point can still see that the stop already happened.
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

                // During an internal access operation, stop events and every start event after the
                // first are hidden from the caller as INVALID_NO_EVENT. Their payload-free entries
                // have already been consumed above, so the queue stays aligned.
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
            // Event types that are not decoded above (for example INVENTORY_START_EVENT outside an
            // internal operation) are returned with no payload read.
            return eventType.getValue();
        } catch (InterruptedException e) {
            LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
            // The interrupt is rethrown so the event thread can stop. An interrupt during a
            // payload take leaves the rest of that payload in the queue.
            throw e;
        }
    }

    public void getOperatingMode() {
        new Command_GetMode();
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE mode) {
        // Only the cached mode is changed here; nothing is sent to the reader by this call.
        mSetModeCache.setOperatingMode(mode);
    }

    @Override
    public JSONObject getMode() {
        return mSetModeCache.getSetModeObjectALL();
    }

    @Override
    public void setInventoryModeSettings(String session, int population) {
        // Update SetModeCache
        mSetModeCache.setInventoryModeSettings(session, population);
    }

    @Override
    public RFIDResults getPreFilterList(ArrayList preFilterList) {
        AntennaInfo antennaInfo = null;
        if (lockApi()) {
            try {
                antennaInfo = new AntennaInfo();
                // Asks for the merged settings of every antenna, numbered from 1: with 4 antennas
                // supported the IDs are {1, 2, 3, 4}.
                short[] antennaIDs = new short[reader_Caps.m_nNumAntennaSupported];
                for (int i = 0; i < reader_Caps.m_nNumAntennaSupported; i++) {
                    antennaIDs[i] = (short) (i + 1);
                }
                antennaInfo.setAntennaID(antennaIDs);

                Response_SelectRecords respObj = Response_SelectRecords.FromJson(mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID()));
                // A merged mode with no select records means no filters were ever configured,
                // which is reported as not initialised rather than as an empty success.
                if (respObj.SelectRecord == null) {
                    return RFIDResults.RFID_API_DATA_NOT_INITIALISED;
                }

                // Null records are skipped, but the array index is still used as the filter index,
                // so the indices may have gaps. For example, records {A, null, B} give filter
                // indices 0 and 2.
                for (int index = 0; index < respObj.SelectRecord.length; index++) {
                    if (respObj.SelectRecord[index] != null) {
                        PreFilters.PreFilter preFilter = new PreFilters().new PreFilter();
                        preFilter.setTagPattern((ZIOTCUtil.ConvertArrayToString(respObj.SelectRecord[index].getMatchPattern(), "byteArray", "HEX")).toString());
                        preFilter.setBitOffset(respObj.SelectRecord[index].getMaskStartPos());
                        preFilter.setTagPatternBitCount(respObj.SelectRecord[index].getMatchLength());

                        // A bank name outside these four leaves the memory bank unset on the
                        // PreFilter.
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
                        // Target values 0–3 are the S0–S3 inventoried flags and 4 is SL. Any other
                        // value leaves the target unset, as does an action outside 0–7 below.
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

                        // The truncate flag maps directly: true gives TRUNCATE, false gives
                        // DO_NOT_TRUNCATE.
                        preFilter.setTruncateAction(respObj.SelectRecord[index].getDoTruncate() ? TRUNCATE_ACTION.TRUNCATE_ACTION_TRUNCATE : TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE);
                        preFilter.setFilterIndex(index);
                        preFilterList.add(preFilter);
                    }
                }

            } catch (Exception e) {
                // Any failure while parsing or converting is reported as a send error, and filters
                // added before the failure stay in preFilterList.
                RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(result, "IO Error occurred in sending getPreFilterList");
                e.printStackTrace();
                return result;
            } finally {
                // Releases the API lock on every exit path after a successful lockApi, including
                // the early not-initialised return.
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
        // Caps are refreshed by a full query; there is no separate partial update here.
        return GetReaderCaps( antennaID,  readerCaps);
    }

    @Override
    public RFIDResults StopTagLocationing(int antennaID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults UpdateFirmware(String path, String ip) {
        // The API lock serialises this command with other reader calls, so the status read by
        // GetStatus belongs to this command.
        Boolean reportResult = lockApi();

        if (reportResult) {
            try {
                // keeps the IOException handler valid when no call here declares it
                if (false) {
                    throw (IOException) null;
                }
                Command_UpdateFirmware cmdUpdateFirmware = new Command_UpdateFirmware();
                cmdUpdateFirmware.setPath(path);
                cmdUpdateFirmware.setIp(ip);

                sendCommand(cmdUpdateFirmware);
                // The result reflects the status reply to the update command. Later progress
                // arrives separately as FIRMWARE_UPDATE_EVENT data.
                return GetStatus("UpdateFirmware", null);

            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                // Runs after GetStatus returns, so the lock is held until the reply to the command
                // has been read.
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
