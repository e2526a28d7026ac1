package com.zebra.rfid.api3;

import android.os.SystemClock;
import com.zebra.rfid.api3.common.PixieModelInfo;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

public class NGEAdapter implements EventListener {

    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEAdapter");
    private static final boolean DEBUG = com.zebra.rfidhostlib.BuildConfig.DEBUG;
    private static BlockingQueue<NGEEvents> eventsQueue = new LinkedBlockingQueue<NGEEvents>();
    public long RFTIME_MIN_VALUE, RFTIME_MAX_VALUE, LOOP_TIME_MIN_VALUE, LOOP_TIME_MAX_VALUE;
    public RfidGlobalData rfidGlobalData;
    long count, loopStart, lastLoopTime;
    private long rfTime, loopTime;
    int baudRate;
    String firmWareVersion;
    protected boolean isPeriodic, isPowerManagementEnabled;
    protected long waitBeforeStart, waitBeforeStop;
    private NGEApi ngeApi;
    private com.zebra.rfid.api3.eventHandling.Events events;
    private int[] powerLevels;
    private boolean enableNGELogs, enableNGEErrorLogs;

    /**
     * Gets the rf time and loop time min and max values from the service config
     */

    public void fetchRfidConfigValue() {
        // Throws NumberFormatException if a config value is missing or not numeric; each bound is
        // assigned separately, so a failure leaves the later ones unchanged.
        RFTIME_MIN_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(11)));
        RFTIME_MAX_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(12)));
        LOOP_TIME_MIN_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(14)));
        LOOP_TIME_MAX_VALUE = Long.parseLong(API3TransportWrapper.getServiceConfig(String.valueOf(15)));

    }

    /**
     * arr must be sorted ascending for Arrays.binarySearch; t is cast to short, so values outside
     * the short range wrap first. With duplicates, any matching index may come back.
     */
    public int findIndex(short[] arr, int t) {
        if (Arrays.binarySearch(arr, (short) t) >= 0) {
            // return the index of the element if the element is found
            return Arrays.binarySearch(arr, (short) t);
        } else {
            // return -1 if the element is not found
            return -1;
        }
    }

    /**
     * Gets Firmware version via reader
     */
    public void getFirmwareVersion() {
        try {
            PixieModelInfo pixieModelInfo = new PixieModelInfo();
            // Firmware is read from the model info revision string first; if that throws, a dotted
            // release version is built instead, and readerCapabilities is then left unchanged.
            ngeApi.NGE_getParam((short) 15, pixieModelInfo);
            firmWareVersion = pixieModelInfo.RevStr;
            if (rfidGlobalData != null && rfidGlobalData.readerCapabilities != null) {
                rfidGlobalData.readerCapabilities.m_sFirwareVersion = firmWareVersion;
                LOGGER.log(Level.INFO, "new firmware version: " + rfidGlobalData.readerCapabilities.getFirwareVersion());
            }
        } catch (Exception exception) {
            LOGGER.log(Level.WARNING, "failure: firmware update status anf try to get via rel version");
            try {
                REL_VERSION_s relVersion = new REL_VERSION_s();
                ngeApi.NGE_getParam((short) 0x1, relVersion);
                // Fields are joined as major.minor.build.flag, e.g. 2.1.14.0.
                firmWareVersion = (int) relVersion.major + "." + (int) relVersion.minor + "." + (int) relVersion.build + "." + (int) relVersion.flag;
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "Failed to get Release Version- " +
                        e.getMessage());
            }
        }
    }

    public int getNumAntennaSupported() {
        return rfidGlobalData.readerCapabilities.getNumAntennaSupported();
    }

    /**
     * Returns the position of the exact power value in the reader's transmit power table, or -1
     * when it is not listed. The table is also cached in powerLevels.
     */
    public int getPowerLevelIndex(int power) {
        this.powerLevels = rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues();
        for (int i = 0; i < this.powerLevels.length; i++) {
            if (power == this.powerLevels[i]) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Two hex digits make one byte, e.g. "0AFF" gives {0x0A, (byte)0xFF}. An odd-length string
     * throws StringIndexOutOfBoundsException on the last digit. A non-hex character gives -1 from
     * Character.digit and a wrong byte.
     */
    public byte[] hexStringToByteArray(String hexString) {
        int hexStringLength = hexString.length();
        byte[] byteArray = new byte[hexStringLength / 2];
        for (int i = 0; i < hexStringLength; i += 2) {
            byteArray[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
        }
        return byteArray;
    }

    public RFIDResults isPowerManagementEnabled(boolean b) {
        isPowerManagementEnabled = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    /**
     * Perform smart inventory cycle
     */
    public void performSmartInventoryCycle() {
        // Time already spent in this cycle, measured from the loopStart stamp of the previous
        // cycle; the sleep tops the cycle up to loopTime. Example: loopTime 500 and 320 ms elapsed
        // gives a 180 ms sleep, but 480 ms elapsed still sleeps 50 ms, since the floor is 50.
        lastLoopTime = SystemClock.elapsedRealtime() - loopStart;
        SystemClock.sleep(Math.max(50, loopTime - lastLoopTime));
        // Once isPeriodic has been cleared, the module is only woken and no new inventory is
        // started, which ends the smart periodic loop.
        if (!isPeriodic) {
            LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE EXIT"));
            if (ngeApi == null) {
                return;
            }
            ngeApi.wakeUp(0);
        } else {
            if (DEBUG) {
                lastLoopTime = SystemClock.elapsedRealtime() - loopStart;
                LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE #%d [%d/%d ms] (last loop in %d ms)",
                        ++count, rfTime, loopTime, lastLoopTime));
            }
            // The next cycle measures its elapsed time from here, so the reset delays below count
            // against the next cycle's sleep.
            loopStart = SystemClock.elapsedRealtime();
            if (ngeApi == null) {
                return;
            }
            ngeApi.wakeUp(0);
            // Short pause after wake-up before the reader is configured again.
            SystemClock.sleep(50);

            int errorCount = 0;
            // Up to three attempts to enable sleep-after-start, each failed attempt followed by a
            // reader reset and wake-up. After the third failure periodic mode is switched off and
            // the reader disconnected.
            while (errorCount < 3) {
                if (sleepAfterStart(true) != RFIDResults.RFID_API_SUCCESS) {
                    LOGGER.log(Level.WARNING, "Error setting sleep after start, trying to reset and wake-up " + errorCount + " times.");
                    try {
                        LOGGER.log(Level.INFO, "Reader Reset started");
                        API3TransportWrapper.performReaderAction(0);
                        // Gap between the two reader actions of the reset; an interrupt skips the
                        // rest of the sequence but still counts as an attempt.
                        Thread.sleep(2000);
                        API3TransportWrapper.performReaderAction(1);
                        LOGGER.log(Level.INFO, "Reader Reset ended");
                    } catch (InterruptedException e) {
                        LOGGER.log(Level.WARNING, "Reader Reset failed: " + e.getMessage());

                    }

                    // ngeApi can become null while the reset runs, so it is checked again before
                    // use.
                    if (ngeApi == null) {
                        return;
                    }

                    ngeApi.wakeUp(0);

                    errorCount++;
                    if (errorCount == 3) {
                        LOGGER.log(Level.WARNING, "<<<< Error setting sleep after start");
                        // Cleared before disconnecting so any later cycle takes the exit branch
                        // instead of restarting inventory.
                        isPeriodic = false;
                        ngeApi.NGE_Disconnect();
                        ngeApi.wakeUp(0);
                        return;
                    }
                } else {
                    LOGGER.log(Level.INFO, "Sleep after start success");
                    break;
                }
            }
            // Reached only after sleep-after-start succeeded; a failed start leaves the module
            // awake and ends the cycle without retrying.
            try {
                ngeApi.NGE_start();
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "<<<< Start failed: " + e.getMessage());
                ngeApi.wakeUp(0);
                return;
            }
        }
    }

    /**
     * Periodic inventory for smart Inventory Cycle
     *
     * @param isOnOff      starts and stop periodic inventory
     * @param firstFilter  filter information
     * @param triggerInfo  trigger information
     * @param secondFilter antenna information
     */
    public void periodicInventory(boolean isOnOff, PostFilter firstFilter, TriggerInfo triggerInfo, AntennaInfo secondFilter) {
        if (DEBUG) {
            LOGGER.log(Level.INFO, "Periodic Inventory method entered with boolean set to: " + isOnOff);
        }

        // The same call turns periodic inventory on or off; with false only the counters and loop
        // stamp are reset and nothing is sent to the reader.
        isPeriodic = isOnOff;
        count = 0;
        // Start of the first cycle, later read by performSmartInventoryCycle to work out how long
        // to sleep.
        loopStart = SystemClock.elapsedRealtime();
        LOGGER.log(Level.INFO, "******************* PERIODIC LOOP *****************, Inv Time: " + waitBeforeStop + "ms, Loop Time: " + waitBeforeStart + "ms");
        if (isPeriodic) {
            if (DEBUG) {
                LOGGER.log(Level.INFO, String.format("******************* SMART PERIODIC INVENTORY CYCLE #%d [%d/%d ms]",
                        ++count, rfTime, loopTime));
            }

            long t1 = SystemClock.elapsedRealtime();
            if (DEBUG) {
                LOGGER.log(Level.INFO, ">>>> Wakes up RFID module from sleep mode ");
            }
            ngeApi.wakeUp(0);

            if (DEBUG) {
                LOGGER.log(Level.INFO, "<<<< Wakes up ends: " + (SystemClock.elapsedRealtime() - t1));
            }

            if (DEBUG) {
                LOGGER.log(Level.INFO, ">>>> Enters sleep mode after performing inventory");
            }

            // Runs at most once: errorFlag starts at 1 and the loop exits once it exceeds 1.
            // Unlike performSmartInventoryCycle, a failure here is only logged, and inventory is
            // still started.
            int errorFlag = 1;
            while (errorFlag <= 1) {
                RFIDResults result = sleepAfterStart(true);
                if (result != RFIDResults.RFID_API_SUCCESS) {
                    if (DEBUG) {
                        LOGGER.log(Level.INFO, "<<<< Error detected. Try looping #" + errorFlag);
                    }
                } else {
                    if (DEBUG) {
                        LOGGER.log(Level.INFO, "<<<< Sleep after start ends: " + (SystemClock.elapsedRealtime() - t1));
                    }
                    break;
                }
                errorFlag += 1;
            }

            try {
                if (DEBUG) {
                    LOGGER.log(Level.INFO, ">>>> Start inventory: " + (SystemClock.elapsedRealtime() - t1));
                }
                // A non-success status is only logged, and the start event below is still queued;
                // only an exception skips it.
                NGE_API_STATUS status = ngeApi.NGE_start();
                if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
                    LOGGER.log(Level.INFO, "<<<< Start ends: " + (SystemClock.elapsedRealtime() - t1));
                } else {
                    LOGGER.log(Level.WARNING, "<<<< Start failed");
                }
            } catch (Exception e) {
                LOGGER.log(Level.WARNING, "<<<< Start failed: " + e.getMessage());
                return;
            }

            StatusEventData eventData = new com.zebra.rfid.api3.common.StatusEventData();
            eventData.setStatusEventType(com.zebra.rfid.api3.common.STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
            StatusEvents statusEvents = new com.zebra.rfid.api3.eventHandling.StatusEvents(this);
            statusEvents.setStatusEventData(eventData);

            // The start event goes onto the static queue shared by all instances, not straight to
            // listeners.
            eventsQueue.add(new NGEEvents(NGE_EVENT_TYPE.INVENTORY_START_EVENT, statusEvents));

        }
    }

    /**
     * Maps a configuration code to the antenna list and returns the antenna count; code 3 picks
     * antennas 1 and 4. Any other code returns 0 and leaves AntennaOlioMap as it was.
     */
    public int setAntennaAndOlioMap(int value) {
        int returnVal = 0;
        switch (value) {
            case 1:
                rfidGlobalData.AntennaOlioMap = new short[1];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                returnVal = 1;
                break;
            case 2:
                rfidGlobalData.AntennaOlioMap = new short[2];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 2;
                returnVal = 2;
                break;
            case 3:
                rfidGlobalData.AntennaOlioMap = new short[2];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 4;
                returnVal = 2;
                break;
            case 4:
                rfidGlobalData.AntennaOlioMap = new short[4];
                rfidGlobalData.AntennaOlioMap[0] = 1;
                rfidGlobalData.AntennaOlioMap[1] = 2;
                rfidGlobalData.AntennaOlioMap[2] = 3;
                rfidGlobalData.AntennaOlioMap[3] = 4;
                returnVal = 4;
                break;
        }
        return returnVal;
    }

    public RFIDResults setNGEErrorLogs(boolean b) {
        enableNGEErrorLogs = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults setNGELogs(boolean b) {
        enableNGELogs = b;
        return RFIDResults.RFID_API_SUCCESS;
    }

    public RFIDResults sleepAfterStart(boolean b) {
        SleepAfterStart sleepAfterStart = new SleepAfterStart();
        sleepAfterStart.enable = b == true ? (short) 1 : (short) 0;
        if (DEBUG) {
            LOGGER.log(Level.INFO," Sleep after start: enable="+sleepAfterStart.enable);
        }

        NGE_API_STATUS status = null;
        try {
            // A thrown exception leaves status null, so it is reported as a parameter error like
            // any non-success status.
            status = ngeApi.NGE_setParam((short) 4343, sleepAfterStart);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, e.getMessage());
        }
        if (status == NGE_API_STATUS.NGE_API_STATUS_SUCCESS)
            return RFIDResults.RFID_API_SUCCESS;
        else {
            return RFIDResults.RFID_API_PARAM_ERROR;
        }
    }

    /**
     * Stop Periodic Inventory Thread for Smart Inventory Cycle
     *
     * @param isOnOff periodic state to set before stopping
     */
    public void stopPeriodicInventory(boolean isOnOff) {
        if (DEBUG) {
            LOGGER.log(Level.INFO, "<<<< Stop Periodic Inventory Thread");
        }
        // isPeriodic is set from the argument but then forced to false after a successful wake-up;
        // it keeps the argument only if wakeUp throws.
        isPeriodic = isOnOff;
        count = 0;
        loopStart = 0;
        lastLoopTime = 0;

        try {
            ngeApi.wakeUp(0);
            isPeriodic = false;
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Applies the same power, RF mode, session, population and inventory state to every antenna
     * from 1 to the supported count. A power value not in the table gives transmitPowerIndex -1.
     */
    public void updateAntennaConfigForInventory(int power, int rfMode, int session, int population, int inventory) {
        short antennaID = 1;
        while (true) {
            if (antennaID > rfidGlobalData.readerCapabilities.m_nNumAntennaSupported) {
                return;
            }
            rfidGlobalData.AntennaState.put(antennaID, com.zebra.rfid.api3.common.ANTENNA_EVENT_TYPE.ANTENNA_CONNECTED);
            ANTENNA_RF_CONFIG config = new ANTENNA_RF_CONFIG();
            rfidGlobalData.GetAntennaRfConfig(antennaID, config);
            // GetAntennaRfConfig fills the shared rfidGlobalDataAntennaRFConfig, which is edited
            // and written back here in place of the local config.
            ANTENNA_RF_CONFIG antennaConfig = rfidGlobalData.rfidGlobalDataAntennaRFConfig;
            antennaConfig.transmitPowerIndex = getPowerLevelIndex(power);
            // Tari is cleared only when the mode changes, so a tari that belonged to the old mode
            // is not carried over.
            if (antennaConfig.rfModeTableIndex != rfMode) {
                antennaConfig.rfModeTableIndex = rfMode;
                antennaConfig.tari = 0;
            }
            rfidGlobalData.AddAntennaRfConfig(antennaID, antennaConfig);
            Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
            rfidGlobalData.getSingulationControl(antennaID, singulationControl);
            singulationControl.setSession(SESSION.GetSession(session));
            singulationControl.setTagPopulation((short) population);
            singulationControl.Action.setInventoryState(INVENTORY_STATE.GetInventoryState(inventory));
            rfidGlobalData.setSingulationControl(antennaID, singulationControl);
            antennaID++;
        }
    }

    public RFIDResults validateAntennaRfConfig(short antennaID,
                                               ANTENNA_RF_CONFIG antennaConfig) {
        RFIDResults result = RFIDResults.RFID_API_SUCCESS;

        // Validate antenna Id
        result = IsValidAntenna(antennaID);

        // Runs after the antenna check, so the capability tables are filled in before any range
        // checks below use them.
        PopulateReaderCapabilities();

        // Validate receiver sensitivity
        if (result == RFIDResults.RFID_API_SUCCESS) {
            if (antennaConfig.receiveSensitivityIndex < 0
                    || antennaConfig.receiveSensitivityIndex >= rfidGlobalData.readerCapabilities.getReceiveSensitivityValues().length)
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate transmit power
        if (result == RFIDResults.RFID_API_SUCCESS) {
            if (antennaConfig.transmitPowerIndex < 0
                    || antennaConfig.transmitPowerIndex >= rfidGlobalData.readerCapabilities.getTransmitPowerLevelValues().length)
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate transmit frequency.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            // With hopping, the index must match a hop table ID. With a fixed frequency, it is a
            // 1-based position, so 1..length is valid.
            if (rfidGlobalData.readerCapabilities.isHoppingEnabled()) {
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                for (int i = 0; i < rfidGlobalData.readerCapabilities.FrequencyHopInfo.Length(); i++) {
                    if (antennaConfig.transmitFrequencyIndex == ((com.zebra.rfid.api3.FrequencyHopTable) rfidGlobalData.readerCapabilities.FrequencyHopInfo.m_FrepuencyHopTables.get(i)).getHopTableID()) {
                        result = RFIDResults.RFID_API_SUCCESS;
                        break;
                    }
                }
            } else {
                if (antennaConfig.transmitFrequencyIndex < 1
                        || antennaConfig.transmitFrequencyIndex > rfidGlobalData.readerCapabilities.getFixedFreqValues().length) {
                    result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
                }
            }
        }

        // Validate RF mode table entry index.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            // Only the upper bound is checked here, and only against table 0.
            if (antennaConfig.rfModeTableIndex >= rfidGlobalData.readerCapabilities.
                    RFModes.getRFModeTableInfo(0).length())
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
        }

        // Validate Tari.
        if (result == RFIDResults.RFID_API_SUCCESS) {
            //Get the table
            com.zebra.rfid.api3.RFModeTable rfModeTable = (com.zebra.rfid.api3.RFModeTable) rfidGlobalData.readerCapabilities.RFModes.m_RFModeTables.get(0);
            // For a mode with a single tari value, tari must be 0 or exactly that value. This
            // returns PARAM_ERROR straight away, not the OUT_OF_RANGE code used elsewhere.
            if (rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue ==
                    rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).maxTariValue) {
                if (antennaConfig.tari != 0 && antennaConfig.tari !=
                        rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue) {
                    return RFIDResults.RFID_API_PARAM_ERROR;
                }
            }
            // A tari of 0 is always accepted; any other value must lie within the mode's minimum
            // and maximum.
            if (antennaConfig.tari != 0 && (antennaConfig.tari <
                    rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).minTariValue ||
                    antennaConfig.tari >
                            rfModeTable.getRFModeTableEntryInfo((int) antennaConfig.rfModeTableIndex).maxTariValue)) {
                result = RFIDResults.RFID_API_PARAM_OUT_OF_RANGE;
            }
        }
        return result;
    }

    public RFIDResults wakeUp() {
        // Uses the stored baudRate, whereas the internal cycle code calls wakeUp(0).
        return ngeApi.wakeUp(baudRate) == NGE_API_STATUS.NGE_API_STATUS_SUCCESS ? RFIDResults.RFID_API_SUCCESS : RFIDResults.RFID_API_PARAM_ERROR;
    }

}
