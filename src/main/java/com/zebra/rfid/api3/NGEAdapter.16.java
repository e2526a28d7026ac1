package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.AntennaEventData;
import com.zebra.rfid.api3.common.DisconnectionEventData;
import com.zebra.rfid.api3.common.GPIEventData;
import com.zebra.rfid.api3.common.TemperatureAlarmData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.Arrays;
import java.util.logging.Level;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(NGEAdapter.class.getSimpleName());

    private boolean IsStartStopRequested;
    private NGEApi ngeApi;
    public RfidGlobalData rfidGlobalData;

    GPI_PORT_STATE ngeAdapter_getPortState_state;
    private final Object balanceLock;
    private Integer HHeventData, HHeventType;

    short ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
    short ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
    short ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;

    Antennas.RFMode NgeAdapterRFMode;

    public ANTENNA_RF_CONFIG NgeAdapterRFID_ANTENNA_RF_CONFIG;
    String[] ngeAdapter_GetSupportedRegionList_regionNameList;
    public TagStorageSettings ngeAdapter_TagStorageSettings;

    CommunicationStandardInfo[] ngeAdapter_GetRegionStandardList_StandardInfoList;
    CommunicationStandardInfo ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;


    /**
     * The three short parameters shadow the fields of the same name. Inside the body, plain names
     * refer to the parameters; only the this.-qualified writes at the end reach the fields.
     */
    public RFIDResults RFID_GetAntennaConfig(short antennaIndex, short ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex, short ngeAdapter_GetAntennaConfig_TransmitPowerIndex, short ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);

        ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();

        if(RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log( Level.INFO, "(short) IsValidAntenna rfidStatus:" + rfidStatus.toString());
            rfidStatus = rfidGlobalData.GetAntennaRfConfig(antennaIndex, antennaRFConfig);
            // The config is read back from rfidGlobalData.rfidGlobalDataAntennaRFConfig rather
            // than from the object passed in, so that shared field is what supplies the indices
            // below.
            antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
        }
        if(RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log( Level.INFO, "(short) antennaConfig rfidStatus:" + rfidStatus.toString());
            ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex = (short) antennaRFConfig.receiveSensitivityIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.receiveSensitivityIndex: " + (short) antennaRFConfig.receiveSensitivityIndex);

            ngeAdapter_GetAntennaConfig_TransmitPowerIndex = (short) antennaRFConfig.transmitPowerIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.transmitPowerIndex: " + (short) antennaRFConfig.transmitPowerIndex);

            ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex = (short) antennaRFConfig.transmitFrequencyIndex;
            LOGGER.log( Level.INFO, "(short) antennaRFConfig.transmitFrequencyIndex: " + (short) antennaRFConfig.transmitFrequencyIndex);
        }
        // These three writes always run. On failure the fields receive the caller's original
        // argument values, not values read from the reader.
        this.ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex = ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
        this.ngeAdapter_GetAntennaConfig_TransmitPowerIndex = ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
        this.ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex = ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;

        return rfidStatus;
    }


    public RFIDResults RFID_GetAntennaRfConfig(short antennaId, ANTENNA_RF_CONFIG antennaRFConfig)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        rfidStatus = IsValidAntenna(antennaId);

        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            rfidGlobalData.GetAntennaRfConfig(antennaId, antennaRFConfig);
            // This only rebinds the local variable, so the caller's object is not replaced.
            // Callers read the result from NgeAdapterRFID_ANTENNA_RF_CONFIG, which is set below.
            antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;

            if (rfidStatus == RFIDResults.RFID_CONFIG_GET_FAILED)
            {
                ANTENNA_RF_CONFIG tempAntenna_RF_Config = new ANTENNA_RF_CONFIG();

                RFIDResults tempStatus = rfidGlobalData.GetAntennaRfConfig((short)0, tempAntenna_RF_Config);
                tempAntenna_RF_Config = rfidGlobalData.rfidGlobalDataAntennaRFConfig;

                if (tempStatus == RFIDResults.RFID_API_SUCCESS)
                {
                    rfidStatus = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;

                    if (rfidStatus == RFIDResults.RFID_API_SUCCESS)
                    {
                        antennaRFConfig.transmitPort = tempAntenna_RF_Config.transmitPort;
                        antennaRFConfig.receivePort = tempAntenna_RF_Config.receivePort;
                    }
                }
                else
                    rfidStatus = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
            }
        }

        // This is written even when the antenna is invalid. In that case it holds the caller's
        // object unchanged.
        NgeAdapterRFID_ANTENNA_RF_CONFIG = antennaRFConfig;
        return rfidStatus;
    }

    /**
     * Returns the description of the first table entry with a matching code. Unknown codes get the
     * fixed text "unspecified error ", which includes the trailing space.
     */
    public String RFID_GetErrorDescription(RFIDResults rfidStatusCode)
    {
        String errorDescription = null;
        ErrorDescription temperrorDescription1 = null;
        ErrorDescription[] oRFIDAPIErrorDescription = ErrorDescription.g_oRFIDAPIErrorDescription;

        // For each element in Array
        for( ErrorDescription errorDescription1 : oRFIDAPIErrorDescription )
        {
            if( errorDescription1.rfidStatusCode == rfidStatusCode )
            {
                temperrorDescription1 = errorDescription1;
                break;
            }
        }

        if (temperrorDescription1 != null)
        {
            errorDescription = temperrorDescription1.statusDesc;
            return errorDescription;
        }
        return "unspecified error ";
    }


    /**
     * The branches match on eventType.getValue(), not on enum identity. uionEventData must be the
     * holder type for that event, or the cast throws ClassCastException. Every branch except
     * battery and firmware update reads its source under balanceLock.
     */
    public RFIDResults RFID_GetEventData(RFID_EVENT_TYPE eventType, Object uionEventData)
    {
        LOGGER.log(Level.INFO, "RFID_GetEventData");
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        switch (eventType.getValue())
        {
            case 0:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 1");
                    IEvents.GPIEventData tempGPIEvent = (IEvents.GPIEventData) uionEventData;
                    GPIEventData gpiEventData = ngeApi.getInventoryOperation().GetgpiEventData();

                    if (gpiEventData == null)
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 2");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No GPI event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 3");
                        tempGPIEvent.setGPIEventData(gpiEventData.getPortNumber(), gpiEventData.getGPIEvent());
                    }
                }
                break;
            case 3:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 4");
                    IEvents.AntennaEventData tempAntennaEvent = (IEvents.AntennaEventData) uionEventData;
                    AntennaEventData antennaEventData = ngeApi.getInventoryOperation().GetAntennaEventData();
                    if (antennaEventData == null) {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 5");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Antenna event reported from Reader");
                    } else {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 6");
                        tempAntennaEvent.SetAntennaEventData(antennaEventData.getAntennaID(), ConvertNGEAntennEventTypeToRFID4AntennaEventType(antennaEventData.getAntennaEvent()));
                    }
                }
                break;
            case 14:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " RFID_GetEventData - 7");
                    TemperatureAlarmData eventData = (TemperatureAlarmData) uionEventData;
                    TemperatureAlarmData alarmData = ngeApi.getInventoryOperation().GetTemperatureAlarmData();

                    if (alarmData == null)
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 8");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Temperature event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " RFID_GetEventData - 9");
                        eventData.setAlarmLevel(alarmData.getAlarmLevel());
                        eventData.setSourceName(alarmData.getSourceName());
                        eventData.setCurrentTemperature(alarmData.getCurrentTemperature());
                     }
                }
                break;
            case 8:
                synchronized (balanceLock)
                {
                    LOGGER.log(Level.INFO, " ngeAdapter DISCONNECTION_EVENT 1");
                    IEvents.DisconnectionEventData eventData = (IEvents.DisconnectionEventData) uionEventData;
                    DisconnectionEventData disconnectionEventData = ngeApi.getInventoryOperation().GetDisconnectEventData();
                    DISCONNECTION_EVENT_DATA disconnection_event_data = new DISCONNECTION_EVENT_DATA();
                    // The reported cause is always READER_INITIATED_DISCONNECTION. The fetched
                    // data is only checked for null and its content is not used.
                    disconnection_event_data.eventInfo = DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION;
                    if (disconnectionEventData == null)
                    {
                        LOGGER.log(Level.INFO, " DISCONNECTION_EVENT 2");
                        rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                        LOGGER.log(Level.INFO, "No Temperature event reported from Reader");
                    }
                    else
                    {
                        LOGGER.log(Level.INFO, " DISCONNECTION_EVENT 3");
                        eventData.setDisconnectionEvent(disconnection_event_data);
                       }
                }
                break;
            case 18:
            {
                // A battery event is delivered once: the shared field is cleared after it is read,
                // so a second call returns RFID_NO_REPORTED_EVENTS until a new event arrives.
                if (rfidGlobalData.battery_event != null)
                {
                    IEvents.BatteryData eventData = (IEvents.BatteryData) uionEventData;
                    eventData.setBatteryData(rfidGlobalData.battery_event.getCause(), rfidGlobalData.battery_event.getLevel(), rfidGlobalData.battery_event.getCharging());
                    rfidGlobalData.battery_event = null;
                } else rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                break;
            }
            case 12:
            {
                synchronized (balanceLock)
                {
                    // Only HHeventData is cleared after delivery. HHeventType keeps its last
                    // value, and a trigger event is considered pending whenever HHeventData is
                    // non-null.
                    if (eventType == RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT)
                    {
                        if (HHeventData != null)
                        {
                            IEvents.HandheldTriggerEventData handheldTriggerEventData = (IEvents.HandheldTriggerEventData) uionEventData;
                            handheldTriggerEventData.SetHandheldTriggerEventData(HANDHELD_TRIGGER_EVENT_TYPE.GetHandleTriggerEventTypeValue(HHeventData));
                            handheldTriggerEventData.SetHandheldTriggerTypeData(HANDHELD_TRIGGER_TYPE.GetHandleTriggerTypeValue(HHeventType));
                            HHeventData = null;
                        } else rfidStatus = RFIDResults.RFID_NO_REPORTED_EVENTS;
                    }
                }
                break;
            }
            case 23:
            {
                IEvents.FirmwareUpdateEvent event = (IEvents.FirmwareUpdateEvent) uionEventData;
                // Progress is reported against a fixed total of 100, so m_nPercentage is passed as
                // the current value out of 100.
                event.SetWPAEventData(rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo, rfidGlobalData.FirmwareUpdateStatus.m_nPercentage, 100);
                break;
            }
            default:
            {
                // Any event value not listed above yields RFID_API_PARAM_ERROR, and uionEventData
                // is left untouched.
                rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.INFO, "Invalid Event");
                break;
            }
        }
        return rfidStatus;
    }

    /**
     * Results are returned in element 0 of the two arrays, which must each have at least one slot.
     * With a null or empty port list the call returns success and writes nothing.
     */
    public RFIDResults RFID_GetGPIState(int portNumber, boolean[] portEnabled, GPI_PORT_STATE[] state)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        if (rfidGlobalData.getGpiPorts() != null && rfidGlobalData.getGpiPorts().size() > 0)
        {

            GPI gpi = null;
            // The loop does not stop at the first hit, so if several ports share an index the last
            // one wins.
            for (int i = 0; i < rfidGlobalData.getGpiPorts().size(); i++)
            {
                if (((GPI) rfidGlobalData.getGpiPorts().get(i)).getIndex() == portNumber)
                {
                    gpi = (GPI) rfidGlobalData.getGpiPorts().get(i);
                }
            }


            if (gpi != null)
            {
                portEnabled[0] = gpi.getIsEnabled();
                // GetPortState stores its result in ngeAdapter_getPortState_state. That field, not
                // the passed argument, becomes the reported state.
                GetPortState(portNumber, state[0]);
                state[0] = ngeAdapter_getPortState_state;
            }
            else
            {
                rfidStatus = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        return rfidStatus;
    }

    public RFIDResults RFID_GetGPOState(int portNumber, boolean[] state)
    {
        RFIDResults rfidStatus;

        rfidStatus = RFIDResults.RFID_API_SUCCESS;
        // GPO numbers are 1-based and must be at most getNumGPOPorts(). Zero and negative values
        // are out of range.
        if (portNumber > 0 && portNumber <= rfidGlobalData.readerCapabilities.getNumGPOPorts())
        {
            rfidStatus = RFIDResults.RFID_API_SUCCESS;
        }
        else
        {
            rfidStatus = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        if (rfidStatus == RFIDResults.RFID_API_SUCCESS)
        {
            // The GPO number is shifted by 2 to reach the underlying port. For example, GPO 1 is
            // read as port 3. Only GPI_PORT_STATE_HIGH counts as true; low and unknown both give
            // false.
            rfidStatus = GetPortState(portNumber + 2, GPI_PORT_STATE.GPI_PORT_STATE_UNKNOWN);

            if (ngeAdapter_getPortState_state == GPI_PORT_STATE.GPI_PORT_STATE_HIGH)
                state[0] = true;
            else
                state[0] = false;
        }

        return rfidStatus;
    }

    /**
     * The counts come from static fields of InventoryOperations. The getInventoryOperation() calls
     * do not affect which values are returned.
     */
    public RFIDResults RFID_GetLastAccessResult(int[] accessSuccessCount, int[] accessFailureCount)
    {
        ngeApi.getInventoryOperation();
        accessSuccessCount[0] = InventoryOperations.SuccessCount;
        ngeApi.getInventoryOperation();
        accessFailureCount[0] = InventoryOperations.FailureCount;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults RFID_GetRFMode(short antennaIndex, Antennas.RFMode rfMode)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);
        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
            rfidStatus = rfidGlobalData.GetAntennaRfConfig(antennaIndex, antennaRFConfig);

            if (RFIDResults.RFID_API_SUCCESS == rfidStatus) {
                // Table index and tari are copied into the caller's rfMode only on success. The
                // same object is also kept in NgeAdapterRFMode.
                rfMode.setTableIndex((int) rfidGlobalData.rfidGlobalDataAntennaRFConfig.rfModeTableIndex);
                rfMode.setTari((int) rfidGlobalData.rfidGlobalDataAntennaRFConfig.tari);
            }
        }
        NgeAdapterRFMode = rfMode;
        return rfidStatus;
    }

    /**
     * Builds the standard info for commStdCode from its region JSON text. As side effects, it
     * makes this the active standard in rfidGlobalData and stores it in the adapter fields.
     */
    public RFIDResults RFID_GetRegionStandardList(byte commStdCode, byte regulatoryCode) {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        int length = 0;
        String jSonFileName = null;
        // There are two slots, but only element 0 is ever filled.
        CommunicationStandardInfo[] StandardInfoList = new CommunicationStandardInfo[2];
        CommunicationStandardInfo standardInfo = new CommunicationStandardInfo();

        try
        {
            jSonFileName = fetchJsonRegFromCommStd(commStdCode);

            if (jSonFileName != null)
            {
                JSONObject jsObj = null;
                try
                {
                    jsObj = new JSONObject(jSonFileName);

                    standardInfo.m_CommSTDCode = commStdCode;
                    standardInfo.m_RegulatoryCode = regulatoryCode;
                    standardInfo.m_sRregionName = jsObj.getString("RegionName");
                    standardInfo.m_sCountry = jsObj.getString("Country");
                    standardInfo.m_sStandardName = jsObj.getString("StandardName");

                    JSONObject channelTiming = jsObj.getJSONObject("ChannelTiming");
                    // The timing values are JSON strings parsed as shorts. Text that is not
                    // numeric or exceeds 32767 throws NumberFormatException, which the outer catch
                    // absorbs, so the status is still success.
                    standardInfo.m_msMaxOnTime = Short.parseShort(channelTiming.getString("ChannelOnTime"));
                    standardInfo.m_msMaxOffTime = Short.parseShort(channelTiming.getString("ChannelOffTime"));
                    standardInfo.m_NoHopChannelOffTime = Short.parseShort(channelTiming.getString("NoHopChannelOffTime"));

                    standardInfo.m_bIsHoppingConfigurable = jsObj.getBoolean("HoppingConfigurable");

                    JSONArray channelFrequency = jsObj.getJSONArray("ChannelListWithPower");
                    length = channelFrequency.length();
                    // Channel lists are filled only when hopping is configurable. Otherwise both
                    // arrays stay null.
                    if (standardInfo.m_bIsHoppingConfigurable)
                    {
                        standardInfo.m_ChannelFrequencyValueList = new int[length];
                        standardInfo.m_ChannelIndexList = new int[length];
                        ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();

                        standardInfo.m_ChannelFrequencyValueList = Arrays.stream(fetchChannelFreqList(jsObj.getJSONArray("ChannelListWithPower"), activeRegionInfo)).mapToInt(new IntIndexMapper(1)).toArray();
                        standardInfo.m_MaxPower = activeRegionInfo.m_MaxPower;
                        // Channel indices are 1-based and follow list order. For example, 3
                        // channels give 1, 2, 3.
                        for (int i = 0; i < length; i++) standardInfo.m_ChannelIndexList[i] = i + 1;
                    }

                    StandardInfoList[0] = standardInfo;
                    rfidGlobalData.setActiveCommunicationStandardInfo(standardInfo);
                    ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo = standardInfo;
                    ngeAdapter_GetRegionStandardList_StandardInfoList = StandardInfoList;

                }
                catch (JSONException e)
                {
                    rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
                    LOGGER.log( Level.WARNING, "Invalid region configuration." );
                    // The rethrown exception is caught by the outer catch, so it does not escape.
                    // The method returns RFID_API_PARAM_ERROR.
                    throw new RuntimeException(e);
                }

            }
            else
            {
                rfidStatus = RFIDResults.RFID_CONFIG_GET_FAILED;
            }
        }
        catch (Exception e)
        {
            // Any exception ends here and is discarded. Callers learn of failure only through
            // rfidStatus.
            try
            {
                throw new Exception("RFID_GetRegionStandardList: Failed to get region standard List for region:" + standardInfo.m_sCountry);
            }
            catch (Exception ex)
            {
            }
        }
        return rfidStatus;
    }

    public RFIDResults RFID_GetSingulationControl(short antennaIndex, Antennas.SingulationControl singulationControl)
    {
        LOGGER.log(Level.INFO, "RFID_GetSingulationControl: " );
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;

        rfidStatus = IsValidAntenna(antennaIndex);

        if (RFIDResults.RFID_API_SUCCESS == rfidStatus)
        {
            LOGGER.log(Level.INFO, "RFID_GetSingulationControl: " + rfidStatus);
            rfidStatus = rfidGlobalData.getSingulationControl(antennaIndex, singulationControl);
        }
        return rfidStatus;
    }


    /**
     * The names are not written into the caller's array: the parameter is rebound to a new array.
     * Read them from ngeAdapter_GetSupportedRegionList_regionNameList.
     */
    public RFIDResults RFID_GetSupportedRegionList(String[] regionNameList)
    {
        LOGGER.log(Level.INFO, "reader region: 3");
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;


        RegionConfig readerRegion =new RegionConfig();
        if (readerRegion.NGERegionInfo.size() > 0)
        {
            // n configured regions give n-2 names. This needs at least two entries; with exactly
            // one, the size is negative and the allocation throws NegativeArraySizeException.
            regionNameList = new String[readerRegion.NGERegionInfo.size()-2];
            LOGGER.log(Level.INFO, "reader region: 4: "+readerRegion.NGERegionInfo.size());
            // The first and the last configured regions are left out of the list
            for (int i = 1; i < readerRegion.NGERegionInfo.size()-1; i++)
            {
                regionNameList[i-1] = readerRegion.NGERegionInfo.get(i).RegionName;
            }
        }
        else
        {
            rfidStatus = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }

        LOGGER.log(Level.INFO, "reader region: 5: ");
        ngeAdapter_GetSupportedRegionList_regionNameList = regionNameList;

        return rfidStatus;
    }

    /**
     * Limits and tag fields are copied into the caller's object. That object is kept in
     * ngeAdapter_TagStorageSettings only on success.
     */
    public RFIDResults RFID_GetTagStorageSettings(TagStorageSettings tagStorageSettings)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        TagStorageSettings nge_tagStorageSettings = null;
        nge_tagStorageSettings = rfidGlobalData.GetTagStorageSettings();

        if (nge_tagStorageSettings != null)
        {
            tagStorageSettings.setMaxTagCount(nge_tagStorageSettings.getMaxTagCount());
            tagStorageSettings.setMaxTagIDLength(nge_tagStorageSettings.getMaxTagIDLength());
            tagStorageSettings.setMaxMemoryBankByteCount(nge_tagStorageSettings.getMaxMemoryBankByteCount());
            tagStorageSettings.setTagFields(nge_tagStorageSettings.getTagFields());
            ngeAdapter_TagStorageSettings = tagStorageSettings;
        }
        else
        {
            rfidStatus = RFIDResults.RFID_CONFIG_GET_FAILED;
        }

        return rfidStatus;
    }

    public RFIDResults RFID_GetTemperatureStatus(TemperatureStatus tempstatus)
    {
        RFIDResults rfidStatus = RFIDResults.RFID_API_SUCCESS;
        Sensor sensor = new Sensor();

        // When no inventory is running, the temperature is read directly as a parameter. Failures
        // there are only logged, and the status stays success.
        if(ngeApi != null && !ngeApi.getInventoryOperation().isInventoryOperation()){
            try
            {
                ngeApi.NGE_getParam((short) 0x2100, sensor);
                tempstatus.PATemperature = sensor.Measurement;
            }
            catch (OperationFailureException | InvalidUsageException e)
            {
                LOGGER.log( Level.WARNING,  "RFID_GetTemperatureStatus: Faild to get temperature statuscustom: "+e.toString());
            }
            catch(Exception e){
                LOGGER.log( Level.WARNING,  "RFID_GetTemperatureStatus: Faild to get temperature statuscustom: "+e.toString());
            }
        }
        else{

            try
            {
                // During inventory, a read is attempted only when both triggers are immediate and
                // no start/stop is requested. Otherwise PATemperature is left unchanged and
                // success is returned.
                if(rfidGlobalData.getTriggerInfo().StartTrigger.getTriggerType() == START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE &&
                rfidGlobalData.getTriggerInfo().StopTrigger.getTriggerType() == STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE &&
                !IsStartStopRequested)
                {
                    ngeApi.isTemperatureCall = true;
                    ngeApi.NGE_GetTemperature(sensor);
                    tempstatus.PATemperature = sensor.Measurement;
                }
            }
            catch (Exception e)
            {
                rfidStatus = RFIDResults.RFID_API_PARAM_ERROR;
            }
            // The flag is cleared on every path through this branch, including after an exception.
            // This keeps it from staying set for later calls.
            ngeApi.isTemperatureCall = false;
        }

        return rfidStatus;
    }

    public String RFID_GetVersionInfo()
    {
        String versionInfo = rfidGlobalData.getVersionInfo();
        return versionInfo;
    }
}
