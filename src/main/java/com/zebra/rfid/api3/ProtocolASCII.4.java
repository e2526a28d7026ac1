package com.zebra.rfid.api3;

import support.ChannelHelper;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.Command_Kill;
import com.zebra.ASCII_SDK.Command_Lock;
import com.zebra.ASCII_SDK.Command_Read;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.Param_AccessConfig;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_TagData;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

// ASCII protocol handler for the RFID API.
class ProtocolASCII extends ProtocolAbstract {
  /**
   * These wait flags and queues are static, so every instance shares them. Only one single-tag
   * access should be in progress at a time.
   */
  protected static boolean syncKillWait = false;
  protected static boolean syncLockWait = false;
  protected static boolean syncReadWait = false;
  /**
   * Both queues hold at most 10 responses each.
   */
  protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<>(10);
  protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<>(10);
  private boolean internalAccessOperation = false;
  private int accessTimeout = 5000;

  private static boolean prefilterCheck = false;

  /**
   * Reads one memory bank of a tag. With no access filter and a non-empty tag ID, this method sets
   * the filter, the optional prefilter and the trigger itself, waits for the stop event and then
   * looks for the tag's data. Otherwise it only sends the read and checks its status.
   */
  private RFIDResults C1G2AccessRead(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    // Without an access filter, the tag ID itself is used to select the tag
    if (AccessFilter == null && !tagID.isEmpty()) {
      // The filter sent here is the one picked out later by criteria index 1.
      res = sendAccessFilter(tagID, false);
      // The prefilter is added only when no tag pattern was supplied. The cleanup after the access
      // removes it under the same condition.
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);

      if (res == RFIDResults.RFID_API_SUCCESS) {
        // An internal access uses a 1000 ms trigger timeout. Any other access uses accessTimeout,
        // which defaults to 5000 ms.
        res = sendStartStopTriggerCommand(false, !internalAccessOperation ? accessTimeout : 1000);
        // Set only once the trigger has been sent, so the read flag is never left raised after a
        // setup failure.
        syncReadWait = true;
      }
    }

    if (res != RFIDResults.RFID_API_SUCCESS) {
      ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Read singCmdRead = new Command_Read();

    TagAccess.ReadAccessParams readAccessParams;
    readAccessParams = AccessParams.m_ReadAccessParams;
    if (readAccessParams == null) {
      ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    // If the bank name has no ASCII equivalent, the command keeps its default bank.
    ENUM_MEMORY_BANK match = MemoryMatch(readAccessParams.getMemoryBank().toString());
    if (match != null) {
      singCmdRead.setBank(match);
    }
    // Count and offset are narrowed to short, so values must stay within 0..32767 or they wrap.
    singCmdRead.setLength((short) AccessParams.m_ReadAccessParams.getCount());
    singCmdRead.setOffset((short) AccessParams.m_ReadAccessParams.getOffset());
    singCmdRead.setPassword(AccessParams.m_ReadAccessParams.getAccessPassword());

    if (AccessFilter != null || !tagID.isEmpty())
    {
      // Index 1 selects the filter, whether the caller supplied it or it came from the tag ID.
      singCmdRead.setCriteriaIndex((short)1);
    }

    // Responses left over from an earlier access are dropped before sending, so only this read's
    // data is examined.
    singleAccesstagdataQ.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      // DoSelect follows the class-wide prefilterCheck flag.
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdRead.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdRead);
    } catch (IOException e) {
      syncReadWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending read command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }

    // The status is read even after an IOException. A send that did not go out then shows up as a
    // failed status.
    res = GetStatus("Read", null);
    if (res != RFIDResults.RFID_API_SUCCESS) syncReadWait = false;
    // Tag data is collected only when this method set up the filter and the trigger itself. Any
    // other caller gets just the command status.
    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      // The queue is drained only after the stop event, so every response from the trigger window
      // is present.
      waitForStopEvent();
      ResponseMsg msg;
      boolean found = false;
      while (!singleAccesstagdataQ.isEmpty()) {
        try {
          msg = singleAccesstagdataQ.take();
          ConvertTagDataToAPIType(msg, tagData, 0, bIsAsyncCall);
          // The caller's offset is copied into the result, so bank data can be placed relative to
          // the requested start.
          tagData.m_nMemoryBankDataOffset = AccessParams.m_ReadAccessParams.getOffset();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching read response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        // The shorter of the two tag IDs has to be a prefix of the longer one
        found = false;
        // For example, a reported "ABCD1234" matches a requested "ABCD", and a reported "ABCD"
        // matches a requested "ABCD1234".
        if(tagData.getTagID().length()>tagID.length())
        {
          found = (tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0,tagID.length()).equalsIgnoreCase(tagID));
        }
        else
        {
          found = (tagData.getTagID().equalsIgnoreCase(tagID) || tagID.substring(0,tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID()));
        }
        if (found) break;
      }
      // No matching response within the trigger window counts as a read failure and is logged as a
      // timeout.
      if (!found) {
        res = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
        logError(res, "TIME OUT");
        syncReadWait = false;
      } else
        syncReadWait = false;
    }

    // The triggers are restored on every path that reaches here, including failed reads.
    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }
    ChannelHelper.logWithValue("C1G2AccessRead result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }

  /**
   * Locks a tag. The filter and trigger setup and the cleanup follow the same pattern as the read.
   * Success requires a response for the tag whose first operation status is "ok".
   */
  private RFIDResults C1G2AccessLock(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    if (AccessFilter == null && !tagID.isEmpty()) {
      res = sendAccessFilter(tagID, false);
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);
      if (res == RFIDResults.RFID_API_SUCCESS)
        res = sendStartStopTriggerCommand(false, accessTimeout);
      // Raised even when the setup failed. The check just below clears it again in that case.
      syncLockWait = true;
    }
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncLockWait = false;
      ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Lock singCmdLockAccess = new Command_Lock();
    TagAccess.LockAccessParams lockAccessParams;
    lockAccessParams = AccessParams.m_LockAccessParams;
    if (lockAccessParams == null) {
      syncLockWait = false;
      ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }
    singCmdLockAccess.setPassword(AccessParams.m_LockAccessParams.getAccessPassword());
    if (AccessFilter != null || !tagID.isEmpty())
    {
      singCmdLockAccess.setCriteriaIndex((short)1);
    }
    // Copies the lock privileges from the parameters onto the command.
    LockMatch(singCmdLockAccess, AccessParams.m_LockAccessParams);

    // Old lock or kill responses are dropped, because both operations share this queue.
    singleAccessResponseMsg.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdLockAccess.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdLockAccess);
    } catch (IOException e) {
      syncLockWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending lock command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }

    res = GetStatus("Lock", null);
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncLockWait = false;
    }

    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      waitForStopEvent();
      Response_TagData mdata = null;
      // An empty queue after the stop event means the tag never answered.
      if (singleAccessResponseMsg.isEmpty()) {
        res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
        logError(res, "TIME OUT");
      }
      // Take responses until one reports success for the requested tag
      while (!singleAccessResponseMsg.isEmpty()) {
        try {
          mdata = (Response_TagData) singleAccessResponseMsg.take();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching lock response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        // A response counts as being for the requested tag when its EPC equals the tag ID or
        // starts with it.
        if (!(mdata.EPCId.equalsIgnoreCase(tagID) || mdata.EPCId.substring(0,tagID.length()).equalsIgnoreCase(tagID))) {
          res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else if (!mdata.tagAcessOprations[0].operationStatus.equalsIgnoreCase("ok")) {
          res = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else
          res = RFIDResults.RFID_API_SUCCESS;
        if (res == RFIDResults.RFID_API_SUCCESS) break;
      }
    }

    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }
    // Cleared unconditionally, so the flag never outlives this call.
    syncLockWait = false;
    ChannelHelper.logWithValue("C1G2AccessLock result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }

  /**
   * Kills a tag using the kill password. The flow, matching rule and cleanup are the same as for
   * lock.
   */
  private RFIDResults C1G2AccessKill(int antennaID, String tagID, AccessOperationParams AccessParams, AccessFilter AccessFilter, AntennaInfo AntennaInfo, TriggerInfo TriggerInfo, TagData tagData, TAG_DATA TagPattern1, int memoryBank, boolean bIsAsyncCall, RFIDResults res, boolean isTagPatternNull, boolean isAccessFilterNull) {
    if (AccessFilter == null && !tagID.isEmpty()) {
      res = sendAccessFilter(tagID, false);
      if (res == RFIDResults.RFID_API_SUCCESS && isTagPatternNull)
        res = setAccessPrefilter(tagID, true, false);
      if (res == RFIDResults.RFID_API_SUCCESS)
        res = sendStartStopTriggerCommand(false, accessTimeout);
      syncKillWait = true;
    }
    if (res != RFIDResults.RFID_API_SUCCESS) {
      syncKillWait = false;
      ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    Command_Kill singCmdKillAccess = new Command_Kill();
    TagAccess.KillAccessParams killAccessParams;
    killAccessParams = AccessParams.m_KillAccessParams;
    if (killAccessParams == null) {
      syncKillWait = false;
      ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
      return res;
    }

    singCmdKillAccess.setPassword(AccessParams.m_KillAccessParams.getKillPassword());
    if (AccessFilter != null || !tagID.isEmpty())
    {
      singCmdKillAccess.setCriteriaIndex((short)1);
    }

    // Kill shares the response queue with lock, so it is cleared before sending.
    singleAccessResponseMsg.clear();
    try {
      Param_AccessConfig m_Param_AccessConfig = new Param_AccessConfig();
      if (prefilterCheck) {
        m_Param_AccessConfig.setDoSelect(true);
      } else {
        m_Param_AccessConfig.setDoSelect(false);
      }
      singCmdKillAccess.AccessConfig = m_Param_AccessConfig;
      sendCommand(singCmdKillAccess);
    } catch (IOException e) {
      syncKillWait = false;
      ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending kill command", e);
      ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
    }
    res = GetStatus("Kill", null);
    if (res != RFIDResults.RFID_API_SUCCESS) syncKillWait = false;

    if (res == RFIDResults.RFID_API_SUCCESS && AccessFilter == null && !tagID.isEmpty()) {
      System.currentTimeMillis();
      waitForStopEvent();
      Response_TagData mdata = null;
      // An empty queue after the stop event is reported as a kill timeout.
      if (singleAccessResponseMsg.isEmpty()) {
        res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
        logError(res, "TIME OUT");
      }
      // Take responses until one reports success for the requested tag
      while (!singleAccessResponseMsg.isEmpty()) {
        try {
          mdata = (Response_TagData) singleAccessResponseMsg.take();
        } catch (InterruptedException e) {
          ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching killwait response data", e);
          ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        if (!(mdata.EPCId.equalsIgnoreCase(tagID) || mdata.EPCId.substring(0,tagID.length()).equalsIgnoreCase(tagID))) {
          res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else if (!mdata.tagAcessOprations[0].operationStatus.equalsIgnoreCase("ok")) {
          res = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
          logError(res, mdata.tagAcessOprations[0].operationStatus);
          continue;
        } else
          res = RFIDResults.RFID_API_SUCCESS;
        if (res == RFIDResults.RFID_API_SUCCESS) break;
      }
    }

    RestoreTriggers();
    if(isTagPatternNull)
    {
      setAccessPrefilter(tagID, false, false);
    }

    // Cleared on every path that reaches the end, whatever the result.
    syncKillWait = false;
    ChannelHelper.logWithValue("C1G2AccessKill result : ", res, ASCIIProcessor.LOGGER, Level.INFO);
    return res;
  }


}
