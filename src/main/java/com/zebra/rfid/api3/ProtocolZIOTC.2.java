package com.zebra.rfid.api3;

import util.ChannelHelper;

import com.zebra.rfid.ZIOTC_SDK.AcessOperation;
import com.zebra.rfid.ZIOTC_SDK.Command_Inventory;
import com.zebra.rfid.ZIOTC_SDK.Command_Kill;
import com.zebra.rfid.ZIOTC_SDK.Command_Lock;
import com.zebra.rfid.ZIOTC_SDK.Command_Read;
import com.zebra.rfid.ZIOTC_SDK.Command_SetMode;
import com.zebra.rfid.ZIOTC_SDK.ENUM_MEMORY_BANK;
import com.zebra.rfid.ZIOTC_SDK.Param_AccessConfig;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_TagData;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import org.json.JSONObject;

/**
 * Sends Gen2 kill, lock and read operations to the reader as SetMode plus Inventory commands, then
 * waits for the matching tag report.
 */
@SuppressWarnings("deprecation")
public class ProtocolZIOTC extends ProtocolAbstract {
	
	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDZIOTC");

	/**
	 * Bounded at 10; accessInfoQ.put blocks when full, but each access op clears accessInfoQ
	 * before putting its single request, so the queue normally holds at most one entry.
	 */
	protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
	protected static BlockingQueue<ResponseMsg> singleAccesstagdataQ = new ArrayBlockingQueue<ResponseMsg>(10);
	public static BlockingQueue<AccessReqInfo> accessInfoQ = new ArrayBlockingQueue<AccessReqInfo>(10);

	public static boolean syncReadWait = false;
	public static boolean syncKillWait = false;
	public static boolean syncLockWait = false;
	private boolean internalAccessOperation = false;

	private int accessTimeout = 10;

	/**
	 * Keeps the last SetMode settings per antenna, so each access can reuse and change them before
	 * sending.
	 */
	private SetModeCache mSetModeCache = new SetModeCache(8);

	/**
	 * Returns RFID_API_SUCCESS only when the reported tag matches epcHex and its first access
	 * operation reports success; antennaInfo null defaults to antenna 1.
	 */
	private RFIDResults
	C1G2AccessKill(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation)
	{
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;
		RFIDResults setModeResult;
        AcessOperation[] tagAcessOprations;

		if(accessFilter == null && !epcHex.isEmpty())
		{
			RFIDResults filterResult;
			if(result == RFIDResults.RFID_API_SUCCESS && isSingleAccess)
			{
			    filterResult = setAccessPrefilter(antennaInfo, epcHex, true, false);
			}
			else
			{
				filterResult = sendAccessFilter(epcHex, false);
			}
			if(filterResult == RFIDResults.RFID_API_SUCCESS)
				result = sendStartStopTriggerCommand(antennaInfo, false, accessTimeout);
			else
				result = filterResult;

			// Set only when an EPC is given without a filter; every return path below clears it
			// again, and the method always ends with it false.
			syncKillWait = true;
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Kill cmdKill  = new Command_Kill();
			TagAccess.KillAccessParams killAccessParams  = accessOperationParams.m_KillAccessParams;
			if(killAccessParams != null) {

				cmdKill.setPassword(killAccessParams.getKillPassword());
				// Criteria index 1 ties the kill to the access filter or EPC filter sent above;
				// with neither, no criteria is set and the kill is not restricted to one tag.
				if(accessFilter != null || !epcHex.isEmpty())
					cmdKill.setCriteriaIndex((short) 1);

				singleAccessResponseMsg.clear();
				cmdKill.AccessConfig = new Param_AccessConfig();
				setSendCommand(antennaInfo, cmdKill);
				accessInfoQ.clear();
				cmdSetMode = new Command_SetMode();
				// Built from the cached per-antenna mode; "query" and "selects" carry the
				// prefilter, so they survive only for single access, while "reportFilter" is
				// always dropped.
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				
				//prefilter should be removed if prefilter is not enabled
	    		if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
	    		setModeCmdJO.remove("reportFilter");
	    		
				cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					// The request is queued before SetMode is sent, so whatever consumes
					// accessInfoQ can match the reported access result to this kill.
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "kill", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					setModeResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					setModeResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					syncKillWait = false;
				return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				// Only an EPC-targeted kill waits for a tag report; with an access filter or no
				// EPC, the SetMode status is the final result.
				if(setModeResult == RFIDResults.RFID_API_SUCCESS && accessFilter == null && !epcHex.isEmpty())
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
					try {
						// keeps the IOException handler below valid
						if (false) {
							throw (IOException) null;
						}
						sendCommand(new Command_Inventory());
                        GetStatus("Inventory", null);
					} catch (IOException e) {
						syncKillWait = false;
					return RFIDResults.RFID_COMM_SEND_ERROR;
					}

					try {
						// Waits at most 2000 ms for the tag report of the filtered inventory; an
						// interrupt leaves singleTagData null, which is then treated as a kill
						// timeout.
						singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException ex) {

					}
					
					if(singleTagData == null)
					{
						setModeResult = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
						logError(setModeResult,"TIME OUT");
					}
					
					if(singleTagData != null)
					{
						Response_TagData tagDataMsg = (Response_TagData) singleTagData;
						//also accept a reported id that starts with the requested epc
						if((!tagDataMsg.EPCId.equalsIgnoreCase(epcHex) && !tagDataMsg.EPCId.substring(0,epcHex.length()).equalsIgnoreCase(epcHex))
								|| tagDataMsg.tagAcessOprations == null
								|| !tagDataMsg.tagAcessOprations[0].operationStatus.equalsIgnoreCase(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString()))
						{
                            tagAcessOprations = tagDataMsg.tagAcessOprations;
                            if(tagAcessOprations != null) {
                            	result = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                            	logError(result,tagAcessOprations[0].operationStatus);
                            }
                            else
                                result = RFIDResults.RFID_ACCESS_TAG_KILL_FAILED;
                        }
						//check tag data msg for a successfull operation
						else
							result = RFIDResults.RFID_API_SUCCESS;
					}
					else
					{
						result = setModeResult;						
					}
				}
				else
				{
					result = setModeResult;
				}

				// Runs whenever kill params were present, success or not, so later operations see
				// the triggers as they were before this access.
				RestoreTriggers();

                syncKillWait = false;
			}
		}

		syncKillWait = false;

        ChannelHelper.log("C1G2AccessKill result : ", result, LOGGER, Level.INFO);

		return result;
	}

	/**
	 * Installs a filter, sends the lock, and for an EPC-targeted lock waits for one tag report to
	 * decide the result.
	 */
	private RFIDResults C1G2AccessLock(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation) {
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;

		// Lock always installs a filter: the prefilter for single access, otherwise an access
		// filter built from epcHex or, when epcHex is empty, from TagPatternA of the access
		// filter.
		if(isSingleAccess)
		{
		    result = setAccessPrefilter(antennaInfo, epcHex, true, false);
		}
		else
		{
			if(accessFilter != null && epcHex.isEmpty())
			{
				// Throws NullPointerException if accessFilter has no TagPatternA.
				epcHex = accessFilter.TagPatternA.getStringTagPattern();
			}
			result = sendAccessFilter(epcHex, false);
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			// Internal access operations use a 1000 timeout value instead of accessTimeout (10).
			result = sendStartStopTriggerCommand(antennaInfo, false, !this.internalAccessOperation ? accessTimeout : 1000);
			sendStopTriggerCommand(antennaInfo, false, accessTimeout);

			syncLockWait = true;
		}


		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Lock cmdLock  = new Command_Lock();
			TagAccess.LockAccessParams lockAccessParams = accessOperationParams.m_LockAccessParams;
			if(lockAccessParams != null) {

				cmdLock.setPassword(lockAccessParams.getAccessPassword());
				LockMatch(cmdLock, accessOperationParams.m_LockAccessParams);
				singleAccesstagdataQ.clear();
				cmdLock.AccessConfig = new Param_AccessConfig();
				setSendCommand(antennaInfo, cmdLock);

				cmdSetMode = new Command_SetMode();
				accessInfoQ.clear();
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				//prefilter should be removed if prefilter is not enabled
				if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
	    		setModeCmdJO.remove("reportFilter");
	    		cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "lock", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					result = GetStatus("Setmode", null);
				} catch (IOException e) {
					result = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				// Clearing the wait flag early keeps a failed SetMode from leaving lock waiting on
				// tag reports; the flag is cleared again before returning.
				if(result != RFIDResults.RFID_API_SUCCESS)
					syncLockWait = false;
				if(result == RFIDResults.RFID_API_SUCCESS)
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					sendCommand(new Command_Inventory());
                    GetStatus("Inventory", null);
				} catch (IOException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}
				// With an empty EPC there is no single tag to wait for, so result stays the
				// SetMode status even though inventory was started.
				if(!epcHex.isEmpty()) {
					try {
						singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
					} catch (InterruptedException ex) {

					}

					if(singleTagData == null)
					{
						result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
						logError(result,"TIME OUT");
					}
					
					if(singleTagData != null)
					{
						Response_TagData tagDataMsg = (Response_TagData) singleTagData;
						AcessOperation[] tagAcessOprations = tagDataMsg.tagAcessOprations;
						// Here the status is compared with the literal "ACCESS_SUCCESS", while
						// kill compares with ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.toString().
						if(tagAcessOprations != null && tagAcessOprations[0].operationStatus.equalsIgnoreCase("ACCESS_SUCCESS"))
							result = RFIDResults.RFID_API_SUCCESS;
						else if(tagAcessOprations != null) {
	                        result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
	                        logError(result,tagAcessOprations[0].operationStatus);
	                    }
                        else {
                        	result = RFIDResults.RFID_ACCESS_TAG_LOCK_FAILED;
                        	logError(result,"TAG ACCESS FAILED");
                        }
					}
				}
				}
				RestoreTriggers();
			}
		}
		
		syncLockWait = false;
		ChannelHelper.log("C1G2AccessLock result : ", result, LOGGER, Level.INFO);
		return result;
	}

	/**
	 * Reads the requested memory bank; for an EPC-targeted read without an access filter the tag
	 * report is written into tagData with the requested offset.
	 */
	private RFIDResults C1G2AccessRead(int antennaID, String epcHex, AccessOperationParams accessOperationParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
		     TriggerInfo triggerInfo, TagData tagData, TAG_DATA accessTagData, int noOfTags, boolean patEnabled, RFIDResults result, boolean isSingleAccess, boolean internalAccessOperation) {
		if (antennaInfo == null) {
			antennaInfo = new AntennaInfo();
			antennaInfo.setAntennaID(new short[]{1});
		}

		Command_SetMode cmdSetMode;
		RFIDResults setModeResult;

		if(accessFilter == null && !epcHex.isEmpty())
		{
			if(isSingleAccess)
			{
			    result = setAccessPrefilter(antennaInfo, epcHex, true, false);
			}
			else
			{
				result = sendAccessFilter(epcHex, false);
			}
			// The stop trigger is saved before start and stop triggers are replaced; both branches
			// below call restoreStopTrigger afterwards.
			mSetModeCache.storeStopTrigger();
			if(result == RFIDResults.RFID_API_SUCCESS)
			{
				result = sendStartStopTriggerCommand(antennaInfo, false, !this.internalAccessOperation ? accessTimeout : 1000);
				sendStopTriggerCommand(antennaInfo, false, accessTimeout);

				syncReadWait = true;
			}
		}

		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Read cmdRead = new Command_Read();
			TagAccess.ReadAccessParams readAccessParams = accessOperationParams.m_ReadAccessParams;
			if(readAccessParams != null) {

				ENUM_MEMORY_BANK bank = MemoryMatch(readAccessParams.getMemoryBank().toString());
				if(bank != null)
					cmdRead.setBank(bank);

				// Count and offset are narrowed to short, so values above 32767 wrap to negative.
				cmdRead.setLength((short) accessOperationParams.m_ReadAccessParams.getCount());
				cmdRead.setOffset((short) accessOperationParams.m_ReadAccessParams.getOffset());
				cmdRead.setPassword(accessOperationParams.m_ReadAccessParams.getAccessPassword());
				
				singleAccesstagdataQ.clear();
				accessInfoQ.clear();
				cmdRead.AccessConfig = new Param_AccessConfig();

				setSendCommand(antennaInfo, cmdRead);

				cmdSetMode = new Command_SetMode();
				JSONObject setModeCmdJO =  mSetModeCache.getMergedJSONObject(antennaInfo.getAntennaID());
				//prefilter should be removed if prefilter is not enabled
				if(!isSingleAccess)
	    		{
	    		    setModeCmdJO.remove("query");
                    setModeCmdJO.remove("selects");
	    		}
				//if filter contains seek filter remove it before setting read operation if filter paramaeter is null and epc is also empty
				if(accessFilter == null && epcHex.equals("") && setModeCmdJO.has("filter"))
				{
					setModeCmdJO.remove("filter");
				}
				setModeCmdJO.remove("reportFilter");
				cmdSetMode.setReaderMode(setModeCmdJO);
				try {
					// keeps the IOException handler below valid
					if (false) {
						throw (IOException) null;
					}
					AccessReqInfo accessReqInfo = new AccessReqInfo(1);
					accessReqInfo.set(0, "read", accessOperationParams, epcHex);
					accessInfoQ.put(accessReqInfo);
					sendCommand(cmdSetMode);
					setModeResult = GetStatus("Setmode", null);
				} catch (IOException e) {
					setModeResult = RFIDResults.RFID_API_COMMAND_TIMEOUT;
				} catch (InterruptedException e) {
					return RFIDResults.RFID_COMM_SEND_ERROR;
				}

				if(setModeResult != RFIDResults.RFID_API_SUCCESS)
					syncReadWait = false;
				if(setModeResult == RFIDResults.RFID_API_SUCCESS)
				{
					ResponseMsg singleTagData = null;

					long startTime = System.currentTimeMillis();
					try {
						// keeps the IOException handler below valid
						if (false) {
							throw (IOException) null;
						}
						sendCommand(new Command_Inventory());
                        GetStatus("Inventory", null);
					} catch (IOException e) {
						return RFIDResults.RFID_COMM_SEND_ERROR;
					}
					// Only an EPC-targeted read waits for and converts one tag report into
					// tagData; otherwise tagData is not filled here.
					if(accessFilter == null && !epcHex.isEmpty()) {
						try {
							singleTagData = singleAccesstagdataQ.poll(2000, TimeUnit.MILLISECONDS);
						} catch (InterruptedException ex) {

						}

						if (singleTagData != null) {
							ConvertTagDataToAPIType(singleTagData, tagData, 0, patEnabled);
							tagData.m_nMemoryBankDataOffset = accessOperationParams.m_ReadAccessParams.getOffset();
							
						}
						syncReadWait = false;
						// If the wait timed out, tagData keeps whatever status it held before, so
						// a stale status can decide the result; a null status counts as failure.
						ACCESS_OPERATION_STATUS eAcessOp = tagData.m_eOpStatus;
						if (eAcessOp != null && eAcessOp != ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)
						{
	                            result = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
	                            logError(result,eAcessOp.toString());
                        }
                        else
                        {
                            if (eAcessOp == null)
                                result = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
                            else
                                result = RFIDResults.RFID_API_SUCCESS;
                        }
						mSetModeCache.restoreStopTrigger();
					}
					else
						result = setModeResult;
				}
				else
				{
					mSetModeCache.restoreStopTrigger();
					result = setModeResult;
				}


				// Removes the prefilter that single access installed above, so it does not affect
				// later inventories.
				if(isSingleAccess)
					setAccessPrefilter(antennaInfo, epcHex, false, false);
			}
		}
		ChannelHelper.log("C1G2AccessRead result : ", result, LOGGER, Level.INFO);

		return result;
	}


}
