package com.zebra.rfid.api3;

import com.zebra.ASCII_SDK.ASCIIProcessor;
import com.zebra.ASCII_SDK.COMMAND_TYPE;
import com.zebra.ASCII_SDK.CONFIG_TYPE;
import com.zebra.ASCII_SDK.Command_BatteryStats;
import com.zebra.ASCII_SDK.Command_GetAttrInfo;
import com.zebra.ASCII_SDK.Command_GetBatteryHealth;
import com.zebra.ASCII_SDK.Command_GetTags;
import com.zebra.ASCII_SDK.Command_SetAntennaConfiguration;
import com.zebra.ASCII_SDK.Command_crypto;
import com.zebra.ASCII_SDK.Command_getCradlestatus;
import com.zebra.ASCII_SDK.Command_readbuffer;
import com.zebra.ASCII_SDK.Command_untraceable;
import com.zebra.ASCII_SDK.Param_UntraceableConfig;
import com.zebra.ASCII_SDK.Response_AttributeInfo;
import com.zebra.ASCII_SDK.Response_ReaderBatteryHealth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Level;

/**
 * Implements the reader API over the ASCII command protocol. Each operation sends a command, and
 * GetStatus then gives a result code by response name, optionally filling a passed command object.
 * Parsed reply data is read from ASCIIHelper.
 */
class ProtocolASCII extends ProtocolAbstract {

    /**
     * This function is for Gen2V2 crypto operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2CryptoOperation(int readerID, Gen2v2Params g2v2params, AccessFilter filter,
                                    TagData targetTag, AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2CryptoOperation");
        // All reader I/O for this operation runs under the API lock. The finally block releases it
        // on every path, including after an IOException.
        if (lockApi()) {
            RFIDResults cryptoResults = RFIDResults.RFID_API_SUCCESS;
            logError(cryptoResults, "");

            try {
                logError(cryptoResults, "");
                // When a filter is given it is sent first. If that fails, its result is returned
                // and the crypto command is never sent.
                if(filter!=null){
                    cryptoResults = sendAccessFilter(filter);
                }
                if (cryptoResults == RFIDResults.RFID_API_SUCCESS ) {
                    Command_crypto cmdCrypto = new Command_crypto();
                    cmdCrypto.setPassword(g2v2params.m_cryptoParams.getPassword());
                    cmdCrypto.setbc(g2v2params.m_cryptoParams.getBlockCount());
                    cmdCrypto.setChallenge(g2v2params.m_cryptoParams.getChallenge());
                    cmdCrypto.setKeyId(g2v2params.m_cryptoParams.getKeyId());
                    cmdCrypto.setProfile(g2v2params.m_cryptoParams.getProfile());
                    cmdCrypto.setProtMode(g2v2params.m_cryptoParams.getProtMode());
                    cmdCrypto.setOffset(g2v2params.m_cryptoParams.getOffset());
                    cmdCrypto.setExcCustom(g2v2params.m_cryptoParams.getExcCustom());
                    cmdCrypto.setIncCustom(g2v2params.m_cryptoParams.getIncCustom());
                    // Criteria index 1 ties the command to the access filter just sent. Without a
                    // filter, no criteria index is set.
                    if(filter!=null){
                        cmdCrypto.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdCrypto);
                    // The result is the reader's status for the "crypto" response. No response
                    // object is filled.
                    cryptoResults = GetStatus("crypto", null);
                }
                logger.log(Level.INFO, "G2V2CryptoOperation result : " + cryptoResults);
                return cryptoResults;

            } catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending crypto command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2CryptoOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This function is for Gen2V2 Read Buffer operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2ReadBufferOperation(int readerID,
            Gen2v2Params g2v2params, AccessFilter filter, TagData targetTag,
            AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2ReadBufferOperation");
        if (lockApi()) {
            RFIDResults readBufferResults = RFIDResults.RFID_API_SUCCESS;
            logError(readBufferResults,"");
            try {
                logError(readBufferResults, "");
                // The filter goes first, as in the crypto operation. A failed filter skips the
                // readbuffer command and its result is returned.
                if(filter!=null){
                    readBufferResults = sendAccessFilter(filter);
                }
                if (readBufferResults == RFIDResults.RFID_API_SUCCESS ) {
                    Command_readbuffer cmdReadBuffer = new Command_readbuffer();
                    cmdReadBuffer.setPassword(g2v2params.m_readBufferParams.getPassword());
                    cmdReadBuffer.setbitcount(g2v2params.m_readBufferParams.getBitCount());
                    cmdReadBuffer.setwordptr(g2v2params.m_readBufferParams.getWordPtr());
                    // Criteria index 1 links this command to the filter just sent.
                    if(filter!=null){
                        cmdReadBuffer.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdReadBuffer);
                    readBufferResults = GetStatus("readbuffer", null);
                }
                logger.log(Level.INFO, "G2V2ReadBufferOperation result : " + readBufferResults);
                return readBufferResults;
            }	catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending readbuffer command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2ReadBufferOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This function is for Gen2V2 Untraceable operation
     *
     * @return RFIDResults
     */
    @Override
    public RFIDResults G2V2UntraceableOperation(int readerID,
            Gen2v2Params g2v2params, AccessFilter filter, TagData targetTag,
            AntennaInfo antennaInfo) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "G2V2UntraceableOperation");
        if (lockApi()) {
            RFIDResults untraceableResult = RFIDResults.RFID_API_SUCCESS;
            logError(untraceableResult, "");
            try {
                logError(untraceableResult, "");
                // The filter is sent first. A failure skips the untraceable command and is
                // returned as the result.
                if(filter!=null){
                    untraceableResult = sendAccessFilter(filter);
                }
                if (untraceableResult == RFIDResults.RFID_API_SUCCESS) {
                    Param_UntraceableConfig cmdConfig = new Param_UntraceableConfig();
                    // The TID and range options set at most one flag each, picked by the enum
                    // value. Any other value leaves all the TID or range flags false.
                    if(g2v2params.m_untraceableParams.getTid()== UNTRACEABLE_TID.SHOW_TID)
                        cmdConfig.setshowtid(true);
                    if(g2v2params.m_untraceableParams.getTid()==  UNTRACEABLE_TID.HIDE_SOME_TID)
                        cmdConfig.sethidesometid(true);
                    if(g2v2params.m_untraceableParams.getTid()== UNTRACEABLE_TID.HIDE_ALL_TID)
                        cmdConfig.sethidealltid(true);
                    if(g2v2params.m_untraceableParams.getRange()==  UNTRACEABLE_RANGE.TOGGLE_RANGE)
                        cmdConfig.settogglerange(true);
                    if(g2v2params.m_untraceableParams.getRange()==  UNTRACEABLE_RANGE.REDUCE_RANGE)
                        cmdConfig.setreducerange(true);
                    cmdConfig.setassertu(g2v2params.m_untraceableParams.getAssertu());
                    cmdConfig.setshowepc(g2v2params.m_untraceableParams.getShowEpc());
                    cmdConfig.sethideepc(g2v2params.m_untraceableParams.getHideEpc());
                    cmdConfig.setshowuser(g2v2params.m_untraceableParams.getShowUser());
                    cmdConfig.sethideuser(g2v2params.m_untraceableParams.getHideUser());
                    cmdConfig.setepcLen(g2v2params.m_untraceableParams.getEpcLen());

                    Command_untraceable cmdUntraceable = new Command_untraceable();
                    cmdUntraceable.setPassword(g2v2params.m_untraceableParams.getPassword());
                    // The config is attached directly to the command's public field before the
                    // command is sent.
                    cmdUntraceable.UntraceableConfig = cmdConfig;
                    if(filter!=null){
                        cmdUntraceable.setCriteriaIndex((short) 1);
                    }
                    sendCommand(cmdUntraceable);
                    untraceableResult = GetStatus("untraceable", null);
                }
                logger.log(Level.INFO, "G2V2UntraceableOperation result : " + untraceableResult);
                return untraceableResult;
            } catch (IOException e) {
                logger.log(Level.WARNING, "IO Error occurred in sending untraceable command", e);
                logger.log(Level.INFO, e.getMessage());
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in G2V2UntraceableOperation");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Reader functions that this protocol does not support return RFID_READER_FUNCTION_UNSUPPORTED
     * without contacting the reader.
     */
    @Override
    public RFIDResults GetActiveRegionStandardInfo(int readerID,
                                                   CommunicationStandardInfo info){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetAntennaConfig(int readerID, short antennaID,
                                        Antennas.Config antConfiguration,
                                        Antennas.AntennaRfConfig antRfConfiguration,
                                        Antennas.RFMode rfMode) {
        if (lockApi()) {
            RFIDResults antennaGetConfigResults = RFIDResults.RFID_API_SUCCESS;
            logError(antennaGetConfigResults, "");
            try {
                // The current antenna configuration is queried with the set-configuration command
                // type plus CONFIG_TYPE.CURRENT. No separate get command is sent.
                sendCommand(COMMAND_TYPE.COMMAND_SETANTENNACONFIGURATION, CONFIG_TYPE.CURRENT);
                Command_SetAntennaConfiguration cmdSetAntennaConfiguration = new Command_SetAntennaConfiguration();
                // GetStatus fills this command object from the reader's reply. That is why it is
                // made after sendCommand and passed in, and why its getters are read only after a
                // success status.
                antennaGetConfigResults = GetStatus("SetAntennaConfiguration",cmdSetAntennaConfiguration);
                if(antennaGetConfigResults == RFIDResults.RFID_API_SUCCESS){
                    int minPower = (ASCIIHelper.capabilities.containsKey("MIN_POWER")) ? Integer.parseInt(ASCIIHelper.capabilities.get("MIN_POWER")) : 0;
                    int maxPower = (ASCIIHelper.capabilities.containsKey("MAX_POWER")) ? Integer.parseInt(ASCIIHelper.capabilities.get("MAX_POWER")) : 0;
                    // A missing capability falls back to 0. A value that is present but not
                    // numeric makes parseInt throw NumberFormatException, which is not caught
                    // here; the finally block still releases the lock.
                    int step = (ASCIIHelper.capabilities.containsKey("POWER_STEPS")) ? Integer.parseInt(ASCIIHelper.capabilities.get("POWER_STEPS")) : 0;
                    // Find the index of the reported power within the reader's power steps
                    int tempPower = minPower;
                    short index = 0;
                    // Steps from MIN_POWER by POWER_STEPS until the value equals the power the
                    // reader reports. With min 0, step 10 and a reported power of 270, the match
                    // comes at i = 27, so the index is 27. If nothing matches, the index stays 0,
                    // the same as the lowest power step.
                    for(int i = 0 ; i < (maxPower - minPower + 1) ; i++ ){
                        if(tempPower == cmdSetAntennaConfiguration.getPower())
                        {
                            index = (short) i;
                            break;
                        }
                        else
                            tempPower += step;
                    }
                    // Only the first non-null target is filled. If antConfiguration is given,
                    // antRfConfiguration and rfMode are left untouched even when they are
                    // non-null.
                    if(antConfiguration!=null){
                        antConfiguration.setTransmitPowerIndex(index);
                    }
                    else if (antRfConfiguration != null){
                        antRfConfiguration.setTransmitPowerIndex(index);
                        antRfConfiguration.setTari(cmdSetAntennaConfiguration.getTari());
                        antRfConfiguration.setrfModeTableIndex(cmdSetAntennaConfiguration.getLinkProfileIndex());
                    }
                    else if(rfMode != null){
                        rfMode.setTableIndex(cmdSetAntennaConfiguration.getLinkProfileIndex());
                        rfMode.setTari(cmdSetAntennaConfiguration.getTari());
                    }
                }
            }
            catch(IOException e){
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in fetching antennaconfiguration");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
            return antennaGetConfigResults;
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in GetAntennaConfig");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetAntennaMode(int readerID, int[] arg1) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetAttribute(int readerID, int attNum, AttributeInfo attrInfo) {
        if (lockApi()) {
            RFIDResults attributeInfoResult = RFIDResults.RFID_API_SUCCESS;
            logError(attributeInfoResult,"");
            try {
                Command_GetAttrInfo cmdAttrInfo = new Command_GetAttrInfo();
                cmdAttrInfo.setattnum(attNum);
                sendCommand(cmdAttrInfo);
                attributeInfoResult = GetStatus("GetAttrInfo", null);
                // On any non-success status, attrInfo is left unmodified.
                if (attributeInfoResult == RFIDResults.RFID_API_SUCCESS)
                {
                    // The reply is read from shared state in ASCIIHelper that GetStatus fills. It
                    // is copied into attrInfo only on success, while the lock is still held.
                    Response_AttributeInfo attributeInfo = ASCIIHelper.attrInfo;
                    attrInfo.setAttNum(attributeInfo.AttNum);
                    attrInfo.setLength(attributeInfo.Length);
                    attrInfo.setOffset(attributeInfo.Offset);
                    attrInfo.setPropertyVal(attributeInfo.propertyVal);
                    attrInfo.setType(attributeInfo.Type);
                    attrInfo.setValue(attributeInfo.Value);
                }
            }
            catch (IOException e)
            {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in sending getAttrInfo command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
            return attributeInfoResult;
        }
        else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in GetAttribute");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * Unlike the other operations, this one does not take the API lock. Callers are expected to
     * call it in a context where the reader is already coordinated.
     */
    @Override
    public RFIDResults GetBatchedTags(int readerID) {
            try {
                Command_GetTags cmdGetTags = new Command_GetTags();
                sendCommand(cmdGetTags);
                return(GetStatus("GetTags", null));
            }
            catch (IOException e)
            {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in sending getbatchedtag command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
    }

    @Override
    public RFIDResults GetBatteryHealth(int readerID, Integer[] batteryHealth) {
        IRFIDLogger logger = ASCIIProcessor.LOGGER;
        logger.log(Level.INFO, "GetBatteryHealth");
        if (lockApi()) {
            RFIDResults getBatteryHealthResult = RFIDResults.RFID_API_SUCCESS;
            logError(getBatteryHealthResult, "");
            try {
                Command_GetBatteryHealth cmdReaderBatteryHealth = new Command_GetBatteryHealth();
                sendCommand(cmdReaderBatteryHealth);
                getBatteryHealthResult = GetStatus("GetBatteryHealth", cmdReaderBatteryHealth);

                if (getBatteryHealthResult == RFIDResults.RFID_API_SUCCESS) {
                    // The health value comes from shared state in ASCIIHelper. It is written to
                    // batteryHealth[0] only on success and when a response was parsed, so the
                    // caller must pass an array of at least one element.
                    Response_ReaderBatteryHealth response_readerBatteryHealth = ASCIIHelper.response_readerBatteryHealth;
                    if(response_readerBatteryHealth!=null)
                        batteryHealth[0] = response_readerBatteryHealth.BatteryHealth;
                }
                logger.log(Level.INFO, "GetReaderPowerState results : " + getBatteryHealthResult);
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending  command", e);
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending  command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }

            return getBatteryHealthResult;
        } else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetBatteryHealth");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetBatteryStats(BatteryStatistics batteryStatistics) {
        if (lockApi()) {
            try
            {
                Command_BatteryStats cmdGetBatteryStats = new Command_BatteryStats();
                sendCommand(cmdGetBatteryStats);
                // The status is matched by the response name "getgiftedbattattributes", not by the
                // command's class name.
                RFIDResults returnValue = GetStatus("getgiftedbattattributes", null);
                if (returnValue != RFIDResults.RFID_API_SUCCESS)
                    return returnValue;

                HashMap<String, String> batteryStatsResponse = ASCIIHelper.batteryStatsResponse;
                // A success status with no parsed response returns success and leaves
                // batteryStatistics unchanged.
                if(batteryStatsResponse == null)
                {
                    return returnValue;
                }

                // Any missing attribute ends in RFID_API_UNKNOWN_ERROR
                try {
                    String value = batteryStatsResponse.get("GIFTED_BATTERY_STATUS");
                    batteryStatistics.setStatus(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_VOLTAGE");
                    batteryStatistics.setVoltage(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CURRENT");
                    batteryStatistics.setCurrent(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_PERCENTAGE");
                    batteryStatistics.setPercentage(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_STATE_OF_HEALTH");
                    batteryStatistics.setHealth(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_PACK_TEMPERATURE");
                    batteryStatistics.setTemperature(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_MODEL_NUMBER");
                    batteryStatistics.setModelNumber(Objects.requireNonNull(value));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_MANUFACTURE_DATE");
                    batteryStatistics.setManufactureDate(Objects.requireNonNull(value));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_FULL_CHARGE_CAPACITY");
                    batteryStatistics.setFullChargeCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CYCLE_COUNT");
                    batteryStatistics.setCycleCount(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_SERIAL_NUMBER");
                    batteryStatistics.setSerialNumber(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_TIME_TO_FULL_CHARGE");
                    batteryStatistics.setTimeToFullCharge(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CHARGING_Y_N");
                    batteryStatistics.setCharging(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_REMAINING_CAPACITY");
                    batteryStatistics.setRemainingCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_CHARGE_STATUS");
                    batteryStatistics.setChargeStatus(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_DESIGN_CAPACITY");
                    batteryStatistics.setDesignCapacity(Integer.parseInt(Objects.requireNonNull(value)));

                    value = ASCIIHelper.batteryStatsResponse.get("GIFTED_BATTERY_ID");
                    batteryStatistics.setBatteryId(Objects.requireNonNull(value));

                    return returnValue;
                } catch (NullPointerException ex) {
                    return RFIDResults.RFID_API_UNKNOWN_ERROR;
                }
            }
            catch (IOException ex) {
                logError(RFIDResults.RFID_COMM_SEND_ERROR,"IO Error occurred in fetching Battery Stats");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }
        else {
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE,"LOCK_ACQUIRE_FAILURE in Battery Stats");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    @Override
    public RFIDResults GetCableLossCompensation (int readerID, CableLossCompensation cableLossCompensation){
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED;
    }

    @Override
    public RFIDResults GetCradleStatus(String port) {
        ASCIIProcessor.LOGGER.log(Level.INFO, "");
        if (lockApi()) {
            try {
                RFIDResults cradleStatusResults;
                Command_getCradlestatus cmdGetCradlestatus = new Command_getCradlestatus();
                sendCommand(cmdGetCradlestatus);
                cradleStatusResults = GetStatus("getcradlestatus",null);
                if(cradleStatusResults == RFIDResults.RFID_API_SUCCESS){
                    // The status string is read only on success and is not returned. The caller
                    // sees only the result code.
                    String cradleStatus = ASCIIHelper.response_cradleStatus.cradleStatus;
                }
                return cradleStatusResults;
            } catch (IOException e) {
                ASCIIProcessor.LOGGER.log(Level.WARNING, "IO Error occurred in sending GetCradleStatus command", e);
                logError(RFIDResults.RFID_COMM_SEND_ERROR, "IO Error occurred in sending GetCradleStatus command");
                return RFIDResults.RFID_COMM_SEND_ERROR;
            }
            finally {
                unLockApi();
            }
        }else{
            logError(RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE, "LOCK_ACQUIRE_FAILURE in GetCradleStatus");
            return RFIDResults.RFID_API_LOCK_ACQUIRE_FAILURE;
        }
    }

    /**
     * This method returns the int value of the unsupported result, not the enum.
     */
    @Override
    public int GetCurrentUserAppRunStatus(int readerID, String appName, RUN_STATUS runStatus) {
        return RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED.getValue();
    }

}
