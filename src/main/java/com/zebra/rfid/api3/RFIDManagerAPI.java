/*
 * Keeps one shared manager that drives an RFIDReader from short text commands and returns replies
 * as strings on a static blocking queue. Write matches each command by substring and calls a
 * getter or setter on the reader; the getters and setters add a reply to MgmtData, and ReadData
 * takes replies off in order, blocking while the queue is empty. initialize must run before any
 * method that touches rfidReader, because the field stays null until then. Connect and failed
 * connect calls report their outcome as local broadcasts. Region and channel setup goes through
 * configureActiveRegionAndFrequencies, then SetRegulatory, then setActiveRegion and
 * setFrequencySetting on API3Wrapper.
 */
package com.zebra.rfid.api3;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

/** Handles management commands for the RFID reader and queues their responses.
 */
public class RFIDManagerAPI {

    /**
     * Result codes returned by the int methods. The catch path in SetRegulatory returns 1, which
     * equals EXCEPTION, and ERROR equals the -1 returned by the reset methods when the transport
     * is down.
     */
    public static final int SUCCESS = 0;
    public static final int ERROR = -1;
    public static final int EXCEPTION = 1;

    private static final String TAG = "RFIDManagerAPI";
    String region = "";
    String[] enabledChannels;
    boolean isHoppingEnabled = true;
    /**
     * transitPower, linkProfileIndex and tari keep the last values parsed from
     * setantennaconfiguration commands, so a command that omits a flag sends the earlier value
     * again, starting from 0.
     */
    int transitPower = 0;

    int linkProfileIndex = 0;
    long tari = 0;
    /**
     * querySelect, session and invState keep the last values parsed from setqueryparams commands
     * and are reused in the same way when a flag is missing.
     */
    int querySelect = 0;
    int session = 0;
    int invState = 0;
    boolean isTemp = false;
    boolean isBattery = false;
    boolean isPower = false;
    /**
     * Starts as antenna 1 only and is replaced with the reader's available antennas each time
     * SetAntennaConfig or SetQueryParams runs.
     */
    protected short[] antennaList = {1};
    /**
     * Per-antenna power values; SetAntennaConfig multiplies the one for the current antenna by ten
     * before matching it against the supported power levels.
     */
    int powerAnt1 = 240;
    int powerAnt2 = 240;
    /**
     * Passed as the handle to API3Wrapper.SetFrequencySetting; nothing in this class assigns it
     * after this line.
     */
    int m_hReaderManagementHandle = 0;
    /**
     * Static and unbounded, so every reply producer (the three Get methods, the two Set methods
     * and doFirmwareUpdate) shares one queue with ReadData, and add does not fail for lack of
     * capacity.
     */
    protected static BlockingQueue<String> MgmtData = new LinkedBlockingDeque<>();

    private static RFIDManagerAPI mRfidManagerAPI = null;
    private RFIDReader rfidReader;

    /**
     * Creates the instance on the first call and returns that same instance afterwards; its
     * rfidReader is null until initialize is called.
     */
    public static RFIDManagerAPI getRFIDManagerAPI() {
        if (mRfidManagerAPI == null)
            mRfidManagerAPI = new RFIDManagerAPI();
        return mRfidManagerAPI;
    }

    /**
     * The intent starts with the connected action and switches to the connect-fail action when
     * status is false, so one extra and one send cover both outcomes. It is sent through the
     * context stored on Readers.
     */
    private void sendBroadCast(boolean status) {
        Log.i(TAG, "Connect Status = " + status);
        Intent intent = new Intent("status_ReaderConnected");
        if (!status) {
            intent.setAction("status_ReaderConnectFail");
        }
        intent.putExtra(Constants.EXTRA_DEVICE, "RFD2000");
        LocalBroadcastManager.getInstance(Readers.m_scontext).sendBroadcast(intent);
    }

    /**
     * Looks the region up in RegionMapping.regionMap and takes the first comma-separated value as
     * the region code, which must match a region the reader supports, or ERROR is returned.
     * Channel indexes are used only when hopping is configurable, enabled is true and a channel
     * array is given; otherwise only the region is activated.
     */
    private int SetRegulatory(String region, boolean enabled, String[] CenterFrequency) {
        int mReadRetValue = 1;
        Log.e("GTM", "SetFrequency method");
        boolean isSuccessSettingFrequencies = false;

        try {
            String regulatory = RegionMapping.regionMap.get(region);
            String[] regulatoryValues = regulatory.split(",");

            RegionInfo rInfo = null;
            List<RegionInfo> mRegionInfo = rfidReader.ReaderCapabilities.SupportedRegions.m_SupportedRegions;

            for (RegionInfo m : mRegionInfo) {
                if (m.getRegionCode().equals(regulatoryValues[0])) {
                    rInfo = m;
                    break;
                }
            }

            if (rInfo == null) {
                return ERROR;
            }
            if (rInfo.isHoppingConfigurable() && enabled && CenterFrequency != null) {
                Log.d(TAG, "Index Channel");
                // Prints each supported channel to standard output with a 1-based position, for
                // example "1 <first channel>".
                for (int i = 0; i < rInfo.getSupportedChannels().length; i++) {
                    System.out.println(i + 1 + " " + rInfo.getSupportedChannels()[i]);
                }
                if (CenterFrequency.length == 0) {
                    Log.d(TAG, "Channels Not Available to set");
                    return ERROR;
                } else {
                    int count_index_Size = 0;
                    int[] CenterFrequencychannelindex = new int[CenterFrequency.length];
                    StringBuilder channelSelected = new StringBuilder();
                    for (String m : CenterFrequency) {
                        // The builder is cleared on each pass so each log line holds only the
                        // current entry: the label for the first entry and a leading comma for
                        // later ones.
                        channelSelected.setLength(0);
                        if (count_index_Size == 0) {
                            channelSelected.append("Selected Channel index(s)").append(m);
                        } else {
                            channelSelected.append(",").append(m);
                        }
                        Log.d(TAG, channelSelected.toString());
                        try {
                            // For input {"3","5"} this fills {3,5}; an entry such as "x" returns
                            // ERROR here, before any region change reaches the reader.
                            CenterFrequencychannelindex[count_index_Size++] = Integer.parseInt(m);

                        } catch (Exception E) {
                            Log.d(TAG, "Channels list from Stage now is Invalid - " + E.getMessage());
                            return ERROR;
                        }
                    }

                    // The region is activated only after every entry has parsed, and channels are
                    // sent only when activation returned SUCCESS.
                    mReadRetValue = setActiveRegion(regulatoryValues[0], rInfo.getName());
                    if (mReadRetValue == SUCCESS) {
                        Log.d(TAG, "Region activated successful.Setting Channel(s).");
                        // Empty input already returned ERROR above, so the array has at least one
                        // entry and this is true.
                        isSuccessSettingFrequencies = CenterFrequencychannelindex != null && CenterFrequencychannelindex.length > 0;
                        mReadRetValue = setFrequencySetting(isSuccessSettingFrequencies, CenterFrequencychannelindex);
                    }

                }
            } else {
                // The log line that follows is written whatever setActiveRegion returned.
                mReadRetValue = setActiveRegion(regulatoryValues[0], rInfo.getName());
                Log.d(TAG, "Region activated successful.Setting Channel(s).");
            }


        } catch (Exception e) {
            System.out.println("Failed to set region!");
            mReadRetValue = 1;
        }

        Log.e("GTM", "Regulatory Config Update via CSP -> " + mReadRetValue);
        return mReadRetValue;
    }


    /**
     * Sends the connected broadcast only when connect returns without throwing; the two checked
     * reader exceptions lead to the fail broadcast, and other runtime exceptions propagate with no
     * broadcast.
     */
    public void Connect(String connStr) {

        boolean isConnected = false;
        try {
            Log.e(TAG, "Connect to reader");
            rfidReader.connect();
            isConnected = true;
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
        }
        sendBroadCast(isConnected);
    }

    /**
     * Disconnect failures are only printed; callers get no result.
     */
    public void Disconnect() {
        try {
            Log.e(TAG, "reader disconnect");
            rfidReader.disconnect();
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false without trying when the reader is not connected. When an update runs, the
     * result comes from getUpdateStatus after Update returns, and any exception gives false.
     */
    public boolean FirmwareUpdate(String filePath, boolean migrateSettings, boolean resetFactoryDefaults) {

        boolean updateStatus = false;

        Log.e(TAG, "fw update path-" + filePath + ", resetFactoryDefaults=" + resetFactoryDefaults);
        if (rfidReader.isConnected()) {
            try {
                SoftwareUpdateInfo softwareUpdateInfo = new SoftwareUpdateInfo(filePath, null, null, resetFactoryDefaults);
                Log.e(TAG, "begin fw update");
                SoftwareUpdate fwUpdate = new SoftwareUpdate();
                fwUpdate.Update(softwareUpdateInfo);
                updateStatus = fwUpdate.getUpdateStatus();
            } catch (Exception err) {
                Log.d(TAG, "Update failed " + err.getMessage());
            }
        }

        return updateStatus;
    }

    /**
     * Queues one reply of rows shaped ",NAME,value\n,", for example ",SELECT_FILTERS,<count>"
     * taken from the reader's pre-filter limit. Rows with no reader source carry fixed text such
     * as "NA".
     */
    public void GetCapabilities() {

        Log.d(TAG, "Getting reader capabilities");
        StringBuilder logInf = new StringBuilder();
        logInf.append("Command:getcapabilities").append(" ,");
        logInf.append("Status:").append("OK").append(",");
        logInf.append("Name:").append(",");
        logInf.append("Value:").append("\n").append(",");
        logInf.append(",SERIAL_NUMBER,").append(rfidReader.ReaderCapabilities.getSerialNumber()).append("\n").append(",");
        logInf.append(",MODEL_NAME,").append(rfidReader.ReaderCapabilities.getModelName()).append("\n").append(",");
        logInf.append(",MANUFACTURER_NAME,").append("Example Tech Inc").append("\n").append(",");
        logInf.append(",MANUFACTURING_DATE,").append("NA").append("\n").append(",");
        logInf.append(",SCANNER_NAME,").append("NA").append("\n").append(",");
        logInf.append(",ASCII_VERSION,").append("NA").append("\n").append(",");
        logInf.append(",SELECT_FILTERS,").append(rfidReader.ReaderCapabilities.getMaxNumPreFilters()).append("\n").append(",");
        logInf.append(",MIN_POWER,").append("0").append("\n").append(",");
        // The last entry of the transmit power level array is reported as MAX_POWER; an empty
        // array throws ArrayIndexOutOfBoundsException, which this method does not catch.
        int maxPower = rfidReader.ReaderCapabilities.getTransmitPowerLevelValues()[(rfidReader.ReaderCapabilities.getTransmitPowerLevelValues().length) - 1];
        logInf.append(",MAX_POWER,").append(maxPower).append("\n").append(",");
        logInf.append(",POWER_STEPS,").append("NA").append("\n").append(",");
        logInf.append(",AIR_PROTOCOL_VERSION,").append("NA").append("\n").append(",");
        logInf.append(",MAX_ACCESS_SEQUENCE,").append(rfidReader.ReaderCapabilities.getMaxNumOperationsInAccessSequence()).append("\n").append(",");
        logInf.append(",BD_ADDRESS,").append("NA").append("\n");
        MgmtData.add(logInf.toString());
    }

    /**
     * Queues one reply with battery, power and temperature notification lines. Charging is true
     * only when the battery state equals "charging" ignoring case; an empty or null state leaves
     * it false.
     */
    public void GetDeviceInfo() {
        try {
            BatteryStatistics batteryStatistics = rfidReader.Config.getBatteryStats();
            boolean plugged = false;
            if (!TextUtils.isEmpty(batteryStatistics.getCurrentState())) {
                plugged = "charging".equalsIgnoreCase(batteryStatistics.getCurrentState());
            }

            StringBuilder logInf = new StringBuilder();
            logInf.append("Notification:BatteryEvent").append(",");
            logInf.append("Cause:").append("User Request").append(",");
            logInf.append("Level:").append(batteryStatistics.getPercentage()).append("% ").append(",");
            logInf.append("Charging:").append(plugged).append("\n");
            logInf.append("Notification:PowerEvent").append(",");
            logInf.append("Cause:").append("User Request").append(",");
            logInf.append("Voltage:").append(batteryStatistics.getVoltage()).append(",");
            logInf.append("Current:").append("NA").append(",");
            logInf.append("Power:").append("NA").append("\n");
            logInf.append("Notification:TemperatureEvent").append(",");
            logInf.append("Cause:").append("User Request").append(",");
            logInf.append("STM32 Temp:").append("-1").append(",");
            logInf.append("Radio PA Temp:").append(batteryStatistics.getTemperature()).append("\u00B0C");
            MgmtData.add(logInf.toString());
        } catch (OperationFailureException | InvalidUsageException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the version reply; the firmware version comes from versionInfo and the HARDWARE row
     * from the model name, and the other rows hold fixed text.
     */
    public void GetVersion() {
        try {
            String version = rfidReader.versionInfo().getVersion();

            StringBuilder logInf = new StringBuilder();
            logInf.append("Command:getversion").append(" ,");
            logInf.append("Status:").append("OK").append(",");
            logInf.append("Device:").append(",");
            logInf.append("Version:").append(version).append("\n").append(",");
            logInf.append(",").append("CRIMAN_DEVICE,").append("NA").append("\n").append(",");
            logInf.append(",").append("BLUETOOTH,").append("NA").append("\n").append(",");
            logInf.append(",").append("NGE,").append("NA").append("\n").append(",");
            logInf.append(",").append("HARDWARE,").append(rfidReader.ReaderCapabilities.getModelName()).append(",PRE+").append("\n").append(",");
            logInf.append(",").append("WIFI,").append("SD9098---NA").append("\n");
            MgmtData.add(logInf.toString());
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until a reply is queued and returns them first in, first out. An interrupt while
     * waiting returns null.
     */
    public String ReadData() {
        String data = null;
        try {
            data = MgmtData.take();
        } catch (InterruptedException e) {
            data = null;
            e.printStackTrace();
        }finally {

            return data;
        }
    }

    /**
     * Checks the transport wrapper's connection rather than rfidReader, returns -1 when it is
     * down, EXCEPTION when the reset throws, and queues no reply in any case.
     */
    public int ResetReader() {
        if (API3TransportWrapper.isConnected() == false)
            return -1;

        try {
            rfidReader.Actions.reset();
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
            return EXCEPTION;
        }
        return SUCCESS;
    }

    /**
     * Same checks and return values as ResetReader, but restores factory defaults instead of
     * resetting.
     */
    public int ResetReaderToFactoryDefaults() {
        if (API3TransportWrapper.isConnected() == false)
            return -1;
        try {
            Log.d(TAG, "ResetReader - reset factory defaults");
            rfidReader.Config.resetFactoryDefaults();
            Log.d(TAG, "ResetReader call completed - reset factory defaults completed");
        } catch (InvalidUsageException | OperationFailureException e) {
            e.printStackTrace();
            return EXCEPTION;
        }
        return SUCCESS;
    }

    /**
     * Applies the same power index, RF mode and tari to every available antenna, then queues one
     * OK reply. If a call throws partway, antennas already written keep their new settings and no
     * reply is queued.
     */
    public void SetAntennaConfig(int transit_Power, long ta, int rfMode) {

        try {
            Log.d(TAG, "setting antenna config method");

            // Set power only for selected antennas
            antennaList = rfidReader.Config.Antennas.getAvailableAntennas();

            for (short antId : antennaList) {
                // Make sure this antenna is in list of antennas we want
                boolean powerForThisAntenna = false;
                // Each id is checked against a fresh call of getAvailableAntennas and skipped when
                // not found there.
                for (short id : rfidReader.Config.Antennas.getAvailableAntennas()) {
                    if (id == antId) {
                        powerForThisAntenna = true;
                        break;
                    }
                }
                if (!powerForThisAntenna) {
                    continue;
                }

                boolean antenna2plResult = false;
                // With the default 240 this gives "2400", parsed to 2400.0 and compared exactly
                // with each supported power level.
                String power_Param = (antId == 1 ? powerAnt1 : powerAnt2) * 10 + "";
                Double power_ParamDouble = Double.parseDouble(power_Param);
                for (int i = 0; i < rfidReader.ReaderCapabilities.getTransmitPowerLevelValues().length; i++) {
                    if (rfidReader.ReaderCapabilities.getTransmitPowerLevelValues()[i] == power_ParamDouble) {
                        antenna2plResult = true;
                        break;
                    }
                }

                // Reads the current RF config and changes three fields before writing it back, so
                // its other settings are kept.
                Antennas.AntennaRfConfig antennaRfConfig = rfidReader.Config.Antennas.getAntennaRfConfig(antId);

                //setting Power
                antennaRfConfig.setTransmitPowerIndex(transit_Power);

                //setting RF Mode
                antennaRfConfig.setrfModeTableIndex(rfMode);

                //setting Tari
                antennaRfConfig.setTari(ta);

                Log.d(TAG, "set antenna config API called");
                rfidReader.Config.Antennas.setAntennaRfConfig(antId, antennaRfConfig);
                Log.d(TAG, "setting antenna config successfully completed");
            }


            MgmtData.add("Command: setantennaconfiguration" + ",Status:OK");

        } catch (InvalidUsageException | OperationFailureException e) {
            Log.d(TAG, "Error in setting antenna config");
            e.printStackTrace();
        }
    }

    /**
     * Writes session, inventory state and SL flag into each available antenna's singulation
     * control, then queues one OK reply. On a reader exception the loop stops and no reply is
     * queued.
     */
    public void SetQueryParams(int session, int invSt, int selected) {
        try {
            Log.d(TAG, "setting query params entered");
            antennaList = rfidReader.Config.Antennas.getAvailableAntennas();
            Log.d(TAG, Integer.toString(antennaList.length));

            int sessionInt = 0;
            // Slt starts as selected, so values outside 0 to 3 reach SL_FLAG.GetSLFlag unchanged;
            // for example selected 2 becomes 1 and selected 0 becomes 2.
            int Slt = selected;
            int invs = 0;

            invs = invSt;

            // Map the query select value to the SL flag
            if (selected == 0 || selected == 1)
                Slt = 2;
            else if (selected == 2)
                Slt = 1;
            else if (selected == 3)
                Slt = 0;

            sessionInt = session;


            for (short antId : antennaList) {
                Log.d(TAG, ":AntID-" + Integer.toString(antId));

                Log.d(TAG, "get singulation control");
                Antennas.SingulationControl s1_singulationControl = rfidReader.Config.Antennas.getSingulationControl(antId);
                Log.d(TAG, "SS " + s1_singulationControl.getSession().getValue());
                Log.d(TAG, "invs " + s1_singulationControl.Action.getInventoryState().getValue());
                Log.d(TAG, "Slt" + s1_singulationControl.Action.getSLFlag().getValue());
                Log.d(TAG, "pop" + Integer.toString(s1_singulationControl.getTagPopulation()));

                s1_singulationControl.setSession(SESSION.GetSession(sessionInt));
                s1_singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(invs));
                s1_singulationControl.Action.setSLFlag(SL_FLAG.GetSLFlag(Slt));
                // Tag population is written back with its current value, so only session,
                // inventory state and SL flag change.
                s1_singulationControl.setTagPopulation(s1_singulationControl.getTagPopulation());
                rfidReader.Config.Antennas.setSingulationControl(antId, s1_singulationControl);

            }

            MgmtData.add("Command: setqueryparams" + ",Status:OK");

        } catch (InvalidUsageException | OperationFailureException e) {
            Log.d(TAG, "Error in setting singulation control - query params");
            e.printStackTrace();
        }
    }

    /**
     * Dispatch works by substring matching in this order, so earlier tests win. For example, a
     * command containing "restorefactorydefaults" also contains "reset" and must be checked first.
     * The "gd", "gv" and "gc" branches queue the device info, version and capabilities replies; the
     * "gr" and regulatory branches only log.
     */
    public void Write(String cmd) {

        Log.d(TAG, cmd);
        //Condition to check for command "1" to get radio statistics
        if (cmd.contains("gr")) {
            // Any command that contains "gr" anywhere ends here and is only logged, because this
            // test comes first.
            Log.d(TAG, cmd);

        }//Check the Tag to get the device status
        else if (cmd.contains(".gd ") || (cmd.contains("getdevicestatus"))) {
            // cmd is reused as the log text; this branch does nothing else with the command.
            cmd = "get device status requested";
            Log.d(TAG, cmd);
            GetDeviceInfo();

            //Check the Tag to get the version
        } else if ((cmd.contains(".gv ")) || (cmd.contains("getversion"))) {
            cmd = "get version requested";
            Log.d(TAG, cmd);
            GetVersion();

        } else if ((cmd.contains(".gc ")) || (cmd.contains("getcapabilities"))) {
            cmd = "geting capabilites requested";
            Log.d(TAG, cmd);
            GetCapabilities();
        } else if (cmd.contains("restorefactorydefaults")) {
            Log.d(TAG, "resetting reader");
            ResetReaderToFactoryDefaults();
            return;
        } else if (cmd.contains("reset")) {
            ResetReader();
            return;
        } else if (cmd.contains("sg")
                || cmd.contains("setregulatory")) {
            // nothing to do for regulatory commands here

        } else if (cmd.contains("setantennaconfiguration")) {
            Log.d(TAG, "setting antenna config");
            // Splitting on single spaces turns repeated spaces into empty tokens, which none of
            // the flag tests match.
            String[] cmdArr = cmd.split(" ");
            if (cmd.contains(".p") || cmd.contains(".power")) {
                String power = "";
                for (int i = 0; i < cmdArr.length; i++) {
                    // There is no break, so the last matching token wins, and any token containing
                    // "power" counts as a flag. For example "setantennaconfiguration .p 270" gives
                    // power "270" and transitPower 270.
                    if (".p".equals(cmdArr[i].trim())
                            || ".power".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("power")
                    ) {
                        // The value is the next token after the flag. A flag at the end of the
                        // command leaves the value empty, and a missing or non-numeric value
                        // ends the command without applying any configuration.
                        power = i + 1 < cmdArr.length ? cmdArr[i + 1].trim() : "";
                    }
                }
                //Setting transit power here
                int power_Param;
                try {
                    power_Param = Integer.parseInt(power);
                } catch (NumberFormatException e) {
                    Log.d(TAG, "Invalid transmit power value - " + e.getMessage());
                    // Returning here skips SetAntennaConfig, so no reply is queued.
                    return;
                }
                transitPower = power_Param;
            }
            if (cmd.contains(".lx") || cmd.contains(".linkprofileindex")) {
                String linkProfileIndexStr = "";
                for (int i = 0; i < cmdArr.length; i++) {
                    if (".lx".equals(cmdArr[i].trim())
                            || ".linkprofileindex".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("linkprofileindex")
                    ) {
                        // Unlike the power value, i + 1 is not checked; a flag as the last token
                        // throws ArrayIndexOutOfBoundsException and a non-numeric value throws
                        // NumberFormatException at the next parse, both out of Write.
                        linkProfileIndexStr = cmdArr[i + 1].trim();
                    }
                }
                Integer power_Param = Integer.parseInt(linkProfileIndexStr);
                linkProfileIndex = power_Param;
            }
            // Tari is looked for only when ".ta" or ".tari" is followed by a space.
            if (cmd.contains(".ta ") || cmd.contains(".tari ")) {
                String ta_rate = "";
                for (int i = 0; i < cmdArr.length; i++) {
                    if (".ta".equals(cmdArr[i].trim())
                            || ".tari".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("tari")
                    ) {
                        // Any token containing "tari" counts; for "setantennaconfiguration .ta
                        // 25000" tari becomes 25000. The same missing-value and non-numeric
                        // exceptions as the link profile apply.
                        ta_rate = cmdArr[i + 1].trim();
                    }
                }
                //Setting TA here
                Long ta_Param = Long.parseLong(ta_rate);
                tari = ta_Param;
            }

            //Call API
            Log.d(TAG, "API call to set antenna config");
            // Flags not given in this command take the stored field values from earlier commands,
            // or 0 if none were set.
            SetAntennaConfig(transitPower, tari, linkProfileIndex);

        } else if (cmd.contains("qp ") || cmd.contains("setqueryparams")) {
            Log.d(TAG, "setting query params-3.0.0.5");
            String[] cmdArr = cmd.split(" ");
            Log.d(TAG, "setting query params-New-2");
            // ".e" is a substring test, so a command can enter this block without any token
            // matching exactly; queryselect then stays empty and the parse below throws
            // NumberFormatException. The loop stops at the first matching flag.
            if (cmd.contains(".e") || cmd.contains(".queryselect")) {//Select filters
                String queryselect = "";
                Log.d(TAG, "setting query params-New-3");
                Log.d(TAG, "length->" + cmdArr.length);
                for (int i = 0; i < cmdArr.length; i++) {
                    Log.d("parseQueryString: ", cmdArr[i]);
                    if (".e".equals(cmdArr[i].trim())
                            || ".queryselect".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("queryselect")
                    ) {
                        Log.d("queryselect: ", cmdArr[i + 1]);
                        queryselect = cmdArr[i + 1];
                        break;
                    }
                }
                Integer queryselectInt = Integer.parseInt(queryselect);
                querySelect = queryselectInt;
            }
            Log.d(TAG, "setting query params-New-4");
            //Get value of session
            if (cmd.contains(".i") || cmd.contains(".querysession")) {
                String querysession = "";

                for (int i = 0; i < cmdArr.length; i++) {
                    Log.d("parseQueryString: ", cmdArr[i]);
                    // The ".i" token is compared without trimming, unlike the other flag tests.
                    if (".i".equals(cmdArr[i])
                            || ".querysession".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("querysession")
                    ) {
                        Log.d("querysession: ", cmdArr[i + 1]);
                        querysession = cmdArr[i + 1];
                        break;
                    }
                }
                Integer querysessionInt = Integer.parseInt(querysession);
                session = querysessionInt;
            }
            Log.d(TAG, "setting query params-New-5");
            //Get value of query target
            if (cmd.contains(".j") || cmd.contains(".querytarget")) {
                String querytarget = "";

                for (int i = 0; i < cmdArr.length; i++) {
                    Log.d("parseQueryString: ", cmdArr[i]);
                    if (".j".equals(cmdArr[i].trim())
                            || ".querytarget".equals(cmdArr[i].trim())
                            || cmdArr[i].trim().contains("querytarget")
                    ) {

                        Log.d("querytarget: ", cmdArr[i + 1]);
                        querytarget = cmdArr[i + 1];
                        break;
                    } else {
                        Log.d("querytarget: ", "1");
                    }
                }
                Log.d("querytarget: ", querytarget);
                // The trimmed value is parsed; an empty value throws NumberFormatException out of
                // Write.
                Integer queryTargetValue = "0".equals(querytarget.trim()) ? 0 : Integer.parseInt(querytarget.trim());
                invState = queryTargetValue;
                Log.d("querytarget: ", "3");
            }

            //Call API
            Log.d(TAG, "API call to set query params");
            // Uses the stored fields, so flags omitted here keep values from earlier
            // setqueryparams commands.
            SetQueryParams(session, invState, querySelect);
        }
    }

    /**
     * Returns ERROR when the reader reports not connected and EXCEPTION for a NullPointerException
     * thrown here, for example when initialize has not run and rfidReader is null. Failures inside
     * SetRegulatory are caught there and come back as its own codes.
     */
    public int configureActiveRegionAndFrequencies(String region, boolean toEnable, String[] CenterFrequency) {
        try {
            Log.e(TAG, "Setting regulatory call with rfidreader connection check");
            if (!rfidReader.isConnected()){
                Log.e(TAG, "failed to connect with reader" );
                return ERROR;
            }

            Log.e(TAG, "Set frequency");
            return SetRegulatory(region, toEnable, CenterFrequency);
        } catch (NullPointerException ne) {
            Log.e(TAG, "Failed to set region! " + ne.getMessage());
            return EXCEPTION;
        }

    }

    /**
     * Connects through cspConnect and returns whatever isConnected reports afterwards. Success is
     * not broadcast here; a reader exception sends the fail broadcast and is rethrown to the
     * caller.
     */
    public boolean connect() throws InvalidUsageException, OperationFailureException {
        try {
            boolean status = false;
            Log.d(TAG, "Connecting to reader");
            rfidReader.cspConnect();
            if(rfidReader.isConnected()){
                Log.d(TAG, "connected to reader");

                status = true;
            }
            else
                status = false;
            return status;
        } catch (InvalidUsageException | OperationFailureException e) {
            sendBroadCast(false);
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Only disconnects the reader; the transport layer is closed separately by
     * deInitTransportLayer.
     */
    public void deInit() {
        Disconnect();
    }

    public void deInitTransportLayer() {
        API3TransportWrapper.Disconnect();
    }

    /**
     * Queues status 0 when FirmwareUpdate returns true and status 1 otherwise, including when it
     * throws, so a waiting ReadData call gets a reply either way. The return value mirrors status
     * 0.
     */
    public boolean doFirmwareUpdate(String filePath, Boolean migrateSettings, Boolean resetFactoryDefaults) {
        String updatefirmwareStatus;
        boolean retValue = false;
        try {
            Log.e(TAG, "Call to firmware update api");
            if (FirmwareUpdate(filePath, migrateSettings, resetFactoryDefaults)) {
                updatefirmwareStatus = "Command:updatefirmware,Status:0";
                retValue = true;

            } else {
                updatefirmwareStatus = "Command:updatefirmware,Status:1";
            }
            Log.e(TAG, "firmware update done");
            MgmtData.add(updatefirmwareStatus);
        } catch (Exception e) {
            updatefirmwareStatus = "Command:updatefirmware,Status:1";
            MgmtData.add(updatefirmwareStatus);
            Log.e(TAG, "Firmware Update failed due to the following error: " + e);
        }
        return retValue;
    }

    /**
     * Must run before any method that uses rfidReader. The Readers object is built only for its
     * constructor's effects and is not kept; the reader is then created with a fixed name, a
     * 921600 baud rate and a transport string.
     */
    public void initialize(Context context, ENUM_TRANSPORT transport) {
        new Readers(context, transport);
        Log.d(TAG, "Fetching Readers");
        rfidReader = new RFIDReader("rfid", 921600, "RE_SERIAL");
    }

    /**
     * An empty or null region code or name returns ERROR without calling the wrapper; otherwise
     * any result other than RFID_API_SUCCESS maps to ERROR.
     */
    public int setActiveRegion(String regulatoryValues, String regionValue) {
        if (TextUtils.isEmpty(regulatoryValues)) {
            return ERROR;
        } else if (TextUtils.isEmpty(regionValue)) {
            return ERROR;
        }
        Log.e("GTM", "Selected Region -> " + regulatoryValues + ", " + regionValue);
        RFIDResults msg = API3Wrapper.SetActiveRegion(regulatoryValues, regionValue);
        if (RFIDResults.RFID_API_SUCCESS != msg)
            return ERROR;
        return SUCCESS;
    }

    /**
     * A false flag returns ERROR without calling the wrapper; otherwise hopping is always sent as
     * true with the stored handle and the given channel indexes.
     */
    public int setFrequencySetting(boolean isHoppingEnabled, int[] channelIndex) {
        if (!isHoppingEnabled) {
            return ERROR;
        }
        RFIDResults msg = API3Wrapper.SetFrequencySetting(m_hReaderManagementHandle, true, channelIndex);
        if (RFIDResults.RFID_API_SUCCESS != msg)
            return ERROR;
        return SUCCESS;
    }
}
