/*
 * Supplies do-nothing defaults for every reader operation, so a concrete transport overrides only
 * the calls it supports and inherits the rest. No method reads its arguments, writes an
 * out-parameter or calls another method of this class, and the class holds no fields. The calls
 * therefore share no state and need no order. Apart from the two NGE log switches, which report
 * RFID_API_SUCCESS, RFIDResults methods report RFID_READER_FUNCTION_UNSUPPORTED. Object-returning
 * queries give null and void actions have no effect.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * Base for the reader transports. Every call is unsupported here; the int-returning
 * stubs throw NumberFormatException through Integer.parseInt(null).
 */
abstract class API3Abstract
{
	/**
	 * With no fields to set up, the constructor does nothing and subclasses inherit no state from
	 * this base.
	 */
	public API3Abstract()
	{
	}

	/**
	 * None of the eight arguments is read. An int[] lets a callee pass a value back, but readerID
	 * is left as the caller passed it, so check the result before reading an id from it.
	 */
	public RFIDResults Connect(int[] readerID, String IPaddress, int port, int powerLevel, SecureConnectionInfo secureConnectionInfo, String deviceLoginID, String deviceLoginPassword, String caCertificate)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * The address is never read, so null, empty and well-formed strings all produce the same code.
	 */
	public RFIDResults ConnectForCSP(String IPaddress)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Gives null rather than an empty string, so a caller using the profile name must null-check
	 * it first.
	 */
	public String GetDefaultProfile()
	{
		return null;
	}

	/**
	 * Produces no handle. Any sequence that creates a handle and then registers or waits on it
	 * stops at this step unless a subclass overrides it.
	 */
	public int CreateEventHandle()
	{
		return Integer.parseInt(null);
	}

	/**
	 * Has no effect for any handle value. Closing twice, or closing a handle that was never
	 * created, raises nothing here.
	 */
	public void CloseEventHandle(int eventHandle)
	{
	}

	/**
	 * The result is the same for every readerID, whether zero, negative or never connected.
	 */
	public RFIDResults Disconnect(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
    /**
     * No reader state changes, and the call returns at once rather than waiting for the reader.
     */
    public RFIDResults Reset(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The factory-default reset touches nothing, so the configuration a caller reads afterwards is
     * unchanged by this call.
     */
    public RFIDResults ResetConfigToFactoryDefaults(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The connection is not closed, so the LLRP link state is the same before and after.
     */
    public RFIDResults DisconnectLLRPConnectionFromReader(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Fetches nothing, and no tags become available to the GetReadTags calls below.
	 */
	public RFIDResults GetBatchedTags(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Gives null instead of an empty array for any timeout, with handleOfflineTags set or not. The
	 * passed TAG_DATA array is not filled.
	 */
	public TagData[] GetReadTags(int readerID, TAG_DATA tagData[], int timeoutMilliSec, boolean handleOfflineTags)
	{
		return null;
	}

	/**
	 * This overload leaves returnTagData untouched. No count comes back, because the call ends as
	 * the class comment describes.
	 */
	public int GetReadTags(int readerID, TAG_DATA tagData[], int timeoutMilliSec, boolean handleOfflineTags, TagData returnTagData[])
	{
		return Integer.parseInt(null);
	}

	/**
	 * The tagData holder is not written, so its fields keep whatever values the caller set before
	 * the call.
	 */
	public RFIDResults GetReadTag(int readerID, TagData tagData, int timeoutMilliSec, boolean handleOfflineTags)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Neither argument is read. No scan is started, so the matching stop call below has nothing to
	 * end.
	 */
	public RFIDResults PerformNXPEASScan(int readerID, AntennaInfo antennaInfo, TriggerInfo triggerInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Returns the same code whether or not a scan was requested earlier, so the code cannot tell
	 * the two cases apart.
	 */
	public RFIDResults StopNXPEASScan(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * start_epc and mask are not parsed or validated, so malformed strings give the same result as
	 * well-formed ones.
	 */
	public RFIDResults PerformTagLocationing(int readerID, String start_epc, String mask, AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Stopping is independent of the start call above; calling it first, or twice, raises nothing.
	 */
	public RFIDResults StopTagLocationing(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Gives null for the mode object, so callers reading keys from the JSONObject must null-check
	 * it first.
	 */
	public JSONObject getMode()
	{
		return null;
	}
	
	/**
	 * basepatterns is not read, so a null or empty array raises no error here.
	 */
	public RFIDResults PerformMultiTagLocationing(int readerID, TagPatternBase basepatterns[], MultiLocateParams params, AntennaInfo antInfo ){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * No inventory is started. A later StopInventory has nothing to stop and returns the same
	 * code.
	 */
	public RFIDResults PerformInventory(int readerID, PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * The flag is ignored: true and false give the same result.
	 */
	public RFIDResults SetLedBlinkEnable(boolean enable)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
		
	}
	
	/**
	 * Unlike the RFIDResults methods, this void call gives the caller no sign that no beep was
	 * issued, whatever beeperType and inputType hold.
	 */
	public void beep(int readerID,int beeperType,int  inputType) { }
	
	
    /**
     * Returns the same code whether or not PerformInventory was called first.
     */
    public RFIDResults StopInventory(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * The readerID array is not filled in, so an id the caller expects from login must be read
     * only after checking the returned code.
     */
    public RFIDResults Login(int[] readerID, LoginInfo loginInfo, READER_TYPE readerType)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * Logging out needs no prior Login here; the result is the same either way.
     */
    public RFIDResults Logout(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * The trailing semicolon after the body is an empty member declaration and changes nothing.
	 */
	public RFIDResults PerformBrandCheck(int readerID,String brandCode,int  subBrandCode) { return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;};
	
	/**
	 * The four G2V2 operations share one signature and ignore every argument. tagData is not
	 * written, so no tag result reaches the caller through it.
	 */
	public RFIDResults G2V2ReadBufferOperation(int readerID, Gen2v2Params gen2v2Params,
			AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * accessFilter is not applied, so no tag is selected or touched.
	 */
	public RFIDResults G2V2AuthenticateOperation(int readerID, Gen2v2Params gen2v2Params,
			AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * gen2v2Params is not inspected, so null is accepted without error.
	 */
	public RFIDResults G2V2CryptoOperation(int readerID, Gen2v2Params gen2v2Params,
			AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Same shape as the other G2V2 calls. antennaInfo and accessFilter have no effect here.
	 */
	public RFIDResults G2V2UntraceableOperation(int readerID, Gen2v2Params gen2v2Params,
			AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * None of the twelve parameters is read. The sequence number and the wait,
	 * singulation-callback and memory-bank flags have no effect, and action_tag is not filled.
	 */
	public RFIDResults C1G2AccessOperation(int readerID, 
			String accessOperationParam, 
			AccessOperationParams accessParams,
			AccessFilter accessFilter,  
			AntennaInfo antennaInfo,
			TriggerInfo triggerInfo,
			TagData action_tag,
			TAG_DATA tag_data,
			int tagOpSequenceNo,
			boolean isTagOpSequenceWithWait,
			boolean isCallbackAfterSingulation,
			boolean isFilterOnMemBank
			)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * Every WRITE_FIELD_CODE value, and null, gives the same result. targetTagID is not matched
	 * against any tag.
	 */
	public RFIDResults C1G2SpecificFieldWriteAccessOperation(int readerID, 
			String targetTagID, 
			TagAccess.WriteSpecificFieldAccessParams writeSpecificFieldAccessParams, 
			WRITE_FIELD_CODE writeFieldCode,
			AntennaInfo antennaInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	
	/**
	 * Returns the same code whether or not an access operation is running, so the code cannot tell
	 * a stopped operation from an idle reader.
	 */
	public RFIDResults StopAccess(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * No tags are removed, so whatever a caller holds from earlier reads is unaffected.
	 */
	public RFIDResults PurgeTags(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Takes no reader id. The file is not opened or checked, so a missing file gives the same code
	 * as a present one.
	 */
	public RFIDResults UpdateFirmware(String fileName,String csheader)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * fileName is not read, and no radio configuration is sent.
	 */
	public RFIDResults UpdateRadioConfig(int readerID, String fileName)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Like the call above, ignores readerID and fileName alike.
	 */
	public RFIDResults UpdateRadioFirmware(int readerID, String fileName)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/************************ NGE APIs *********************************/
	
	public void LedBlink(){}

	/**
	 * Both LedBlink overloads have no effect. Duration and count are not checked, so zero or
	 * negative values raise nothing and nothing is reported back.
	 */
	public void LedBlink(int readerID, int ledId, int duration, int count){}
	/**
	 * This method allows the user to start using new log files.
	 * @return RFIDResults           @see RFIDResults
	 */
	public RFIDResults setNGELogs(boolean status){
		// Unlike its neighbours, this reports success for either status value, so the result does
		// not show that nothing was changed.
		return RFIDResults.RFID_API_SUCCESS;
	}
	
	/**
	 * This method allows the user to add error logs in logcat
	 * @return RFIDResults           @see RFIDResults
	 */
	public RFIDResults setNGEErrorLogs(boolean status){
		// Also reports success without using the status flag.
		return RFIDResults.RFID_API_SUCCESS;
	}
	
	/**
	 * swUpdateInfo is not read, and handle is not matched to any reader.
	 */
	public RFIDResults UpdateSoftware(int handle, SoftwareUpdateInfo swUpdateInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * The Context and the Uri list are unread, so a null or empty list gives the same code.
	 */
	public RFIDResults UpdateSoftware(int handle, SoftwareUpdateInfo swUpdateInfo, Context context, List<Uri> uris)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * updateStatus is left as passed, so fields read after the call hold only the caller's own
	 * values.
	 */
	public RFIDResults GetUpdateStatus(int readerID, UpdateStatus updateStatus)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * This method notifies reader application of a scan button trigger event.
	 */
	public void performReaderAction(int readerID)
	{
	}
	/**
	 * tuplePairs is not parsed, so a malformed string raises nothing. The void return gives no
	 * status back.
	 */
	public void setInventoryModeSettings(String tuplePairs,int readerID){}
	
	/**
	 * mode and value are ignored for any readerId.
	 */
	public void setportalModeSettings(int readerId,String mode,int value){}

	/**
	 * The ENUM_OPERATING_MODE argument is ignored, and null is accepted.
	 */
	public void setOperatingMode(ENUM_OPERATING_MODE tuplePairs){}
	
	/**
	 * Does not look up the given result. Every input, including null or RFID_API_SUCCESS, gets the
	 * toString of RFID_READER_FUNCTION_UNSUPPORTED.
	 */
	public String GetErrorDescription(RFIDResults rfidResults)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.toString();
	}

	/**
	 * versionInfo is not filled, so its fields keep the caller's values.
	 */
	public RFIDResults GetDllVersionInfo(VERSION_INFO versionInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The server string is not resolved or validated, so an address, a host name and an empty
     * string all give the same code.
     */
    public RFIDResults SetNtpServer(int readerID, String server){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
	/**
	 * This method is for reading the configured NTP server from reader.
	 * @param readerID Positive non zero number
	 * @param server NTP server IP address or FQDN
	 * @return RFIDResults           @see RFIDResults
	 */
	public RFIDResults GetNtpServer(int readerID, ArrayList<String> server){
    	// Adds nothing to the server list, so it keeps the size it had before the call. A null
    	// list fails nothing, since it is not touched.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * This method will configure time zone on reader.
     *
     * @param readerID Positive non zero number
     * @param timeZoneId unique Id associated with time zone
     *
     * @return RFIDResults           @see RFIDResults
     */
    public RFIDResults SetTimeZone(int readerID, short timeZoneId)
    {
    	// No timeZoneId value is checked or stored, so GetTimeZoneList and any later read of the
    	// zone are unaffected.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }


    /**
     * This method will read time zone list available on reader.
     *
     * @param readerID Positive non zero number
     * @param tzIds unique Ids associated with time zones available on reader
     * @param tzListSize Number of time zones available on reader
     *
     * @return RFIDResults           @see RFIDResults
     */
    public RFIDResults GetTimeZoneList(int readerID,String[] tzIds, int[] tzListSize)
    {
    	// tzIds and tzListSize are not written, so tzListSize holds whatever the caller stored
    	// rather than a count.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
	/**
	 * This method will enables/disables  GPI port on reader
	 *
	 * @param readerID Positive non zero number
	 * @param portNumber GPI port Number
	 * @param enableGPIPort False for disabling GPI port
	 *
	 * @return RFIDResults           @see RFIDResults
	 */
    public RFIDResults EnableGPIPort(int readerID,int portNumber, boolean enableGPIPort)
    {
    	// portNumber is not range-checked, so an out-of-range port raises nothing.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
	 * This method will get RF mode details
	 *
	 * @param readerID Positive non zero number
	 * @param antennaID Antenna number
	 * @param rfMode RFMode details
	 *
	 * @return RFIDResults           @see RFIDResults
	 */
    
    public RFIDResults GetRFMode(int readerID, short antennaID, Antennas.RFMode rfMode)
    {
    	// The rfMode holder is not filled for any antennaID.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
	/**
	 * This method is for Setting RF mode on reader.
	 * @param readerID Positive non zero number
	 * @param antennaID Antenna number
	 * @param settings RFMode details
	 * @return RFIDResults           @see RFIDResults
	 */
    
    public RFIDResults SetRFMode(int readerID, short antennaID, Antennas.RFMode settings)
    {
    	// settings is not applied, so a following GetRFMode would not reflect it.
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    
    /**
     * The WPA calls from here on ignore commandType for every enum value. wifiInfo is not stored.
     */
    public RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE commandType, WifiProfile wifiInfo){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    
    /**
     * aplist gets no entries; a list passed in empty stays empty.
     */
    public RFIDResults WpaGetListBss(ENUM_WIFI_COMMAND_TYPE commandType, ArrayList<WifiProfile> aplist){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * wifiStatus gets no keys, so lookups on it after the call return what the caller already put
     * there.
     */
    public RFIDResults WpaGetStatus(ENUM_WIFI_COMMAND_TYPE commandType, HashMap<String,String> wifiStatus){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * certificateList is not appended to.
     */
    public RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE commandType,ArrayList<String> certificateList){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * wifiScanData is left as passed.
     */
    public RFIDResults GetWifiScanData(int readerID, WifiScanData wifiScanData){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * readerCapabilities is not modified here or in GetReaderCaps below.
     */
    public RFIDResults UpdateReaderCaps(int readerID,ReaderCapabilities readerCapabilities)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
	/**
	 * Capability fields read after this call are those the caller set, not values from a reader.
	 */
	public RFIDResults GetReaderCaps(int readerID,ReaderCapabilities readerCapabilities)
	{
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The enable flag has no effect either way.
     */
    public RFIDResults setChargeTerminalEnable(boolean enable)
    {
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

   /**
    * status is ignored, and Wi-Fi power is not changed.
    */
   public RFIDResults wifi_power(boolean status){
	   return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
   }
  /**
   * <b>Usage:</b>To get the WiFi configuration for an SSID
   *
   * @param wifi_ssid      WiFi SSID
   * @return RFIDResults  @see RFIDResults
   */
   public RFIDResults getwifi_config(String wifi_ssid){
	   // The SSID is not looked up; null is accepted without error.
	   return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
   }
  /**<b>Usage:</b> To enable or disable BT
   *
   * @param mode Bluetooth mode
   * @return RFIDResults @see RFIDResults
   */
     public RFIDResults SetBluetoothMode(ENUM_BLUETOOTH_MODE mode){
      // Every ENUM_BLUETOOTH_MODE value gives the same result.
      return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
     }
	
	/**
	 * Does not wait: returns at once whatever timeoutMilliSec is, so zero, negative and very long
	 * timeouts all return immediately.
	 */
	public RFIDResults AcceptConnection(int readerID, long timeoutMilliSec,int port, SecureConnectionInfo secureConnectionInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
    /**
     * The userAppInfo array is not filled. Slots of a freshly allocated array stay null.
     */
    public RFIDResults ListUserApps(int readerID, UserAppInfo userAppInfo[])
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * The user-app calls from here to UninstallUserApp return plain int codes rather than
     * RFIDResults, and none yields a value in this class.
     */
    public int NumInstalledApps(int readerID)
	{
		return Integer.parseInt(null);
	}

    /**
     * status is not updated for any appName.
     */
    public int GetCurrentUserAppRunStatus(int readerID, String appName, RUN_STATUS status)
	{
		return Integer.parseInt(null);
	}
    
    /**
     * appFileUri is not opened or checked.
     */
    public int InstallUserApp(int readerID, String appFileUri)
	{
		return Integer.parseInt(null);
	}
    
    public int StartUserApp(int readerID, String appName)
	{
		return Integer.parseInt(null);
	}
    
    public int StopUserApp(int readerID, String appName)
	{
		return Integer.parseInt(null);
	}
    
    public int SetAutoStartUserApp(int readerID, String appName, boolean run)
	{
		return Integer.parseInt(null);
	}
    
    public int UninstallUserApp(int readerID, String appName)
	{
		return Integer.parseInt(null);
	}
    
    /**
     * No CONFIG_MODE value, null included, changes the result.
     */
    public RFIDResults SaveConfig(int readerID, CONFIG_MODE mode)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * Nothing is saved, so a reader restart would see no change from this call.
     */
    public RFIDResults SaveLlrpConfig(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * The status flag is ignored either way.
     */
    public RFIDResults SaveLlrpConfigStatus(boolean status)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}  
    
    /**
     * Neither AddPreFilter overload records a filter, so DeletePreFilter and DeleteAllPreFilters
     * have nothing to remove.
     */
    public int AddPreFilter(int readerID, PRE_FILTER preFilter[], Antennas.SingulationControl singulationControl)
	{
		return Integer.parseInt(null);
	}
    
    /**
     * The tmot array is not written.
     */
    public int AddPreFilter(int readerID, short num, PRE_FILTER preFilter, int tmot[])
	{
		return Integer.parseInt(null);
	}

    public int DeletePreFilter(int readerID, short num, int tmot)
	{
		return Integer.parseInt(null);
	}

    /**
     * Returns the same code whether or not any filter was added.
     */
    public RFIDResults DeleteAllPreFilters(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * Returns at once; there is no wait for a reader to come back.
     */
    public RFIDResults Restart(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * level is not range-checked, so any int gives the same result.
     */
    public RFIDResults SetUserFeedback(int readerID, int level)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * ledInfo is not read, and no LED changes.
     */
    public RFIDResults SetUserLED(int readerID, LedInfo ledInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * llrpConnectionConfig is not filled.
     */
    public RFIDResults GetLLRPConnectionConfig(int readerID, LLRPConnectionConfig llrpConnectionConfig)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * The configuration is not stored, so the Get call above does not report it back.
	 */
	public RFIDResults SetLLRPConnectionConfig(int readerID, LLRPConnectionConfig llrpConnectionConfig)
	{
	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * doReset and doFactoryReset have no effect, so no reset happens whatever their values.
	 * setAttrinbute may be null without error.
	 */
	public RFIDResults SetDefaultConfigurations(int readerID, Antennas.AntennaRfConfig antennaRfConfig, Antennas.SingulationControl singulationControl,
								TagStorageSettings tagStorageSettings ,  boolean doReset, boolean doFactoryReset, SetAttribute setAttrinbute[])
	{
	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * Like SetFriendlyName and SetDHCPEnable, this takes no reader id, and ipConfig is not
     * applied.
     */
    public RFIDResults SetStaticIP(Network_IPConfig ipConfig)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    public RFIDResults SetFriendlyName(String friendlyName)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The friendlyName array is left as passed, so its first slot, if any, keeps the caller's
     * value.
     */
    public RFIDResults GetFriendlyName(String[] friendlyName)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * Takes no arguments; DHCP is not switched on.
     */
    public RFIDResults SetDHCPEnable()
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * attribute is not applied.
	 */
	public RFIDResults SetAttribute(int readerID, SetAttribute attribute)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * attributeInfo is not filled for any attributeID.
     */
    public RFIDResults GetAttribute(int readerID, int attributeID, AttributeInfo attributeInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * channel is not read. isAutoHop true or false gives the same result, and a null or empty
	 * array raises nothing.
	 */
	public RFIDResults SetFrequencySetting(int readerID, boolean isAutoHop, int[] channel)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /*
     * Regulatory API
     */
    public RFIDResults GetReaderLog(String driveName, boolean appLog)
	{
		// driveName is not opened, and appLog has no effect.
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}	
    /**
     * readerLog has no effect, and nothing is written to driveName.
     */
    public RFIDResults SetReaderLog(String driveName, boolean readerLog)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
   
	/**
	 * Any java.util.logging.Level, including null, gives the same result; no logger is changed.
	 */
	public RFIDResults SetLogLevel(int readerID, Level level)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * level is not range-checked.
	 */
	public RFIDResults SetTraceLevel(int readerID, int level)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    
    /**
     * configXML is not parsed, so malformed XML raises nothing.
     */
    public RFIDResults SetActiveRegion(String regionID, String configXML)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * regConfig is not applied.
     */
    public RFIDResults SetRegulatoryConfig(int readerID, RegulatoryConfig regConfig)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * dutyCycle is not range-checked, so 0 or a negative short is accepted.
	 */
	public RFIDResults SetDutyCycle(int readerID, short dutyCycle)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * The dutyCycle array is not written, so a new short[1] still reads 0 afterwards.
	 */
	public RFIDResults GetDutyCycle(int readerID, short dutyCycle[])
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
    /**
     * regConfig is not filled.
     */
    public RFIDResults GetRegulatoryConfig(int readerID, RegulatoryConfig regConfig)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * regionInfo keeps the caller's values.
     */
    public RFIDResults GetRegionInfo(int readerID, RegionInfo regionInfo)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * regionStdInfoList gets no entries.
     */
    public RFIDResults GetRegionStandardList(int readerID,String region,ArrayList<CommunicationStandardInfo> regionStdInfoList)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    /**
     * regionList gets no entries, so a caller's empty list stays empty.
     */
    public RFIDResults GetSupportedRegionList(int readerID, ArrayList<String> regionList)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    
    /**
     * The state array is not written.
     */
    public RFIDResults GetReaderPowerState(int readerID, READER_POWER_STATE readerPowerState[])
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * No READER_POWER_STATE value changes anything.
     */
    public RFIDResults SetReaderPowerState(int readerID, READER_POWER_STATE readerPowerState)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * No tag slot is allocated, so there is no value to pass to DeallocateTag.
     */
    public int AllocateTag(int readerID)
	{
		return Integer.parseInt(null);
	}
    /**
     * tag is not checked against any allocation.
     */
    public RFIDResults DeallocateTag(int readerID, int tag)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * Initialize, add, delete, stop and deinitialize all return independently, so calling them out
     * of order raises nothing and gives the same result as calling them in order.
     */
    public RFIDResults InitializeAccessSequence(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * oper is not stored, so a later delete by operID finds nothing.
     */
    public RFIDResults AddOperationToAccessSequence(int readerID, TagAccess.Sequence.Operation oper)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    /**
     * operID is not matched to any added operation.
     */
    public RFIDResults DeleteOperationFromAccessSequence(int readerID, int operID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    public RFIDResults StopAccessSequence(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    public RFIDResults DeinitializeAccessSequence(int readerID)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * context and fileUri are unread, and no file is opened.
     */
    public RFIDResults importProfileFromUri(int readerID,Context context,String fileUri)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * profileName and fileName are not checked.
     */
    public RFIDResults ImportProfileFromReader(int readerID, String profileName, String fileName)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * readerStatistics is not filled for any antennaID.
	 */
	public RFIDResults GetReaderStats(int readerID, short antennaID, ReaderStatistics readerStatistics)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * eventHandle is not checked against CreateEventHandle, and registration yields no value here.
	 */
	public int RegisterEventNotification(int readerID, RFID_EVENT_TYPE rfidEventType, int eventHandle) 
	{
        return Integer.parseInt(null);
    }
	
	/**
	 * eventCode may be null; it is never unboxed here.
	 */
	public int DeregisterEventNotification(int readerID, RFID_EVENT_TYPE rfidEventType, Integer eventCode) 
	{
        return Integer.parseInt(null);
    }

	/**
	 * Returns 0 at once without blocking, so the declared InterruptedException is never thrown
	 * here. A caller looping on it gets 0 on every pass with no delay.
	 */
	public int WaitForEventNotification() throws InterruptedException
	{
		return 0;
	}
	
	/**
	 * obj is not filled for any event type.
	 */
	public RFIDResults GetEventData(int eventHandle,RFID_EVENT_TYPE rfidEventType,Object obj){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * secure has no effect, and Path is not created or checked.
	 */
	public RFIDResults ExportProfileToReader(int readerID,String fileUri,String Path,boolean secure)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;

	}

	/**
	 * password and overwrite are unread, and filePath is not opened through context.
	 */
	public RFIDResults ExportProfileToReaderUri(int readerID,Uri filePath,Context context,String password,boolean overwrite)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;

	}
	
	/**
	 * timeout is not validated, so 0 or a negative value raises nothing.
	 */
	public RFIDResults SetAccessOperationWaitTimeout(int readerID,int timeout){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * No ENUM_TRIGGER_MODE value changes the result.
     */
    public RFIDResults SetTriggerMode(int readerID, ENUM_TRIGGER_MODE triggerMode)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * Takes no reader id and reports no trigger state.
     */
    public RFIDResults GetTriggerStatus()
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * keyLayout and keylayoutState are both ignored.
     */
    public RFIDResults SetKeyLayoutType(int readerID,ENUM_NEW_KEYLAYOUT_TYPE keyLayout, ENUM_NEW_KEYLAYOUT_TYPE keylayoutState){
    	return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
    
    /**
     * The flag is not stored, so GetUniqueTagReport below reports nothing back.
     */
    public RFIDResults SetUniqueTagReport(int readerID,boolean enabled)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * The settings array is not written.
     */
    public RFIDResults GetUniqueTagReport(int readerID, UNIQUE_TAG_REPORT_SETTING []settings)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * hostPort is not written.
	 */
	public RFIDResults InitiateLLRPConnectionFromReader(int readerID,int[] hostPort) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * tagStorageSettings is not applied.
	 */
	public RFIDResults SetTagStorageSettings(int readerID, TagStorageSettings tagStorageSettings){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * tagStorageSettings is left as passed.
	 */
	public RFIDResults GetTagStorageSettings(int readerID, TagStorageSettings tagStorageSettings){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * GetAntennaConfig and SetAntennaConfig take a port, not a readerID, as first argument; the
	 * value is ignored either way.
	 */
	public RFIDResults GetAntennaConfig(int port, short antennaSense, Antennas.Config antennaConfig){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * antennaRfConfig is not filled.
	 */
	public RFIDResults GetAntennaRfConfig(int readerID, short antennaID, Antennas.AntennaRfConfig antennaRfConfig){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * isConnected and antennaGain are left as passed. In freshly allocated arrays every
	 * isConnected entry stays false and every antennaGain entry stays 0.
	 */
	public RFIDResults GetPhysicalAntennaProperties(int readerID, short antennaID, boolean[] isConnected, int[] antennaGain){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * antennaConfig is not applied.
	 */
	public RFIDResults SetAntennaConfig(int port, short antennaSense, Antennas.Config antennaConfig){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * antennaRfConfig is not stored.
	 */
	public RFIDResults SetAntennaRfConfig(int readerID, short antennaID, Antennas.AntennaRfConfig antennaRfConfig){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * singulationControl is not filled.
	 */
	public RFIDResults GetSingulationControl(int readerID, short antennaID, Antennas.SingulationControl singulationControl){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * singulationControl is not applied.
	 */
	public RFIDResults SetSingulationControl(int readerID, short antennaID, Antennas.SingulationControl singulationControl){
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * startTrigger is not filled.
     */
    public RFIDResults GetStartTriggerSettings(int readerID, StartTrigger startTrigger){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * startTrigger is not applied.
     */
    public RFIDResults SetStartTriggerSettings(int readerID, StartTrigger startTrigger){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * stopTrigger is not filled.
     */
    public RFIDResults GetStopTriggerSettings(int readerID, StopTrigger stopTrigger){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * stopTrigger is not applied.
     */
    public RFIDResults SetStopTriggerSettings(int readerID, StopTrigger stopTrigger){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * No DYNAMIC_POWER_OPTIMIZATION value changes anything.
     */
    public RFIDResults SetDPOState(int readerID,DYNAMIC_POWER_OPTIMIZATION dpoState){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * The dpoState array is not written, so its slots stay null if newly allocated.
     */
    public RFIDResults GetDPOState(int readerID,DYNAMIC_POWER_OPTIMIZATION[] dpoState){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

	/**
	 * The Get form takes one object and the Set form below takes an array; neither is read or
	 * written.
	 */
	public RFIDResults GetCableLossCompensation(int readerID, CableLossCompensation cableLossCompensation)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * An empty or null array raises nothing here.
	 */
	public RFIDResults SetCableLossCompensation(int readerID, CableLossCompensation[] cableLossCompensation)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * usbMode is not filled.
	 */
	public RFIDResults GetUSBOperationMode(int readerID, USBOperationMode usbMode) 
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * usbMode is not applied.
	 */
	public RFIDResults SetUSBOperationMode(int readerID, USBOperationMode usbMode) 
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * systemTime is not filled, so its fields keep the caller's values.
	 */
	public RFIDResults GetLocalTime(int readerID, SYSTEMTIME systemTime) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * systemTime is not applied; no clock changes.
	 */
	public RFIDResults SetLocalTime(int readerID, SYSTEMTIME systemTime) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * profile is not matched against GetProfileList.
	 */
	public RFIDResults SetActiveProfile(int readerID, String profile) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * profile is not looked up, so an unknown name gives the same code.
	 */
	public RFIDResults DeleteProfile(int readerID, String profile) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * profileList and profileCount are not written, so a new int[1] for the count still reads 0.
	 */
	public RFIDResults GetProfileList(int readerID, String []profileList, int []profileCount) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

    /**
     * antennaMode is ignored.
     */
    public RFIDResults SetAntennaMode(int readerID, ANTENNA_MODE antennaMode) {
	    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * The antennaMode array is not written.
     */
    public RFIDResults GetAntennaMode(int readerID, int []antennaMode) {
	    return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

	/**
	 * timeoutMilliSeconds is not stored, and 0 or negative values are not rejected, so
	 * GetRadioIdleTimeout cannot report it back.
	 */
	public RFIDResults TurnOffRadioWhenIdle(int readerID, int timeoutMilliSeconds) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * The timeout array is not written.
	 */
	public RFIDResults GetRadioIdleTimeout(int readerID, int timeoutMilliSeconds[]) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * opCode and result are not written, so both keep the caller's entries.
	 */
	public RFIDResults GetLastAccessResult(int readerID, int []opCode, int []result) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * port is not range-checked, and initialState is ignored.
	 */
	public RFIDResults SetGPOState(int readerID, int port, boolean initialState) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * mDhcpStatus is not filled.
	 */
	public RFIDResults GetDhcpStatus(DhcpStatus mDhcpStatus) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * Nothing is written to batteryHealth, so entries of a new Integer[] stay null.
	 */
	public RFIDResults GetBatteryHealth(int readerID,Integer[] batteryHealth) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * mRadioPowerState is not written.
	 */
	public RFIDResults GetRadioPowerState(int readerID,RADIO_POWER_STATE [] mRadioPowerState) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * radioPowerState is ignored.
	 */
	public RFIDResults SetRadioPowerState(int readerID,RADIO_POWER_STATE radioPowerState) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * systemInfo is not filled.
	 */
	public RFIDResults GetSystemInfo(int readerID, SystemInfo systemInfo) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * readerInfo keeps the caller's values.
	 */
	public RFIDResults GetReaderInfo(int readerID, ReaderInfo readerInfo) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * readerInfo is not applied.
	 */
	public RFIDResults SetReaderInfo(int readerID, ReaderInfo readerInfo) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * The four-flag overload behaves exactly like the three-flag one below; forgetDevices has no
	 * effect.
	 */
	public RFIDResults GetDeviceStatus(int readerID, boolean report, boolean request, boolean setStatus,boolean forgetDevices)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * report, request and setStatus are all ignored.
	 */
	public RFIDResults GetDeviceStatus(int readerID, boolean report, boolean request, boolean setStatus)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * state and status are not written.
	 */
	public RFIDResults GetGPIState(int readerID, int port, boolean state[], GPI_PORT_STATE status[])
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	/**
	 * readPointIds and readPointStatus are ignored.
	 */
	public RFIDResults EnableReadPoint(int readerID, short readPointIds, READPOINT_STATUS readPointStatus)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * The readPointStatus array is not written.
	 */
	public RFIDResults GetReadPointStatus(int readerID, short readPointIds, READPOINT_STATUS[] readPointStatus)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * state and info are not written for any SERVICE_ID.
	 */
	public RFIDResults GetHealthStatus(int readerID, SERVICE_ID llrpService, HEALTH_STATUS[] state, int info[])
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * commStandard is not filled.
	 */
	public RFIDResults GetActiveRegionStandardInfo(int readerID,CommunicationStandardInfo commStandard)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
    
    /**
     * Takes no reader id; mBatteryStatistics is not filled.
     */
    public RFIDResults GetBatteryStats(BatteryStatistics mBatteryStatistics)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * socketPort is a String and is not parsed, so a non-numeric value raises nothing here.
     */
    public RFIDResults Reconnect(int readerID,String socketPort)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * debouceInterval and len are not written.
     */
    public RFIDResults GetGPIDebounceTime(int readerID,int []debouceInterval, int []len)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Neither the single interval nor the debounceIntervals array is applied.
     */
    public RFIDResults SetGPIDebounceTime(int readerID,int debouceInterval, int []debounceIntervals)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * The gpoPortNumber array is not written.
     */
    public RFIDResults GetGPOState(int readerID, int port, boolean gpoPortNumber[])
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;    }

    /**
     * nwStatus is not filled.
     */
    public RFIDResults GetNetworkStatus(Network_IPConfig nwStatus)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;    }

    /**
     * cradleStatus is not read.
     */
    public RFIDResults GetCradleStatus(String cradleStatus)
    {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;    }

    /**
     * errorInfo keeps the caller's values.
     */
    public RFIDResults GetLastErrorInfo(int readerID, ERROR_INFO errorInfo) {
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * The version map gets no entries.
	 */
	public RFIDResults GetDeviceVersionInfo(int readerID,HashMap<String,String> version)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
	/**
	 * mtagData is a raw ArrayList and gets no entries.
	 */
	public RFIDResults getPreFilterList(ArrayList mtagData)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}

	/**
	 * This third GetDeviceStatus overload takes a DeviceStatus holder and leaves it as passed.
	 */
	public RFIDResults GetDeviceStatus(DeviceStatus mDeviceStatus)
	{
		return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
	}
	
}
