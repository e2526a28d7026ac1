package com.zebra.rfid.api3;

import com.zebra.rfid.ZIOTC_SDK.Command_BlockErase;
import com.zebra.rfid.ZIOTC_SDK.Command_BlockPermaLock;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_Write;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reader protocol that turns TagAccess sequences and single writes into JSON set-mode commands,
 * then starts an inventory so the reader performs the accesses on the tags it sees. Results come
 * back on the static queues below, so they are shared by every instance.
 */
public class ProtocolZIOTC extends ProtocolAbstract {
    public static boolean syncWriteWait;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");
    /**
     * Bounded to 10 entries, and put() blocks once it is full. A producer can stall here if
     * nothing drains it, which is why the write path clears these queues before it queues new
     * work.
     */
    protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
    protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);
    /**
     * Each access run puts one AccessReqInfo here before the inventory starts. The entry describes
     * the operations in order, so responses can be matched to them by index.
     */
    public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);
    private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
    /**
     * Holds the number of operations submitted in the last sequence, set after a successful send.
     * It starts at 1 for the single-operation case.
     */
    private int accessSeqInProgress = 1;
    private boolean internalAccessOperation = false;
    private boolean firstStartEvent = false;
    /**
     * Default access stop-trigger timeout. Internal write retries use 1000 instead (see
     * C1G2AccessWrite).
     */
    private int accessTimeout = 10;
    private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<>();

    /**
     * Caches reader-mode JSON fragments per antenna, so each set-mode command carries the merged
     * full configuration rather than only the access part.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);

    /**
     * Builds one reader-mode "accesses" array from operationList, sends set-mode, then starts an
     * inventory. The operation list is cleared only on success, and early error returns leave it
     * intact. The returned result is the incoming result unless an operation fails to build.
     */
    private RFIDResults C1G2AccessSequence(int forceStopFlag, String tagID, AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                           AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataPtr, int RSSI, boolean waitForResponse, RFIDResults result) {
        JSONArray antennaArray = new JSONArray();
        JSONObject executeAccess = new JSONObject();
        JSONArray stopTriggerArray = new JSONArray();

        // With no antenna given, the sequence runs on antenna 1 only.
        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            antennaInfo.setAntennaID(new short[]{1});
        }

        // Sized to the full list, including operations skipped below for null params. Those slots
        // stay unset, so entry indexes always match positions in operationList.
        AccessReqInfo accessInfo = new AccessReqInfo(operationList.size());
        RFIDResults feedback = result;

        // Stops at the first NullPointerException, because feedback then stops being success. Any
        // operations already built are still sent.
        for (int i = 0; i < operationList.size() && feedback == RFIDResults.RFID_API_SUCCESS; i++) {
            try {
                if (!operationList.isEmpty()) {
                    TagAccess.Sequence.Operation operation = operationList.get(i);
                    new OP_CODE_PARAMS().opCode = operation.getAccessOperationCode();

                    // The first operation becomes the accesses object; later ones are appended to its "accesses" array
                    if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) {
                        if (operation.ReadAccessParams != null) {
                            Command_Read read = new Command_Read();
                            ENUM_MEMORY_BANK bank = MemoryMatch(operation.ReadAccessParams.getMemoryBank().toString());
                            if (bank != null) {
                                read.setBank(bank);
                            }
                            read.setLength((short) operation.ReadAccessParams.getCount());
                            read.setOffset((short) operation.ReadAccessParams.getOffset());
                            read.setPassword(operation.ReadAccessParams.getAccessPassword());
                            JSONObject operationAccess = new JSONObject();
                            operationAccess.put("accesses", new JSONObject(read.ToJsonString()).getJSONArray("accesses"));
                            // antennaArray is empty only on the first operation that gets built.
                            // Putting the initial placeholder into it marks that executeAccess now
                            // holds the real object, so later operations take the else branch and
                            // are appended at index i.
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                // JSONArray.put(index, value) pads any gap with nulls. If an
                                // earlier operation was skipped, the array holds a null at that
                                // index rather than shifting the later entries down.
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_ReadAccessParams = operation.ReadAccessParams;
                            accessInfo.set(i, "read", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) {
                        if (operation.WriteAccessParams != null) {
                            Command_Write write = new Command_Write();
                            ENUM_MEMORY_BANK bank = MemoryMatch(operation.WriteAccessParams.getMemoryBank().toString());
                            if (bank != null) {
                                write.setBank(bank);
                            }
                            // Write data is converted to the nibble array form the command
                            // expects, not passed as the raw API array.
                            write.setData((byte[]) Util.ConvertArrayToNibbleArray(operation.WriteAccessParams.getWriteData()));
                            write.setOffset((short) operation.WriteAccessParams.getOffset());
                            write.setPassword(operation.WriteAccessParams.getAccessPassword());
                            JSONObject operationAccess = new JSONObject();
                            operationAccess.put("accesses", new JSONObject(write.ToJsonString()).getJSONArray("accesses"));
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_WriteAccessParams = operation.WriteAccessParams;
                            accessInfo.set(i, "write", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) {
                        Command_Lock lock = new Command_Lock();
                        TagAccess.LockAccessParams lockParams = operation.LockAccessParams;
                        if (lockParams != null) {
                            lock.setPassword(lockParams.getAccessPassword());
                            LockMatch(lock, operation.LockAccessParams);
                            JSONObject operationAccess = new JSONObject();
                            operationAccess.put("accesses", new JSONObject(lock.ToJsonString()).getJSONArray("accesses"));
                            if (antennaArray.length() == 0) {
                                antennaArray.put(i, executeAccess);
                                executeAccess = operationAccess;
                            } else {
                                executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                            }
                            accessOpParams.m_LockAccessParams = operation.LockAccessParams;
                            accessInfo.set(i, "lock", accessOpParams, tagID);
                        }
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL
                            && operation.KillAccessParams != null) {
                        Command_Kill kill = new Command_Kill();
                        kill.setPassword(operation.KillAccessParams.getKillPassword());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(kill.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        accessOpParams.m_KillAccessParams = operation.KillAccessParams;
                        accessInfo.set(i, "kill", accessOpParams, tagID);
                    }

                    // The block operations are checked in a separate chain after the basic ones.
                    // Any code that none of the three block branches match hits continue, which
                    // skips the shared accessInfo.set at the bottom. For that reason read, write,
                    // lock and kill record their own entries.
                    String operationName;
                    if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE) {
                        if (operation.BlockWriteAccessParams == null) {
                            continue;
                        }
                        Command_Write write = new Command_Write();
                        int offset = operation.BlockWriteAccessParams.getOffset();
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockWriteAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            write.setBank(bank);
                        }
                        write.setData((byte[]) Util.ConvertArrayToNibbleArray(operation.BlockWriteAccessParams.getWriteData()));
                        write.setOffset((short) offset);
                        write.setPassword(operation.BlockWriteAccessParams.getAccessPassword());
                        write.setDoBlockWrite(true);
                        // With an access filter present, block commands point at criteria index 1.
                        // Plain read, write, lock and kill never set a criteria index.
                        if (accessFilter != null) {
                            write.setCriteriaIndex((short) 1);
                        }
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(write.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        // A block write is recorded under the name "write", and both block write
                        // and block permalock record "lock" or "write" names. Response handling
                        // therefore cannot tell them apart from the plain operations by name.
                        accessOpParams.m_WriteAccessParams = operation.BlockWriteAccessParams;
                        operationName = "write";
                    } else if (operation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) {
                        if (operation.BlockEraseAccessParams == null) {
                            continue;
                        }
                        Command_BlockErase erase = new Command_BlockErase();
                        if (accessFilter != null) {
                            erase.setCriteriaIndex((short) 1);
                        }
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockEraseAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            erase.setBank(bank);
                        }
                        erase.setPassword(operation.BlockEraseAccessParams.getAccessPassword());
                        erase.setOffset((short) operation.BlockEraseAccessParams.getOffset());
                        erase.setLength((short) operation.BlockEraseAccessParams.getCount());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(erase.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        accessOpParams.m_BlockEraseAccessParams = operation.BlockEraseAccessParams;
                        operationName = "blockerase";
                    } else {
                        if (operation.getAccessOperationCode() != ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK
                                || operation.BlockPermaLockAccessParams == null) {
                            continue;
                        }
                        Command_BlockPermaLock lock = new Command_BlockPermaLock();
                        lock.setDoLock(operation.BlockPermaLockAccessParams.getReadLock());
                        if (accessFilter != null) {
                            lock.setCriteriaIndex((short) 1);
                        }
                        ENUM_MEMORY_BANK bank = MemoryMatch(operation.BlockPermaLockAccessParams.getMemoryBank().toString());
                        if (bank != null) {
                            lock.setBank(bank);
                        }
                        lock.setBlockMask((byte[]) Util.ConvertArrayToNibbleArray(operation.BlockPermaLockAccessParams.getMask()));
                        lock.setBlockPtr((short) operation.BlockPermaLockAccessParams.getOffset());
                        lock.setBlockRange((short) operation.BlockPermaLockAccessParams.getCount());
                        lock.setPassword(operation.BlockPermaLockAccessParams.getAccessPassword());
                        JSONObject operationAccess = new JSONObject();
                        operationAccess.put("accesses", new JSONObject(lock.ToJsonString()).getJSONArray("accesses"));
                        if (antennaArray.length() == 0) {
                            antennaArray.put(i, executeAccess);
                            executeAccess = operationAccess;
                        } else {
                            executeAccess.getJSONArray("accesses").put(i, operationAccess.getJSONArray("accesses").get(0));
                        }
                        // A block permalock does not copy its params into accessOpParams. The
                        // recorded entry carries whatever lock params were last stored there.
                        operationName = "lock";
                    }
                    accessInfo.set(i, operationName, accessOpParams, tagID);
                }
            } catch (NullPointerException e) {
                feedback = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
                LOGGER.log(Level.WARNING, "Null Pointer Exception occurred in access sequence addition command", e);
                LOGGER.log(Level.INFO, e.getMessage());
            } catch (JSONException e) {
                // A JSON failure aborts right away. The operation list is kept and nothing is
                // queued.
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }

        try {

            // The access object is round-tripped through its string form, so the cache stores a
            // separate copy of the JSON.
            mSetModeCache.setAccesses(antennaInfo, new JSONObject(executeAccess.toString()));

            Command_SetMode setMode = new Command_SetMode();

            JSONObject combinedObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
            // reportFilter is dropped from the merged mode for access runs, so the reader's report
            // filtering does not apply while accesses execute.
            combinedObject.remove("reportFilter");

            setMode.setReaderMode(combinedObject);

            // The access info must be queued before the commands are sent. Responses raised by the
            // inventory look it up from this queue.
            accessInfoQ.put(accessInfo);

            sendCommand(setMode);
            GetStatus("Setmode", null);

            Command_Inventory inventory = new Command_Inventory();
            sendCommand(inventory);
            GetStatus("Inventory", null);

        } catch (JSONException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        } catch (InterruptedException e) {
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }

        // Reached only when all sends succeed, even if feedback already holds an addition failure.
        accessSeqInProgress = operationList.size();
        clearSequenceOpList();

        LOGGER.log(Level.INFO, "C1G2AccessSequence result : " + feedback);
        return feedback;
    }

    /**
     * Writes one memory bank on a single tag. When tagID is given with no accessFilter, a filter
     * or prefilter for that ID is installed first, together with access start and stop triggers.
     * The method then waits up to 2 s for the tag's response. The stop trigger is always restored
     * before returning.
     */
    private RFIDResults C1G2AccessWrite(int forceStopFlag, String tagID, AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                        AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData, TAG_DATA tagDataPtr, int RSSI, boolean waitForResponse, RFIDResults result,
                                        boolean usePrefilter, boolean flag) {
        if (antennaInfo == null) {
            antennaInfo = new AntennaInfo();
            antennaInfo.setAntennaID(new short[]{1});
        }

        RFIDResults feedback;
        // tagID must not be null here; an empty ID means no filter is set up and the caller's
        // result is used as is.
        if (accessFilter == null && !tagID.isEmpty()) {
            if (usePrefilter) {
                feedback = setAccessPrefilter(antennaInfo, tagID, true, false);
            } else {
                feedback = sendAccessFilter(tagID, false);
            }
            if (feedback == RFIDResults.RFID_API_SUCCESS) {
                // Internal retry runs use a 1000 timeout instead of accessTimeout. The stop
                // trigger is stored after the start/stop command, so restoreStopTrigger at exit
                // can undo the one sent next.
                feedback = sendStartStopTriggerCommand(antennaInfo, false, !internalAccessOperation ? accessTimeout : 1000);
                mSetModeCache.storeStopTrigger();
                sendStopTriggerCommand(antennaInfo, false, accessTimeout);
                syncWriteWait = true;
            }
        } else {
            feedback = result;
        }

        if (feedback == RFIDResults.RFID_API_SUCCESS) {
            Command_Write write = new Command_Write();
            // This dereferences m_WriteAccessParams before the null check below, so null write
            // params throw a NullPointerException here.
            ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_WriteAccessParams.getMemoryBank().toString());
            if (bank != null) {
                write.setBank(bank);
            }
            TagAccess.WriteAccessParams writeParams = accessOpParams.m_WriteAccessParams;
            if (writeParams != null) {
                int offset = writeParams.getOffset();
                String stringWriteData = accessOpParams.m_WriteAccessParams.getStringWriteData();
                accessOpParams.m_WriteAccessParams.getWriteDataLength();
                int writeRetries = accessOpParams.m_WriteAccessParams.getWriteRetries();
                // Marks an internal multi-try write. The stop event is then posted to
                // responseEvent once the write finishes.
                if (syncWriteWait && writeRetries > 1) {
                    internalAccessOperation = true;
                    firstStartEvent = true;
                }
                accessOpParams.m_WriteAccessParams.getMemoryBank();
                MEMORY_BANK reservedBank = MEMORY_BANK.MEMORY_BANK_RESERVED;
                // Stale responses and access info from earlier runs are discarded, so the poll
                // below can only see this write's result.
                singleAccesstagdataQ.clear();
                LOGGER.log(Level.INFO, "C1G2AccessWrite retry 0, tagId = " + tagID + ", accessTimeout = " + accessTimeout);
                // stringWriteData is parsed as hex text into bytes, for example "1122" gives two
                // bytes. A null string fails here.
                write.setData((byte[]) Util.ParseArrayFromString(stringWriteData.substring(0), "byteArray", "HEX"));
                write.setOffset((short) offset);
                write.setPassword(accessOpParams.m_WriteAccessParams.getAccessPassword());
                singleAccessResponseMsg.clear();
                accessInfoQ.clear();
                write.AccessConfig = new Param_AccessConfig();

                ResponseMsg responseMsg;
                RFIDResults statusResult;
                try {
                    setSendCommand(antennaInfo, write);
                    AccessReqInfo accessInfo = new AccessReqInfo(1);
                    // In this entry the tag field is filled with the hex string of the write data,
                    // not with tagID.
                    accessInfo.set(0, "write", accessOpParams,
                            (String) Util.ConvertArrayToString(accessOpParams.m_WriteAccessParams.getWriteData(), "byteArray", "Hex"));
                    accessInfoQ.put(accessInfo);

                    Command_SetMode setMode = new Command_SetMode();
                    JSONObject combinedObject = mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
                    // Without a prefilter, query and selects are removed, so cached singulation
                    // settings do not narrow which tags the write reaches.
                    if (!usePrefilter) {
                        combinedObject.remove("query");
                        combinedObject.remove("selects");
                    }
                    // With no target tag and no filter, any cached filter is removed as well, so
                    // the write applies to every tag seen.
                    if (accessFilter == null && tagID.equals("")) {
                        combinedObject.remove("filter");
                    }
                    combinedObject.remove("reportFilter");
                    setMode.setReaderMode(combinedObject);
                    sendCommand(setMode);
                    responseMsg = null;
                    statusResult = GetStatus("Setmode", null);
                } catch (InterruptedException e) {
                    return RFIDResults.RFID_COMM_SEND_ERROR;
                }

                boolean writeResponseReceived;
                if (statusResult == RFIDResults.RFID_API_SUCCESS) {
                    sendCommand(new Command_Inventory());
                    GetStatus("Inventory", null);

                    if (accessFilter == null && !tagID.isEmpty()) {
                        System.currentTimeMillis();
                        try {
                            // An interrupt is swallowed and leaves responseMsg null, which is then
                            // handled the same way as a 2 s timeout.
                            responseMsg = singleAccesstagdataQ.poll(2000L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            // a missing response is reported as a time out below
                        }
                        if (responseMsg == null) {
                            statusResult = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                            logError(statusResult, "TIME OUT");
                        }
                        // Reset to success here. A timeout therefore ends up as a write failure
                        // later, through writeResponseReceived being false, rather than through
                        // this value.
                        feedback = RFIDResults.RFID_API_SUCCESS;
                        if (statusResult == RFIDResults.RFID_API_SUCCESS && responseMsg != null) {
                            ConvertTagDataToAPIType(responseMsg, tagData, 0, waitForResponse);
                            tagData.m_nMemoryBankDataOffset = accessOpParams.m_WriteAccessParams.getOffset();

                            // The reported tag ID matches when either ID is a prefix of the other
                            if (tagData.getTagID().length() > tagID.length()
                                    ? !tagData.getTagID().equalsIgnoreCase(tagID)
                                    && !tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)
                                    : !tagData.getTagID().equalsIgnoreCase(tagID)
                                    && !tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID())) {
                                writeResponseReceived = false;
                            } else {
                                writeResponseReceived = true;
                            }

                            if (writeResponseReceived) {
                                // This repeats the prefix test. Only the operation status can
                                // still fail the write at this point.
                                boolean prefixMatch = tagID.length() >= tagData.getTagID().length()
                                        ? tagID.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID())
                                        : tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID);
                                if (!tagData.m_sTagID.equalsIgnoreCase(tagID) && !prefixMatch
                                        || !tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
                                    feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                    logError(feedback, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
                                }
                            } else {
                                LOGGER.log(Level.INFO, "C1G2AccessWrite tag ID mismatch : " + tagData.getTagID() + " " + tagID);
                                feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                                logError(feedback, "TIME OUT");
                            }
                        } else {
                            writeResponseReceived = false;
                            feedback = statusResult;
                        }
                    } else {
                        writeResponseReceived = false;
                        feedback = statusResult;
                    }
                } else {
                    writeResponseReceived = false;
                    feedback = statusResult;
                }

                // These steps run only in tag-targeted mode. In that mode any missing or
                // mismatched response is reported as RFID_ACCESS_TAG_WRITE_FAILED, whatever the
                // earlier result was.
                if (accessFilter == null && !tagID.isEmpty()) {
                    if (internalAccessOperation) {
                        internalAccessOperation = false;
                        firstStartEvent = false;
                        try {
                            responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
                        } catch (InterruptedException e) {
                            LOGGER.log(Level.INFO, e.getMessage());
                        }
                    }
                    if (!writeResponseReceived) {
                        LOGGER.log(Level.INFO, "C1G2AccessWrite !writeResponseReceived : " + feedback);
                        feedback = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
                    }
                }
            }
        }

        // The static wait flag and the stored stop trigger are reset on every path that reaches
        // here. The InterruptedException return above skips this reset.
        syncWriteWait = false;
        mSetModeCache.restoreStopTrigger();
        LOGGER.log(Level.INFO, "C1G2AccessWrite result : " + feedback);
        return feedback;
    }
}
