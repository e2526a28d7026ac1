package com.zebra.rfid.api3;

import android.content.Context;
import android.os.SystemClock;
import com.zebra.rfid.api3.common.PerRadioStop;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    public static long MIN_RFTIME_REQUIRED = 40;
    List<String> channels;
    ArrayList<Integer> frequenciesOfChannels;
    boolean uniqueTagReport;
    boolean setTargetFromFilter;
    private static BlockingQueue<NGEEvents> eventsQueue = new LinkedBlockingQueue<NGEEvents>();
    CONNECTION_STATE connectionToReaderStatus;
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    public RfidGlobalData rfidGlobalData;
    public RfidConnectionState rfidConnectionState;
    private long rfTime;
    private long loopTime;
    public long LOOP_TIME_MIN_VALUE;
    public long LOOP_TIME_MAX_VALUE;
    public long RFTIME_MIN_VALUE;
    public long RFTIME_MAX_VALUE;
    public int ngeAdapter_ConfigSelectFilters_filterParamIndex;
    protected Antennas.SingulationControl ngeAdapter_ConfigSelectFilters_singulationControl;
    protected boolean isPeriodic;
    protected long waitBeforeStart;
    protected long waitBeforeStop;

    /**
     * On a connect failure, a disconnect is attempted. The connection state ends up idle with no
     * connection, whether or not the disconnect succeeds.
     */
    public RFIDResults OpenConnectionForCSP(Context context) {
        LOGGER.log(Level.INFO, "NGEAdapter for CSP connect");
        try {
            ngeApi.Connect(context);
            LOGGER.log(Level.INFO, "NGEAdapter for CSP connected");
            connectionToReaderStatus = CONNECTION_STATE.CONNECTED;
            rfidConnectionState = RfidConnectionState.CONNECTED;
        } catch (Exception e) {
            LOGGER.log(Level.INFO, "NGEApi CSP connect error: " + e.getMessage());
            try {
                ngeApi.NGE_Disconnect();
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
                return RFIDResults.RFID_COMM_NO_CONNECTION;
            } catch (Exception e2) {
                LOGGER.log(Level.INFO, "NGEApi CSP disconnect error: " + e2.getMessage());
                rfidConnectionState = RfidConnectionState.CONNECTION_IDLE;
                return RFIDResults.RFID_COMM_NO_CONNECTION;
            }
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Exceptions from the device are swallowed, so a failed set goes unreported.
     */
    public void PacketTypeEnableSet(int enable, int offset) {
        PACKET_TYPE_ENABLE_s packet_type_enable = new PACKET_TYPE_ENABLE_s();
        packet_type_enable.enable = (byte) enable;
        packet_type_enable.packetRespType = (short) offset;
        short paramId = (short) Params.BIN_PARAM_PACKET_TYPE_ENABLE;
        try {
            ngeApi.NGE_setParam(paramId, packet_type_enable);
        } catch (Exception e) {

        }
    }

    /**
     * The values are narrowed to the device field widths: short for the loop and tag counts and
     * hold times, and byte for the mask. Larger values are truncated.
     */
    public void PerRadioSet(int rftime, int olioloops, int tagcount, int mask, int gpio1hold, int gpio2hold) {
        PerRadioStop perRadiostop = new PerRadioStop();
        perRadiostop.time = rftime;
        perRadiostop.olioLoops = (short) olioloops;
        perRadiostop.tagCount = (short) tagcount;
        perRadiostop.gpioBitMask = (byte) mask;
        perRadiostop.gpio1HoldTime = (short) gpio1hold;
        perRadiostop.gpio2HoldTime = (short) gpio2hold;

        short paramId = (short) 5;
        try {
            ngeApi.NGE_setParam(paramId, perRadiostop);
        } catch (Exception e) {

        }
    }

    public RFIDResults PerformInventory(PostFilter aPostFilters, TriggerInfo aTriggerInfo, AntennaInfo aAntennaInfo)
            throws Exception {
        short[] antennaIDs;

        if (RfidConnectionState.CONNECTED != rfidConnectionState) {
            throw new Exception("Connection lost due to device disconnection!");
        }
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        // A missing or zero user NVM value is treated as no region being set, and inventory is
        // refused.
        if ((null == rfidGlobalData.getUserNVM()) || (rfidGlobalData.getUserNVM().value == 0)) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        if (ngeApi.getInventoryOperation().IsAccessOperation) {
            return RFIDResults.RFID_ACCESS_IN_PROGRESS;
        }
        // When any part of the trigger is missing, the whole TriggerInfo is replaced by an
        // immediate start and stop. Any report trigger supplied with it is dropped.
        if ((aTriggerInfo == null) || (aTriggerInfo.StartTrigger == null) || (aTriggerInfo.StopTrigger == null)) {
            aTriggerInfo = new TriggerInfo();
            aTriggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
            aTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        }

        ngeApi.getInventoryOperation().setIsGpiStart(false);

        if (!rfidGlobalData.IsBrandIDCheckEnable) {
            ngeApi.DisableSelectParams();
        }
        // If validation fails, the previously stored TriggerInfo stays in use for the report and
        // stop trigger setup below.
        if (aTriggerInfo != null) {
            RFIDResults result = ValidateTriggers(aTriggerInfo);
            if (result == RFIDResults.RFID_API_SUCCESS)
                rfidGlobalData.setTriggerInfo(aTriggerInfo);
        }
        //If Post-Filter is set then Access operation must be started
        long AccessOpSpecIndex = 0;
        if (null != aPostFilters) {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = true;
            AccessOpSpecIndex = ConfigurePostFilter(aPostFilters);
            // post filter is for generic match criteria for tags.
            ngeApi.getInventoryOperation().AccessOperationType = 1;
        } else {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = false;
            // regular inventory
            ngeApi.getInventoryOperation().AccessOperationType = 0;
        }

        // Olios and the inventory handler are disabled before the antennas are reprogrammed, so
        // the old configuration does not run while new parameters are written.
        ngeApi.DisableOlios();
        ngeApi.DisableInvHandler();
        if (null != aAntennaInfo) {
            //get array of antennas
            antennaIDs = aAntennaInfo.getAntennaID();

            int currentSpecPtr = 1;
            for (short antennaID : antennaIDs) {
                Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                int iCurrentSpecIndex = 1;
                int deviceAntennaIndex;
                rfidGlobalData.getSingulationControl(antennaID
                        , singulationControl);
                if (!rfidGlobalData.IsBrandIDCheckEnable) {
                    iCurrentSpecIndex = ConfigSelectFilters(antennaID
                            , currentSpecPtr, singulationControl);
                    currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                }

                //UpdateAntennaConfig call
                deviceAntennaIndex = antennaID;
                short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                // The last argument is the number of antennas listed. The loop over all antennas
                // below passes 0 here.
                UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, aAntennaInfo.getAntennaID().length);
            }
        } else {
            int currentSpecPtr = 1;
            // Antenna IDs are 1-based and go up to the supported count, inclusive.
            for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                int iCurrentSpecIndex = 1;
                int deviceAntennaIndex = 1;
                rfidGlobalData.getSingulationControl(antennaID, singulationControl);

                if (!rfidGlobalData.IsBrandIDCheckEnable) {
                    iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                    currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                }

                //UpdateAntennaConfig call
                deviceAntennaIndex = antennaID;
                short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, 0);
            }
        }

        try {
            PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
            packetTypeEnable.enable = 1;
            packetTypeEnable.packetRespType = 5;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            // The inventory type parameter depends on whether the brand ID check is enabled.
            int invType = rfidGlobalData.IsBrandIDCheckEnable ? 304753 : 42609;
            ngeApi.NGE_setParam((short) 9, invType);
        } catch (OperationFailureException e) {
            e.printStackTrace();
        } catch (Exception e){
            // fall back to the EPC list packet type
            PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
            packetTypeEnable.enable = 1;
            packetTypeEnable.packetRespType = 8;
            // This call is outside the try block, so an exception thrown by the fallback
            // propagates out of the method.
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
        }

        // The stop trigger is applied only if the report trigger succeeds. The first failing
        // result is returned before the inventory flag is set.
        RFIDResults result = UpdateReportTrigger(rfidGlobalData.getTriggerInfo().ReportTriggers);
        if (RFIDResults.RFID_API_SUCCESS == result) {
            result = UpdateRadioStopTrigger(rfidGlobalData.getTriggerInfo().StopTrigger);
        }
        if (RFIDResults.RFID_API_SUCCESS != result) {
            return result;
        }

        // modify inventory operation
        ngeApi.getInventoryOperation().IsInventoryOperation = true;

        // The channel list is rebuilt as decimal strings from frequenciesOfChannels. This throws
        // if that list is null.
        ArrayList<String> oldChannels = new ArrayList<String>();
        for (Integer frequency : frequenciesOfChannels) {
            oldChannels.add(String.valueOf(frequency.intValue()));
        }
        channels = oldChannels;

        try {
            LOGGER.log(Level.INFO,"Inventory Start");
            ngeApi.NGE_start();
            StatusEventData statusData = new StatusEventData();
            statusData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            StatusEvents event = new StatusEvents(this);
            event.setStatusEventData(statusData);
            NGEEvents nGeEvent = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, event);
            // The start event is queued only after NGE_start returns. A start failure returns an
            // unknown error, and the inventory flag stays set.
            eventsQueue.add(nGeEvent);
            LOGGER.log(Level.INFO,"Inventory Start Event Posted on 100% duty cycle");
        } catch (Exception ex){
            LOGGER.log(Level.INFO,"Inventory Start exception " + ex.getMessage());
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }

        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults PerformSmartInventory(PostFilter aPostFilters, TriggerInfo aTriggerInfo, AntennaInfo aAntennaInfo)
            throws Exception {
        short[] antennaIDs;
        // isPeriodic is checked together with the inventory flag, because a periodic run can be
        // active between RF bursts while IsInventoryOperation is not set.
        if (this.isPeriodic || ngeApi.getInventoryOperation().isInventoryOperation()) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        if ((null == rfidGlobalData.getUserNVM()) || (rfidGlobalData.getUserNVM().value == 0)) {
            LOGGER.log(Level.INFO,"Failed to start inventory.Reader region is not set");
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // Unlike PerformInventory, a missing trigger is an error here, since the period and the
        // duration are both required.
        if ((null == aTriggerInfo) || (null == aTriggerInfo.StartTrigger) || (null == aTriggerInfo.StopTrigger)) {
            return RFIDResults.RFID_READER_TriggerInfo_NOT_CONFIGURED;
        } else {
            // Only the pairing of a smart periodic start with a duration stop is accepted here.
            // Any other combination of triggers is reported as not supported.
            if (aTriggerInfo.StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY && aTriggerInfo.StopTrigger.getTriggerType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION) {
                rfTime = aTriggerInfo.StopTrigger.getDurationMilliSeconds();
                loopTime = aTriggerInfo.StartTrigger.Periodic.getPeriod();

                if (rfTime >= RFTIME_MIN_VALUE && rfTime <= RFTIME_MAX_VALUE && loopTime >= LOOP_TIME_MIN_VALUE && loopTime <= LOOP_TIME_MAX_VALUE) {
                    // Auto-scale for multi-antenna runs: when two or more antennas are listed and
                    // the on time is below MIN_RFTIME_REQUIRED per antenna, both the on time and
                    // the period are multiplied by the antenna count. For example, 3 antennas,
                    // rfTime 60 and loopTime 200 become 180 and 600, which keeps the ratio and
                    // gives each antenna 60.
                    if (null != aAntennaInfo && aAntennaInfo.getAntennaID().length >= 2 && rfTime < MIN_RFTIME_REQUIRED * aAntennaInfo.getAntennaID().length) {
                        rfTime *= aAntennaInfo.getAntennaID().length;
                        loopTime *= aAntennaInfo.getAntennaID().length;
                        // The scaled values are written back into the caller's TriggerInfo, so the
                        // stored trigger and the later radio stop trigger use the scaled duration.
                        // The casts to int assume that the product fits.
                        aTriggerInfo.StopTrigger.setDurationMilliSeconds((int) rfTime);
                        aTriggerInfo.StartTrigger.Periodic.setPeriod((int) loopTime);
                    }
                    // The duty cycle check runs after scaling, so it sees the values that will
                    // actually be used.
                    if (!checkDutyCycleValid(rfTime, loopTime)) {
                        return RFIDResults.RFID_INVENTORY_DUTY_CYCLE_OUT_OF_RANGE;
                    }
                    SystemClock.elapsedRealtime();
                    // The period is kept as the wait before start and the on time as the wait
                    // before stop. These are the values that StartPeriodicInvThread works from.
                    waitBeforeStart = loopTime;
                    waitBeforeStop = rfTime;
                } else {
                    return RFIDResults.RFID_INVENTORY_DUTY_CYCLE_API_PARAM_OUT_OF_RANGE;
                }
            } else {
                return RFIDResults.RFID_CAP_NOT_SUPPORTED;
            }
        }

        // The connection is checked only after the trigger parameters are validated. An
        // out-of-range request is rejected with a result code before any disconnection exception
        // is thrown.
        if (RfidConnectionState.CONNECTED != rfidConnectionState) {
            throw new Exception("Connection lost due to device disconnection!");
        }

        ngeApi.getInventoryOperation().setIsGpiStart(false);

        RFIDResults Result = RFIDResults.RFID_API_SUCCESS;
        setTargetFromFilter = false;

        if (ngeApi.getInventoryOperation().IsAccessOperation) {
            return RFIDResults.RFID_ACCESS_IN_PROGRESS;
        }
        if (!rfidGlobalData.IsBrandIDCheckEnable) {
            ngeApi.DisableSelectParams();
        }
        if (aTriggerInfo != null) {
            Result = ValidateTriggers(aTriggerInfo);
            if (Result == RFIDResults.RFID_API_SUCCESS)
                rfidGlobalData.setTriggerInfo(aTriggerInfo);
        }

        //If Post-Filter is set then Access operation must be started
        long AccessOpSpecIndex = 0;
        if (null != aPostFilters) {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = true;
            AccessOpSpecIndex = ConfigurePostFilter(aPostFilters);
            // post filter is for generic match criteria for tags.
            ngeApi.getInventoryOperation().AccessOperationType = 1;
        } else {
            ngeApi.getInventoryOperation().IsPostFilterEnabled = false;
            ngeApi.getInventoryOperation().AccessOperationType = 0;
        }

        if (Result == RFIDResults.RFID_API_SUCCESS) {
            //First set all Antenna params
            ngeApi.DisableOlios();
            ngeApi.DisableInvHandler();
            if (null != aAntennaInfo) {
                //get array of antennas
                antennaIDs = aAntennaInfo.getAntennaID();

                // currentSpecPtr carries the next free filter slot from one antenna to the next,
                // so each antenna's select filters follow on from the previous antenna's.
                int currentSpecPtr = 1;
                for (short antennaID : antennaIDs) {
                    Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                    Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                    int iCurrentSpecIndex = 1;
                    int deviceAntennaIndex;

                    rfidGlobalData.getSingulationControl(antennaID, singulationControl);
                    if (!rfidGlobalData.IsBrandIDCheckEnable) {
                        iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                        currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                        // When select filters are configured, the singulation control returned by
                        // ConfigSelectFilters replaces the local one, so the query and inventory
                        // state below use the filtered settings.
                        singulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                    }

                    deviceAntennaIndex = antennaID;
                    short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                    INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                    UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, aAntennaInfo.getAntennaID().length);
                }
            } else {
                int currentSpecPtr = 1;
                for (short antennaID = 1; antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ++antennaID) {
                    Antennas antenna = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                    Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
                    int iCurrentSpecIndex = 1;
                    int deviceAntennaIndex = antennaID;
                    rfidGlobalData.getSingulationControl(antennaID, singulationControl);
                    if (!rfidGlobalData.IsBrandIDCheckEnable) {
                        iCurrentSpecIndex = ConfigSelectFilters(antennaID, currentSpecPtr, singulationControl);
                        currentSpecPtr = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                    }

                    deviceAntennaIndex = antennaID;
                    short queryIndex = UpdateConfigQueryParams(antennaID, singulationControl);
                    INVENTORY_STATE invState = singulationControl.Action.getInventoryState();
                    UpdateAntennaConfig((short) deviceAntennaIndex, queryIndex, invState, iCurrentSpecIndex, AccessOpSpecIndex, 0);
                }
            }

            try {
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 5;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);

                int invType = rfidGlobalData.IsBrandIDCheckEnable ? 304753 : 42609;
                ngeApi.NGE_setParam((short) 9, invType);
            } catch(OperationFailureException e){
            } catch (Exception e){
                // fall back to the EPC list packet type
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 8;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            }

            // With a post filter, the packet type enable is sent a third time with response type
            // 780, after the normal setup.
            if (ngeApi.getInventoryOperation().IsPostFilterEnabled) {
                PACKET_TYPE_ENABLE_s packetTypeEnable = new PACKET_TYPE_ENABLE_s();
                packetTypeEnable.enable = 1;
                packetTypeEnable.packetRespType = 780;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, packetTypeEnable);
            }

            Result = UpdateReportTrigger(rfidGlobalData.getTriggerInfo().ReportTriggers);
            if (Result == RFIDResults.RFID_API_SUCCESS) {
                Result = UpdateRadioStopTrigger(rfidGlobalData.getTriggerInfo().StopTrigger);
                if (Result == RFIDResults.RFID_API_SUCCESS) {
                    // For a unique tag report, the device tag database is cleared before each
                    // start. A failure here is only logged, and the start continues.
                    if (uniqueTagReport) {
                        try {
                            ngeApi.NGE_resetDb();
                        } catch (Exception e) {
                            LOGGER.log(Level.WARNING,"Error in resetting the DB " + e.getMessage());
                        }
                    }

                    // The inventory flag is set before the thread starts, so a second call made
                    // while the thread is starting gets RFID_INVENTORY_IN_PROGRESS.
                    ngeApi.getInventoryOperation().IsInventoryOperation = true;

                    LOGGER.log(Level.INFO, "Periodic Inventory enabled");

                    StartPeriodicInvThread(true, aPostFilters, aTriggerInfo, aAntennaInfo);

                    Result = RFIDResults.RFID_API_SUCCESS;
                }
            }
        }
        return Result;
    }

}
