package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_GetAllSupportedRegions;
import com.zebra.ASCII_SDK.Command_GetCapabilities;
import com.zebra.ASCII_SDK.Command_GetPowerState;
import com.zebra.ASCII_SDK.Command_GetRegion;
import com.zebra.ASCII_SDK.Command_GetSupportedLinkprofiles;
import com.zebra.ASCII_SDK.Command_GetVersion;
import com.zebra.ASCII_SDK.Command_Log;
import com.zebra.ASCII_SDK.Command_SetQueryParams;
import com.zebra.ASCII_SDK.Command_SetRegulatory;
import com.zebra.ASCII_SDK.Command_SetStartTrigger;
import com.zebra.ASCII_SDK.Command_SetStopTrigger;
import com.zebra.ASCII_SDK.Response_ReaderPowerState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {

    /**
     * This static field is separate from ASCIIHelper.responseReaderPowerState, which is the one
     * GetReaderPowerState reads.
     */
    static Response_ReaderPowerState responseReaderPowerState;

    public enum Logstates {
        REALTIMELOGGER_STATE,
        DEBUGLOGGER_STATE,
        BUFFEREDLOGS_STATE,
        NGEERRORLOGSTATE,
        NGEEVENTLOGSTATE,
        NGEPACKETLOGSTATE,
        INTERNALRAMLOGSTATE,
        INTERNALFLASHLOGSTATE
    }

    @Override
    public RFIDResults GetReaderCaps(int readerId, ReaderCapabilities caps) {
        RFIDResults results;
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderCaps");
        // Every locked getter returns lock failure before sending anything. After the lock is
        // taken, the finally block always releases it, including on the early IOException returns.
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderCaps");
            return results;
        }
        // Success is logged before any command is sent, which resets the logged error state for
        // this call.
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            // Each response collection is cleared just before its command is sent, so entries from
            // an earlier call cannot mix with the new reply.
            ASCIIHelper.supportedRegions.clear();
            sendCommand(new Command_GetAllSupportedRegions());
            ASCIIHelper.capabilities.clear();
            sendCommand(new Command_GetCapabilities());
            ASCIIHelper.linkedProfiles.clear();
            sendCommand(new Command_GetSupportedLinkprofiles());
            // Only the GetAllSupportedRegions status is checked here. The capabilities and link
            // profile commands sent above are not checked on their own, and a failed region query
            // skips every later step.
            results = GetStatus("GetAllSupportedRegions", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetAllSupportedRegions results : " + results);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                caps.SupportedRegions.m_SupportedRegions = new ArrayList<RegionInfo>();
                // Copying into a TreeMap lists regions sorted by region code, whatever order the
                // reply map holds them in.
                for (Map.Entry<String, String> region : new TreeMap<String, String>(ASCIIHelper.supportedRegions).entrySet()) {
                    RegionInfo regionInfo = new RegionInfo();
                    regionInfo.m_sRegionCode = region.getKey();
                    regionInfo.m_sName = region.getValue();

                    caps.SupportedRegions.m_SupportedRegions.add(regionInfo);
                }
            }

            // These capability values are fixed here and are set even when the region query
            // failed.
            caps.m_nNumAntennaSupported = 1;
            caps.m_bIsBlockEraseSupported = true;
            caps.m_bIsBlockPermalockSupported = true;
            caps.m_bIsBlockWriteSupported = true;
            caps.m_bIsTagLocationingSupported = true;

            if (results == RFIDResults.RFID_API_SUCCESS) {
                results = getLinkProfilesCaps(caps, true);
                ASCIIProcessor.LOGGER.log(Level.INFO, "getLinkProfilesCaps results : " + results);
            }

            if (results == RFIDResults.RFID_API_SUCCESS) {
                try {
                    Command_GetVersion getVersionCmd = new Command_GetVersion();
                    ASCIIHelper.deviceVersionResponse.clear();
                    sendCommand(getVersionCmd);
                    results = GetStatus("GetVersion", null);
                    if (results == RFIDResults.RFID_API_SUCCESS) {
                        // The TreeMap walks keys in sorted order: CRIMAN_DEVICE, then GENX_DEVICE,
                        // then RFID_DEVICE. Each match overwrites m_sFirwareVersion, so when
                        // several keys are present, RFID_DEVICE wins over GENX_DEVICE, which wins
                        // over CRIMAN_DEVICE. Reordering these branches would not change that.
                        for (Map.Entry<String, String> response : new TreeMap<String, String>(ASCIIHelper.deviceVersionResponse).entrySet()) {
                            if (response.getKey().equals("CRIMAN_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            } else if (response.getKey().equals("GENX_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            } else if (response.getKey().equals("RFID_DEVICE")) {
                                caps.m_sFirwareVersion = response.getValue();
                            }
                        }
                    }
                } catch (IOException e) {
                    results = RFIDResults.RFID_COMM_SEND_ERROR;
                    logError(results, "IO Error occurred in sending getVersion command");
                    // The early return still runs the outer finally, so the lock is released on
                    // this path too.
                    return results;
                }
                ASCIIProcessor.LOGGER.log(Level.INFO, "Command_GetVersion results : " + results);
            }
        } catch (IOException e2) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetAllSupportedRegions command", e2);
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetAllSupportedRegions command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderInfo(int readerId, ReaderInfo info) {
        // Unsupported operations return RFID_READER_FUNCTION_UNSUPPORTED without touching their
        // output arguments.
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetReaderLog(String logType, boolean deleteLogs) {
        Command_Log logCmd;
        RFIDResults results;
        // valueOf runs outside the try, so a null logType throws NullPointerException and an
        // unknown name throws IllegalArgumentException to the caller. Unlike the other getters,
        // this method never takes the API lock.
        Logstates state = Logstates.valueOf(logType);
        try {
            logCmd = new Command_Log();
            // Only the two internal log states set an option and choice. Every other state falls
            // to default and sends a Command_Log with whatever option and choice it starts with.
            switch (state) {
                case INTERNALFLASHLOGSTATE:
                    logCmd.setOption((short) 2);
                    logCmd.setChoice((short) 5);
                    break;
                case INTERNALRAMLOGSTATE:
                    logCmd.setOption((short) 2);
                    logCmd.setChoice((short) 3);
                    break;
                default:
                    break;
            }
            sendCommand(logCmd);
            results = GetStatus("Log", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderLog result : " + results);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in get reader log", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            results = RFIDResults.RFID_COMM_SEND_ERROR;
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderPowerState(int readerId, READER_POWER_STATE[] state) {
        RFIDResults results;
        ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderPowerState");
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetReaderPowerState");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            Command_GetPowerState getPowerStateCmd = new Command_GetPowerState();
            sendCommand(getPowerStateCmd);
            results = GetStatus("GetPowerState", getPowerStateCmd);
            // state[0] is written only on success with a non-null power state response. Otherwise
            // the caller's element is left as it was. The array must have at least one element.
            if (results == RFIDResults.RFID_API_SUCCESS && ASCIIHelper.responseReaderPowerState != null) {
                // Values 0 to 4 map to known states. Any other value becomes POWER_STATE_UNKNOWN
                // rather than failing.
                switch (ASCIIHelper.responseReaderPowerState.Power_State) {
                    case 0:
                        state[0] = READER_POWER_STATE.POWER_STATE_OFF;
                        break;
                    case 1:
                        state[0] = READER_POWER_STATE.POWER_STATE_STANDBY;
                        break;
                    case 2:
                        state[0] = READER_POWER_STATE.POWER_STATE_ACTIVE;
                        break;
                    case 3:
                        state[0] = READER_POWER_STATE.POWER_STATE_RF_ACTIVE;
                        break;
                    case 4:
                        state[0] = READER_POWER_STATE.POWER_STATE_BT_OFF;
                        break;
                    default:
                        state[0] = READER_POWER_STATE.POWER_STATE_UNKNOWN;
                        break;
                }
            }
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderPowerState results : " + results);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetReaderPowerState command", e);
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetReaderPowerState command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetReaderStats(int readerId, short statType, ReaderStatistics stats) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public String GetRfidProfile() {
        // Returns null rather than a profile name, so callers must handle null.
        return null;
    }

    @Override
    public RFIDResults GetSingulationControl(int readerId, short antennaID, Antennas.SingulationControl singulationControl) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetSingulationControl");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            // The command type is sent with CONFIG_TYPE.CURRENT to read back the current settings.
            // The values are then taken from the fresh command object handed to GetStatus, not
            // from anything sent.
            sendCommand(COMMAND_TYPE.COMMAND_SETQUERYPARAMS, CONFIG_TYPE.CURRENT);
            Command_SetQueryParams setQueryParamsCmd = new Command_SetQueryParams();
            results = GetStatus("SetQueryParams", setQueryParamsCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                singulationControl.setTagPopulation((short) setQueryParamsCmd.getPopulation());
                singulationControl.setSession(SESSION.GetSession(setQueryParamsCmd.getQuerySession().getEnumValue()));
                singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(setQueryParamsCmd.getQueryTarget().getEnumValue()));
                // Select values 0 and 1 both mean SL_ALL. Any value outside 0 to 3 leaves the SL
                // flag as it was on the caller's object.
                switch (setQueryParamsCmd.getQuerySelect().getEnumValue()) {
                    case 0:
                    case 1:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_ALL);
                        break;
                    case 2:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_FLAG_DEASSERTED);
                        break;
                    case 3:
                        singulationControl.Action.setSLFlag(SL_FLAG.SL_FLAG_ASSERTED);
                        break;
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching queryparams settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetStartTriggerSettings(int readerId, StartTrigger triggerInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStartTriggerSettings");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETSTARTTRIGGER, CONFIG_TYPE.CURRENT);
            Command_SetStartTrigger setStartTriggerCmd = new Command_SetStartTrigger();
            results = GetStatus("SetStartTrigger", setStartTriggerCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                // Handheld takes precedence over ignore-handheld. If neither flag is set, the
                // trigger type is not written at all.
                if (setStartTriggerCmd.getStartOnHandHeldTrigger()) {
                    triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD);
                    // A trigger type other than 0 or 1 leaves the handheld event unchanged.
                    if (setStartTriggerCmd.getTriggerType().getEnumValue() == 0) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
                    } else if (setStartTriggerCmd.getTriggerType().getEnumValue() == 1) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
                    }
                    // The same start delay field serves as the handheld timeout here and as the
                    // period in the periodic branch.
                    triggerInfo.Handheld.setHandheldTriggerTimeout((int) setStartTriggerCmd.getStartDelay());
                } else if (setStartTriggerCmd.getIgnoreHandHeldTrigger()) {
                    if (setStartTriggerCmd.getRepeat()) {
                        triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC);
                        triggerInfo.Periodic.setPeriod((int) setStartTriggerCmd.getStartDelay());
                    } else if (setStartTriggerCmd.getNoRepeat()) {
                        triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
                    }
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching starttrigger settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetStopTriggerSettings(int readerId, StopTrigger triggerInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetStopTriggerSettings");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETSTOPTRIGGER, CONFIG_TYPE.CURRENT);
            Command_SetStopTrigger setStopTriggerCmd = new Command_SetStopTrigger();
            results = GetStatus("SetStopTrigger", setStopTriggerCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                // As with the start trigger, handheld is checked first. Nothing is written when
                // neither handheld flag is set.
                if (setStopTriggerCmd.getStopOnHandHeldTrigger()) {
                    triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT);
                    if (setStopTriggerCmd.getTriggerType().getEnumValue() == 0) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
                    } else if (setStopTriggerCmd.getTriggerType().getEnumValue() == 1) {
                        triggerInfo.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
                    }
                    // The stop timeout field is shared by every timed stop type below and is
                    // narrowed to int.
                    triggerInfo.Handheld.setHandheldTriggerTimeout((int) setStopTriggerCmd.getStopTimeout());
                } else if (setStopTriggerCmd.getIgnoreHandHeldTrigger()) {
                    // The order of these checks decides precedence when several stop conditions
                    // are enabled: inventory count, then tag count, then access count, then
                    // timeout. Only when none are enabled does the trigger become immediate.
                    if (setStopTriggerCmd.getEnableStopOnInventoryCount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT);
                        // Counts are narrowed to short, so a reply value above Short.MAX_VALUE
                        // would wrap.
                        triggerInfo.NumAttempts.setN((short) setStopTriggerCmd.getStopInventoryCount());
                        triggerInfo.NumAttempts.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getEnableStopOntagcount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT);
                        triggerInfo.TagObservation.setN((short) setStopTriggerCmd.getStopTagCount());
                        triggerInfo.TagObservation.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getenableStopOnAccessCount()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
                        triggerInfo.AccessCount.setN((short) setStopTriggerCmd.getStopAccessCount());
                        triggerInfo.AccessCount.setTimeout((int) setStopTriggerCmd.getStopTimeout());
                    } else if (setStopTriggerCmd.getEnableStopOnTimeout()) {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
                        triggerInfo.setDurationMilliSeconds((int) setStopTriggerCmd.getStopTimeout());
                    } else {
                        triggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
                    }
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching stoptrigger settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetSupportedRegionList(int readerId, ArrayList<String> arrayList) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetSystemInfo(int readerId, SystemInfo sysInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetRegulatoryConfig(int readerId, RegulatoryConfig regulatoryConfig) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegulatoryConfig");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            sendCommand(COMMAND_TYPE.COMMAND_SETREGULATORY, CONFIG_TYPE.CURRENT);
            Command_SetRegulatory setRegulatoryConfigCmd = new Command_SetRegulatory();
            results = GetStatus("SetRegulatory", setRegulatoryConfigCmd);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                regulatoryConfig.setRegion(setRegulatoryConfigCmd.getregion());
                // For region "NA", matched case-insensitively, only the region is set. Hopping and
                // enabled channels are left as they were.
                if (!setRegulatoryConfigCmd.getregion().equalsIgnoreCase("NA")) {
                    regulatoryConfig.setIsHoppingOn(setRegulatoryConfigCmd.gethoppingon());
                    // Channels are split on single spaces after trimming, so doubled spaces inside
                    // the string produce empty entries. An empty string yields one empty entry.
                    regulatoryConfig.setEnabledChannels(setRegulatoryConfigCmd.getenabledchannels().trim().split(" "));
                }
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in fetching regulatory settings");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetRegionInfo(int readerId, RegionInfo regionInfo) {
        RFIDResults results;
        if (!lockApi()) {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in GetRegionInfo");
            return results;
        }
        results = RFIDResults.RFID_API_SUCCESS;
        logError(results, "");
        try {
            Command_GetRegion getRegionCmd = new Command_GetRegion();
            // The region to query comes from the caller's regionInfo, and the same object receives
            // the result.
            getRegionCmd.setregion(regionInfo.m_sRegionCode);
            sendCommand(getRegionCmd);
            // The reply is read from ASCIIHelper.regulatoryConfigResponse rather than from the
            // command object, so it holds whatever the last GetRegion reply stored there.
            results = GetStatus("GetRegion", null);
            if (results == RFIDResults.RFID_API_SUCCESS) {
                regionInfo.m_bHoppingConfigurable = ASCIIHelper.regulatoryConfigResponse.HoppingConfigurable;
                // Same single-space split as the enabled channels: doubled spaces give empty
                // entries.
                regionInfo.m_SupportedChannels = ASCIIHelper.regulatoryConfigResponse.SupportedChannels.trim().split(" ");
            }
        } catch (IOException e) {
            results = RFIDResults.RFID_COMM_SEND_ERROR;
            logError(results, "IO Error occurred in sending GetRegion command");
            return results;
        } finally {
            unLockApi();
        }
        return results;
    }

    @Override
    public RFIDResults GetRegionStandardList(int readerId, String regionCode, ArrayList<CommunicationStandardInfo> communicationStandardInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }
}
