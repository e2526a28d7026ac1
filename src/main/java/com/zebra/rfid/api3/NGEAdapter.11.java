package com.zebra.rfid.api3;

import com.zebra.rfid.api3.eventHandling.EventListener;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

public class NGEAdapter implements EventListener
{
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger ("NGEAdapter");
    List<String> channels;
    public RfidGlobalData rfidGlobalData;
    public TagStorageSettings ngeAdapter_TagStorageSettings;
    short uMACRegulatoryId;
    boolean uniqueTagReport;
    private NGEApi ngeApi;
    private Date date;

    public TagData[] GetReadTags(int InvUsingExactCount,boolean useDate)
    {

        TagData[] tagDataUsingSDK = null;
        short field_set;
        // A null or empty list skips all conversion, so the method returns null rather than an
        // empty array; callers must handle null.
        List<TagData> sdkTagData =  (ngeApi.getInventoryOperation().GetTagData(InvUsingExactCount));
        if (sdkTagData != null && sdkTagData.size()>0) {
            try {
                TagStorageSettings tagStorageSettings = new TagStorageSettings();
                // This call fills a local TagStorageSettings, but the mask below is read from
                // ngeAdapter_TagStorageSettings, so the local object does not affect which fields
                // are copied.
                RFID_GetTagStorageSettings(tagStorageSettings);

                if(ngeAdapter_TagStorageSettings != null)
                {
                    // field_set is a bitmask of TAG_FIELD values; each optional field below is
                    // copied only when its bit is set. With no stored settings the mask is 0, so
                    // only the tag ID, memory bank data, memory bank, op code, status and error
                    // code are filled in.
                    field_set = (short) ngeAdapter_TagStorageSettings.getTag_field().getValue();
                }else {
                    field_set = 0 ;
                }


                // The array is sized from the list before iterating, and index advances once per
                // element, so every slot is filled unless an exception ends the loop early.
                tagDataUsingSDK = new TagData[sdkTagData.size()];
                Iterator<TagData> sdcTagDataIt = sdkTagData.iterator();
                int index = 0;
                while (sdcTagDataIt.hasNext()) {
                    TagData sdcTagDataInfo = sdcTagDataIt.next();
                    TagData tagDataInfo = new TagData();

                    tagDataInfo.m_sTagID = sdcTagDataInfo.getTagID();
                    try {
                        // getChannelIndex is 1-based while channels is 0-based, so index 1 reads
                        // channels.get(0); an index of 0 or past the list end throws, which is
                        // caught here so the tag is still reported without a channel frequency.
                        tagDataInfo.setChannelFreq(channels.get(sdcTagDataInfo.getChannelIndex()-1));
                    }catch (Exception e)
                    {
                        LOGGER.log(Level.WARNING, "error in channel frequency");
                    }

                    // Phase is copied only when the reader reports phase support and the
                    // PHASE_INFO bit is set; either condition alone leaves the field at its
                    // default.
                    if (rfidGlobalData.readerCapabilities.getIsTagPhaseReportingSupported()
                            && ((field_set & (short) TAG_FIELD.PHASE_INFO.getValue()) != 0)) {
                        tagDataInfo.m_PhaseInfo = sdcTagDataInfo.getM_PhaseInfo();
                    }


                    // Brand ID fields are copied whenever the global check is enabled, independent
                    // of field_set.
                    if(rfidGlobalData.IsBrandIDCheckEnable) {
                        tagDataInfo.m_brandValid = sdcTagDataInfo.getM_brandValid();
                        tagDataInfo.m_brandIDStatus = sdcTagDataInfo.m_brandIDStatus;
                    }
                    if ((field_set & (short)TAG_FIELD.ANTENNA_ID.getValue()) != 0)  {
                        // The raw antenna ID is passed through GetMappedAntenna before being
                        // stored, so the reported ID may differ from the one the reader sent.
                        tagDataInfo.m_AntennaID = (short)GetMappedAntenna(sdcTagDataInfo.getAntennaID());
                    }

                    // PC and CRC are copied together when either bit is set.
                    if (((field_set & (short) TAG_FIELD.PC.getValue()) != 0) || ((field_set & (short) TAG_FIELD.CRC.getValue()) != 0)) {
                        tagDataInfo.m_PC = sdcTagDataInfo.getPC();
                        tagDataInfo.m_CRC = sdcTagDataInfo.getCRC();
                    }

                    if ((field_set & (short) TAG_FIELD.CHANNEL_INDEX.getValue()) != 0) {
                        tagDataInfo.m_ChannelIndex = sdcTagDataInfo.getChannelIndex();
                    }

                    if ((field_set & (short) TAG_FIELD.PEAK_RSSI.getValue()) != 0) {
                        tagDataInfo.m_PeakRSSI = sdcTagDataInfo.getPeakRSSI();
                    }

                    if ((field_set & (short) TAG_FIELD.FIRST_SEEN_TIME_STAMP.getValue()) != 0) {
                        // With useDate false the timestamps come from the current clock at
                        // conversion time, not from when the reader saw the tag; with useDate true
                        // they come from the date field, which must then be non-null or setTime
                        // throws.
                        if(!useDate)
                        {
                            Calendar cal = Calendar.getInstance();
                            // Calendar.MONTH is zero-based, so January is stored as 0; the value
                            // is passed on unchanged.
                            tagDataInfo.SeenTime.getUTCTime().setFirstSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                        else
                        {
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            tagDataInfo.SeenTime.getUTCTime().setFirstSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                    }

                    if ((field_set & (short) TAG_FIELD.LAST_SEEN_TIME_STAMP.getValue()) != 0) {
                        if(!useDate)
                        {
                            Calendar cal = Calendar.getInstance();
                            tagDataInfo.SeenTime.getUTCTime().setLastSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            // This branch writes the up-time first-seen field rather than a
                            // last-seen field, so enabling LAST_SEEN_TIME_STAMP overwrites the
                            // up-time value set by the FIRST_SEEN block.
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                        else
                        {   Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            tagDataInfo.SeenTime.getUTCTime().setLastSeenTimeStamp((short)cal.get(Calendar.YEAR),
                                    (short)cal.get(Calendar.MONTH),
                                    (short)cal.get(Calendar.DAY_OF_MONTH),
                                    (short)cal.get(Calendar.DAY_OF_WEEK),
                                    (short)cal.get(Calendar.HOUR_OF_DAY),
                                    (short)cal.get(Calendar.MINUTE),
                                    (short)cal.get(Calendar.SECOND),
                                    (short)cal.get(Calendar.MILLISECOND));
                            tagDataInfo.SeenTime.getUpTime().m_FirstSeenTimeStamp = cal.getTimeInMillis();
                        }
                    }
                    if ((field_set & (short) TAG_FIELD.TAG_SEEN_COUNT.getValue()) != 0) {
                        tagDataInfo.m_TagSeenCount = sdcTagDataInfo.getTagSeenCount();

                    }
                    // Memory bank data is always copied, regardless of field_set.
                    tagDataInfo.setMemoryBankData(sdcTagDataInfo.getMemoryBankData());
                    if ((field_set & (short) TAG_FIELD.XPC.getValue()) != 0) {
                        tagDataInfo.m_XPC = sdcTagDataInfo.getXPCW1();
                    }

                    if ((sdcTagDataInfo.getMemoryBank()) != null) {
                        // Raw bank codes 0 to 3 map to RESERVED, EPC, TID and USER; any other code
                        // leaves m_eMemoryBank at its default.
                        switch (sdcTagDataInfo.getMemoryBank().getValue()) {
                            case 0:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_RESERVED.getValue());
                                break;
                            case 1:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_EPC.getValue());
                                break;
                            case 2:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_TID.getValue());
                                break;
                            case 3:
                                tagDataInfo.m_eMemoryBank = MEMORY_BANK.GetMemoryBankValue(MEMORY_BANK.MEMORY_BANK_USER.getValue());
                                break;
                        }
                    }

                    if (((sdcTagDataInfo.getOpCode()) != null))
                    {
                        // Codes 6 and 8 to 19 have no case here, so those operations leave
                        // m_eOpCode at its default; only codes 20 and 21 also create an
                        // AccessOperationResult carrying the QT control data.
                        switch (sdcTagDataInfo.getOpCode().getValue())
                        {
                            case 0:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ.getValue());
                                break;
                            case 1:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE.getValue());
                                break;
                            case 2:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK.getValue());
                                break;
                            case 3:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL.getValue());
                                break;
                            case 4:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_WRITE.getValue());
                                break;
                            case 5:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE.getValue());
                                break;
                            case 7:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK.getValue());
                                break;
                            case 20:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_WRITE.getValue());
                                tagDataInfo.AccessOperationResult = new AccessOperationResult();
                                tagDataInfo.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
                                tagDataInfo.AccessOperationResult.ImpinjQTData.m_QTControlData = sdcTagDataInfo.getTagControlData();
                                break;
                            case 21:
                                tagDataInfo.m_eOpCode = ACCESS_OPERATION_CODE.GetAccessOperationCodeValue(ACCESS_OPERATION_CODE.ACCESS_OPERATION_IMPINJ_QT_READ.getValue());
                                tagDataInfo.AccessOperationResult = new AccessOperationResult();
                                tagDataInfo.AccessOperationResult.ImpinjQTData = new ImpinjQTData();
                                tagDataInfo.AccessOperationResult.ImpinjQTData.m_QTControlData = sdcTagDataInfo.getTagControlData();
                                break;
                        }
                        // The status is converted only inside the op code branch, so a status with
                        // no op code is dropped. An unlisted status value leaves m_eOpStatus
                        // unchanged.
                        if ((sdcTagDataInfo.getAccessOperationStatus()) != null)
                        {


                            if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_NON_SPECIFIC_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_READER_NON_SPECIFIC_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_NO_RESPONSE_FROM_TAG.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_INSUFFICIENT_POWER.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR.getValue());

                            } else if ((sdcTagDataInfo.getAccessOperationStatus().getValue()) == ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue()) {
                                tagDataInfo.m_eOpStatus = ACCESS_OPERATION_STATUS.GetAccessOperationStatusValue(ACCESS_OPERATION_STATUS.ACCESS_ZERO_KILL_PASSWORD_ERROR.getValue());

                            }
                        }
                    }

                    tagDataInfo.AccessOptErrorCode = sdcTagDataInfo.AccessOptErrorCode;
                    tagDataUsingSDK[index]=tagDataInfo;

                    index++;
                }
            }catch (Exception e)
            {LOGGER.log(Level.WARNING, e.toString());}
        }
        return tagDataUsingSDK;
    }


    /**
     * Returns RFID_CAP_GET_FAILED without touching the argument when no capabilities have been
     * loaded yet.
     */
    public RFIDResults GetReaderCaps(ReaderCapabilities m_ReaderCapabilities)
    {
        if(rfidGlobalData.readerCapabilities!=null)
        {
            /** Copy firmware version **/
            m_ReaderCapabilities.setFirwareVersion(rfidGlobalData.readerCapabilities.getFirwareVersion());

            /** Copy model name **/
            m_ReaderCapabilities.setModelName(rfidGlobalData.readerCapabilities.getModelName());

            /** Copy manufacturing date **/
            m_ReaderCapabilities.m_sManufacturingDate = rfidGlobalData.readerCapabilities.m_sManufacturingDate;

            /** Copy number of antennas **/
            m_ReaderCapabilities.setNumAntennaSupported(rfidGlobalData.readerCapabilities.getNumAntennaSupported());

            /** Copy number of GPI ports **/
            m_ReaderCapabilities.setNumGPIPorts(rfidGlobalData.readerCapabilities.getNumGPIPorts());

            /** Copy number of GPO ports **/
            m_ReaderCapabilities.setNumGPOPorts(rfidGlobalData.readerCapabilities.getNumGPOPorts());

            /** Copy UTC Clock support information **/
            m_ReaderCapabilities.setUTCClockSupported(rfidGlobalData.readerCapabilities.isUTCClockSupported());

            /** Copy block erase support information **/
            m_ReaderCapabilities.setBlockEraseSupported(rfidGlobalData.readerCapabilities.isBlockEraseSupported());

            /** Copy block write support information **/
            m_ReaderCapabilities.setBlockWriteSupported(rfidGlobalData.readerCapabilities.isBlockWriteSupported());

            /** Copy tag inventory state aware singulation support information **/
            m_ReaderCapabilities.setTagInventoryStateAwareSingulationSupported(rfidGlobalData.readerCapabilities.isTagInventoryStateAwareSingulationSupported());

            /** Copy RSSI filter support information **/
            m_ReaderCapabilities.setRSSIFilterSupported(rfidGlobalData.readerCapabilities.isRSSIFilterSupported());

            /** Copy Tag Event Reporting support information **/
            m_ReaderCapabilities.setTagEventReportingSupported(rfidGlobalData.readerCapabilities.isTagEventReportingSupported());

            /** Copy Block Permalock support information **/
            m_ReaderCapabilities.setBlockPermalockSupported(rfidGlobalData.readerCapabilities.isBlockPermalockSupported());

            /** Copy Tag ReCommission support information **/
            m_ReaderCapabilities.setRecommisionSupported(rfidGlobalData.readerCapabilities.isRecommisionSupported());

            /** Copy Write UMI support information **/
            m_ReaderCapabilities.setWriteUMISupported(rfidGlobalData.readerCapabilities.isWriteUMISupported());

            /** Copy Radio Power Control support information **/
            m_ReaderCapabilities.setRadioPowerControlSupported(rfidGlobalData.readerCapabilities.isRadioPowerControlSupported());

            /** Copy NXP Command support information **/
            m_ReaderCapabilities.setNXPCommandSupported(rfidGlobalData.readerCapabilities.isNXPCommandSupported());

            /** Copy Fujitsu Command support information **/
            m_ReaderCapabilities.m_bIsFujitsuCommandSupported = rfidGlobalData.readerCapabilities.m_bIsFujitsuCommandSupported;

            /** Tag Locationing Command support information **/
            m_ReaderCapabilities.setTagLocationingSupported(rfidGlobalData.readerCapabilities.isTagLocationingSupported());

            // Impinj support, phase support and moving or stationary support are copied here, with
            // direct field access for the first two.
            m_ReaderCapabilities.m_bIsImpinjCommandSupported = rfidGlobalData.readerCapabilities.m_bIsImpinjCommandSupported;
            /** Periodic tag reports support information **/
            m_ReaderCapabilities.setPeriodicTagReportsSupported(rfidGlobalData.readerCapabilities.isPeriodicTagReportsSupported());

            m_ReaderCapabilities.m_bIsTagPhaseReportingSupported = rfidGlobalData.readerCapabilities.m_bIsTagPhaseReportingSupported;

            /** Zone support information **/
            m_ReaderCapabilities.setZoneSuppported(rfidGlobalData.readerCapabilities.isZoneSuppported());

            /** RF Config support information **/
            m_ReaderCapabilities.setAntennaRFConfigSupported(rfidGlobalData.readerCapabilities.isAntennaRFConfigSupported());

            m_ReaderCapabilities.setTagMovingStationarySupported(rfidGlobalData.readerCapabilities.isTagMovingStationarySupported());

            /** Reader ID */
            m_ReaderCapabilities.ReaderID.setReaderIDType(rfidGlobalData.readerCapabilities.ReaderID.getReaderIDType());
            // ReaderID is filled field by field here and then replaced below by the shared
            // ReaderID object, so after return both objects refer to the same ReaderID instance.
            m_ReaderCapabilities.ReaderID.setID(rfidGlobalData.readerCapabilities.ReaderID.getID());


            /** Copy maximum number of access operations in a sequence **/
            m_ReaderCapabilities.setMaxNumOperationsInAccessSequence(rfidGlobalData.readerCapabilities.getMaxNumOperationsInAccessSequence());

            /** Copy maximum number of pre filters supported **/
            m_ReaderCapabilities.setMaxNumPreFilters(rfidGlobalData.readerCapabilities.getMaxNumPreFilters());

            /** Copy Country Code **/
            m_ReaderCapabilities.setCountryCode(rfidGlobalData.readerCapabilities.getCountryCode());

            /** Copy Communication Standard **/
            m_ReaderCapabilities.setCommunicationStandard(rfidGlobalData.readerCapabilities.getCommunicationStandard());

            /** Copy Fixed Frequency values **/
            m_ReaderCapabilities.setFixedFreqValues(rfidGlobalData.readerCapabilities.getFixedFreqValues());

            /** Copy Reader ID **/
            m_ReaderCapabilities.ReaderID = rfidGlobalData.readerCapabilities.ReaderID;

            /** Copy Transmit Power Level values **/
            m_ReaderCapabilities.setTransmitPowerLevelValues(rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues());

            /** Copy all RFModes **/
            m_ReaderCapabilities.RFModes = rfidGlobalData.readerCapabilities.RFModes;

            /** Copy Fixed Frequency values **/
            m_ReaderCapabilities.setFixedFreqValues(rfidGlobalData.readerCapabilities.getFixedFreqValues());

            /** Copy IsHoppingEnabled **/
            m_ReaderCapabilities.setHoppingEnabled(rfidGlobalData.readerCapabilities.m_bIsHoppingEnabled);

            /** Copy Frequency hopping table values **/
            m_ReaderCapabilities.FrequencyHopInfo=rfidGlobalData.readerCapabilities.FrequencyHopInfo;

            /** Copy duty cycle table values **/
            m_ReaderCapabilities.setDutyCycleValues(rfidGlobalData.readerCapabilities.getDutyCycleValues());

            /** Copy receive sensitivity values **/
            m_ReaderCapabilities.setReceiveSensitivityValues(rfidGlobalData.readerCapabilities.getReceiveSensitivityValues());

            // RFModes, FrequencyHopInfo and the region list are assigned by reference, so changes
            // made through the caller's object are seen in the global capabilities.
            m_ReaderCapabilities.SupportedRegions.m_SupportedRegions =rfidGlobalData.readerCapabilities.SupportedRegions.m_SupportedRegions ;
            return RFIDResults.RFID_API_SUCCESS;
        }
        else
        {
            return RFIDResults.RFID_CAP_GET_FAILED;
        }
    }

    public StartTrigger GetStartTriggerSettings()
    {
        return rfidGlobalData.getTriggerInfo().StartTrigger;
    }

    public StopTrigger GetStopTriggerSettings()
    {
        return rfidGlobalData.getTriggerInfo().StopTrigger;
    }

    public RFIDResults GetUniqueTagReport(int nAntennaID, UNIQUE_TAG_REPORT_SETTING[] eUniqueTagReportSetting)
    {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // Only the first array element is written and nAntennaID is ignored; the array must have
        // at least one element. The setting is the same for every antenna.
        if (uniqueTagReport)
        {
            eUniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.ENABLE;
        }
        else if (!uniqueTagReport)
        {
            eUniqueTagReportSetting[0] = UNIQUE_TAG_REPORT_SETTING.DISABLE;
        }
        return results;
    }

    public RFIDResults GetUpdateStatus(UpdateStatus m_UpdateStatus)
    {
        m_UpdateStatus.m_nPercentage=rfidGlobalData.FirmwareUpdateStatus.m_nPercentage;
        m_UpdateStatus.m_sUpdateInfo=rfidGlobalData.FirmwareUpdateStatus.m_sUpdateInfo;

        // Progress below 100 is reported as in progress even if the info text already holds an
        // error; the "Error:" text is checked only once progress reaches 100. A null update info
        // at 100 percent throws.
        if (m_UpdateStatus.getPercentage()<100)
            return RFIDResults.RFID_OPERATION_IN_PROGRESS;
        else if (m_UpdateStatus.getUpdateInfo().contains("Error:"))
            return RFIDResults.RFID_FIRMWARE_UPDATE_FAILED;
        else
            return RFIDResults.RFID_API_SUCCESS;
    }

    public int GgetHardwareID()
    {
        return 13;
    }

    /**
     * The order matters: region settings must be populated before the regulatory domain is set,
     * and board capabilities before reader capabilities are built, since each step reads what the
     * previous one stored.
     */
    public void InitAllCapabilities(boolean configManager)
    {
        LOGGER.log(Level.INFO,"InitAllCapabilities") ;
        PopulateRegionSettingsFromNGE();
        SetRegulatoryDomain(uMACRegulatoryId);
        InitBoardCapabilities();
        PopulateReaderCapabilities();

        //setting some antenna configs
        if (configManager) {
            ReaderCapabilities caps;
            // Antennas are numbered from 1 up to and including the supported count.
            for (short i = 1; i <= rfidGlobalData.readerCapabilities.m_nNumAntennaSupported; i++) {
                caps = rfidGlobalData.readerCapabilities;
                if (caps.isHoppingEnabled()) {

                    // fhTable is read but not used; get(0) still throws if the hop table list is
                    // empty.
                    FrequencyHopTable fhTable= (FrequencyHopTable) caps.FrequencyHopInfo.m_FrepuencyHopTables.get(0);


                    // Each antenna gets the last entry of the receive sensitivity and transmit
                    // power tables. When hopping is enabled the last argument is 1; otherwise it
                    // is the number of fixed frequencies.
                    RFID_SetAntennaConfig(i,(short) (rfidGlobalData.readerCapabilities.m_ReceiveSensitivityValues.length-1), (short) (caps.m_TransmitPowerLevelValues.length -1), (short)1);
                }
                else {
                    RFID_SetAntennaConfig(i,(short) (caps.m_ReceiveSensitivityValues.length-1), (short) (caps.m_TransmitPowerLevelValues.length -1),(short)caps.m_FixedFreqValues.length);
                }

            }
        }
    }
}
