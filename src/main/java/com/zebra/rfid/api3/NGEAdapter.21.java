package com.zebra.rfid.api3;

import util.ChannelHelper;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private static List<EventRegistration> eventRegistrationStatus = new ArrayList<>();
    private static BlockingQueue<NGEEvents> eventsQueue = new LinkedBlockingQueue<>();
    public RfidGlobalData rfidGlobalData;
    private NGEApi ngeApi;
    int retryCount;

    /**
     * Performs a write operation immediate tag is singulated
     *
     * @param tagID                Value of source Tag ID
     * @param m_WriteAccessParams  [in] Value of WriteAccessParams
     * @param antennaInfo          [in] Antenna information of the antennas used for the
     *                             Invoked write operation
     * @param m_ReadAccessStopTrig [in] Trigger parameters (stop trigger only) for the
     *                             invoked write operation
     * @param tagData              [out]WriteTagData will give write tag data.
     * @return RFIDResults indicating the status of this operation
     */
    public RFIDResults WriteWait(String tagID, TagAccess.WriteAccessParams m_WriteAccessParams, AntennaInfo antennaInfo, TriggerInfo m_ReadAccessStopTrig, TagData tagData) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // An access operation is refused while inventory runs, and nothing is configured in that
        // case.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            results = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            LOGGER.log(Level.INFO, "Failed to start Access Operation. Inventory is in progress.");
        } else {
            try {
                boolean hasSelectFilters = false;
                // Each invalid argument sets PARAM_ERROR before throwing; the catch below turns
                // the exception into that return value, so the caller never sees the exception.
                if (tagID == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is null", "ERROR_PARAMETER_NULL");
                } else if (tagID.length() == 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                } else if ((tagID.length() % 2) != 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                } else if (m_WriteAccessParams == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams is null", "ERROR_PARAMETER_NULL");
                } else if (m_WriteAccessParams.getWriteData() == null) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
                } else if (m_WriteAccessParams.getWriteDataLength() == 0) {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
                } else {
                    TagAccess tagAccess = new TagAccess();
                    rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = tagAccess.new WriteAccessParams();
                    rfidGlobalData.currentAccessOpInfo.m_WriteAccessParams = m_WriteAccessParams;
                    BitSet buf = new BitSet(64);
                    int selCriteriaCount = 0;
                    int selMaskBD = ConfigureAccessCriteria(tagID);
                    // A zero access password means none; a non-zero one takes the first
                    // select-criteria slot, bit 0, and shifts the write criterion to bit 1.
                    if (m_WriteAccessParams.getAccessPassword() != 0) {
                        results = ConfigureAccessPasswordParams(m_WriteAccessParams.getAccessPassword());
                        if (results != RFIDResults.RFID_API_SUCCESS) {
                            return results;
                        }
                        buf.set(selCriteriaCount, true);
                        selCriteriaCount++;
                        hasSelectFilters = true;
                    }
                    // The write criterion is told whether a password filter precedes it, so it is
                    // configured after the password step.
                    results = ConfigureWriteAccessParams(m_WriteAccessParams, hasSelectFilters, selMaskBD, (short) 1);
                    if (results != RFIDResults.RFID_API_SUCCESS) {
                        return results;
                    }
                    // With no password buf holds only bit 0; with a password it holds bits 0 and
                    // 1, so BitMaskArrayToULong yields 1 or 3.
                    buf.set(selCriteriaCount, true);
                    int selectOpsBitMask = ConfigureSelectFilters(tagID);
                    ngeApi.DisableOlios();
                    // Without antenna info every supported antenna from 1 to the reported count is
                    // configured, so IDs are 1-based.
                    if (antennaInfo != null) {
                        for (short singleAntenna : antennaInfo.getAntennaID()) {
                            UpdateAntennaConfigForAccessEvents(singleAntenna, ConfigureInventoryParams(singleAntenna),
                                    selectOpsBitMask, BitMaskArrayToULong(buf));
                        }
                    } else {
                        for (short AntennaID = 1; AntennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); AntennaID++) {
                            UpdateAntennaConfigForAccessEvents(AntennaID, ConfigureInventoryParams(AntennaID),
                                    selectOpsBitMask, BitMaskArrayToULong(buf));
                        }
                    }
                }
                // These packet and stop-trigger steps run after configuration and before Start,
                // since Start uses the trigger built here.
                EnablePacketTypeForAccess();
                TriggerInfo obsWithTimeoutTriggerInfo = new TriggerInfo();
                obsWithTimeoutTriggerInfo.StopTrigger = new StopTrigger();
                // The operation stops after one observation of the tag or after a 500 timeout,
                // whichever comes first.
                obsWithTimeoutTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                obsWithTimeoutTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                obsWithTimeoutTriggerInfo.StopTrigger.TagObservation.setTimeout(500);
                if (null != obsWithTimeoutTriggerInfo.StopTrigger) {
                    UpdateRadioStopTrigger(obsWithTimeoutTriggerInfo.StopTrigger);
                }
                // 1. ACCESS WRITE WAIT
                ngeApi.getInventoryOperation().setIsAccessOperation(true);
                ngeApi.getInventoryOperation().setAccessOperationType(11);
                ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation(m_WriteAccessParams.getMemoryBank().getValue());
                results = Start(obsWithTimeoutTriggerInfo);
                if (results == RFIDResults.RFID_API_SUCCESS) {
                    TagData accessOperationTag = new TagData();
                    // A null tagData is replaced by a scratch object, so the call still runs and
                    // results are reported only through the return value.
                    TagData tempTag = tagData;
                    if (tagData == null) {
                        tempTag = new TagData();
                    }
                    results = GetAccessInfoTagData(tagID, accessOperationTag);
                    if (results == RFIDResults.RFID_API_SUCCESS) {
                        // Data is copied only when the reported tag matches the requested ID,
                        // ignoring case, and the access succeeded; otherwise the access status
                        // becomes the result.
                        if (tagID.equalsIgnoreCase(accessOperationTag.getTagID()) && accessOperationTag.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                            LOGGER.log(Level.INFO,"WRITE WAIT - 12");
                            tempTag.m_sTagID = accessOperationTag.getTagID();
                            tempTag.m_AntennaID = accessOperationTag.getAntennaID();
                            tempTag.m_CRC = accessOperationTag.getCRC();
                            tempTag.m_ChannelIndex = accessOperationTag.getChannelIndex();
                            tempTag.m_eMemoryBank = accessOperationTag.getMemoryBank();
                            tempTag.m_eOpCode = accessOperationTag.getOpCode();
                            tempTag.m_eOpStatus = accessOperationTag.m_eOpStatus;
                            tempTag.m_MemoryBankData = accessOperationTag.getMemoryBankData();
                        } else {
                            results = GetRFIDErrorFromAcessResult(accessOperationTag.m_eOpStatus);
                        }
                    }
                } else {
                    // On a failed start the access flag is cleared here; on success it is left for
                    // the access-stop handling.
                    ngeApi.getInventoryOperation().IsAccessOperation = false;
                }
            } catch (InvalidUsageException Ex) {
                return results;
            }
        }
        return results;
    }

    /**
     * Each byte is formatted with %X and no padding, so 0x0A gives "A", not "0A", and a negative
     * byte gives two sign-extended digits such as "FF" for -1; the output length is not a fixed
     * two per byte.
     */
    public String convertByteToHexadecimal(byte[] byteArray) {
        String hexString = "";
        for (byte b : byteArray) {
            hexString += String.format("%X", b);
        }
        return hexString;
    }

    @Override
    public void eventReadNotify(ReadEvents e) {
        EventRegistration result = null;
        // Only the first registration entry of this type decides; a later duplicate entry with
        // IsRegistred set is ignored.
        for (EventRegistration event : eventRegistrationStatus) {
            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.TAG_READ_EVENT)) {
                result = event;
                break;
            }
        }
        if (result != null && result.IsRegistred && eventsQueue != null) {
            NGEEvents events = new NGEEvents(NGE_EVENT_TYPE.TAG_READ_EVENT, e);
            if (eventsQueue != null)
                eventsQueue.add(events);
        }
    }

    @Override
    public void eventStatusNotify(StatusEvents e) {
        EventRegistration result = null;
        NGEEvents events;
        // With no queue nothing is handled at all, including the reader-state side effects in the
        // access-stop, antenna, GPI, reinit and firmware cases.
        if (eventsQueue != null) {
            // The event type is read from the static StatusEventData, not from the passed
            // StatusEvents object, so this relies on that shared data being set for the event
            // being delivered.
            switch (com.zebra.rfid.api3.common.StatusEventData.getStatusEventType()) {
                case HANDHELD_TRIGGER_EVENT:
                    if (eventRegistrationStatus != null) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)) {
                                result = event;
                                LOGGER.log(Level.INFO, "Handheld Trigger Event found");
                                break;
                            }
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case INVENTORY_START_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_START_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case INVENTORY_STOP_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT, e);
                        LOGGER.log(Level.INFO, "ngeadapter INVENTORY_STOP_EVENT - 2");
                        eventsQueue.add(events);
                    }
                    break;
                case ACCESS_START_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_START_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ACCESS_START_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case ACCESS_STOP_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_STOP_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    // Access criteria, access params, select params, per-radio settings and Olios
                    // are torn down on every access stop, whether or not a listener is registered,
                    // so the next operation starts from a clean reader state.
                    ngeApi.DisableAccessCritHandler();
                    ngeApi.DisableAccessParams();
                    ngeApi.DisableSelectParams();
                    disablePerradio();
                    DisableOlios();
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ACCESS_STOP_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case ANTENNA_EVENT:
                    if (com.zebra.rfid.api3.common.StatusEventData.AntennaEventData != null) {
                        // Only antennas already present in AntennaState are updated; an event for
                        // an unknown antenna ID adds no entry.
                        if (rfidGlobalData.AntennaState != null && rfidGlobalData.AntennaState.size() > 0) {
                            if (rfidGlobalData.AntennaState.containsKey(com.zebra.rfid.api3.common.StatusEventData.AntennaEventData.getAntennaID())) {
                                rfidGlobalData.AntennaState.put(com.zebra.rfid.api3.common.StatusEventData.AntennaEventData.getAntennaID(), com.zebra.rfid.api3.common.StatusEventData.AntennaEventData.getAntennaEvent());
                            }
                        }
                    }
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.ANTENNA_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.ANTENNA_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case GPI_EVENT:
                    if (com.zebra.rfid.api3.common.StatusEventData.GPIEventData != null) {
                        GPI gpiPort = null;
                        for (GPI port : rfidGlobalData.getGpiPorts()) {
                            if (port.getIndex() == com.zebra.rfid.api3.common.StatusEventData.GPIEventData.getPortNumber()) {
                                gpiPort = port;
                                break;
                            }
                        }
                        // An event for a port index not found among the known GPI ports changes no
                        // state but is still queued if GPI events are registered.
                        if (gpiPort != null) {
                            // m_bGPIEvent true maps to HIGH and false to LOW.
                            gpiPort.setPortState(com.zebra.rfid.api3.common.StatusEventData.GPIEventData.m_bGPIEvent ? PORT_STATE.GPI_PORT_STATE_HIGH : PORT_STATE.GPI_PORT_STATE_LOW);
                        }
                    }

                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.GPI_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.GPI_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case BUFFER_FULL_WARNING_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;

                case BUFFER_FULL_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BUFFER_FULL_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                case DISCONNECTION_EVENT:
                    LOGGER.log(Level.INFO, "Disconnect Event");
                    if (eventRegistrationStatus != null) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.DISCONNECTION_EVENT)) {
                                result = event;
                                LOGGER.log(Level.INFO, "Disconnect Event found");
                                break;
                            }
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.DISCONNECTION_EVENT, e);
                        LOGGER.log(Level.INFO, "Disconnect Event added to events queue");
                        eventsQueue.add(events);
                    }
                    break;
                case BATTERY_EVENT:
                    for (EventRegistration event : eventRegistrationStatus) {
                        if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.BATTERY_EVENT)) {
                            result = event;
                            break;
                        }
                    }
                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.BATTERY_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
                // Reinit is handled inline and never queued, even if a listener exists.
                case REINIT_INVENTORY_PARAMS_EVENT:
                    LOGGER.log(Level.INFO, "Inventory params Reinited on Reader restart event callback");
                    initInventoryParams();
                    break;
                case FIRMWARE_UPDATE_EVENT:
                    switch (com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getFirmwareUpdateEventType()) {
                        case Progress:
                            int nProgress = 0;
                            // The progress message is parsed as a double and truncated, so "42.7"
                            // becomes 42; a message that is not numeric throws
                            // NumberFormatException out of this callback.
                            nProgress = (int) Double.parseDouble((com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getMessage()));
                            ChannelHelper.logValue("GTM Progress data -", nProgress, LOGGER, Level.INFO);
                            rfidGlobalData.FirmwareUpdateStatus.m_nPercentage = nProgress;
                            break;
                        case UpdateStatus:
                            retryCount = 0;
                            // A message of "0" drives a reconnect: performReaderAction(0), an
                            // eight-second pause, performReaderAction(1), then packet queuing is
                            // switched back on and run on a fresh thread; interruption of the
                            // pause is only printed, so the second action still follows.
                            if (com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getMessage().equals("0")) {
                                LOGGER.log(Level.INFO, "Call to reconnect method.");
                                API3TransportWrapper.performReaderAction(0);
                                try {
                                    Thread.sleep(8000);
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                                API3TransportWrapper.performReaderAction(1);
                                ngeApi.queuingPackets.setQueuing(true);
                                Thread th = new Thread(ngeApi.queuingPackets);
                                th.start();
                            } else if (com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getMessage().equals("19")) {
                                rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo = "Error: Firmware image already up-to-date";
                            } else {
                                LOGGER.log(Level.INFO, "GTM Firmware update failed.");

                                //fire disconnect event
                                events = new NGEEvents(NGE_EVENT_TYPE.DISCONNECTION_EVENT, e);
                                eventsQueue.add(events);
                                ngeApi.NGE_Disconnect();
                            }
                            // Every UpdateStatus outcome, success or failure, reports 100 percent
                            // so callers watching progress see the update as finished.
                            rfidGlobalData.FirmwareUpdateStatus.m_nPercentage = 100;
                            break;

                        case StatusMessage:
                            LOGGER.log(Level.INFO, "GTM " + com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getMessage());
                            rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo = com.zebra.rfid.api3.common.StatusEventData.FirmwareUpdateEventData.getMessage();
                            break;

                    }

                    // Unlike the other cases, the firmware case returns early when the
                    // registration list is null or empty; the status fields above are updated
                    // first either way.
                    if (eventRegistrationStatus != null && !eventRegistrationStatus.isEmpty()) {
                        for (EventRegistration event : eventRegistrationStatus) {
                            if (event.EVENT_TYPE.equals(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT)) {
                                result = event;
                                break;
                            }
                        }
                    } else {
                        return; // Return if no event is registered.
                    }

                    if (result != null && result.IsRegistred) {
                        events = new NGEEvents(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT, e);
                        eventsQueue.add(events);
                    }
                    break;
            }
        }
    }


    /**
     * Each entry must carry "Frequency" and "Power" strings; a missing key becomes a
     * RuntimeException and a non-numeric power a NumberFormatException.
     */
    public String[] fetchChannelFreqList(JSONArray frequencyJsonArray, ActiveRegionInfo info) {
        List<String> frequencyList = new ArrayList<>();
        // A null array yields an empty result and leaves info untouched.
        if (frequencyJsonArray != null) {
            for (int i = 0; i < frequencyJsonArray.length(); i++) {
                JSONObject obj;
                try {
                    obj = frequencyJsonArray.getJSONObject(i);
                    String freq = obj.getString("Frequency");
                    short power = Short.parseShort(obj.getString("Power"));
                    frequencyList.add(freq);
                    // m_MaxPower is overwritten per entry, so it ends as the last entry's power,
                    // not the largest.
                    info.m_MaxPower = power;
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
            String[] requiredChannels = frequencyList.toArray(new String[frequencyList.size()]);
            return requiredChannels;
        }
        return new String[0];
    }

    /**
     * The first supported region with this communication standard code wins; null means no match.
     */
    public String fetchJsonRegFromCommStd(byte comStdCode) {
        LOGGER.log(Level.INFO, "fetchJsonRegFromCommStd");
        for (int i = 0; i < rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.size(); i++) {
            if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_communicationStandardCode == comStdCode) {
                int index = rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_index;
                return API3TransportWrapper.fetchRegulatoryRecord(index);
            }
        }
        return null;
    }

    /**
     * Region code and name are both compared ignoring case; the first match's index picks the
     * record, and null means none matched.
     */
    public String fetchJsonRegFromCountry(String region, String country) {
        LOGGER.log(Level.INFO, "fetchJsonRegFromCountry");
        for (int i = 0; i < rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.size(); i++) {
            if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_sRegionCode.equalsIgnoreCase(region)) {
                if (rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_sName.equalsIgnoreCase(country)) {
                    int index = rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions.get(i).m_index;
                    return API3TransportWrapper.fetchRegulatoryRecord(index);
                }
            }
        }
        return null;
    }
}
