package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.Channel;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.common.regOnOff;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NgeAdapter class written to adapt NGE API to current API 
 *
 */
public class NGEAdapter implements EventListener {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

    public RfidGlobalData rfidGlobalData;
    /**
     * nge api intance
     */
    private NGEApi ngeApi;
    /**
     * Gets/sets the model name
     */
    String modelName;
    /**
     * Gets/sets the manufacture date
     */
    int manufactureDate;
    /**
     * Gets/sets the Firmware version
     */
    String firmWareVersion;
    /**
     * Gets/sets the Number of Antennas supported
     */
    short maxNumberofAntennas;
    /**
     * Gets/sets the Number of GPO supported
     */
    short maxNumberofGPO;
    /**
     * Gets/sets the Number of GPI supported
     */
    short maxNumberofGPI;
    /**
     * Gets/sets the UTC Clock Support flag
     */
    boolean utcClockSupported;

    /**
     * Gets/sets the communication standard
     */
    int communicationStandard;

    /**
     * Gets/sets the Reader's ID
     */
    ReaderID readerID;

    /**
     * Gets/sets the Block Erase supported flag.
     */
    boolean blockEraseSupported;
    /**
     * Gets/sets the Block Write Support flag.
     */
    boolean blockWriteSupported;
    /**
     * Gets/sets the State Aware Singulation Support flag.
     */
    boolean stateAwareSingulationSupported;
    /**
     * Gets/sets the RSSI filter is supported or not.
     */
    boolean rssiFilterSupported;
    /**
     * Gets/sets the Tag Event Reporting is supported or not.
     */
    boolean tagEventReportingSupported;
    /**
     * Gets/sets the Permalock Tags supported flag
     */
    boolean blockPermalockSupported;
    /**
     * Recommission of Tags supported flag
     */
    boolean recommissionSupported;
    /**
     * Write UMI supported flag
     */
    boolean writeUMISupported;
    /**
     * Power control supported flag
     */
    boolean radioPowerControlSupported;
    /**
     * Gets/sets tag locationing supported or not
     */
    boolean tagLocationingSupported;
    /**
     * Gets/sets Periodic tag reports are supported or not
     */
    boolean periodicTagReportsSupported;
    /**
     * Gets/sets tag phase reporting supported flag
     */
    boolean tagPhaseReportingSupported;
    /**
     * Gets/sets impinj command supported flag
     */
    boolean impinjCommandSupported;
    /**
     * Maximum number of operations supported in access sequence
     */
    short maxNumOperationsInAccessSequence;
    /**
     * Maximum No of pre filters supported
     */
    short maxNumPreFilters;
    /**
     * Gets/sets battery status supported flag
     */
    boolean sledBatteryStatusSupported;
    /**
     * Gets/sets nxp command supported flag
     */
    boolean nXPCommandsSupported;
    /**
     * Gets/sets Fujitsu command supported flag
     */
    boolean fujitsuCommandsSupported;
    /**
     * Gets/sets Anetenna RF config supported flag
     */
    boolean antennaRFConfigSupported;
    /**
     * Gets/sets tag moving supported flag
     */
    boolean tagMovingStationarySupported;
    /**
     * Gets/sets the country code
     */
    short countryCode;
    /**
     * Gets/sets is hopping enabled flag
     */
    boolean isHoppingEnabled;
    /**
     * Gets/sets Radio transmit delay supported flag
     */
    boolean radioTransmitDelaySupported;
    /**
     * Gets/sets the zone supported flag
     */
    boolean zoneSuppported;

    /**
     * it holds EventRegistration.
     */
    private static List<EventRegistration> eventRegistrationStatus = new ArrayList<EventRegistration>();

    /**
     * Loads the regulatory information of reader depending on the region configured.
     * @return <b>{@link RFIDResults}</b> value indicating success of failure of the operation.
     */
    private RFIDResults LoadRegionConfig() {
        LOGGER.log(Level.INFO, "LoadRegionConfig");

        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();

        int        activeRegion = 0;
        UserNVM userNVM = new UserNVM();
        result = GetUserNVM(userNVM);
        if (RFIDResults.RFID_API_SUCCESS == result)
        {
            activeRegion = userNVM.value;
            // A region value that fails validation returns at once, skipping the NVM write and
            // channel setup below.
            if(!isvalidRegion(activeRegion))
                return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;

        }
        else
        {
            // The failure path resets the region info and records the error; it still falls
            // through to the zero check below, which returns.
            activeRegionInfo = new ActiveRegionInfo();
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
            LOGGER.log(Level.WARNING,"Error while getting saved region configuration from NVRAM or Region not configured.");
        }
        // Reached with activeRegion still 0 when the NVM read failed, so both a failed read and an
        // all-zero saved value stop here before any parameter is written.
        if(activeRegion == 0)
        {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // The top byte of the saved region word is the communication standard used to look up the
        // regulatory record; values below 1 (including any negative byte) mark the region as not
        // configured.
        byte _byte = (byte)((0xFF000000 & activeRegion) >> 24);
        // Bits 16 to 23 are cast to a signed byte before shifting right by 5, so the top three
        // bits of that byte give the regulatory domain; if bit 23 is set, sign extension makes
        // regDom negative. Example: 0x40 in that byte gives 0x40 >> 5 = 2.
        byte regDom = (byte)((((byte)((0x00FF0000 & activeRegion) >> 16)) >> 5));
        // The low 21 bits are a per-channel enable mask, bit 0 for the first channel of the
        // regulatory record; zero means no explicit selection, so every channel is enabled.
        int        choMask = (0x001FFFFF & activeRegion);
        if(_byte < 1)
        {
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // The regulatory domain is written to the reader before the channel table, and only when
        // the region checks above have passed.
        if(RFIDResults.RFID_API_SUCCESS == result)
        {
            try
            {
                com.zebra.rfid.api3.common.RegulatorRegion reg = new com.zebra.rfid.api3.common.RegulatorRegion();
                reg.regionIdx = regDom;
                // NVM parameter holding the regulatory domain
                ngeApi.NGE_setNVMParam((short) 1024, reg);
            }
            catch(Exception e)
            {
                // A failed domain write turns the result into a parameter error, which suppresses
                // channel programming below but still lets the regulatory record be parsed.
                result = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING,"Error while setting region regulatory domain: "+e);
            }
        }

        // The regulatory record is looked up by communication standard; a null result leaves the
        // region fields empty and the channel loops run zero times.
        String jsonRegion = fetchJsonRegFromCommStd(_byte);
        JSONObject jsonChannelTiming = null;
        if(jsonRegion != null)
        {
            try
            {
                JSONObject jRegion = new JSONObject(jsonRegion);
                activeRegionInfo.m_sRregionName = jRegion.getString("RegionName");
                activeRegionInfo.m_sStandardName = jRegion.getString("StandardName");
                activeRegionInfo.m_Country = jRegion.getString("Country");
                activeRegionInfo.m_SupportedChannels = fetchChannelFreqList(jRegion.getJSONArray("ChannelListWithPower"),activeRegionInfo);
                // The maximum power computed while parsing the channel list is copied into the
                // shared global data, so it is updated even if a later JSON field is missing.
                rfidGlobalData.activeRegionInfo.m_MaxPower = activeRegionInfo.m_MaxPower;
                // The channel count is the full list length, independent of the enable mask; the
                // mask only decides which of these channels get written.
                activeRegionInfo.m_NoOfChannels = jRegion.getJSONArray("ChannelListWithPower").length();
                activeRegionInfo.m_bIsHoppingOn = jRegion.getBoolean("HoppingConfigurable");
                // Any missing or mistyped field throws JSONException, which marks the region as
                // not configured and skips all channel programming.
                jsonChannelTiming = jRegion.getJSONObject("ChannelTiming");
            }catch (JSONException je) {
                result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                LOGGER.log(Level.WARNING,"Error while fetching regulatory record: "+je);
            }
        }
        if (result == RFIDResults.RFID_API_SUCCESS) {
            Channel _channel = null;
            int channelNum = 0;
            // channel parameters start at 2049, one per enabled channel
            if (activeRegionInfo.m_bIsHoppingOn)
            {
                // A non-zero mask restricts hopping to the selected channels; a zero mask falls
                // through to enabling the full list.
                if(choMask != 0) {
                    for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                        // The mask is consumed from its low bit, one bit per channel index, so bit
                        // i selects m_SupportedChannels[i].
                        if ((choMask & 1) != 0) {
                            _channel = new Channel();
                            try {
                                _channel.Enable = 1;
                                _channel.MaxPwrValue = GetMaxPowerSupported();
                                _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                                ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                                channelNum++;
                            }catch(Exception e5)
                            {
                                result = RFIDResults.RFID_API_PARAM_ERROR;
                                LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                                // On the first failed write the loop stops; channels already
                                // written stay written and channelNum reflects only those.
                                break;
                            }
                        }
                        // The shift runs for every channel index, enabled or not, to keep mask
                        // bits aligned with channel indices.
                        choMask >>= 1;
                    }
                }
                else
                {
                    for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                        _channel = new Channel();
                        try {
                            _channel.Enable = 1;
                            _channel.MaxPwrValue = GetMaxPowerSupported();
                            _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                            ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                            channelNum++;
                        }catch(Exception e5)
                        {
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                            break;
                        }
                    }
                }
            }
            else
            {
                // Without hopping every listed channel is still written, since the enable mask is
                // only consulted when hopping is on.
                for (int i = 0; i < activeRegionInfo.m_NoOfChannels; i++) {
                    _channel = new Channel();
                    try {
                        _channel.Enable = 1;
                        _channel.MaxPwrValue = GetMaxPowerSupported();
                        _channel.FreqkHz = Integer.parseInt(activeRegionInfo.m_SupportedChannels[i]);
                        ngeApi.NGE_setParam((short) (2049 + channelNum), _channel);
                        channelNum++;
                    }catch(Exception e5)
                    {
                        result = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING,"Error while setting channel: "+_channel.FreqkHz +" "+e5);
                        break;
                    }
                }
            }
            if(result == RFIDResults.RFID_API_SUCCESS) {
                // Channels beyond the ones just written are disabled using the count and domain,
                // so channelNum must equal the number of enabled entries starting at 2049.
                result = DisableChannels(channelNum,regDom);
                // Timing is applied only after channel setup succeeded and only when the record
                // supplied a ChannelTiming object.
                if (result == RFIDResults.RFID_API_SUCCESS && jsonChannelTiming != null)
                {
                    try {
                        // The values are parsed as short and later cast back to short, so they
                        // must fit in the signed 16-bit range or parsing throws
                        // NumberFormatException.
                        int channelOnTime = Short.parseShort(jsonChannelTiming.getString("ChannelOnTime"));
                        int channelOffTime = Short.parseShort(jsonChannelTiming.getString("ChannelOffTime"));
                        // Under this regulatory domain, four enabled channels force a 1000 ms
                        // maximum on time, and a single channel uses the record's separate no-hop
                        // off time.
                        if (regDom == REG_REGION_DOMAIN.REG_REGION_ETSI_302_208_STD.getValue()) {
                            if (channelNum == 4) {
                                channelOnTime = 1000;
                            }
                            else if (channelNum == 1) {
                                channelOffTime = Short.parseShort(jsonChannelTiming.getString("NoHopChannelOffTime"));
                            }
                        }
                        // A single channel in the Japan_LBT region overrides the maximum on time
                        // to 4000 ms, after and regardless of the domain rule above.
                        if(activeRegionInfo.m_sRregionName.equalsIgnoreCase("Japan_LBT") && channelNum == 1)
                        {
                            channelOnTime = 4000;
                        }
                        try {
                            regOnOff chonOff = new regOnOff();
                            ((regOnOff)chonOff).msMaxOnTime = (short)channelOnTime;
                            ((regOnOff)chonOff).msMinOffTime = (short) channelOffTime;
                            // parameter holding the channel on/off timing
                            ngeApi.NGE_setParam((short) 2179, chonOff);
                        }catch (Exception msEx)
                        {
                            // A failed timing write keeps the channel configuration but reports a
                            // parameter error.
                            result = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING,"Error while setting Channel On/Off Configuration: "+msEx);
                        }
                    }catch (JSONException je)
                    {
                        // A missing or non-string timing field is treated as an unconfigured
                        // region, not a parameter error.
                        result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
                        LOGGER.log(Level.WARNING,"Error while fetching channel timing: "+je);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Initialise rfidGlobalData object
     * @return <b>{@link RFIDResults}</b> which indicate the operation outcome in terms of {@link RFIDResults}.
     */
    private RFIDResults PopulateReaderCapabilities() {
        LOGGER.log(Level.INFO, "PopulateReaderCapabilities");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if(rfidGlobalData.readerCapabilities == null)
        {
            rfidGlobalData.readerCapabilities = new ReaderCapabilities();
        }
        rfidGlobalData.readerCapabilities.m_sFirwareVersion = firmWareVersion;
        rfidGlobalData.readerCapabilities.m_sModelName = modelName;
        rfidGlobalData.readerCapabilities.m_sManufacturingDate = String.valueOf(manufactureDate);
        rfidGlobalData.readerCapabilities.m_nNumAntennaSupported = maxNumberofAntennas;
        rfidGlobalData.readerCapabilities.m_nNumGPIPorts = maxNumberofGPI;
        rfidGlobalData.readerCapabilities.m_nNumGPOPorts = maxNumberofGPO;
        rfidGlobalData.readerCapabilities.m_bIsUTCClockSupported = utcClockSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockEraseSupported = blockEraseSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockWriteSupported = blockWriteSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagInventoryStateAwareSingulationSupported = stateAwareSingulationSupported;
        rfidGlobalData.readerCapabilities.m_bIsRSSIFilterSupported = rssiFilterSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagEventReportingSupported = tagEventReportingSupported;
        rfidGlobalData.readerCapabilities.m_bIsBlockPermalockSupported = blockPermalockSupported;
        rfidGlobalData.readerCapabilities.m_bIsRecommisionSupported = recommissionSupported;
        rfidGlobalData.readerCapabilities.m_bIsWriteUMISupported = writeUMISupported;
        rfidGlobalData.readerCapabilities.m_bIsRadioPowerControlSupported = radioPowerControlSupported;
        rfidGlobalData.readerCapabilities.m_radioTransmitDelaySupported = radioTransmitDelaySupported;
        rfidGlobalData.readerCapabilities.m_bIsNXPCommandSupported = nXPCommandsSupported;
        rfidGlobalData.readerCapabilities.m_bIsFujitsuCommandSupported = fujitsuCommandsSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagLocationingSupported = tagLocationingSupported;
        rfidGlobalData.readerCapabilities.m_bIsImpinjCommandSupported = impinjCommandSupported;
        rfidGlobalData.readerCapabilities.m_SledBatteryStatusSupported = sledBatteryStatusSupported;
        rfidGlobalData.readerCapabilities.m_IsPeriodicTagReportsSupported = periodicTagReportsSupported;
        rfidGlobalData.readerCapabilities.m_bIsTagPhaseReportingSupported = tagPhaseReportingSupported;
        rfidGlobalData.readerCapabilities.m_IsZoneSuppported = zoneSuppported;
        rfidGlobalData.readerCapabilities.m_IsAntennaRFConfigSupported = antennaRFConfigSupported;
        rfidGlobalData.readerCapabilities.m_IsTagMovingStationarySupported = tagMovingStationarySupported;
        // readerID must be set before this call; it supplies both the reader ID and, below, the
        // serial number.
        rfidGlobalData.readerCapabilities.ReaderID.m_eType = READER_ID_TYPE.GetReaderIDType(readerID.eIdType.getCode());
        rfidGlobalData.readerCapabilities.ReaderID.m_sID = readerID.readerID;
        rfidGlobalData.readerCapabilities.m_nMaxNumOperationsInAccessSequence = maxNumOperationsInAccessSequence;
        rfidGlobalData.readerCapabilities.m_nMaxNumPreFilters = maxNumPreFilters;
        rfidGlobalData.readerCapabilities.m_nCountryCode = countryCode;
        rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled = isHoppingEnabled;
        rfidGlobalData.readerCapabilities.m_eCommunicationStandard = COMMUNICATION_STANDARD.GetCommunicationStandard(communicationStandard);
        // The serial number is the same string as the reader ID.
        rfidGlobalData.readerCapabilities.m_sSerialNumber = readerID.readerID;
        // The result of filling the capability tables is the method's result; the field copies
        // above are already done even if it fails.
        result= PopulateReaderCapabilityTables();
        return result;
    }

    /** <b>This API is used for registering events of particular event type.</b>
     * This API allows host applications to register for notifications from the RFID Reader to process for the particular even type.
     * @param EventType <b>{@link RFID_EVENT_TYPE}</b> which is used to define the type of event which is to be invoked.
     * @return <b>{@link RFIDResults}</b> value indicating success of failure of the operation.
     * @see RFIDResults
     */
    public static RFIDResults RegisterEventNotification(RFID_EVENT_TYPE EventType) {
        LOGGER.log(Level.INFO, "RegisterEventNotification - Adapter");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        EventRegistration eventregistration = null;
        switch (EventType.getValue())
        {
            case 0: // GPI event
                // The search is a linear scan that stops at the first match, so the list holds one
                // entry per event type only as long as every add goes through this check.
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.GPI_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.GPI_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;
            case 1: // tag read event
                LOGGER.log(Level.INFO, "RegisterEventNotification - TAG_READ_EVENT");
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.TAG_READ_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        LOGGER.log(Level.INFO, "RegisterEventNotification - TAG_READ_EVENT - 2");
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.TAG_READ_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            // Buffer full, buffer full warning and disconnection are only re-enabled here when an
            // entry already exists; a first registration of these types adds nothing and still
            // returns success.
            case 9: // buffer full event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;
            case 2: // buffer full warning event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BUFFER_FULL_WARNING_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;


            case 8: // disconnection event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.DISCONNECTION_EVENT)) {
                        LOGGER.log(Level.INFO, "Register event notification: Disconnect Event");
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    }
                    break;


            case 3: // antenna event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ANTENNA_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ANTENNA_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;

            case 4: // inventory start event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_START_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }
                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.INVENTORY_START_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;

            case 5: // inventory stop event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 6: // access start event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_START_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ACCESS_START_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 7: // access stop event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.ACCESS_STOP_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.ACCESS_STOP_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;



            case 18: // battery event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.BATTERY_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.BATTERY_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 23: // firmware update event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                    }
                    break;


            case 12: // handheld trigger event
                for (EventRegistration _eventRegStatus : eventRegistrationStatus) {
                    if (_eventRegStatus.EVENT_TYPE.equals(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)) {
                        eventregistration = _eventRegStatus;
                        break;
                    }
                }

                    if (eventregistration != null) { //  update the operation context
                        eventregistration.setIsRegistered(true);
                    } else {
                        eventregistration = new EventRegistration();
                        eventregistration.setIsRegistered(true);
                        eventregistration.setEVENT_TYPE(NGE_EVENT_TYPE.HANDHELD_TRIGGER_EVENT);
                        eventRegistrationStatus.add(eventregistration);
                        }
                    break;


            default:
                    break;

            }
        return result;
    }

}
