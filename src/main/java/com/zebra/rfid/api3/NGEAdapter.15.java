package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.TreeMap;
import java.util.logging.Level;
import org.json.JSONException;
import org.json.JSONObject;

public class NGEAdapter implements EventListener {

	private NGEApi ngeApi;
	short maxNumberofAntennas;
	public RfidGlobalData rfidGlobalData;
	PRE_FILTER ngeAdapter_preFilter_AddPreFilter;
	int operationSequence_ngeAdapter_addSequence;
	TagAccess.Sequence.Operation operation_ngeAdapter_addSequence;

	public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");

	/**
	 * Starts a non-blocking QT write on the given antennas, or on all antennas when antennaInfo is
	 * null. The result only reports whether the operation started.
	 */
	public RFIDResults QTWriteEvent(Impinj.QTWriteAccessParams readAccessParams, AccessFilter accessFilter, AntennaInfo antennaInfo) {
		RFIDResults rfidResult = RFIDResults.RFID_API_SUCCESS;
		if (readAccessParams != null) {

			short[] antennaIds;

			new TagAccess();
			BitSet ReadBmp = new BitSet(64);
			boolean bAccessPassword = false;
			int selectOps = 0;

			TriggerInfo triggerInfo = new TriggerInfo();

			selectOps = ConfigureAccessCriteria(accessFilter);

			// Configure parameters
			int byteCount = 0;
			if (readAccessParams.getAccessPassword() != 0) {
				rfidResult = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());

				if (rfidResult != RFIDResults.RFID_API_SUCCESS)
					return rfidResult;
				else {
					// Each configured access operation takes the next bit of the mask. The
					// password operation, when present, takes bit 0, so the QT write lands on bit
					// 1 (mask 3). Without a password the mask is 1.
					ReadBmp.set(byteCount);
					byteCount++;
					bAccessPassword = true;
				}
			}

			// The last argument is 0 for this event form and 1 for the waiting form below.
			rfidResult = ConfigureQTWriteAccessParams(readAccessParams, bAccessPassword, selectOps, (short) 0);

			if (rfidResult != RFIDResults.RFID_API_SUCCESS)
				return rfidResult;
			else {
				ReadBmp.set(byteCount);
			}

			// Configure antennas
			if (antennaInfo != null) {
				antennaIds = antennaInfo.getAntennaID();

				for (short antennaId : antennaIds) {
					short invParamIdx = ConfigureInventoryParams(antennaId);
					// The event form passes no select operations to the antennas, so the access
					// criteria from accessFilter are configured but not referenced here.
					UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, 0, BitMaskArrayToULong(ReadBmp));
				}
			} else {
				// Antenna IDs are 1-based, up to the supported count inclusive.
				for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
					short invParamIdx = ConfigureInventoryParams(antennaId);
					UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, 0, BitMaskArrayToULong(ReadBmp));
				}
			}

			EnablePacketTypeForAccess();

			triggerInfo.StopTrigger = new StopTrigger();
			// One attempt with timeout, so a single tag access is tried per start.
			triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
			triggerInfo.StopTrigger.NumAttempts.setN((short) 1);
			if (triggerInfo.StopTrigger != null) {
				UpdateRadioStopTrigger(triggerInfo.StopTrigger);
			}
			ngeApi.getInventoryOperation().IsAccessOperation = true;
			// QT write access operation
			ngeApi.getInventoryOperation().AccessOperationType = 65;

			rfidResult = Start(triggerInfo);

			// The access flag is cleared when Start fails, so no access operation appears to be
			// pending.
			if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
				ngeApi.getInventoryOperation().IsAccessOperation = false;
			}

		} else {
			rfidResult = RFIDResults.RFID_API_PARAM_ERROR;

			try {
				throw new InvalidUsageException("QTWriteWait - readAccessParams", "ERROR_PARAMETER_NULL");
			} catch (InvalidUsageException e) {
			}
		}
		return rfidResult;
	}


	/**
	 * Blocking QT write on the tag with readTagID. On success, the tag fields and QT result are
	 * copied into readAccessTagData, or into a new TagData when it is null.
	 */
	public RFIDResults QTWriteWait(String readTagID, Impinj.QTWriteAccessParams readAccessParams, AntennaInfo antennaInfo, TagData readAccessTagData) {

		RFIDResults rfidResult = RFIDResults.RFID_API_SUCCESS;

		// An access cannot be started while an inventory is running.
		if (ngeApi.getInventoryOperation().IsInventoryOperation) {
			return RFIDResults.RFID_INVENTORY_IN_PROGRESS;
		}
		// The tag ID is hex, two characters per byte, so an odd length is rejected. A null or
		// empty ID passes this check.
		if (IsNullOrEmpty(readTagID) == false && readTagID.length() % 2 != 0) {
			rfidResult = RFIDResults.RFID_API_PARAM_ERROR;
			try {
				throw new InvalidUsageException("ReadWait - tagID is Invalid", " ERROR_PARAMETER_LENGTH_INVALID");
			} catch (InvalidUsageException e) {
			}

		} else {

			if (readAccessParams != null) {

				short[] antennaIds;
				new TagAccess();
				BitSet ReadBmp = new BitSet(64);
				boolean bAccessPassword = false;
				int selectOps = 0;
				int byteCount = 0;
				TriggerInfo triggerInfo = new TriggerInfo();
				selectOps = ConfigureAccessCriteria(readTagID);

				if (readAccessParams.getAccessPassword() != 0) {
					rfidResult = ConfigureAccessPasswordParams(readAccessParams.getAccessPassword());

					if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
						return rfidResult;
					} else {
						ReadBmp.set(byteCount);
						byteCount++;
						bAccessPassword = true;

					}
				}
				rfidResult = ConfigureQTWriteAccessParams(readAccessParams, bAccessPassword, selectOps, (short) 1);

				if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
					return rfidResult;
				} else {
					ReadBmp.set(byteCount);

				}

				// Select filters built from the tag ID replace selectOps before it is applied per
				// antenna.
				selectOps = ConfigureSelectFilters(readTagID);

				if (antennaInfo != null) {
					antennaIds = antennaInfo.getAntennaID();

					for (short antennaId : antennaIds) {
						short invParamIdx = ConfigureInventoryParams(antennaId);
						UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, selectOps, BitMaskArrayToULong(ReadBmp));
					}
				} else {
					for (short antennaId = 1; antennaId <= rfidGlobalData.readerCapabilities.getNumAntennaSupported(); antennaId++) {
						short invParamIdx = ConfigureInventoryParams(antennaId);
						UpdateAntennaConfigForAccessEvents(antennaId, invParamIdx, selectOps, BitMaskArrayToULong(ReadBmp));
					}
				}

				EnablePacketTypeForAccess();

				triggerInfo.StopTrigger = new StopTrigger();
				// The operation stops after one tag observation or a timeout value of 500.
				triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
				triggerInfo.StopTrigger.TagObservation.setN((short) 1);
				triggerInfo.StopTrigger.TagObservation.setTimeout(500);

				if (triggerInfo.StopTrigger != null) {
					UpdateRadioStopTrigger(triggerInfo.StopTrigger);
				}
				ngeApi.getInventoryOperation().IsAccessOperation = true;
				// QT write access operation
				ngeApi.getInventoryOperation().AccessOperationType = 65;

				TagData readTagData;

				if (readAccessTagData == null) {
					readTagData = new TagData();
				} else {
					readTagData = readAccessTagData;
				}

				rfidResult = Start(triggerInfo);

				if (rfidResult != RFIDResults.RFID_API_SUCCESS) {
					ngeApi.getInventoryOperation().IsAccessOperation = false;
				} else {

					TagData tagData = new TagData();

					rfidResult = GetAccessTagData(readTagID, tagData);

					if (rfidResult == RFIDResults.RFID_API_SUCCESS) {

						// Data is copied only when the reported tag matches the requested ID and
						// the access succeeded. Otherwise the access status is mapped to an error
						// result.
						if (readTagID.equals(tagData.getTagID()) && tagData.m_eOpStatus == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS) {

							readTagData.m_sTagID = tagData.getTagID();
							readTagData.m_AntennaID = tagData.getAntennaID();
							readTagData.m_CRC = tagData.getCRC();
							readTagData.m_ChannelIndex = tagData.getChannelIndex();
							readTagData.AccessOperationResult = new AccessOperationResult();
							readTagData.AccessOperationResult.ImpinjQTData = tagData.AccessOperationResult.ImpinjQTData;
							readTagData.m_eOpCode = tagData.getOpCode();
							readTagData.m_eOpStatus = tagData.m_eOpStatus;

						} else {

							rfidResult = GetRFIDErrorFromAcessResult(tagData.m_eOpStatus);
						}

					}
				}
			} else {
				rfidResult = RFIDResults.RFID_API_PARAM_ERROR;
				try {
					throw new InvalidUsageException("QTWriteWait - readAccessParams", "ERROR_PARAMETER_NULL");
				} catch (InvalidUsageException e) {
				}

			}
		}
		return rfidResult;

	}

	/**
	 * Add an operation to the access sequence list
	 * Refer to {@linkplain TagAccess.Sequence.Operation}
	 * @param accessOperation The access operation to be added
	 * @param index The index into the sequence at which the new operation is to be added
	 * @return  RFID_API_PARAM_ERROR if the operation is null, otherwise the result of adding it
	 */
	public RFIDResults RFID_AddOperationToAccessSequence(TagAccess.Sequence.Operation accessOperation, int index) {
		// Records the operation and index that rfidGlobalData last stored, even when the given
		// operation is null.
		RFIDResults results;

		if (accessOperation==null){
			results = RFIDResults.RFID_API_PARAM_ERROR;
		}else {
			results = rfidGlobalData.AddOperationToAccessSequence(accessOperation, index);
		}
		operation_ngeAdapter_addSequence = rfidGlobalData.AddOperationToAccessSequence_operation;
		operationSequence_ngeAdapter_addSequence = rfidGlobalData.AddOperationToAccessSequence_operationIndex;
		return results;
	}

	/**
	 * Adds a new pre filter to the AntennaConfig
	 * @param antennaId antenna id
	 * @param preFilter PRE_FILTER object
	 * @param filterIndex  Array of int to store the new filter index
	 * @return  RFID_API_PARAM_ERROR if the pre filter is invalid, otherwise the result of adding it
	 */
	public RFIDResults RFID_AddPreFilter(short antennaId, PRE_FILTER preFilter, int[] filterIndex){
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		// A non-zero pattern bit count requires a pattern.
		if (preFilter == null || (preFilter.tagPatternBitCount != 0 && preFilter.tagPattern == null)) {
			results=RFIDResults.RFID_API_PARAM_ERROR;
			this.ngeAdapter_preFilter_AddPreFilter = preFilter;
			return results;
		}
		results = rfidGlobalData.AddPrefilter(antennaId, preFilter);
		this.ngeAdapter_preFilter_AddPreFilter = preFilter;
		// filterIndex must have at least one element. It is written only for a filter that passed
		// the check.
		filterIndex[0] = preFilter.m_nFilterIndex;
		return results;
	}

	public RFIDResults RFID_DeleteAllPreFilters()
	{
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		try {
			ArrayList<TreeMap<Integer,PRE_FILTER>> prefilters_new_list = new ArrayList<>();
			rfidGlobalData.setPreFilterList(prefilters_new_list);
			// Builds a fresh list with one empty map per antenna, in order 1..maxNumberofAntennas.
			// This discards all filters.
			for(int i=1; i<=maxNumberofAntennas; i++){
				rfidGlobalData.getPreFilterList().add(new TreeMap<Integer,PRE_FILTER>());
			}
		}
		catch(Exception e)
		{
			LOGGER.log(Level.WARNING,"Error in deleting all pre-existing prefilters: "+e.getMessage());
			results=RFIDResults.RFID_API_PARAM_ERROR;
		}
		return results;
	}

	public RFIDResults RFID_DeleteOperationFromAccessSequence(int index) {

		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		rfidGlobalData.DeleteOperationFromAccessSequence(index);
		return results;
	}

	public RFIDResults RFID_DeletePreFilter(short antennaId, int filterIndex) {
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		results=rfidGlobalData.DeletePrefilters(antennaId, filterIndex);
		return results;

	}

	public RFIDResults RFID_EnableGPIPort(int gpiPortNumber, byte enable) {
		RFIDResults result = RFIDResults.RFID_API_SUCCESS;

		// GPI port numbers are 1-based and bounded by the reader's GPI port count.
		if (gpiPortNumber > 0 && gpiPortNumber <= rfidGlobalData.readerCapabilities.m_nNumGPIPorts)
			result = RFIDResults.RFID_API_SUCCESS;
		else
			return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;

		try {
			// An empty or missing port list means the setting cannot be applied at all.
			if (rfidGlobalData.getGpiPorts() == null || rfidGlobalData.getGpiPorts().size() <= 0) {
				return RFIDResults.RFID_CONFIG_SET_FAILED;
			} else {
				GPI gpiPort = null;
				for (GPI port : rfidGlobalData.getGpiPorts()) {
					if (port.getIndex() == gpiPortNumber) {
						gpiPort = port;
						break;
					}

				}
				if (gpiPort != null) {
					// Only 1 enables the port; any other byte disables it.
					if(enable==1) {
						gpiPort.setIsEnabled(true);
					}else {
						gpiPort.setIsEnabled(false);
					}

					// The port state is reset to unknown after every enable change, because the
					// earlier reading may no longer hold.
					gpiPort.setPortState(PORT_STATE.GPI_PORT_STATE_UNKNOWN);

				}else {
					return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
				}

			}
		} catch (Exception e) {
			return RFIDResults.RFID_CONFIG_SET_FAILED;
		}
		return result;
	}


	/**
	 * Reads the saved region word from user NVM and decodes it into an ActiveRegionInfo, which is
	 * also copied into the global data. If the NVM read fails, it returns an object holding only
	 * the first known region name. If the read succeeds with a value of 0, it returns null.
	 */
	public ActiveRegionInfo RFID_GetActiveRegionInfoNew() {

		LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew");
		int value =0;
		RFIDResults results=RFIDResults.RFID_API_SUCCESS;
		UserNVM userNVM = new UserNVM();
		ActiveRegionInfo allActiveRegionInfo=null;
		results=GetUserNVM(userNVM);

		// If the read fails, value stays 0, so the value-zero branch below also runs and logs its
		// warning.
		if(results==RFIDResults.RFID_API_SUCCESS) {
			value = userNVM.value;
			LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew 1: "+value);
		} else {
			allActiveRegionInfo = new ActiveRegionInfo();
			RegionConfig allRegionConfig = new RegionConfig();
			LOGGER.log(Level.INFO,"RFID_GetActiveRegionInfoNew 2: "+allRegionConfig.NGERegionInfo.get(0).RegionName);
			allActiveRegionInfo.m_sRregionName = allRegionConfig.NGERegionInfo.get(0).RegionName;

			try {
				throw new Exception ("Reader region not configured.");
			} catch (Exception e) {
			}
		}

		if(value != 0) {
			allActiveRegionInfo = new ActiveRegionInfo();
			// The top byte of the saved value is the communication standard. The cast to byte is
			// signed, so 0 and any top byte from 0x80 upward give commCode < 1. For example,
			// 0x0A2000FF gives commCode 10.
			byte commCode =  (byte) ((value&0xff000000)>>24);

			if(commCode<1) {
				results=RFIDResults.RFID_API_SUCCESS;
				try {
					throw new Exception ("CommunicationsStandard_Unspecified: Region not configured.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			allActiveRegionInfo.m_CommSTD = commCode;
			// The regulatory code is the top three bits of the second byte. For 0x0A2000FF the
			// byte is 0x20 and 0x20 >> 5 = 1. The shift acts on a signed byte, so 0xE0 gives -1,
			// not 7.
			byte regDomainTemp = (byte) ((value&0xff0000)>>16);
			allActiveRegionInfo.m_RegulatoryCode = (byte) (regDomainTemp>>5);
			LOGGER.log(Level.INFO, "RFID_GetActiveRegionInfoNew - commCode: " + commCode);
			LOGGER.log(Level.INFO, "RFID_GetActiveRegionInfoNew - regDomain: " + allActiveRegionInfo.m_RegulatoryCode);

			String jsonRegConfig = fetchJsonRegFromCommStd(commCode);
			if(jsonRegConfig!=null) {
				try {
					JSONObject regionInfoObject = new JSONObject(jsonRegConfig);
					allActiveRegionInfo.m_sRregionName = regionInfoObject.getString("RegionName");
					allActiveRegionInfo.m_SupportedChannels = fetchChannelFreqList(regionInfoObject.getJSONArray("ChannelListWithPower"), allActiveRegionInfo);
					allActiveRegionInfo.m_NoOfChannels = regionInfoObject.getJSONArray("ChannelListWithPower").length();
					allActiveRegionInfo.m_sStandardName = regionInfoObject.getString("StandardName");
					allActiveRegionInfo.m_Country = regionInfoObject.getString("Country");
					ArrayList<Integer> activeIndexList =  new ArrayList<>();
					if(regionInfoObject.getBoolean("HoppingConfigurable")) {
						// 2097151 is 0x1FFFFF, so the low 21 bits form the channel mask. Bit i set
						// means channel i+1 is active. For example, a mask of 0b101 gives the list
						// [1, 3] and turns hopping on. Bits beyond the number of channels in the
						// JSON are ignored.
						int channelMask = 2097151&value;
						LOGGER.log(Level.INFO,"channel mask val: "+channelMask);
						// a zero mask means all channels are active
						if(channelMask!=0) {
							for (int i = 0; i < regionInfoObject.getJSONArray("ChannelListWithPower").length(); i++) {
								if ((channelMask & 1) != 0) {
									activeIndexList.add(i + 1);
								}
								channelMask = channelMask >> 1;
								LOGGER.log(Level.INFO, "channel mask val - 2: " + channelMask);
							}
							LOGGER.log(Level.INFO, "activeIndexList1: " + activeIndexList);
							int[] activeIndexListArray = new int[activeIndexList.size()];
							for (int i = 0; i < activeIndexList.size(); i++) {
								activeIndexListArray[i] = activeIndexList.get(i);
							}
							allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
							// Hopping counts as on only when more than one channel is active in
							// the mask.
							if (activeIndexList.size() > 1) {
								allActiveRegionInfo.m_bIsHoppingOn = true;
							} else {
								allActiveRegionInfo.m_bIsHoppingOn = false;
							}
						} else {
							// A zero mask fills the list with every channel 1..n and always turns
							// hopping on.
							for (int i = 0; i < regionInfoObject.getJSONArray("ChannelListWithPower").length(); i++) {
								activeIndexList.add(i + 1);
							}
							LOGGER.log(Level.INFO, "activeIndexList2: " + activeIndexList);
							int[] activeIndexListArray = new int[activeIndexList.size()];
							for (int i = 0; i < activeIndexList.size(); i++) {
								activeIndexListArray[i] = activeIndexList.get(i);
							}
							allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
							allActiveRegionInfo.m_bIsHoppingOn = true;
						}
					} else {
						// When hopping is not configurable, the index list stays empty and no
						// selected channels are set further down.
						LOGGER.log(Level.INFO,"activeIndexList3: "+activeIndexList);
						int[] activeIndexListArray = new int[activeIndexList.size()];
						for (int i = 0; i < activeIndexList.size(); i++) {
							activeIndexListArray[i] = activeIndexList.get(i);
						}
						allActiveRegionInfo.m_ChanneIndexList = activeIndexListArray;
						allActiveRegionInfo.m_bIsHoppingOn = false;
					}
					LOGGER.log(Level.INFO,"Get Active Region Info: country name: "+allActiveRegionInfo.m_Country);
					LOGGER.log(Level.INFO,"Get Active Region Info: region name: "+allActiveRegionInfo.m_sRregionName);
					LOGGER.log(Level.INFO,"Get Active Region Info: standard name: "+allActiveRegionInfo.m_sStandardName);
					LOGGER.log(Level.INFO,"Get Active Region Info: supported channels"+Arrays.toString(allActiveRegionInfo.m_SupportedChannels));
					LOGGER.log(Level.INFO,"Get Active Region Info: channel index"+Arrays.toString(allActiveRegionInfo.m_ChanneIndexList));

					// The global region info is replaced by a new object before its fields are
					// copied over. Selected channels are only copied when at least one index is
					// active.
					rfidGlobalData.setActiveRegionInfo(new ActiveRegionInfo());
					String[] selectedFreq;
					if(allActiveRegionInfo.m_ChanneIndexList.length>0) {
						selectedFreq = new String[allActiveRegionInfo.m_ChanneIndexList.length];
						for(int i=0;i<allActiveRegionInfo.m_ChanneIndexList.length;i++) {
							// Channel indices are 1-based, hence the -1 into the supported channel
							// array.
							selectedFreq[i] = allActiveRegionInfo.m_SupportedChannels[allActiveRegionInfo.m_ChanneIndexList[i]-1];
						}
						allActiveRegionInfo.m_SelectedChannels = selectedFreq;
						rfidGlobalData.activeRegionInfo.m_SelectedChannels = selectedFreq;
					}
					LOGGER.log(Level.INFO,"Get Active Region Info: selected channels"+Arrays.toString(allActiveRegionInfo.m_SelectedChannels));

					rfidGlobalData.activeRegionInfo.m_SupportedChannels = allActiveRegionInfo.m_SupportedChannels;
					rfidGlobalData.activeRegionInfo.m_ChanneIndexList = allActiveRegionInfo.getChannelIndexList();
					rfidGlobalData.activeRegionInfo.m_bIsHoppingOn = allActiveRegionInfo.m_bIsHoppingOn;
					rfidGlobalData.activeRegionInfo.m_sRregionName = allActiveRegionInfo.m_sRregionName;
					rfidGlobalData.activeRegionInfo.m_sStandardName = allActiveRegionInfo.m_sStandardName;
					rfidGlobalData.activeRegionInfo.m_Country = allActiveRegionInfo.m_Country;
					rfidGlobalData.activeRegionInfo.m_CommSTD = allActiveRegionInfo.m_CommSTD;
					rfidGlobalData.activeRegionInfo.m_RegulatoryCode = allActiveRegionInfo.m_RegulatoryCode;
					rfidGlobalData.activeRegionInfo.m_MaxPower = allActiveRegionInfo.m_MaxPower;
				} catch (JSONException e) {
					RFIDResults rfidLibApiSync = RFIDResults.RFID_API_SUCCESS;
					LOGGER.log(Level.WARNING, "Invalid region configuration.");
					// A malformed region JSON is rethrown unchecked, so callers get an exception,
					// not a result.
					throw new RuntimeException(e);
				}
			} else {
				results=RFIDResults.RFID_API_SUCCESS;
				LOGGER.log(Level.WARNING, "Invalid region configuration.");
				try {
					throw new Exception ("Invalid region configuration.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			results=RFIDResults.RFID_API_SUCCESS;
			try {
				throw new Exception ("Error while getting saved region configuration from NVRAM or Region not configured.");
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, "Error while getting saved region configuration from NVRAM or Region not configured.");
			}
		}
		return allActiveRegionInfo;
	}

	/**
	 * Returns RFID_API_PARAM_ERROR for a null argument and RFID_READER_REGION_NOT_CONFIGURED when
	 * NVM cannot be read or holds no usable standard.
	 */
	public RFIDResults RFID_GetActiveRegionStandardInfo(CommunicationStandardInfo currentActiveRegionStandardInfo) {
		RFIDResults results = RFIDResults.RFID_API_SUCCESS;
		try {
			int value = 0;
			byte commStdCode;
			byte regDomainCode;

			if (currentActiveRegionStandardInfo == null) {
				results = RFIDResults.RFID_API_PARAM_ERROR;
				LOGGER.log(Level.WARNING, "CurrentActiveRegionStandardInfo is NULL");
			}

			if (results == RFIDResults.RFID_API_SUCCESS) {
				UserNVM userNVM = new UserNVM();
				try {
					// NVM parameter holding the saved region configuration
					ngeApi.NGE_getNVMParam((short) 1036, userNVM);

				} catch (Exception e) {
					results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
				}

				if(results == RFIDResults.RFID_API_SUCCESS){
					value = userNVM.value;
					// A stored value of 0 means no region was ever saved.
					if(value == 0){
						results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					}
				}
				else{
					results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
				}

				if(results==RFIDResults.RFID_API_SUCCESS) {
					// Uses the same decoding as RFID_GetActiveRegionInfoNew: the top byte is the
					// standard and the top three bits of the next byte are the regulatory code.
					commStdCode = (byte) ((value & 0xff000000) >> 24);
					regDomainCode = (byte) ((value & 0xff0000) >> 16);
					regDomainCode = (byte) (regDomainCode >> 5);

					// A top byte of 0 or 0x80 and above reads as negative here and is treated as
					// not configured.
					if (commStdCode < 1) {
						results=RFIDResults.RFID_READER_REGION_NOT_CONFIGURED;
					}

					if(results==RFIDResults.RFID_API_SUCCESS) {
						// The standard list is only queried once a non-zero, positive standard
						// code has been read.
						results = RFID_GetRegionStandardList(commStdCode, regDomainCode);
					}
				}

			}
		}
		catch(Exception e)

		{
			try
			{
				throw(new Exception("RFID_GetRegionStandardList: Failed to get active region standard List."));
			}
			catch (Exception e1)
			{
			}
		}
		return results;
	}

}
