package com.zebra.rfid.api3;

import common.ChannelHelper;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.Command_BlockErase;
import com.zebra.ASCII_SDK.Command_BlockPermaLock;
import com.zebra.ASCII_SDK.Command_Wpaconfig;
import com.zebra.ASCII_SDK.Command_Write;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.Param_AccessConfig;
import com.zebra.ASCII_SDK.ResponseMsg;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

class ProtocolASCII extends ProtocolAbstract {

	/**
	 * Shared by all instances; it decides whether access commands set the select flag in their
	 * access config.
	 */
	private static boolean prefilterCheck=false;

	private int accessTimeout = 5000;

	//Internal variables.
	private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
	private boolean internalAccessOperation = false;
	private boolean firstStartEvent = false;

	//Internal Access variable, to wait for the start and stop trigger event.
	protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg = new ArrayBlockingQueue<ResponseMsg>(10);
	protected static boolean syncBlockWriteWait = false;
	protected static boolean syncBlockEraseWait = false;
	protected static boolean syncBlockPermaLockWait = false;

	
	/**
	 * synchronized keeps concurrent callers from interleaving their commands on the transport;
	 * failures are logged and rethrown.
	 */
	private synchronized void sendCommand(String command) throws IOException{
		try {

			API3TransportWrapper.WriteData(command);
		} catch (IOException e) {
			logError(RFIDResults.RFID_COMM_SEND_ERROR, e.getMessage());
			throw e;
		}
	}
	
	@Override
	public RFIDResults GetDeviceStatus(DeviceStatus deviceStatus) { 
	 
		// API3 kinda commands not applicable
			return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	
	}


	@Override
	public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE wifi_Command, HashMap<String, String> status) {
		
	
		// The API lock serializes device commands; it is released in finally on every return path
		// after it was acquired.
		if (lockApi()) {
			try {
				// The shared status map is cleared first so old entries are not copied into the
				// caller's map.
				ASCIIHelper.wifistatusmap.clear();
				Command_Wpaconfig m_wpaconfig = new Command_Wpaconfig();
				m_wpaconfig.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS);
				sendCommand(m_wpaconfig);
				RFIDResults ret = GetStatus(m_wpaconfig.wifi_cmdmap.get(wifi_Command),null);
				if (ret == RFIDResults.RFID_API_SUCCESS) {
					// Entries are copied into the caller's map only when the status command
					// succeeds.
					status.putAll(ASCIIHelper.wifistatusmap);
				} else {
					return ret;
				}

			} catch (IOException e) {
				logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in fetching WpaGetStatus");
				return RFIDResults.RFID_COMM_SEND_ERROR;
			} finally {
				unLockApi();
			}
		} else {
			logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in WpaGetStatus");
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
		}
			
		return RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public RFIDResults GetStatus(String commandstr, Object StatusHandler) {return null;}

	@Override
	public JSONObject SerializeData(Object commandData) {
		return null;
	}

	//Access API methods
	private RFIDResults C1G2AccessBlockErase(int antennaID, String tagID,
                                            AccessOperationParams accessOpParams, AccessFilter accessFilter,
                                            AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData tagData,
                                            TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
                                            RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		// With no caller filter but a tag ID, a filter on that tag is sent first and then the
		// start and stop triggers, each step only if the one before succeeded.
		if(accessFilter == null && !tagID.isEmpty()) {
			results = sendAccessFilter(tagID, false);
			if(results == RFIDResults.RFID_API_SUCCESS && prefilterTID) {  
				//prefilter command(ByTagID)
				results = setAccessPrefilter(tagID, true, false);
			}
			//Trigger command will be sent only after send access filter and access prefilter commands have been sent successfully.
			if (results == RFIDResults.RFID_API_SUCCESS) {
				results = sendStartStopTriggerCommand(false,accessTimeout);
			}
			// This flag tells the event handling that a single-tag erase is awaiting tag replies;
			// it is cleared on every exit path.
			syncBlockEraseWait = true;
		}
		//Going to form the actual Erase Command. The command needs to be appended with required parametes.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_BlockErase command_BlockErase = new Command_BlockErase();
			//Added the access parameters to the command.
			if (accessOpParams.m_BlockEraseAccessParams != null) {
				ENUM_MEMORY_BANK bank = null;
				bank=MemoryMatch(accessOpParams.m_BlockEraseAccessParams.getMemoryBank().toString());
				if(bank != null) {
					command_BlockErase.setBank(bank);
				
				}
				command_BlockErase.setPassword(accessOpParams.m_BlockEraseAccessParams.getAccessPassword());
				command_BlockErase.setOffset((short)accessOpParams.m_BlockEraseAccessParams.getOffset());
				command_BlockErase.setLength((short)accessOpParams.m_BlockEraseAccessParams.getCount());

				// Criteria index 1 points the command at the access filter sent above for tagID.
				if(accessFilter!=null || !tagID.isEmpty())
					command_BlockErase.setCriteriaIndex((short) 1); //Use access criteria 1.
				// Stale tag replies from an earlier operation are cleared before sending, so only
				// replies to this command are checked.
				singleAccessResponseMsg.clear();
				try {
					Param_AccessConfig accessConfig = new Param_AccessConfig();
					
					if(prefilterCheck){
						accessConfig.setDoSelect(true);
					}else{	
						accessConfig.setDoSelect(false);
					}
					command_BlockErase.AccessConfig = accessConfig;
				
					sendCommand(command_BlockErase);
				} catch (IOException e) {
					// A send failure only clears the wait flag; GetStatus below still decides the
					// returned result.
					syncBlockEraseWait = false;
					ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockerase command", e);
					ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				}
				results=  GetStatus("BlockErase",null); 
				if(results != RFIDResults.RFID_API_SUCCESS) {
					syncBlockEraseWait = false;
				}
				if(results == RFIDResults.RFID_API_SUCCESS) { 
					
					if(accessFilter == null && !tagID.isEmpty()) {
						System.currentTimeMillis();
						// Blocks until the stop trigger event so all tag replies for this
						// operation are queued before they are checked.
						waitForStopEvent();
						boolean tagResponded = false;
						// An empty queue after the stop event means no tag answered within the
						// access timeout.
						if(singleAccessResponseMsg.isEmpty()) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, "TIME OUT");

						}
						if(results == RFIDResults.RFID_API_SUCCESS) {
							while(!singleAccessResponseMsg.isEmpty()) {
								try {
									ResponseMsg aResp = singleAccessResponseMsg.take();
									ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
									tagData.m_nMemoryBankDataOffset = accessOpParams.m_BlockEraseAccessParams.getOffset();
								} catch (InterruptedException e) {
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching block erase response data", e);
									ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
								}
								
								// A reply matches when its tag ID equals tagID or begins with it,
								// ignoring case. substring throws if the reply's ID is shorter
								// than tagID.
								if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
									// Success also requires the words erased to equal the
									// requested count, so a partial erase is reported as a
									// failure.
									if(tagData.m_nNumWordsWritten == accessOpParams.m_BlockEraseAccessParams.getCount()
											&&  (tagData.m_sTagID.equalsIgnoreCase(tagID) || tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
										results = RFIDResults.RFID_API_SUCCESS;
									}  else  {
										results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
										if(tagData.m_eOpStatus != null) {
											logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										}
									}
									
									tagResponded = true;
									// Replies are drained until a matching success; a failing
									// match keeps tagResponded set, but a later success can still
									// override it.
									if(results == RFIDResults.RFID_API_SUCCESS) {
										break;
									}
								}


							}

							if(!tagResponded) {
								results = RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED;
								logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_ERASE_FAILED, "TIME OUT");
							}
							
						}
						// Triggers and the TID prefilter are restored only on the path that
						// changed them, where accessFilter is null and tagID is set.
						RestoreTriggers();
						if(prefilterTID) {
							setAccessPrefilter(tagID, false, false);
						}
					}

				}
			}
		}
		// Reset unconditionally so later events are not routed into singleAccessResponseMsg once
		// this call has returned.
		syncBlockEraseWait = false;
		//Returning the output to the method which has called it.
		ChannelHelper.logValue("C1G2AccessBlockErase result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}

	private RFIDResults C1G2AccessBlockPermalock(int antennaID, String tagID,
                                                AccessOperationParams accessOpParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
                                                TriggerInfo triggerInfo, TagData tagData, TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
                                                RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		if(accessFilter == null && !tagID.isEmpty()) { 
			results = sendAccessFilter(tagID, false);
			if(results == RFIDResults.RFID_API_SUCCESS && prefilterTID) {
				//prefilter command(ByTagID)
				results = setAccessPrefilter(tagID, true, false);
			}
			//Trigger command will be sent only after send access filter and access prefilter commands have been sent successfully.
			if (results == RFIDResults.RFID_API_SUCCESS) {
				results = sendStartStopTriggerCommand(false,accessTimeout);
			}
			// Marks that a single-tag permalock is awaiting tag replies; reset before returning.
			syncBlockPermaLockWait = true;
		}
		//Going to form the actual BlockPermalock Command. The command needs to be appended with required parameters.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_BlockPermaLock command_BlockPermalock = new Command_BlockPermaLock();
			//Added the access parameters to the command.
			if (accessOpParams.m_BlockPermalockAccessParams != null) {
				command_BlockPermalock.setDoLock(accessOpParams.m_BlockPermalockAccessParams.getReadLock());
				ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_BlockPermalockAccessParams.getMemoryBank().toString());
				if(bank != null) {
					command_BlockPermalock.setBank(bank);
				
				}
				// The mask is converted to a nibble array before it is set as the block mask.
				command_BlockPermalock.setBlockMask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOpParams.m_BlockPermalockAccessParams.getMask()));
				command_BlockPermalock.setBlockPtr((short)accessOpParams.m_BlockPermalockAccessParams.getOffset());
				command_BlockPermalock.setBlockRange((short)accessOpParams.m_BlockPermalockAccessParams.getCount()); 
				command_BlockPermalock.setPassword(accessOpParams.m_BlockPermalockAccessParams.getAccessPassword());
				if(accessFilter!=null || !tagID.isEmpty())	
					command_BlockPermalock.setCriteriaIndex((short) 1); //Use access criteria 1.
				try {
					Param_AccessConfig	mAccessConfig = new Param_AccessConfig();
					if(prefilterCheck){
						mAccessConfig.setDoSelect(true);
					}else{	
						mAccessConfig.setDoSelect(false);
					}			
					command_BlockPermalock.AccessConfig = mAccessConfig;
					sendCommand(command_BlockPermalock);
				} catch (IOException e) {
					syncBlockPermaLockWait = false;
					ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockpermalock command", e);
					ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				}
				results=  GetStatus("BlockPermaLock",null);
				
				if(results != RFIDResults.RFID_API_SUCCESS) {
					syncBlockPermaLockWait = false;
				}
				if(results == RFIDResults.RFID_API_SUCCESS) { 
					if(accessFilter == null && !tagID.isEmpty()) {
						System.currentTimeMillis();
						waitForStopEvent();
						boolean tagResponded = false;
						if(singleAccessResponseMsg.isEmpty()) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, "TIME OUT");

						}
						// The queue is drained even after a timeout result; a matching success can
						// overturn the earlier failure.
						while(!singleAccessResponseMsg.isEmpty()) {
							{
								try {
									ResponseMsg aResp = singleAccessResponseMsg.take();
									ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
									tagData.m_nMemoryBankDataOffset = accessOpParams.m_BlockPermalockAccessParams.getOffset();
								} catch (InterruptedException e) {
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching blockpermalock response data", e);
									ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
								}
								
								if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
									if((tagData.m_sTagID.equalsIgnoreCase(tagID) ||  tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
										results = RFIDResults.RFID_API_SUCCESS;
									}  else {
										if(tagData.m_eOpStatus != null) {
											logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										}
										results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
									}
									
									tagResponded = true;
									if(results == RFIDResults.RFID_API_SUCCESS) {
										break;
									}
								}

							}
						}
						if(!tagResponded) {
							results = RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED;
							logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_PERMALOCK_FAILED, "TIME OUT");
						}
					} 

				}
				// Unlike erase, triggers are restored whenever the permalock parameters were
				// present, including when a caller filter was used.
				RestoreTriggers();
				if(prefilterTID) {
					setAccessPrefilter(tagID, false, false);
				}
			}
		}
		syncBlockPermaLockWait = false;
		//Returning the output to the method which has called it.
		ChannelHelper.logValue("C1G2AccessBlockPermalock result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}

	private RFIDResults C1G2AccessBlockWrite(int antennaID, String tagID,
			AccessOperationParams accessOpParams, AccessFilter accessFilter, AntennaInfo antennaInfo,
			TriggerInfo triggerInfo, TagData tagData, TAG_DATA API3_TagData, int accessTimeOut, boolean memoryBankData,
			RFIDResults results, boolean prefilterTID, boolean handleSameTag) {
		if (accessFilter == null && !tagID.isEmpty()) {
			syncBlockWriteWait = false;
			String prefilterTagID = tagID;
			boolean prefilterTID1 = false;
			// A TID prefilter is tried only for EPC bank writes when both prefilterTID and
			// handleSameTag are set; if the TID read returns null the EPC tag ID is used.
			if (accessOpParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC) {
				//Get the abbreviated TID value from the tag to perform prefilter by that.
				if(prefilterTID && handleSameTag) {
					prefilterTagID = ReadAccessTID(tagID);
					if (prefilterTagID != null) {
						prefilterTID1 = true;
					} else {
						prefilterTagID = tagID;

					}
				} 

			}
			results = sendAccessFilter(prefilterTagID, prefilterTID1);
			if(results == RFIDResults.RFID_API_SUCCESS) {
				if(prefilterTID) { 
					//prefilter command(ByTagID)
					results = setAccessPrefilter(prefilterTagID, true, prefilterTID1);
				}
				if(results == RFIDResults.RFID_API_SUCCESS) {
					// On an internal access operation only the stop trigger is sent and its status
					// read back; otherwise both start and stop triggers are set.
					if(!internalAccessOperation) {
						results = sendStartStopTriggerCommand(false,accessTimeout);
					} else {
						//During an internal access operation only the stop trigger is sent.
						sendStopTriggerCommand(false,accessTimeout);
						results = GetStatus("SetStopTrigger",null);
					}
				}
				syncBlockWriteWait = true;
				// internalAccessOperation is cleared here so it does not carry into the next call;
				// the retry logic below may set it again.
				internalAccessOperation = false;
			}
		}
		//Going to form the actual Write Command. The command needs to be appended with required parameters.
		if(results == RFIDResults.RFID_API_SUCCESS) {
			Command_Write write_Command = new Command_Write();
			ENUM_MEMORY_BANK bank = MemoryMatch(accessOpParams.m_WriteAccessParams.getMemoryBank().toString());
			if(bank != null) {
				write_Command.setBank(bank);
			
			}
			//Added the access parameters to the command.
			if (accessOpParams.m_WriteAccessParams != null) {
				int offsetVal = accessOpParams.m_WriteAccessParams.getOffset();
				String writeData = accessOpParams.m_WriteAccessParams.getStringWriteData();
				int writeDataLengthInWord = accessOpParams.m_WriteAccessParams.getWriteDataLength();
				int retryCount = 0, writeBytesCount = 0, writeWordsRemaining = writeDataLengthInWord, writeOffset = offsetVal;
				boolean tagResponded = false;
				results = RFIDResults.RFID_API_UNKNOWN_ERROR;

				//Get the write retry count and find whether the internal retry is needed
				retryCount = accessOpParams.m_WriteAccessParams.getWriteRetries();
				// Without the filter and trigger setup syncBlockWriteWait stays false, so the
				// write is sent once and no retry loop runs.
				if(!syncBlockWriteWait) //Write only once when not waiting for the access events
					retryCount = 1;

				/*
				 * if the retry count is more than 1, we need to control the inventory from host
				 */
				if(retryCount > 1) {
					internalAccessOperation = true;
					firstStartEvent = true;
				}

				//Write command is sent until the write is finished or retry count exceeds.
				for(int attempt = 0; attempt < retryCount && results != RFIDResults.RFID_API_SUCCESS; attempt++){
					
					ChannelHelper.logIndex("ProtocolASCII: C1G2AccessBlockWrite ", attempt, ASCIIProcessor.LOGGER, Level.INFO);
					
					// Each retry resends only the unwritten tail: writeBytesCount counts hex
					// characters already written, so with 2 words written the next substring
					// starts at character 8.
					byte[] writeDataArray = (byte[]) ASCIIUtil.ParseArrayFromString(writeData.substring(writeBytesCount), "byteArray", "HEX");
					write_Command.setData(writeDataArray);

					write_Command.setOffset((short)writeOffset);
					write_Command.setPassword(accessOpParams.m_WriteAccessParams.getAccessPassword());
					write_Command.setDoBlockWrite(true);

					if(accessFilter!=null || !tagID.isEmpty())	
						write_Command.setCriteriaIndex((short) 1); //Use access criteria 1.
					singleAccessResponseMsg.clear();

					try {
						Param_AccessConfig	mAccessConfig = new Param_AccessConfig();
						if(prefilterCheck){
							mAccessConfig.setDoSelect(true);
						}else{	
							mAccessConfig.setDoSelect(false);
						}			
						write_Command.AccessConfig = mAccessConfig;
					
						sendCommand(write_Command); //Send write command
					} catch (IOException e) {
						syncBlockWriteWait = false;
						ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Exception occurred in sending blockwrite command", e);
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
					results=  GetStatus("Write",null);
					if(results != RFIDResults.RFID_API_SUCCESS) {
						syncBlockWriteWait = false;
					}
					if(results == RFIDResults.RFID_API_SUCCESS) {


						if(accessFilter == null && !tagID.isEmpty()) {
							System.currentTimeMillis();
							
							waitForStopEvent();
							

							if(singleAccessResponseMsg.isEmpty()) {
								results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
								logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, "TIME OUT");

							}
							if(results == RFIDResults.RFID_API_SUCCESS) { //Retrieve data tag data in event loop
								tagResponded = false;
								while(!singleAccessResponseMsg.isEmpty()) {
									{
										try {
											ResponseMsg aResp = singleAccessResponseMsg.take();
											ConvertTagDataToAPIType(aResp, tagData, 0, memoryBankData);
											tagData.m_nMemoryBankDataOffset = accessOpParams.m_WriteAccessParams.getOffset();
										} catch (InterruptedException e) {
											ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching blockwrite response data", e);
											ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
										}
										
										if(tagData.getTagID().equalsIgnoreCase(tagID) || tagData.getTagID().substring(0, tagID.length()).equalsIgnoreCase(tagID)) {
											// Success needs the tag to report exactly the words
											// still outstanding for this attempt, not the full
											// original length, once earlier retries have written
											// part of the data.
											if(tagData.m_nNumWordsWritten == writeWordsRemaining 
													&&  (tagData.m_sTagID.equalsIgnoreCase(tagID) || tagData.m_sTagID.substring(0, tagID.length()).equalsIgnoreCase(tagID)) && tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS)) {
												results = RFIDResults.RFID_API_SUCCESS;
											}  else {
												if(tagData.m_eOpStatus != null) {
													logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
												}
												results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
											} 
											
											tagResponded = true;
											if(results == RFIDResults.RFID_API_SUCCESS) {
												break;
											}
										}

									}
								}

								// On a partial write the next attempt starts after the words the
								// tag reported written, e.g. offset 2 with 3 words written gives
								// offset 5 and skips 12 hex characters.
								if(results != RFIDResults.RFID_API_SUCCESS && retryCount > 1) {//This is to do calculate index for the next combined data and offset value for internal retry
									//One word is equal to 4 HEX Characters. 
									writeOffset = writeOffset + tagData.m_nNumWordsWritten; 
									writeBytesCount += tagData.m_nNumWordsWritten * 4;

								}

								if(retryCount > 1) { //Update the word length
									// writeWordsRemaining shrinks by each attempt's count, and
									// m_nNumWordsWritten is then rebased to the total written so
									// far, so the caller sees the cumulative count rather than the
									// last attempt's.
									writeWordsRemaining = writeWordsRemaining - tagData.m_nNumWordsWritten;
									tagData.m_nNumWordsWritten = accessOpParams.m_WriteAccessParams.getWriteDataLength() - writeWordsRemaining;
								}
							} else {
								tagResponded = false;
							}

						}
					}

				}
				if(accessFilter == null && !tagID.isEmpty())
				{
					// The queued INVENTORY_STOP_EVENT ends the host-driven inventory started for
					// internal retries before the triggers are restored.
					if(internalAccessOperation) {
						internalAccessOperation = false;
						firstStartEvent = false;
						try {
							responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
						} catch (InterruptedException e) {
							ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
						}


					}


					RestoreTriggers();
					if(prefilterTID) {
						setAccessPrefilter(tagID, false, false);
					}
					// A reply that never matched the target tag ID counts as a timeout even if the
					// write status succeeded.
					if(!tagResponded) {
						results = RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED;
						logError(RFIDResults.RFID_ACCESS_TAG_BLOCK_WRITE_FAILED, "TIME OUT");
					}
				}


			}
		}
		syncBlockWriteWait = false;
		//Returning the output to the method which has called it.
		ChannelHelper.logValue("C1G2AccessBlockWrite result : ", results, ASCIIProcessor.LOGGER, Level.INFO);
		return results;
	}
}
