/*
 * Holds a reader's last error as public fields that callers read and fill directly.
 */
package com.zebra.rfid.api3;

/**
 * The last error of a reader: its code, texts and time. errorTimeStamp starts as a zero time so
 * that GetLastErrorInfo can copy the time into it.
 */
public class ERROR_INFO {
    public RFIDResults rfidStatusCode;
    /**
     * Numeric form of the status code, kept beside the enum.
     */
    public int enumRfidStatusCode;
    public String statusDesc;
    public String vendorMessage;
    public SYSTEMTIME errorTimeStamp = new SYSTEMTIME();
}
