package com.zebra.rfid.api3;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

    private static List<EventRegistration> eventRegistrationStatus = new ArrayList<EventRegistration>();
    public fixedFreqInfoT fixedFreqInfo;
    int numRfModesSupported;
    int numberOfChannels;
    short powerTableLength;
    List<Integer> powerTableValue;
    ArrayList<Integer> frequenciesOfChannels;
    int communicationStandard;
    List<UhfC1G2RfModeEntryT> rfModeData;
    private NGEApi ngeApi;
    public RfidGlobalData rfidGlobalData;
    public FrequencyHopInfoT freqHopInfo;
    boolean isHoppingEnabled;
    public DutyCycle dutyCycle;
    public short powerDefault;
    short uMACRegulatoryId;
    short uPowerMaxRegulatory;

    /**
     * Copies the power, RF mode, fixed frequency, hop table and duty cycle data gathered from the
     * module into rfidGlobalData.readerCapabilities; the region fields must be filled first.
     */
    public RFIDResults PopulateReaderCapabilityTables() {
        LOGGER.log(Level.INFO, "PopulateReaderCapabilityTables");
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        // powerTableLength is a short; powerTableValue must hold at least that many entries or get
        // throws.
        final int numTxPowerLevels = this.powerTableLength;
        if (numTxPowerLevels > 0) {
            rfidGlobalData.readerCapabilities.m_TransmitPowerLevelValues = new int[numTxPowerLevels];
            for (int index = 0; index < this.powerTableLength; index++) {
                rfidGlobalData.readerCapabilities.m_TransmitPowerLevelValues[index] = powerTableValue.get(index);
            }
        }

        rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.clear();
        int numRFModes = numRfModesSupported;

        RFModeTable rfModeTable = new RFModeTable();
        // With no RF modes the entry list is set to null, and the table is still added as an empty
        // Gen2 table.
        if (numRFModes == 0) {
            rfModeTable.m_RFModeTableEntries = null;
        }

        rfModeTable.protocolID = EAirProtocols.AirProtocols_EPCGlobalClass1Gen2.getCode();

        for (int index = 0; index < numRFModes; index++) {

            RFModeTableEntry modeTableEntry = new RFModeTableEntry();
            modeTableEntry.modeIdentifer = rfModeData.get(index).modeId;

            // Codes outside these cases leave modulation, divide ratio or forward link type at the
            // entry's default with no error.
            switch (rfModeData.get(index).m) {
                case 0:
                    modeTableEntry.modulation = MODULATION.MV_FM0;
                    break;
                case 1:
                    modeTableEntry.modulation = MODULATION.MV_2;
                    break;
                case 2:
                    modeTableEntry.modulation = MODULATION.MV_4;
                    break;
                case 3:
                    modeTableEntry.modulation = MODULATION.MV_8;
            }

            switch (rfModeData.get(index).drValue) {
                case 0:
                    modeTableEntry.divideRatio = DIVIDE_RATIO.DR_8;
                    break;
                case 1:
                    modeTableEntry.divideRatio = DIVIDE_RATIO.DR_64_3;
            }

            switch (rfModeData.get(index).flm) {
                case 0:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_PR_ASK;
                    break;
                case 1:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_SSB_ASK;
                    break;
                case 2:
                    modeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_DSB_ASK;
            }

            modeTableEntry.pieValue = rfModeData.get(index).pie;
            modeTableEntry.minTariValue = rfModeData.get(index).minTari;
            modeTableEntry.maxTariValue = rfModeData.get(index).maxTari;
            modeTableEntry.stepTariValue = rfModeData.get(index).stepTari;
            modeTableEntry.bdrValue = rfModeData.get(index).bdr;

            // Only the value 1 marks EPC HAG TC conformance; any other value counts as
            // non-conformant.
            if (rfModeData.get(index).epcHagConf == 1) {
                modeTableEntry.epcHAGTCConformance = true;
            } else {
                modeTableEntry.epcHAGTCConformance = false;
            }

            modeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.GetSpectralMaskIndicatorValue(rfModeData.get(index).mod);

            rfModeTable.m_RFModeTableEntries.add(modeTableEntry);
        }

        rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.add(rfModeTable);

        // The array built from numFreq is replaced by one sized from pFreqList, so the list length
        // decides the result. For example, numFreq 1 with a 4-entry list gives 4 values.
        if(fixedFreqInfo!= null && fixedFreqInfo.numFreq > 0 ){
            rfidGlobalData.readerCapabilities.m_FixedFreqValues = new int[fixedFreqInfo.numFreq];
            int[] freqList = new int[fixedFreqInfo.pFreqList.size()];
            for(int index=0;index<fixedFreqInfo.pFreqList.size();index++){
                freqList[index] = fixedFreqInfo.pFreqList.get(index);
            }
            rfidGlobalData.readerCapabilities.m_FixedFreqValues = freqList;
        }

        // Receive sensitivity is always reported as one entry of 0.
        rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues = new int[1];
        rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues[0] = 0;

        rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.clear();
        int hopTableIndex = 0;

        int numHopTables;
        numHopTables = freqHopInfo.numTables;

        rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled = isHoppingEnabled;

        // Hop tables are rebuilt only when hopping is on and the capability list is empty after
        // the clear above; numHopTables above zero is required because the do-while body always
        // runs once.
        if (rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled && (rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length() == 0) && numHopTables > 0) {
            do {
                FrequencyHopTable frequencyHopTale = new FrequencyHopTable();
                frequencyHopTale.hopTableID = freqHopInfo.pFreqTables.get(hopTableIndex).hopTableID;
                if (freqHopInfo.pFreqTables.get(hopTableIndex).numFreq > 0) {
                    int[] frequencyHopValues = new int[freqHopInfo.pFreqTables.get(hopTableIndex).freqList.size()];
                    for (int hopChannelIndex = 0; hopChannelIndex < freqHopInfo.pFreqTables.get(hopTableIndex).freqList.size(); hopChannelIndex++) {
                        frequencyHopValues[hopChannelIndex] = freqHopInfo.pFreqTables.get(hopTableIndex).freqList.get(hopChannelIndex);
                    }

                    frequencyHopTale.m_FrequencyHopValues = frequencyHopValues;
                }
                rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.add(frequencyHopTale);
                hopTableIndex++;
            } while (hopTableIndex < numHopTables);
        }

        // Duty cycle values are filled only once; a non-empty array from an earlier call is kept.
        // The final array's length follows the list size, not numValues.
        if ((rfidGlobalData.readerCapabilities.m_DutyCycleValues == null) || (rfidGlobalData.readerCapabilities.m_DutyCycleValues.length == 0)) {

            rfidGlobalData.readerCapabilities.m_DutyCycleValues = new short[dutyCycle.numValues];
            int dutyCycleLength = dutyCycle.DutyCycleValueList.size();

            int[] temp = new int[dutyCycleLength];
            for (int i = 0; i < dutyCycle.DutyCycleValueList.size(); i++) {
                // Each value is cut to 16 bits by shortValue, so values above 32767 wrap to
                // negative numbers.
                temp[i] = dutyCycle.DutyCycleValueList.get(i).shortValue();
            }

            short[] dutyCycleData = new short[dutyCycleLength];
            for (int index = 0; index < dutyCycleLength; index++) {
                dutyCycleData[index] = (short) temp[index];
            }

            rfidGlobalData.readerCapabilities.m_DutyCycleValues = dutyCycleData;
        }
        return result;
    }

    /**
     * Fills the channel, power and hop or fixed frequency fields from the active region. Entries
     * 1, 2 and 3 map to FCC, ETSI and ARIB standards and anything else to unspecified.
     */
    public void PopulateRegionSettingsFromNGE() {
        LOGGER.log(Level.INFO, "PopulateRegionSettingsFromNGE");

        RFID_GetActiveRegionInfoNew();

        uMACRegulatoryId = 0;

        switch (rfidGlobalData.activeRegionInfo.m_RegulatoryCode) {
            case 1:
                COMMUNICATION_STANDARD regulatoryRegion = COMMUNICATION_STANDARD.US_FCC_PART_15;
                communicationStandard = regulatoryRegion.getValue();
                break;
            case 2:
                regulatoryRegion = COMMUNICATION_STANDARD.ETSI_302_208;
                communicationStandard = regulatoryRegion.getValue();
                break;
            case 3:
                regulatoryRegion = COMMUNICATION_STANDARD.JAPAN_ARIB_STD_T89;
                communicationStandard = regulatoryRegion.getValue();
                break;
            default:
                regulatoryRegion = COMMUNICATION_STANDARD.UNSPECIFIED;
                communicationStandard = regulatoryRegion.getValue();
        }

        numberOfChannels = rfidGlobalData.activeRegionInfo.m_NoOfChannels;
        isHoppingEnabled = rfidGlobalData.getActiveRegionInfo().m_bIsHoppingOn;

        if (!rfidGlobalData.activeRegionInfo.m_bIsHoppingOn) {
            frequenciesOfChannels = new ArrayList<>();
            for (int index = 0; index < rfidGlobalData.activeRegionInfo.m_SupportedChannels.length; index++) {
                frequenciesOfChannels.add(Integer.valueOf(rfidGlobalData.activeRegionInfo.m_SupportedChannels[index]));
            }
        } else {
            frequenciesOfChannels = new ArrayList<>();
            // In hopping mode the channel index list is 1-based, so each entry is shifted down by
            // one to index m_SupportedChannels; an index of 0 or above the array length throws.
            for (int index : rfidGlobalData.getActiveRegionInfo().m_ChanneIndexList) {
                frequenciesOfChannels.add(Integer.valueOf(rfidGlobalData.activeRegionInfo.m_SupportedChannels[index - 1]));
            }
        }

        // The default and regulatory maximum both come from the region's maximum power, and
        // GenerateTransmitPowerTable runs after them.
        powerDefault = rfidGlobalData.activeRegionInfo.m_MaxPower;
        uPowerMaxRegulatory = rfidGlobalData.activeRegionInfo.m_MaxPower;

        GenerateTransmitPowerTable();
        // Hopping uses a single table with ID 1 that shares the frequenciesOfChannels list, so
        // later changes to that list show in the table.
        if (isHoppingEnabled) {
            freqHopInfo.numTables =1;
            freqHopInfo.pFreqTables = new ArrayList<>();
            for (int index = 0; index < freqHopInfo.numTables; index++) {
                FREQUENCY_HOP_TABLE freqHopTable = new FREQUENCY_HOP_TABLE();
                freqHopTable.hopTableID = 1;
                freqHopTable.numFreq = (short) numberOfChannels;
                List<Integer> sampleFreq = new ArrayList<>();
                freqHopTable.freqList = frequenciesOfChannels;
                freqHopInfo.pFreqTables.add(freqHopTable);
            }
        } else {
            // Fixed-frequency mode reports numFreq as 1 while pFreqList holds every supported
            // channel; the capability copy sizes its array from the list, not from numFreq.
            fixedFreqInfo = new fixedFreqInfoT();
            fixedFreqInfo.numFreq = 1;
            fixedFreqInfo.pFreqList = new ArrayList<>();
            fixedFreqInfo.pFreqList = frequenciesOfChannels;
        }
    }

    public RFIDResults PopulateSupportedRegionList() {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        rfidGlobalData.readerCapabilities.SupportedRegions = new SupportedRegions();
        rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();

        UserNVM userNVM = new UserNVM();
        result = GetUserNVM2(userNVM);
        int regionId = userNVM.value;
        int index = 1;
        String supportedRegionsList = null;
        // Regulatory records are fetched from index 1 upward until the transport returns null; the
        // loop has no other exit, and malformed JSON aborts it with a RuntimeException.
        do {
            supportedRegionsList = API3TransportWrapper.fetchRegulatoryRecord(index);
            if (supportedRegionsList == null) {
                break;
            }
            JSONObject regulatoryData = null;
            try {
                regulatoryData = new JSONObject(supportedRegionsList);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            // NVM value 1 selects the "US" SKU, 2 "RW" and 5 "EA"; any other value tries every
            // listed SKU. Only the last call's result is kept, so the method returns the result of
            // the final lookup for the final record.
            switch (regionId) {
                case 1:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "US");
                    break;
                case 2:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "RW");
                    break;
                case 5:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "EA");
                    break;
                default:
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "US");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "RW");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "EA");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "WR");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "JP");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "TH");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "SL");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "IL");
                    result = getRegionInfoBasedOnSKU(regulatoryData, null, "IN");
                    break;
            }
            index++;
        } while (true);
        return result;
    }

    public RFIDResults PostConnectInitialize() {
        LOGGER.log(Level.INFO, "post connect initialize");
        ngeApi.events.addEventsListener(this);
        ngeApi.getInventoryOperation().events.addEventsListener(this);
        ngeApi.getFirmwareUpdate().events.addEventsListener(this);

        // The registration list is static and replaced on every connect, so all adapter instances
        // share one list with each event type starting as unregistered.
        eventRegistrationStatus = new ArrayList<EventRegistration>();
        for (NGE_EVENT_TYPE eventType : NGE_EVENT_TYPE.values()) {
            EventRegistration eventRegistration = new EventRegistration();
            eventRegistration.setIsRegistered(false);
            eventRegistration.setEVENT_TYPE(eventType);
            eventRegistrationStatus.add(eventRegistration);
        }

        RFIDResults result;
        // Any exception from the setup sequence is reported as region-not-configured and
        // InitAllCapabilities is skipped.
        try {
            // A fresh ActiveRegionInfo is set before the region and capability steps so they never
            // read region data left from an earlier connection.
            rfidGlobalData.setActiveRegionInfo(new ActiveRegionInfo());
            PopulateSupportedRegionList();
            SetBoardAndModelType();
            GetCapabilitiesFromNge();
            updateReaderCapabilities();
            result = LoadRegionConfig();
            LOGGER.log(Level.INFO, "load region config - 1: " + result);
        } catch (Exception e) {
            result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
            LOGGER.log(Level.WARNING, "PostConnectInitialize exception: " + e);
        }

        // A region-not-configured result is returned as is; the check below maps every other
        // failure to the same code, so callers see only success or region-not-configured here.
        if (result != RFIDResults.RFID_API_SUCCESS && rfidGlobalData.activeRegionInfo != null
                && result == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }
        // any other failure is reported as an unconfigured region
        if (result != RFIDResults.RFID_API_SUCCESS && result != RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
            return RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
        }

        LOGGER.log(Level.INFO, "load region config - 2: ");
        InitAllCapabilities(true);
        return result;
    }

    public void PurgeQueue() {
        ngeApi.getInventoryOperation().PurgeQueue();
    }

    /**
     * Starts a QT read access without waiting for its result; it is refused while an inventory is
     * running.
     */
    public RFIDResults QTReadEvent(Impinj.QTReadAccessParams params, AccessFilter filter, AntennaInfo info) {
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        RFIDResults result;
        if (params != null) {
            new TagAccess();
            BitSet accessOpsMask = new BitSet(64);
            int accessCriteria = ConfigureAccessCriteria(filter);
            int opIndex;
            if (params.getAccessPassword() != 0L) {
                RFIDResults passwordResult = ConfigureAccessPasswordParams(params.getAccessPassword());
                if (passwordResult != RFIDResults.RFID_API_SUCCESS) {
                    return passwordResult;
                }
                // When a nonzero password is given it takes access op slot 0 and the QT read moves
                // to slot 1, so the mask has bits 0 and 1 set; otherwise only bit 0 is set.
                accessOpsMask.set(0, true);
                opIndex = 1;
            } else {
                opIndex = 0;
            }
            RFIDResults accessResult = ConfigureQTReadAccessParams(params, opIndex != 0, accessCriteria, (short) 0);
            if (accessResult != RFIDResults.RFID_API_SUCCESS) {
                return accessResult;
            }
            accessOpsMask.set(opIndex, true);

            if (info != null) {
                for (short antennaId : info.getAntennaID()) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), 0, BitMaskArrayToULong(accessOpsMask));
                }
            } else {
                // With no antenna list, every antenna from 1 to the supported count is set up.
                for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), 0, BitMaskArrayToULong(accessOpsMask));
                }
            }
            EnablePacketTypeForAccess();

            TriggerInfo triggerInfo = new TriggerInfo();
            triggerInfo.StopTrigger = new StopTrigger();
            // A single attempt with timeout is used so the radio stops after one access try.
            triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
            triggerInfo.StopTrigger.NumAttempts.setN((short) 1);
            if (triggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(triggerInfo.StopTrigger);
            }

            // The access flag is set before Start so events raised during start are treated as
            // access results; it is cleared again if Start fails.
            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 65;
            result = Start(triggerInfo);
            if (result != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
        } else {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("QTReadEvent - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        }
        return result;
    }

    /**
     * Runs a QT read and waits for the result of the given tag. A tag ID with an odd number of hex
     * characters is refused.
     */
    public RFIDResults QTReadWait(String tagID, Impinj.QTReadAccessParams params, AntennaInfo info, TagData tagData) {
        if (ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        RFIDResults result;
        if (!IsNullOrEmpty(tagID) && tagID.length() % 2 != 0) {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        } else if (params != null) {
            new TagAccess();
            BitSet accessOpsMask = new BitSet(64);
            int accessCriteria = ConfigureAccessCriteria(tagID);
            int opIndex;
            if (params.getAccessPassword() != 0L) {
                RFIDResults passwordResult = ConfigureAccessPasswordParams(params.getAccessPassword());
                if (passwordResult != RFIDResults.RFID_API_SUCCESS) {
                    return passwordResult;
                }
                accessOpsMask.set(0, true);
                opIndex = 1;
            } else {
                opIndex = 0;
            }
            RFIDResults accessResult = ConfigureQTReadAccessParams(params, opIndex != 0, accessCriteria, (short) 1);
            if (accessResult != RFIDResults.RFID_API_SUCCESS) {
                return accessResult;
            }
            accessOpsMask.set(opIndex, true);

            // Select filters come from the tag ID so that only the matching tag is singulated.
            int selectOpsMask = ConfigureSelectFilters(tagID);
            if (info != null) {
                for (short antennaId : info.getAntennaID()) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), selectOpsMask, BitMaskArrayToULong(accessOpsMask));
                }
            } else {
                for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
                    UpdateAntennaConfigForAccessEvents(antennaId, ConfigureInventoryParams(antennaId), selectOpsMask, BitMaskArrayToULong(accessOpsMask));
                }
            }
            EnablePacketTypeForAccess();

            TriggerInfo triggerInfo = new TriggerInfo();
            triggerInfo.StopTrigger = new StopTrigger();
            triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
            triggerInfo.StopTrigger.TagObservation.setN((short) 1);
            // Stops after one tag is seen or after the 500 timeout, whichever comes first.
            triggerInfo.StopTrigger.TagObservation.setTimeout(500);
            if (triggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(triggerInfo.StopTrigger);
            }

            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 65;
            result = Start(triggerInfo);
            if (result != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            } else {
                TagData accessTagData = new TagData();
                result = GetAccessTagData(tagID, accessTagData);
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    // tagID is compared with the returned ID, so it must not be null here; a
                    // mismatch or failed status is turned into an error code and tagData is left
                    // unchanged.
                    if (tagID.equals(accessTagData.getTagID()) && accessTagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {
                        tagData.m_sTagID = accessTagData.getTagID();
                        tagData.m_AntennaID = accessTagData.getAntennaID();
                        tagData.m_CRC = accessTagData.getCRC();
                        tagData.m_ChannelIndex = accessTagData.getChannelIndex();
                        tagData.AccessOperationResult = new AccessOperationResult();
                        tagData.AccessOperationResult.ImpinjQTData = accessTagData.AccessOperationResult.ImpinjQTData;
                        tagData.m_eOpCode = accessTagData.getOpCode();
                        tagData.m_eOpStatus = accessTagData.m_eOpStatus;
                        tagData.m_MemoryBankData = accessTagData.getMemoryBankData();
                    } else {
                        result = GetRFIDErrorFromAcessResult(accessTagData.m_eOpStatus);
                    }
                }
            }
        } else {
            result = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("QTReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
                // reported to the caller through the result code
            }
        }
        return result;
    }
}
