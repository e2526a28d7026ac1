package com.zebra.rfid.api3;

import android.util.Log;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedRegions;
import com.zebra.rfid.ZIOTC_SDK.Command_GetAllSupportedStandardList;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpiState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetGpoState;
import com.zebra.rfid.ZIOTC_SDK.Command_GetMode;
import com.zebra.rfid.ZIOTC_SDK.Command_GetReaderStatus;
import com.zebra.rfid.ZIOTC_SDK.Command_GetRegion;
import com.zebra.rfid.ZIOTC_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.rfid.ZIOTC_SDK.Command_GetVersionInfo;
import com.zebra.rfid.ZIOTC_SDK.Command_NetworkConfig;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;
import com.zebra.rfid.ZIOTC_SDK.Response_RegulatoryConfig;
import com.zebra.rfid.ZIOTC_SDK.Response_SupportedLinkProfiles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

// This file is an excerpt of the larger ProtocolZIOTC class. It holds the reader query and
// lookup overrides: error info, time, network, tag reads, capabilities and region data.
// Members used here but declared elsewhere in the class:
//   public RFIDResults StopInventory(int i)
//   private synchronized void sendCommand(Command command)
//   private void ConvertTagDataToAPIType(ResponseMsg msg, TagData data, int i, boolean z)
//   private RFIDResults fetchRegulatoryConfig(int i, RegulatoryConfig config)
//   private synchronized Boolean lockApi()
//   private void logError(RFIDResults rfidStatusCode, String vendorMessage)
//   private synchronized void unLockApi()
//   public RFIDResults GetStatus(String s, Object o)
public class ProtocolZIOTC extends ProtocolAbstract {
    public static final IRFIDLogger LOGGER                 = IRFIDLogger.getLogger("RFIDZIOTC");
    private ReaderCapabilities      reader_Caps            = null;
    private ERROR_INFO              errorInfo;
    private ZIOTCHelper mZIOTCHelper;
    /**
     * Per-antenna mode entries start with an initial size of 8. GetReaderCaps resizes the list to
     * the reported antenna count.
     */
    private SetModeCache mSetModeCache = new SetModeCache(8);
    /**
     * Tag reports wait here until GetReadTag removes them; the queue holds at most 1000 entries.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<ResponseMsg>(1000);

    @Override
    public RFIDResults GetLastErrorInfo(int SessionID, ERROR_INFO Error_Info) {
        ERROR_INFO rfidStatusInfo = errorInfo;
        if(rfidStatusInfo == null){
            return RFIDResults.RFID_API_UNKNOWN_ERROR;
        }else{
            Error_Info.vendorMessage = rfidStatusInfo.vendorMessage;
            Error_Info.statusDesc = rfidStatusInfo.statusDesc;
            Error_Info.rfidStatusCode = rfidStatusInfo.rfidStatusCode;
            Error_Info.enumRfidStatusCode = rfidStatusInfo.enumRfidStatusCode;
            Error_Info.errorTimeStamp.Year = rfidStatusInfo.errorTimeStamp.Year;
            Error_Info.errorTimeStamp.Month = rfidStatusInfo.errorTimeStamp.Month;
            Error_Info.errorTimeStamp.Day = rfidStatusInfo.errorTimeStamp.Day;
            Error_Info.errorTimeStamp.DayOfWeek = rfidStatusInfo.errorTimeStamp.DayOfWeek;
            Error_Info.errorTimeStamp.Hour = rfidStatusInfo.errorTimeStamp.Hour;
            Error_Info.errorTimeStamp.Minute = rfidStatusInfo.errorTimeStamp.Minute;
            Error_Info.errorTimeStamp.Second = rfidStatusInfo.errorTimeStamp.Second;
            Error_Info.errorTimeStamp.Milliseconds = rfidStatusInfo.errorTimeStamp.Milliseconds;
        }
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults GetLocalTime(int sessionId, SYSTEMTIME localTime) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetNetworkStatus(Network_IPConfig netConfigInfo) {
        try {
            // A caller that leaves the type unset gets the wired (ENET) interface.
            if (netConfigInfo.getType() == null) {
                netConfigInfo.setType(NETWORK_CONFIG.ENET);
            }
            // The shared response map is cleared before the request so keys left over from an
            // earlier call cannot be copied into this result.
            ZIOTCHelper.networkStatusResponse.clear();
            sendCommand(new Command_NetworkConfig());
            RFIDResults rfidResults = GetStatus("network", null);
            if (rfidResults.equals(RFIDResults.RFID_API_SUCCESS)) {
                if (ZIOTCHelper.networkStatusResponse != null) {

                    // The type picks the key prefix: ENET reads "eth0_*" keys and WIFI reads
                    // "mlan0_*" keys. Any other type leaves every field untouched but still
                    // returns success.
                    if (netConfigInfo.getType().equals(NETWORK_CONFIG.ENET)) {

                        // A key missing from the reply leaves the matching field at whatever value
                        // the caller passed in, rather than clearing it.
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_ipaddr")) {
                            netConfigInfo.setipaddress(ZIOTCHelper.networkStatusResponse.get("eth0_ipaddr"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_gateway")) {
                            netConfigInfo.setgateway(ZIOTCHelper.networkStatusResponse.get("eth0_gateway"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_dns")) {
                            netConfigInfo.setdns(ZIOTCHelper.networkStatusResponse.get("eth0_dns"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_netmask")) {
                            netConfigInfo.setnetmask(ZIOTCHelper.networkStatusResponse.get("eth0_netmask"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("eth0_macaddr")) {
                            netConfigInfo.setMacAddress(ZIOTCHelper.networkStatusResponse.get("eth0_macaddr"));
                        }
                    }else if (netConfigInfo.getType().equals(NETWORK_CONFIG.WIFI)) {

                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_ipaddr")) {
                            netConfigInfo.setipaddress(ZIOTCHelper.networkStatusResponse.get("mlan0_ipaddr"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_gateway")) {
                            netConfigInfo.setgateway(ZIOTCHelper.networkStatusResponse.get("mlan0_gateway"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_dns")) {
                            netConfigInfo.setdns(ZIOTCHelper.networkStatusResponse.get("mlan0_dns"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_netmask")) {
                            netConfigInfo.setnetmask(ZIOTCHelper.networkStatusResponse.get("mlan0_netmask"));
                        }
                        if (ZIOTCHelper.networkStatusResponse.containsKey("mlan0_macaddr")) {
                            netConfigInfo.setMacAddress(ZIOTCHelper.networkStatusResponse.get("mlan0_macaddr"));
                        }
                    }
                }
                return RFIDResults.RFID_API_SUCCESS;
            } else {
                logError(rfidResults, "GetNetworkStatus failed");
                return rfidResults;
            }
        } catch (IOException ioException) {
            LOGGER.log(Level.WARNING, "IO Error occurred in sending GetNetworkStatus command", ioException);
            logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending GetNetworkStatus command");
            return RFIDResults.RFID_COMM_SEND_ERROR;
        }
    }

    @Override
    public RFIDResults GetNtpServer(int sessionId, ArrayList<String> ntpServerName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetPhysicalAntennaProperties(int sessionId, short m_nAntennaID, boolean[] m_isAntennaAvailable, int[] m_nAntennaGainValue) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetProfileList(int sessionId, String[] profileNames, int[] profileCount) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReadPointStatus(int sessionId, short readpointID, READPOINT_STATUS[] readPointStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Returns at most one tag per call, the oldest queued report. The isEmpty check runs first so
     * that take(), which blocks on an empty queue, only runs when an entry is present. The timeout
     * argument is not consulted. With no queued report the result is RFID_NO_READ_TAGS.
     */
    @Override
    public RFIDResults GetReadTag(int sessionId, TagData m_TagData, int timeout, boolean sync) {
        LOGGER.log(Level.INFO,"GetReadTag");
        if (!responseTagDataMessages.isEmpty()) {
            try {
                ResponseMsg tagDataMsg = responseTagDataMessages.take();
                ConvertTagDataToAPIType(tagDataMsg, m_TagData, 0, sync);
            } catch (InterruptedException e) {
                LOGGER.log(Level.INFO,e.getMessage());
            }
            return RFIDResults.RFID_API_SUCCESS;
        } else {
            return RFIDResults.RFID_NO_READ_TAGS;
        }
    }

    @Override
    public RFIDResults GetReaderCaps(int sessionId, ReaderCapabilities readerCapabilities) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Inventory is stopped before the API lock is taken, so the query replies below do not
        // have to share the link with tag reports.
        StopInventory(1);
        if (lockApi()) {
            try {
                // Shared helper state is cleared before each request so a failed or partial reply
                // cannot leave entries from a previous call.
                ZIOTCHelper.supportedRegions.clear();
                sendCommand(new Command_GetAllSupportedRegions());
                results = GetStatus("GetAllSupportedRegions", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    readerCapabilities.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();
                    // The region list is built in two passes. The first creates one RegionInfo per
                    // name in reply order, and the second sends one standard-list request per
                    // region and fills that entry at the same index.
                    for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                        RegionInfo regionInfo = new RegionInfo();
                        regionInfo.m_sName = ZIOTCHelper.supportedRegions.get(i);
                        readerCapabilities.SupportedRegions.m_SupportedRegions.add(regionInfo);
                    }
                    for (int i = 0; i < ZIOTCHelper.supportedRegions.size(); i++) {
                        RegionInfo regionInfo = readerCapabilities.SupportedRegions.getRegionInfo(i);
                        sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                        results = GetStatus("GetAllSupportedStandardList", null);
                        if (!results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            logError(results, "GetAllSupportedStandardList failed");
                            return results;
                        } else {
                            Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                            regionInfo.m_bHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                            regionInfo.m_SupportedChannels = regulatoryConfig.SupportedChannels;
                            regionInfo.isChannelSelectable = regulatoryConfig.isChannelSelectable;
                            regionInfo.setStandardName(regulatoryConfig.StandardName);
                            regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);
                            readerCapabilities.SupportedRegions.m_SupportedRegions.set(i, regionInfo);
                            // There is a fixed 50 ms pause between per-region requests. With N
                            // regions this adds about N × 50 ms to the call, for example 500 ms
                            // for 10 regions.
                            Thread.sleep(50);
                        }
                    }

                    ZIOTCHelper.versionInfo.clear();
                    sendCommand(new Command_GetVersionInfo());
                    results = GetStatus("GetVersionInfo", null);
                    if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                        readerCapabilities.m_sSerialNumber = ZIOTCHelper.versionInfo.get("serialNumber");
                        readerCapabilities.m_sModelName = ZIOTCHelper.versionInfo.get("model");
                        readerCapabilities.m_sFirwareVersion = ZIOTCHelper.versionInfo.get("readerApplication");
                        ZIOTCHelper.linkedProfiles.clear();
                        sendCommand(new Command_GetSupportedLinkprofiles());
                        results = GetStatus("GetSupportedLinkprofiles", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            // Every profile overwrites the same field, so the manufacturer name
                            // comes from the last profile in the list. An empty list leaves it
                            // unchanged.
                            for(Response_SupportedLinkProfiles linkProfiles : ZIOTCHelper.linkedProfiles){
                                readerCapabilities.m_sManufacturerName = linkProfiles.contact;
                            }
                        } else {
                            logError(results, "GetSupportedLinkprofiles failed");
                            return results;
                        }
                        // The reader ID is always the MAC address of the wired interface. Any
                        // failure there is reported as RFID_API_UNKNOWN_ERROR rather than the
                        // underlying code.
                        Network_IPConfig netConfigInfo = new Network_IPConfig();
                        netConfigInfo.setType(NETWORK_CONFIG.ENET);
                        results = GetNetworkStatus(netConfigInfo);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            readerCapabilities.ReaderID.m_sID = netConfigInfo.getMacAddress();
                            readerCapabilities.ReaderID.m_eType = READER_ID_TYPE.MAC_ADDRESS;
                        } else {
                            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
                            logError(results, "GetNetworkStatus failed");
                            return  results;
                        }
                        ZIOTCHelper.readerStatus.clear();
                        sendCommand(new Command_GetReaderStatus());
                        results = GetStatus("GetStatus", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            if(ZIOTCHelper.readerStatus.containsKey("numAntennasSupported")) {
                                // Integer.parseInt throws NumberFormatException if the value is
                                // not a decimal integer. That exception is not caught here, though
                                // the finally block still releases the lock.
                                readerCapabilities.m_nNumAntennaSupported = Integer.parseInt(ZIOTCHelper.readerStatus.get("numAntennasSupported"));
                                mSetModeCache.setNumAntennasSupported(readerCapabilities.m_nNumAntennaSupported);
                                // The per-antenna mode list is resized to match the reader. For
                                // example, with 8 cached entries and 4 antennas, entries at
                                // indices 4 to 7 are removed. With 10 antennas, entries built for
                                // antennas 9 and 10 are appended. Antenna numbers are 1-based,
                                // while list indices are 0-based.
                                if (readerCapabilities.m_nNumAntennaSupported < mSetModeCache.setModeList.size()) {
                                    mSetModeCache.setModeList.subList(readerCapabilities.m_nNumAntennaSupported, mSetModeCache.setModeList.size()).clear();
                                } else {
                                    for (int i = mSetModeCache.setModeList.size(); i < readerCapabilities.m_nNumAntennaSupported; i++) {
                                        mSetModeCache.setModeList.add(new SetMOdeObject().build(i + 1));
                                    }
                                }
                                // The loop starts at 1 and stops before the antenna count, so with
                                // 4 antennas only antennas 1 to 3 are logged.
                                for(int i =1;i < readerCapabilities.m_nNumAntennaSupported ; i++)
                                Log.d("AntennaID","ANtenna " + i + " state : "+ ZIOTCHelper.readerStatus.get("Antenna_"+i));
                            }
                        } else {
                            logError(results, "GetReaderStatus failed");
                            return results;
                        }

                        sendCommand(new Command_GetGpiState());
                        results = GetStatus("GetGpiState", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            // A missing GPI reply leaves the GPI port count unchanged. The GPO
                            // reply below has no such check.
                            if (ZIOTCHelper.responseGpiState != null)
                                readerCapabilities.m_nNumGPIPorts = ZIOTCHelper.responseGpiState.GpiState.size();
                        } else {
                            logError(results, "GetGpiState failed");
                            return results;
                        }

                        sendCommand(new Command_GetGpoState());
                        results = GetStatus("GetGpoState", null);
                        if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                            readerCapabilities.m_nNumGPOPorts = ZIOTCHelper.responseGpoState.GpoState.size();

                        } else {
                            logError(results, "GetGpoState failed");
                            return results;
                        }

                        final Command_GetMode command_getMode = new Command_GetMode();
                        command_getMode.setVerbose();
                        sendCommand(command_getMode);
                        results =  GetStatus("Getmode", null);
                        if(results.equals(RFIDResults.RFID_API_SUCCESS)){
                            // The reader's current mode becomes the cache default; the verbose
                            // flag is set before the mode request is sent.
                            mSetModeCache.updateReaderDefault(mZIOTCHelper.getResponseReaderMode().getreaderMode());
                        }else {
                            logError(results, "GetMode failed");
                            return results;
                        }

                        RegulatoryConfig regulatoryConfig = new RegulatoryConfig();
                        // Regulatory limits are read through antenna 1 only and are applied as
                        // capabilities for the whole reader.
                        int antennaIndex = 1;
                        results = fetchRegulatoryConfig(antennaIndex,regulatoryConfig);
                        if (results==RFIDResults.RFID_API_SUCCESS){
                            readerCapabilities.m_eCommunicationStandard = new COMMUNICATION_STANDARD(regulatoryConfig.getStandardName());
                            // The transmit power range is stored as a two-element array, with the
                            // minimum at index 0 and the maximum at index 1.
                            readerCapabilities.m_TransmitPowerLevelValues = new int[2];
                            readerCapabilities.m_TransmitPowerLevelValues[0] = regulatoryConfig.minTransmitPowerLevelValue;
                            readerCapabilities.m_TransmitPowerLevelValues[1] = regulatoryConfig.maxTransmitPowerLevelValue;
                        } else {
                            // A regulatory lookup failure is reported as RFID_API_UNKNOWN_ERROR
                            // rather than the code that was returned.
                            results = RFIDResults.RFID_API_UNKNOWN_ERROR;
                            logError(results,"RegulatoryConfig failed");
                            return results;
                        }
                        // The capabilities are cached only after every step has succeeded. Any
                        // early return leaves the previous cached value in place, even though the
                        // caller's object may already be partly filled.
                        this.reader_Caps = readerCapabilities;

                    } else {
                        logError(results, "GetVersionInfo failed");
                        return results;
                    }
                } else {
                    logError(results, "GetAllSupportedRegions failed");
                    return results;
                }
            } catch (IOException ioException) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } catch (InterruptedException interruptedException) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderCaps");
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderInfo(int sessionId, ReaderInfo readerInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderLog(String fileName, boolean isFullLog) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderPowerState(int sessionId, READER_POWER_STATE[] powerState) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderStats(int sessionId, short antennaID, ReaderStatistics readerStatistics) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    /**
     * Fills the caller's RegionInfo in place, using its name as the request key. Values are read
     * from the shared helper reply, so the lock must be held from send to read.
     */
    @Override
    public RFIDResults GetRegionInfo(int sessionId, RegionInfo regionInfo) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(new Command_GetAllSupportedStandardList(regionInfo.getName()));
                results = GetStatus("GetAllSupportedStandardList", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                    regionInfo.m_bHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                    regionInfo.m_SupportedChannels = regulatoryConfig.SupportedChannels;
                    regionInfo.isChannelSelectable = regulatoryConfig.isChannelSelectable;
                    regionInfo.setStandardName(regulatoryConfig.StandardName);
                    regionInfo.setLBTConfigurable(ZIOTCHelper.regulatoryConfigResponse.isLBTConfigurable);

                } else {
                    logError(results, "GetRegionInfo failed");
                    return results;
                }
            } catch (IOException ioException) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionInfo");
        }
        return results;
    }

    /**
     * Appends exactly one entry for the named region to the caller's list and never clears it, so
     * repeated calls add duplicates.
     */
    @Override
    public RFIDResults GetRegionStandardList(int sessionId, String m_sRregionName, ArrayList<CommunicationStandardInfo> communicationStandardInfo) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_GetRegion command = new Command_GetRegion();
                command.setregion(m_sRregionName);
                sendCommand(command);
                results = GetStatus("GetRegion", null);
                if (results.equals(RFIDResults.RFID_API_SUCCESS)) {
                    Response_RegulatoryConfig regulatoryConfig = ZIOTCHelper.regulatoryConfigResponse;
                    CommunicationStandardInfo commInfo = new CommunicationStandardInfo();
                    commInfo.m_sRregionName = m_sRregionName;
                    commInfo.m_sStandardName = regulatoryConfig.StandardName;
                    commInfo.m_bIsHoppingConfigurable = regulatoryConfig.HoppingConfigurable;
                    String[] supportedChannelsList = regulatoryConfig.SupportedChannels;
                    // Channel lists are filled only when hopping is configurable and at least one
                    // channel is reported. Otherwise both arrays keep the defaults of a new
                    // CommunicationStandardInfo.
                    if (commInfo.m_bIsHoppingConfigurable && supportedChannelsList.length > 0 ) {
                        commInfo.m_ChannelIndexList = new int[supportedChannelsList.length];
                        commInfo.m_ChannelFrequencyValueList = new int[supportedChannelsList.length];
                        for (int i = 0; i < supportedChannelsList.length; i++) {
                            // Channel indexes are 1-based positions in the reply. For example,
                            // with three channels the indexes are 1, 2 and 3, each paired with the
                            // parsed frequency at the same position. A non-numeric frequency makes
                            // parseInt throw NumberFormatException, which is not caught here.
                            commInfo.m_ChannelIndexList[i] = i+1;
                            commInfo.m_ChannelFrequencyValueList[i] = Integer.parseInt(supportedChannelsList[i]);
                        }
                    }
                    communicationStandardInfo.add(commInfo);
                } else {
                    logError(results, "GetRegionStandardList failed");
                    return results;
                }
            } catch (IOException ioException) {
                // Only send failures map to RFID_COMM_SEND_ERROR, and the lock is released in the
                // finally block on every path.
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionStandardList");
        }
        return results;
    }
}
