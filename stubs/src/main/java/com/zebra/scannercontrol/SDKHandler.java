/*
 * Stand-in for the scanner SDK's client classes (this machine has no scanner SDK and no scanner):
 * the handler. The scanners within its reach and the version it reports are its input
 * (setScanners); it keeps the detection switch, the operational mode and the open sessions, and
 * lists and connects scanners from them.
 */
package com.zebra.scannercontrol;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SDKHandler {
    private String version;
    private final List<DCSScannerInfo> scanners = new ArrayList<>();
    private final Set<DCSScannerInfo> sessions = new LinkedHashSet<>();
    private boolean detection;
    private DCSSDKDefs.DCSSDK_MODE mode = DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED;

    /** The stand-in reaches its scanners without the context. */
    public SDKHandler(Context context) {
    }

    /** Input: the version and the scanners within reach. Sessions to scanners no longer given end. */
    public synchronized void setScanners(String version, DCSScannerInfo... scanners) {
        this.version = version;
        this.scanners.clear();
        this.scanners.addAll(List.of(scanners));
        sessions.retainAll(this.scanners);
    }

    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkEnableAvailableScannersDetection(boolean enable) {
        detection = enable;
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    /** The last mode set is the one in effect; scanners on other links are out of reach. */
    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkSetOperationalMode(DCSSDKDefs.DCSSDK_MODE mode) {
        this.mode = mode;
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    /** Scanners with an open session on the link in effect. */
    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkGetActiveScannersList(List<DCSScannerInfo> list) {
        for (DCSScannerInfo scanner : sessions) {
            if (reachable(scanner)) {
                list.add(scanner);
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    /** Scanners detected on the link in effect that have no session; none while detection is off. */
    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkGetAvailableScannersList(List<DCSScannerInfo> list) {
        for (DCSScannerInfo scanner : scanners) {
            if (available(scanner)) {
                list.add(scanner);
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
    }

    /**
     * A session opens at once and no event announces it; in the SDK, a delegate is also told of
     * each session established.
     */
    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkEstablishCommunicationSession(int scannerID) {
        for (DCSScannerInfo scanner : sessions) {
            if (scanner.getScannerID() == scannerID) {
                return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_ALREADY_ACTIVE;
            }
        }
        for (DCSScannerInfo scanner : scanners) {
            if (scanner.getScannerID() == scannerID && available(scanner)) {
                sessions.add(scanner);
                return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_NOT_AVAILABLE;
    }

    public synchronized DCSSDKDefs.DCSSDK_RESULT dcssdkTerminateCommunicationSession(int scannerID) {
        for (DCSScannerInfo scanner : sessions) {
            if (scanner.getScannerID() == scannerID) {
                sessions.remove(scanner);
                return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SUCCESS;
            }
        }
        return DCSSDKDefs.DCSSDK_RESULT.DCSSDK_RESULT_SCANNER_NOT_ACTIVE;
    }

    /**
     * This gives null until setScanners passes a version, and then whatever string it was given;
     * the SDK reports its own version.
     */
    public synchronized String dcssdkGetVersion() {
        return version;
    }

    private boolean reachable(DCSScannerInfo scanner) {
        return mode != DCSSDKDefs.DCSSDK_MODE.DCSSDK_OPMODE_DISABLED && scanner.getMode() == mode;
    }

    private boolean available(DCSScannerInfo scanner) {
        return detection && reachable(scanner) && !sessions.contains(scanner);
    }
}
