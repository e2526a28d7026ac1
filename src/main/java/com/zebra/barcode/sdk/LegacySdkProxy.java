/*
 * Wraps one process-wide scanner SDK handler and turns its status codes into checked exceptions.
 * init has to run first: it creates the shared static handler once and turns on detection of
 * available scanners, and the instance methods then use that same handler. Each listing method
 * switches the SDK to one operational mode, reads the active list followed by the available list,
 * and converts every entry into a scanner-info object tagged with the matching transport type.
 * Status results of the list queries, connect and disconnect go through
 * throwExceptionsForStatusCodes, which raises a BarcodeScannerSdkException for the failure codes
 * it knows.
 */
package com.zebra.barcode.sdk;

import android.content.Context;

import com.zebra.scannercontrol.DCSSDKDefs;
import com.zebra.scannercontrol.DCSScannerInfo;
import com.zebra.scannercontrol.SDKHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wraps communication with the scanner control SDK.
 */

final class LegacySdkProxy {
    /**
     * Kept per instance, while the handler itself is built from the context given to init.
     */
    private Context context;
    /**
     * Static, so every instance and the static getSdk share one handler; it stays null until init
     * runs, and most public methods check for that and throw NullPointerException with the same
     * message.
     */
    private static SDKHandler sdkHandler;

    public LegacySdkProxy(Context context) {
        this.context = context;
    }

    /**
     * Active scanners come first in the result, then available ones; if either query returns a
     * known failure code, the exception is thrown before anything is returned. The shared handler
     * must already exist.
     */
    private List<DCSScannerInfo> getActiveAvailableScanners() throws BarcodeScannerSdkException {
        List<DCSScannerInfo> scannerInfoList = new ArrayList<>();
        throwExceptionsForStatusCodes(sdkHandler.dcssdkGetActiveScannersList(scannerInfoList));
        List<DCSScannerInfo> availableScanners = new ArrayList<>();
        throwExceptionsForStatusCodes(sdkHandler.dcssdkGetAvailableScannersList(availableScanners));
        scannerInfoList.addAll(availableScanners);
        return scannerInfoList;
    }

    /**
     * Unlike the instance methods, reports a missing init as an AssertionError rather than a
     * NullPointerException.
     */
    public static SDKHandler getSdk() {
        if (sdkHandler != null) {
            return sdkHandler;
        }

        throw new AssertionError("You have to initialize SDK first");
    }

    /**
     * Synchronized so concurrent first calls cannot build two handlers. Only the first call's
     * context is used; later calls return the existing handler and ignore their argument.
     */
    public static synchronized SDKHandler init(Context context) {
        if (sdkHandler == null) {
            sdkHandler = new SDKHandler(context);
            // Turned on only when the handler is created, so later init calls do not repeat it.
            sdkHandler.dcssdkEnableAvailableScannersDetection(true);
        }
        return sdkHandler;
    }

    /**
     * There is no default branch, so any result not listed, success included, returns normally and
     * the caller carries on. For example, DCSSDK_RESULT_RESPONSE_TIMEOUT becomes an exception with
     * the message "Response Timeout".
     */
    private void throwExceptionsForStatusCodes(DCSSDKDefs.DCSSDK_RESULT result) throws BarcodeScannerSdkException {
        switch (result) {
            case DCSSDK_RESULT_FAILURE:
                throw new BarcodeScannerSdkException("Failure");
            case DCSSDK_RESULT_SCANNER_NOT_AVAILABLE:
                throw new BarcodeScannerSdkException("Scanner Not Available");
            case DCSSDK_RESULT_SCANNER_NOT_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Not Active");
            case DCSSDK_RESULT_INVALID_PARAMS:
                throw new BarcodeScannerSdkException("Invalid Params");
            case DCSSDK_RESULT_RESPONSE_TIMEOUT:
                throw new BarcodeScannerSdkException("Response Timeout");
            case DCSSDK_RESULT_OPCODE_NOT_SUPPORTED:
                throw new BarcodeScannerSdkException("Opcode Not Supported");
            case DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE:
                throw new BarcodeScannerSdkException("Scanner Already Active");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_IN_PROGRESS:
                throw new BarcodeScannerSdkException("Firmware Update In Progress");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_ABORTED:
                throw new BarcodeScannerSdkException("Firmware Update Aborted");
            case DCSSDK_RESULT_SCALE_NOT_PRESENT:
                throw new BarcodeScannerSdkException("Scale Not Present");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_LOW_BATTERY_LEVEL:
                throw new BarcodeScannerSdkException("Firmware update is not allowed when the battery percentage is below 20%");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_COMMANDS_ARE_OUT_OF_SYNC:
                throw new BarcodeScannerSdkException("Firmware update is failed due to commands are out of sync");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_HAS_OVERLAPPING_ADDRESS:
                throw new BarcodeScannerSdkException("Firmware update is failed due to firmware has overlapping address");
            case DCSSDK_RESULT_FIRMWARE_UPDATE_FAILED_LOAD_COUNT_ERROR:
                throw new BarcodeScannerSdkException("Firmware update is failed due to a load count error");
        }
    }

    /**
     * A failed session setup surfaces as a BarcodeScannerSdkException carrying the mapped message.
     */
    public void connect(int id) throws BarcodeScannerSdkException {
        if (sdkHandler != null) {
            throwExceptionsForStatusCodes(sdkHandler.dcssdkEstablishCommunicationSession(id));
        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }

    public void disconnect(int id) throws BarcodeScannerSdkException {
        if (sdkHandler != null) {
            throwExceptionsForStatusCodes(sdkHandler.dcssdkTerminateCommunicationSession(id));
        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }

    /**
     * The mode is set to disabled before Bluetooth LE mode is selected, so the lists that
     * follow are read under that mode alone. The status returned by each mode change is not
     * checked.
     */
    public ArrayList<BarcodeScannerInfo> getBluetoothLeScanners() throws BarcodeScannerSdkException {
        if (sdkHandler != null) {
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_LE);
            ArrayList<BarcodeScannerInfo> glueScannerInfoList = new ArrayList<>();
            List<DCSScannerInfo> scannerInfoList = getActiveAvailableScanners();
            BluetoothLeScannerInfo glueScannerInfo;
            for (DCSScannerInfo scannerInfo : scannerInfoList) {
                glueScannerInfo = new BluetoothLeScannerInfo();
                // The hardware serial becomes the hardware ID, the same value getScannerId matches
                // against.
                glueScannerInfo.setHardwareId(scannerInfo.getScannerHWSerialNumber());
                glueScannerInfo.setName(scannerInfo.getScannerName());
                glueScannerInfo.setId(scannerInfo.getScannerID());
                glueScannerInfo.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH_LE);
                glueScannerInfoList.add(glueScannerInfo);
            }
            return glueScannerInfoList;

        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }

    /**
     * Follows the same sequence as the Bluetooth LE listing but selects normal Bluetooth mode and
     * tags entries BLUETOOTH; the mode-change statuses are not checked either.
     */
    public ArrayList<BarcodeScannerInfo> getBluetoothScanners() throws BarcodeScannerSdkException {
        if (sdkHandler != null) {
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL);
            ArrayList<BarcodeScannerInfo> glueScannerInfoList = new ArrayList<>();
            List<DCSScannerInfo> scannerInfoList = getActiveAvailableScanners();
            BluetoothScannerInfo glueScannerInfo;
            for (DCSScannerInfo scannerInfo : scannerInfoList) {
                glueScannerInfo = new BluetoothScannerInfo();
                glueScannerInfo.setHardwareId(scannerInfo.getScannerHWSerialNumber());
                glueScannerInfo.setName(scannerInfo.getScannerName());
                glueScannerInfo.setId(scannerInfo.getScannerID());
                glueScannerInfo.setBarcodeScannerType(BarcodeScannerType.BLUETOOTH);
                glueScannerInfoList.add(glueScannerInfo);
            }
            return glueScannerInfoList;
        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }

    /**
     * Walks the combined list and returns the first match, so active scanners win over available
     * ones. For example, if serial "A1" is listed as active with ID 7, the result is 7; -1 means
     * no match. Objects.equals lets a null serial match a scanner whose serial is also null.
     */
    public int getScannerId(String serialNumber) throws BarcodeScannerSdkException {
        List<DCSScannerInfo> scannerInfoList = new ArrayList<>();
        scannerInfoList = getActiveAvailableScanners();
        for (DCSScannerInfo scannerInfo : scannerInfoList) {
            if (Objects.equals(scannerInfo.getScannerHWSerialNumber(), serialNumber)) {
                return scannerInfo.getScannerID();
            }
        }
        return -1;
    }

    public String getSdkVersion() {
        if (sdkHandler != null) {
            return sdkHandler.dcssdkGetVersion();
        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }

    /**
     * Sets three modes in order, disabled, SNAPI, then USB CDC, without checking any of their
     * statuses, and tags every entry USB.
     */
    public ArrayList<BarcodeScannerInfo> getUsbScanners() throws BarcodeScannerSdkException {
        if (sdkHandler != null) {
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED);
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_SNAPI);
            sdkHandler.dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC);
            ArrayList<BarcodeScannerInfo> glueScannerInfoList = new ArrayList<>();
            List<DCSScannerInfo> scannerInfoList = getActiveAvailableScanners();
            UsbScannerInfo glueScannerInfo;
            for (DCSScannerInfo scannerInfo : scannerInfoList) {
                glueScannerInfo = new UsbScannerInfo();
                glueScannerInfo.setHardwareId(scannerInfo.getScannerHWSerialNumber());
                glueScannerInfo.setName(scannerInfo.getScannerName());
                glueScannerInfo.setId(scannerInfo.getScannerID());
                glueScannerInfo.setBarcodeScannerType(BarcodeScannerType.USB);
                glueScannerInfoList.add(glueScannerInfo);
            }
            return glueScannerInfoList;
        } else {
            throw new NullPointerException("You have to initialize SDK first");
        }
    }
}
