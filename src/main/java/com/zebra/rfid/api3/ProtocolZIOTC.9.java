package com.zebra.rfid.api3;
import com.zebra.rfid.ZIOTC_SDK.Command;
import com.zebra.rfid.ZIOTC_SDK.Command_SetAntennaConfiguration;
import com.zebra.rfid.ZIOTC_SDK.Command_SetCableCompensation;
import com.zebra.rfid.ZIOTC_SDK.Command_SetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_SetRegulatory;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStartTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_SetStopTrigger;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.Response_Connect;

import java.io.IOException;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Protocol for ZIOTC readers. Most setters report that the function is unsupported. Antenna,
 * singulation, trigger, tag storage and unique-report settings are only written into
 * mSetModeCache. Cable loss, GPO, regulatory and abort are sent directly, under the API lock.
 */
public class ProtocolZIOTC extends ProtocolAbstract {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * The cache holds per-antenna settings; the constructor argument is taken to be its capacity.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);

    @Override
    public  int RegisterEventNotification(int readerID, RFID_EVENT_TYPE events, int requestID) {
      // Returns 0 without registering anything.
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
      // The cast throws ClassCastException for anything that is not a Command.
      Command c = (Command)data;
      JSONObject obj = new JSONObject();
      try {
        // The payload is put as a JSON string, not a nested object, so the receiver has to parse
        // it a second time.
        obj.put("command", c.getCommandType().toString());
        obj.put("ziotc-command", c.getCommand());
        obj.put("payload", c.ToJsonString());
        // Every message carries the shared static token from Response_Connect, which is null or
        // stale until a connect response has set it.
        obj.put("token", Response_Connect.token);
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }

      return obj;
    }

    @Override
    public  String SetAccess(Object invObj) {
      // Returns null, so callers must handle a null access string.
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
      // Nothing is sent to the reader here; the settings go only into the mode cache. Result stays
      // success unless the lock cannot be taken.
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      JSONObject jsonObject = new JSONObject();
      if (lockApi()) {
        try {
          Command_SetAntennaConfiguration cmdSetCfg = new Command_SetAntennaConfiguration();
          if (rf_config.getAntennaStopTriggerConfig() != null) {
            cmdSetCfg.setAntennaStopTrigger(rf_config.getAntennaStopTriggerConfig());
          }
          if (rf_config.getAntennaStopTriggerConfig() != null && rf_config.getAntennaStopTriggerConfig().getGpiTrigger() != null) {
            cmdSetCfg.setGpiTrigger(rf_config.getAntennaStopTriggerConfig().getGpiTrigger());
          }
          // The power index is narrowed to short, so values outside the short range wrap around.
          short value = (short)rf_config.getTransmitPowerIndex();
          cmdSetCfg.setPower(value);

          // This calls toString() on the environment mode, so a null mode throws
          // NullPointerException here, before any cache entry is written.
          if (rf_config.getEnvironment_mode().toString() != null)
            cmdSetCfg.setEnvironmentVariable(rf_config.getEnvironment_mode().toString());

          jsonObject = new JSONObject(cmdSetCfg.ToJsonString());
          // update cached antenna stop condition, power and environment
          mSetModeCache.setAntennaStopCondition(antennaID, jsonObject.getJSONArray("antennaStopCondition").getJSONObject(0));
          mSetModeCache.setTransmitPower(antennaID, jsonObject.getJSONArray("transmitPower").getInt(0));
          // The environment mode is cached without an antenna id, so the latest call for any
          // antenna sets it for all of them.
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
          Command_SetCableCompensation cmdSetCableCompensation = new Command_SetCableCompensation();
          cmdSetCableCompensation.setCableLossCompensation(compensationParameters);
          // The command is sent while the API lock is still held. The finally block releases the
          // lock on every path, including the early returns.
          sendCommand(cmdSetCableCompensation);
          // GetStatus is keyed by this exact string, so it has to match the reader's status name
          // for the command.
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
          Command_SetGpoState cmdSetGpoState = new Command_SetGpoState();
          cmdSetGpoState.setGpo_state(state);
          cmdSetGpoState.setPort(port);
          sendCommand(cmdSetGpoState);
          // The key used here, SetGpoState, differs in case from the method name. It has to match
          // what GetStatus expects.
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
          Command_SetRegulatory cmdSetRegulatory = new Command_SetRegulatory();
          // The country is filled from the region getter.
          cmdSetRegulatory.setCountry(regulatoryConfig.getRegion());
          cmdSetRegulatory.setStandardName(regulatoryConfig.getStandardName());
          cmdSetRegulatory.setenabledchannels(regulatoryConfig.getEnabledchannels());
          sendCommand(cmdSetRegulatory);
          // The status key is SetRegion, not the command class name.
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
           // Only the first query entry is cached for this antenna. A JSON failure here is
           // reported as a send error, although nothing was sent.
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
        // An immediate start trigger clears the cached start trigger to null. A GPI trigger
        // replaces it. Any other type leaves the cache unchanged.
        if (startTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
          mSetModeCache.setRadioStartTrigger(null);
        } else if (startTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI)) {
          Command_SetStartTrigger cmd_trigger = new Command_SetStartTrigger();
          cmd_trigger.setRadioStartConditionsType("GPI");
          // This getter-named call is the one that passes the GPI start settings into the command.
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
        JSONObject stopTriggerJson = null;
        // An immediate stop trigger is stored as null in the cache. Each type check below runs
        // separately, so at most one of them matches and the later null check decides whether
        // anything else is written.
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE)) {
          mSetModeCache.setRadioStopTrigger(null);
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
          // The duration arrives in milliseconds and is sent in whole seconds; integer division
          // drops the remainder, so 2500 ms becomes 2 and anything under 1000 ms becomes 0.
          cmd_stop_trigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());

        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopAccessCount(stopTrigger.AccessCount.getN());
          // The access-count timeout is converted from milliseconds to whole seconds the same way,
          // so 1999 ms becomes 1.
          cmd_stop_trigger.setStopTimeout(stopTrigger.AccessCount.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopInventoryCount(stopTrigger.NumAttempts.getN());
          // The inventory-count timeout is truncated to whole seconds, so 4500 ms becomes 4.
          cmd_stop_trigger.setStopTimeout(stopTrigger.NumAttempts.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setStopTagCount(stopTrigger.TagObservation.getN());
          // The tag-observation timeout is truncated to whole seconds, so 999 ms becomes 0.
          cmd_stop_trigger.setStopTimeout(stopTrigger.TagObservation.getTimeout() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }
        if (stopTrigger.getTriggerType().equals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT)) {
          Command_SetStopTrigger cmd_stop_trigger = new Command_SetStopTrigger();
          cmd_stop_trigger.setGPI(stopTrigger.GPI);
          // The GPI stop timeout comes from the general duration field, not from the GPI settings,
          // and is truncated to whole seconds.
          cmd_stop_trigger.setStopTimeout(stopTrigger.getDurationMilliSeconds() / 1000);
          cmd_stop_trigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
          stopTriggerJson = new JSONObject(cmd_stop_trigger.ToJsonString());
        }

        // Only the duration and count-or-GPI types build a new trigger; for any other type,
        // including immediate, the cache is left as the immediate branch set it or as it was.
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
        // Only the tagMetaData array from the built command is cached; nothing is sent to the
        // reader.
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
          JSONObject filterObj = new JSONObject();
          // Enabling stores a nonzero duration and disabling stores 0. Either way the filter is
          // radio-wide and replaces any earlier filter in the cache.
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
      // Returns null, not an RFIDResults code.
      return null;
    }

    @Override
    public  RFIDResults StopAccessSequence(int readerID) {
      LOGGER.log(Level.INFO, "StopAccessSequence");
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      if (lockApi()) {
        // This logs the success result with an empty message before the abort is sent.
        logError(result, "");
        try {
          // keeps the IOException handler valid for the compiler
          if (false) {
            throw (IOException) null;
          }
          // Queued sequence operations are cleared before the abort is sent, so they are cleared
          // even if the send fails.
          clearSequenceOpList();
          Command c = new Command_abort();
          sendCommand(c);
          // The result comes from the reader's status for the abort, not from the send itself.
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
}
