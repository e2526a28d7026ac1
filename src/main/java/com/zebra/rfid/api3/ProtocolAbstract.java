/*
 * Declares, as abstract methods with no bodies, the operations a concrete protocol subclass must
 * provide for an RFID reader: connecting and logging in, inventory and tag access, locating,
 * antenna, trigger and GPIO settings, region, network and time settings, profiles, logs, updates
 * and event notification. The class has no fields, so it keeps no shared state and enforces no
 * order of calls; any such rule lives in the subclass. Most operations return an RFIDResults
 * status. Many also take one-element-style arrays or mutable objects such as int[] mode or
 * RegionInfo, which give an implementation a place to write values for the caller.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

abstract class ProtocolAbstract
{
	/**
	 * Public, but because the class is abstract this only runs as the super constructor of a
	 * subclass, and it sets nothing since there are no fields.
	 */
	public ProtocolAbstract(){}

	/**
	 * Takes a reader address and a firmware path and, like the Connect family below, no
	 * selectionCriteriaID.
	 */
	public abstract RFIDResults UpdateFirmware(String readerAddress, String firmwarePath) ;

	/**
	 * Two Connect overloads exist: this one takes an address and port, the next adds a third
	 * string, and any concrete subclass must implement both.
	 */
	public abstract RFIDResults Connect(String ReaderAddress, int port);

	public abstract RFIDResults Connect (String trasport, int port, String comport);

	/**
	 * Takes only a reader name, with no port, unlike either Connect form.
	 */
	public abstract RFIDResults ReConnect(String readerName);

	public abstract RFIDResults ConnectForCSP();

	/**
	 * Returns void, so a caller gets no status from disconnecting, unlike every connect variant,
	 * which returns RFIDResults.
	 */
	public abstract void Disconnect();

	/**
	 * The widest access entry point: besides the selection ID and password it receives the
	 * operation parameters, a compare filter, antenna and trigger info, a TagData named
	 * access_return_data, which TAG_DATA fields to fill, a sequence ID and three booleans whose
	 * effect is left to the subclass.
	 */
	public abstract RFIDResults C1G2AccessOperation(int selectionCriteriaID, String accesspwd, AccessOperationParams AccessParams, AccessFilter compareFilter, AntennaInfo ant_info, TriggerInfo trig_info, TagData access_return_data, TAG_DATA tag_data_fields, int accessSequenceID, boolean updatetagdata, boolean updatedeviceAttr, boolean blocking_tag_op);

	public abstract RFIDResults C1G2SpecificFieldWriteAccessOperation (int selectionCriteriaID, String pPassword, TagAccess.WriteSpecificFieldAccessParams writeSpecificFieldAccessParams, WRITE_FIELD_CODE pWriteFieldCode, AntennaInfo ant_info);

	/**
	 * The four G2V2 operations share one parameter shape (selection ID, a Gen2v2Params, an
	 * AccessFilter named pcPpiBits, a TagData and AntennaInfo), so only the method chosen and the
	 * Gen2v2Params content tell them apart.
	 */
	public abstract RFIDResults G2V2CryptoOperation(int selectionCriteriaID, Gen2v2Params g2v2KeyParams, AccessFilter pcPpiBits, TagData access_return_data,AntennaInfo ant_info);
	public abstract RFIDResults G2V2UntraceableOperation (int selectionCriteriaID,Gen2v2Params g2v2UntraceablePrams, AccessFilter pcPpiBits,  TagData access_return_data,AntennaInfo ant_info);
	public abstract RFIDResults G2V2AuthenticateOperation (int selectionCriteriaID,Gen2v2Params g2v2AuthenticateParams, AccessFilter pcPpiBits,  TagData access_return_data,AntennaInfo ant_info);
	public abstract RFIDResults G2V2ReadBufferOperation (int selectionCriteriaID,Gen2v2Params g2v2KeyParams, AccessFilter pcPpiBits,  TagData access_return_data,AntennaInfo ant_info);
	
	/**
	 * Start and stop calls such as PerformInventory and StopInventory are separate abstract
	 * methods taking the same selectionCriteriaID; nothing here ties one to the other.
	 */
	public abstract RFIDResults PerformInventory(int selectionCriteriaID,PostFilter post_filter, AntennaInfo ant_info, TriggerInfo trig_info);

	public abstract RFIDResults PerformTagLocationing(int selectionCriteriaID, String epcFilter, String pcPcFilter,AntennaInfo locatetoAntennaInfo);

	public abstract RFIDResults StopTagLocationing(int selectionCriteriaID);


	/**
	 * The access-sequence set (initialize, add, delete, timeout, stop, deinitialize) is keyed by
	 * selectionCriteriaID, and operations are removed by an int index whose numbering the subclass
	 * defines.
	 */
	public abstract RFIDResults InitializeAccessSequence(int selectionCriteriaID);
	public abstract RFIDResults DeinitializeAccessSequence(int selectionCriteriaID);

	public abstract RFIDResults AddOperationToAccessSequence(int selectionCriteriaID, TagAccess.Sequence.Operation operation);

	public abstract RFIDResults DeleteOperationFromAccessSequence(int selectionCriteriaID, int operationIndex);

	public abstract RFIDResults SetAccessOperationWaitTimeout(int selectionCriteriaID, int timeout);

	/**
	 * Takes an array of TagPatternBase, so several patterns are handed over in one call, unlike
	 * the single epcFilter string of PerformTagLocationing.
	 */
	public abstract RFIDResults PerformMultiTagLocationing(int selectionCriteriaID, TagPatternBase[] tagPattern, MultiLocateParams multiLocParams, AntennaInfo antennaInfo);

	public abstract RFIDResults StopInventory(int selectionCriteriaID);

	public abstract RFIDResults StopAccess(int selectionCriteriaID);

	public abstract RFIDResults StopAccessSequence(int selectionCriteriaID);

	/**
	 * Takes a timeout and a bypassPcache flag alongside the TagData to fill.
	 */
	public abstract RFIDResults GetReadTag(int selectionCriteriaID, TagData tagData, int transport_timeout, boolean bypassPcache);

	/**
	 * Two GetReadTags overloads: this one receives the caller's tag_data_returned array and
	 * returns an int, the next returns a TagData array instead; both take max_items and
	 * flush_memory.
	 */
	public abstract int GetReadTags(int selectionCriteriaID, TAG_DATA[] tag_data_fields, int max_items, boolean flush_memory, TagData[] tag_data_returned);

	public abstract TagData[] GetReadTags(int selectionCriteriaID, TAG_DATA[] tag_data_scans, int max_items, boolean flush_memory);

	public abstract RFIDResults GetBatchedTags(int selectionCriteriaID);

	public abstract RFIDResults PurgeTags(int selectionCriteriaID);

	/**
	 * The int[] mode array and the Config, AntennaRfConfig and RFMode objects shared by
	 * GetAntennaConfig and SetAntennaConfig give an implementation a place to write values, since
	 * Java passes references by value.
	 */
	public abstract RFIDResults GetAntennaMode(int selectionCriteriaID, int[] mode);
	public abstract RFIDResults GetAntennaConfig(int selectionCriteriaID, short antennaID, Antennas.Config config, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode);

	public abstract RFIDResults SetAntennaConfig(int selectionCriteriaID, short antennaID, Antennas.Config config, Antennas.AntennaRfConfig antennaRfConfig, Antennas.RFMode rfMode);

	/**
	 * Takes two arrays, connectStatus and antennaGain, for one antennaID.
	 */
	public abstract RFIDResults GetPhysicalAntennaProperties(int selectionCriteriaID, short antennaID, boolean[] connectStatus, int[] antennaGain);


	public abstract RFIDResults SetSingulationControl(int selectionCriteriaID, short antennaID, Antennas.SingulationControl singulationControl);

	public abstract RFIDResults GetSingulationControl(int selectionCriteriaID, short antennaID, Antennas.SingulationControl singulationControl);

	/**
	 * Trace level is a plain int here, while SetLogLevel below takes a java.util.logging Level.
	 */
	public abstract RFIDResults SetTraceLevel(int selectionCriteriaID, int trace_level);

	public abstract RFIDResults SetLogLevel(int selectionCriteriaID, Level level);

	/**
	 * The name comes back through a String[], because a String parameter cannot be reassigned for
	 * the caller; SetFriendlyName takes a plain String.
	 */
	public abstract RFIDResults GetFriendlyName(String[] friendlyName);

	public abstract RFIDResults SetFriendlyName(String friendlyName);

	/**
	 * These three setters return void, so unlike most methods they report no RFIDResults status.
	 */
	public abstract void setInventoryModeSettings(String tag, int tagStatus);

	public abstract void setportalModeSettings(int selectionCriteriaID, String tag, int tagStatus);

	public abstract void setOperatingMode(ENUM_OPERATING_MODE settedMode);

	/**
	 * Both transport entry points are void and take received strings, so a failure cannot be
	 * signalled through the return value.
	 */
	public abstract void DataFromTransport (String receivedData);

	public abstract void NotificationsFromTransport(String receivedMetaData, String receivedData);

	public abstract RFIDResults SaveConfig (int selectionCriteriaID, CONFIG_MODE mode); 

	/**
	 * Returns boolean rather than RFIDResults; return types across this class include RFIDResults,
	 * int, boolean, String, JSONObject, TagData[] and Object.
	 */
	public abstract boolean SetRfidProfile (String rfidProfile); 

	public abstract String GetRfidProfile();

	public abstract RFIDResults ResetConfigToFactoryDefaults(int selectionCriteriaID);

	public abstract RFIDResults Restart(int selectionCriteriaID);

	/**
	 * Takes no selectionCriteriaID, unlike GetDeviceVersionInfo below, which fills a
	 * String-to-String HashMap.
	 */
	public abstract RFIDResults GetDllVersionInfo(VERSION_INFO pVerInfo);

	public abstract RFIDResults GetDeviceVersionInfo(int selectionCriteriaID, HashMap <String, String> pMap);

	public abstract RFIDResults SetReaderPowerState(int selectionCriteriaID, READER_POWER_STATE powerState);

	public abstract RFIDResults GetReaderPowerState(int selectionCriteriaID, READER_POWER_STATE[] ppowerState);

	public abstract RFIDResults GetRegionInfo(int selectionCriteriaID, RegionInfo regionInfo);

	public abstract RFIDResults GetReaderCaps(int selectionCriteriaID, ReaderCapabilities pReaderCapabilities);

	/**
	 * Debounce values and the pin count come back through two int arrays; the setter names one pin
	 * and passes an array.
	 */
	public abstract RFIDResults GetGPIDebounceTime(int selectionCriteriaID, int[] pDebounceinms,int[] noOfPins);

	public abstract RFIDResults SetGPIDebounceTime(int selectionCriteriaID, int pin, int[] pDebounceinms);

	/**
	 * Takes a pin count with two arrays, one of booleans and one of GPI_PORT_STATE.
	 */
	public abstract RFIDResults GetGPIState(int selectionCriteriaID, int noOfPins, boolean[] ParrayConfigSet, GPI_PORT_STATE[] pMode);

	public abstract RFIDResults GetGPOState(int selectionCriteriaID, int index, boolean[]  pIsSet);

	/**
	 * The getter takes no selectionCriteriaID while its setter does.
	 */
	public abstract RFIDResults GetTagStorageSettings(TagStorageSettings tagStorageSettings);	

	public abstract RFIDResults SetTagStorageSettings(int selectionCriteriaID, TagStorageSettings tagStorageSettings);	

	public abstract RFIDResults GetStartTriggerSettings(int selectionCriteriaID, StartTrigger startTrigger);	

	public abstract RFIDResults SetStartTriggerSettings(int selectionCriteriaID, StartTrigger startTrigger);	

	public abstract RFIDResults GetStopTriggerSettings(int selectionCriteriaID, StopTrigger stopTrigger);	

	public abstract RFIDResults SetStopTriggerSettings(int selectionCriteriaID, StopTrigger stopTrigger);

	public abstract RFIDResults GetReaderStats(int selectionCriteriaID, short parameterIndex, ReaderStatistics readerStatistics);

	public abstract RFIDResults GetBatteryStats(BatteryStatistics batStats);	

	/**
	 * Uses a boxed Integer[], unlike the int[] arrays elsewhere, so an element can hold null.
	 */
	public abstract RFIDResults GetBatteryHealth(int selectionCriteriaID, Integer[] health);	

	public abstract RFIDResults GetWifiScanData(int selectionCriteriaID, WifiScanData wifiScanData);

	public abstract RFIDResults GetLastAccessResult(int selectionCriteriaID, int[] noOfTagsAccessed, int[] result);

	public abstract RFIDResults SetGPOState(int selectionCriteriaID, int port, boolean pIsSet);

	public abstract RFIDResults EnableGPIPort(int selectionCriteriaID, int  pPort, boolean pIsEnable);

	public abstract RFIDResults SetUserLED(int selectionCriteriaID, LedInfo ledInfo );

	public abstract RFIDResults SetUserFeedback(int selectionCriteriaID, int feedback);

	/**
	 * Bundles antenna RF config, singulation control, tag storage settings, two skip flags and a
	 * SetAttribute array into one call.
	 */
	public abstract RFIDResults SetDefaultConfigurations(int selectionCriteriaID, Antennas.AntennaRfConfig antennaConfig, Antennas.SingulationControl singulationControl, TagStorageSettings apPsTagStorageSettings, boolean skipTagStorageSet, boolean skipPhasesParams, SetAttribute[] mSetAttributeList);

	/**
	 * The method shares its name with the SetAttribute type it takes; Java tells them apart by
	 * context.
	 */
	public abstract RFIDResults SetAttribute(int selectionCriteriaID, SetAttribute set_attribute);

	public abstract RFIDResults GetAttribute(int selectionCriteriaID, int antennaID, AttributeInfo attributeinfo);

	public abstract RFIDResults GetReaderInfo(int selectionCriteriaID, ReaderInfo readerInfo);

	public abstract RFIDResults SetReaderInfo(int selectionCriteriaID, ReaderInfo readerInfo);

	public abstract RFIDResults GetDPOState(int selectionCriteriaID, DYNAMIC_POWER_OPTIMIZATION[] pDPO);

	public abstract RFIDResults SetDPOState(int selectionCriteriaID, DYNAMIC_POWER_OPTIMIZATION dpoMode);

	public abstract RFIDResults GetLastErrorInfo(int selectionCriteriaID, ERROR_INFO error_Info);

	/**
	 * The user-app methods return int rather than RFIDResults, so what the number means is set by
	 * the subclass.
	 */
	public abstract int InstallUserApp(int selectionCriteriaID, String AppName);

	public abstract int UninstallUserApp(int selectionCriteriaID, String AppName);

	public abstract int StopUserApp(int selectionCriteriaID, String AppName);

	public abstract int StartUserApp(int selectionCriteriaID, String AppName);

	public abstract int GetCurrentUserAppRunStatus(int selectionCriteriaID, String AppName, RUN_STATUS runStatus);

	/**
	 * Takes a random-hopping flag and an int array of channels together.
	 */
	public abstract RFIDResults SetFrequencySetting(int selectionCriteriaID, boolean setRandomHopping, int[] setChannels);	

	public abstract int SetAutoStartUserApp(int selectionCriteriaID, String AppName, boolean pIsEnable);

	/**
	 * Event registration returns int; WaitForEventNotification declares InterruptedException, so
	 * an implementation may block and a caller must handle interruption.
	 */
	public abstract int RegisterEventNotification(int selectionCriteriaID, RFID_EVENT_TYPE event_type, int eventHandle);

	public abstract int DeregisterEventNotification(int selectionCriteriaID, RFID_EVENT_TYPE event_type);

	public abstract int WaitForEventNotification() throws InterruptedException;

	public abstract RFIDResults Reset(int selectionCriteriaID);

	/**
	 * AllocateTag returns an int and DeallocateTag takes an int accessHandle; how the two relate
	 * is up to the subclass.
	 */
	public abstract int AllocateTag(int selectionCriteriaID);

	public abstract RFIDResults DeallocateTag(int selectionCriteriaID, int accessHandle);

	public abstract RFIDResults GetRegulatoryConfig(int selectionCriteriaID, RegulatoryConfig regulatoryConfig);

	public abstract RFIDResults SetRegulatoryConfig(int selectionCriteriaID, RegulatoryConfig regulatoryConfig);

	/**
	 * Standards are added to a caller-supplied ArrayList; SetActiveRegion below takes no
	 * selectionCriteriaID.
	 */
	public abstract RFIDResults GetRegionStandardList(int selectionCriteriaID, String regionCode, ArrayList<CommunicationStandardInfo> pStandards);

	public abstract RFIDResults SetActiveRegion(String regionCode, String standardType);

	public abstract RFIDResults GetActiveRegionStandardInfo(int selectionCriteriaID, CommunicationStandardInfo cstandardif);

	/**
	 * Both log methods take a zip file path plus a flag.
	 */
	public abstract RFIDResults GetReaderLog(String  zipFilePath, boolean isEncrypted);

	public abstract RFIDResults SetReaderLog(String  zipFilePath, boolean enabled);

	public abstract RFIDResults ExportProfileToReader(int selectionCriteriaID, String profileName, String profileComment, boolean activateOnly);

	public abstract RFIDResults ImportProfileFromReader(int selectionCriteriaID, String profileName, String profileSaveName);

	/**
	 * The Wpa methods are selected by an ENUM_WIFI_COMMAND_TYPE and fill a HashMap, ArrayList or
	 * WifiProfile.
	 */
	public abstract RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE status_type, HashMap <String, String> statusMap);

	public abstract RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE list_type, ArrayList<WifiProfile>profileName);

	public abstract RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE wpaSupplicantCmdSet, WifiProfile xProfile);

	public abstract RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE wifiConfig, ArrayList<String>lastCommand);

	public abstract RFIDResults getwifi_config(String wifi_config);

	public abstract RFIDResults wifi_power(boolean pIsEnable);

	public abstract RFIDResults GetNetworkStatus(Network_IPConfig ipConfig);

	public abstract RFIDResults SetStaticIP(Network_IPConfig ipConfig);

	public abstract RFIDResults SetDHCPEnable();

	/**
	 * Returns an org.json JSONObject rather than a status.
	 */
	public abstract JSONObject getMode();

	public abstract String GetErrorDescription(RFIDResults errorCode);

	public abstract RFIDResults setChargeTerminalEnable(boolean terminalStatus);

	public abstract RFIDResults UpdateSoftware(int selectionCriteriaID, SoftwareUpdateInfo updateInfo);

	/**
	 * Second UpdateSoftware overload adds an Android Context and a list of Uri.
	 */
	public abstract RFIDResults UpdateSoftware(int selectionCriteriaID, SoftwareUpdateInfo updateInfo, Context context, List<Uri> uris);

	public abstract RFIDResults UpdateReaderCaps(int selectionCriteriaID, ReaderCapabilities updateReaderCaps);

	/**
	 * SetAccess, SerializeData and ParseData are loosely typed through Object, so the subclass
	 * decides which concrete types they accept.
	 */
	public abstract String SetAccess(Object accessData);

	public abstract RFIDResults PerformBrandCheck(int selectionCriteriaID, String type, int time);

	public abstract JSONObject SerializeData(Object object);

	public abstract Object ParseData(String data);

	/**
	 * Takes a java.util.concurrent BlockingQueue, a queue meant for handing strings between
	 * threads.
	 */
	public abstract RFIDResults initProtocol(BlockingQueue<String> jsonqueue);

	public abstract RFIDResults Logout(int selectionCriteriaID);

	/**
	 * Takes selectionCriteriaID as an int[], unlike every other method here, which lets an
	 * implementation write an ID back; Logout takes a plain int.
	 */
	public abstract RFIDResults Login(int[] selectionCriteriaID, LoginInfo loginInfo,READER_TYPE refType);

	public abstract RFIDResults SetTriggerMode(int selectionCriteriaID, ENUM_TRIGGER_MODE mode);

	public abstract RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE mode);

	public abstract RFIDResults setNGELogs( boolean enable);

	public abstract RFIDResults setNGEErrorLogs( boolean enable);

	/**
	 * The setter takes an array of CableLossCompensation, the getter a single one.
	 */
	public abstract RFIDResults SetCableLossCompensation(int selectionCriteriaID, CableLossCompensation[] lossCompensation);

	public abstract RFIDResults GetCableLossCompensation(int selectionCriteriaID, CableLossCompensation lossCompensation);

	public abstract RFIDResults SaveLlrpConfig(int selectionCriteriaID);

	public abstract RFIDResults SetLLRPConnectionConfig(int selectionCriteriaID, LLRPConnectionConfig llrpConnectionConfig);

	public abstract RFIDResults GetLLRPConnectionConfig(int selectionCriteriaID, LLRPConnectionConfig llrpConnectionConfig);

	public abstract RFIDResults SetKeyLayoutType(int selectionCriteriaID, ENUM_NEW_KEYLAYOUT_TYPE fnKey, ENUM_NEW_KEYLAYOUT_TYPE ctrlKey);

	public abstract RFIDResults GetCradleStatus(String s);

	/**
	 * Takes a raw ArrayList with no element type, so the compiler checks nothing about what is
	 * added.
	 */
	public abstract RFIDResults getPreFilterList(ArrayList preFilters);

	public abstract RFIDResults SetUniqueTagReport(int selectionCriteriaID, boolean enabled);
 public abstract RFIDResults GetUniqueTagReport(int selectionCriteriaID, UNIQUE_TAG_REPORT_SETTING[] uniqueTagStatus);

	public abstract RFIDResults getChargeTerminalState(String[] state);

	public abstract RFIDResults SaveLlrpConfigStatus(boolean enable);

	public abstract RFIDResults GetDeviceStatus(DeviceStatus deviceStatus);

	public abstract RFIDResults GetHealthStatus(int selectionCriteriaID, SERVICE_ID serviceID, HEALTH_STATUS[] status, int[] id);

	/**
	 * GetDeviceStatus has three overloads: one filling a DeviceStatus, one with three flags and
	 * one adding setExtendedStatus.
	 */
	public abstract RFIDResults GetDeviceStatus(int selectionCriteriaID, boolean setRFCState, boolean setTags, boolean setDeviceInfo);

	public abstract RFIDResults GetDeviceStatus(int selectionCriteriaID, boolean setRFCState, boolean setTags, boolean setDeviceInfo, boolean setExtendedStatus);

	public abstract RFIDResults GetDhcpStatus(DhcpStatus dhcpStatus);

	public abstract RFIDResults DeleteAllPreFilters(int selectionCriteriaID);

	/**
	 * Both AddPreFilter overloads return int; DeletePreFilter takes a short index and an int
	 * antennaID.
	 */
	public abstract int AddPreFilter(int selectionCriteriaID,PRE_FILTER[] filterType, Antennas.SingulationControl filterTag);


	public abstract int AddPreFilter(int selectionCriteriaID,short antennaId,PRE_FILTER filterType,int[] memoryBank);

	public abstract int DeletePreFilter(int selectionCriteriaID,short filerIndex,int antennaID);

	public abstract RFIDResults GetNtpServer(int selectionCriteriaID, ArrayList<String> ntpServer);

	public abstract RFIDResults SetNtpServer(int selectionCriteriaID, String ntpServer);

	public abstract RFIDResults GetSupportedRegionList(int selectionCriteriaID, ArrayList<String> regionList);

	public abstract RFIDResults GetSystemInfo(int selectionCriteriaID, SystemInfo systemInfo);

	/**
	 * The result target is a plain Object named eventArray, so its expected type depends on
	 * eventType and the subclass.
	 */
	public abstract RFIDResults GetEventData(int selectionCriteriaID, RFID_EVENT_TYPE eventType, Object eventArray);

	public abstract RFIDResults SetTimeZone(int selectionCriteriaID, short timeZone);

	/**
	 * Names and IDs come back through two separate arrays, nameArray and idArray.
	 */
	public abstract RFIDResults GetTimeZoneList(int selectionCriteriaID, String[] nameArray, int[] idArray);

	/**
	 * Setter and getter both take a SYSTEMTIME object.
	 */
	public abstract RFIDResults SetLocalTime(int selectionCriteriaID, SYSTEMTIME localTime);

	public abstract RFIDResults GetLocalTime(int selectionCriteriaID, SYSTEMTIME localTime);

	public abstract RFIDResults GetTriggerStatus();

	public abstract RFIDResults GetStatus(String status, Object mac);

	/**
	 * Status is read through a READPOINT_STATUS array and set with a single value.
	 */
	public abstract RFIDResults GetReadPointStatus(int selectionCriteriaID, short readPointId, READPOINT_STATUS[] readPointCaps);

	public abstract RFIDResults EnableReadPoint(int selectionCriteriaID, short readPointId, READPOINT_STATUS status);

	/**
	 * Takes a String array for profile names and an int array named emptySlots.
	 */
	public abstract RFIDResults GetProfileList(int selectionCriteriaID, String[] profileList, int[] emptySlots);

	public abstract RFIDResults DeleteProfile(int selectionCriteriaID, String profileName);

	public abstract RFIDResults SetActiveProfile(int selectionCriteriaID, String profileName);

	public abstract RFIDResults GetUpdateStatus(int selectionCriteriaID, UpdateStatus updateStatus);

	/**
	 * Takes an Android Uri and Context instead of the profile name and comment used by
	 * ExportProfileToReader.
	 */
	public abstract RFIDResults ExportProfileToReaderUri(int selectionCriteriaID, Uri uri, Context context, String profileName, boolean activateOnly);

	public abstract RFIDResults importProfileFromUri(int selectionCriteriaID, Context context, String ret);

	/**
	 * Returns a String with no selectionCriteriaID.
	 */
	public abstract String GetDefaultProfile();
}
