package com.zebra.rfid.api3;

import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private IReaders mReaders;
    private NGEApi ngeApi;
    public RfidGlobalData rfidGlobalData;

    /**
     * Turns on the brand ID check and sets the select filters before running the inventory. A
     * filter failure is returned without inventorying. An exception thrown while starting is
     * printed, and the filter result, which is success in that case, is returned.
     */
    public RFIDResults RFID_PerformNXPBrandCheck(PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo, short brandID) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        rfidGlobalData.IsBrandIDCheckEnable = true;
        RFIDResults ret = ConfigBrandIDSelectFilters(brandID);
        if (ret == result) {
            try {
                TriggerInfo LcltriggerInfo;
                // Without a caller trigger, a smart periodic inventory runs every 500 ms, and each
                // run stops after 150 ms.
                if (triggerInfo != null) {
                    LcltriggerInfo = triggerInfo;
                } else {
                    LcltriggerInfo = new TriggerInfo();
                    LcltriggerInfo.StartTrigger = new StartTrigger();
                    LcltriggerInfo.StopTrigger = new StopTrigger();
                    LcltriggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY);
                    LcltriggerInfo.StartTrigger.Periodic.setPeriod(500);
                    LcltriggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                    LcltriggerInfo.StopTrigger.setDurationMilliSeconds(150);
                }
                return PerformSmartInventory(postFilter, LcltriggerInfo, antennaInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Builds one reader access descriptor for each queued operation and starts an access run. It
     * returns RFID_INVENTORY_IN_PROGRESS while an inventory is running, and
     * RFID_ACCESS_SEQUENCE_EMPTY when the sequence is null or empty, or when it produced no
     * descriptors. Results from earlier runs are purged first. A given trigger replaces the stored
     * one, and a null trigger reuses the stored trigger.
     */
    public RFIDResults RFID_PerformSequence(AccessFilter accessFilter, TriggerInfo triggerInfo, AntennaInfo ant_info) {
        int idx;
        int count;
        PurgeQueue();
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;
        if (this.ngeApi.getInventoryOperation().IsInventoryOperation) {
            return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
        }
        this.ngeApi.getInventoryOperation().AccessOptInfo = new ArrayList();
        // One bit per descriptor in AccessOptInfo order; bit n marks descriptor n as enabled for
        // the antennas configured below. Example: a read with a nonzero password sets bits 0 and
        // 1, a kill after it sets bit 2, giving 0b111.
        BitSet inventoryBitmask = new BitSet(64);
        if (triggerInfo != null) {
            this.rfidGlobalData.setTriggerInfo(triggerInfo);
        }
        if (this.rfidGlobalData.OpSequence == null || this.rfidGlobalData.OpSequence.size() == 0) {
            result = RFIDResults.RFID_ACCESS_SEQUENCE_EMPTY;
        }
        if (result == RFIDResults.RFID_API_SUCCESS) {
            int accessPassword;
            int AccessCriteriaId = ConfigureAccessCriteria(accessFilter);
            count = 0;
            // Operation codes not listed below, such as 6, add nothing and leave count unchanged.
            // An access password is only added as its own descriptor when it is nonzero, and it is
            // queued just before the operation it unlocks; kill takes its password in its own
            // struct.
            for (Integer Opsindex : this.rfidGlobalData.OpSequence.keySet()) {
                int index = Opsindex.intValue();
                switch (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).getAccessOperationCode().getValue()) {
                    case 0:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword() != 0) {
                            AccessOperations Obj = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(Obj);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp = new AccessOperations();
                        AccessOp.Enabled = (byte) 1;
                        AccessOp.AccessOpType = 1;
                        AccessOp.ReadStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getMemoryBank().getValue();
                        LOGGER.log(Level.INFO, "byte offset deprecated method");
                        AccessOp.ReadStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getOffset();
                        // A read count of zero is replaced by a per-bank default before the word
                        // count is packed. Banks 0 and 1 get 4 and 8, banks 2 and 3 get 6, and any
                        // other bank stays 0. The default is written back into the caller's stored
                        // parameters, so later runs see the new count.
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount() * 2 == 0) {
                            switch (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getMemoryBank().getValue()) {
                                case 0:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(4);
                                    break;
                                case 1:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(8);
                                    break;
                                case 2:
                                case 3:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(6);
                                    break;
                                default:
                                    this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.setCount(0);
                                    break;
                            }
                        }
                        // The count is narrowed to a byte, so counts above 255 wrap or turn
                        // negative.
                        AccessOp.ReadStruct.wordCount = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount();
                        AccessOp.ReadStruct.wordCountExpected = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getCount();
                        AccessOp.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp.AccessStopCount = 0;
                        accessPassword = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).ReadAccessParams.getAccessPassword();
                        AccessOp.accessStruct.password = accessPassword;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp);
                        continue;
                    case 1:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations Obj2 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(Obj2);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp2 = new AccessOperations();
                        AccessOp2.Enabled = (byte) 1;
                        AccessOp2.AccessOpType = 11;
                        AccessOp2.writeStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getMemoryBank().getValue();
                        AccessOp2.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getAccessPassword();
                        // Two input bytes form one 16-bit word, using the byte order from
                        // isLittleEndian(). An odd length drops the last byte from the word count,
                        // but the loop still reaches it.
                        short[] wordData = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength() / 2)];
                        int count2 = 0;
                        for (int i = 0; i < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength(); i += 2) {
                            wordData[count2] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteData(), i, isLittleEndian());
                            count2++;
                        }
                        // The word count is half the byte length, narrowed to a byte. Example: 10
                        // bytes give 5 words written from the word offset.
                        AccessOp2.multiWordWriteStruct.wordCount = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getWriteDataLength() / 2);
                        AccessOp2.multiWordWriteStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).WriteAccessParams.getOffset();
                        ArrayList<Short> Data = new ArrayList<>();
                        for (int i2 = 0; i2 < wordData.length; i2++) {
                            Data.add(Short.valueOf(wordData[i2]));
                        }
                        AccessOp2.multiWordWriteStruct.data = Data;
                        AccessOp2.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp2.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp2);
                        continue;
                    case 2:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp3 = new AccessOperations();
                        AccessOp3.Enabled = (byte) 1;
                        AccessOp3.AccessOpType = 4;
                        AccessOp3.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp3.AccessStopCount = 0;
                        int LockMask = 0;
                        int privilegeIdx = 0;
                        // Folds the five lock privileges, at indexes 0 to 4, into one mask-action
                        // value. The privilege array must hold at least five entries.
                        while (privilegeIdx < 5) {
                            int LockMask2 = GetMaskAction(LockMask, privilegeIdx, this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).LockAccessParams.getLockPrivilege()[privilegeIdx]);
                            privilegeIdx++;
                            LockMask = LockMask2;
                        }
                        inventoryBitmask.set(count, true);
                        count++;
                        AccessOp3.lockStruct.maskAction = LockMask;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp3);
                        continue;
                    case 3:
                        AccessOperations AccessOp4 = new AccessOperations();
                        AccessOp4.Enabled = (byte) 1;
                        AccessOp4.AccessOpType = 3;
                        AccessOp4.killStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).KillAccessParams.getKillPassword();
                        AccessOp4.killStruct.recom = 0;
                        AccessOp4.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp4.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp4);
                        continue;
                    case 4:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj2 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj2);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp5 = new AccessOperations();
                        AccessOp5.Enabled = (byte) 1;
                        AccessOp5.AccessOpType = 6;
                        AccessOp5.blockWriteStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getMemoryBank().getValue();
                        AccessOp5.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getAccessPassword();
                        short[] wordData2 = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength() / 2)];
                        int count3 = 0;
                        for (int i3 = 0; i3 < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength(); i3 += 2) {
                            wordData2[count3] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteData(), i3, isLittleEndian());
                            count3++;
                        }
                        AccessOp5.blockWriteStruct.wordCount = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getWriteDataLength() / 2);
                        AccessOp5.blockWriteStruct.wordPointer = (short) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockWriteAccessParams.getOffset();
                        ArrayList<Short> Data2 = new ArrayList<>();
                        for (int i4 = 0; i4 < wordData2.length; i4++) {
                            Data2.add(Short.valueOf(wordData2[i4]));
                        }
                        AccessOp5.blockWriteStruct.data = Data2;
                        AccessOp5.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp5.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp5);
                        continue;
                    case 5:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj3 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj3);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp6 = new AccessOperations();
                        AccessOp6.Enabled = (byte) 1;
                        AccessOp6.AccessOpType = 7;
                        AccessOp6.blockEraseStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getMemoryBank().getValue();
                        AccessOp6.blockEraseStruct.wordCount = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getCount();
                        // The block erase pointer is the offset times two, while the read and
                        // write pointers use the offset as given.
                        AccessOp6.blockEraseStruct.wordPointer = (short) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockEraseAccessParams.getOffset() * 2);
                        AccessOp6.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp6.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp6);
                        continue;
                    case 7:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj4 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj4);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp7 = new AccessOperations();
                        AccessOp7.Enabled = (byte) 1;
                        AccessOp7.AccessOpType = 8;
                        AccessOp7.blockPermaLockStruct.membank = (byte) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMemoryBank().getValue();
                        // The pointer and the range are both doubled. Example: offset 3 and count
                        // 2 give pointer 6 and range 4.
                        AccessOp7.blockPermaLockStruct.blockPointer = (short) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getOffset() * 2);
                        AccessOp7.blockPermaLockStruct.blockRange = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getCount() * 2);
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getReadLock()) {
                            AccessOp7.blockPermaLockStruct.readLock = (byte) 1;
                        } else {
                            AccessOp7.blockPermaLockStruct.readLock = (byte) 0;
                        }
                        AccessOp7.accessStruct.password = (int) this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getAccessPassword();
                        // The mask bytes are packed into 16-bit words in the same way as the write
                        // data.
                        short[] Data3 = new short[(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMaskLength() / 2)];
                        int count4 = 0;
                        for (int i5 = 0; i5 < this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMaskLength(); i5 += 2) {
                            Data3[count4] = GetUshortFromTwoByteArray(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).BlockPermaLockAccessParams.getMask(), i5, isLittleEndian());
                            count4++;
                        }
                        ArrayList<Short> Data4 = new ArrayList<>();
                        for (int i6 = 0; i6 < Data3.length; i6++) {
                            Data4.add(Short.valueOf(Data3[i6]));
                        }
                        AccessOp7.blockPermaLockStruct.mask = Data4;
                        AccessOp7.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp7.AccessStopCount = 0;
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp7);
                        continue;
                    // The QT read and the QT write share op type 65 and differ only in the
                    // readWrite flag. A read sends persistence and control as zero.
                    case 21:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj5 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj5);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp8 = new AccessOperations();
                        AccessOp8.Enabled = (byte) 1;
                        AccessOp8.AccessOpType = 65;
                        AccessOp8.ImpinjQTStruct.readWrite = (byte) 0;
                        AccessOp8.ImpinjQTStruct.persistence = (byte) 0;
                        AccessOp8.ImpinjQTStruct.qtControl = (byte) 0;
                        AccessOp8.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp8.AccessStopCount = 0;
                        AccessOp8.accessStruct.password = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTReadAccessParams.getAccessPassword();
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp8);
                        continue;
                    case 20:
                        if (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword() != 0) {
                            AccessOperations obj6 = AddAccessPassword(this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword());
                            this.ngeApi.getInventoryOperation().AccessOptInfo.add(obj6);
                            inventoryBitmask.set(count, true);
                            count++;
                        }
                        AccessOperations AccessOp9 = new AccessOperations();
                        AccessOp9.Enabled = (byte) 1;
                        AccessOp9.AccessOpType = 65;
                        AccessOp9.ImpinjQTStruct.readWrite = (byte) 1;
                        AccessOp9.ImpinjQTStruct.persistence = (byte) (this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.m_bQTPersist ? 1 : 0);
                        AccessOp9.ImpinjQTStruct.qtControl = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.m_QTControlData;
                        AccessOp9.AccessCriteriaIdx = (byte) AccessCriteriaId;
                        AccessOp9.AccessStopCount = 0;
                        AccessOp9.accessStruct.password = this.rfidGlobalData.OpSequence.get(Integer.valueOf(index)).QTWriteAccessParams.getAccessPassword();
                        inventoryBitmask.set(count, true);
                        count++;
                        this.ngeApi.getInventoryOperation().AccessOptInfo.add(AccessOp9);
                        continue;
                }
            }
            // Descriptors are sent in list order, so the first goes to parameter 769, the second
            // to 770, and so on. A failure on one descriptor is printed and the rest are still
            // sent.
            if (this.ngeApi.getInventoryOperation().AccessOptInfo.size() > 0) {
                idx = 0;
                for (AccessOperations aDesc : this.ngeApi.getInventoryOperation().AccessOptInfo) {
                    idx++;
                    try {
                        this.ngeApi.NGE_setParam((short) (idx + 768), aDesc);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // With no antenna info, every antenna from 1 up to the supported count gets the
                // same descriptor mask. Otherwise only the listed antennas get it.
                if (ant_info == null) {
                    for (short Antennano = 1; Antennano <= this.rfidGlobalData.readerCapabilities.getNumAntennaSupported(); Antennano = (short) (Antennano + 1)) {
                        UpdateAntennaConfigForAccessEvents(Antennano, ConfigureInventoryParams(Antennano), 0, BitMaskArrayToULong(inventoryBitmask));
                    }
                } else {
                    for (short tmpAntenna : ant_info.getAntennaID()) {
                        UpdateAntennaConfigForAccessEvents(tmpAntenna, ConfigureInventoryParams(tmpAntenna), 0, BitMaskArrayToULong(inventoryBitmask));
                    }
                }
                EnablePacketTypeForAccess();
                this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                // The stop trigger is applied before Start. If it fails, Start is skipped and its
                // result is returned.
                result = UpdateRadioStopTrigger(this.rfidGlobalData.getTriggerInfo().StopTrigger);
                if (result == RFIDResults.RFID_API_SUCCESS) {
                    result = Start(this.rfidGlobalData.getTriggerInfo());
                    if (result != RFIDResults.RFID_API_SUCCESS) {
                        this.ngeApi.getInventoryOperation().IsAccessOperation = true;
                    }
                }
            } else {
                result = RFIDResults.RFID_ACCESS_SEQUENCE_EMPTY;
            }
        }
        return result;
    }

    /**
     * Clears the global tables, zeroes NVM parameter 1036 and reads it back into a fresh cache. It
     * then resets the reader, disables channels and simulates a detach, a 2 s wait and a reattach.
     * Any exception stops the remaining steps and returns RFID_API_UNKNOWN_ERROR.
     */
    public RFIDResults RFID_ResetConfigToFactoryDefaults() {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        RFID_ResetGlobalDataTable();
        try {
            this.ngeApi.NGE_setNVMParam((short) 1036, 0);
            UserNVM nvmData = new UserNVM();
            // The value is read back, not assumed to be zero, so the cache holds what the device
            // actually stores.
            this.ngeApi.NGE_getNVMParam((short) 1036, nvmData);
            this.rfidGlobalData.setUserNVM(new UserNVM());
            this.rfidGlobalData.getUserNVM().value = nvmData.value;
            this.ngeApi.ResetToDefault();
            DisableChannels(0);
            this.mReaders.NGEDeviceDeAttached("NODEVICE");
            // The 2 s pause sits between the detach and reattach notices. The sleep can be
            // interrupted, which ends in the error path.
            Thread.sleep(2000);
            this.mReaders.NGEDeviceAttached("NODEVICE");
        } catch (Exception e) {
            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
            LOGGER.log(Level.INFO, "Exception on RFID_ResetConfigToFactoryDefaults -> " + e.getMessage());
            e.printStackTrace();
        }
        return results;
    }
}
