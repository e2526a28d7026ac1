package com.zebra.rfid.api3;

import android.content.Context;
import android.util.Log;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {
    public RfidConnectionState rfidConnectionState;
    public RfidGlobalData rfidGlobalData;
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

    private static final boolean DEBUG = com.zebra.rfidhostlib.BuildConfig.DEBUG;

    private boolean IsStartStopRequested;

    boolean setTargetFromFilter;

    protected boolean isPeriodic;

    boolean uniqueTagReport;
    private static BlockingQueue<NGEEvents> eventsQueue = new LinkedBlockingQueue<>();
    LINK_PROFILE_DATA[] ngeLinkProfileData;
    ArrayList<Integer> frequenciesOfChannels;
    Object lockEvent;
    int regulatoryDomain;
    int maxLinkProfiles;
    int defaultLinkProfileIdx;
    List<String> channels;

    // country regulation related
    short powerMin;
    short powerMax;
    short powerStep;
    public short powerDefault;
    public short powerDefaultIndex;

    private Integer HHeventType;
    private Integer HHeventData;
    private boolean enableNGEErrorLogs;
    private boolean enableNGELogs;

    Context contextGlobal;

   // tag data handed to the last Write call
   TagData ngeAdapter_Write_TagData;

   /**
    * Picks the regulatory domain, link profile table and default profile index from a region code;
    * unlisted codes fall to the FCC table. defaultLinkProfileIdx is used as given and must stay
    * below maxLinkProfiles for the chosen table.
    */
   public void SetRegulatoryDomain(short regulatoryDomain)
   {
       switch (regulatoryDomain)
       {
           case 2:
           case 6:
           case 24:
           case 25:
           case 28:
           case 31:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_ETSI_302_208;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 21;
               break;
           // Code 4 keeps the FCC domain value but takes the ETSI profile table and its default
           // index 21.
           case 4:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_US_FCC_Part_15_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_ETSI_302_208;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 21;
               break;
           // Codes 12 and 18 report the ETSI domain value but use the Japan profile table, whose
           // default index is 11.
           case 12:
           case 18:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_Japan_9600;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 11;
               break;
           default:
               this.regulatoryDomain = REG_REGION_DOMAIN.REG_REGION_US_FCC_Part_15_STD.getValue();
               this.ngeLinkProfileData = NGELinkProfiles.ngeLinkProfileData_FCC_Part_15;
               this.maxLinkProfiles = this.ngeLinkProfileData.length;
               this.defaultLinkProfileIdx = 23;
       }
   }

    public void SetPowerFromRegion(short regionMaxPower, short defaultPower)
    {
        // The regional cap arrives in whole units while powerMax is held in tenths, so it is
        // scaled by 10 before comparing; powerMax only ever shrinks here, never grows.
        this.powerMax = (short)(this.powerMax > regionMaxPower * 10 ? regionMaxPower * 10 : this.powerMax);
        this.powerDefault = (short)(defaultPower * 10);
        this.powerDefaultIndex = 0;
        // A default of zero, or one above the cap, falls back to the cap, so powerDefault is never
        // left at zero or above powerMax.
        if (0 == this.powerDefault || this.powerDefault > this.powerMax)
            this.powerDefault = this.powerMax;
        // align max and default power to the power step
        if (this.powerStep > 0)
        {
           // Rounds powerMax down onto the step grid counted from powerMin; with min 0, step 10
           // and max 295 the result is 290.
           this.powerMax = (short)(((short)((this.powerMax - this.powerMin) / this.powerStep)) * this.powerStep + this.powerMin);
           // Index of the default on the step grid, truncated toward powerMin; with min 0, step 10
           // and default 295 this is 29, giving a default of 290 on the next line.
           this.powerDefaultIndex = (short)((this.powerDefault - this.powerMin) / this.powerStep);
           this.powerDefault = (short)((this.powerDefaultIndex * this.powerStep) + this.powerMin);
        }
    }

   /**
    * Stores a non-null start trigger in the global trigger info; the returned code is
    * RFID_API_PARAM_ERROR on both paths, so callers cannot tell storage from rejection by the
    * result.
    */
   public RFIDResults SetStartTriggerSettings(StartTrigger rfidStartTrigger)
   {
      if (rfidStartTrigger != null)
      {
          rfidGlobalData.getTriggerInfo().StartTrigger = (rfidStartTrigger);
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
      else
      {
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
   }

   /**
    * Same pattern as the start trigger: a non-null stop trigger is stored, and the result is
    * RFID_API_PARAM_ERROR either way.
    */
   public RFIDResults SetStopTriggerSettings(StopTrigger rfidStopTrigger)
   {
      if (rfidStopTrigger != null)
      {
          rfidGlobalData.getTriggerInfo().StopTrigger = (rfidStopTrigger);
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
      else
      {
          return RFIDResults.RFID_API_PARAM_ERROR;
      }
   }

   /**
    * Only the unique-report flag is kept; bufferSize is not stored or checked.
    */
   public RFIDResults SetUniqueTagReport(int bufferSize, boolean uniqueTagReport) {
      LOGGER.log(Level.INFO, "SetUniqueTagReport");
      this.uniqueTagReport = uniqueTagReport;
      return RFIDResults.RFID_API_SUCCESS;
   }

   public RFIDResults Sleep() {
      NGE_API_STATUS status = this.ngeApi.Sleep();
      RFIDResults rr = RFIDResults.RFID_API_PARAM_ERROR;
      if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
         rr = RFIDResults.RFID_API_SUCCESS;
      }

      return rr;
   }

   /**
    * The channel list is rebuilt from frequenciesOfChannels on every start, so that list must be
    * filled before this is called or a null iteration throws.
    */
   public void StartPeriodicInvThread(boolean reportNonTagReportingEvents, PostFilter filter, TriggerInfo triggerInfo, AntennaInfo antennaInfo) {
      LOGGER.log(Level.INFO, "Periodic Inventory Thread");
      ArrayList<String> channelStr = new ArrayList<>();

      for (Integer frequency : this.frequenciesOfChannels) {
         channelStr.add(String.valueOf(frequency.intValue()));
      }

      this.channels = channelStr;
      if (DEBUG) {
         LOGGER.log(Level.INFO, "LIST OF CHANNELS WITH ACTIVE CHANNELS INDICATED.");

         for (String channel : this.channels) {
            LOGGER.log(Level.INFO, channel);
         }
      }

      // isPeriodic is set before the reader action and the inventory loop so that code reacting to
      // them sees periodic mode already in effect.
      this.isPeriodic = true;
      API3TransportWrapper.performReaderAction(5);
      LOGGER.log(Level.INFO, "INVENTORY_BEGIN.");
      this.periodicInventory(reportNonTagReportingEvents, filter, triggerInfo, antennaInfo);
   }

   public RFIDResults StartRadio() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         this.ngeApi.NGE_start();
         operationStatus = RFIDResults.RFID_API_SUCCESS;
      } catch (Exception e) {
         operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
         LOGGER.log(Level.WARNING, "Failed to start: " + e.toString());
      }

      return operationStatus;
   }

   /**
    * A disconnected reader still reports success, and wakeUp(0) runs on both the normal and the
    * exception path.
    */
   public RFIDResults StopInventory() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         if (this.rfidConnectionState == RfidConnectionState.CONNECTED) {
            LOGGER.log(Level.INFO, "Inventory method entered: Stop");
            this.ngeApi.NGE_stop();
            operationStatus = RFIDResults.RFID_API_SUCCESS;
         } else {
            LOGGER.log(Level.WARNING, "Connection lost due to device disconnection");
            operationStatus = RFIDResults.RFID_API_SUCCESS;
         }

         this.ngeApi.wakeUp(0);
      } catch (Exception e) {
         LOGGER.log(Level.INFO, "INVENTORY Stop exception " + e.getMessage());
         operationStatus = RFIDResults.RFID_API_UNKNOWN_ERROR;
         this.ngeApi.wakeUp(0);
      }

      return operationStatus;
   }

   /**
    * A lost connection is only logged; the stop sequence below runs regardless of connection
    * state.
    */
   public RFIDResults StopSmartInventory() {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         if (this.rfidConnectionState != RfidConnectionState.CONNECTED) {
            throw new Exception("Connection lost due to device disconnection");
         }
      } catch (Exception e) {
         LOGGER.log(Level.WARNING, "Connection lost due to device disconnection");
      }

      // The periodic loop is halted first so it does not restart inventory while the radio stop is
      // retried.
      this.stopPeriodicInventory(false);
      operationStatus = RFIDResults.RFID_API_SUCCESS;

      try {
         this.IsStartStopRequested = true;
         int iteration = 0;

         // retry the stop call up to 5 times
         while(iteration != 5) {
            try {
               this.ngeApi.NGE_stop();
               break;
            } catch (Exception e) {
               LOGGER.log(Level.WARNING, "RFID_StopInventory -Retry stop call Count: " + iteration + " with error " + e.getMessage());
               ++iteration;
            }
         }
      } catch (Exception e) {
      }

      // Inventory and post-filter flags are cleared before the stop event is queued, so a consumer
      // handling the event sees inventory as already ended.
      this.ngeApi.getInventoryOperation().setInventoryOperation(false);
      this.ngeApi.getInventoryOperation().setPostFilterEnabled(false);
      StatusEvents statusEvents = new StatusEvents(this);
      StatusEventData statusEventData = new StatusEventData();
      statusEventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_STOP_EVENT);
      statusEvents.setStatusEventData(statusEventData);
      // One stop event goes to the API's queue when ngeApi is present and a second to this class's
      // static queue, so listeners on both sides are notified.
      NGEEvents DBEvent = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT, statusEvents);
      if (this.ngeApi != null) {
         this.ngeApi.getEventsQueue().add(DBEvent);
      }

      eventsQueue.add(new NGEEvents(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT, statusEvents));
      this.IsStartStopRequested = false;
      this.rfidGlobalData.IsBrandIDCheckEnable = false;

      try {
         // Fixed half-second pause after the stop; an interruption is printed and the method
         // continues.
         Thread.sleep(500L);
      } catch (InterruptedException e) {
         e.printStackTrace();
      }

      NGE_API_STATUS txtstatus;
      if (this.enableNGELogs) {
         txtstatus = this.ngeApi.txtGetLogCmd();
         LOGGER.log(Level.INFO, "GTM get Log command response->" + txtstatus.toString());
      }

      if (this.enableNGEErrorLogs) {
         txtstatus = this.ngeApi.txtGetErrLogCmd();
         LOGGER.log(Level.INFO, "GTM get ErrLog command response->" + txtstatus.toString());
      }

      return operationStatus;
   }

   /**
    * Writes an inventory parameter set into slot BIN_PARAM_INV_PARAM_MIN plus paramIndex and
    * returns paramIndex unchanged; failures from setParam are dropped.
    */
   public short UpdateConfigQueryParams(short paramIndex, Antennas.SingulationControl singulationControl) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      short profileId;
      INVENTORY_OP_s invOp;
      if (singulationControl != null) {
         invOp = new INVENTORY_OP_s();
         invOp.enable = 1;
         invOp.protocol = 1;
         invOp.cg_info.session = (byte)singulationControl.getSession().getValue();
         // SL flag values 0, 1 and 2 map to sel 3, 2 and 1; any other value leaves sel at its
         // initial value.
         if (singulationControl.Action.isPerformStateAwareSingulationActionSet()) {
            if (singulationControl.Action.getSLFlag().getValue() == 0) {
               invOp.cg_info.sel = 3;
            } else if (singulationControl.Action.getSLFlag().getValue() == 1) {
               invOp.cg_info.sel = 2;
            } else if (singulationControl.Action.getSLFlag().getValue() == 2) {
               invOp.cg_info.sel = 1;
            }

            invOp.cg_info.target = (byte)singulationControl.Action.getInventoryState().getValue();
         } else if (this.setTargetFromFilter || singulationControl.getSession() != SESSION.SESSION_S0) {
            invOp.cg_info.target = 0;
            invOp.cg_info.sel = 1;
         } else {
            invOp.cg_info.target = 2;
            invOp.cg_info.sel = 1;
         }

         byte q_val = this.TagCount2QValue(singulationControl.getTagPopulation());
         invOp.cg_info.initQ = q_val;
         // setting failures are ignored; the index is returned either way
         try {
            profileId = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(profileId, invOp);
         } catch (Exception e) {
         }
      } else {
         try {
            invOp = new INVENTORY_OP_s();
            invOp.enable = 1;
            invOp.protocol = 1;
            invOp.cg_info.sel = 1;
            invOp.cg_info.session = 0;
            invOp.cg_info.target = 2;
            invOp.cg_info.initQ = 12;
            profileId = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(profileId, invOp);
         } catch (Exception e) {
         }
      }

      return paramIndex;
   }

   /**
    * Unlike UpdateConfigQueryParams this always applies the SL flag and inventory state, and
    * reports setParam failures: UNKNOWN_ERROR for OperationFailureException, PARAM_ERROR for
    * others. A null control writes nothing and returns success.
    */
   public RFIDResults UpdateConfigQueryParamsFromCsp(short paramIndex, Antennas.SingulationControl singulationControl) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      if (singulationControl != null) {
         INVENTORY_OP_s invOp = new INVENTORY_OP_s();
         invOp.enable = 1;
         invOp.protocol = 1;
         invOp.cg_info.session = (byte)singulationControl.getSession().getValue();
         if (singulationControl.Action.getSLFlag().getValue() == 0) {
            invOp.cg_info.sel = 3;
         } else if (singulationControl.Action.getSLFlag().getValue() == 1) {
            invOp.cg_info.sel = 2;
         } else if (singulationControl.Action.getSLFlag().getValue() == 2) {
            invOp.cg_info.sel = 1;
         }

         invOp.cg_info.target = (byte)singulationControl.Action.getInventoryState().getValue();
         byte q_val = this.TagCount2QValue(singulationControl.getTagPopulation());
         invOp.cg_info.initQ = q_val;
         try {
            // paramIndex is overwritten with the absolute slot number before the call.
            paramIndex = (short)(Params.BIN_PARAM_INV_PARAM_MIN + paramIndex);
            this.ngeApi.NGE_setParam(paramIndex, invOp);
            LOGGER.log(Level.INFO, "UpdateConfigQueryParams sucess:");
         } catch (OperationFailureException e) {
            operationStatus = RFIDResults.RFID_API_UNKNOWN_ERROR;
         } catch (Exception e) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
         }
      }

      return operationStatus;
   }

   public RFIDResults UpdateSoftware(SoftwareUpdateInfo softwareUpdateInfo) {
      RFIDResults result = RFIDResults.RFID_API_SUCCESS;
      // Progress and info text are reset before the update thread starts so stale values from an
      // earlier update are not reported.
      UpdateStatus firmwareUpdate = this.rfidGlobalData.FirmwareUpdateStatus;
      firmwareUpdate.m_nPercentage = 0;
      firmwareUpdate.m_sUpdateInfo = "";
      LOGGER.log(Level.INFO, "ngeAdapter software update ");
      if(contextGlobal == null) {
         LOGGER.log(Level.WARNING, "context global is null");
      } else {
         LOGGER.log(Level.INFO, "context global is NOT null");
      }
      LOGGER.log(Level.INFO, "ngeAdapter software update begin");

       ngeApi.StartFirmwareUpdateThread(softwareUpdateInfo.getHostName());
       Log.d("ngeAdapter", "StartFirmwareUpdateThread");
      return result;
   }

   /**
    * Maps the next queued event to a numeric code. 255 means the queue was empty or an exception
    * occurred, and -1 means an unmapped event or a smart-resume event.
    */
   public int WaitForEventNotification() {
      try {
         // The size check keeps take() from blocking, so this call returns at once when no event
         // is waiting.
         if (eventsQueue != null && eventsQueue.size() > 0) {
            NGEEvents events = eventsQueue.take();
            synchronized(this.lockEvent) {
               switch(events.EventType) {
               case ACCESS_START_EVENT:
                  return 6;
               case ACCESS_STOP_EVENT:
                  return 7;
               case ANTENNA_EVENT:
                  return 3;
               case BATTERY_EVENT:
                  return 18;
               case BUFFER_FULL_EVENT:
                  return 9;
               case BUFFER_FULL_WARNING_EVENT:
                  return 2;
               case DEBUG_INFO_EVENT:
                  return 13;
               case DISCONNECTION_EVENT:
                  LOGGER.log(Level.INFO, "Wait for event notification: Disconnection Event");
                  return 8;
               case FIRMWARE_UPDATE_EVENT:
                  return 23;
               case GPI_EVENT:
                  return 0;
               case HANDHELD_TRIGGER_EVENT:
                  // For a handheld trigger the pressed state and trigger kind are kept in
                  // HHeventData and HHeventType for the caller to read; an unknown trigger kind
                  // returns 12 without updating HHeventType.
                  if (events.statusEvents.StatusEventData.handheldTriggerEventData.getHandheldEvent() == HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED) {
                     this.HHeventData = 1;
                  } else {
                     this.HHeventData = 0;
                  }

                  if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType == HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_RFID) {
                     this.HHeventType = 0;
                  } else if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType == HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_SCAN) {
                     this.HHeventType = 1;
                  } else {
                     if (events.statusEvents.StatusEventData.handheldTriggerEventData.m_eHandheldTriggerType != HANDHELD_TRIGGER_TYPE.HANDHELD_TRIGGER_DUAL) {
                        return 12;
                     }

                     this.HHeventType = 2;
                  }

                  return 12;
               // Smart resume starts a new inventory cycle on its own thread so this method does
               // not block, then falls through to return -1.
               case INVENTORY_SMART_RESUME_EVENT:
                  (new Thread(new Runnable() {
                     @Override
                     public void run() {
                        NGEAdapter.this.performSmartInventoryCycle();
                     }
                  })).start();
                  break;
               case INVENTORY_START_EVENT:
                  return 4;
               case INVENTORY_STOP_EVENT:
                  return 5;
               case NXP_EAS_ALARM_EVENT:
                  return 10;
               case RF_SURVEY_DATA_READ_EVENT:
                  return 19;
               case RF_SURVEY_START_EVENT:
                  return 17;
               case READER_EXCEPTION_EVENT:
                  return 11;
               case STATUS_EVENT:
                  return 16;
               case TAG_READ_EVENT:
                  return 1;
               case TEMPERATURE_ALARM_EVENT:
                  return 14;
               default:
                  LOGGER.log(Level.INFO, "Invalid Event");
                  break;
               }

               return -1;
            }
         }

         return 255;
      } catch (Exception e) {
         LOGGER.log(Level.WARNING, "error in Wait for event notifcation call: " + e.toString());
         return 255;
      }
   }

   public RFIDResults Write(TagAccess.WriteAccessParams writeAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData) {
      RFIDResults operationStatus = RFIDResults.RFID_API_SUCCESS;
      // Access operations are refused while inventory runs.
      if (this.ngeApi.getInventoryOperation().isInventoryOperation()) {
         LOGGER.log(Level.INFO, "Faild to start Access Operation. Inventory is in progress.");
         return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
      } else {
         if (writeAccessParams == null) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
            try { throw new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL"); } catch (InvalidUsageException ex) { };
         } else if (writeAccessParams.getWriteData() == null) {
            try { throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL"); } catch (InvalidUsageException ex) { };
         } else if (writeAccessParams.getWriteDataLength() == 0) {
            operationStatus = RFIDResults.RFID_API_PARAM_ERROR;
            try { throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH"); } catch (InvalidUsageException ex) { };
         } else {
            TagAccess tempAccess = new TagAccess();
             this.rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tempAccess.new WriteAccessParams();
             this.rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = writeAccessParams;
            BitSet bmSelectDataFields = new BitSet(64);
            int accessCriteriaIndex = this.ConfigureAccessCriteria(accessFilter);
            int selBitMaskIndex = 0;
            boolean accessPwdSet = false;
            // A zero password means none; when set it takes bit 0 of the select mask and the write
            // parameters take the next bit.
            if (writeAccessParams.getAccessPassword() != 0L) {
               accessPwdSet = true;
               operationStatus = this.ConfigureAccessPasswordParams(writeAccessParams.getAccessPassword());
               if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
                  return operationStatus;
               }

               bmSelectDataFields.set(selBitMaskIndex++, true);
            }

            short selectParamIndex = 0;
            operationStatus = this.ConfigureWriteAccessParams(writeAccessParams, accessPwdSet, accessCriteriaIndex, selectParamIndex);
            if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
               return operationStatus;
            }

            bmSelectDataFields.set(selBitMaskIndex, true);
            byte opParam = 0;
            // Disabled before per-antenna access settings are applied.
            this.ngeApi.DisableOlios();
            if (antennaInfo != null) {
               for (short antennaID : antennaInfo.getAntennaID()) {
                  this.UpdateAntennaConfigForAccessEvents(antennaID, this.ConfigureInventoryParams(antennaID), opParam, this.BitMaskArrayToULong(bmSelectDataFields));
               }
            } else {
               // With no antenna list every supported antenna, numbered from 1, is configured.
               for(short antennaID = 1; antennaID <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                  this.UpdateAntennaConfigForAccessEvents(antennaID, this.ConfigureInventoryParams(antennaID), opParam, this.BitMaskArrayToULong(bmSelectDataFields));
               }
            }

            this.EnablePacketTypeForAccess();
            TriggerInfo StartStopTriggerInfo = new TriggerInfo();
            StartStopTriggerInfo.StopTrigger = new StopTrigger();
            // The access run is bounded to one attempt with timeout.
            StartStopTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
            StartStopTriggerInfo.StopTrigger.NumAttempts.setN((short)1);
            this.UpdateRadioStopTrigger(StartStopTriggerInfo.StopTrigger);
            this.ngeApi.getInventoryOperation().IsAccessOperation = true;
            this.ngeApi.getInventoryOperation().AccessOperationType = 11;
            this.ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = writeAccessParams.getMemoryBank().getValue();
            operationStatus = this.Start(StartStopTriggerInfo);
            // The access flag is cleared again when start fails so later inventory calls are not
            // blocked.
            if (operationStatus != RFIDResults.RFID_API_SUCCESS) {
               this.ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
         }

         // Tag data is stored even when validation failed or nothing was started.
         this.ngeAdapter_Write_TagData = tagData;
         return operationStatus;
      }
   }

}
