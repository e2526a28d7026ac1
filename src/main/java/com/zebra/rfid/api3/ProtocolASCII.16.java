package com.zebra.rfid.api3;

import android.content.Context;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.ASCIIUtil;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_ChargeTerminal;
import com.zebra.ASCII_SDK.Command_WifiConfig;
import com.zebra.ASCII_SDK.IMsg;
import com.zebra.ASCII_SDK.ResponseMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.json.JSONObject;

// ASCII protocol operations for Wi-Fi/WPA settings, charge terminal control, pre-filter lists and
// related reader options.
class ProtocolASCII extends ProtocolAbstract {
    /**
     * Names for the reader's log categories.
     */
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
	private BlockingQueue<IMsg> responseStatusMessages = new LinkedBlockingQueue<IMsg>();
	private BlockingQueue<Object> responseEvent = new LinkedBlockingQueue<Object>();
	private BlockingQueue<Object> wifiResponseMsgQueue = new LinkedBlockingQueue<Object>();
    /**
     * This is the only bounded queue, with room for 120000 tag responses. The other queues grow
     * without limit.
     */
    private BlockingQueue<ResponseMsg> responseTagDataMessages = new ArrayBlockingQueue<ResponseMsg>
            (120000);
    private ASCIIHelper AsciiHelper;
    /**
     * Static, so it is shared by every ProtocolASCII instance.
     */
    private static boolean prefilterCheck = false;
    @Override
    public RFIDResults initProtocol(BlockingQueue<String> responsequeue) {
        AsciiHelper = new ASCIIHelper(responsequeue, responseStatusMessages, responseEvent, responseTagDataMessages,
                wifiResponseMsgQueue);
        return RFIDResults.RFID_API_SUCCESS;
    }
    @Override
    public RFIDResults WpaSet(ENUM_WIFI_COMMAND_TYPE command_type, WifiProfile wifiProfile) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "WpaSet");
        com.zebra.ASCII_SDK.Command_Wpaconfig obj = new com.zebra.ASCII_SDK.Command_Wpaconfig();
        com.zebra.ASCII_SDK.Param_WifiConfig paramobj = new com.zebra.ASCII_SDK.Param_WifiConfig();
        if (wifiProfile != null) {
            if (wifiProfile.getssid() != null)
                obj.set_wifissid('"' + wifiProfile.getssid() + '"');
            // A password is copied here only when no enterprise config is present. The personal
            // protocols below set it again from the profile in any case.
            if (wifiProfile.getpassword() != null)
                if (wifiProfile.getconfig() == null)
                    obj.set_wifipassword(wifiProfile.getpassword());
            if (wifiProfile.getprotocol() != null)
                switch (wifiProfile.getprotocol()) {
                    case WPA_Personal_TKIP:
                    case WPA2_Personal_CCMP:
                    case WPA3_Personal_SAE:
                        paramobj.setProtocol(wifiProfile.getprotocol());
                        obj.set_wifipassword(wifiProfile.getpassword());
                        obj.set_paramwificonfig(paramobj);
                        break;

                    case WPA2_Enterprise_CCMP:
                    case WPA3_Enterprise_CCMP:
                    case WPA3_Enterprise_GCMP_128:
                    case WPA3_Enterprise_CCMP_256:
                    case WPA3_Enterprise_GCMP_256_SHA256:
                    case WPA3_Enterprise_GCMP_256_SUITEB_192:
                    case UNSUPPORTED:
                        if (wifiProfile != null) {
                            if (wifiProfile.getconfig() != null) {
                                paramobj.setProtocol(wifiProfile.getprotocol());
                                paramobj.setEap(wifiProfile.getconfig().geteap());
                                paramobj.setCaCert(wifiProfile.getconfig().getcacert());
                                paramobj.setIdentity(wifiProfile.getconfig().getidentity());
                                // "TLS" selects certificate-based authentication: client cert,
                                // private key and key password. Any other EAP value takes the
                                // anonymous-identity and password path instead.
                                if ((wifiProfile.getconfig().geteap().equals("TLS"))) {
                                    paramobj.setClientCert(wifiProfile.getconfig().getclientcert());
                                    paramobj.setPrivateKey(wifiProfile.getconfig().getPrivateKey());
                                    paramobj.setPrivatePassword(wifiProfile.getconfig().getPrivatePassword());
                                    obj.set_paramwificonfig(paramobj);
                                } else {
                                    paramobj.setAnonymousIdentity(wifiProfile.getconfig().getAnonymousIdentity());
                                    paramobj.setPassword(wifiProfile.getconfig().getPassword());
                                    obj.set_paramwificonfig(paramobj);
                                }
                            }
                        }
                        break;
                }
        }
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        // The lock is released in the finally block, so the early returns for WIFI_ENABLE and
        // WIFI_DISABLE inside the try also unlock before returning.
        if (lockApi()) {
            try {
                ENUM_WIFI_COMMAND_TYPE wifiCommandType;
                // WIFI_ENABLE and WIFI_DISABLE are refused here. A type not listed still falls
                // through to sendCommand without a command set.
                switch (command_type) {
                    case WIFI_SETCONFIG:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SETCONFIG;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_ENABLE:
                        // Returned while the lock is held; the finally block releases it.
                        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
                    case WIFI_DISABLE:
                        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
                    case WIFI_CONNECT:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_CONNECT;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_DISCONNECT:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_DISCONNECT;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_SAVEBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SAVEBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_ADDBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_ADDBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_DELETEBSS:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_DELETEBSS;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                    case WIFI_SCAN:
                        wifiCommandType = ENUM_WIFI_COMMAND_TYPE.WIFI_SCAN;
                        obj.set_wpaconfigCommand(wifiCommandType);
                        break;
                }
                sendCommand(obj);
                // The status key comes from the command's own map, keyed by the requested command
                // type, so each Wi-Fi command waits on its matching reply tag.
                results = GetStatus(obj.wifi_cmdmap.get(command_type), null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in WpaSet");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in WpaSet");

        }
        return results;
    }

    @Override
    public RFIDResults WpaGetCertificates(ENUM_WIFI_COMMAND_TYPE type, ArrayList<String> wpaGetCertificates) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                // The shared certificate list is static and is filled by the response handler, so
                // it is emptied before sending. Otherwise entries from an earlier call would be
                // appended to this result.
                ASCIIHelper.wpaCertificates.clear();
                ENUM_WIFI_COMMAND_TYPE cmdType = ENUM_WIFI_COMMAND_TYPE.WIFI_GET_CERTIFICATES;
                com.zebra.ASCII_SDK.Command_Wpaconfig obj = new com.zebra.ASCII_SDK.Command_Wpaconfig();
                obj.set_wpaconfigCommand(cmdType);
                sendCommand(obj);
                // The reply to the certificate request is matched under the "upload" tag, not a
                // Wi-Fi tag.
                results = GetStatus("upload", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                // The list is copied only after a successful status. On failure, the caller's list
                // is left unchanged.
                wpaGetCertificates.addAll(ASCIIHelper.wpaCertificates);
            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching WpaGetCertificates");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in WpaGetCertificates");
        }
        return results;
    }

    @Override
    public RFIDResults getChargeTerminalState(String[] mode) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(COMMAND_TYPE.COMMAND_CHARGETERMINAL, CONFIG_TYPE.CURRENT);
                results = GetStatus("chargeterminal", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                // The caller must pass an array of at least one element. The state is written into
                // index 0.
                mode[0] = ASCIIHelper.chargerTerminalResponse.ChargeTerminalStatus;

            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching ChargeTerminalState");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in ChargeTerminalState");
        }
        return results;
    }

    @Override
    public RFIDResults setChargeTerminalEnable(boolean enable) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "setChargeTerminalEnable");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_ChargeTerminal obj = new Command_ChargeTerminal();
                if (enable) obj.setEnable();
                else obj.setDisable();
                sendCommand(obj);
                results = GetStatus("chargeterminal", null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in setChargeTerminal", io);
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;

            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in setChargeTerminal");

        }
        return results;
    }

    @Override
    public RFIDResults wifi_power(boolean bPowerUp) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "wifi_power");
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                Command_WifiConfig obj = new Command_WifiConfig();
                if (bPowerUp) {
                    obj.setwifion();
                } else {
                    obj.setwifioff();
                }
                sendCommand(obj);
                results = GetStatus("wificonfig", null);
            } catch (IOException io) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in wifi_power", io);
                ASCIIProcessor.LOGGER.log(Level.INFO, io.getMessage());
                results = RFIDResults.RFID_COMM_SEND_ERROR;
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in wifi_power");

        }
        return results;
    }

    @Override
    public RFIDResults getwifi_config(String mode) {
        String strModuleStatus;
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            try {
                sendCommand(COMMAND_TYPE.COMMAND_WIFICONFIG, CONFIG_TYPE.CURRENT);
                results = GetStatus("wificonfig", null);
                if (results != RFIDResults.RFID_API_SUCCESS) {
                    return results;
                }
                strModuleStatus = ASCIIHelper.wifiConfigResponse.NxpModuleStatus;

            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching antennaconfiguration");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in SetBluetoothMode");
        }
        return results;
    }

    @Override
    public RFIDResults setNGELogs(boolean b) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults setNGEErrorLogs(boolean b) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults importProfileFromUri(int portNumber, Context context, String uri) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults getPreFilterList(ArrayList filterList) {
        RFIDResults results = RFIDResults.RFID_API_SUCCESS;
        if (lockApi()) {
            results = RFIDResults.RFID_API_SUCCESS;
            logError(results, "");
            try {
                // The request is sent first. The empty command object is then passed to GetStatus,
                // which fills SelectRecord from the reply.
                sendCommand(COMMAND_TYPE.COMMAND_SETSELECTRECORDS, CONFIG_TYPE.CURRENT);
                com.zebra.ASCII_SDK.Command_SetSelectRecords obj = new com.zebra.ASCII_SDK
                        .Command_SetSelectRecords();
                results = GetStatus("SetSelectRecords", obj);
                // A null SelectRecord with a success status leaves filterList untouched and
                // returns success.
                if (results == RFIDResults.RFID_API_SUCCESS && obj.SelectRecord != null) {
                    // This flag is static, so once any instance reads a non-null record list, it
                    // stays set for all instances.
                    prefilterCheck = true;
                    for (int index = 0; index < obj.SelectRecord.length; index++) {
                        // PreFilter is an inner class, so a PreFilters instance is needed to
                        // construct it.
                        PreFilters.PreFilter filter = new PreFilters().new PreFilter();
                        // The match pattern bytes are rendered as a hex string for the tag
                        // pattern.
                        filter.setTagPattern(ASCIIUtil.ConvertArrayToString(obj.SelectRecord[index]
                                .getMatchPattern(), "byteArray", "HEX").toString());
                        filter.setBitOffset(obj.SelectRecord[index].getMaskStartPos());
                        filter.setTagPatternBitCount(obj.SelectRecord[index].getMatchLength());
                        // Bank names other than the four listed leave the filter's memory bank at
                        // its default.
                        switch (obj.SelectRecord[index].getMaskBank().getEnumValue()) {
                            case "tid":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
                                break;
                            case "epc":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
                                break;
                            case "user":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
                                break;
                            case "reserved":
                                filter.setMemoryBank(MEMORY_BANK.MEMORY_BANK_RESERVED);
                                break;
                        }
                        // Targets 0 to 3 map to inventoried flags S0 to S3, and 4 maps to SL.
                        // Other values leave the target unset.
                        switch (obj.SelectRecord[index].getTarget().getEnumValue()) {
                            case 0:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S0);
                                break;
                            case 1:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S1);
                                break;
                            case 2:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S2);
                                break;
                            case 3:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_INVENTORIED_STATE_S3);
                                break;
                            case 4:
                                filter.StateAwareAction.setTarget(TARGET.TARGET_SL);
                                break;
                        }
                        // Action codes 0 to 7 map one-to-one onto the state-aware actions in this
                        // order. Unknown codes leave the action unset.
                        switch (obj.SelectRecord[index].getAction().getEnumValue()) {
                            case 0:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_A_NOT_INV_B);
                                break;
                            case 1:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A);
                                break;
                            case 2:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_B);
                                break;
                            case 3:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_A2BB2A_NOT_INV_A);
                                break;
                            case 4:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_INV_B_NOT_INV_A);
                                break;
                            case 5:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B);
                                break;
                            case 6:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_A);
                                break;
                            case 7:
                                filter.StateAwareAction.setStateAwareAction(STATE_AWARE_ACTION
                                        .STATE_AWARE_ACTION_NOT_INV_A2BB2A);
                                break;
                        }
                        filter.setTruncateAction(obj.SelectRecord[index].getDoTruncate() ? TRUNCATE_ACTION
                                .TRUNCATE_ACTION_TRUNCATE : TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE);
                        // The filter index is the record's position in the reader's list, so the
                        // first record gets index 0.
                        filter.setFilterIndex(index);
                        filterList.add(filter);
                    }
                }
            } catch (IOException io) {
                results = RFIDResults.RFID_COMM_SEND_ERROR;
                logError(results, "IO Error occurred in fetching selectrecords settings");
            } finally {
                unLockApi();
            }
        } else {
            results = RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
            logError(results, "LOCK_ACQUIRE_FAILURE in getPreFilterList");
        }
        return results;
    }

    @Override
    public void setOperatingMode(ENUM_OPERATING_MODE mode) {
    }

    @Override
    public void setInventoryModeSettings(String inventorymode, int targetval) {
    }

    @Override
    public void setportalModeSettings(int portalmode, String inventorymode, int stagecount) {
    }

    @Override
    public JSONObject getMode() {
        return null;
    }
}
