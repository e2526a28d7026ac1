package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.COMMAND_TYPE;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_StartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Response_Status;
import com.zebra.rfid.ZIOTC_SDK.Response_StopTrigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolZIOTC extends ProtocolAbstract {
    public static final IRFIDLogger LOGGER;
    private ZIOTCHelper mZIOTCHelper;
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();
    /**
     * The cache holds the mode settings that the getters read back and that PerformInventory
     * merges before sending. It is built with an argument of 8.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    public static BlockingQueue<AccessReqInfo> accessInfoQ;

    static {
        LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
        // Static and bounded at 10, so it is shared by all instances of this protocol.
        accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);
    }

    /**
     * The calls up to PerformBrandCheck are not supported over this protocol. They return
     * RFID_READER_FUNCTION_UNSUPPORTED, or a fixed 0 or null, without sending anything to the
     * reader.
     */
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

        if (lockApi()) {

            try {
                // The channel argument selects which cached SetMode object is read. The antennaID
                // is not used.
                JSONObject mJsonObject = mSetModeCache.getSetModeObject(channel).getJSONObject();
                JSONObject mQueryObject = mJsonObject.getJSONObject("query");
                // The session, target and sel strings go through the ZIOTC enum mappings before
                // becoming API enums. A missing key throws JSONException, which is reported as
                // RFID_COMM_OPEN_ERROR.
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
                // Runs on both the success and the error paths, so the early return above still
                // releases the lock.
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
                JSONObject startTriggerObject = mSetModeCache.getRadioStartTriggerObject();
                // With no cached start trigger, a GPI trigger on port 1 with a high signal is
                // reported as the default.
                if (startTriggerObject == null) {
                    startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);
                    GPITrigger[] gpiTriggers = new GPITrigger[1];
                    gpiTriggers[0] = new GPITrigger();
                    gpiTriggers[0].setPortNumber(1);
                    gpiTriggers[0].setSignal(true);
                    startTrigger.GPI = gpiTriggers;

                } else {
                    Response_StartTrigger startTriggerResponse = Response_StartTrigger.FromJson(startTriggerObject);
                    // A missing start condition or a missing condition type means immediate. A
                    // type other than "GPI" leaves the caller's trigger type unchanged.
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
                // With no cached stop trigger, immediate is reported.
                if (mSetModeCache.getRadioStopTriggerObject() == null) {
                    stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                } else {

                    Response_StopTrigger stopTriggerResponse = Response_StopTrigger.FromJson(mSetModeCache.getRadioStopTriggerObject());

                    if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                        // The reply gives the duration in seconds, and the API expects
                        // milliseconds. For example, a duration of 5 becomes a timeout of 5000.
                        stopTrigger.TagObservation.setTimeout(stopTriggerResponse.getRadioStopConditionDuration() * 1000);
                        // The tag count is narrowed to short, so counts above 32767 wrap around.
                        stopTrigger.TagObservation.setN((short) stopTriggerResponse.getRadioStopConditionTagCount());
                    } else if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        stopTrigger.NumAttempts.setTimeout(stopTriggerResponse.getRadioStopConditionDuration() * 1000);
                        stopTrigger.NumAttempts.setN((short) stopTriggerResponse.getRadioStopConditionAntennaCycles());

                    } else if (stopTriggerResponse.getType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT) {
                        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
                        // The port and signal arrays are read pairwise by index, so the signal
                        // array must be at least as long as the port array.
                        GPITrigger[] gpiTriggers = new GPITrigger[stopTriggerResponse.getGpisPort().length];
                        int[] gpis = stopTriggerResponse.getGpisPort();
                        String[] signal = stopTriggerResponse.getGpisSignal();
                        for (int i = 0; i < stopTriggerResponse.getGpisPort().length; i++) {
                            GPITrigger gpiTrigger = new GPITrigger();
                            gpiTrigger.setPortNumber(gpis[i]);
                            // Only the exact string "HIGH" maps to a high signal. Any other value,
                            // including null, maps to low.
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

                // The region data is read back from static ZIOTCHelper fields filled while the
                // reply is handled. The lock must therefore be held from the send through the
                // reads below.
                Command_GetRegion getRegionCommand = new Command_GetRegion();
                sendCommand(getRegionCommand);

                retVal = GetStatus("GetRegion", null);

                if (!retVal.equals(RFIDResults.RFID_API_SUCCESS)) {
                    logError(retVal, "GetRegion failed");
                    return retVal;
                } else {

                    regulatoryConfig.setRegion(ZIOTCHelper.regulatoryConfigResponse.RegionName);
                    // For the region name "NA", only the name is copied and the caller's other
                    // regulatory fields keep their previous values.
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

            } catch (IOException e) {

                // The finally block still releases the lock on this path.
                return RFIDResults.RFID_COMM_SEND_ERROR;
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

                // The shared static list is emptied first so regions from an earlier call are not
                // returned again. The caller's list is appended to, not cleared.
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
            } catch (IOException e) {

                return RFIDResults.RFID_COMM_SEND_ERROR;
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
            // Success is assumed and logged before the cache is read. A JSON error then replaces
            // it with RFID_COMM_SEND_ERROR.
            result = RFIDResults.RFID_API_SUCCESS;
            logError(result, "");

            try {
                JSONObject reportFilter = mSetModeCache.getReportFilter();
                int duration = reportFilter.getInt("duration");
                String type = reportFilter.getString("type");

                // Only this exact pair, a RADIO_WIDE type with a duration of 65555, is reported as
                // enabled. Every other combination is reported as disabled. The caller's array
                // must have at least one element.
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
                Response_ReportConfig tagrespo = Response_ReportConfig.FromJson(mSetModeCache.getTagMetaDataObject());

                // With no report config cached, the caller's tag fields are left unchanged and
                // success is still returned.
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

                    // The fields are listed in the fixed order tested above, not in the order the
                    // reader sends them.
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

    /**
     * Waits for the next status message and checks it against the command just sent. A missing
     * reply and a reply for a different command both return RFID_API_COMMAND_TIMEOUT, so callers
     * cannot tell the two apart. The command names are matched ignoring case, and the reply only
     * has to contain the name. For example, a "setmode" reply satisfies GetStatus("Setmode",
     * null).
     */
    @Override
    public RFIDResults GetStatus(String command, Object statusParam) {
        IMsg msg = GetResponseDataReceived(command);

        // Casting a null reference is legal in Java, so this cast is safe to do before the null
        // check below.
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

        // Only GetMode, SetMode, Read and SetRegion replies carry a status to decode. Any other
        // matched reply, such as Inventory or GetRegion, counts as success once the command name
        // matches.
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
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Sends SetMode and then Inventory while holding the API lock. Inventory is sent only if
     * SetMode succeeded. The lock is released on every path, including an IOException.
     */
    public RFIDResults PerformInventory(int antennaID, PostFilter postFilter, AntennaInfo inAntennaInfo, TriggerInfo triggerInfo) {
        if (lockApi()) {

            try {
                RFIDResults rfidStatusCode;

                AntennaInfo antennaInfo = inAntennaInfo;
                // With no antenna list given, the inventory runs on antenna 1 alone.
                if (null == antennaInfo || null == antennaInfo.getAntennaID()) {
                    antennaInfo = new AntennaInfo();
                    short antennas[] = {1};
                    antennaInfo.setAntennaID(antennas);
                }
                // Drop access requests left over from the previous inventory
                accessInfoQ.clear();
                short antennas[] = antennaInfo.getAntennaID();

                // The filter and trigger are stored in the cache before the merge, so the merged
                // mode reflects this call's arguments. A later getter such as
                // GetStopTriggerSettings reads the same cache.
                mSetModeCache.setPostFilter(postFilter);
                mSetModeCache.setTriggerInfo(triggerInfo);

                JSONObject mergedSetMode = mSetModeCache.getMergedJSONObject(antennas);
                // Filter and access sections are stripped from the mode sent for a plain
                // inventory. They still stay in the cache, since only the merged copy is edited.
                mergedSetMode.remove("filter");
                mergedSetMode.remove("accesses");
                Command_SetMode setModeCommand1 = new Command_SetMode();
                setModeCommand1.setReaderMode(mergedSetMode);
                sendCommand(setModeCommand1);
                rfidStatusCode = GetStatus("Setmode", null);
                if (RFIDResults.RFID_API_SUCCESS != rfidStatusCode) {
                    return rfidStatusCode;
                }

                sendCommand(new Command_Inventory());
                rfidStatusCode = GetStatus("Inventory", null);
                return (rfidStatusCode);
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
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
}
