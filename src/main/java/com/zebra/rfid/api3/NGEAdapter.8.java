package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.GpioDir;
import com.zebra.rfid.api3.eventHandling.EventListener;

import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.TreeMap;
import java.util.logging.Level;

public class NGEAdapter implements EventListener{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    public RfidGlobalData rfidGlobalData;

    private NGEApi ngeApi;
    short maxNumberofAntennas, maxNumberofGPI;

    private void initInventoryParams(){

        // A failure anywhere in this outer block is only logged, and the packet types after the
        // failing call are left unset.
        try{
            ngeApi.DisableAccessCritHandler();
            // An OperationFailureException here is only logged. Any other exception falls back to
            // enabling packet type 8 instead of 5.
            try{
                PACKET_TYPE_ENABLE_s penable = new PACKET_TYPE_ENABLE_s();

                penable.enable=1;
                penable.packetRespType = 5;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, penable);
                ngeApi.NGE_setParam((short) 9, 42609);
            }catch (OperationFailureException e) {
                LOGGER.log(Level.WARNING, "Faild to set custom tag filed: "+ e.getResults().toString());
            }catch (Exception ex)
            {
                PACKET_TYPE_ENABLE_s p = new PACKET_TYPE_ENABLE_s();
                p.enable=1;
                p.packetRespType = 8;
                ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            }
            // enable the further packet types reported by the reader
            PACKET_TYPE_ENABLE_s p = new PACKET_TYPE_ENABLE_s();
            p.enable=1;
            p.packetRespType = 657;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 776;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 902;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 901;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);
            p.enable=1;
            p.packetRespType = 903;
            ngeApi.NGE_setParam((short) Params.BIN_PARAM_PACKET_TYPE_ENABLE, p);

        }catch (Exception e){
            LOGGER.log(Level.WARNING, "Failed to reset init params: ");
        }
    }

    private boolean isLittleEndian(){
        String os = System.getProperty("os.name").toLowerCase();
        // Any native order other than big endian counts as little endian. The os value is read but
        // does not affect the result.
        return !ByteOrder.nativeOrder().equals(ByteOrder.BIG_ENDIAN);
    }

    private boolean isvalidRegion(int region){
        if (region <= 0)
            return false;
        // the top byte has to be set
        return (byte) ((region & 0xFF000000) >> 24) >= 1;
    }


    private RFIDResults setGPIODirectionToOutput(int port) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        GpioDir dir = new GpioDir();
        // The shift binds after the addition, so this sets bit port+3 of the direction byte; for
        // port 1 that is bit 4 (0x10), and for port 5 bit 8 falls outside the byte once it is
        // cast.
        dir.gpioDir = (byte) (dir.gpioDir | (byte) (0x01 << port + 3));

        try {
            ngeApi.NGE_setParam((short) 0xD001, dir.gpioDir);
        } catch (OperationFailureException e) {
            LOGGER.log(Level.WARNING, "Failed to get GPO status. Error: " + e.toString());
        } catch (Exception e) {
            results = RFIDResults.RFID_API_PARAM_ERROR;
            LOGGER.log(Level.WARNING, "Failed to Set  GPIO Direction. " + results.toString());
        }
        return results;
    }

    /**
     * The reader configuration is fetched first, because the loops below size every per-antenna
     * and per-GPI structure from maxNumberofAntennas and maxNumberofGPI.
     */
    private void updateReaderCapabilities()
    {
        LOGGER.log(Level.INFO,"updateReaderCapabilities");
        fetchRfidConfigValue();

        rfidGlobalData.m_UserPreFilterAction = new ArrayList<>();
        // Antennas are numbered from 1, so list index 0 holds antenna 1. A count of zero leaves
        // the lists empty.
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.m_UserPreFilterAction.add(FILTER_ACTION.FILTER_ACTION_DEFAULT);

        // The map is keyed by antenna number, and every antenna starts as connected.
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.antennaState.put(i, ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);

        ArrayList<TreeMap<Integer, PRE_FILTER>> preFilterList = new  ArrayList<>();
        rfidGlobalData.setPreFilterList(preFilterList);
        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.getPreFilterList().add(new TreeMap<>());

        for (short i = 1; i <= maxNumberofAntennas; i++)
            rfidGlobalData.getSingulationInfoArray().add(new SingulationControlInfo());


        // An existing GPI list is kept and the new ports are appended to it, so calling this twice
        // duplicates entries.
        if(rfidGlobalData.getGpiPorts() == null) {
            rfidGlobalData.setGpiPorts(new ArrayList<>());
        }
        for (int i = 1; i <= maxNumberofGPI; i++)
            rfidGlobalData.getGpiPorts().add(new GPI(i,true,PORT_STATE.GPI_PORT_STATE_HIGH));


        // The global table is reset only after the per-antenna structures are built, and the
        // inventory packet types are enabled last.
        RFID_ResetGlobalDataTable();
        initInventoryParams();

    }

    public long BitArrayToUint32(BitSet bits)
    {
        long value =0;
        // bits.length() is the highest set bit plus one, so an empty BitSet gives 0. Bit i adds
        // 2^i, so bits {0, 2} give 5. Java masks long shift distances to 6 bits, so bit 64 would
        // add the same as bit 0.
        for (int i=0; i<bits.length(); i++)
            value = value + ((bits.get(i)==true) ? 1L<<i : 0L);
        return value;
    }


    /**
     * This only configures and starts the access operation; the result of the tag erase arrives
     * later. A null params object returns RFID_API_PARAM_ERROR, and any exception thrown during
     * setup is turned into the same result.
     */
    public RFIDResults BlockErase(TagAccess.BlockEraseAccessParams BlockEraseAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo)
    {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            if(BlockEraseAccessParams!=null){
                TagAccess tagAccess = new TagAccess();
                rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = tagAccess.new BlockEraseAccessParams();
                // The new instance is replaced at once, so the caller's object is the one stored
                // as the current access.
                rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = BlockEraseAccessParams;
                boolean isPasswordNeeded = false;
                BitSet acEveBitMask = new BitSet(64);
                // The select mask is computed first because the block erase configuration below
                // takes it as an argument.
                int selOpsBitMask = ConfigureAccessCriteria(accessFilter);

                if(BlockEraseAccessParams.getAccessPassword() != 0){
                    isPasswordNeeded = true;
                    results = ConfigureAccessPasswordParams(BlockEraseAccessParams.getAccessPassword());
                    if (results != RFIDResults.RFID_API_SUCCESS)
                        return  results;
                    acEveBitMask.set(0,true);
                }
                results = ConfigureBlockEraseAccessParams(BlockEraseAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0000);
                if(results != RFIDResults.RFID_API_SUCCESS)
                    return  results;
                // With a password, bits 0 and 1 end up set (mask 3). Without one, only bit 0 is
                // set (mask 1).
                acEveBitMask.set(isPasswordNeeded?1:0,true);

                // A null antennaInfo applies the access events to every supported antenna, 1
                // through the reported count. results holds only the value from the last call and
                // is then overwritten by the steps below.
                if(antennaInfo!=null)
                    for (short key:antennaInfo.getAntennaID())
                        results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key), 0x00000000, BitMaskArrayToULong(acEveBitMask));
                else
                    for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                        results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key), 0x00000000, BitMaskArrayToULong(acEveBitMask));

                results = EnablePacketTypeForAccess();
                TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                tagAccessTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                // 0x1F4 is 500. Together with N = 1, the operation stops after a single attempt or
                // when the timeout ends.
                tagAccessTriggerInfo.StopTrigger.NumAttempts.setTimeout(0x1F4);
                if (tagAccessTriggerInfo.StopTrigger != null) {
                    results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                }

                // The access flags are set just before Start. They are cleared again if Start
                // fails, so a failed start does not leave an access marked as active.
                ngeApi.getInventoryOperation().IsAccessOperation = true;
                ngeApi.getInventoryOperation().AccessOperationType = 7;
                ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = BlockEraseAccessParams.getMemoryBank().getValue();
                results = Start(tagAccessTriggerInfo);

                if (results != RFIDResults.RFID_API_SUCCESS) {
                    ngeApi.getInventoryOperation().IsAccessOperation = false;
                }
            }else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception ex){

            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }

    public RFIDResults BlockEraseWait(String tagID, TagAccess.BlockEraseAccessParams BlockEraseAccessParams, AntennaInfo antennaInfo, TriggerInfo triggerInfo){
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            // The tag ID must be non-null, non-empty and of even length, which fits hex text with
            // two characters per byte. Each failure returns RFID_API_PARAM_ERROR.
            if (tagID != null) {
                if (tagID.length() != 0) {
                    if (tagID.length() % 2 == 0) {

                        if (BlockEraseAccessParams != null) {

                            TagAccess tagAccess = new TagAccess();
                            rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = tagAccess.new BlockEraseAccessParams();
                            rfidGlobalData.currentAccessOpInfo.m_BlockEraseAccessParams = BlockEraseAccessParams;
                            boolean isPasswordNeeded = false;
                            BitSet acEveBitMask = new BitSet(64);
                            int selOpsBitMask;

                            selOpsBitMask = ConfigureAccessCriteria(tagID);

                            if(BlockEraseAccessParams.getAccessPassword() != 0){
                                isPasswordNeeded = true;
                                results = ConfigureAccessPasswordParams(BlockEraseAccessParams.getAccessPassword());
                                if (results != RFIDResults.RFID_API_SUCCESS)
                                    return  results;
                                acEveBitMask.set(0,true);
                            }
                            results = ConfigureBlockEraseAccessParams(BlockEraseAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0001);

                            if(results != RFIDResults.RFID_API_SUCCESS)
                                return  results;
                            // Same rule as in BlockEraseAccessParams setup: the mask is 3 with a
                            // password and 1 without.
                            acEveBitMask.set(isPasswordNeeded?1:0,true);

                            // The mask is recomputed from the tag ID after the erase parameters
                            // are set. It is then passed per antenna, where the filtered
                            // BlockErase passes 0.
                            selOpsBitMask = ConfigureSelectFilters(tagID);

                            if(antennaInfo!=null)
                                for (short key:antennaInfo.getAntennaID())
                                    results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key),selOpsBitMask, BitMaskArrayToULong(acEveBitMask));
                            else
                                for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                                    results = UpdateAntennaConfigForAccessEvents(key, ConfigureInventoryParams(key),selOpsBitMask, BitMaskArrayToULong(acEveBitMask));

                            results = EnablePacketTypeForAccess();
                            TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                            tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                            tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                            tagAccessTriggerInfo.StopTrigger.TagObservation.setN((short) 1);
                            // 0x1F4 is 500. The wait variant stops on the first observation of the
                            // tag instead of after one attempt.
                            tagAccessTriggerInfo.StopTrigger.TagObservation.setTimeout(0x1F4);
                            if (tagAccessTriggerInfo.StopTrigger != null) {
                                results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                            }

                            ngeApi.getInventoryOperation().IsAccessOperation = true;
                            ngeApi.getInventoryOperation().AccessOperationType = 7;
                            ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = BlockEraseAccessParams.getMemoryBank().getValue();
                            results = Start(tagAccessTriggerInfo);

                            // The wait variant reports success only if the tag read back has the
                            // requested ID and an ACCESS_SUCCESS status. Otherwise the status is
                            // mapped to an RFID error.
                            if (results == RFIDResults.RFID_API_SUCCESS) {
                                TagData ngeAdapterGetAccessTagData_tagData = new TagData();
                                results = GetAccessTagData(tagID, ngeAdapterGetAccessTagData_tagData);
                                if (results == RFIDResults.RFID_API_SUCCESS) {
                                    if (!(tagID.equals(ngeAdapterGetAccessTagData_tagData.getTagID()) && (ngeAdapterGetAccessTagData_tagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS))) {
                                        results = GetRFIDErrorFromAcessResult(ngeAdapterGetAccessTagData_tagData.m_eOpStatus);
                                    }
                                }
                            } else {
                                ngeApi.getInventoryOperation().IsAccessOperation = false;
                            }

                        } else {
                            results = RFIDResults.RFID_API_PARAM_ERROR;
                            try {
                                throw new InvalidUsageException("LockWait - lockAccessParams", "ERROR_PARAMETER_NULL");
                            } catch (InvalidUsageException e) {
                                // the returned result already reports the error
                            }
                        }
                    } else {
                        results = RFIDResults.RFID_API_PARAM_ERROR;
                        try {
                            throw new InvalidUsageException("LockWait - tagID is Invalid", "ERROR_PARAMETER_LENGTH_INVALID");
                        } catch (InvalidUsageException e) {
                            // the returned result already reports the error
                        }
                    }
                } else {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    try {
                        throw new InvalidUsageException("LockWait - tagID is empty", "ERROR_PARAMETER_EMPTY");
                    } catch (InvalidUsageException e) {
                        // the returned result already reports the error
                    }
                }
            } else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("LockWait - tagID", "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    // the returned result already reports the error
                }
            }
        }catch (Exception ex){
            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;

    }


    /**
     * The filtered permalock starts the operation and returns without reading the outcome;
     * ngeAdapterGetAccessTagData_tagData is not read or written here.
     */
    public RFIDResults BlockPermaLock(TagAccess.BlockPermalockAccessParams blockPermalockAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData ngeAdapterGetAccessTagData_tagData){
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;

        // This refuses before any global access state is touched, so a running inventory keeps its
        // configuration.
        if (ngeApi.getInventoryOperation().IsInventoryOperation) return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        try {
            if(blockPermalockAccessParams!=null){
                // A block permalock needs a non-null mask with a non-zero length before anything
                // is configured.
                if (blockPermalockAccessParams.getMask() != null) {
                    if (blockPermalockAccessParams.getMaskLength() != 0) {

                        TagAccess tagAccess = new TagAccess();
                        rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams= tagAccess.new BlockPermalockAccessParams();
                        rfidGlobalData.currentAccessOpInfo.m_BlockPermalockAccessParams = blockPermalockAccessParams;
                        boolean isPasswordNeeded = false;
                        BitSet acEveBitMask = new BitSet(64);
                        int selOpsBitMask = ConfigureAccessCriteria(accessFilter);

                        if(blockPermalockAccessParams.getAccessPassword() != 0){
                            isPasswordNeeded = true;
                            results = ConfigureAccessPasswordParams(blockPermalockAccessParams.getAccessPassword());
                            if (results!=RFIDResults.RFID_API_SUCCESS)
                                return  results;
                            acEveBitMask.set(0,true);
                        }
                        results = ConfigureBlockPermaLockAccessParams(blockPermalockAccessParams, isPasswordNeeded, selOpsBitMask,(short) 0x0000);
                        if(results!=RFIDResults.RFID_API_SUCCESS)
                            return  results;
                        // Same rule as the erase paths: the mask is 3 with a password and 1
                        // without.
                        acEveBitMask.set(isPasswordNeeded?1:0,true);

                        if(antennaInfo!=null)
                            for (short key:antennaInfo.getAntennaID())
                                results = UpdateAntennaConfigForAccessEvents(key, ConfigureAccessEventInventoryParams(key), (short) 0x00000001, BitMaskArrayToULong(acEveBitMask));
                        else
                            for(short key=1; key <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); key++)
                                results = UpdateAntennaConfigForAccessEvents(key, ConfigureAccessEventInventoryParams(key), (short) 0x00000001, BitMaskArrayToULong(acEveBitMask));

                        results = EnablePacketTypeForAccess();
                        TriggerInfo tagAccessTriggerInfo = new TriggerInfo();
                        tagAccessTriggerInfo.StopTrigger = new StopTrigger();
                        tagAccessTriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        tagAccessTriggerInfo.StopTrigger.NumAttempts.setTimeout(0x1F4);
                        tagAccessTriggerInfo.StopTrigger.NumAttempts.setN((short) 1);
                        if (tagAccessTriggerInfo.StopTrigger != null) {
                            results = UpdateRadioStopTrigger(tagAccessTriggerInfo.StopTrigger);
                        }

                        ngeApi.getInventoryOperation().IsAccessOperation = true;
                        // The access type is 8 for permalock, where the erase paths use 7. The
                        // selected memory bank is recorded alongside it.
                        ngeApi.getInventoryOperation().AccessOperationType = 8;
                        ngeApi.getInventoryOperation().SelectedMemoryBankAccessOperation = blockPermalockAccessParams.getMemoryBank().getValue();
                        results = Start(tagAccessTriggerInfo);

                        if (results != RFIDResults.RFID_API_SUCCESS) {
                            ngeApi.getInventoryOperation().IsAccessOperation = false;
                        }
                    } else {
                        results = RFIDResults.RFID_API_PARAM_ERROR;
                        try {
                            throw new InvalidUsageException("WriteWait - writeAccessParams.Length", "ERROR_PARAM_ZERO_LENGTH");
                        } catch (InvalidUsageException e) {
                            // the returned result already reports the error
                        }
                    }
                }else {
                    results = RFIDResults.RFID_API_PARAM_ERROR;
                    try {
                        throw new InvalidUsageException("WriteWait - writeAccessParams.WriteData", "ERROR_PARAMETER_NULL");
                    } catch (InvalidUsageException e) {
                        // the returned result already reports the error
                    }
                }
            }else {
                results = RFIDResults.RFID_API_PARAM_ERROR;
                try {
                    throw new InvalidUsageException("WriteWait - writeAccessParams is null",  "ERROR_PARAMETER_NULL");
                } catch (InvalidUsageException e) {
                    // the returned result already reports the error
                }
            }
        }catch (Exception ex){

            results = RFIDResults.RFID_API_PARAM_ERROR;
        }
        return results;
    }
}
