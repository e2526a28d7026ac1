/*
 * Stand-in for the scanner SDK's client classes (this machine has no scanner SDK): one scanner, as
 * the handler lists it. The link it is reached over is part of the stand-in's input.
 */
package com.zebra.scannercontrol;

public class DCSScannerInfo {
    private final DCSSDKDefs.DCSSDK_MODE mode;
    private final int scannerID;
    private final String scannerName;
    private final String scannerHWSerialNumber;

    public DCSScannerInfo(DCSSDKDefs.DCSSDK_MODE mode, int scannerID, String scannerName, String scannerHWSerialNumber) {
        this.mode = mode;
        this.scannerID = scannerID;
        this.scannerName = scannerName;
        this.scannerHWSerialNumber = scannerHWSerialNumber;
    }

    DCSSDKDefs.DCSSDK_MODE getMode() {
        return mode;
    }

    public int getScannerID() {
        return scannerID;
    }

    public String getScannerName() {
        return scannerName;
    }

    public String getScannerHWSerialNumber() {
        return scannerHWSerialNumber;
    }
}
