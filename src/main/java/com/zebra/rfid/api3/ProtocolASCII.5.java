package com.zebra.rfid.api3;

import helper.ChannelHelper;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.Command_BeginAccessSequence;
import com.zebra.ASCII_SDK.Command_BlockErase;
import com.zebra.ASCII_SDK.Command_BlockPermaLock;
import com.zebra.ASCII_SDK.Command_EndAccessSequence;
import com.zebra.ASCII_SDK.Command_ExecAccessSequence;
import com.zebra.ASCII_SDK.Command_Kill;
import com.zebra.ASCII_SDK.Command_Lock;
import com.zebra.ASCII_SDK.Command_Read;
import com.zebra.ASCII_SDK.Command_Write;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.Param_AccessConfig;
import com.zebra.ASCII_SDK.ResponseMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {
	
	protected static BlockingQueue<ResponseMsg> singleAccessResponseMsg= new ArrayBlockingQueue<ResponseMsg>(10);
	protected static boolean syncWriteWait = false;
	private int accessTimeout = 5000;
	private BlockingQueue<Object> responseEvent= new LinkedBlockingQueue<Object>();
	private ArrayList<TagAccess.Sequence.Operation> operationList = new ArrayList<TagAccess.Sequence.Operation>();
	private int accessSeqInProgress = 1;
	private boolean internalAccessOperation =false;
	private boolean firstStartEvent =false;
	private static boolean prefilterCheck = false;
	
	private RFIDResults C1G2AccessSequence(int antennaID,String tagID, AccessOperationParams m_AccessOperationParams,AccessFilter m_AccessFilter,AntennaInfo antennaInfo,TriggerInfo triggerInfo,TagData tagData,TAG_DATA tagDataFields,int transport_timeout,boolean bConfigFilterRequired, RFIDResults result)
	{	
		Command_BeginAccessSequence beginAccessSeqcmd = new Command_BeginAccessSequence(); 
		try {
			sendCommand(beginAccessSeqcmd);
		} catch (IOException e) {
			ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
		}
		result = GetStatus("BeginAccessSequence",null);
		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			OP_CODE_PARAMS accessOpPrams = null;
			TagAccess.Sequence.Operation accessOperation = null;
			
			for(int currOpNo=0;currOpNo<operationList.size() && result == RFIDResults.RFID_API_SUCCESS; currOpNo++){
				try{
					if(!operationList.isEmpty()) {
						
						accessOperation = operationList.get(currOpNo);  
						
						accessOpPrams = new OP_CODE_PARAMS();
						accessOpPrams.opCode = accessOperation.getAccessOperationCode();
						
						if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ) 
						{
							if(accessOperation.ReadAccessParams!=null)
							{
								Command_Read readCmd = new Command_Read();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.ReadAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									readCmd.setBank(tagMemBank);
								}
								readCmd.setLength((short) accessOperation.ReadAccessParams.getCount());
								readCmd.setOffset((short)accessOperation.ReadAccessParams.getOffset());
								readCmd.setPassword(accessOperation.ReadAccessParams.getAccessPassword());
								sendCommand(readCmd);
								
								result = GetStatus("Read",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE) 
						{
							if(accessOperation.WriteAccessParams!=null)
							{
								Command_Write writeCmd = new Command_Write();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.WriteAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									writeCmd.setBank(tagMemBank);
								}
								writeCmd.setData((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOperation.WriteAccessParams.getWriteData()));
								writeCmd.setOffset((short) accessOperation.WriteAccessParams.getOffset());
								writeCmd.setPassword(accessOperation.WriteAccessParams.getAccessPassword());
								sendCommand(writeCmd);
								result = GetStatus("Write",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK) 
						{
							Command_Lock lockCmd = new Command_Lock();
							if(accessOperation.LockAccessParams!=null)
							{
								lockCmd.setPassword(accessOperation.LockAccessParams.getAccessPassword());
								LockMatch(lockCmd,accessOperation.LockAccessParams);
								sendCommand(lockCmd);
								result = GetStatus("Lock",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL) 
						{
							if(accessOperation.KillAccessParams!=null)
							{
								Command_Kill killCmd = new Command_Kill();
								killCmd.setPassword(accessOperation.KillAccessParams.getKillPassword());
								sendCommand(killCmd);					
								result = GetStatus("Kill",null);
							}
						}
						
						if (accessOperation.getAccessOperationCode() ==ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE) 
						{
							if(accessOperation.BlockWriteAccessParams != null)
							{
								Command_Write writeCmd = new Command_Write();
								int opOffset = accessOperation.BlockWriteAccessParams.getOffset();
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockWriteAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									writeCmd.setBank(tagMemBank);
								}
								writeCmd.setData((byte[]) ASCIIUtil.ConvertArrayToNibbleArray( accessOperation.BlockWriteAccessParams.getWriteData()));
								writeCmd.setOffset((short) opOffset);
								writeCmd.setPassword(accessOperation.BlockWriteAccessParams.getAccessPassword());
								writeCmd.setDoBlockWrite(true);
								if(m_AccessFilter != null)
									writeCmd.setCriteriaIndex((short)1);
								sendCommand(writeCmd);
								result = GetStatus("Write",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE) 
						{
							if(accessOperation.BlockEraseAccessParams != null)
							{
								Command_BlockErase blockEraseCmd = new Command_BlockErase();
								if(m_AccessFilter != null)
									blockEraseCmd.setCriteriaIndex((short)1);
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockEraseAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									blockEraseCmd.setBank(tagMemBank);
								}
								blockEraseCmd.setPassword(accessOperation.BlockEraseAccessParams.getAccessPassword());
								blockEraseCmd.setOffset((short) accessOperation.BlockEraseAccessParams.getOffset());
								blockEraseCmd.setLength((short) accessOperation.BlockEraseAccessParams.getCount());									
								sendCommand(blockEraseCmd);
								result = GetStatus("BlockErase",null);
							}
						}
						else if (accessOperation.getAccessOperationCode() == ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK) 
						{
							if(accessOperation.BlockPermaLockAccessParams != null)
							{
								Command_BlockPermaLock permalocCmd = new Command_BlockPermaLock();
								boolean isReadLock = accessOperation.BlockPermaLockAccessParams.getReadLock();
								permalocCmd.setDoLock(isReadLock);
								if(m_AccessFilter != null)
									permalocCmd.setCriteriaIndex((short)1);
								ENUM_MEMORY_BANK tagMemBank = MemoryMatch(accessOperation.BlockPermaLockAccessParams.getMemoryBank().toString());
								if(tagMemBank != null){
									permalocCmd.setBank(tagMemBank);
								}								
								permalocCmd.setBlockMask((byte[]) ASCIIUtil.ConvertArrayToNibbleArray(accessOperation.BlockPermaLockAccessParams.getMask()));
								permalocCmd.setBlockPtr((short) accessOperation.BlockPermaLockAccessParams.getOffset());
								permalocCmd.setBlockRange((short) accessOperation.BlockPermaLockAccessParams.getCount());
								permalocCmd.setPassword(accessOperation.BlockPermaLockAccessParams.getAccessPassword());
								sendCommand(permalocCmd);
								result = GetStatus("BlockPermaLock",null);
							}
						}
					}

				} catch (IOException exC1g2AccessSeqOperationAddition)
		        {
					result = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
		        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in access sequence addition command", exC1g2AccessSeqOperationAddition);
		        	ASCIIProcessor.LOGGER.log(Level.INFO,exC1g2AccessSeqOperationAddition.getMessage());
		        } 
				catch (NullPointerException exC1g2AccessSeqOperationAddition)
		        {
					result = RFIDResults.RFID_ACCESS_SEQUENCE_ADDITION_FAILED;
					ASCIIProcessor.LOGGER.log(Level.WARNING,"Null Pointer Exception occurred in access sequence addition command", exC1g2AccessSeqOperationAddition);
					ASCIIProcessor.LOGGER.log(Level.INFO,exC1g2AccessSeqOperationAddition.getMessage());
		        } 			
			}
			
			if(result == RFIDResults.RFID_API_SUCCESS || result == RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED){
				
				if(result == RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED)
					result  = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
				else
					result  = RFIDResults.RFID_API_SUCCESS;
				
				/* SUCCESS - execute access sequence*/
				Command_EndAccessSequence endAccessSeqcmd = new Command_EndAccessSequence(); 
				try {
					sendCommand(endAccessSeqcmd);
				} catch (IOException e) {
					ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
				}
				RFIDResults seqStatus = GetStatus("EndAccessSequence",null);
				
				if(seqStatus == RFIDResults.RFID_API_SUCCESS)
				{
					Command_ExecAccessSequence execAccessSeqcmd = new Command_ExecAccessSequence(); 
					
					if(m_AccessFilter != null)
						execAccessSeqcmd.setCriteriaIndex((short)1);
					try {
						if(prefilterCheck)
							execAccessSeqcmd.setDoSelect(true);
						else
							execAccessSeqcmd.setDoSelect(false);
						
						sendCommand(execAccessSeqcmd);
						
					} catch (IOException exAccessSeqExecution)
			        {
			        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in sending execute sequence command", exAccessSeqExecution);
			        	ASCIIProcessor.LOGGER.log(Level.INFO,exAccessSeqExecution.getMessage());
			        }
					seqStatus = GetStatus("ExecAccessSequence",null);
				}
				// a failing end or execute step replaces the sequence result
				if(seqStatus != RFIDResults.RFID_API_SUCCESS)
					result = seqStatus;
			}
			else
			{
				/* FAILURE - end access sequence */
				Command_EndAccessSequence endAccessSeqcmd = new Command_EndAccessSequence(); 
				try {
					sendCommand(endAccessSeqcmd);
				} catch (IOException e) {
					ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
				}
				result = GetStatus("EndAccessSequence",null);
			}
		}
		accessSeqInProgress = operationList.size();
		clearSequenceOpList();
		ChannelHelper.logValue("C1G2AccessSequence result : ",result, ASCIIProcessor.LOGGER, Level.INFO);
		return result;
	}
	
	private RFIDResults C1G2AccessWrite(int antennaID,String tagID, AccessOperationParams m_AccessOperationParams,AccessFilter m_AccessFilter,AntennaInfo antennaInfo,TriggerInfo triggerInfo,TagData tagData,TAG_DATA tagDataFields,int timeout,boolean bConfigFilterRequired, RFIDResults filterResult, boolean isTag4Filter, boolean isEpcTag)
	{
		RFIDResults result = filterResult;
		if((m_AccessFilter == null) && (!tagID.isEmpty()))
		{
			boolean isTid = false;
			syncWriteWait = false;
			String epcID = tagID;
			
			//Filter on the tag's TID when it can be read
			if(m_AccessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC && isTag4Filter && isEpcTag)
			{
				epcID = ReadAccessTID(tagID);
				if(epcID != null ){
					isTag4Filter = true;
					isTid = true;
				}
				else{
					epcID=tagID;
				}
			}
			
			result = sendAccessFilter(epcID,isTid);
			if(result == RFIDResults.RFID_API_SUCCESS)
			{
				if(isTag4Filter)
					result = setAccessPrefilter(epcID,true ,isTid);
				
				if(result == RFIDResults.RFID_API_SUCCESS)
				{
					//Set Stop Trigger
					if(!internalAccessOperation)
					{
						//Set Stop Trigger
						result = sendStartStopTriggerCommand(false,accessTimeout);
					}
					else
					{
						sendStopTriggerCommand(false,accessTimeout);
						result = GetStatus("SetStopTrigger",null);
					}
				}
				syncWriteWait=true;
				internalAccessOperation=false;
			}
		}
		if(result == RFIDResults.RFID_API_SUCCESS)
		{
			Command_Write writeCmd = new Command_Write(); 
			
			ENUM_MEMORY_BANK tagMemBank = MemoryMatch(m_AccessOperationParams.m_WriteAccessParams.getMemoryBank().toString());
			if(tagMemBank != null){
				writeCmd.setBank(tagMemBank);
			}
			if(m_AccessOperationParams.m_WriteAccessParams != null)
			{
				int writeOffset = m_AccessOperationParams.m_WriteAccessParams.getOffset();
				String tagIDClfind=m_AccessOperationParams.m_WriteAccessParams.getStringWriteData();
				int tagIDlen = m_AccessOperationParams.m_WriteAccessParams.getWriteDataLength();
				result = RFIDResults.RFID_API_UNKNOWN_ERROR;
				int NumRetries = m_AccessOperationParams.m_WriteAccessParams.getWriteRetries();
				if(!syncWriteWait)
					NumRetries = 1;
				
				if(NumRetries > 1){
					internalAccessOperation= true;
					firstStartEvent = true;
				}
				
				// on partial EPC writes the filter follows the words already written
				boolean updateEpcOnRetry = m_AccessOperationParams.m_WriteAccessParams.getMemoryBank() == MEMORY_BANK.MEMORY_BANK_EPC && isTag4Filter && !isEpcTag;
				
				boolean writeResponseReceived = false;
				boolean p1RetriesEnabled = false;
				boolean p1RetriesExecuted = false;
				int hexLen = 0;
				
				for(int ret_count = 0; ret_count < NumRetries && result != RFIDResults.RFID_API_SUCCESS; ret_count++)
				{
					ChannelHelper.logAppended(new StringBuilder("C1G2AccessWrite retry ").append(ret_count).append(", tagId = ").append(tagID).append(", accessTimeout = "), accessTimeout, ASCIIProcessor.LOGGER, Level.INFO);
					writeCmd.setData((byte[]) ASCIIUtil.ParseArrayFromString(tagIDClfind.substring(hexLen), "byteArray", "HEX"));
					writeCmd.setOffset((short) writeOffset);
					writeCmd.setPassword(m_AccessOperationParams.m_WriteAccessParams.getAccessPassword());
					
					if(m_AccessFilter != null || !tagID.isEmpty())
						writeCmd.setCriteriaIndex((short)1);
					
					singleAccessResponseMsg.clear();
					try {
						Param_AccessConfig InventoryParam = new Param_AccessConfig();
						if(prefilterCheck)
							InventoryParam.setDoSelect(true);
						else
							InventoryParam.setDoSelect(false);
						writeCmd.AccessConfig = InventoryParam;	
						
						sendCommand(writeCmd);
					} catch (IOException exAccessWrite)
			        {
						syncWriteWait = false;
			        	ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Exception occurred in sending write command", exAccessWrite);
			        	ASCIIProcessor.LOGGER.log(Level.INFO,exAccessWrite.getMessage());
			        }
					result = GetStatus("Write",null);
					
					if(result != RFIDResults.RFID_API_SUCCESS)
						syncWriteWait = false;
					
					if((result == RFIDResults.RFID_API_SUCCESS) && (m_AccessFilter == null) && (!tagID.isEmpty()))
					{
						System.currentTimeMillis();
						waitForStopEvent();
			            
			            if(singleAccessResponseMsg.isEmpty() )
			            {
			            	result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
			            	logError(result,"TIME OUT");
			            }
			            
			            if(result == RFIDResults.RFID_API_SUCCESS)
			            {
							String tagIDCL = tagID;
							writeResponseReceived = false;
							while(!singleAccessResponseMsg.isEmpty())
							{
								try{
									ConvertTagDataToAPIType(singleAccessResponseMsg.take(),tagData,0, bConfigFilterRequired);
									tagData.m_nMemoryBankDataOffset = m_AccessOperationParams.m_WriteAccessParams.getOffset();
								}catch(InterruptedException writeResponse){
									ASCIIProcessor.LOGGER.log(Level.WARNING, "Interrupted Exception occurred in fetching write response data", writeResponse);
									ASCIIProcessor.LOGGER.log(Level.INFO,writeResponse.getMessage());
								}
								
								writeResponseReceived = false;
								if(tagData.getTagID().length()> tagIDCL.length())
								{
									//Condition for complete tag-id match or tag-id match upto and untill length of tagID
									if(tagData.getTagID().equalsIgnoreCase(tagIDCL) ||
										tagData.getTagID().substring(0, tagIDCL.length()).equalsIgnoreCase(tagIDCL))
										writeResponseReceived = true;
								}
								else
								{
									//Condition for complete tag-id match or tag-id match upto and untill length of tagData-tagID
									if(tagData.getTagID().equalsIgnoreCase(tagIDCL) ||
											tagIDCL.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID()))
										writeResponseReceived = true;
								}
								if(writeResponseReceived)
								{
									Boolean bCompleteTagIDAccess;
									if(tagIDCL.length()>= tagData.getTagID().length() )
									{
										bCompleteTagIDAccess = tagIDCL.substring(0, tagData.getTagID().length()).equalsIgnoreCase(tagData.getTagID());
										
									}
									else
									{
										bCompleteTagIDAccess = tagData.getTagID().substring(0, tagIDCL.length()).equalsIgnoreCase(tagIDCL);
									}
									if((tagData.m_nNumWordsWritten == tagIDlen) && (tagData.m_sTagID.equalsIgnoreCase(tagIDCL) || bCompleteTagIDAccess) &&
											(tagData.m_eOpStatus.equals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS))){
										result = RFIDResults.RFID_API_SUCCESS;
									
									}
									else
									{
										if(tagData.m_eOpStatus != null)
											logError(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED,tagData.m_eOpStatus.toString().replaceAll("_", " ").toLowerCase());
										result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
									}
									if(result == RFIDResults.RFID_API_SUCCESS)
										break;
								}
								else
								{
									ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite tag ID mismatch : "+tagData.getTagID()+" "+tagIDCL);
									result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
									logError(result,"TIME OUT");
								}
							}
							
							if((result != RFIDResults.RFID_API_SUCCESS) && (NumRetries >=1))
							{
								writeOffset = writeOffset +  tagData.m_nNumWordsWritten;
								hexLen = hexLen + tagData.m_nNumWordsWritten*4;
								
								ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite EPC update, isEpcTag = "+updateEpcOnRetry+", tagId = "+tagData.getTagID() );
								if(updateEpcOnRetry){
									if(!p1RetriesEnabled){
										NumRetries++;
										p1RetriesEnabled = true;
									}
									
									String epcID = tagIDClfind.substring(0, hexLen);
									if((hexLen) < tagID.length())
									{
										String temp = tagID.substring((hexLen), tagID.length());
										epcID=epcID.concat(temp);
									}
									sendAccessFilter(epcID,false);
									setAccessPrefilterRetry(epcID, false);
									tagID = epcID;
								}
							}
							if(NumRetries >=1)
								tagIDlen = tagIDlen - tagData.m_nNumWordsWritten;
			            }
			            else
			            {
							if(result == RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED)
							{
								ASCIIProcessor.LOGGER.log(Level.INFO,"C1G2AccessWrite +1 Mode , p1RetriesEnable = "+p1RetriesEnabled+", tagID = "+tagID+", p1RetriesExecuted = "+p1RetriesExecuted );
								if(p1RetriesEnabled && updateEpcOnRetry &&  !p1RetriesExecuted ){
									writeOffset++;
									
									hexLen = hexLen + 4;
									String epcID = tagIDClfind.substring(0, hexLen);
									if((hexLen) < tagID.length())
									{
										String temp = tagID.substring((hexLen), tagID.length());
										epcID=epcID.concat(temp);
									}
									sendAccessFilter(epcID,false);
									setAccessPrefilterRetry(epcID, false);
									
									tagID = epcID;
									NumRetries++;
									p1RetriesExecuted = true;
									
									if(NumRetries >=1)
										tagIDlen--;
								}
							}
							writeResponseReceived = false;
			            }
					}
				}
				 if(m_AccessFilter == null && (!tagID.isEmpty())){
					if(internalAccessOperation)
					{
						internalAccessOperation=false;
						firstStartEvent = false;
						try{
							responseEvent.put(RFID_EVENT_TYPE.INVENTORY_STOP_EVENT);
						}catch(InterruptedException tagEventInt){
							 ASCIIProcessor.LOGGER.log(Level.INFO, tagEventInt.getMessage());
						}
					}
					RestoreTriggers();
					
					//Clear the access prefilter
					if(isTag4Filter){
						setAccessPrefilter(tagID,false,false);
					}
					
					if(!writeResponseReceived)
					{
						ChannelHelper.logValue("C1G2AccessWrite !writeResponseReceived : ",result, ASCIIProcessor.LOGGER, Level.INFO);
						  result = RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED;
					}
				 }
			}
		}
		syncWriteWait = false;
		ChannelHelper.logValue("C1G2AccessWrite result : ",result, ASCIIProcessor.LOGGER, Level.INFO);
		return result;
	}
	 
	    }
