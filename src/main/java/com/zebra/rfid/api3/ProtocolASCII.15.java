package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.Command_GetRegion;
import com.zebra.ASCII_SDK.Command_NetworkConfig;
import com.zebra.ASCII_SDK.Command_PurgeTags;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_UserFeedback;
import com.zebra.ASCII_SDK.Command_abort;
import com.zebra.ASCII_SDK.Command_setuniquereport;
import com.zebra.ASCII_SDK.ENUM_TRIGGER_ID;
import com.zebra.ASCII_SDK.ENUM_TRIGGER_TYPE;
import com.zebra.ASCII_SDK.Param_SelectRecord;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

/**
 * Each setter takes the API lock, sends one ASCII command and returns the reader's status for it.
 * The lock is always released in the finally block. A send failure maps to RFID_COMM_SEND_ERROR,
 * and failing to get the lock maps to RFID_API_LOCK_ACQUIRE_FAILURE.
 */
class ProtocolASCII extends ProtocolAbstract
{
  /**
   * cached queue for events
   */
  private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();

  /**
   * Holds the data of the triggers pressed transition
   */
  private Integer HHeventData = null;
  private Integer HHeventType = null;

  /**
   * Holds the data of The Batch Mode Event
   */
  private BATCH_MODE_EVENT BMeventData = null;

  /**
   * Holds the data for the operation end summary event
   */
  private OPERATION_END_SUMMARY operation_end_summary = null;


  private POWER_EVENT power_event = null;
  private BATTERY_EVENT battery_event = null;
  private CRADLE_EVENT cradle_event = null;
  private DISCONNECTION_EVENT_DATA disconnect_event = null;
  private WPA_EVENT wpa_event = null;
  private TEMPERATURE_ALARM_DATA temperature_event = null;
  private Object lockEventData = new Object();



  /**
   * This flag is static, so it is shared by every instance. It decides whether inventory stop
   * events wake the stopEventAccess waiter.
   */
  private static Boolean restoreTriggers = false;
  private boolean multiLocate;

  private boolean internalAccessOperation = false;
  private Boolean stopEventAccessWait = null;
  private Object stopEventAccess = new Object();
  private boolean firstStartEvent = false;
  private INFO_EVENT info_event = null;

  @Override
  public RFIDResults SetRegulatoryConfig(int id, RegulatoryConfig rc)
  {
    String enabled_channels = "";

    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        Command_SetRegulatory cmd = new Command_SetRegulatory();
        cmd.setregion(rc.getRegion());

        Command_GetRegion getRegionCmd = new Command_GetRegion();
        getRegionCmd.setregion(rc.getRegion());
        // The region is queried first so that regulatoryConfigResponse holds its capabilities
        // before the set command is built. If the query fails, its result is returned and
        // SetRegulatory is never sent.
        sendCommand(getRegionCmd);

        RFIDResults result = GetStatus("GetRegion", null);
        if (result == RFIDResults.RFID_API_SUCCESS)
        {
          // Hopping and channel settings are sent only when the region just queried reports them
          // as configurable. Otherwise only the region is set.
          if (ASCIIHelper.regulatoryConfigResponse.HoppingConfigurable)
          {
            // If channel hopping based region, send channel hopping attribute
            if (rc.isHoppingon())
            {
              cmd.sethoppingon(true);
              cmd.sethoppingoff(false);
            }
            else
            {
              cmd.sethoppingon(false);
              cmd.sethoppingoff(true);
            }

            // The channels are joined with spaces, trimmed, and then the spaces are turned into
            // commas. For example {1,5,9} becomes "1 5 9 " and then "1,5,9". An empty array gives
            // an empty string.
            for (int i = 0; i < rc.getEnabledchannels().length; i++)
              enabled_channels += rc.getEnabledchannels()[i] + " ";
            cmd.setenabledchannels(enabled_channels.trim().replaceAll(" ", ","));
          }
          sendCommand(cmd);
          return GetStatus("SetRegulatory", null);
        }
        return result;
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending commands");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetRegulatoryConfig");
      return result;
    }
  }

  @Override
  public boolean SetRfidProfile(String profile)
  {
    return false;
  }

  /**
   * @param sc
   *          - Composite settings
   */
  @Override
  public RFIDResults SetSingulationControl(int antennaID, short antennaConfigID, Antennas.SingulationControl sc)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandSingulationControl(sc));
        return GetStatus("SetQueryParams", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending queryparams");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetSingulationControl");
      return result;
    }
  }

  @Override
  public RFIDResults SetStartTriggerSettings(int antennaID, StartTrigger stoptrigger)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandStartTrigger(stoptrigger));
        return GetStatus("SetStartTrigger", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending starttrigger command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetStartTriggerSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetStaticIP(Network_IPConfig config)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "setstaticIP");
    // A null config is rejected before the lock is taken. Null fields inside the config are simply
    // left out of the command, so those network settings are not sent.
    if (config == null)
      return RFIDResults.RFID_API_PARAM_ERROR;

    if (lockApi())
    {
      try
      {
        Command_NetworkConfig cmd = new Command_NetworkConfig();

        if (config.getipaddress() != null)
          cmd.setipaddress(config.getipaddress());
        if (config.getdns() != null)
          cmd.setdns(config.getdns());
        if (config.getgateway() != null)
          cmd.setgateway(config.getgateway());
        if (config.getnetmask() != null)
          cmd.setnetmask(config.getnetmask());
        sendCommand(cmd);
        return GetStatus("network", null);
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setstaticIP", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in setstaticIP");
      return result;
    }
  }

  @Override
  public RFIDResults SetStopTriggerSettings(int antennaID, StopTrigger stoptrigger)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandStopTrigger(stoptrigger));
        return GetStatus("SetStopTrigger", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending stoptrigger command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetStopTriggerSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetTagStorageSettings(int antennaID, TagStorageSettings tagReportConfig)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(GetCommandTagStorageSettings(tagReportConfig));
        return GetStatus("SetReportConfig", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending reportconfig command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetTagStorageSettings");
      return result;
    }
  }

  @Override
  public RFIDResults SetTimeZone(int antennaID, short timezone)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  @Override
  public RFIDResults SetTraceLevel(int antennaId, int traceLevel)
  {
    return RFIDResults.RFID_API_SUCCESS;
  }

  @Override
  public RFIDResults SetTriggerMode(int antennaId, ENUM_TRIGGER_MODE triggerMode)
  {
    if (ASCIIHelper.capabilities.containsKey("MODEL_NAME"))
    {

      // Only RFD8500 models get attribute 0x680 written: "1" for barcode mode and "0" for anything
      // else. Every other model, or a missing MODEL_NAME, returns success without sending
      // anything.
      if (ASCIIHelper.capabilities.get("MODEL_NAME").contains("RFD8500"))
      {

        SetAttribute att = new SetAttribute();
        att.setAttnum(0x680);
        att.setAtttype("B");
        if (triggerMode == ENUM_TRIGGER_MODE.BARCODE_MODE)
        {
          att.setAttvalue("1");
        }
        else
        {
          att.setAttvalue("0");
        }
        att.setOffset(0);

        return SetAttribute(antennaId, att);
      }
    }

    return RFIDResults.RFID_API_SUCCESS;
  }

  @Override
  public RFIDResults SetUniqueTagReport(int antennaID, boolean enable)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport");
    
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        if (enable)
        {
          Command_setuniquereport cmd = new Command_setuniquereport();
          cmd.setenable(true);
          sendCommand(cmd);
          RFIDResults res = GetStatus("setuniquereport", null);
          ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport result : " + res);

          return res;
        }
        else
        {
          Command_setuniquereport cmd = new Command_setuniquereport();
          cmd.setdisable(true);
          sendCommand(cmd);
          RFIDResults res = GetStatus("setuniquereport", null);
          // The stored tags are purged only after unique reporting has been disabled successfully.
          // A failed purge replaces the success result.
          if(res == RFIDResults.RFID_API_SUCCESS){
            sendCommand(new Command_PurgeTags());
            res = GetStatus("PurgeTags", null);
          }
          ASCIIProcessor.LOGGER.log(Level.INFO, "SetUniqueTagReport result : " + res);
          
          return res;
        }
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending command", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
          return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetUniqueTagReport");
      return result;
    }
  }

  @Override
  public RFIDResults SetUserFeedback(int antennaID, int profile)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "SetUserFeedback " + antennaID);
    
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      RFIDResults res;
      try
      {
        Command_UserFeedback cmdUserFeedback = new Command_UserFeedback();
        cmdUserFeedback.setprofile(profile);
        sendCommand(cmdUserFeedback);
        res = GetStatus("UserFeedback", null);
        
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending Reset command", e);
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending SetUserFeedback command");
        return result;
      }
      finally
      {
        unLockApi();
      }
      // The result is logged after the lock is released, and only on the success path. An IO error
      // returns from inside the catch block.
      ASCIIProcessor.LOGGER.log(Level.INFO, "SetUserFeedback result : " + res);
      
      return res;
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in SetUserFeedback");
      return result;
    }
  }

  @Override
  public RFIDResults SetUserLED(int antennaID, LedInfo ledSettings)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  @Override
  public int StartUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  /**
   * This method aborts any operation that is running out on the reader except connect,disconnect etc
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopAccess(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending abort/stopAccess command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopAccess");
      return result;
    }
  }

  /**
   * This method is to stop the access sequence in ASCII
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopAccessSequence(int antennaID)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "StopAccessSequence");
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        // The queued sequence operations are cleared before the abort so that none are left
        // pending when the reader stops.
        clearSequenceOpList();
        sendCommand(new Command_abort());
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending abort(stopaccess) command", e);
        ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        return RFIDResults.RFID_COMM_SEND_ERROR;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopAccessSequence");
      return result;
    }
  }

  @Override
  public RFIDResults StopInventory(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        // The batch mode flag is cleared as soon as the abort has been sent, whatever status the
        // reader then reports.
        ASCIIHelper.BatchModeRunning = false;
        return GetStatus("abort", null);
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending stop command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopInventory");
      return result;
    }
  }

  /**
   * This method is to abort an active tag location operation
   *
   * @return RFIDResults
   */
  @Override
  public RFIDResults StopTagLocationing(int antennaID)
  {
    if (lockApi())
    {
      logError(RFIDResults.RFID_API_SUCCESS, "");
      try
      {
        sendCommand(new Command_abort());
        RFIDResults res = GetStatus("abort", null);
        // After a multi-tag locate, an empty one-slot select-record array is sent to clear the
        // select records. Its status is ignored, and the abort result is what gets returned.
        if (multiLocate)
        {
          Command_SetSelectRecords cmdSetSelectRecords = new Command_SetSelectRecords();

          Param_SelectRecord[] parSetSelectRecords = new Param_SelectRecord[1];
          cmdSetSelectRecords.SelectRecord = parSetSelectRecords;

          sendCommand(cmdSetSelectRecords);
          GetStatus("SetSelectRecords", null);

          multiLocate = false;
        }
        return res;
      }
      catch (IOException e)
      {
        RFIDResults result = RFIDResults.RFID_COMM_SEND_ERROR;
        logError(result, "IO Error occurred in sending abort/stoptagLocate command");
        return result;
      }
      finally
      {
        unLockApi();
      }
    }
    else
    {
      RFIDResults result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
      logError(result, "LOCK_ACQUIRE_FAILURE in StopTagLocationing");
      return result;
    }
  }

  @Override
  public int StopUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  @Override
  public int UninstallUserApp(int antennaID, String appName)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
  }

  @Override
  public RFIDResults UpdateFirmware(String file, String cert)
  {
    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
  }

  /**
   * Refreshes the link profile capabilities of the reader.
   */
  @Override
  public RFIDResults UpdateReaderCaps(int antennaID, ReaderCapabilities r)
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "UpdateReaderCaps");
    return getLinkProfilesCaps(r, false);
  }

  /**
   * @return eventType value
   * @throws InterruptedException
   */
  @Override
  public int WaitForEventNotification() throws InterruptedException
  {
    ASCIIProcessor.LOGGER.log(Level.INFO, "WaitForEventNotification");
    try
    {
      // Each event arrives as a type marker followed by its payload items in a fixed order. Every
      // branch below must take exactly as many items as the producer queued, or the next call will
      // read a payload item as an event type and fail the cast.
      RFID_EVENT_TYPE evt = (RFID_EVENT_TYPE) responseEvent.take();
      // The event fields are filled while holding lockEventData, so a reader holding the same lock
      // never sees a half-built event. The take() calls inside can block while that lock is held.
      synchronized (lockEventData)
      {
        if (evt == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)
        {
          // A handheld trigger event carries two items, the trigger id and then the trigger type.
          // A press becomes 1 and anything else becomes 0. The type maps to 0 for RFID, 1 for scan
          // and 2 for dual. An unrecognised type leaves HHeventType as it was.
          HHeventData = ((ENUM_TRIGGER_ID) responseEvent.take()) == ENUM_TRIGGER_ID.TRIGGER_PRESS ? new Integer(1) : new Integer(0);
          ENUM_TRIGGER_TYPE triggerType = (ENUM_TRIGGER_TYPE) responseEvent.take();
          if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_RFID)
            HHeventType = new Integer(0);
          else if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_SCAN)
            HHeventType = new Integer(1);
          else if (triggerType == ENUM_TRIGGER_TYPE.TRIGGER_DUAL)
            HHeventType = new Integer(2);
        }
        else if (evt == RFID_EVENT_TYPE.BATCH_MODE_EVENT)
        {
          BMeventData = new BATCH_MODE_EVENT();
          BMeventData.setBATCH_MODE(0);
          // The batch mode payload is one Integer. Only the value 1 turns on repeat trigger, and
          // any other value turns it off.
          if (((Integer) responseEvent.take()) == 1)
          {
            BMeventData.setRepeatTrigger(true);
          }
          else
          {
            BMeventData.setRepeatTrigger(false);
          }

        }
        else if (evt == RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT)
        {
          operation_end_summary = new OPERATION_END_SUMMARY();
          operation_end_summary.setTotalRounds((Integer) responseEvent.take());
          operation_end_summary.setTotalTags((Integer) responseEvent.take());
          // The operation end summary payload is two Integers (rounds, then tags) followed by a
          // Long total time in microseconds, in that order.
          operation_end_summary.setTotalTimeuS((Long) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.POWER_EVENT)
        {
          power_event = new POWER_EVENT();
          power_event.setCause((String) responseEvent.take());
          power_event.setVoltage((Float) responseEvent.take());
          power_event.setCurrent((Float) responseEvent.take());
          power_event.setPower((Float) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.BATTERY_EVENT)
        {
          battery_event = new BATTERY_EVENT();
          battery_event.setCause((String) responseEvent.take());
          battery_event.setLevel((Integer) responseEvent.take());
          battery_event.setCharging((Boolean) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.CRADLE_EVENT)
        {
          cradle_event = new CRADLE_EVENT();
          cradle_event.setCause((String) responseEvent.take());
          cradle_event.setOnCradle((Boolean) responseEvent.take());

        }
        else if (evt == RFID_EVENT_TYPE.WPA_EVENT)
        {
          wpa_event = new WPA_EVENT();
          wpa_event.setType((String) responseEvent.take());

          // The SSID is optional. It is only taken if something is already queued, so a WPA event
          // without an SSID must not be followed at once by another queued event, or that event's
          // marker would be read as the SSID.
          if (!responseEvent.isEmpty())
          {
            wpa_event.setssid((String) responseEvent.take());
          }
        }
        else if (evt == RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT)
        {
          temperature_event = new TEMPERATURE_ALARM_DATA();
          temperature_event.setCause((String) responseEvent.take());
          temperature_event.setAmbientTemp((Integer) responseEvent.take());
          temperature_event.setPATemp((Integer) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT)
        {
          // The waiter on stopEventAccess is only signalled when restoreTriggers is set. The flag
          // is set before notify so a waiter that checks it after waking sees true.
          if (restoreTriggers)
            synchronized (stopEventAccess)
            {
              stopEventAccessWait = true;
              stopEventAccess.notify();
            }
        }
        else if (evt == RFID_EVENT_TYPE.INFO_EVENT)
        {
          info_event = new INFO_EVENT();
          info_event.setCause((String) responseEvent.take());
        }
        else if (evt == RFID_EVENT_TYPE.DISCONNECTION_EVENT)
        {
            disconnect_event = new DISCONNECTION_EVENT_DATA();
            disconnect_event.setreadername((String) responseEvent.take());
        }
        
        // During an internal access operation, inventory start and stop events are hidden from the
        // caller as INVALID_NO_EVENT. The only exception is the first start event, which is let
        // through once while firstStartEvent is true.
        if (internalAccessOperation)
        {
          if (evt == RFID_EVENT_TYPE.INVENTORY_STOP_EVENT || evt == RFID_EVENT_TYPE.INVENTORY_START_EVENT)
          {
            if (firstStartEvent && evt == RFID_EVENT_TYPE.INVENTORY_START_EVENT)
            {
              firstStartEvent = false;
            }
            else
            {

              return RFID_EVENT_TYPE.INVALID_NO_EVENT.getValue();
            }
          }

        }

      }

      ASCIIProcessor.LOGGER.log(Level.INFO, "eventType value : " + evt.getValue());
      return evt.getValue();
    }
    catch (InterruptedException ie)
    {
      ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching eventtype");
      throw ie;
    }
  }
}
