package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_ChangeConfig;
import com.zebra.ASCII_SDK.Command_FriendlyName;
import com.zebra.ASCII_SDK.Command_Log;
import com.zebra.ASCII_SDK.Command_NetworkConfig;
import com.zebra.ASCII_SDK.Command_SetAntennaConfiguration;
import com.zebra.ASCII_SDK.Command_SetAttr;
import com.zebra.ASCII_SDK.Command_SetDynamicPower;
import com.zebra.ASCII_SDK.Command_SetPowerState;
import com.zebra.ASCII_SDK.Command_SetSelectRecords;
import com.zebra.ASCII_SDK.ENUM_CHANGE_CONFIG_MODE;
import com.zebra.ASCII_SDK.Param_SelectRecord;

import java.io.IOException;
import java.util.logging.Level;

class ProtocolASCII extends ProtocolAbstract {
    private int SINGLE_ACCESS_TIMEOUT = 6000;
    private int accessTimeout = 5000;

    @Override
    public RFIDResults Restart(int readerID) {
        //Restart Reader
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults ResetConfigToFactoryDefaults(int readerID) {
        //Function to reset and save factory default
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        // Each setter follows the same pattern: it takes the API lock, starts from success, and
        // releases the lock in finally, so the lock is freed on every path once it has been taken.
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_ChangeConfig changeConfig = new Command_ChangeConfig();
                changeConfig.setMode(ENUM_CHANGE_CONFIG_MODE.RESTORE_FACTORY_DEFAULTS);
                // No reply status is read here. Once the send succeeds, RFID_API_SUCCESS is
                // returned.
                sendCommand(changeConfig);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending changeConfig RESTORE_FACTORY_DEFAULTS command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in ResetConfigToFactoryDefaults");
        }
        return results;
    }

    @Override
    public int SetAutoStartUserApp(int readerID, String UserApp, boolean enable) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
    }

    @Override
    public RFIDResults SetGPOState(int readerID, int port, boolean high) {
        //Function to set GPO ENABLE or Disable
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetAntennaConfig(int readerID, short antennaID, Antennas.Config aConfig, Antennas.AntennaRfConfig airconfig, Antennas.RFMode mode) {
        //Function to set Antenna Configuration Power table Index,Tari Value, LinkProfileIndex
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            Command_SetAntennaConfiguration cmd_setAntennaConfig;
            int MaxPowerLevel = 0;

            // When the capabilities have no MAX_POWER entry, MaxPowerLevel stays 0, and any
            // transmit power index above 0 is rejected as out of range.
            if (ASCIIHelper.capabilities.containsKey("MAX_POWER")) {
                MaxPowerLevel = Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER"));
            }

            try {
                // The reader's current antenna settings are requested first. GetStatus then fills
                // cmd_setAntennaConfig with them, so any field not set below keeps the value the
                // reader reported instead of a default.
                sendCommand(COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION, CONFIG_TYPE.CURRENT);

                cmd_setAntennaConfig = new Command_SetAntennaConfiguration();
                RFIDResults res = GetStatus("SetAntennaConfiguration", cmd_setAntennaConfig);

                // If reading the current settings fails, nothing is sent. The early return still
                // runs the finally block, so the lock is released.
                if (res != RFIDResults.RFID_API_SUCCESS) {
                    return res;
                }

                // Only one source is applied, in this order: aConfig, then airconfig, then mode.
                // When all three are null, the current settings read above are sent back
                // unchanged.
                if (aConfig != null) {
                    // The limit is inclusive. For example, with MAX_POWER 300, an index of 300 is
                    // accepted and 301 is rejected.
                    if (aConfig.getTransmitPowerIndex() > MaxPowerLevel) {
                        return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                    }
                    cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(aConfig.getTransmitPowerIndex()));
                } else if (airconfig != null) {
                    if (airconfig.getTransmitPowerIndex() > MaxPowerLevel) {
                        return RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                    }
                    cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(airconfig.getTransmitPowerIndex()));
                    cmd_setAntennaConfig.setTari((int) airconfig.getTari());
                    // The link profile index is narrowed through int to short, so a table index
                    // above 32767 wraps to a negative value.
                    cmd_setAntennaConfig.setLinkProfileIndex((short) (int) airconfig.getrfModeTableIndex());
                } else if (mode != null) {
                    cmd_setAntennaConfig.setLinkProfileIndex((short) mode.getTableIndex());
                    cmd_setAntennaConfig.setTari(mode.getTari());
                }

                sendCommand(cmd_setAntennaConfig);
                results = GetStatus("SetAntennaConfiguration", null);
            } catch (IOException e) {
                unLockApi();
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in sending antennaconfiguration command");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetAntennaConfig");
        }
        return results;
    }

    @Override
    public RFIDResults SetFriendlyName(String FriendlyName) {
        //Function to set Friendly name
        ASCIIProcessor.LOGGER.log(Level.INFO, "SetFriendlyName");
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_FriendlyName cmdFriendlyName = new Command_FriendlyName();
                // The name is passed through as given, without any length or null check here.
                cmdFriendlyName.setFriendlyName(FriendlyName);
                sendCommand(cmdFriendlyName);
                results = GetStatus("cmfriendlyname", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "SetFriendlyName results : " + results);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending SetFriendlyName command";
                ASCIIProcessor.LOGGER.log(Level.WARNING, strMsg, e);
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetFriendlyNname");
        }
        return results;
    }

    @Override
    public RFIDResults SaveLlrpConfig(int readerID) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveLlrpConfigStatus(boolean status) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SaveConfig(int readerID, CONFIG_MODE mode) {
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_ChangeConfig changeconfig = new Command_ChangeConfig();

                // A null mode throws NullPointerException from the switch, and the finally block
                // still releases the lock. For any other mode, the command is sent without a mode
                // being set.
                switch (mode) {
                    case SAVE_CONFIG:
                        changeconfig.setMode(ENUM_CHANGE_CONFIG_MODE.SAVE_CONFIG);
                        break;
                    case FACTORY_RESET:
                        changeconfig.setMode(ENUM_CHANGE_CONFIG_MODE.RESTORE_FACTORY_DEFAULTS);
                        break;
                }
                sendCommand(changeconfig);
                results = GetStatus("ChangeConfig", null);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending changeConfig command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SaveConfig");
        }
        return results;
    }

    @Override
    public RFIDResults SetAttribute(int readerID, SetAttribute SetAttrInfo) {
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetAttr setAttr = new Command_SetAttr();
                // SetAttrInfo must not be null. Its four fields are copied unchanged into the
                // command.
                setAttr.setattnum(SetAttrInfo.getAttnum());
                setAttr.setattvalue(SetAttrInfo.getAttvalue());
                setAttr.setatttype(SetAttrInfo.getAtttype());
                setAttr.setoffset(SetAttrInfo.getOffset());

                sendCommand(setAttr);
                results = GetStatus("SetAttr", null);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending setAttrInfo command";
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetAttribute");
        }
        return results;
    }

    @Override
    public RFIDResults SetDHCPEnable() {
        //Function to Set DHCP Enable
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        ASCIIProcessor.LOGGER.log(Level.INFO, "setDHCPEnable");
        // Unlike the other setters, results is not reset to success when the lock is acquired. It
        // is always overwritten by the status or by the send error.
        if (lockApi()) {
            try {
                Command_NetworkConfig network = new Command_NetworkConfig();
                network.setipaddress("0.0.0.0");
                sendCommand(network);
                results = GetStatus("network", null);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setDHCPEnables", e);
                ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in setDHCPEnable");
        }
        return results;
    }

    @Override
    public RFIDResults SetReaderInfo(int readerID, ReaderInfo readerinfo) {
        //Function to Set Reader Info
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetDPOState(int readerID, DYNAMIC_POWER_OPTIMIZATION DPOstateInfo) {
        //Function to set Dynamic Power Optimization Enable and Disable
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetDynamicPower setDynamicPower = new Command_SetDynamicPower();
                // A null DPOstateInfo throws NullPointerException before anything is sent. This is
                // not an IOException, so it propagates, but the lock is still released in finally.
                if (DPOstateInfo.equals(DYNAMIC_POWER_OPTIMIZATION.ENABLE)) {
                    setDynamicPower.setEnable();
                } else if (DPOstateInfo.equals(DYNAMIC_POWER_OPTIMIZATION.DISABLE)) {
                    setDynamicPower.setDisable();
                }
                sendCommand(setDynamicPower);
                results = GetStatus("setdynamicpower", null);
            } catch (IOException ioe) {
                // Unlike the other setters, this path returns the send error without logging it.
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetDPOState");
        }
        return results;
    }

    @Override
    public RFIDResults SetLogLevel(int readerID, Level level) {
        // No command is sent; success is returned for any level.
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public RFIDResults SetNtpServer(int readerID, String ntpServerName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetActiveRegion(String region, String subregion) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetActiveProfile(int readerID, String profileName) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetLocalTime(int readerID, SYSTEMTIME st) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetDefaultConfigurations(int readerID, Antennas.AntennaRfConfig antennaRfConfig, Antennas.SingulationControl singulationCtrl, TagStorageSettings tagStorageSettings,
                                                boolean isSelectConfigurationEnabled, boolean isDynamicPowerOptimizationEnabled, SetAttribute[] setAttributeArray) {
        //Function to set the default configuration values
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // results starts as success, so if no optional step fails, success is returned. Dynamic
        // power and both triggers are always sent. The triggers are set to immediate start and
        // immediate stop.
        if (lockApi()) {
            Command_SetAntennaConfiguration cmd_setAntennaConfig = new Command_SetAntennaConfiguration();
            if (antennaRfConfig != null) {
                cmd_setAntennaConfig.setPower(GetAntennaConfigurationPowerIndex(antennaRfConfig.getTransmitPowerIndex()));
                cmd_setAntennaConfig.setTari((int) antennaRfConfig.getTari());
                cmd_setAntennaConfig.setLinkProfileIndex((short) (int) antennaRfConfig.getrfModeTableIndex());
            }

            Command_SetSelectRecords cmd_setSelectRecords = new Command_SetSelectRecords();
            // The array holds one slot, and nothing is assigned to it here, so it is sent as
            // created.
            cmd_setSelectRecords.SelectRecord = new Param_SelectRecord[1];

            Command_SetDynamicPower cmd_setDynamicPower = new Command_SetDynamicPower();
            if (isDynamicPowerOptimizationEnabled) {
                cmd_setDynamicPower.setEnable();
            } else {
                cmd_setDynamicPower.setDisable();
            }

            StartTrigger triggerInfo = new StartTrigger();
            triggerInfo.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);

            StopTrigger stopTriggerInfo = new StopTrigger();
            stopTriggerInfo.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);

            // Every command is sent before any reply is read. The GetStatus calls below must stay
            // in the same order and conditions as these sends, so each reply is matched to the
            // command that produced it.
            try {
                if (antennaRfConfig != null) {
                    sendCommand(cmd_setAntennaConfig);
                    // The returned command string is not used. Each Get...() builder is called
                    // again for this line, producing a second command object.
                    ASCIIProcessor.getCommandString(cmd_setAntennaConfig);
                }

                if (singulationCtrl != null) {
                    sendCommand(GetCommandSingulationControl(singulationCtrl));
                    ASCIIProcessor.getCommandString(GetCommandSingulationControl(singulationCtrl));
                }

                if (tagStorageSettings != null) {
                    sendCommand(GetCommandTagStorageSettings(tagStorageSettings));
                    ASCIIProcessor.getCommandString(GetCommandTagStorageSettings(tagStorageSettings));
                }

                if (isSelectConfigurationEnabled) {
                    sendCommand(cmd_setSelectRecords);
                    ASCIIProcessor.getCommandString(cmd_setSelectRecords);
                }

                sendCommand(cmd_setDynamicPower);
                ASCIIProcessor.getCommandString(cmd_setDynamicPower);

                sendCommand(GetCommandStartTrigger(triggerInfo));
                ASCIIProcessor.getCommandString(GetCommandStartTrigger(triggerInfo));

                sendCommand(GetCommandStopTrigger(stopTriggerInfo));
                ASCIIProcessor.getCommandString(GetCommandStopTrigger(stopTriggerInfo));

                if (setAttributeArray != null) {
                    for (SetAttribute setAttributeInfo : setAttributeArray) {
                        Command_SetAttr setAttr = new Command_SetAttr();
                        setAttr.setattnum(setAttributeInfo.getAttnum());
                        setAttr.setattvalue(setAttributeInfo.getAttvalue());
                        setAttr.setatttype(setAttributeInfo.getAtttype());
                        setAttr.setoffset(setAttributeInfo.getOffset());
                        sendCommand(setAttr);
                        ASCIIProcessor.getCommandString(setAttr);
                    }
                }

                // Only the first failure is kept in results; later failures are read but not
                // reported. When a step is skipped, rfResult still holds the previous value, which
                // has already been folded in, so results does not change.
                RFIDResults rfResult = RFIDResults.RFID_API_SUCCESS;
                if (antennaRfConfig != null) {
                    rfResult = GetStatus("SetAntennaConfiguration", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (singulationCtrl != null) {
                    rfResult = GetStatus("SetQueryParams", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (tagStorageSettings != null) {
                    rfResult = GetStatus("SetReportConfig", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }
                if (isSelectConfigurationEnabled) {
                    rfResult = GetStatus("SetSelectRecords", null);
                }
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("setdynamicpower", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("SetStartTrigger", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                rfResult = GetStatus("SetStopTrigger", null);
                if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                    results = rfResult;
                }

                // One status is read for each attribute sent, so the loop must run the same number
                // of times as the send loop above.
                if (setAttributeArray != null) {
                    for (SetAttribute setAttributeInfo : setAttributeArray) {
                        rfResult = GetStatus("SetAttr", null);
                        if (rfResult != RFIDResults.RFID_API_SUCCESS && results == RFIDResults.RFID_API_SUCCESS) {
                            results = rfResult;
                        }
                    }
                }
            } catch (IOException e) {
                unLockApi();
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            unLockApi();
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
        return results;
    }

    //CONFIGURE LLRP CLIENT
    @Override
    public RFIDResults SetLLRPConnectionConfig(int readerID, LLRPConnectionConfig ConfigInfo) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetAccessOperationWaitTimeout(int readerID, int timeout) {
        accessTimeout = timeout;
        // The single-access timeout is kept 500 ms above the access timeout. For example, a
        // timeout of 5000 gives 5500.
        SINGLE_ACCESS_TIMEOUT = timeout + 500;
        return RFIDResults.RFID_API_SUCCESS;
    }

    @Override
    public String SetAccess(Object accessObject) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.toString();
    }

    @Override
    public RFIDResults SetKeyLayoutType(int readerID, ENUM_NEW_KEYLAYOUT_TYPE TriggerKeyLayoutType, ENUM_NEW_KEYLAYOUT_TYPE ScanKeyLayoutType) {
        //Function to set KEY LAYOUT TYPE
        int val = getKeymapval(TriggerKeyLayoutType.getEnumValue(), ScanKeyLayoutType.getEnumValue());
        RFIDResults result = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            try {
                Command_SetAttr setAttr = new Command_SetAttr();
                // val comes from getKeymapval, which combines the trigger and scan layouts. It is
                // sent as decimal text in a "B"-typed attribute at offset 0.
                setAttr.setattnum(2269);
                setAttr.setattvalue(val + "");
                setAttr.setatttype("B");
                setAttr.setoffset(0);
                sendCommand(setAttr);
                result = GetStatus("SetAttr", null);
            } catch (IOException e) {
                String strMsg = "IO Error occurred in sending keymap command";
                result = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(result, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            result = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(result, "LOCK_ACQUIRE_FAILURE in SetStartTriggerSettings");
        }
        return result;
    }

    @Override
    public RFIDResults SetFrequencySetting(int readerID, boolean cumtomMode, int[] FrequencyHopTableUserConfig) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderPowerState(int readerID, READER_POWER_STATE powerState) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "SetReaderPowerState");
        RFIDResults results = RFIDResults.RFID_BATCHMODE_NO_DATA;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            String strMsg = "";
            logError(results, strMsg);
            try {
                Command_SetPowerState sps = new Command_SetPowerState();
                // The enum ordinal is sent as the state value, so reordering READER_POWER_STATE
                // changes what the reader receives.
                sps.setstate(powerState.ordinal());
                sendCommand(sps);
                results = GetStatus("SetPowerState", null);
                ASCIIProcessor.LOGGER.log(Level.INFO, "SetReaderPowerState results : " + results);
            } catch (IOException e) {
                strMsg = "IO Error occurred in sending SetReaderPowerState command";
                ASCIIProcessor.LOGGER.log(Level.WARNING, strMsg, e);
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, strMsg);
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetReaderPowerState");
        }
        return results;
    }

    //GPI DEBOUNCING TIME
    @Override
    public RFIDResults SetGPIDebounceTime(int readerID, int i, int[] debounceTime) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetCableLossCompensation(int readerID, CableLossCompensation[] cableLossInput) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults SetReaderLog(String states, boolean value) {
        // valueOf throws IllegalArgumentException for a name that is not in Logstates, and
        // NullPointerException for null. No API lock is taken in this method.
        Logstates ReqLogState = Logstates.valueOf(states);
        String StrCmd = null;
        RFIDResults result = null;
        try {
            Command_Log log = new Command_Log();
            // States without a case here, such as DEBUGLOGGER_STATE, fall through with StrCmd
            // still null. The Command_Log is then sent with none of its fields set by this method.
            switch (ReqLogState) {
                case REALTIMELOGGER_STATE:
                    log.setOption((short) 1);
                    log.setChoice((short) 2);
                    // When value is false, the target is 0 for every handled state. When value is
                    // true, the event log uses 3 and the other states use 2.
                    if (value) {
                        log.setTarget((short) 2);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEERRORLOGSTATE:
                    log.setOption((short) 3);
                    log.setChoice((short) 2);
                    if (value) {
                        log.setTarget((short) 2);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEEVENTLOGSTATE:
                    log.setOption((short) 3);
                    log.setChoice((short) 2);
                    if (value) {
                        log.setTarget((short) 3);
                    } else {
                        log.setTarget((short) 0);
                    }
                    break;
                case NGEPACKETLOGSTATE:
                    if (value) {
                        StrCmd = "tm .w RFID@123 .df 3\n";
                    } else {
                        StrCmd = "tm .w RFID@123 .df 1\n";
                    }
                    break;
            }
            // For NGEPACKETLOGSTATE, a raw text command is sent instead of the Command_Log object.
            // The reply is still read under the "Log" status name.
            if (StrCmd != null) {
                sendCommand(StrCmd);
            } else {
                sendCommand(log);
            }

            result = GetStatus("Log", null);
            ASCIIProcessor.LOGGER.log(Level.INFO, "GetReaderLog result : " + result);
        } catch (IOException e) {
            ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred while trying to set reader log", e);
            ASCIIProcessor.LOGGER.log(Level.INFO, e.getMessage());
            result = RFIDResults.RFID_COMM_SEND_ERROR;
        }
        return result;
    }

    public static enum Logstates {
        REALTIMELOGGER_STATE,
        DEBUGLOGGER_STATE,
        BUFFEREDLOGS_STATE,
        NGEERRORLOGSTATE,
        NGEEVENTLOGSTATE,
        NGEPACKETLOGSTATE,
        INTERNALRAMLOGSTATE,
        INTERNALFLASHLOGSTATE;
    }
}
