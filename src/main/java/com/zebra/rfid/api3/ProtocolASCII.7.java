package com.zebra.rfid.api3;

import android.os.Build;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.Command_Connect;
import com.zebra.ASCII_SDK.Command_Lock;
import com.zebra.ASCII_SDK.Command_ProtocolConfig;
import com.zebra.ASCII_SDK.Command_abort;
import com.zebra.ASCII_SDK.ENUM_ACCESS_PERMISSIONS;
import com.zebra.ASCII_SDK.ENUM_ACTION;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.ENUM_TARGET;
import com.zebra.ASCII_SDK.Param_SelectRecord;

import java.io.IOException;
import java.util.ArrayList;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {

    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();
    /**
     * Timeout in milliseconds passed along when triggers are restored.
     */
    private int accessTimeout = 5000;
    /**
     * Static, so the pending trigger restore is shared by every instance of this class.
     */
    private static Boolean restoreTriggers = false;
    private boolean internalAccessOperation = false;



    /**
     * Matches on the enum-style name string; any other string, including a different spelling,
     * yields null, which callers must handle.
     */
    private ENUM_MEMORY_BANK MemoryMatch(String tmp_MEMORY_BANK){
        final ENUM_MEMORY_BANK MEMORY_BANK;
        switch (tmp_MEMORY_BANK){
            case "MEMORY_BANK_RESERVED":
                MEMORY_BANK = ENUM_MEMORY_BANK.RESV;
                break;
            case "MEMORY_BANK_EPC":
                MEMORY_BANK = ENUM_MEMORY_BANK.EPC;
                break;
            case "MEMORY_BANK_TID":
                MEMORY_BANK = ENUM_MEMORY_BANK.TID;
                break;
            case "MEMORY_BANK_USER":
                MEMORY_BANK = ENUM_MEMORY_BANK.USER;
                break;
            default: MEMORY_BANK=null;
        }
        ASCIIProcessor.LOGGER.log(Level.INFO, "MemoryMatch result : " + MEMORY_BANK);
        return MEMORY_BANK;
    }

    private void LockMatch(Command_Lock currLockCmd,TagAccess.LockAccessParams lockAccessParams){
        // Index order is fixed: 0 kill password, 1 access password, 2 EPC, 3 TID, 4 user memory;
        // the privilege array must hold at least 5 entries.
        for (int i=0;i<5;i++){
            // A null entry or a privilege outside the four handled ones leaves that field of the
            // lock command unchanged.
            if (lockAccessParams.getLockPrivilege()[i]!=null) {
                if(i==0) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setKillPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i==1) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setAccessPwd(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                } else if (i==2) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setEpcMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }else if (i==3) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setTidMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }else if (i==4) {
                    LOCK_PRIVILEGE LockData = lockAccessParams.getLockPrivilege()[i];
                    if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.SECURED_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.ALWAYS_NOT_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_UNLOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.PERM_ACCESSIBLE);
                    } else if (LockData == LOCK_PRIVILEGE.LOCK_PRIVILEGE_UNLOCK) {
                        currLockCmd.setUserMem(ENUM_ACCESS_PERMISSIONS.ACCESSIBLE);
                    }
                }
            }
        }
    }

    private RFIDResults ReaderConnected(String password){
        ASCIIProcessor.LOGGER.log(Level.INFO, "ReaderConnected");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // When the lock cannot be taken no command is sent and the result is
        // RFID_API_LOCK_ACQUIRE_FAILURE.
        if(lockApi()) {
            logError(RFIDResults.RFID_API_SUCCESS, "");
            try {
                //send the connect command
                Command_Connect currCmd = new Command_Connect();
                // A null password leaves the connect command without one.
                if (password != null) {
                    currCmd.setpassword(password);
                }
                sendCommand(currCmd);
                // Now we need to process the result and determine if this succeeded..
                results = GetStatus("Connect", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "ProtocolASCII: ReaderConnected result = " + results);
                if (results == RFIDResults.RFID_API_SUCCESS) {
                    // On every model except MC33 the reader gets a 200 ms pause after a successful
                    // connect before the next command; an interrupt only logs and the connect goes
                    // on.
                    if (!Build.MODEL.equals("MC33")) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in connect", e);
                            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                        }
                    }
                    // Batch mode on the reader skips the abort and protocol setup, and the call
                    // reports RFID_BATCHMODE_IN_PROGRESS instead of success.
                    if (!ASCIIHelper.BatchModeRunning) {
                        //send the abort
                        Command_abort currABTCmd = new Command_abort();
                        sendCommand(currABTCmd);
                        results = GetStatus("abort", null);
                        // A reader with no inventory running answers the abort with
                        // RFID_NO_INVENTORY_IN_PROGRESS, so that counts as success and the
                        // protocol config is still sent.
                        if (results == RFIDResults.RFID_API_SUCCESS || results == RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS) {
                            //Now set the protocol echo off and enable the additional event notifications
                            Command_ProtocolConfig protocolConfigCmd = new Command_ProtocolConfig();
                            protocolConfigCmd.setEchoOff(true);
                            protocolConfigCmd.setIncBatchmodeEventNotify(true);
                            protocolConfigCmd.setIncStartOperationNotify(true);
                            protocolConfigCmd.setIncStopOperationNotify(true);
                            protocolConfigCmd.setIncBatteryEventNotify(true);
                            protocolConfigCmd.setExcOperEndSummaryNotify(true);
                            sendCommand(protocolConfigCmd);
                            results = GetStatus("ProtocolConfig", null);
                        }
                    } else {
                        results = RFIDResults.RFID_BATCHMODE_IN_PROGRESS;
                        unLockApi();
                    }
                }
            } catch (IOException e) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                unLockApi();
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in processing reader connect", e);
            }finally {
                // The finally block always releases the API lock, so the paths that also call
                // unLockApi release it more than once per acquire.
                unLockApi();
            }
        }else
        {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return results;
    }


    private void RestoreTriggers(){
        // Triggers are restored only once per flag set: restoreTriggers is cleared after sending,
        // and nothing is sent while an internal access operation such as ReadAccessTID is running.
        if(restoreTriggers && (!internalAccessOperation)) {
            sendStartStopTriggerCommand(true,accessTimeout);
            restoreTriggers = false;
        }
    }

    private String ReadAccessTID(String readerName){
        TagData tagData = new TagData();
        TagAccess tagAccess = new TagAccess();
        TagAccess.ReadAccessParams readAccessParams = tagAccess.new ReadAccessParams();

        AccessOperationParams Op_param = new AccessOperationParams();
        Op_param.m_AccessOperationCode=ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        Op_param.m_ReadAccessParams=readAccessParams;
        // Count 0 with offset 0 asks for the TID bank from its first word, with no fixed length.
        readAccessParams.setCount(0);
        readAccessParams.setOffset(0);
        readAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
        // keeps RestoreTriggers from turning the triggers back on
        internalAccessOperation = true;
        // Reads with the TID settings above and returns whatever bank data the read stored in
        // tagData, which stays in its initial state if the read filled nothing.
        C1G2AccessRead(1,readerName,Op_param,null,null,null,tagData,null,0,false,null,true,false);
        return tagData.getMemoryBankData();
    }


    /**
     * Empties the list by removing from the last index down to 0, which gives the same result as
     * clear().
     */
    private void clearSequenceOpList() {
        if (!operationList.isEmpty()) {
            for (int opIndex = operationList.size()-1; opIndex>=0; opIndex--) {
                operationList.remove(opIndex);
            }
        }
    }


    private Param_SelectRecord createSelectRecord(PRE_FILTER filterOperation){
        Param_SelectRecord selectRecord = new Param_SelectRecord();
        //set the mask pattern
        selectRecord.setMatchPattern((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(filterOperation.tagPattern));
        //set the bit length
        selectRecord.setMatchLength(filterOperation.tagPatternBitCount);
        // With a memory bank outside these four the mask bank is not set.
        if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_EPC){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_USER){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.USER);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_TID){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
        }else if(filterOperation.memoryBank == MEMORY_BANK.MEMORY_BANK_RESERVED){
            selectRecord.setMaskBank(ENUM_MEMORY_BANK.RESV);
        }
        selectRecord.setMaskStartPos(filterOperation.bitOffset);
        //now for the set action
        switch (filterOperation.filterActionParams.stateAwareParams.stateAwareAction.ordinal) {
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
        //now for the target data
        switch (filterOperation.filterActionParams.stateAwareParams.target.ordinal) {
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
        //so what about truncate
        switch (filterOperation.truncateAction.ordinal) {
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

    /**
     * Five keymap slots per core value, offset by 4 plus the display type; for example coredata 2
     * with displaytype 1 gives 2*5+4+1 = 15.
     */
    private int getKeymapval(int coredata,int displaytype ){
        return coredata * 5 + 4 + displaytype;
    }
}
