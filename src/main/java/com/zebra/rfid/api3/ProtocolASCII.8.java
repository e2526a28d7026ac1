package com.zebra.rfid.api3;

import util.ChannelHelper;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_GetCapabilities;
import com.zebra.ASCII_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.ASCII_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.ENUM_ACTION;
import com.zebra.ASCII_SDK.ENUM_DEVIDE_RATIO;
import com.zebra.ASCII_SDK.ENUM_FORWARD_LINK_MODULATION;
import com.zebra.ASCII_SDK.ENUM_MEMORY_BANK;
import com.zebra.ASCII_SDK.ENUM_MODULATION;
import com.zebra.ASCII_SDK.ENUM_SESSION;
import com.zebra.ASCII_SDK.ENUM_SPECTRAL_MASK_INDICATOR;
import com.zebra.ASCII_SDK.ENUM_STATE;
import com.zebra.ASCII_SDK.ENUM_TARGET;
import com.zebra.ASCII_SDK.Param_SelectRecord;
import com.zebra.ASCII_SDK.Response_SupportedLinkProfiles;

import java.io.IOException;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {
    private static Command_SetStopTrigger setStopTrigger = new Command_SetStopTrigger();
    private static Command_SetStartTrigger setStartTrigger = new Command_SetStartTrigger();
    private static Boolean restoreTriggers = Boolean.FALSE;
    private Command_SetSelectRecords setAccessSelectRecords;
    private ERROR_INFO errorInfo;
    private Command_SetQueryParams setAccessQueryParams;
    private static boolean prefilterCheck = false;
    private AtomicBoolean APILock = new AtomicBoolean(false);

    private RFIDResults getLinkProfilesCaps(ReaderCapabilities readerCaps, boolean bSynch) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "getLinkProfilesCaps");
        RFIDResults res;

        // When bSynch is true, no command is sent here. The response is assumed to be already
        // pending, and the caches are not cleared first.
        if (!bSynch) {
            try {
                ASCIIHelper.capabilities.clear();
                Command_GetCapabilities getCapabilities = new Command_GetCapabilities();
                sendCommand(getCapabilities);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetCapabilities command", e);
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        // GetStatus waits for the response to the command named here. The capabilities map must be
        // filled by the response handler before the fields below are read from it.
        res = GetStatus("GetCapabilities", null);
        if (res != RFIDResults.RFID_API_SUCCESS) {
            ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
            return res;
        }

        if (ASCIIHelper.capabilities.containsKey("SERIAL_NUMBER")) {
            readerCaps.m_sSerialNumber = ASCIIHelper.capabilities.get("SERIAL_NUMBER");
        }

        if (ASCIIHelper.capabilities.containsKey("MODEL_NAME")) {
            readerCaps.m_sModelName = ASCIIHelper.capabilities.get("MODEL_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("MANUFACTURER_NAME")) {
            readerCaps.m_sManufacturerName = ASCIIHelper.capabilities.get("MANUFACTURER_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("MANUFACTURING_DATE")) {
            readerCaps.m_sManufacturingDate = ASCIIHelper.capabilities.get("MANUFACTURING_DATE");
        }

        if (ASCIIHelper.capabilities.containsKey("SCANNER_NAME")) {
            readerCaps.m_sScannerName = ASCIIHelper.capabilities.get("SCANNER_NAME");
        }

        if (ASCIIHelper.capabilities.containsKey("ASCII_VERSION")) {
            readerCaps.m_sAsciiVersion = ASCIIHelper.capabilities.get("ASCII_VERSION");
        }

        if (ASCIIHelper.capabilities.containsKey("SELECT_FILTERS")) {
            // Integer.parseInt throws NumberFormatException if the reader reports a value that is
            // not numeric. None of these parses catch it.
            readerCaps.m_nMaxNumPreFilters = Integer.parseInt(ASCIIHelper.capabilities.get("SELECT_FILTERS"));
        }

        int minPowerLevel = 0, maxPowerLevel = 0, powerStep = 0;

        if (ASCIIHelper.capabilities.containsKey("MIN_POWER")) {
            minPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER"));
        }
        if (ASCIIHelper.capabilities.containsKey("MAX_POWER")) {
            maxPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
        }
        if (ASCIIHelper.capabilities.containsKey("POWER_STEPS")) {
            powerStep = Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS"));
        }

        // The level count includes both ends. For example, MIN_POWER 0, MAX_POWER 300 and
        // POWER_STEPS 10 give 301 entries. The loop fills entries by stepping 10 at a time, so
        // values run past MAX_POWER unless the step is 1. If MAX_POWER is below MIN_POWER by 2 or
        // more, the count is negative and the array allocation throws.
        int noOfPowerLevels = maxPowerLevel - minPowerLevel + 1;
        readerCaps.m_TransmitPowerLevelValues = new int[noOfPowerLevels];
        for (int i = 0; i < readerCaps.m_TransmitPowerLevelValues.length; i++) {
            readerCaps.m_TransmitPowerLevelValues[i] = minPowerLevel;
            minPowerLevel += powerStep;
        }

        if (ASCIIHelper.capabilities.containsKey("AIR_PROTOCOL_VERSION")) {
            readerCaps.m_sAirProtocolVersion = ASCIIHelper.capabilities.get("AIR_PROTOCOL_VERSION");
        }

        if (ASCIIHelper.capabilities.containsKey("MAX_ACCESS_SEQUENCE")) {
            readerCaps.m_nMaxNumOperationsInAccessSequence = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_ACCESS_SEQUENCE"));
        }

        if (ASCIIHelper.capabilities.containsKey("BD_ADDRESS")) {
            readerCaps.m_sBDAddress = ASCIIHelper.capabilities.get("BD_ADDRESS");
        }


        if (!bSynch) {
            try {
                ASCIIHelper.linkedProfiles.clear();

                Command_GetSupportedLinkprofiles getSupportedLinkprofiles = new Command_GetSupportedLinkprofiles();
                sendCommand(getSupportedLinkprofiles);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetSupportedLinkprofiles command", e);
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
        }
        res = GetStatus("GetSupportedLinkprofiles", null);
        if (res != RFIDResults.RFID_API_SUCCESS) {
            ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
            return res;
        }


        // All existing tables are replaced by a single table holding every supported link profile.
        readerCaps.RFModes.m_RFModeTables.clear();
        RFModeTable rfModeTable = new RFModeTable();
        for (Response_SupportedLinkProfiles linkProfiles : ASCIIHelper.linkedProfiles) {
            RFModeTableEntry rfModeTableEntry = new RFModeTableEntry();
            rfModeTableEntry.bdrValue = linkProfiles.BDR;
            rfModeTableEntry.epcHAGTCConformance = linkProfiles.EPCHAGTCConformance;
            rfModeTableEntry.minTariValue = linkProfiles.MinTari;
            rfModeTableEntry.maxTariValue = linkProfiles.MaxTari;
            rfModeTableEntry.stepTariValue = linkProfiles.StepTari;
            rfModeTableEntry.pieValue = linkProfiles.PIE;
            rfModeTableEntry.modeIdentifer = linkProfiles.RFModeIndex;

            // Enum values not listed here leave the entry's field at its default. The same holds
            // for the mappings below.
            ENUM_MODULATION modulation = linkProfiles.M;
            if (modulation == ENUM_MODULATION.MV_2) {
                rfModeTableEntry.modulation = MODULATION.MV_2;
            } else if (modulation == ENUM_MODULATION.MV_4) {
                rfModeTableEntry.modulation = MODULATION.MV_4;
            } else if (modulation == ENUM_MODULATION.MV_8) {
                rfModeTableEntry.modulation = MODULATION.MV_8;
            } else if (modulation == ENUM_MODULATION.MV_FM0) {
                rfModeTableEntry.modulation = MODULATION.MV_FM0;
            }

            ENUM_DEVIDE_RATIO divideRatio = linkProfiles.DivideRatio;
            if (divideRatio == ENUM_DEVIDE_RATIO.DR_8) {
                rfModeTableEntry.divideRatio = DIVIDE_RATIO.DR_8;
            } else if (divideRatio == ENUM_DEVIDE_RATIO.DR_64_3) {
                rfModeTableEntry.divideRatio = DIVIDE_RATIO.DR_64_3;
            }

            ENUM_FORWARD_LINK_MODULATION flModulation = linkProfiles.FLM;
            if (flModulation == ENUM_FORWARD_LINK_MODULATION.DSB_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_DSB_ASK;
            } else if (flModulation == ENUM_FORWARD_LINK_MODULATION.PR_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_PR_ASK;
            } else if (flModulation == ENUM_FORWARD_LINK_MODULATION.SSB_ASK) {
                rfModeTableEntry.forwardLinkModulationType = FORWARD_LINK_MODULATION.FORWARD_LINK_MODULATION_SSB_ASK;
            }

            ENUM_SPECTRAL_MASK_INDICATOR spectralMaskIndicator = linkProfiles.SpectralMaskIndicator;
            if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_DI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_DI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_MI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_MI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_SI) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_SI;
            } else if (spectralMaskIndicator == ENUM_SPECTRAL_MASK_INDICATOR.SMI_UNKNOWN) {
                rfModeTableEntry.spectralMaskIndicator = SPECTRAL_MASK_INDICATOR.SMI_UNKNOWN;
            }
            rfModeTable.m_RFModeTableEntries.add(rfModeTableEntry);
        }
        readerCaps.RFModes.m_RFModeTables.add(rfModeTable);

        ChannelHelper.logValue("getLinkProfilesCaps results : ", res, ASCIIProcessor.LOGGER, Level.INFO);
        return res;
    }

    /**
     * Returns TRUE only for the caller that moves the flag from false to true. Every other caller
     * gets FALSE until the flag is cleared.
     */
    private synchronized Boolean lockApi() {
        if (APILock.compareAndSet(false, true))
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    private void logError(RFIDResults rfidStatusCode, String vendorMessage) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "logError " + rfidStatusCode + " " + vendorMessage);
        errorInfo = new ERROR_INFO();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The timestamp uses fixed field values, not the calendar read above.
        errorInfo.errorTimeStamp = new SYSTEMTIME((short) 1, (short) 2, (short) 5, (short) 7, (short) 10, (short) 12, (short) 13, (short) 14);
        errorInfo.enumRfidStatusCode = rfidStatusCode.getValue();
        errorInfo.rfidStatusCode = rfidStatusCode;
        errorInfo.statusDesc = rfidStatusCode.toString();
        errorInfo.vendorMessage = vendorMessage;
    }

    /**
     * When usePreviousTrigger is false, the current trigger settings are stored first, and a
     * one-shot trigger limited by the timeout is sent. When it is true, the stored static trigger
     * commands are sent again.
     */
    private RFIDResults sendStartStopTriggerCommand(boolean usePreviousTrigger, int stopTriggerTimeout) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (!usePreviousTrigger) {
            results = storeOrignalTriggerSettings();
        }

        if (results == RFIDResults.RFID_API_SUCCESS) {
            // Both trigger commands are sent before either status is read. The status reads below
            // must follow that same start-then-stop order.
            sendStartTriggerCommand(usePreviousTrigger);
            sendStopTriggerCommand(usePreviousTrigger, stopTriggerTimeout);
        }

        // The stop-trigger status is read even after a failure, so its response is not left
        // unread. Only the first error is returned.
        if (results == RFIDResults.RFID_API_SUCCESS) {
            results = GetStatus("SetStartTrigger", null);
        }
        if (results == RFIDResults.RFID_API_SUCCESS) {
            results = GetStatus("SetStopTrigger", null);
        } else {
            GetStatus("SetStopTrigger", null);
        }
        return results;
    }

    private void sendStartTriggerCommand(boolean usePreviousTrigger) {
        if (!usePreviousTrigger) {

            // Inventory starts immediately, runs once, and ignores the handheld trigger.
            Command_SetStartTrigger command = new Command_SetStartTrigger();
            command.setStartDelay((long) 0);
            command.setNoRepeat(true);
            command.setRepeat(false);
            command.setIgnoreHandHeldTrigger(true);
            command.setStartOnHandHeldTrigger(false);
            try {
                sendCommand(command);
                // This marks that the reader's triggers now differ from the stored ones and should
                // be restored later. It is a static flag, so all instances share it.
                restoreTriggers = Boolean.TRUE;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending starttrigger command", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        } else {
            try {
                // A send failure on restore is only logged. The status read that follows in the
                // caller still expects a response.
                sendCommand(setStartTrigger);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    private void sendStopTriggerCommand(boolean usePreviousTrigger, int stopTriggerTimeout) {
        if (!usePreviousTrigger) {
            // The stop trigger fires on the timeout or after one access operation. Tag count and
            // inventory count are disabled.
            Command_SetStopTrigger command = new Command_SetStopTrigger();
            command.setStopOnHandHeldTrigger(false);
            command.setEnableStopOntagcount(false);
            command.setDisableStopOntagcount(true);
            command.setStopTagCount(0);
            command.setEnableStopOnTimeout(true);
            command.setDisableStopOnTimeout(false);
            command.setEnableStopOnInventoryCount(false);
            command.setDisableStoponInventoryCount(true);
            command.setStopTimeout(stopTriggerTimeout);
            command.setStopInventoryCount(0);
            command.setenableStopOnAccessCount(true);
            command.setStopAccessCount(1);
            try {
                sendCommand(command);
                restoreTriggers = Boolean.TRUE;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending stoptrigger command", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        } else {
            try {
                sendCommand(setStopTrigger);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    /**
     * When bEnable is true, the current select and query settings are saved, and a select filter
     * matching tagMask is installed. When bEnable is false, the saved settings are sent back. A
     * call with bEnable true must come first.
     */
    private RFIDResults setAccessPrefilter(String tagMask, boolean bEnable, boolean bTID) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "setAccessPrefilter");
        RFIDResults res = RFIDResults.RFID_API_SUCCESS;
        try {
            if (bEnable) {
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS, CONFIG_TYPE.CURRENT);
                setAccessSelectRecords = new Command_SetSelectRecords();

                sendCommand(COMMAND_TYPE.COMMAND_SETQUERYPARAMS, CONFIG_TYPE.CURRENT);
                setAccessQueryParams = new Command_SetQueryParams();

                res = GetStatus("SetSelectRecords", setAccessSelectRecords);

                RFIDResults getQuery = GetStatus("SetQueryParams", setAccessQueryParams);
                // Only the first failure is kept in res. Later failures are ignored once res
                // already holds an error.
                if ((getQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                    res = getQuery;

                // The new filter is applied only if the current query parameters were read.
                // Otherwise there would be nothing to restore when the filter is disabled.
                if (getQuery == RFIDResults.RFID_API_SUCCESS) {
                    Command_SetSelectRecords objTmp = new Command_SetSelectRecords();
                    objTmp.SelectRecord = new Param_SelectRecord[1];

                    // Select tags matching the mask in the EPC bank, or in the TID bank when requested
                    Param_SelectRecord tmpSelectRecord = new Param_SelectRecord();
                    tmpSelectRecord.setMatchPattern((byte[]) ASCIIUtil.ParseArrayFromString(tagMask, "byteArray", "HEX"));
                    // Each hex character of the mask is 4 bits, so the match length is in bits.
                    // For example, an 8-character mask gives a length of 32.
                    tmpSelectRecord.setMatchLength((short) (tagMask.length() * 4));
                    // The EPC match starts at bit 32 of the EPC bank. For the TID bank the start
                    // is reset to 0 below.
                    tmpSelectRecord.setMaskStartPos((short) 32);
                    tmpSelectRecord.setMaskBank(ENUM_MEMORY_BANK.EPC);
                    if (bTID) {
                        tmpSelectRecord.setMaskStartPos((short) 0);
                        tmpSelectRecord.setMaskBank(ENUM_MEMORY_BANK.TID);
                    }
                    // Matching tags are set to B in session S0, and others to A. The query that
                    // follows inventories S0 state B, so only matching tags are read.
                    tmpSelectRecord.setTarget(ENUM_TARGET.SESSION_S0);
                    tmpSelectRecord.setAction(ENUM_ACTION.INV_B_NOT_INV_A_OR_DSRT_SL_NOT_ASRT_SL);

                    Command_SetSelectRecords cmdSelectRecord = new Command_SetSelectRecords();
                    cmdSelectRecord.SelectRecord = new Param_SelectRecord[1];
                    cmdSelectRecord.SelectRecord[0] = tmpSelectRecord;

                    // The select records are cleared by sending a single empty record before the
                    // new one. The order matters, because the second command must replace what the
                    // first one cleared.
                    sendCommand(objTmp);
                    // This is a static flag, so the prefilter state is shared by all instances.
                    prefilterCheck = true;

                    sendCommand(cmdSelectRecord);

                    Command_SetQueryParams queryParams = new Command_SetQueryParams();
                    queryParams.setQuerySession(ENUM_SESSION.SESSION_S0);
                    queryParams.setQueryTarget(ENUM_STATE.STATE_B);
                    sendCommand(queryParams);

                    // One status is read per command sent: select (clear), select (new), then
                    // query. Each read consumes one response in send order.
                    RFIDResults setSelectRecord = GetStatus("SetSelectRecords", null);
                    if ((setSelectRecord != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setSelectRecord;
                    }

                    RFIDResults setSelectRecord2 = GetStatus("SetSelectRecords", null);
                    if ((setSelectRecord2 != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setSelectRecord2;
                    }

                    RFIDResults setQuery = GetStatus("SetQueryParams", null);
                    if ((setQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS)) {
                        res = setQuery;
                    }
                }
            } else {
                Command_SetSelectRecords cmdSetSelectRec = new Command_SetSelectRecords();
                cmdSetSelectRec.SelectRecord = new Param_SelectRecord[1];
                sendCommand(cmdSetSelectRec);

                // This restores the select records saved when the filter was enabled. It throws a
                // NullPointerException if the filter was never enabled on this instance, because
                // setAccessSelectRecords is then still null.
                if (setAccessSelectRecords.SelectRecord != null) {
                    sendCommand(setAccessSelectRecords);
                } else {
                    prefilterCheck = false;
                }

                sendCommand(setAccessQueryParams);

                res = GetStatus("SetSelectRecords", null);

                // The extra status read happens only when the saved records were resent. This
                // keeps the number of reads equal to the number of commands sent.
                if (setAccessSelectRecords.SelectRecord != null) {
                    RFIDResults restoreSelect = GetStatus("SetSelectRecords", null);
                    if ((restoreSelect != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                        res = restoreSelect;
                }

                RFIDResults restoreQuery = GetStatus("SetQueryParams", null);
                if ((restoreQuery != RFIDResults.RFID_API_SUCCESS) && (res == RFIDResults.RFID_API_SUCCESS))
                    res = restoreQuery;
            }
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
        }
        return res;
    }


}
