package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_SetQueryParams;
import com.zebra.rfid.ZIOTC_SDK.Command_SetReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Command_abort;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.rfid.ZIOTC_SDK.ENUM_ACTION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SESSION;
import com.zebra.rfid.ZIOTC_SDK.ENUM_SL_FLAG;
import com.zebra.rfid.ZIOTC_SDK.ENUM_STATE;
import com.zebra.rfid.ZIOTC_SDK.ENUM_TARGET;
import com.zebra.rfid.ZIOTC_SDK.IMsg;
import com.zebra.rfid.ZIOTC_SDK.Param_ReportConfig;
import com.zebra.rfid.ZIOTC_SDK.Param_SelectRecord;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;
import com.zebra.rfid.ZIOTC_SDK.Response_TagProximityPercent;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

/**
 * Protocol adapter that turns API-level settings and access parameters into ZIOTC_SDK commands and
 * maps the SDK's replies back into API types. Status replies are handed over through a blocking
 * queue, which a reader takes with a bounded wait.
 */
public class ProtocolZIOTC extends ProtocolAbstract {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<>();
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();

    /**
     * Copies each field that the response carries into tagData and leaves fields that are absent
     * untouched, so a reused TagData keeps its earlier values for them. TID and USER are the
     * exception: they are always assigned, even when null. Numeric strings are parsed with no
     * guard, so a malformed value throws NumberFormatException to the caller.
     */
    private void ConvertTagDataToAPIType(ResponseMsg resMsg, TagData tagData, int index, boolean isSetPowerResult) {
        if (resMsg instanceof Response_TagData) {
            Response_TagData tagDataResp = (Response_TagData) resMsg;
            tagData.m_sTagID = tagDataResp.EPCId;

            if (tagDataResp.response != null)
                tagData.m_ResponseData = tagDataResp.response;

            if (tagDataResp.result != null)
                tagData.m_eG2v2Status = GEN2V2_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataResp.result);

            // PC arrives as hex text, so "3000" gives 0x3000, which is 12288.
            if (tagDataResp.PC != null)
                tagData.m_PC = Integer.parseInt(tagDataResp.PC, 16);

            if (tagDataResp.CRC != null)
                tagData.m_sCRC = tagDataResp.CRC;

            // An antenna id of 0 is read as "not reported", and the earlier antenna value is kept.
            if (tagDataResp.antennaId != 0)
                tagData.m_AntennaID = (short) tagDataResp.antennaId;

            // Seen-time stamps are skipped for set-power results, so those replies never overwrite
            // the inventory timing.
            if (!isSetPowerResult) {
                if (tagDataResp.Firstseentime != null)
                    tagData.SeenTime.getUpTime().m_FirstSeenTimeStamp = Long.parseLong(tagDataResp.Firstseentime);

                if (tagDataResp.Lastseentime != null)
                    tagData.SeenTime.getUpTime().m_LastSeenTimeStamp = Long.parseLong(tagDataResp.Lastseentime);
            }

            if (tagDataResp.RSSI != null)
                tagData.m_PeakRSSI = Short.parseShort(tagDataResp.RSSI);

            // Phase may come with a fraction. The cast drops it toward zero, so "-12.7" gives -12.
            if (tagDataResp.Phase != null)
                tagData.m_PhaseInfo = (short) Float.parseFloat(tagDataResp.Phase);

            if (tagDataResp.Channel != null)
                tagData.m_Channel = tagDataResp.Channel;

            if (tagDataResp.TagSeenCount != null)
                tagData.m_TagSeenCount = Integer.parseInt(tagDataResp.TagSeenCount);

            tagData.m_TID = tagDataResp.TID;
            tagData.m_User = tagDataResp.USER;

            // Any text other than "true", in any letter case, gives false.
            if (tagDataResp.BrandIdStatus != null)
                tagData.m_brandIDStatus = tagDataResp.BrandIdStatus.equalsIgnoreCase("true") ? true : false;

            if ("untraceable".equals(tagDataResp.g2v2Accessoperation))
                tagData.m_eG2v2OpCode = GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE;

            // index picks one entry of the access-operation array. The caller must keep it inside
            // the array's bounds, or an ArrayIndexOutOfBoundsException is thrown.
            if (tagDataResp.tagAcessOprations != null) {
                tagData.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(tagDataResp.tagAcessOprations[index].opration);
                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) {
                    tagData.m_PermaLockData = tagDataResp.tagAcessOprations[index].BlockPermaLocakResult;
                }
                // The count of words written is copied only for write, block-write and block-erase
                // results.
                if (tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE ||
                        tagData.m_eOpCode == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                    tagData.m_nNumWordsWritten = tagDataResp.tagAcessOprations[index].wordsOperationSucceeded;
                }
                if (tagDataResp.tagAcessOprations[index].operationStatus != null) {
                    tagData.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(tagDataResp.tagAcessOprations[index].operationStatus);
                }
                if (tagDataResp.tagAcessOprations[index].memoryBank != null) {
                    tagData.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(tagDataResp.tagAcessOprations[index].memoryBank);
                }
                if (tagDataResp.tagAcessOprations[index].memoryBankData != null) {
                    tagData.m_MemoryBankData = tagDataResp.tagAcessOprations[index].memoryBankData;
                }
            }
        } else if (resMsg instanceof Response_TagProximityPercent) {
            tagData.m_bContainsLocationInfo = true;
            tagData.LocationInfo = new LocationInfo();
            tagData.LocationInfo.m_RelativeDistance = Short.parseShort(((Response_TagProximityPercent) resMsg).Proximitypercent);
        }
    }

    /**
     * Builds the query parameters from the singulation settings. The SL flag values 0, 1 and 2 map
     * to asserted, deasserted and all. Any other value leaves the query select unset.
     */
    private Command_SetQueryParams GetCommandSingulationControl(Antennas.SingulationControl singulationControl) {
        Command_SetQueryParams baseSingulationCommand = new Command_SetQueryParams();
        baseSingulationCommand.setPopulation(singulationControl.getTagPopulation());

        ENUM_SL_FLAG enumSLFlag = ENUM_SL_FLAG.SL_ALL;
        switch (singulationControl.Action.getSLFlag().getValue()) {
            case 0:
                enumSLFlag = ENUM_SL_FLAG.SL_FLAG_ASSERTED;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
            case 1:
                enumSLFlag = ENUM_SL_FLAG.SL_FLAG_DEASSERTED;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
            case 2:
                enumSLFlag = ENUM_SL_FLAG.SL_ALL;
                baseSingulationCommand.setQuerySelect(enumSLFlag);
                break;
        }
        // Session and inventory state are passed through as the decimal text of their numeric
        // value, for example session 2 becomes "2".
        baseSingulationCommand.setQuerySession(ENUM_SESSION.getEnum(
                "" + singulationControl.getSession().getValue()));
        baseSingulationCommand.setQueryTarget(ENUM_STATE.getEnum(
                "" + singulationControl.Action.getInventoryState().getValue()));
        return baseSingulationCommand;
    }

    /**
     * Turns the requested tag fields into report flags. Flags are only ever switched on, so
     * listing a field twice does no harm, and an empty array gives a config with no flags set.
     */
    private Command_SetReportConfig GetCommandTagStorageSettings(TagStorageSettings tagStorageSettings) {
        Command_SetReportConfig baseTagStorageSettingCommand = new Command_SetReportConfig();
        baseTagStorageSettingCommand.ReportConfig = new Param_ReportConfig();
        TAG_FIELD tagFields[] = tagStorageSettings.getTagFields();
        for (int index = 0; index < tagFields.length; index++) {
            if (tagFields[index] == TAG_FIELD.TAG_SEEN_COUNT) {
                baseTagStorageSettingCommand.ReportConfig.setSeenCount(true);
            } else if ((tagFields[index] == TAG_FIELD.FIRST_SEEN_TIME_STAMP) ||
                    (tagFields[index] == TAG_FIELD.LAST_SEEN_TIME_STAMP)) {
                // time stamps have no report setting
            } else if (tagFields[index] == TAG_FIELD.PEAK_RSSI) {
                baseTagStorageSettingCommand.ReportConfig.setRSSI(true);
            } else if (tagFields[index] == TAG_FIELD.PC) {
                baseTagStorageSettingCommand.ReportConfig.setPC(true);
            } else if (tagFields[index] == TAG_FIELD.ANTENNA_ID) {
                baseTagStorageSettingCommand.ReportConfig.setAntenna(true);
            } else if (tagFields[index] == TAG_FIELD.PHASE_INFO) {
                baseTagStorageSettingCommand.ReportConfig.setPhase(true);
            } else if (tagFields[index] == TAG_FIELD.CHANNEL_INDEX) {
                baseTagStorageSettingCommand.ReportConfig.setChannel(true);
            } else if (tagFields[index] == TAG_FIELD.CRC) {
                baseTagStorageSettingCommand.ReportConfig.setCRC(true);
            } else if ((tagFields[index] == TAG_FIELD.TID) ||
                    (tagFields[index] == TAG_FIELD.ALL_TAG_FIELDS)) {
                // ALL_TAG_FIELDS sets every report flag, then falls through to the shared TID flag
                // below.
                if (tagFields[index] == TAG_FIELD.ALL_TAG_FIELDS) {
                    baseTagStorageSettingCommand.ReportConfig.setSeenCount(true);
                    baseTagStorageSettingCommand.ReportConfig.setRSSI(true);
                    baseTagStorageSettingCommand.ReportConfig.setPC(true);
                    baseTagStorageSettingCommand.ReportConfig.setPhase(true);
                    baseTagStorageSettingCommand.ReportConfig.setCRC(true);
                    baseTagStorageSettingCommand.ReportConfig.setChannel(true);
                    baseTagStorageSettingCommand.ReportConfig.setAntenna(true);
                    baseTagStorageSettingCommand.ReportConfig.setUSER(true);
                }
                baseTagStorageSettingCommand.ReportConfig.setTID(true);
            } else if (tagFields[index] == TAG_FIELD.USER) {
                baseTagStorageSettingCommand.ReportConfig.setUSER(true);
            }
        }
        return baseTagStorageSettingCommand;
    }

    /**
     * Waits at most 3000 ms for the next status message. It returns null both on timeout and on
     * interrupt, so callers cannot tell the two apart. The tag argument is not read.
     */
    private IMsg GetResponseDataReceived(String tag) {
        IMsg tagData = null;
        try {
            tagData = responseStatusMessages.poll(3000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LOGGER.log(Level.INFO, e.getMessage());
            return null;
        }
        return tagData;
    }

    /**
     * The position in the privilege array picks the memory target: 0 kill password, 1 access
     * password, 2 EPC, 3 TID, 4 user. The array must have at least 5 entries. A null entry leaves
     * that target unchanged.
     */
    private void LockMatch(Command_Lock command_lock, TagAccess.LockAccessParams lockAccessParams) {
        for (int i = 0; i < 5; i++) {
            if (lockAccessParams.getLockPrivilege()[i] != null) {
                if (i == 0) {
                    // The mapping is the same at every position: READ_WRITE gives
                    // SECURED_ACCESSIBLE, PERMA_LOCK gives ALWAYS_NOT_ACCESSIBLE, PERMA_UNLOCK
                    // gives PERM_ACCESSIBLE and UNLOCK gives ACCESSIBLE.
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setKillPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 1) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 2) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setEpcMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 3) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setTidMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i == 4) {
                    if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (lockAccessParams.getLockPrivilege()[i] == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        command_lock.setUserMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
            }
        }
    }

    /**
     * Maps a memory-bank name to the SDK bank. Any name that is not listed gives null, and a null
     * argument makes the switch throw NullPointerException.
     */
    private ENUM_MEMORY_BANK MemoryMatch(String MemoryBank) {
        ENUM_MEMORY_BANK bank = null;
        switch (MemoryBank) {
            case "MEMORY_BANK_RESERVED":
                bank = ENUM_MEMORY_BANK.RESV;
                break;
            case "MEMORY_BANK_EPC":
                bank = ENUM_MEMORY_BANK.EPC;
                break;
            case "MEMORY_BANK_TID":
                bank = ENUM_MEMORY_BANK.TID;

                break;
            case "MEMORY_BANK_USER":
                bank = ENUM_MEMORY_BANK.USER;
                break;
        }
        LOGGER.log(Level.INFO, "MemoryMatch result : " + bank);
        return bank;
    }

    private String ReadAccessTID(String tag) {
        return null;
    }

    /**
     * Sends an abort and then waits on its status, so the reader stops before the next command is
     * issued.
     */
    private void RestoreTriggers() {
        Command_abort command_abort = new Command_abort();
        sendCommand(command_abort);
        GetStatus("abort", null);
    }

    /**
     * Empties the pending access-sequence operations, removing them from the end of the list.
     */
    private void clearSequenceOpList() {
        if (!operationList.isEmpty()) {
            for (int i = operationList.size() - 1; i >= 0; i--) {
                operationList.remove(i);
            }
        }
    }

    /**
     * Builds one select record from a prefilter. The pattern is turned into a nibble array, while
     * the match length stays in bits as tagPatternBitCount.
     */
    private Param_SelectRecord createSelectRecord(PRE_FILTER preFilter) {

        Param_SelectRecord selectRecord = new Param_SelectRecord();

        selectRecord.setMatchPattern((byte[]) Util.ConvertArrayToNibbleArray(preFilter.tagPattern));
        selectRecord.setMatchLength(preFilter.tagPatternBitCount);

        // A memory bank not listed here leaves the mask bank unset.
        if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_EPC) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_USER) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.USER);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_TID) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
        } else if (preFilter.memoryBank == MEMORY_BANK.MEMORY_BANK_RESERVED) {
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.RESV);
        }
        selectRecord.setMaskStartPos(preFilter.bitOffset);
        // state aware action ordinal to select action
        switch (preFilter.filterActionParams.stateAwareParams.stateAwareAction.ordinal) {
            // Ordinals outside 0 to 7 leave the action unset.
            case 0:
                selectRecord.setAction(ENUM_ACTION.INV_A_NOT_INV_B_OR_ASRT_SL_NOT_DSRT_SL);
                break;
            case 1:
                selectRecord.setAction(ENUM_ACTION.INV_A_OR_ASRT_SL);
                break;
            case 2:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_B_OR_NOT_DSRT_SL);
                break;
            case 3:
                selectRecord.setAction(ENUM_ACTION.INV_A2BB2A_NOT_INV_A_OR_NEG_SL_NOT_ASRT_SL);
                break;
            case 4:
                selectRecord.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);
                break;
            case 5:
                selectRecord.setAction(ENUM_ACTION.INV_B_OR_DSRT_SL);
                break;
            case 6:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_A_OR_NOT_ASRT_SL);
                break;
            case 7:
                selectRecord.setAction(ENUM_ACTION.NOT_INV_A2BB2A_OR_NOT_NEG_SL);
                break;
        }

        // target ordinal: 0 is the SL flag, 1..4 are sessions S0..S3
        switch (preFilter.filterActionParams.stateAwareParams.target.ordinal) {
            case 0:
                selectRecord.setTarget(ENUM_TARGET.SL_FLAG);
                break;
            case 1:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S0);
                break;
            case 2:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S1);
                break;
            case 3:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S2);
                break;
            case 4:
                selectRecord.setTarget(ENUM_TARGET.SESSION_S3);
                break;
        }

        // Ordinals 1 and 2 set exactly one of the two truncate flags. Any other ordinal leaves
        // both as the record defaults.
        switch (preFilter.truncateAction.ordinal) {
            case 1:
                selectRecord.setNoTruncate(true);
                selectRecord.setDoTruncate(false);
                break;
            case 2:
                selectRecord.setNoTruncate(false);
                selectRecord.setDoTruncate(true);
                break;
        }
        return selectRecord;
    }
}
