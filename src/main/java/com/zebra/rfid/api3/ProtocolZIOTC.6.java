package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;
import com.zebra.rfid.ZIOTC_SDK.Command_GetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpiState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Response_AntennaRFConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Protocol handler for ZIOTC readers. Most calls run under lockApi()/unLockApi(), so only one API
 * call touches the cached set-mode state, the helper's static maps and the transport at a time.
 * Many calls that have no support here return RFID_READER_FUNCTION_UNSUPPORTED without talking to
 * the reader.
 */
public class ProtocolZIOTC extends ProtocolAbstract {
    public final static IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private Object lockEventData = new Object();
    private FIRMWARE_UPDATE_EVENT_DATA firmwareupdate_event;
    private WPA_EVENT wpa_event = null;
    /**
     * Static and bounded to 10 entries, so every instance shares it. It is emptied together with
     * the prefilters, so queued access requests never outlive the filters they were built against.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ =  new ArrayBlockingQueue<>(10);
    /**
     * Static flag shared by all instances. Every prefilter delete sets it to false, so the
     * prefilter state counts as unchecked after any change.
     */
    private static boolean prefilterCheck = false;
    private ReaderCapabilities reader_Caps;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    /**
     * Cache of set-mode configuration, including prefilters. GetAntennaConfig reads from it, and
     * the delete calls change only this cache, not the reader.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);

    /**
     * Clears the access request queue and every cached prefilter under the API lock. Returns
     * RFID_API_LOCK_ACQUIRE_FAILURE and changes nothing if the lock cannot be taken.
     */
    public RFIDResults DeleteAllPreFilters(int readerId)
    {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if(lockApi()) {
            // Logs the success result up front. The body below cannot change the result, so this
            // is the final outcome unless an exception escapes.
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

    /**
     * Removes operations from the local access sequence list. An index of -1 clears the whole
     * list, an index of 0 or more removes that one entry, and any other negative value does
     * nothing and still reports success.
     */
    public RFIDResults DeleteOperationFromAccessSequence(int readerId, int nOpSeqIndex)
    {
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
                // Returning from inside try still runs the finally block, so the lock is released
                // on both the success and the error path.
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


    /**
     * Returns the raw int value of the result rather than the enum, unlike the other delete calls.
     * Both arguments go straight to the cache.
     */
    public int DeletePreFilter(int readerId, short preFilterId, int unused)
    {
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

    /**
     * Disconnect errors are swallowed, so a failed transport disconnect looks the same to the
     * caller as a successful one. Only failing to get the lock is logged.
     */
    public void Disconnect()
    {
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

    /**
     * Fills antennaRfConfig from the cached set-mode object. Without a cache it uses fixed
     * defaults: a GPI stop trigger on port 1, debounce 0, signal low, AUTO_DETECT environment and
     * transmit power index 27. The antennaConfig and rfMode arguments are never touched.
     */
    public RFIDResults GetAntennaConfig(int readerId, short antennaId, Antennas.Config antennaConfig, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode)
    {
        if (lockApi()) {
            try {
                JSONObject setModeObject = mSetModeCache.getSetModeObjectALL();

                // Inner-class instance, so it has to be created through the antennaRfConfig that
                // will own it.
                Antennas.AntennaRfConfig.AntennaStopTrigger antennaStopTrigger = antennaRfConfig.new AntennaStopTrigger();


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
                    // Replaces the shared static map with a copy of the parsed one. Later readers
                    // of ZIOTCHelper therefore see the configuration from this most recent call.
                    ZIOTCHelper.antennaRfConfigHashMap = new HashMap<>(response_antennaRFConfig.mapAntennaRfConfig);   //copy constructor
                    // If the cache has no entry for this antenna, antennaRfConfig is left as it
                    // was and the call still returns success.
                    if (ZIOTCHelper.antennaRfConfigHashMap.containsKey(antennaId)) {
                        antennaStopTrigger.setStopTriggerType(ZIOTCHelper.antennaRfConfigHashMap.get(antennaId).antennaStopTrigger.stopTriggerType);
                        // A GPI stop trigger copies the GPI trigger settings. Any other trigger
                        // type copies only the numeric stop value.
                        if (antennaStopTrigger.getStopTriggerType().equals(ANTENNA_STOP_TRIGGER_TYPE.GPI)) {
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

    /**
     * Sends the get command, waits for its status, then reads the cable loss data keyed by antenna
     * id as a string. For antenna 2, the entry under "2" supplies cableLength and
     * cableLossPerHundredFt.
     */
    public RFIDResults GetCableLossCompensation(int nAntennaId, CableLossCompensation cableLossInfo)
    {
        Command_GetCableCompensation getCableCompensation = new Command_GetCableCompensation();
        if (lockApi()) {
            try {
                sendCommand(getCableCompensation);
                // GetStatus is keyed by the same name the response handler uses. The helper's
                // cable loss data is read only after it reports success.
                RFIDResults roResults = GetStatus("cableLossCompensation", null);
                if (roResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                    JSONObject jCableLoss = ZIOTCHelper.mCableLoss.getCableLoss();
                    // getJSONObject throws JSONException when the antenna has no entry. That case
                    // is reported as RFID_COMM_SEND_ERROR.
                    JSONObject jCableObject = jCableLoss.getJSONObject(Integer.toString(nAntennaId));
                    cableLossInfo.setAntennaID(nAntennaId);
                    cableLossInfo.setCableLengthInFeet(jCableObject.getInt("cableLength"));
                    cableLossInfo.setCableLossPer100Feet(jCableObject.getInt("cableLossPerHundredFt"));

                    return RFIDResults.RFID_API_SUCCESS;
                } else
                    logError(roResults, "GetCableLossCompensation failed");
                return roResults;
            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            } catch (JSONException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }

            finally {
                unLockApi();
            }
        } else {
            RFIDResults roResults = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            // The log text says SetCableLossCompensation, but this is the failure path of the get
            // call.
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

    /**
     * The shared version map is cleared before the command is sent, so values from an earlier
     * reply cannot mix into this one. On success they are copied into the caller's map.
     */
    public RFIDResults GetDeviceVersionInfo(int readerId, HashMap<String, String> versionInfo)
    {
        RFIDResults roResult = null;

        if (lockApi()) {
            try {
                ZIOTCHelper.versionInfo.clear();
                sendCommand(new Command_GetVersionInfo());
                roResult = GetStatus("GetVersionInfo", null);
                if (roResult == RFIDResults.RFID_API_SUCCESS) {
                    versionInfo.putAll(ZIOTCHelper.versionInfo);
                } else {
                    logError(roResult, "GetDeviceVersionInfo failed");
                    return roResult;
                }

            } catch (IOException e) {
                roResult = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(roResult, "IO Error occurred in sending getVersion command");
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
        RFIDResults errorCode = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        return errorCode.toString();
    }

    /**
     * Fills a FirmwareUpdateEvent from the last stored firmware update data. eventData must be of
     * that type when eventType is FIRMWARE_UPDATE_EVENT. Any other type, or no stored data, yields
     * RFID_API_UNKNOWN_ERROR.
     */
    public RFIDResults GetEventData(int readerId, RFID_EVENT_TYPE eventType, Object eventData)
    {

        RFIDResults roReturnValue = RFIDResults.RFID_API_UNKNOWN_ERROR;

        synchronized (lockEventData)
        {
            if(eventType == RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT) {
                if (firmwareupdate_event != null) {
                    ((IEvents.FirmwareUpdateEvent) eventData).setStatus(firmwareupdate_event.getStatus());
                    ((IEvents.FirmwareUpdateEvent) eventData).setImageDownloadProgress(firmwareupdate_event.getImageDownloadProgress());
                    ((IEvents.FirmwareUpdateEvent) eventData).setOverallUpdateProgress(firmwareupdate_event.getOverallUpdateProgress());
                    // Reading a firmware event clears the stored WPA event, not the firmware one,
                    // so the firmware data can be read again.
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

    /**
     * Port numbers start at 1 and may not exceed the reader's GPI count. Port 0 or a port above
     * the count fails with PARAM_OUT_OF_RANGE before the lock is taken. reader_Caps must already
     * be set. Only state[0] is written, never high.
     */
    public RFIDResults GetGPIState(int readerId, int portNum, boolean[] high, GPI_PORT_STATE[] state)
    {
        LOGGER.log(Level.INFO, "GetGPIState");
        RFIDResults roResult;
        int nNumGPIPorts = reader_Caps.m_nNumGPIPorts;
        if (portNum <= 0 || portNum > nNumGPIPorts) {
            LOGGER.log(Level.WARNING, "port: " + portNum + " is out of range" + " .numGPIPins =  " + nNumGPIPorts);
            roResult = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            logError(roResult, "port: " + portNum + " is out of range" + " .numGPIPins =  " + nNumGPIPorts);
            return roResult;
        }
        if (lockApi()) {

            try {

                // The shared region list is cleared here even though this call only reads GPI
                // state.
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetGpiState());
                roResult = GetStatus("GetGpiState", null);

                if (roResult == RFIDResults.RFID_API_SUCCESS) {
                    // Objects.equals treats a missing port entry as not "HIGH", so an unknown port
                    // reads as LOW.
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

            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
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

    /**
     * Same 1-based range check as GetGPIState, this time against the GPO count. The result goes
     * into high[0].
     */
    public RFIDResults GetGPOState(int readerId, int portNum, boolean[] high)
    {
        RFIDResults roResult;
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
                    // Unlike the GPI case, this calls equals on the map value directly, so a port
                    // missing from the response throws a NullPointerException instead of reading
                    // as low.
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

            } catch (IOException e) {
                return RFIDResults.RFID_COMM_SEND_ERROR;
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

}
