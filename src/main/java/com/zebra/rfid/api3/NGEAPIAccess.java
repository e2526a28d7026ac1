/*
 * Implements the reader protocol interface by forwarding nearly every call to one NGEAdapter. The
 * adapter is held in a static field, so all instances share it and each constructor replaces it.
 * Connect or ConnectForCSP opens the adapter and records it in a static map keyed by the trimmed,
 * lower-cased port name. Inventory, access, antenna, region and trigger calls copy caller objects
 * into adapter calls and often read back a field the adapter filled during that call, so each
 * call-then-read pair must stay in order. Profiles and one attribute are kept as service settings
 * with numeric IDs through API3TransportWrapper, and results recorded by logError feed
 * GetLastErrorInfo.
 */
package com.zebra.rfid.api3;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.PermissionHelper;

class NGEAPIAccess extends ProtocolAbstract {

	/**
	 * Request code passed with the runtime request for external-storage read permission in
	 * requestPermission.
	 */
	private static final int PERMISSION_REQUEST_CODE = 100;
	public static final com.zebra.rfid.api3.IRFIDLogger LOGGER = com.zebra.rfid.api3.IRFIDLogger
			.getLogger("NGEAPIAccess");
	/**
	 * Shared by every instance because it is static. Each constructor assigns a new adapter, so
	 * creating a second NGEAPIAccess redirects calls made through the first. Disconnect sets it to
	 * null; apart from the constructors, only Connect(String, int) and ConnectForCSP rebuild it.
	 */
	private static NGEAdapter nGEAdapter;
	/**
	 * Port name used as the key in m_RFIDHandler on a successful connect; the no-argument
	 * constructor sets it to an empty string, so that adapter is stored under "".
	 */
	private static String comPort;
	/**
	 * Registry of connected adapters, created by whichever constructor runs first and kept across
	 * instances; entries are added only after a successful open and are not removed by Disconnect.
	 */
	private static ConcurrentHashMap<String, NGEAdapter> m_RFIDHandler;
	/**
	 * Application context taken from IReaders when the class is loaded; it is handed to the
	 * adapter when opening a connection and used by the permission checks below.
	 */
	protected static Context contextGlobal;

	static {
		contextGlobal = IReaders.getContext();
	}

	/**
	 * Raw JSON profile array read from service setting 20 by PerformInventory when it has to build
	 * a trigger itself.
	 */
	private String mRfidProfile;

	/**
	 * Loop value of the last profile PerformInventory examined, used as the smart periodic
	 * start-trigger period.
	 */
	private int mPeriod;

	/**
	 * rf_burst value of the last profile examined, used as the duration stop trigger in
	 * milliseconds.
	 */
	private int mBurst;
	
	/**
	 * Name of the last profile examined; the profile loop in PerformInventory stops once this
	 * equals the default profile.
	 */
	private String mProfileName;

	public RfidConnectionState rfidConnectionState;
	public String[] regionNameList_GetSupportedRegionList;
	public ActiveRegionInfo activeRegionInfo_GetActiveRegion;
	/**
	 * Most recent record written by logError; while still null, GetLastErrorInfo returns
	 * RFID_API_UNKNOWN_ERROR instead of copying anything.
	 */
	private ERROR_INFO errorInfo = null;
	/**
	 * Try-lock flag held for the whole of PerformInventory, so a concurrent inventory call is
	 * refused rather than queued; see lockApi.
	 */
	private AtomicBoolean APILock = new AtomicBoolean(false);
	/**
	 * Static, so version entries added through any instance accumulate, and GetDeviceVersionInfo
	 * copies all of them out.
	 */
	static HashMap<String, String> versionInfo = new HashMap<>();
	Antennas.Config ngeApiAccess_antennaConfig;
	Antennas.SingulationControl ngeAPIAccessgetSingulationControl;
	protected CommunicationStandardInfo communicationStandardInfoUpdated;
	boolean IsConnectFromRM;

	/**
	 * Creates an adapter with baud 1150, an empty port and "RE_SERIAL" as its text, replacing any
	 * adapter already in the static field.
	 */
	public NGEAPIAccess() {
		LOGGER.log(Level.INFO,"NGEAPIAccess initialize");

		nGEAdapter = new NGEAdapter(1150, "", "RE_SERIAL");
		
		comPort = "";

		if (m_RFIDHandler == null)
			m_RFIDHandler = new ConcurrentHashMap<String, NGEAdapter>();
	}

	/**
	 * Builds the adapter from the caller's port, baud rate and text, and keeps the port as the key
	 * Connect uses when registering the adapter.
	 */
	public NGEAPIAccess(String com, int baudRate,String comText) {
		LOGGER.log(Level.INFO," NGEAPIAccess initialize");
		nGEAdapter = new NGEAdapter(baudRate, com,comText);

		LOGGER.log(Level.INFO," NGEAPIAccess initialize = "+nGEAdapter);
		comPort = com;

		if (m_RFIDHandler == null)
			m_RFIDHandler = new ConcurrentHashMap<String, NGEAdapter>();
	}
	/**
	 * Adds the same filter once per antenna, from 1 up to the adapter's antenna count, ignoring
	 * the first two arguments. Only the value from the last antenna's call is returned: with two
	 * antennas, antenna 1's status is discarded. With zero antennas the loop never runs and 0 is
	 * returned.
	 */
	@Override
	public int AddPreFilter(int i, short i1, PRE_FILTER pre_filter, int[] ints) {
		int id = 0;
		int noAntennaSupported = nGEAdapter.getNumAntennaSupported();
		for (short ant = 1; ant <= noAntennaSupported; ant++) {
			id = nGEAdapter.RFID_AddPreFilter(ant, pre_filter, ints).getValue();
		}
		return id;
	}

	@Override
	public int AddPreFilter(int i, PRE_FILTER[] pre_filters, Antennas.SingulationControl singulationControl) {
		return 0;
	}

	/**
	 * Ignores both arguments. If Disconnect left no adapter, it builds one at 921600 baud on
	 * "rfid" and then delegates to the three-argument Connect with "NGE".
	 */
	@Override
	public RFIDResults Connect(String s, int i) {
		if (nGEAdapter == null) {
			nGEAdapter = new NGEAdapter(921600, "rfid","NGE");
		}
		return this.Connect("",0,"NGE");

	}

	/**
	 * Opens the adapter with the global context, so an adapter must already exist; this overload
	 * does not create one. Every call clears IsConnectFromRM, so a caller that needs it set must
	 * call setConnectFromRM after connecting.
	 */
	@Override
	public RFIDResults Connect(String s, int i, String s1) {
		LOGGER.log(Level.INFO, "NGEAPIAccess connect");
		RFIDResults result = nGEAdapter.OpenConnection(contextGlobal);
		if (result == RFIDResults.RFID_API_SUCCESS) {
			// The key is the trimmed, lower-cased port, e.g. " COM3 " becomes "com3"; a failed
			// open leaves the map unchanged.
			m_RFIDHandler.put(comPort.trim().toLowerCase(), nGEAdapter);
		}
		IsConnectFromRM = false;
		return result;
	}

	  /**
	   * Queries the adapter only when the second flag is true; both paths report success without
	   * examining what the query produced.
	   */
	  @Override
	  public RFIDResults GetDeviceStatus(int i, boolean b, boolean b1, boolean b2)
	  {
	    if(b) {
		    nGEAdapter.GetDeviceStatus();
		    return RFIDResults.RFID_API_SUCCESS;
	    }
	    
	    return RFIDResults.RFID_API_SUCCESS;
	  }

	@Override
	public RFIDResults GetDeviceStatus(int i, boolean b, boolean b1, boolean b2, boolean b3) {
		return null;
	}

	/**
	 * Asks the adapter for i1 tags and copies them to the front of the caller's array, returning
	 * how many were copied. If the array is shorter than i1, it returns 0 without reading: for
	 * example, length 10 with i1 of 20. A null or empty batch also gives 0.
	 */
	@Override
	public int GetReadTags(int i, TAG_DATA[] tag_data, int i1, boolean b, TagData[] tagDatas) {
		TagData[] data = null;
		int count[] = {0};
		int index = 0;
		int maxCount = tagDatas.length;
		if(maxCount < i1) {
			return count[0];
		}
		data = nGEAdapter.GetReadTags(i1, b);
		if(data != null && (count[0] = data.length) != 0) {
			for (index = 0; index < count[0]; index++) {
				tagDatas[index] = data[index];
			}
		}

		return count[0];
	}

	/**
	 * Same adapter read as the overload above, but the adapter's array is returned directly
	 * instead of being copied.
	 */
	@Override
	public TagData[] GetReadTags(int i, TAG_DATA[] tag_data, int i1, boolean b) {
		return nGEAdapter.GetReadTags(i1, b);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetSupportedRegionList(int i, ArrayList<String> arrayList) {
		return null;
	}

	/**
	 * The adapter fills its own region-name field during the call; that field is read afterwards
	 * and kept for getregionNameList_GetSupportedRegionList.
	 */
	public RFIDResults GetSupportedRegionList(int i, String[] regionList) {
		LOGGER.log(Level.INFO, "reader region: 1");
		RFIDResults result = nGEAdapter.RFID_GetSupportedRegionList(regionList);
		regionNameList_GetSupportedRegionList = nGEAdapter.ngeAdapter_GetSupportedRegionList_regionNameList;
		return result;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults Login(int[] i, LoginInfo loginInfo, READER_TYPE reader_type) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Reports success without contacting the device, whereas the three-argument Login reports the
	 * feature as unsupported.
	 */
	public RFIDResults Login(int[] i, LoginInfo loginInfo, READER_TYPE reader_type, Context context) {
		return RFIDResults.RFID_API_SUCCESS;
	}

	/**
	 * The reader ID is ignored; both SetActiveRegion overloads pass region code and standard name
	 * straight to the adapter.
	 */
	public RFIDResults SetActiveRegion(int i, String regionCode, String standardName) {
		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		result = nGEAdapter.RFID_SetActiveRegion(regionCode, standardName);
		return result;
	}

	@Override
	public RFIDResults SetActiveRegion(String regionCode, String standardName) {
		return nGEAdapter.RFID_SetActiveRegion(regionCode, standardName);
	}

	/**
	 * A null, empty or blank host name returns RFID_RM_NO_UPDATION_IN_PROGRESS without starting
	 * anything. Otherwise the trimmed host name is only logged, and the untouched info object goes
	 * to the adapter.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults UpdateSoftware(int i, SoftwareUpdateInfo softwareUpdateInfo) {
		LOGGER.log(Level.INFO,"ngeaccess software update 1");
		if (IsNullOrEmpty(softwareUpdateInfo.getHostName()))
		{
			return com.zebra.rfid.api3.RFIDResults.RFID_RM_NO_UPDATION_IN_PROGRESS;
		}
		else
		{
			String hostName = "";

			hostName = softwareUpdateInfo.getHostName().trim();
			LOGGER.log(Level.INFO,"ngeaccess software update " + hostName);

			return nGEAdapter.UpdateSoftware(softwareUpdateInfo);
		}
	}

	/**
	 * Skips the host-name check of the overload above; the context and URI list are not passed on.
	 */
	@Override
	public RFIDResults UpdateSoftware(int i, SoftwareUpdateInfo softwareUpdateInfo, Context context, List<Uri> uriList) {
		return nGEAdapter.UpdateSoftware(softwareUpdateInfo);
	}

	/**
	 * After the adapter adds the operation, its current sequence counter is written into
	 * m_nOperationIndex of the adapter's operation_ngeAdapter_addSequence object. The stored index
	 * therefore follows the adapter's numbering rather than the value the caller supplied.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults AddOperationToAccessSequence(int i, TagAccess.Sequence.Operation operation) {
		RFIDResults rfidResults =  RFIDResults.RFID_API_SUCCESS;
		rfidResults = nGEAdapter.RFID_AddOperationToAccessSequence(operation,operation.m_nOperationIndex);
		nGEAdapter.operation_ngeAdapter_addSequence.m_nOperationIndex = nGEAdapter.operationSequence_ngeAdapter_addSequence;
		return rfidResults;
	}

	@Override
	public int AllocateTag(int i) {
		return 0;
	}

	/**
	 * When no access sequence is running, this dispatches on the operation code: 0 calls Read, 1
	 * Write, 2 Lock, 3 Kill, 4 BlockWrite, 5 BlockErase, 7 BlockPermaLock, 20 and 21 the QT write
	 * and read calls. A non-blank password selects the adapter's Wait variant, while a null or
	 * whitespace-only one selects the variant that takes the access filter. Any other code changes
	 * nothing and returns success. The closing logError runs on every path, so GetLastErrorInfo
	 * reports this call's result even when it succeeded.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults C1G2AccessOperation(
			int readerID,
			String accessPwd,
			AccessOperationParams accessOpParam,
			AccessFilter accessFilter,
			AntennaInfo antennaInfo,
			TriggerInfo triggerInfo,
			TagData tagInfo,
			TAG_DATA oTagData,
			int opExecutionTimeoutMs,
			boolean tagIDFilterProvided,
			boolean tagPatternFilterProvided,
			boolean iteratingAccessSequence
		)
	
	{
		if(nGEAdapter.rfidConnectionState != RfidConnectionState.CONNECTED) {
			try {
				throw new Exception("Connection lost due to device disconnection!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;

		// When a sequence is being performed, the operation code is not looked at; the adapter
		// runs its stored sequence with the given filter, trigger and antennas.
		if(!accessOpParam.isPerformingAccessSequence) {
			switch ((int)accessOpParam.m_AccessOperationCode.getValue()) {
			case 0:	
				try {
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.ReadWait(accessPwd, accessOpParam.m_ReadAccessParams, antennaInfo, triggerInfo,tagInfo);
				else {
					results =	nGEAdapter.Read(accessOpParam.m_ReadAccessParams, accessFilter, antennaInfo, triggerInfo,tagInfo);
					tagInfo = nGEAdapter.ngeAdapter_Read_tagData;
				}
				}catch(Exception exce) {
					exce.printStackTrace();
					results = RFIDResults.RFID_ACCESS_TAG_READ_FAILED;
				}
				
			break;
			
			case 1:
				if(!IsNullOrEmpty(accessPwd)) {
					LOGGER.log(Level.INFO,"Write Wait operation");
				results = nGEAdapter.WriteWait(accessPwd, accessOpParam.m_WriteAccessParams, antennaInfo, triggerInfo,tagInfo);
					
				}					else {
				results = nGEAdapter.Write(accessOpParam.m_WriteAccessParams, accessFilter, antennaInfo, triggerInfo,tagInfo);
				tagInfo = nGEAdapter.ngeAdapter_Write_TagData;
					
				}
			
			break;
			
			case 2:
				if(!IsNullOrEmpty(accessPwd)) {
					results = nGEAdapter.LockWait(accessPwd, accessOpParam.m_LockAccessParams, antennaInfo, triggerInfo);
					
					if(results != RFIDResults.RFID_API_SUCCESS) {
						logError(results, results.toString());
					}
					
				}				else
				results = nGEAdapter.Lock(accessOpParam.m_LockAccessParams, accessFilter, antennaInfo, triggerInfo);
			break;
			
			case 3:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.KillWait(accessPwd, accessOpParam.m_KillAccessParams, antennaInfo, triggerInfo);
					else
				results = nGEAdapter.Kill(accessOpParam.m_KillAccessParams, accessFilter, antennaInfo, triggerInfo);
			break;

			case 4:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.BlockWriteWait(accessPwd, accessOpParam.m_WriteAccessParams, antennaInfo, triggerInfo);
					else
				results = nGEAdapter.BlockWrite(accessOpParam.m_WriteAccessParams, accessFilter, antennaInfo, triggerInfo);
			break;

			case 5:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.BlockEraseWait(accessPwd, accessOpParam.m_BlockEraseAccessParams, antennaInfo, triggerInfo);
					else
				results = nGEAdapter.BlockErase(accessOpParam.m_BlockEraseAccessParams, accessFilter, antennaInfo, triggerInfo);
			break;
			case 7:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.BlockPermaLockWait(accessPwd, accessOpParam.m_BlockPermalockAccessParams, antennaInfo, triggerInfo,tagInfo);
				else
					results = nGEAdapter.BlockPermaLock(accessOpParam.m_BlockPermalockAccessParams, accessFilter, antennaInfo, triggerInfo,tagInfo);
			break;
			case 20:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.QTWriteWait(accessPwd, accessOpParam.m_QTWriteParams, antennaInfo, tagInfo);
				else
					results = nGEAdapter.QTWriteEvent(accessOpParam.m_QTWriteParams, accessFilter, antennaInfo);
				break;
			case 21:
				if(!IsNullOrEmpty(accessPwd))
					results = nGEAdapter.QTReadWait(accessPwd, accessOpParam.m_QTReadParams, antennaInfo, tagInfo);
				else
					results = nGEAdapter.QTReadEvent(accessOpParam.m_QTReadParams, accessFilter, antennaInfo);
				break;

			default:
				break;
			}

		} else {
		   results = nGEAdapter.RFID_PerformSequence(accessFilter, triggerInfo, antennaInfo);
			
		}
		

		
		logError(results, results.toString());
		return results;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults C1G2SpecificFieldWriteAccessOperation(int i, String s, TagAccess.WriteSpecificFieldAccessParams writeSpecificFieldAccessParams, WRITE_FIELD_CODE write_field_code, AntennaInfo antennaInfo) {
		return null;
	}

	/**
	 * Creates the default adapter if needed, opens it in CSP mode, and on success registers it and
	 * runs PostConnectInitialize. The post-initialise result is only logged; the open result is
	 * what gets returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults ConnectForCSP() {
		if (nGEAdapter == null) {
			nGEAdapter = new NGEAdapter(921600, "rfid","NGE");
		}
		RFIDResults result = RFIDResults.RFID_API_SUCCESS;
		result = nGEAdapter.OpenConnectionForCSP(contextGlobal);
		if(result == RFIDResults.RFID_API_SUCCESS) {
			m_RFIDHandler.put(comPort.trim().toLowerCase(), nGEAdapter);

			RFIDResults postConnectResult = nGEAdapter.PostConnectInitialize();
			LOGGER.log(Level.WARNING,"CSP Connect Post Initialize response -> "+postConnectResult.toString());
		}
		return result;
	}

	@Override
	public void DataFromTransport(String s) {

	}

	@Override
	public com.zebra.rfid.api3.RFIDResults DeallocateTag(int i, int i1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults DeinitializeAccessSequence(int i) {
		return null;
	}

	/**
	 * All pre-filters are cleared through the adapter regardless of the reader ID passed in.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults DeleteAllPreFilters(int i) {
		return nGEAdapter.RFID_DeleteAllPreFilters();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults DeleteOperationFromAccessSequence(int i, int operationIndex) {
		return nGEAdapter.RFID_DeleteOperationFromAccessSequence(operationIndex);
	}

	@Override
	public int DeletePreFilter(int i, short antennaID, int preFilterIndex) {

		return nGEAdapter.RFID_DeletePreFilter(antennaID, preFilterIndex).getValue();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults DeleteProfile(int i, String s) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public int DeregisterEventNotification(int i, RFID_EVENT_TYPE rfid_event_type) {
		// Registration and deregistration go through static adapter methods, so they do not depend
		// on which adapter instance is currently held.
		return NGEAdapter.DeregisterEventNotification(rfid_event_type).getValue();
	}

	/**
	 * Disconnects and then clears the shared adapter, so later calls need a constructor,
	 * Connect(String, int) or ConnectForCSP to provide a new one. The entry in m_RFIDHandler stays
	 * in place.
	 */
	@Override
	public void Disconnect() {
		nGEAdapter.Disconnect();
		nGEAdapter = null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults EnableGPIPort(int i, int i1, boolean b) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults EnableReadPoint(int i, short i1, READPOINT_STATUS readpoint_status) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults ExportProfileToReader(int i, String s, String s1, boolean b) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults ExportProfileToReaderUri(int i, Uri uri, Context context, String s, boolean b) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults G2V2AuthenticateOperation(int i, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults G2V2CryptoOperation(int i, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults G2V2ReadBufferOperation(int i, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults G2V2UntraceableOperation(int i, Gen2v2Params gen2v2Params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) {
		return null;
	}
    
    /**
     * Copies channel indices, hopping flag, region name and standard name from the adapter into
     * the caller's object, or into a new one when null. Java passes the reference by value, so a
     * newly created object is reachable only through getactiveRegionInfo_GetActiveRegion. Any
     * exception is reported as RFID_READER_REGION_NOT_CONFIGURED.
     */
    public com.zebra.rfid.api3.RFIDResults GetActiveRegion(int i, ActiveRegionInfo activeRegionInfo_RFID_GetActiveRegion) {
    	com.zebra.rfid.api3.RFIDResults result =  com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
    	try {
    	  ActiveRegionInfo currentRegionInfo = nGEAdapter.RFID_GetActiveRegionInfoNew();
    	  if (activeRegionInfo_RFID_GetActiveRegion == null) {
    		  activeRegionInfo_RFID_GetActiveRegion = new ActiveRegionInfo();
    	  }
    	  activeRegionInfo_RFID_GetActiveRegion.m_ChanneIndexList = currentRegionInfo.getChannelIndexList();
    	  activeRegionInfo_RFID_GetActiveRegion.m_bIsHoppingOn = currentRegionInfo.m_bIsHoppingOn;
    	  activeRegionInfo_RFID_GetActiveRegion.m_sRregionName = currentRegionInfo.m_sRregionName;
    	  
    	  activeRegionInfo_RFID_GetActiveRegion.m_sStandardName = currentRegionInfo.m_sStandardName;
    	  activeRegionInfo_GetActiveRegion = activeRegionInfo_RFID_GetActiveRegion;
    	  
    	}catch(Exception e){
    		result = RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
    	}
    	return result;
    }


	@Override
	public com.zebra.rfid.api3.RFIDResults GetActiveRegionStandardInfo(int i, CommunicationStandardInfo communicationStandardInfo) {
		// The adapter leaves the refreshed info in its own field, which is cached here for
		// getCommunicationStandardInfo.
		RFIDResults rfidResults = nGEAdapter.RFID_GetActiveRegionStandardInfo(communicationStandardInfo);
		communicationStandardInfoUpdated = nGEAdapter.ngeAdapter_currentActiveRegionStandardInfo_RFID_GetActiveRegionStandardInfo;
		return rfidResults;
	}

	/**
	 * Serves only one of the three targets, checked in order: RF mode first, then RF config, then
	 * basic config. If all three are null, it returns RFID_API_PARAM_ERROR without calling the
	 * adapter.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetAntennaConfig(
		int i,
		short antennaID,
		Antennas.Config config,
    	Antennas.AntennaRfConfig antennarfconfig,
    	Antennas.RFMode mode) {
		
		RFIDResults rFIDResults;
		{
		if(mode!= null) {
			rFIDResults = nGEAdapter.RFID_GetRFMode(antennaID,mode);
			
		} else if(antennarfconfig != null){
			ANTENNA_RF_CONFIG antenna_RF_CONFIG = new ANTENNA_RF_CONFIG();
			// The adapter reports through its NgeAdapterRFID_ANTENNA_RF_CONFIG field rather than
			// through the local object passed in, and the caller's config is updated only when the
			// call succeeded.
			rFIDResults = nGEAdapter.RFID_GetAntennaRfConfig(antennaID,antenna_RF_CONFIG);
			ANTENNA_RF_CONFIG rFConfig = nGEAdapter.NgeAdapterRFID_ANTENNA_RF_CONFIG;
			if (RFIDResults.RFID_API_SUCCESS == rFIDResults)
            {
				antennarfconfig.getAntennaStopTriggerConfig().setStopTriggerType(rFConfig.antennaStopTrigger.stopTriggerType);
				antennarfconfig.getAntennaStopTriggerConfig().setAntennaStopConditionValue(rFConfig.antennaStopTrigger.stopTriggerValue);
                antennarfconfig.setReceivePort(rFConfig.receivePort);
                antennarfconfig.setReceiveSensitivityIndex(rFConfig.receiveSensitivityIndex);
                antennarfconfig.setrfModeTableIndex(rFConfig.rfModeTableIndex);
                antennarfconfig.setTari(rFConfig.tari);
                antennarfconfig.setTransmitFrequencyIndex(rFConfig.transmitFrequencyIndex);
                antennarfconfig.setTransmitPort(rFConfig.transmitPort);
                antennarfconfig.setTransmitPowerIndex(rFConfig.transmitPowerIndex);
			} 
		}
		else if(config != null) {
			// Zero placeholders are passed; the three indices are then read back from adapter
			// fields and copied into the caller's config only on success.
			rFIDResults = nGEAdapter.RFID_GetAntennaConfig(antennaID, (short)0,(short) 0,(short) 0);
			short ngeApiAccess_antennaConfig_ReceiveSensitivityIndex = nGEAdapter.ngeAdapter_GetAntennaConfig_ReceiveSensitivityIndex;
			short ngeApiAccess_antennaConfig_TransmitPowerIndex = nGEAdapter.ngeAdapter_GetAntennaConfig_TransmitPowerIndex;
			short ngeApiAccess_antennaConfig_TransmitFrequencyIndex = nGEAdapter.ngeAdapter_GetAntennaConfig_TransmitFrequencyIndex;
			if(rFIDResults == RFIDResults.RFID_API_SUCCESS) {
				config.setReceiveSensitivityIndex(ngeApiAccess_antennaConfig_ReceiveSensitivityIndex);
				config.setTransmitPowerIndex(ngeApiAccess_antennaConfig_TransmitPowerIndex);
				config.setTransmitFrequencyIndex(ngeApiAccess_antennaConfig_TransmitFrequencyIndex);
			}
		}
		else {
			return RFIDResults.RFID_API_PARAM_ERROR;
		}
		}
	return rFIDResults;
		
		
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetAntennaMode(int i, int[] ints) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetAttribute(int i, int i1, AttributeInfo attributeInfo) {
		// Reads service setting 6 and maps "ON" to "0" and anything else to "3". String.valueOf
		// turns a null setting into "null", which therefore gives "3". SetAttribute writes the
		// same setting with the reverse mapping, and the attribute IDs in the arguments are not
		// consulted.
		String attributeID = String.valueOf(6);
		String status = String.valueOf(API3TransportWrapper.getServiceConfig(attributeID));
		if(status.equals("ON"))
			status = "0";
		else status = "3";
		attributeInfo.setValue(String.valueOf(status));  
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetBatchedTags(int i) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetBatteryHealth(int i, Integer[] integers) {
		return null;
	}

	/**
	 * The transport returns the statistics as an escaped, quoted JSON string, so every backslash
	 * is removed and then the first and last characters are cut off. For example,
	 * "{\"Level\":\"80\"}" with its outer quotes becomes {"Level":"80"}. Numeric values arrive as
	 * strings, and a NumberFormatException from parsing them is not caught. On a JSONException
	 * only a warning is logged, fields set before the failing key keep their values, and success
	 * is still returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetBatteryStats(BatteryStatistics batteryStatistics) {
		com.zebra.rfid.api3.RFIDResults rdrStatus = com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
		String battStats = API3TransportWrapper.getBatteryStatus();
		battStats = battStats.replaceAll("\\\\", "");
		JSONObject json = null;
		try {
			json = new JSONObject(battStats.substring(1, battStats.length()-1));
			batteryStatistics.setModelNumber(nGEAdapter.rfidGlobalData.readerCapabilities.getModelName());
			batteryStatistics.setManufactureDate(nGEAdapter.rfidGlobalData.readerCapabilities.m_sManufacturingDate);
			batteryStatistics.setHealthState(json.getString("Health"));
			batteryStatistics.setPercentage(Integer.parseInt(json.getString("Level")));
			batteryStatistics.setTemperature(Integer.parseInt(json.getString("Temperature")));
			batteryStatistics.setVoltage(Integer.parseInt(json.getString("Voltage")));
			batteryStatistics.setCriticalLevel(Integer.parseInt(json.getString("Battery Critical Level")));
			batteryStatistics.setFullChargeCapacity(Integer.parseInt(json.getString("Scale")));
			batteryStatistics.setPowerSourceType(json.getString("Plugged"));
			batteryStatistics.setCurrentState(json.getString("Status"));
		} catch (JSONException e) {
			LOGGER.log(Level.WARNING, "Battery status is not proper json string");
		}
		return rdrStatus;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetCableLossCompensation(int i, CableLossCompensation cableLossCompensation) {
		return null;
	}

	public List<String> GetChannelsStatus() {
		return nGEAdapter.GetChannelsStatus();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetCradleStatus(String s) {
		return null;
	}

	@Override
	public int GetCurrentUserAppRunStatus(int i, String s, RUN_STATUS run_status) {
		return 0;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetDPOState(int i, DYNAMIC_POWER_OPTIMIZATION[] dynamic_power_optimizations) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Returns service setting 21, the entry SetRfidProfile writes; GetRfidProfile reads setting 20
	 * instead.
	 */
	@Override
	public String GetDefaultProfile() {
		String profile = "",antID = String.valueOf(21);
		String profileID =  API3TransportWrapper.getServiceConfig(antID);
		profile=profileID;
		return profile;
	}

	/**
	 * Asks the adapter to refresh its firmware version, stores it under "NGE" in the static map,
	 * then copies the whole map into the caller's, overwriting any existing entries with the same
	 * keys.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetDeviceVersionInfo(int i, HashMap<String, String> hashMap) {

		nGEAdapter.getFirmwareVersion();
		versionInfo.put("NGE", nGEAdapter.firmWareVersion);
		hashMap.putAll(versionInfo);

		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}
	@Override
	public RFIDResults GetDeviceStatus(DeviceStatus deviceStatus) {
		return null;
	}

	@Override
	public RFIDResults GetDhcpStatus(DhcpStatus dhcpStatus) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetDllVersionInfo(VERSION_INFO version_info) {
		String verInfo = nGEAdapter.RFID_GetVersionInfo();
		if(verInfo != "")
		{
			version_info.dllVersion = verInfo;
			return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
		}
		else
			return com.zebra.rfid.api3.RFIDResults.RFID_API_UNKNOWN_ERROR;

	}

	@Override
	public String GetErrorDescription(RFIDResults rfidResults) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetEventData(int i, RFID_EVENT_TYPE rfid_event_type, Object o) {
		// The event type and output object go straight to the adapter, which fills the object and
		// supplies the status.
		return nGEAdapter.RFID_GetEventData(rfid_event_type,o);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetFriendlyName(String[] strings) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetGPIDebounceTime(int i, int[] ints, int[] ints1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetGPIState(
			int readerID,
			int numOfPort,
			boolean[] state,
			GPI_PORT_STATE[] gpiState)
	{	
		RFIDResults rFIDResults = nGEAdapter.RFID_GetGPIState(numOfPort, state,gpiState);
		return rFIDResults;	
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetGPOState(int readerID, int portNum, boolean[] pGpoState) {
		RFIDResults rFIDResults = nGEAdapter.RFID_GetGPOState(portNum, pGpoState);
		
		return rFIDResults;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetHealthStatus(int i, com.zebra.rfid.api3.SERVICE_ID service_id, com.zebra.rfid.api3.HEALTH_STATUS[] health_statuses, int[] ints) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetLLRPConnectionConfig(int i, com.zebra.rfid.api3.LLRPConnectionConfig llrpConnectionConfig) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetLastAccessResult(int i, int[] ints, int[] ints1) {
		// Both output arrays are filled by the adapter; the reader ID is not used.
		return nGEAdapter.RFID_GetLastAccessResult(ints,ints1);
	}

	/**
	 * Copies the record left by logError field by field, including each timestamp part, so the
	 * caller's error_info must already hold a SYSTEMTIME in errorTimeStamp. logError also runs
	 * after successful operations such as C1G2AccessOperation, so the copied entry can carry a
	 * success code.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetLastErrorInfo(int i, com.zebra.rfid.api3.ERROR_INFO error_info) {
		if(errorInfo==null)
			return com.zebra.rfid.api3.RFIDResults.RFID_API_UNKNOWN_ERROR;

		error_info.vendorMessage = errorInfo.vendorMessage;
		error_info.statusDesc = errorInfo.statusDesc;
		error_info.rfidStatusCode = errorInfo.rfidStatusCode;
		error_info.enumRfidStatusCode = errorInfo.enumRfidStatusCode;
		error_info.errorTimeStamp.Year=errorInfo.errorTimeStamp.Year;
		error_info.errorTimeStamp.Month=errorInfo.errorTimeStamp.Month;
		error_info.errorTimeStamp.Day=errorInfo.errorTimeStamp.Day;
		error_info.errorTimeStamp.DayOfWeek=errorInfo.errorTimeStamp.DayOfWeek;
		error_info.errorTimeStamp.Hour=errorInfo.errorTimeStamp.Hour;
		error_info.errorTimeStamp.Minute=errorInfo.errorTimeStamp.Minute;
		error_info.errorTimeStamp.Second=errorInfo.errorTimeStamp.Second;
		error_info.errorTimeStamp.Milliseconds=errorInfo.errorTimeStamp.Milliseconds;

		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}



	@Override
	public com.zebra.rfid.api3.RFIDResults GetLocalTime(int i, com.zebra.rfid.api3.SYSTEMTIME systemtime) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetNetworkStatus(com.zebra.rfid.api3.Network_IPConfig network_ipConfig) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetNtpServer(int i, ArrayList<String> arrayList) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetPhysicalAntennaProperties(int i, short i1, boolean[] booleans, int[] ints) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetProfileList(int i, String[] strings, int[] ints) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReadPointStatus(int i, short i1, READPOINT_STATUS[] readpoint_statuses) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReadTag(int readerID, TagData tagBuffer, int batched, boolean usePC) {
		// The batched flag is not passed on; only the buffer and the usePC flag reach the adapter.
		return nGEAdapter.GetReadTag(tagBuffer,usePC);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReaderCaps(int readerID, ReaderCapabilities readerCapabilities) {
		return nGEAdapter.GetReaderCaps(readerCapabilities);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReaderInfo(int i, com.zebra.rfid.api3.ReaderInfo readerInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReaderLog(String s, boolean b) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReaderPowerState(int i, READER_POWER_STATE[] reader_power_states) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetReaderStats(int i, short i1, ReaderStatistics readerStatistics) {
		return null;
	}

	/**
	 * Uses the caller's region code and name as lookup keys, then overwrites them and the other
	 * fields with values from the adapter's JSON entry. When no entry is found, the object is left
	 * untouched and success is returned. A malformed entry surfaces as a RuntimeException wrapping
	 * the JSONException.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetRegionInfo(int i, RegionInfo regionInfo) {
		LOGGER.log(Level.INFO,"GetRegionInfo");
		com.zebra.rfid.api3.RFIDResults rdrStatus = com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;

		String regionName = regionInfo.m_sRegionCode;
		String standardName = regionInfo.m_sName;
		String jsonFromCountry = nGEAdapter.fetchJsonRegFromCountry(regionName, standardName);
		if(jsonFromCountry != null) {
			JSONObject json = null;
			try {
				json = new JSONObject(jsonFromCountry);
				regionInfo.m_index = Integer.parseInt(json.getString("Index"));
				regionInfo.m_sRegionCode = json.getString("Country");
				regionInfo.m_sName = json.getString("RegionName");
				regionInfo.standardName = json.getString("StandardName");
				regionInfo.m_userNVM = Integer.parseInt(json.getString("UserNVM"));
				regionInfo.m_bHoppingConfigurable = json.getBoolean("HoppingConfigurable");
				// The channel list is converted with a throwaway ActiveRegionInfo, so only
				// regionInfo.m_SupportedChannels keeps the result.
				JSONArray arr = json.getJSONArray("ChannelListWithPower");
				ActiveRegionInfo activeRegionInfo = new ActiveRegionInfo();
				regionInfo.m_SupportedChannels = nGEAdapter.fetchChannelFreqList(arr,activeRegionInfo);
			} catch (JSONException e) {
				rdrStatus = com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
				throw new RuntimeException(e);
			}

		}

		return rdrStatus;
	}

	/**
	 * Queries standard info with a throwaway object so the adapter refreshes its standard list,
	 * then appends that list to arg2 without clearing it first; calling twice with the same list
	 * adds the entries twice.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetRegionStandardList(int arg0, String arg1, ArrayList<CommunicationStandardInfo> arg2) {
		com.zebra.rfid.api3.RFIDResults rdrStatus;
		rdrStatus = nGEAdapter.RFID_GetActiveRegionStandardInfo(new CommunicationStandardInfo());
		Collections.addAll(arg2,nGEAdapter.ngeAdapter_GetRegionStandardList_StandardInfoList);
		return rdrStatus;
		
	}


	/**
	 * Power limits are the adapter's values divided by 100, e.g. 3000 becomes 30. The adapter's
	 * hopping flag fills both the channel-selectable and hopping-on settings, and the enabled
	 * channels come from the adapter's selected-channel array.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetRegulatoryConfig(int i, com.zebra.rfid.api3.RegulatoryConfig regulatoryConfig) {
		regulatoryConfig.maxTransmitPowerLevelValue = nGEAdapter.powerMax/100;
		regulatoryConfig.minTransmitPowerLevelValue = nGEAdapter.powerMin/100;
		regulatoryConfig.setChannelSelectable(nGEAdapter.isHoppingEnabled);
		regulatoryConfig.setEnabledChannels(nGEAdapter.rfidGlobalData.activeRegionInfo.m_SelectedChannels);
		regulatoryConfig.setRegion(nGEAdapter.rfidGlobalData.activeRegionInfo.m_Country);
		regulatoryConfig.setStandardName(nGEAdapter.rfidGlobalData.activeRegionInfo.m_sRregionName);
		regulatoryConfig.setIsHoppingOn(nGEAdapter.isHoppingEnabled);
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public String GetRfidProfile() {
		// Reads service setting 20, the profile array PerformInventory parses; the default profile
		// name lives in setting 21.
		String profile = "", antID = String.valueOf(20);
		profile = API3TransportWrapper.getServiceConfig(antID);
		return profile;
	}

	/**
	 * The antenna ID i1 passes straight through, and the singulation object the adapter produced
	 * is cached afterwards in ngeAPIAccessgetSingulationControl.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetSingulationControl(int i, short i1, Antennas.SingulationControl singulationControl) {
		LOGGER.log(Level.INFO,"GetSingulationControl: ");
		RFIDResults results = nGEAdapter.RFID_GetSingulationControl(i1,singulationControl);
		ngeAPIAccessgetSingulationControl = nGEAdapter.ngeAdapter_getSingulationControl_singulationControl;
		return results;
	}

	/**
	 * Copies trigger type, period and handheld event and timeout from the adapter's stored trigger
	 * into the caller's object. GPI is assigned rather than copied field by field, and success is
	 * always returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetStartTriggerSettings(int i, StartTrigger startTrigger) {
		StartTrigger stored = nGEAdapter.GetStartTriggerSettings();
		startTrigger.setTriggerType(stored.getTriggerType());
		startTrigger.Periodic.setPeriod(stored.Periodic.getPeriod());
		startTrigger.Handheld.setHandheldTriggerEvent(stored.Handheld.getHandheldTriggerEvent());
		startTrigger.Handheld.setHandheldTriggerTimeout(stored.Handheld.getHandheldTriggerTimeout());
		startTrigger.GPI = stored.GPI;
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetStatus(String s, Object o) {
		return null;
	}

	/**
	 * Copies type, duration, handheld, attempt, observation and access-count settings from the
	 * adapter's stored stop trigger. GPI is assigned rather than copied, and success is always
	 * returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults GetStopTriggerSettings(int i, StopTrigger stopTrigger) {
		StopTrigger stored = nGEAdapter.GetStopTriggerSettings();
		stopTrigger.setTriggerType(stored.getTriggerType());
		stopTrigger.setDurationMilliSeconds(stored.getDurationMilliSeconds());
		stopTrigger.Handheld.setHandheldTriggerEvent(stored.Handheld.getHandheldTriggerEvent());
		stopTrigger.Handheld.setHandheldTriggerTimeout(stored.Handheld.getHandheldTriggerTimeout());
		stopTrigger.NumAttempts.setN(stored.NumAttempts.getN());
		stopTrigger.NumAttempts.setTimeout(stored.NumAttempts.getTimeout());
		stopTrigger.TagObservation.setN(stored.TagObservation.getN());
		stopTrigger.TagObservation.setTimeout(stored.TagObservation.getTimeout());
		stopTrigger.AccessCount.setN(stored.AccessCount.getN());
		stopTrigger.AccessCount.setTimeout(stored.AccessCount.getTimeout());
		stopTrigger.GPI = stored.GPI;
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetSystemInfo(int i, SystemInfo systemInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings) {
		return nGEAdapter.RFID_GetTagStorageSettings(tagStorageSettings);
	}

	public RFIDResults GetTemperatureStatus(int readerID, TemperatureStatus tempstatus) {
		return nGEAdapter.RFID_GetTemperatureStatus(tempstatus);
	}
	@Override
	public com.zebra.rfid.api3.RFIDResults GetTimeZoneList(int i, String[] strings, int[] ints) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetTriggerStatus() {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetUniqueTagReport(
			int i,
			UNIQUE_TAG_REPORT_SETTING[] unique_tag_report_settings
	) {

		return nGEAdapter.GetUniqueTagReport(i, unique_tag_report_settings);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetUpdateStatus(int i, UpdateStatus updateStatus) {
		return nGEAdapter.GetUpdateStatus(updateStatus);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults GetWifiScanData(int i, WifiScanData wifiScanData) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults ImportProfileFromReader(int i, String s, String s1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults InitializeAccessSequence(int i) {
		return null;
	}

	@Override
	public int InstallUserApp(int i, String s) {
		return 0;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults Logout(int i) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public void NotificationsFromTransport(String s, String s1) {

	}

	@Override
	public Object ParseData(String s) {
		return null;
	}



	@Override
	public com.zebra.rfid.api3.RFIDResults PerformBrandCheck(int readerID, String brandCode,int antennaID) {
		RFIDResults rfidResults = RFIDResults.RFID_API_SUCCESS;
		// The brand code is parsed as hexadecimal. A malformed code throws before the try block,
		// while failures inside the call are reported as RFID_API_UNKNOWN_ERROR.
		int brandID = Integer.parseInt(brandCode,16);
		try{
			 // Only the parsed brand ID reaches the adapter: the first three arguments are null,
			 // and antennaID is not used.
			 rfidResults = nGEAdapter.RFID_PerformNXPBrandCheck(null,null, null,(short)brandID);
		}
		catch (Exception e){
			e.printStackTrace();
			rfidResults = RFIDResults.RFID_API_UNKNOWN_ERROR;
		}
		return rfidResults;
	}

	/**
	 * Runs only when the try-lock is free; a concurrent call gets RFID_API_LOCK_ACQUIRE_FAILURE at
	 * once instead of waiting. Service setting 8 equal to "MANDATORY" selects smart inventory, and
	 * a null setting counts as not mandatory. Any exception, including JSON errors in the profile
	 * data, returns RFID_ACCESS_DPO_ENABLED_ERROR, and finally releases the lock on every path.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults PerformInventory(
		int readerID, 
		PostFilter postFilter,
		AntennaInfo antennaInfo, 
		TriggerInfo triggerInfo) {

		if (lockApi()) {
			try {
				if ("MANDATORY".equals(API3TransportWrapper.getServiceConfig(String.valueOf(8)))) {
					// A caller-supplied trigger is used unchanged; profiles are consulted only
					// when it is null. With an empty profile array, the trigger stays null when
					// handed to the adapter.
					if (triggerInfo == null) {
						String antID = String.valueOf(20);
						mRfidProfile = API3TransportWrapper.getServiceConfig(antID);
						String defaultActiveProfile = GetDefaultProfile();
						JSONArray jArray = new JSONArray(mRfidProfile);
						// A trigger is rebuilt on each array element until the default profile is
						// reached, so its loop and rf_burst decide the trigger, or the last
						// profile's when none is the default.
						// Antenna settings are applied only for the default profile, and never for
						// USER_DEFINED.
						for (int index = 0; index < jArray.length(); index++) {
							JSONObject object = jArray.getJSONObject(index);
							mProfileName = object.getString("profile_name");
							mPeriod = object.getInt("loop");
							mBurst = object.getInt("rf_burst");
							if (mProfileName.equals(defaultActiveProfile)
									&& !mProfileName.equals("USER_DEFINED")) {
								String sSession = object.getString("session");
								// Only the last character of the session text is used, e.g. "S2"
								// gives 2; a non-digit there throws NumberFormatException, which
								// ends the inventory with the error result.
								sSession = sSession.substring(sSession.length() - 1);
								int iSession = Integer.parseInt(sSession);
								int iTagPopulation = object.getInt("Tag_population");
								int iLink = object.getInt("link");
								// The profile's transmit value is scaled by ten before reaching
								// the adapter, e.g. 27 becomes 270.
								int iTx = object.getInt("tx") * 10;
								int iInventoryState = object.getInt("inventory_state");
								nGEAdapter.updateAntennaConfigForInventory(iTx, iLink, iSession, iTagPopulation, iInventoryState);
							}
							triggerInfo = new TriggerInfo();
							triggerInfo.StartTrigger = new StartTrigger();
							triggerInfo.StopTrigger = new StopTrigger();
							triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_SMART_PERIODIC_INVENTORY);
							triggerInfo.StartTrigger.Periodic.setPeriod(mPeriod);
							triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
							triggerInfo.StopTrigger.setDurationMilliSeconds(mBurst);
							if (mProfileName.equals(defaultActiveProfile)) {
								break;
							}
						}
					}
					return nGEAdapter.PerformSmartInventory(postFilter, triggerInfo, antennaInfo);
				} else {
					// Plain inventory always receives the caller's trigger, even when it is null,
					// since profiles are read only on the smart path.
					return nGEAdapter.PerformInventory(postFilter, triggerInfo, antennaInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return RFIDResults.RFID_ACCESS_DPO_ENABLED_ERROR;
			} finally {
				unLockApi();
			}
		} else
			return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults PerformMultiTagLocationing(int i, TagPatternBase[] tagPatternBases, MultiLocateParams multiLocateParams, AntennaInfo antennaInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults PerformTagLocationing(int i, String s, String s1, AntennaInfo antennaInfo) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Clears the adapter's tag queue and always reports success.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults PurgeTags(int i) {
		nGEAdapter.PurgeQueue();
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults ReConnect(String s) {
		return null;
	}

	@Override
	public int RegisterEventNotification(int i, RFID_EVENT_TYPE rfid_event_type, int i1) {
		return NGEAdapter.RegisterEventNotification(rfid_event_type).getValue();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults Reset(int i) {
		return nGEAdapter.Reset();

	}

	@Override
	public com.zebra.rfid.api3.RFIDResults ResetConfigToFactoryDefaults(int i) {
		return nGEAdapter.RFID_ResetConfigToFactoryDefaults();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults Restart(int i) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SaveConfig(int i, CONFIG_MODE config_mode) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SaveLlrpConfig(int i) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SaveLlrpConfigStatus(boolean b) {
		return null;
	}

	@Override
	public JSONObject SerializeData(Object o) {
		return null;
	}

	@Override
	public String SetAccess(Object o) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetAccessOperationWaitTimeout(int i, int i1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetActiveProfile(int i, String s) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * As in GetAntennaConfig, RF mode takes priority over RF config, which takes priority over
	 * basic config; with all three null, it returns RFID_API_PARAM_ERROR. The short
	 * numpdboptimization argument is what each adapter call receives as the antenna ID.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetAntennaConfig(
			int readerID,
			short numpdboptimization,
			Antennas.Config antennaConfig,
			Antennas.AntennaRfConfig antennaRfConfig,
			Antennas.RFMode rFMode
	) {
		
		
		if(rFMode!= null) {
			return nGEAdapter.RFID_SetRFMode(numpdboptimization,rFMode.getTableIndex(),rFMode.getTari());
			
		} else if(antennaRfConfig != null){
			LOGGER.log(Level.INFO,"Set Antenna Rf Config");
			ANTENNA_RF_CONFIG antenna_RF_CONFIG = new ANTENNA_RF_CONFIG();
			antenna_RF_CONFIG.antennaStopTrigger = new ANTENNA_STOP_TRIGGER();
			antenna_RF_CONFIG.antennaStopTrigger.stopTriggerType = antennaRfConfig.getAntennaStopTriggerConfig().getStopTriggerType();
			antenna_RF_CONFIG.antennaStopTrigger.stopTriggerValue = antennaRfConfig.getAntennaStopTriggerConfig().getAntennaStopConditionValue();
			antenna_RF_CONFIG.receivePort = antennaRfConfig.getReceivePort();
			antenna_RF_CONFIG.receiveSensitivityIndex = antennaRfConfig.getReceiveSensitivityIndex();
			antenna_RF_CONFIG.rfModeTableIndex = antennaRfConfig.getrfModeTableIndex();
			antenna_RF_CONFIG.tari = antennaRfConfig.getTari();
			antenna_RF_CONFIG.transmitFrequencyIndex = antennaRfConfig.getTransmitFrequencyIndex();
			antenna_RF_CONFIG.transmitPort = antennaRfConfig.getTransmitPort();
			antenna_RF_CONFIG.transmitPowerIndex = antennaRfConfig.getTransmitPowerIndex();			
			LOGGER.log(Level.INFO,"Set Antenna Rf Config to NgeAdapter");
			// Validation runs before the config is applied, so an invalid config never reaches
			// RFID_SetAntennaRfConfig, and the validation status is returned instead.
			RFIDResults rfidResults =nGEAdapter.validateAntennaRfConfig(numpdboptimization, antenna_RF_CONFIG);
			if(rfidResults == com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS) {
				rfidResults = nGEAdapter.RFID_SetAntennaRfConfig(numpdboptimization,antenna_RF_CONFIG);
			}
			LOGGER.log(Level.INFO," Antenna Rf Config set with status: "+rfidResults.toString());
			return rfidResults;
		}
	 else if(antennaConfig != null) {
		return nGEAdapter.SetAntennaConfig(numpdboptimization,antennaConfig.getReceiveSensitivityIndex(),
				antennaConfig.getTransmitPowerIndex(),antennaConfig.getTransmitFrequencyIndex());
		} 
		else {
			return com.zebra.rfid.api3.RFIDResults.RFID_API_PARAM_ERROR;
		}
	}

	/**
	 * A value that parses to 0 turns setting 6 "ON", and any other number turns it "OFF".
	 * Non-numeric text throws NumberFormatException. The status of the write is not checked, and
	 * success is always returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetAttribute(int i, com.zebra.rfid.api3.SetAttribute setAttribute){
		String value;
		if(Integer.parseInt(setAttribute.getAttvalue()) == 0) {
			value= "ON";
		} else value = "OFF";
		String id = String.valueOf(6);
		API3TransportWrapper.setServiceConfig(id, value);
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	@Override
	public int SetAutoStartUserApp(int i, String s, boolean b) {
		return 0;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE enum_bluetooth_mode) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetCableLossCompensation(int i, CableLossCompensation[] cableLossCompensations) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetDHCPEnable() {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetDPOState(int i, DYNAMIC_POWER_OPTIMIZATION dynamic_power_optimization) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetDefaultConfigurations(int i, Antennas.AntennaRfConfig antennaRfConfig, Antennas.SingulationControl singulationControl, TagStorageSettings tagStorageSettings, boolean b, boolean b1, com.zebra.rfid.api3.SetAttribute[] setAttributes) {
		return null;
	}

	/**
	 * Only the channel array reaches the adapter; the boolean flag is not passed on.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetFrequencySetting(int i, boolean b, int[] ints) {
		return nGEAdapter.RFID_SetFrequencySetting(ints);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetFriendlyName(String s) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetGPIDebounceTime(int i, int i1, int[] ints) {
		return null;
	}

	/**
	 * The boolean becomes byte 1 or 0 for the adapter, and port i1 is passed unchanged.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetGPOState(int i, int i1, boolean b) {
		byte state = 0;
		if (b) state = 1;
		return nGEAdapter.RFID_SetGPOState(i1, state);


	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetKeyLayoutType(int i, ENUM_NEW_KEYLAYOUT_TYPE enum_new_keylayout_type, ENUM_NEW_KEYLAYOUT_TYPE enum_new_keylayout_type1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetLLRPConnectionConfig(int i, com.zebra.rfid.api3.LLRPConnectionConfig llrpConnectionConfig) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetLocalTime(int i, com.zebra.rfid.api3.SYSTEMTIME systemtime) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetLogLevel(int i, Level level) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetNtpServer(int i, String s) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetReaderInfo(int i, com.zebra.rfid.api3.ReaderInfo readerInfo) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetReaderLog(String s, boolean b) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetReaderPowerState(int i, READER_POWER_STATE reader_power_state) {
		return null;
	}

	/**
	 * A hopping config is rejected with RFID_API_PARAM_ERROR if its enabled-channel array is empty
	 * or holds a single empty string; a null array skips this check. Otherwise the region,
	 * standard name and hopping flag are written into the adapter's shared active region and
	 * applied through RFID_SetActiveRegion. The channel and frequency steps run only if that call
	 * succeeds.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetRegulatoryConfig(
			int readerID,
			RegulatoryConfig regulatoryConfig)
	{
		RFIDResults rfidResults= RFIDResults.RFID_API_SUCCESS;
		ArrayList<Integer> enabledChannel = new ArrayList<>();
		ArrayList<Integer> supportedChannel = new ArrayList<>();
        if (regulatoryConfig.isHoppingon() && regulatoryConfig.getEnabledchannels() != null
        		&&(regulatoryConfig.getEnabledchannels().length == 0 || (regulatoryConfig.getEnabledchannels().length == 1
        		 && regulatoryConfig.getEnabledchannels()[0].equalsIgnoreCase(""))))
        {
        	LOGGER.log(Level.WARNING,"Atleast one Channel should be Enabled");
            logError(RFIDResults.RFID_API_UNKNOWN_ERROR, "Atleast one Channel should be Enabled");
            return com.zebra.rfid.api3.RFIDResults.RFID_API_PARAM_ERROR;
        }
		// The standard name fills both m_sRregionName and m_sStandardName, and m_sRregionName is
		// what RFID_SetActiveRegion receives as its second argument.
		nGEAdapter.rfidGlobalData.activeRegionInfo.m_Country = regulatoryConfig.getRegion();
		nGEAdapter.rfidGlobalData.activeRegionInfo.m_sRregionName = regulatoryConfig.getStandardName();
		nGEAdapter.isHoppingEnabled = regulatoryConfig.isHoppingon();
		nGEAdapter.rfidGlobalData.activeRegionInfo.m_sStandardName = regulatoryConfig.getStandardName();
		rfidResults =  nGEAdapter.RFID_SetActiveRegion(nGEAdapter.rfidGlobalData.activeRegionInfo.m_Country, nGEAdapter.rfidGlobalData.activeRegionInfo.m_sRregionName);
		
		if(rfidResults == com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS) {
							
			// Each enabled channel string is matched, ignoring case, against the adapter's
			// selected channels, and its 1-based position is collected. For example, selected
			// {"865700","866300","866900"} with enabled {"866900"} gives {3}. A duplicate enabled
			// entry adds its position twice.
			if(regulatoryConfig.isHoppingon() && regulatoryConfig.getEnabledchannels() != null) {
				for (int index = 0; index < regulatoryConfig.getEnabledchannels().length; index++) {
		            for (int j = 0; j < nGEAdapter.rfidGlobalData.activeRegionInfo.m_SelectedChannels.length; j++) {
		                if (regulatoryConfig.getEnabledchannels()[index].equalsIgnoreCase(nGEAdapter.rfidGlobalData.activeRegionInfo.m_SelectedChannels[j])) {
		                    enabledChannel.add(j + 1);
		                }
		            }
				}
			}
		
			// When any channel matched, the positions become the frequency setting and that call's
			// status is returned. When none matched, the selected list is replaced by an array of
			// nulls as long as the supported list.
			if(enabledChannel.size() > 0) {
				 int[] channel = enabledChannel.stream().mapToInt(i -> i).toArray();
				 rfidResults = nGEAdapter.RFID_SetFrequencySetting(channel);
			}
			else {
				
				nGEAdapter.rfidGlobalData.activeRegionInfo.m_SelectedChannels = new String[nGEAdapter.rfidGlobalData.activeRegionInfo.m_SupportedChannels.length];
			}

			// Supported channel strings are parsed as integers, so a non-numeric entry throws
			// NumberFormatException here.
			for(int index =0; index < nGEAdapter.rfidGlobalData.activeRegionInfo.m_SupportedChannels.length;index++)
			{
				supportedChannel.add(Integer.valueOf(nGEAdapter.rfidGlobalData.activeRegionInfo.m_SupportedChannels[index]));
			}
			ActiveRegionInfo activeRegionInfo = nGEAdapter.rfidGlobalData.activeRegionInfo;
			// The branch follows the adapter's stored hopping flag, not the caller's. When on, it
			// builds one hop table with ID 1 holding every supported channel; otherwise it builds
			// a fixed-frequency record with count 1 and the same supported list.
			if(activeRegionInfo.m_bIsHoppingOn) {
				nGEAdapter.freqHopInfo.numTables = 1;
				nGEAdapter.freqHopInfo.pFreqTables = new ArrayList<>();
				for (int tindex = 0; tindex < nGEAdapter.freqHopInfo.numTables; tindex++) {
					FREQUENCY_HOP_TABLE fht = new FREQUENCY_HOP_TABLE();
					fht.hopTableID = (byte) (1);
					fht.numFreq = (short) nGEAdapter.numberOfChannels;
					ArrayList<Integer> freqlist = new ArrayList<>();
					fht.freqList = supportedChannel;
					nGEAdapter.freqHopInfo.pFreqTables.add(fht);
				}
					return rfidResults;
			}
			else
			{
				nGEAdapter.fixedFreqInfo = new fixedFreqInfoT();
				nGEAdapter.fixedFreqInfo.numFreq = 1;
				nGEAdapter.fixedFreqInfo.pFreqList = new ArrayList<>();
				nGEAdapter.fixedFreqInfo.pFreqList = supportedChannel;
				return rfidResults;
			}
			
		}
		else {
			
			return rfidResults;
		}
	}

	/**
	 * Writes setting 21, which GetDefaultProfile reads, and returns the transport's status for the
	 * write.
	 */
	@Override
	public boolean SetRfidProfile(String s) {
		boolean status = false;
		String id = String.valueOf(21);
		String value = s;
		status = API3TransportWrapper.setServiceConfig(id, value);
		return status;
	}

	/**
	 * Applies the caller's settings to every antenna from 1 to the adapter's count, ignoring i1.
	 * Each antenna gets a fresh object whose state-aware action flag is always forced on. Only the
	 * last antenna's result is returned, and with no antennas the result is success.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetSingulationControl(
		int i,
		short i1,
		Antennas.SingulationControl singulationControl
	) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		int noAntennaSupported = nGEAdapter.getNumAntennaSupported();
		for (short ant = 1; ant <= noAntennaSupported; ant++) {
			Antennas.SingulationControl ngeSingulationControl = new Antennas.SingulationControl();
			ngeSingulationControl.Action.setInventoryState(singulationControl.Action.getInventoryState());
			ngeSingulationControl.Action.setSLFlag(singulationControl.Action.getSLFlag());
			ngeSingulationControl.Action.setPerformStateAwareSingulationAction(true);

			ngeSingulationControl.setSession(singulationControl.getSession());
			ngeSingulationControl.setTagPopulation(singulationControl.getTagPopulation());
			ngeSingulationControl.setTagTransitTime(singulationControl.getTagTransitTime());

			results = nGEAdapter.RFID_SetSingulationControl(ant, ngeSingulationControl);
		}
		return results;
	}
	
	@Override
	public com.zebra.rfid.api3.RFIDResults SetStartTriggerSettings(int i, StartTrigger startTrigger) {
		// A failure is logged as RFID_API_PARAM_ERROR with "Feature unsupported", but the caller
		// receives the adapter's own status.
		RFIDResults results = nGEAdapter.SetStartTriggerSettings(startTrigger);
		if(results != RFIDResults.RFID_API_SUCCESS) {
			logError(com.zebra.rfid.api3.RFIDResults.RFID_API_PARAM_ERROR, "Feature unsupported");
		}
		return results;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetStaticIP(com.zebra.rfid.api3.Network_IPConfig network_ipConfig) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetStopTriggerSettings(int i, StopTrigger stopTrigger) {
		
		// Same pattern as the start trigger: a failure is logged as a parameter error, while the
		// adapter's status is what the caller gets.
		RFIDResults results = nGEAdapter.SetStopTriggerSettings(stopTrigger);
		if(results != RFIDResults.RFID_API_SUCCESS) {
			logError(com.zebra.rfid.api3.RFIDResults.RFID_API_PARAM_ERROR, "Feature unsupported");
		}
		return results;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetTagStorageSettings(int i, TagStorageSettings tagStorageSettings) {
		return nGEAdapter.RFID_SetTagStorageSettings(tagStorageSettings);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetTimeZone(int i, short i1) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetTraceLevel(int i, int i1) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetTriggerMode(int i, ENUM_TRIGGER_MODE enum_trigger_mode) {
		logError(com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return com.zebra.rfid.api3.RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetUniqueTagReport(int i, boolean b) {
		return nGEAdapter.SetUniqueTagReport(i, b);
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults SetUserFeedback(int i, int i1) {
		return null;
	}

	/**
	 * Reports success without calling the adapter; the LED settings are not used.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults SetUserLED(int readerID, LedInfo ledInfo) {
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}

	public com.zebra.rfid.api3.RFIDResults Sleep() {
		return nGEAdapter.Sleep();
	}

	/**
	 * Any exception from the adapter while starting the radio is returned as RFID_API_PARAM_ERROR
	 * after its stack trace is printed.
	 */
	public RFIDResults StartRadio(){
		RFIDResults res;
		try{
			res = nGEAdapter.StartRadio();
		}
		catch (Exception e){
			e.printStackTrace();
			return RFIDResults.RFID_API_PARAM_ERROR;
		}
		return res;
	}

	@Override
	public int StartUserApp(int i, String s) {
		return 0;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults StopAccess(int i) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults StopAccessSequence(int i) {
		return nGEAdapter.RFID_StopAccessSequence();
	}

	/**
	 * Stops through the adapter's smart-inventory path, whichever path PerformInventory took.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults StopInventory(int i) {
		return nGEAdapter.StopSmartInventory();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults StopTagLocationing(int i) {
		logError(RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, "This feature is Unsupported");
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	@Override
	public int StopUserApp(int i, String s) {
		return 0;
	}

	@Override
	public int UninstallUserApp(int i, String s) {
		return 0;
	}

	/**
	 * Only the reader name reaches the adapter, wrapped in a SoftwareUpdateInfo; filePath is not
	 * used, and the host-name check in UpdateSoftware is bypassed.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults UpdateFirmware(String readerName, String filePath) {
		SoftwareUpdateInfo updateInfo = new SoftwareUpdateInfo(readerName, null, null, false);
		return nGEAdapter.UpdateSoftware(updateInfo);
	}

	/**
	 * The adapter fills arg1, but its status is dropped and success is always returned.
	 */
	@Override
	public com.zebra.rfid.api3.RFIDResults UpdateReaderCaps(int arg0, ReaderCapabilities arg1) {
		nGEAdapter.GetReaderCaps(arg1);
		return com.zebra.rfid.api3.RFIDResults.RFID_API_SUCCESS;
	}
	@Override
	public int WaitForEventNotification() {
		return nGEAdapter.WaitForEventNotification();
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE enum_wifi_command_type, ArrayList<String> arrayList) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE enum_wifi_command_type, ArrayList<com.zebra.rfid.api3.WifiProfile> arrayList) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE enum_wifi_command_type, HashMap<String, String> hashMap) {
		return null;
	}

	@Override
	public com.zebra.rfid.api3.RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE enum_wifi_command_type, com.zebra.rfid.api3.WifiProfile wifiProfile) {
		return null;
	}


	/**
	 * compareAndSet makes this a non-blocking try-lock: it returns true only for the caller that
	 * flips the flag from false to true, and any other caller gets false until unLockApi runs.
	 */
	private synchronized Boolean lockApi() {
		if (APILock.compareAndSet(false, true))
			return true;
		else return false;
	}

	/**
	 * Clears the flag unconditionally, so only the lock holder should call it, as PerformInventory
	 * does in its finally block.
	 */
	private synchronized void unLockApi() {
		APILock.set(false);
	}

	/**
	 * Replaces errorInfo with a new record of the code, its numeric value and name, the message
	 * and the current time. Calendar.MONTH counts from zero and Calendar.HOUR is the 12-hour
	 * field, and both are stored exactly as the calendar reports them.
	 */
	private void logError(RFIDResults rfidStatusCode, String vendorMessage) {

		LOGGER.log(Level.INFO,"logError "+ rfidStatusCode + " "+vendorMessage);

		Calendar errorTime;
		this.errorInfo = new ERROR_INFO();

		// set java timestamps to SYSTEMTIME
		errorTime = Calendar.getInstance();
		errorTime.setTimeInMillis(System.currentTimeMillis());
		// Set error timestamp
		this.errorInfo.errorTimeStamp = new SYSTEMTIME((short)errorTime.get(Calendar.YEAR),
				(short)errorTime.get(Calendar.MONTH),
				(short)errorTime.get(Calendar.DAY_OF_MONTH),
				(short)errorTime.get(Calendar.DAY_OF_WEEK),
				(short)errorTime.get(Calendar.HOUR),
				(short)errorTime.get(Calendar.MINUTE),
				(short)errorTime.get(Calendar.SECOND),
				(short)errorTime.get(Calendar.MILLISECOND));

		this.errorInfo.enumRfidStatusCode = rfidStatusCode.getValue();
		this.errorInfo.rfidStatusCode = rfidStatusCode;
		this.errorInfo.statusDesc = rfidStatusCode.toString();
		this.errorInfo.vendorMessage = vendorMessage;
	}

	/**
	 * Whitespace-only strings count as empty, e.g. "  " returns true; C1G2AccessOperation uses
	 * this to choose between Wait and filter-based access calls.
	 */
	public static boolean IsNullOrEmpty(String str) {
		return (str == null || str.trim().length() == 0);
	}

	/**
	 * Returns true only when contextGlobal exists and already holds READ_EXTERNAL_STORAGE; a null
	 * context is logged and returns false.
	 */
	private boolean checkPermission(){
		LOGGER.log(Level.INFO,"ngeaccess checkPermission");
		if(contextGlobal!=null){
			int result = contextGlobal.checkSelfPermission(READ_EXTERNAL_STORAGE);
			if (result == PackageManager.PERMISSION_GRANTED) {
				LOGGER.log(Level.INFO,"ngeaccess checkPermission PERMISSION_GRANTED: "+result);
				return true; }
			else {
				LOGGER.log(Level.INFO,"ngeaccess checkPermission PERMISSION NOT GRANTED: "+result);
				return false; }}
		else{ LOGGER. log(Level. INFO,"context global value is null");
			return false;}
	}

	// Maps each requested channel to its 1-based position in the supported channel list
	private void updateChannelIndex(String[] channels) {
		nGEAdapter.rfidGlobalData.activeRegionInfo.m_ChanneIndexList = new int[channels.length];
		int supportedIndex = 0;
		int channelIndex = 0;
		// Both lists are walked once in step, so requested channels must appear in the same order
		// as the supported list. For example, supported {"A","B","C"} with requested {"C","A"}
		// matches C at position 3, then runs out before reaching A, whose slot keeps 0.
		while (supportedIndex < nGEAdapter.rfidGlobalData.activeRegionInfo.m_SupportedChannels.length
				&& channelIndex < channels.length) {
			if (nGEAdapter.rfidGlobalData.activeRegionInfo.m_SupportedChannels[supportedIndex].equals(channels[channelIndex])) {
				nGEAdapter.rfidGlobalData.activeRegionInfo.m_ChanneIndexList[channelIndex] = supportedIndex + 1;
				channelIndex++;
			}
			supportedIndex++;
		}
	}
	
	/**
	 * Follows the ContextWrapper chain through getBaseContext until it reaches an Activity; a null
	 * context, or one that is not a wrapper, returns null.
	 */
	public Activity getActivity(Context context)
    {
        if (context == null)
        {
            return null;
        }
        else if (context instanceof ContextWrapper)
        {
            if (context instanceof Activity)
            {
                return (Activity) context;
            }
            else
            {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }

        return null;
    }


   /**
    * When the rationale check says an explanation is due, it only logs; otherwise it requests
    * READ_EXTERNAL_STORAGE with PERMISSION_REQUEST_CODE. The rationale check casts contextGlobal
    * directly to Activity, while the request unwraps it with getActivity.
    */
   private void requestPermission(){
	   if (PermissionHelper.shouldShowRationale((Activity) contextGlobal, READ_EXTERNAL_STORAGE)){


           LOGGER.log(Level.INFO,"ngeaccess request permission ");

       } else {
           PermissionHelper.requestPermissions(getActivity(contextGlobal), new String[] { READ_EXTERNAL_STORAGE },
                   PERMISSION_REQUEST_CODE);
       }
   }
   /**
    * Returns the shared map itself, so callers see adapters registered through any instance.
    */
   public static ConcurrentHashMap<String, NGEAdapter> getM_RFIDHandler(){
		return m_RFIDHandler;
	   }



	@Override
	public RFIDResults getwifi_config(String s) {
		return null;
	}

	@Override
	public RFIDResults wifi_power(boolean b) {
		return null;
	}

	/**
	 * The flag goes straight to the adapter, whose status is returned unchanged.
	 */
	public RFIDResults isPowerManagementEnabled(boolean b) {
		return nGEAdapter.isPowerManagementEnabled(b);
	}
  
	@Override
	public RFIDResults initProtocol(BlockingQueue<String> jsonQueue) {
		return null;
	}

	@Override
	public JSONObject getMode() {
		return null;
	}

	@Override
	public RFIDResults getPreFilterList(ArrayList list) {
		return null;
	}

	/**
	 * Holds whatever the last GetActiveRegionStandardInfo cached, and is null before that call.
	 */
	public CommunicationStandardInfo getCommunicationStandardInfo() {
		return communicationStandardInfoUpdated;
	}

	/**
	 * Set only when GetActiveRegion succeeds; null until then.
	 */
	public ActiveRegionInfo getactiveRegionInfo_GetActiveRegion() {
		return activeRegionInfo_GetActiveRegion;
	}

	/**
	 * Set by GetSupportedRegionList from the adapter's field; null until that method runs.
	 */
	public String[] getregionNameList_GetSupportedRegionList() {
		return regionNameList_GetSupportedRegionList;
	}

	@Override
	public RFIDResults importProfileFromUri(int readerId, Context context, String sUri) {
		return null;
	}

	@Override
	public RFIDResults setNGEErrorLogs(boolean enable) {
		return nGEAdapter.setNGEErrorLogs(enable);
	}

	public RFIDResults sleepAfterStart(boolean enable) {
		LOGGER.log(Level.INFO, "sleep after start - nge api access ");
		return nGEAdapter.sleepAfterStart(enable);
	}

	@Override
	public RFIDResults setNGELogs(boolean enable) {
		return nGEAdapter.setNGELogs(enable);
	}

	public RFIDResults wakeUp() {
		return nGEAdapter.wakeUp();
	}

	@Override
	public RFIDResults setChargeTerminalEnable(boolean enable) {
		return null;
	}

	@Override
	public RFIDResults getChargeTerminalState(String[] values) {
		return null;
	}

	/**
	 * Every three-argument Connect resets this flag to false, so setConnectFromRM must follow the
	 * connect call for the flag to stay set.
	 */
	public boolean isConnectFromRM() {
		return IsConnectFromRM;
	}

	public void setConnectFromRM(boolean connectFromRM) {
		IsConnectFromRM = connectFromRM;
	}



	@Override
	public void setInventoryModeSettings(String s, int i) {

	}

	@Override
	public void setportalModeSettings(int i, String s, int i1) {

	}

	@Override
	public void setOperatingMode(ENUM_OPERATING_MODE enum_operating_mode) {

	}
}
