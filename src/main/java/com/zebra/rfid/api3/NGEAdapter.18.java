package com.zebra.rfid.api3;
import com.zebra.rfid.api3.common.GpioReadWrite;
import com.zebra.rfid.api3.eventHandling.EventListener;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private NGEApi ngeApi;
    public ANTENNA_RF_CONFIG NgeAdapterRFID_ANTENNA_RF_CONFIG;
    public RfidGlobalData rfidGlobalData;
    CommunicationStandardInfo ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
    short maxNumberofGPI;

    /**
     * Rebuilds every per-antenna and per-port table in rfidGlobalData from defaults. It relies on
     * readerCapabilities and maxNumberofGPI being filled in first, and with zero antennas the
     * per-antenna lists stay empty.
     */
    public RFIDResults RFID_ResetGlobalDataTable() {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        LOGGER.log(Level.INFO, "RFID_ResetGlobalDataTable");
        short iVal;
        if (rfidGlobalData == null) {
            rfidGlobalData = new RfidGlobalData();
        }
        rfidGlobalData.setPreFilterList(new ArrayList<>());
        rfidGlobalData.m_UserPreFilterAction = new ArrayList<FILTER_ACTION>();
        rfidGlobalData.AntennaState = new TreeMap<>();
        rfidGlobalData.setSingulationInfoArray(new ArrayList<SingulationControlInfo>());
        rfidGlobalData.setGpiPorts(new ArrayList<GPI>());
        TriggerInfo triggerInfo = new TriggerInfo();
        triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
        triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        rfidGlobalData.setTriggerInfo(triggerInfo);
        if (rfidGlobalData.getGpiPorts() == null)
            rfidGlobalData.setGpiPorts(new ArrayList<GPI>());
        // GPI ports are numbered from 1 and start enabled in the HIGH state.
        for (iVal = 1; iVal <= maxNumberofGPI; iVal++) {
            rfidGlobalData.getGpiPorts().add(new GPI(iVal, true, PORT_STATE.GPI_PORT_STATE_HIGH));
        }
        // Antenna IDs run from 1, while the per-antenna lists are filled in order, so antenna n
        // lands at list position n - 1.
        for (short idx = 1; idx <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; idx++) {
            rfidGlobalData.m_UserPreFilterAction.add(FILTER_ACTION.FILTER_ACTION_DEFAULT);
            rfidGlobalData.AntennaState.put(idx, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);
            rfidGlobalData.getPreFilterList().add(new TreeMap<>());
            rfidGlobalData.getSingulationInfoArray().add(new SingulationControlInfo());
            Antennas manager = new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
            // Default singulation settings for each antenna
            Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
            singulationControl.setSession(SESSION.SESSION_S0);
            singulationControl.setTagPopulation((short) 100);
            singulationControl.setTagTransitTime((short) 0);
            singulationControl.Action.setPerformStateAwareSingulationAction(false);
            singulationControl.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_AB_FLIP);
            singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
            rfidGlobalData.setSingulationControl(idx, singulationControl);
            Antennas.Config config = manager.new Config();
            config.setReceiveSensitivityIndex((short) 0);
            config.setTransmitFrequencyIndex((short) 1);
            config.setTransmitPowerIndex((short) 270);
            ANTENNA_RF_CONFIG antennaRfConfig = new ANTENNA_RF_CONFIG();
            ANTENNA_STOP_TRIGGER antennaStopTrigger = new ANTENNA_STOP_TRIGGER();
            int antennaCount = rfidGlobalData.readerCapabilities.m_nNumAntennaSupported;
            // With several antennas each one gets 10 inventory attempts before the reader moves
            // on. A single antenna gets 1 attempt per cycle.
            if (antennaCount > 1) {
                antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                antennaStopTrigger.stopTriggerValue = 10;
            } else {
                antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                antennaStopTrigger.stopTriggerValue = 1;
            }
            antennaRfConfig.antennaStopTrigger = antennaStopTrigger;
            antennaRfConfig.receivePort = 1;
            antennaRfConfig.transmitPort = 1;
            antennaRfConfig.receiveSensitivityIndex = 0;
            antennaRfConfig.rfModeTableIndex = 0;
            antennaRfConfig.tari = 0;
            antennaRfConfig.transmitFrequencyIndex = 1;
            this.RFID_SetAntennaRfConfig(idx, antennaRfConfig);
            TagStorageSettings tagStorageSettings = new TagStorageSettings();
            if (tagStorageSettings.getTag_field() == null) {
                LOGGER.log(Level.INFO, " tagStorageSettings.getTag_field() value is NULL");
            } else {
                LOGGER.log(Level.INFO, "RFID_ResetGlobalDataTable" + " and tagStorageSettings " + tagStorageSettings.getTag_field().toString());
            }
            // Clears only the PHASE_INFO bit from the default tag field mask and keeps every other
            // field, so stored tags carry no phase data after a reset.
            tagStorageSettings.setTagFields(TAG_FIELD.getTagField(tagStorageSettings.getTag_field().getValue() & (~TAG_FIELD.PHASE_INFO.getValue())));
            rfidGlobalData.SetTagStorageSettings(tagStorageSettings);
        }
        return retVal;
    }

    public RFIDResults RFID_SetActiveRegion(String deviceLocale, String regionName) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        LOGGER.log(Level.INFO, "RFID_SetActiveRegion");
        // A null or empty region name is rejected before any region lookup happens.
        if (IsNullOrEmpty(regionName)) {
            retVal = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "RegionName is NULL");
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // A null result means no region data matched the locale and region name, which is
            // reported as a parameter error.
            String jsonContent = fetchJsonRegFromCountry(deviceLocale, regionName);
            if (jsonContent != null) {
                JSONObject command = null;
                try {
                    command = new JSONObject(jsonContent);
                    retVal = SetActiveRegion(command);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

            } else {
                LOGGER.log(Level.WARNING, "Wrong region name or communication standard name given.");
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
            }
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            InitAllCapabilities(true);
        }
        return retVal;
    }


    public RFIDResults RFID_SetAntennaConfig(short antennaID, short receiveSensitivityIndex, short transmitPowerIndex, short transmitFrequencyIndex) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Antenna IDs must lie in 1..m_nNumAntennaSupported. Any other value, including 0, is out
        // of range.
        if (antennaID > 0 && antennaID <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported) {
            retVal = RFIDResults.RFID_API_SUCCESS;
        } else {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            LOGGER.log(Level.WARNING, "AntennaID: " + antennaID + " is out of range [1-" + rfidGlobalData.readerCapabilities.m_nNumAntennaSupported + "]");
        }
        if (RFIDResults.RFID_API_SUCCESS == retVal) {
            if (receiveSensitivityIndex < 0 || receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} receiveSensitivityIndex:{1} is out of Range [0-{2}]", retVal.toString(), receiveSensitivityIndex, rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length));
                return retVal;
            }

            if (transmitPowerIndex < 0 || transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitPowerIndex:{1} is out of Range [0-{2}]", retVal.toString(), transmitPowerIndex, rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length));
                return retVal;
            }

            // When hopping is enabled, the frequency index must equal the hopTableID of one of the
            // hop tables. Without hopping it is a 1-based index into the fixed frequency list.
            if (rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                for (int nIndex = 0; nIndex < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); nIndex++) {
                    if (transmitFrequencyIndex == ((FrequencyHopTable) rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.get(nIndex)).hopTableID) {
                        retVal = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
                if (retVal != RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitFrequencyIndex is out of Range", retVal.toString()));
                    return retVal;
                }
            } else if (transmitFrequencyIndex < 1 || transmitFrequencyIndex > rfidGlobalData.readerCapabilities.m_FixedFreqValues.length) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                LOGGER.log(Level.WARNING, String.format("Error Code: {0} transmitFrequencyIndex:{1} is out of Range [0-{2}]", retVal.toString(), transmitFrequencyIndex, rfidGlobalData.readerCapabilities.m_FixedFreqValues.length));
                return retVal;
            }
        }
        if (RFIDResults.RFID_API_SUCCESS == retVal) {
            ANTENNA_RF_CONFIG antennaRfConfig = new ANTENNA_RF_CONFIG();
            if (antennaID == 0) {
                for (short index = 1; index <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; index++) {
                    antennaRfConfig = new ANTENNA_RF_CONFIG();
                    antennaRfConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRfConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRfConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.AddAntennaRfConfig(index, antennaRfConfig);
                }
            } else {
                // On success the looked-up config is reached through
                // rfidGlobalDataAntennaRFConfig, and only its power, sensitivity and frequency
                // fields are overwritten. The other fields keep their stored values.
                retVal = rfidGlobalData.GetAntennaRfConfig(antennaID, antennaRfConfig);
                if (RFIDResults.RFID_API_SUCCESS == retVal) {
                    // The stored configuration is exposed through the global data
                    ANTENNA_RF_CONFIG storedConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
                    storedConfig.transmitPowerIndex = transmitPowerIndex;
                    storedConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    storedConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, storedConfig);
                } else {
                    // When there is no stored config for the antenna, a new one is created with
                    // only these three fields set, and the call still reports success.
                    antennaRfConfig = new ANTENNA_RF_CONFIG();
                    antennaRfConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRfConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRfConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    retVal = RFIDResults.RFID_API_SUCCESS;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, antennaRfConfig);
                }
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetAntennaRfConfig(short antennaID, ANTENNA_RF_CONFIG antennaRFConfig) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Antenna ID 0 applies the same config object to every supported antenna.
        if (antennaID == 0) {
            short index;
            for (index = 1; index <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); index++) {
                retVal = rfidGlobalData.AddAntennaRfConfig(index, antennaRFConfig);
            }
        } else {
            retVal = rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);
        }
        return retVal;
    }


    public RFIDResults RFID_SetDutyCycle(short dutyCycleValue)
    {
        // Set the DutyCycle

        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;

        // A missing or empty duty cycle table means the reader has no duty cycle control, which is
        // reported as unsupported rather than as a bad parameter.
        if (rfidGlobalData.readerCapabilities.getDutyCycleValues() == null || rfidGlobalData.readerCapabilities.getDutyCycleValues().length == 0) {
            retVal = RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        } else if (dutyCycleValue < 0 || dutyCycleValue >= rfidGlobalData.readerCapabilities.getDutyCycleValues().length) {
            retVal = RFIDResults.RFID_API_PARAM_ERROR;
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // dutyCycleValue is an index into the reader's duty cycle table, not the duty cycle
            // itself. The table entry is what gets sent, narrowed to a byte.
            short dutyCycle = rfidGlobalData.readerCapabilities.getDutyCycleValues()[dutyCycleValue];
            // Any failure from the device write is swallowed, so the method still returns success
            // once the index is valid.
            try {
                ngeApi.NGE_setParam((short) 0x2002, (byte) dutyCycle);
            } catch (Exception ex) {
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetFrequencySetting(int[] freqChIndexList) {
        LOGGER.log(Level.INFO, "RFID_SetFrequencySetting");
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        try {
            if (freqChIndexList == null || freqChIndexList.length < 1) {
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
                LOGGER.log(Level.WARNING, "ChannelIndexList is empty");
            }
            if (retVal == RFIDResults.RFID_API_SUCCESS) {
                CommunicationStandardInfo pCommunicationStandardInfo = new CommunicationStandardInfo();
                // The call reports its result through
                // ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo
                // rather than through the passed object. That field is read next and is only valid
                // when the call succeeds.
                retVal = RFID_GetActiveRegionStandardInfo(pCommunicationStandardInfo);
                CommunicationStandardInfo standardInfo = ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
                if (retVal == RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 1: " + retVal);
                    if (standardInfo.m_bIsHoppingConfigurable) {
                        if (freqChIndexList.length > standardInfo.m_ChannelIndexList.length || freqChIndexList.length == 0) {
                            retVal = RFIDResults.RFID_API_PARAM_ERROR;
                            LOGGER.log(Level.WARNING, "Number of channels selected exceeds the number of channels allowed.");
                        } else {
                            LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 2: " + standardInfo.m_ChannelIndexList.length);
                            for (int nchIndex = 0; nchIndex < freqChIndexList.length; nchIndex++) {
                                // Channel indices are 1-based and must fall in
                                // 1..m_ChannelIndexList.length. Each index is also compared
                                // against every later one, so any repeat is rejected.
                                if (standardInfo.m_ChannelIndexList.length >= freqChIndexList[nchIndex] && freqChIndexList[nchIndex] > 0) {
                                    for (int nCurrIndex = nchIndex + 1; nCurrIndex < freqChIndexList.length; nCurrIndex++) {
                                        if (freqChIndexList[nchIndex] == freqChIndexList[nCurrIndex]) {
                                            retVal = RFIDResults.RFID_API_PARAM_ERROR;
                                            LOGGER.log(Level.WARNING, "Duplicate channel index.");
                                            break;
                                        }
                                    }
                                } else {
                                    retVal = RFIDResults.RFID_API_PARAM_ERROR;
                                    LOGGER.log(Level.WARNING, "Invalid channel index.");
                                    break;
                                }
                            }
                        }
                    } else {
                        retVal = RFIDResults.RFID_API_PARAM_ERROR;
                        LOGGER.log(Level.WARNING, "Hopping is not configurable");
                    }
                    if (retVal == RFIDResults.RFID_API_SUCCESS) {
                        LOGGER.log(Level.INFO, "RFID_SetFrequencySetting - 4: " + retVal);
                        ActiveRegionInfo activeRegionInfo = RFID_GetActiveRegionInfoNew();
                        // Frequencies are only applied when an active region with a name is set.
                        // Otherwise the method returns success without changing anything.
                        if (activeRegionInfo != null && !IsNullOrEmpty(activeRegionInfo.m_sRregionName)) {
                            retVal = SetActiveRegionWithFreq(standardInfo, freqChIndexList);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            new Exception("RFID_SetFrequencySetting: Failed to set Frequency Setting.").printStackTrace();
        }
        // Capabilities depend on region and channel settings, so they are rebuilt after a
        // successful change.
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            InitAllCapabilities(true);
        }
        return retVal;
    }


    public RFIDResults RFID_SetGPOState(int portNumber, byte state) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        if (portNumber > 0 && portNumber <= rfidGlobalData.readerCapabilities.getNumGPOPorts()) {
            retVal = RFIDResults.RFID_API_SUCCESS;
        } else {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        // GPO port numbers are 1-based for callers and are shifted by 2 to reach the GPIO line, so
        // port 1 maps to GPIO offset 3.
        int offset = 2;
        int gpioPortOffSet = portNumber + offset;
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            // The line must be switched to output before it is written. If that fails, nothing is
            // sent and the failure result is returned.
            retVal = setGPIODirectionToOutput(gpioPortOffSet);
            if (retVal == RFIDResults.RFID_API_SUCCESS) {
                byte GpoReadWrite1 = 0;
                GpioReadWrite gpioReadWrite = new GpioReadWrite();
                // The state goes to bit (gpioPortOffSet - 1), and the pin mask at line 302 sets
                // bit (gpioPortOffSet + 3). For port 1 the offset is 3, so a state of 1 sets bit 2
                // (0x04) and the mask sets bit 6 (0x40), giving 0x44.
                GpoReadWrite1 = (byte) (GpoReadWrite1 | (state << gpioPortOffSet - 1));
                int portOffset = 3;
                byte pinMask = (byte) (1 << (gpioPortOffSet + portOffset));
                GpoReadWrite1 |= pinMask;
                try {
                    gpioReadWrite.GpioRdWrt = GpoReadWrite1;
                    // An OperationFailureException is ignored and the result stays success. Any
                    // other exception turns into RFID_API_PARAM_ERROR.
                    ngeApi.NGE_setParam((short) -12286, gpioReadWrite);
                } catch (OperationFailureException ex) {
                } catch (Exception ex) {
                    retVal = RFIDResults.RFID_API_PARAM_ERROR;
                }
            }
        }
        return retVal;
    }

    public RFIDResults RFID_SetRFMode(short antennaID, int rfModeTableIndex, int tariField) {
        RFIDResults retVal = RFIDResults.RFID_API_SUCCESS;
        // Capability tables are refreshed first so that the RF mode checks below use current
        // reader data.
        this.PopulateReaderCapabilityTables();
        this.PopulateReaderCapabilities();

        // Precondition
        if (antennaID != 0) {
            retVal = IsValidAntenna(antennaID);
        }

        // The mode index is checked only against RF mode table 0, which is also the table used
        // when the entry is looked up.
        if (rfModeTableIndex >= rfidGlobalData.readerCapabilities.RFModes.getRFModeTableInfo(0).length()) {
            retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            RFModeTable rfModeTable = rfidGlobalData.readerCapabilities.RFModes.getRFModeTableInfo(0);
            RFModeTableEntry rfModeTableEntry = rfModeTable.getRFModeTableEntryInfo(rfModeTableIndex);
            // A tari of 0 skips both tari checks. When the mode has a single fixed tari, any other
            // nonzero value is a parameter error rather than out of range.
            if (rfModeTableEntry.minTariValue == rfModeTableEntry.maxTariValue && tariField != 0 && tariField != rfModeTableEntry.minTariValue) {
                retVal = RFIDResults.RFID_API_PARAM_ERROR;
            } else if (tariField != 0 && (tariField < rfModeTableEntry.minTariValue || tariField > rfModeTableEntry.maxTariValue)) {
                retVal = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        if (retVal == RFIDResults.RFID_API_SUCCESS) {
            ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
            if (antennaID == 0) {
                // With antenna ID 0, one config object carrying only the mode index and tari is
                // stored for every antenna.
                for (short index = 1; index <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; index++) {
                    antennaRFConfig.rfModeTableIndex = rfModeTableIndex;
                    antennaRFConfig.tari = tariField;
                    rfidGlobalData.AddAntennaRfConfig(index, antennaRFConfig);
                }
            } else {
                // The looked-up config comes back through NgeAdapterRFID_ANTENNA_RF_CONFIG. Only
                // the mode index and tari are changed on it before it is stored again.
                retVal = RFID_GetAntennaRfConfig(antennaID, antennaRFConfig);
                antennaRFConfig = NgeAdapterRFID_ANTENNA_RF_CONFIG;
                if (RFIDResults.RFID_API_SUCCESS == retVal) {
                    antennaRFConfig.rfModeTableIndex = rfModeTableIndex;
                    antennaRFConfig.tari = tariField;
                    rfidGlobalData.AddAntennaRfConfig(antennaID, antennaRFConfig);
                }
            }
        }
        return retVal;
    }

}
