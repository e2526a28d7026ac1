package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.Command;
import com.zebra.ASCII_SDK.Command_BluetoothConfig;
import com.zebra.ASCII_SDK.Command_GetDeviceInfo;
import com.zebra.ASCII_SDK.Command_SetAccessCriteria;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_Wpaconfig;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.Param_Accesscriteria;
import com.zebra.ASCII_SDK.Param_SelectRecord;
import com.zebra.ASCII_SDK.ResponseMsg;
import com.zebra.ASCII_SDK.Response_Status;
import com.zebra.ASCII_SDK.Response_TagData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract{

	private static boolean prefilterCheck = false;
	private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
	// Status messages from the Reader
	private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();

	// WiFi response messages from the Reader
	private BlockingQueue<Object> wifiResponseMsgQueue = new LinkedBlockingQueue<Object>();

	// Tag data messages from the Reader
	private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<ResponseMsg>(120000);
	

	/**
	 * Starts at 1, which GetReadTags treats as plain inventory mode.
	 */
	private int accessSeqInProgress = 1;

	private ASCIIHelper AsciiHelper;

	
	public RFIDResults SetBluetoothMode(com.zebra.ASCII_SDK.ENUM_BLUETOOTH_MODE mode) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"SetBluetoothMode");
		if(lockApi()){
			try{
				Command_BluetoothConfig cmd =new Command_BluetoothConfig();
				String btconfigmode  = "";
				// Any other mode sends the command without a mode set.
				switch(mode){
				case BLUETOOTH_CDCMODE:
					btconfigmode = "spp_server";
					cmd.setmode(btconfigmode);
					break;
				case BLUETOOTH_HIDMODE:
					btconfigmode = "hid_server";
					cmd.setmode(btconfigmode);
					break;
				default:
						break;
				}
				// The reply is awaited under the name "btconfig" whatever mode was chosen.
				sendCommand(cmd);
				return GetStatus("btconfig",null);
			} catch(IOException e){
				ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in setting the bluetooth mode ");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in SetBluetoothMode");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#SetBluetoothMode(com.zebra.rfid.api3.ENUM_BLUETOOTH_MODE)
	 */
	@Override
	public RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE mode) {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#Connect(java.lang.String, int, java.lang.String)
	 */
	@Override
	public RFIDResults Connect(String channelName, int connectionType, String readerPassword) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#UpdateSoftware(int, com.zebra.rfid.api3.SoftwareUpdateInfo)
	 */
	@Override
	public RFIDResults UpdateSoftware(int softwareUpdatetype, SoftwareUpdateInfo info) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#UpdateSoftware(int, com.zebra.rfid.api3.SoftwareUpdateInfo, android.content.Context, java.util.List)
	 */
	@Override
	public RFIDResults UpdateSoftware(int softwareUpdatetype, SoftwareUpdateInfo info, Context curActivity, List<Uri> uricollection) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE wpaCommandtype) {
		if(lockApi()){
			try{
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				// The command sent is always list-BSS. The argument only selects which status name
				// is awaited.
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS);
				sendCommand(cmd_wpa);
				return GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);			
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetListBss");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetListBss");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#WpaGetListBss(com.zebra.rfid.api3.ENUM_WIFI_COMMAND_TYPE, java.util.ArrayList)
	 */
	@Override
	public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE wpaCommandtype, ArrayList<WifiProfile> profiles) {
		if(lockApi()){
			try{
				// The shared profile list is emptied before sending so that profiles from an
				// earlier call are not returned again.
				ASCIIHelper.wpaListProfileResponse.clear();
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS);
				sendCommand(cmd_wpa);
				RFIDResults output = GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);
				if(output != RFIDResults.RFID_API_SUCCESS){
					return output;
				}
				// Profiles are copied to the caller only after a successful status. On failure the
				// caller's list is left unchanged.
				profiles.addAll(ASCIIHelper.wpaListProfileResponse);
				return output;
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetListBss");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetListBss");
			return output;
		}
	}

	public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE wpaCommandtype) {
		if(lockApi()){
			try{
				Command_Wpaconfig cmd_wpa = new Command_Wpaconfig();
				// The command sent is always get-status. The argument only selects which status
				// name is awaited.
				cmd_wpa.set_wpaconfigCommand(ENUM_WIFI_COMMAND_TYPE.WIFI_GETSTATUS);
				sendCommand(cmd_wpa);
				return GetStatus(cmd_wpa.wifi_cmdmap.get(wpaCommandtype),null);			
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching WpaGetStatus");
				return output;
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in WpaGetStatus");
			return output;
		}
	}

	public ProtocolASCII(BlockingQueue<String> replyQ) {
		super();
		// The helper receives every response queue, and this class reads from those same queues.
		AsciiHelper =new ASCIIHelper(replyQ,responseStatusMessages,responseEvent, responseTagDataMessages, wifiResponseMsgQueue);
	}

	/**
	 * Serialize the command object into its ASCII command string
	 * @param cData
	 * @return
	 */
	private String SerializeData(Command cData) {
			String commandStr = ASCIIProcessor.getCommandString(cData);
			ASCIIProcessor.LOGGER.log(Level.INFO,"SerializeData result : "+ commandStr);		
			return  commandStr;		
	}
	

	public RFIDResults GetStatus(String expectedStatusString, Command cmd) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus "+expectedStatusString+" "+cmd);
		Object status = GetResponseDataReceived(expectedStatusString);
		RFIDResults output;
		if(status == null) {
			ASCIIProcessor.LOGGER.log(Level.WARNING,"RFIDPROTOAscii: GetStatus: RFID_API_COMMAND_TIMEOUT"+expectedStatusString+" size "+responseStatusMessages.size());
			output = RFIDResults.RFID_API_COMMAND_TIMEOUT;
			logError(output, "Response timeout");
			return output;
		}
		else if (status instanceof Response_Status)
		{
			ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus:"+expectedStatusString+" status "+((Response_Status)status).Status);
			// The reader's echoed command name is compared after trimming and without regard to
			// case, so "SetAccessCriteria" matches "setaccesscriteria ".
			if(!expectedStatusString.equalsIgnoreCase(((Response_Status)status).command.trim()))
			{
				ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: Command mismatch "+expectedStatusString+" size "+responseStatusMessages.size()+ " status command "+((Response_Status)status).command.trim());
				status = GetResponseDataReceived(expectedStatusString);
				if(status == null) {
					ASCIIProcessor.LOGGER.log(Level.WARNING,"RFIDPROTOAscii: GetStatus: RFID_API_COMMAND_TIMEOUT 2nd attempt"+expectedStatusString+" size "+responseStatusMessages.size());
					output = RFIDResults.RFID_API_COMMAND_TIMEOUT;
					logError(output, "Response timeout 2nd attempt");
					return output;
				}else if(status instanceof Response_Status){
					ASCIIProcessor.LOGGER.log(Level.INFO,"RFIDPROTOAscii: GetStatus 2nd attempt:"+expectedStatusString+" status 2nd attempt "+((Response_Status)status).Status + " status command "+((Response_Status)status).command.trim());	
				}
			}

			// The name is checked again because the retry above may have replaced the status. Only
			// a matching status is mapped to a specific result code.
			if(expectedStatusString.equalsIgnoreCase(((Response_Status)status).command.trim()))
			{
				// "OK" means success for every command. Texts after this are mapped only when the
				// command name matched. Some apply only to "abort", "Inventory" or "Connect", and
				// those use a case-sensitive compare on the expected name.
				if(((Response_Status)status).Status.equalsIgnoreCase("OK")){
					output=RFIDResults.RFID_API_SUCCESS;
					return output;
				}
				else if (expectedStatusString.equals("abort") && ((Response_Status)status).Status.equalsIgnoreCase("No Radio Operation in Progress")) {
					output = RFIDResults.RFID_NO_INVENTORY_IN_PROGRESS;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if(((Response_Status)status).Status.equalsIgnoreCase("Command Not Allowed- Region Not Set")){
					output = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if (expectedStatusString.equals("Inventory") && ((Response_Status)status).Status.equalsIgnoreCase("Inventory Started in Batch Mode")) {
					output = RFIDResults.RFID_BATCHMODE_IN_PROGRESS;
					logError(output, ((Response_Status)status).Status);
					return output;
				}else if (expectedStatusString.equals("Connect") && ((Response_Status)status).Status.equalsIgnoreCase("Connection Successful")) {
					output = RFIDResults.RFID_API_SUCCESS;
					return output;
				}else if (expectedStatusString.equals("Connect") && ((Response_Status)status).Status.equalsIgnoreCase("Password mismatch error")){							
					output = RFIDResults.RFID_CONNECTION_PASSWORD_ERROR;
					logError(output, ((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Command Not Allowed if Dynamic Power is Enabled")){							
					output = RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Operation in progress-command not allowed")){							
					output = RFIDResults.RFID_OPERATION_IN_PROGRESS;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Max Limit reached for Access Sequence")){							
					output = RFIDResults.RFID_ACCESS_SEQUENCE_MAX_OP_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.equalsIgnoreCase("Charging in Progress-Command Not allowed")){							
					output = RFIDResults.RFID_CHARGING_COMMAND_NOT_ALLOWED;
					logError(output,((Response_Status)status).Status);
					return output;
				}		
				else if (((Response_Status)status).Status.equalsIgnoreCase("Option Not Allowed for this Command")){							
					output = RFIDResults.RFID_API_OPTION_NOT_ALLOWED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.contains("Max Allowed Size Excceded Max characters")){							
					output = RFIDResults.RFID_MAX_CHARS_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else if (((Response_Status)status).Status.contains("WIFI Error - SSID count overflow")){							
					output = RFIDResults.RFID_WPA_MAX_SAVED_PROFILE_EXCEEDED;
					logError(output,((Response_Status)status).Status);
					return output;
				}
				else{
					ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+((Response_Status)status).Status);
					output = RFIDResults.RFID_API_UNKNOWN_ERROR;
					logError(output,((Response_Status)status).Status);
					return output;
				}
			}
			else if (((Response_Status)status).Status.equalsIgnoreCase("READER_DISCONNECTION")){
				ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_COMM_NO_CONNECTION ");
				output = RFIDResults.RFID_COMM_NO_CONNECTION;
				logError(output,"Reader disconnected");
				return output;

			}

		}
		else if(status instanceof Command){
			// A response that is itself a command object counts as success. When a template
			// command is given, its fields are overwritten from the reply, but only if the reply
			// has the same command type.
			if(cmd != null) {
				COMMAND_TYPE commandtype = cmd.getCommandType();
				if(commandtype == ((Command) status).getCommandType()) {
					// if its selectrecord, validate few things
					if(!expectedStatusString.equals("SetSelectRecords") || ((Command_SetSelectRecords) status).SelectRecord != null)
					{
						cmd.FromString(((Command)status).ToString());					
					}				
				}
				else {
					ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+ ((Command)status).ToString());
					output = RFIDResults.RFID_API_UNKNOWN_ERROR;
					logError(output,((Command)status).ToString());
					// The pending status queue is emptied on a type mismatch so that leftover
					// replies are not read as answers to the next command.
					responseStatusMessages.clear();
					return output;
				}
			}
			output=RFIDResults.RFID_API_SUCCESS;
			return output;
		}

		if(status instanceof Response_Status){
			ASCIIProcessor.LOGGER.log(Level.INFO,"RFID_API_UNKNOWN_ERROR "+expectedStatusString + " res "+((Response_Status)status).Status+" size "+responseStatusMessages.size());
		}
		output = RFIDResults.RFID_API_UNKNOWN_ERROR;
		logError(output,"Unknown error");
		ASCIIProcessor.LOGGER.log(Level.WARNING,"GetStatus "+expectedStatusString+" RFID_API_UNKNOWN_ERROR "+cmd);
		// Any status not handled above also empties the pending status queue before returning
		// unknown error.
		responseStatusMessages.clear();
		return output;
	}

	/**
	 * method to create access filter
	 * @param accessFilter 
	 * - the accessfilter to set
	 * @param tidFilter
	 * - enable/disable TID Filter 
	 * @return - the results of the operation
	 */
	private RFIDResults sendAccessFilter(String accessFilter, boolean tidFilter) {
		ASCIIProcessor.LOGGER.log(Level.INFO,"sendAccessFilter");

		Command_SetAccessCriteria cmdManageAccessfilter = new Command_SetAccessCriteria();

		//accessCriteria : Array of AccessFilter criteria
		Param_Accesscriteria[] accessCriteria = new Param_Accesscriteria[4];

		Param_Accesscriteria tempfilter = new Param_Accesscriteria();

		byte[] filterData = (byte[])ASCIIUtil.ParseArrayFromString(accessFilter, "byteArray", "Hex");

		tempfilter.setfilter1data(filterData);
		// This length counts hex characters, not bytes. It sizes the mask and sets the match
		// length.
		int datalength = accessFilter.length();

		byte[] mask = new byte[datalength]; 

		//EPC filter
		tempfilter.setfilter1domatch(true);
		tempfilter.setfilter1maskbank(ENUM_MEMORY_BANK.EPC);
		// Each mask byte is the digit value of 'F', which is 15.
		int maskval = Character.digit('F',16);
		Arrays.fill(mask, (byte) maskval);

		tempfilter.setfilter1mask(mask);
		// EPC matching starts at word 2 of the bank. A TID filter below restarts at word 0.
		tempfilter.setfilter1maskstartpos((short) 2);

		if(tidFilter)
		{
			tempfilter.setfilter1maskbank(ENUM_MEMORY_BANK.TID);
			tempfilter.setfilter1maskstartpos((short) 0);
		}

		
		// For example, a 16-character hex filter gives a match length of 4.
		tempfilter.setfilter1matchlength((short)(datalength/4));

		cmdManageAccessfilter.AccessFilterRecord = accessCriteria;
		accessCriteria[0] = tempfilter;

		// A send failure is only logged here. The status wait below still runs, so the caller then
		// gets whatever GetStatus returns, such as a timeout.
		try {
			// sending SetAccessCriteria command to perform access filter
			sendCommand(cmdManageAccessfilter);

		} catch (IOException e) {
			ASCIIProcessor.LOGGER.log(Level.WARNING,"IO Error occurred in sending SetAccessCriteria command (synchronous op's)",e);
			ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
		}
		return GetStatus("SetAccessCriteria",null);
	}


	/**
	 * Send a command
	 * @param cmd
	 * @throws IOException 
	 */
	private synchronized void sendCommand(Command cmd) throws IOException{
		// This is synchronized so that the serialization and write of one command are not
		// interleaved with another. A write failure is logged as a send error and rethrown so the
		// caller can map it.
		ASCIIProcessor.LOGGER.log(Level.INFO,"sendCommand");
		try{
			API3TransportWrapper.WriteData(SerializeData(cmd));
		}
		catch (IOException e) {
			logError(RFIDResults.RFID_COMM_SEND_ERROR, e.getMessage());
			throw e;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#AddPreFilter(int, com.zebra.rfid.api3.PRE_FILTER[], com.zebra.rfid.api3.Antennas.SingulationControl)
	 */
	@Override
	public int AddPreFilter(int antennaID, PRE_FILTER[] filters, Antennas.SingulationControl control) {
		if(lockApi()){
			logError(RFIDResults.RFID_API_SUCCESS, "");
			try{
				Command_SetSelectRecords setselectrec = new Command_SetSelectRecords();

				int length = filters.length;
				// The array has one more slot than there are filters; the last slot is left null.
				setselectrec.SelectRecord=new Param_SelectRecord[length+1];
				for(int i=0; i<length;i++){
					setselectrec.SelectRecord[i]=createSelectRecord(filters[i]);
				}
				prefilterCheck = true;
				// The select records and the optional singulation command are both sent before any
				// status is read. The statuses are then read in the same order they were sent.
				sendCommand(setselectrec);

				//Support for Singulation control operation 
				if(control != null){
					sendCommand(GetCommandSingulationControl(control));
				}

				RFIDResults result = RFIDResults.RFID_API_SUCCESS;
				// The select-record result is replaced by the query-params result when a control
				// is given. In that case only the second outcome reaches the caller.
				result = GetStatus("SetSelectRecords",null);

				if(control != null){
					result = GetStatus("SetQueryParams",null);
				}
				return result.getValue();
			} catch(IOException e){
				RFIDResults output = RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in fetching setselectrecords settings");
				return output.getValue();
			}
			finally{
				unLockApi();
			}
		}
		else{
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output, "LOCK_ACQUIRE_FAILURE in AddPreFilter");
			return output.getValue();
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#GetDeviceStatus(int, boolean, boolean, boolean, boolean)
	 */
	@Override
	public RFIDResults GetDeviceStatus(int statusTypes, boolean readerName,
			boolean readerDescription, boolean productUniqueID, boolean config) {
		ASCIIProcessor.LOGGER.log(Level.INFO, "GetDeviceStatus");
		if (lockApi()) {
			RFIDResults output = RFIDResults.RFID_API_SUCCESS;
			logError(output,"");
			try {
				// The caller's flags are reused: readerName requests battery, readerDescription
				// power, productUniqueID temperature and config cradle status.
				Command_GetDeviceInfo device_status = new Command_GetDeviceInfo();		
				if(readerName){
					device_status.setbattery(readerName);
				}
				if(readerDescription){
					device_status.setpower(readerDescription);
				}
				if(productUniqueID){
					device_status.settemperature(productUniqueID);
				}
				if(config){				
					device_status.setCradleStatus(config);
				}
				// No reply is awaited here, so success only means the command was written.
				sendCommand(device_status);
			} catch (IOException e) {
				ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetDeviceInfo command",e);
				output =  RFIDResults.RFID_COMM_SEND_ERROR;
				logError(output,"IO Error occurred in sending GetDeviceInfo command");
			} finally {
				unLockApi();
			}
			return output;
		} else {
			RFIDResults output = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
			logError(output,"LOCK_ACQUIRE_FAILURE in GetDeviceStatus");
			return output;
		}
	}

	/* (non-Javadoc)
	 * @see com.zebra.rfid.api3.ProtocolAbstract#GetReadTags(int, com.zebra.rfid.api3.TAG_DATA[], int, boolean)
	 */
	@Override
	public TagData[] GetReadTags(int arrayLength, TAG_DATA[] memoryData,
			int memoryDataLength, boolean memoryDataContentFlags) {
		TagData[] accessdata=null;
		ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTags");
		if(!responseTagDataMessages.isEmpty()){

			// A value of 1 means plain inventory reads; a value above 1 means access-sequence
			// reads.
			int txOps = accessSeqInProgress;

			int length = responseTagDataMessages.size();

			// In normal mode at most memoryDataLength tags are taken. For example, 10 queued with
			// 4 requested returns 4, and 6 stay queued.
			int minLength = (length <= memoryDataLength) ? length : memoryDataLength;


			if(txOps == 1)//Normal Tag 
			{	
				accessdata = new TagData[minLength];
				for (int index = 0;index < minLength; index++)
				{
					accessdata[index] = new TagData();
					try {
						// If the take is interrupted, the slot keeps an empty TagData.
						ConvertTagDataToAPIType(responseTagDataMessages.take(), accessdata[index], 0, memoryDataContentFlags);
					} catch (InterruptedException e) {
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
				}
			}
			else if (txOps>1)//Access
			{
				Response_TagData tagpacket = null;
				ArrayList<TagData> tempdata =new ArrayList<TagData>(1);
				int currentTxOp = 0, noaccessfilters = 0;

				// In access mode the whole queue is drained regardless of memoryDataLength. Each
				// queued packet is cast to tag data.
				do{
					try {
						if(!responseTagDataMessages.isEmpty())
							tagpacket = (Response_TagData)responseTagDataMessages.take();
						else
							tagpacket = null;
					} catch (InterruptedException e) {
						ASCIIProcessor.LOGGER.log(Level.INFO,e.getMessage());
					}
					if(tagpacket != null && tagpacket.tagAcessOprations!= null){
						noaccessfilters = tagpacket.tagAcessOprations.length;
						// One result entry is produced per access operation in a packet, so a
						// packet with 3 operations adds 3 entries.
						for(int i=0; i<noaccessfilters; i++)
						{
							tempdata.add(new TagData());
							ConvertTagDataToAPIType(tagpacket,tempdata.get(currentTxOp), i,memoryDataContentFlags);

							currentTxOp++;
						}
					}
				}
				while(tagpacket!=null);
				accessdata = tempdata.toArray(new TagData[tempdata.size()]);
			}
		}
		if(accessdata != null){
			ASCIIProcessor.LOGGER.log(Level.INFO, "GetReadTags tagData : "+  accessdata.length);
		}


		// This returns null when no tag data was queued or when the access mode value is below 1.
		return accessdata;
	}
}
