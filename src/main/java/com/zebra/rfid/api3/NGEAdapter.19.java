package com.zebra.rfid.api3;

import android.util.Log;
import com.zebra.rfid.api3.common.PixieModelInfo;
import com.zebra.rfid.api3.eventHandling.EventListener;

import java.util.BitSet;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private NGEApi ngeApi;
    private IReaders mReaders;
    short maxNumberofAntennas;
    short maxNumberofGPI;
    short maxNumberofGPO;
    short maxNumOperationsInAccessSequence;
    short maxNumPreFilters;
    RADIO_BOARD_TYPE boardType;
    int hardwareID;
    String modelName;
    public RfidGlobalData rfidGlobalData;
    short powerMin;
    short powerMax;
    short powerStep;
    public short powerDefault;
    public short powerDefaultIndex;
    public int ngeAdapter_ConfigSelectFilters_filterParamIndex;
    protected Antennas.SingulationControl ngeAdapter_ConfigSelectFilters_singulationControl;


    public RFIDResults RFID_SetSingulationControl(short antennaID, Antennas.SingulationControl singulationControl ) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        // AB-flip inventory or an SL_ALL flag needs per-antenna RF config support, checked before
        // the antenna ID is validated.
        if (singulationControl.Action.getInventoryState() == INVENTORY_STATE.INVENTORY_STATE_AB_FLIP || singulationControl.Action.getSLFlag() == SL_FLAG.SL_ALL) {
            if (!rfidGlobalData.readerCapabilities.isAntennaRFConfigSupported())
                return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
        }
        // Antenna ID 0 skips validation and is passed through to setSingulationControl as is.
        if (antennaID != 0 && result == RFIDResults.RFID_API_SUCCESS)
            result = IsValidAntenna(antennaID);
        if (result == RFIDResults.RFID_API_SUCCESS) {
            boolean isStateAwareSingulationSupported = rfidGlobalData.readerCapabilities.isTagInventoryStateAwareSingulationSupported();
            // A state-aware singulation action is refused when the reader cannot do state-aware
            // singulation, and nothing is stored.
            if (singulationControl.Action.isPerformStateAwareSingulationActionSet() && !isStateAwareSingulationSupported)
            {
                return RFIDResults.RFID_API_PARAM_ERROR;
            }
            result = rfidGlobalData.setSingulationControl(antennaID, singulationControl);
        }
        return result;
    }

    public RFIDResults RFID_SetTagStorageSettings(TagStorageSettings tagStorageSettings) {
        RFIDResults resultCode = RFIDResults.RFID_API_SUCCESS;

        // Every storage limit must be positive; any rejected value leaves the stored settings and
        // the inventory operation unchanged.
        if ((tagStorageSettings == null) ||
                (tagStorageSettings.getMaxTagCount() <= 0) ||
                (tagStorageSettings.getMaxMemoryBankByteCount() <= 0) ||
                (tagStorageSettings.getMaxMemoryBankByteCount() % 2) != 0 ||
                (tagStorageSettings.getMaxTagIDLength() <= 0)) {
            resultCode = RFIDResults.RFID_API_PARAM_ERROR;
        } else {
            rfidGlobalData.SetTagStorageSettings(tagStorageSettings);
            ngeApi.setIsTagsOnInventoryStopDiscarded(tagStorageSettings.isTagsOnInventoryStopDiscarded());
            ngeApi.getInventoryOperation().SetTagStorageSettings(tagStorageSettings.getMaxTagCount(), tagStorageSettings.isTagsOnInventoryStopDiscarded());
        }
        return resultCode;
    }

    public RFIDResults RFID_StopAccessSequence() {
        return StopInventory();
    }

    public RFIDResults RFID_StopNXPBrandCheck() {
        RFIDResults rfidResults = RFIDResults.RFID_API_SUCCESS;
        // The brand check is ended even when stopping the inventory fails, and this always returns
        // success.
        StopInventory();
        ngeApi.DisableSelectParams();
        rfidGlobalData.IsBrandIDCheckEnable=false;
        return rfidResults;
    }

    public RFIDResults Read(TagAccess.ReadAccessParams readAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
                            TriggerInfo triggerInfo, TagData tagData) {
        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        // Access operations are refused while an inventory runs, before any shared access state is
        // touched.
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            String message = "Faild to start Access Operation. Inventory is in progress.";
            LOGGER.log(Level.INFO, message);
            error = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            return error;
        }
        if (readAccessParams == null) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
            }
        } else {

            //NON BLOCKING
            // clear existing requests
            TagAccess tagAccess = new TagAccess();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = tagAccess.new ReadAccessParams();
            // The caller's parameters replace the stored read request; the stored object is the
            // caller's own instance.
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = readAccessParams;
            int noOfOpParams = 0;

            // configure access password data
            BitSet nngeTagIdQueryBitSet = new BitSet(64);

            // confgure access filter
            int selectIndex = 0;
            if (accessFilter != null)
                selectIndex = ConfigureAccessCriteria(accessFilter);
            // A zero access password means none; a non-zero one takes the first operation slot, so
            // the read parameters move to the next slot.
            if (readAccessParams.getAccessPassword() != 0) {
                error = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());
                if (error != RFIDResults.RFID_API_SUCCESS) {
                    return error;
                } else {
                    nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                }
            }

            // The last argument is 0 here and 1 in ReadWait, keeping the two read paths apart in
            // ConfigureReadAccessParams.
            error = ConfigureReadAccessParams(readAccessParams, noOfOpParams != 0, selectIndex, (short) 0);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                return error;
            } else {
                // add bit set
                nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                ngeApi.DisableOlios();
                if (antennaInfo != null) {
                    int nngeAntennaOpParamIndex = 1;
                    for (short ant : antennaInfo.getAntennaID()) {
                        new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                        Antennas.SingulationControl ngeSingulationControl = new Antennas.SingulationControl();
                        rfidGlobalData.getSingulationControl(ant, ngeSingulationControl);
                        int sfRefID = 1;
                        // With brand ID checking on, no select filters are set and reference ID 1
                        // is used.
                        if (!rfidGlobalData.IsBrandIDCheckEnable) {
                            // ConfigSelectFilters returns its results through the two
                            // ngeAdapter_ConfigSelectFilters fields; they must be read straight
                            // after the call, before the next antenna overwrites them.
                            sfRefID = ConfigSelectFilters(ant, nngeAntennaOpParamIndex, ngeSingulationControl);
                            // reconfigure
                            nngeAntennaOpParamIndex = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                            ngeSingulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                        }
                        UpdateAntennaConfig(ant, UpdateConfigQueryParams(ant, ngeSingulationControl), ngeSingulationControl.Action.getInventoryState(), sfRefID, noOfOpParams, antennaInfo.getAntennaID().length);
                    }

                } else {
                    int nngeAntennaOpParamIndex = 1;
                    for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                        new Antennas(0, rfidGlobalData.readerCapabilities.m_nNumAntennaSupported);
                        Antennas.SingulationControl ngeSingulationControl = new Antennas.SingulationControl();
                        rfidGlobalData.getSingulationControl(ant, ngeSingulationControl);
                        int sfRefID = 1;
                        if (!rfidGlobalData.IsBrandIDCheckEnable) {
                            sfRefID = ConfigSelectFilters(ant, nngeAntennaOpParamIndex, ngeSingulationControl);
                            // reconfigure
                            nngeAntennaOpParamIndex = ngeAdapter_ConfigSelectFilters_filterParamIndex;
                            ngeSingulationControl = ngeAdapter_ConfigSelectFilters_singulationControl;
                        }
                        UpdateAntennaConfig(ant, UpdateConfigQueryParams(ant, ngeSingulationControl), ngeSingulationControl.Action.getInventoryState(), sfRefID, noOfOpParams, rfidGlobalData.readerCapabilities.getNumAntennaSupported());
                    }

                }
            }

            EnablePacketTypeForAccess();
            // set stop trigger
            // always use immediate stop
            TriggerInfo NGETriggerInfo = new TriggerInfo();
            NGETriggerInfo.StopTrigger = new StopTrigger();
            // Read always stops at once, so the access runs a single pass rather than waiting for
            // tags.
            NGETriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
            if (NGETriggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(NGETriggerInfo.StopTrigger);
            }
            ngeApi.getInventoryOperation().setIsAccessOperation(true);
            ngeApi.getInventoryOperation().setAccessOperationType(1);
            ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation((int) readAccessParams.getMemoryBank().getValue());
            ngeApi.getInventoryOperation().MemoryBankOffSet = readAccessParams.getByteOffset();
            // The access flag is set only while Start runs and cleared right after, whatever Start
            // returns.
            error = Start(NGETriggerInfo);
            ngeApi.getInventoryOperation().IsAccessOperation = false;
        }
        return error;
    }

    public RFIDResults ReadWait(String tagID, TagAccess.ReadAccessParams readAccessParams, AntennaInfo antennaInfo,
                                TriggerInfo triggerInfo, TagData tagData) {
        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        if (ngeApi.getInventoryOperation().isInventoryOperation()) {
            String message = "Failed to start ReadWait Operation. Inventory is in progress.";
            LOGGER.log(Level.INFO, message);
            error = RFIDResults.RFID_INVENTORY_IN_PROGRESS;
            return error;
        }
        // A non-empty tag ID must have an even length, as a hex string with two characters per
        // byte; null or empty skips this check.
        if (IsNullOrEmpty(tagID) == false && (tagID.length() % 2) != 0) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
            } catch (InvalidUsageException e) {
            }
        } else if (readAccessParams == null) {
            error = RFIDResults.RFID_API_PARAM_ERROR;
            try {
                throw new InvalidUsageException("ReadWait - readAccessParams", "ERROR_PARAMETER_NULL");
            } catch (InvalidUsageException e) {
            }
        } else if (error == RFIDResults.RFID_API_SUCCESS){

            //NON BLOCKING
            // clear existing requests
            TagAccess tagAccess = new TagAccess();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = tagAccess.new ReadAccessParams();
            rfidGlobalData.currentAccessOpInfo.m_ReadAccessParams = readAccessParams;
            int noOfOpParams = 0;

            // configure access password data
            BitSet nngeTagIdQueryBitSet = new BitSet(64);

            int selectIndex = ConfigureAccessCriteria(tagID);
            if (readAccessParams.getAccessPassword() != 0) {
                error = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());
                if (error != RFIDResults.RFID_API_SUCCESS) {
                    return error;
                } else {
                    // add bit set
                    nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                }
            }

            error = ConfigureReadAccessParams(readAccessParams, noOfOpParams != 0, selectIndex, (short) 1);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                return error;
            } else {
                // add bit set
                nngeTagIdQueryBitSet.set(noOfOpParams++, true);
                ngeApi.DisableOlios();
                if (antennaInfo != null) {
                    for (short ant : antennaInfo.getAntennaID()) {
                        short inventoryParamID = ConfigureInventoryParams(ant);
                        int inventoryParamRefID = ConfigureSelectFilters(tagID);
                        UpdateAntennaConfigForAccessEvents(ant, inventoryParamID, inventoryParamRefID, BitMaskArrayToULong(nngeTagIdQueryBitSet));
                    }
                } else {
                    for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                        short ID = ConfigureInventoryParams(ant);
                        int inventoryParamRefID = ConfigureSelectFilters(tagID);
                        UpdateAntennaConfigForAccessEvents(ant, ID, inventoryParamRefID, BitMaskArrayToULong(nngeTagIdQueryBitSet));
                    }
                }
            }

            EnablePacketTypeForAccess();
            // set stop trigger: stop after one tag is observed or after the timeout
            TriggerInfo NGETriggerInfo = new TriggerInfo();
            NGETriggerInfo.StopTrigger = new StopTrigger();
            // Stops after one tag is seen or after a 500 timeout, whichever comes first, so
            // ReadWait returns after a single tag reply.
            NGETriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
            NGETriggerInfo.StopTrigger.TagObservation.setN((short) 1);
            NGETriggerInfo.StopTrigger.TagObservation.setTimeout(500);
            if (NGETriggerInfo.StopTrigger != null) {
                UpdateRadioStopTrigger(NGETriggerInfo.StopTrigger);
            }
            ngeApi.getInventoryOperation().IsAccessOperation = true;
            ngeApi.getInventoryOperation().AccessOperationType = 1;
            ngeApi.getInventoryOperation().setSelectedMemoryBankAccessOperation((int) readAccessParams.getMemoryBank().getValue());
            // ReadWait takes its offset in words here, so it is doubled to a byte offset; Read
            // passes getByteOffset unchanged. Example: word offset 3 gives byte offset 6.
            ngeApi.getInventoryOperation().MemoryBankOffSet = readAccessParams.getOffset() * 2;
            ngeApi.getInventoryOperation().clearAccessInfo();
            error = Start(NGETriggerInfo);
            if (error != RFIDResults.RFID_API_SUCCESS) {
                ngeApi.getInventoryOperation().IsAccessOperation = false;
            }
            TagData ngetagData = new TagData();
            // Collects the result even when Start failed, so a stored access result can overwrite
            // the Start error code.
            error = GetAccessInfoTagData(tagID, ngetagData);
            LOGGER.log(Level.INFO, "received get data");
            if(error == RFIDResults.RFID_API_SUCCESS) {
                // Fills the caller's tagData only when the reported tag matches the requested ID,
                // ignoring case, and the access succeeded; otherwise the access status is turned
                // into an error code.
                if ((tagID.equalsIgnoreCase(ngetagData.getTagID())) && (ngetagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
                    tagData.m_sTagID = ngetagData.getTagID();
                    tagData.m_AntennaID = ngetagData.getAntennaID();
                    tagData.m_CRC = ngetagData.getCRC();
                    tagData.m_ChannelIndex = ngetagData.getChannelIndex();
                    tagData.m_eMemoryBank = readAccessParams.getMemoryBank();
                    tagData.m_eOpCode = ngetagData.getOpCode();
                    tagData.m_eOpStatus = ngetagData.m_eOpStatus;
                    tagData.m_MemoryBankData = ngetagData.getMemoryBankData();
                } else {
                    error = GetRFIDErrorFromAcessResult(ngetagData.m_eOpStatus);
                }
            }
        }
        return error;
    }

    public RFIDResults Reset() {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        try {
            Log.d("ngeAdapter", "Reader Reset started");
            API3TransportWrapper.performReaderAction(0);
            // Action 0 and then 1 are issued 2 s apart, and the device is detached and reattached
            // 3 s later; an interrupt at any sleep returns an unknown error part way through the
            // sequence.
            Thread.sleep(2000);
            API3TransportWrapper.performReaderAction(1);
            Log.d("ngeAdapter", "Reader Reset ended");
            mReaders.NGEDeviceDeAttached("NODEVICE");
            Thread.sleep(3000);
            mReaders.NGEDeviceAttached("NODEVICE");
        } catch (InterruptedException e) {
            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
            e.printStackTrace();
        }
        return results;
    }

    public RFIDResults SetAntennaConfig(short antennaID, short receiveSensitivityIndex, short transmitPowerIndex, short transmitFrequencyIndex) {

        RFIDResults error = RFIDResults.RFID_API_SUCCESS;
        // Only IDs 1..NumAntennaSupported pass this check, so 0 is out of range here and the later
        // antennaID == 0 branch for all antennas is never reached.
        error = (antennaID > 0 && antennaID <= rfidGlobalData.readerCapabilities.getNumAntennaSupported()) ? RFIDResults.RFID_API_SUCCESS : RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;

        if (error == RFIDResults.RFID_API_SUCCESS)
        {
            LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 1");
            if (receiveSensitivityIndex < 0 || receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.getReceiveSensitivityValues().length) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 2: " + receiveSensitivityIndex);
                return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }

            if (transmitPowerIndex < 0 || transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 3: " + transmitPowerIndex);
                return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }

            if (rfidGlobalData.readerCapabilities.isHoppingEnabled()) {
                LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 4: ");
                error = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                // With hopping on, the value must equal a hop table ID, not an index into the
                // table list.
                for (int i = 0; i < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); i++) {
                    if (transmitFrequencyIndex == rfidGlobalData.readerCapabilities.FrequencyHopInfo.getFrepuencyHopTablesInfo(i).getHopTableID()) {
                        LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 5: " + transmitFrequencyIndex);
                        error = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
                if (error != RFIDResults.RFID_API_SUCCESS)
                    return error;
            } else {
                // With hopping off, the frequency index is 1-based, from 1 to the count of fixed
                // frequencies inclusive.
                if (transmitFrequencyIndex < 1 || transmitFrequencyIndex > rfidGlobalData.readerCapabilities.getFixedFreqValues().length)
                    return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        // above verifications are RFID_API_PARAM_OUT_OF_RANGE


        ANTENNA_RF_CONFIG antennaRFConfig = new ANTENNA_RF_CONFIG();
        if (RFIDResults.RFID_API_SUCCESS == error) {
            if (antennaID != 0) {
                error = rfidGlobalData.GetAntennaRfConfig(antennaID, antennaRFConfig);
                // The config is read back from the shared field that GetAntennaRfConfig fills, not
                // from the local object passed in.
                antennaRFConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
                if (RFIDResults.RFID_API_SUCCESS == error) {
                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - 6: " + error.toString());
                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - transmitPowerIndex: " + transmitPowerIndex);
                    antennaRFConfig.transmitPowerIndex = transmitPowerIndex;

                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - receiveSensitivityIndex: " + receiveSensitivityIndex);
                    antennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;

                    LOGGER.log(Level.INFO, "ADAPTER SetAntennaConfig - transmitFrequencyIndex: " + transmitFrequencyIndex);
                    antennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);
                } else {
                    error = RFIDResults.RFID_API_SUCCESS;
                    antennaRFConfig = new ANTENNA_RF_CONFIG();
                    antennaRFConfig.transmitPowerIndex = transmitPowerIndex;
                    antennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    antennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(antennaID, antennaRFConfig);

                }
            } else {
                for (short ant = 1; ant <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); ant++) {
                    ANTENNA_RF_CONFIG newAntennaRFConfig = new ANTENNA_RF_CONFIG();
                    newAntennaRFConfig.transmitPowerIndex = transmitPowerIndex;
                    newAntennaRFConfig.receiveSensitivityIndex = receiveSensitivityIndex;
                    newAntennaRFConfig.transmitFrequencyIndex = transmitFrequencyIndex;
                    rfidGlobalData.addAntennaRfConfig(ant, antennaRFConfig);
                }
            }
        }
        return error;
    }

    public RFIDResults SetAntennaConfigCSP(short antennaID, short txPwr) {
        try {
            OLIO_s olioParam = new OLIO_s();
            // AntennaOlioMap is 0-based while antenna IDs start at 1; antenna ID 0 or one past the
            // map size throws and returns an unknown error.
            short olioID = rfidGlobalData.AntennaOlioMap[antennaID - 1];
            // Each OLIO parameter ID is BIN_PARAM_OLIO_PARAM_MIN plus the mapped OLIO number; the
            // current values are read first so that only txPwr and LPIdx change when written back.
            ngeApi.NGE_getParam((short) (Params.BIN_PARAM_OLIO_PARAM_MIN + olioID), olioParam);
            olioParam.txPwr = txPwr;
            olioParam.LPIdx = 808;
            ngeApi.NGE_setParam((short) (Params.BIN_PARAM_OLIO_PARAM_MIN + olioID), olioParam);
        } catch (Exception e) {
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    public void SetBoardAndModelType() {
        hardwareID = GgetHardwareID();
        int hardware = hardwareID;
        switch (hardware) {
            case 5:
                modelName = "96008";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_FX9600_PORT_8;
                SetPowerBoundary(1000, 3000, 10, 3000);
                break;
            case 6:
                modelName = "96004";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_FX9600_PORT_4;
                SetPowerBoundary(1000, 3000, 10, 3000);
                break;
            case 13:
                try {
                    // Model name comes from NGE parameter 14; if that read fails the name falls
                    // back to "RE40".
                    PixieModelInfo pixieModelInfo = new PixieModelInfo();
                    ngeApi.NGE_getParam((short) 14, pixieModelInfo);
                    modelName = pixieModelInfo.ModelName;

                } catch (Exception e) {
                    modelName = "RE40";
                }
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_PIXIE;
                // Only this board type reads its capabilities from the radio; the FX9600 cases
                // keep the antenna count left by earlier calls.
                SetBoardTypeCaps(boardType);
                // This board is capped at 2400 with a default of 2400, against 3000 for the FX9600
                // boards, on the same 10-unit step.
                SetPowerBoundary(1000, 2400, 10, 2400);
                break;
            default:
                modelName = "Not Known";
                boardType = RADIO_BOARD_TYPE.RADIO_BOARD_TYPE_UNKNOWN;
                break;
        }
    }

    public void SetBoardTypeCaps(RADIO_BOARD_TYPE radioBoardType) {
        switch (radioBoardType) {
            case RADIO_BOARD_TYPE_FX9600_PORT_8:
                maxNumberofAntennas = (short) 8;
                break;
            case RADIO_BOARD_TYPE_FX9600_PORT_4:
                maxNumberofAntennas = (short) 4;
                break;
            case RADIO_BOARD_TYPE_PIXIE:
                try {
                    PixieModelInfo pixieModelInfo = new PixieModelInfo();
                    // Antenna count comes from NGE parameter 17 and also builds the
                    // antenna-to-OLIO map; if the read fails the previous count is kept.
                    ngeApi.NGE_getParam((short) 17, pixieModelInfo);
                    maxNumberofAntennas = (short) setAntennaAndOlioMap(pixieModelInfo.NumOfAntennas);
                } catch (Exception e) {
                }

                maxNumberofGPI = (short) 2;
                maxNumberofGPO = (short) 2;
                maxNumOperationsInAccessSequence = (short) 8;
                maxNumPreFilters = (short) 32;
                break;
        }
        // Runs for every board type, so an unmatched type publishes whatever counts the fields
        // already hold.
        rfidGlobalData.readerCapabilities.m_nNumAntennaSupported = maxNumberofAntennas;
        rfidGlobalData.readerCapabilities.m_nNumGPIPorts = maxNumberofGPI;
    }

    public void SetPowerBoundary(int min, int max, int step,
                                 int def) {

        powerMin = (short) min;
        powerMax = (short) max;
        powerStep = (short) step;
        powerDefault = (short) def;
        powerDefaultIndex = 0;

        // A zero default or one above the ceiling is replaced by the ceiling before the grid math,
        // so the default index never exceeds the top index.
        if (powerDefault == 0 || powerDefault > powerMax)
            powerDefault = powerMax;

        // Grid math only runs for a positive step; with a zero or negative step the raw max and
        // default are kept and the default index stays 0.
        if (powerStep > 0) {
            // Rounds the ceiling down onto the step grid, so every index from 0 up maps to a level
            // within [powerMin, powerMax]. Example: min 1000, max 3000, step 10 gives
            // (2000/10)=200 steps, powerMax stays 3000; with max 3005 it would become 3000.
            powerMax = (short) (powerMin + (powerStep * (short) ((powerMax - powerMin) / powerStep)));
            // Index of the default on the step grid, truncated toward min. Example: default 2400,
            // min 1000, step 10 gives index 140.
            powerDefaultIndex = (short) ((powerDefault - powerMin) / powerStep);
            // Snaps the default onto the grid using the truncated index, so a default between
            // steps falls to the step below it.
            powerDefault = (short) (powerMin + (powerStep * powerDefaultIndex));
        }
    }
}
