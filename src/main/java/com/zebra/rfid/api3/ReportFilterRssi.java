/*
 * The thresholds are signed bytes, so each limit can only be from -128 to 127.
 */
package com.zebra.rfid.api3;

/**
 * NGE RSSI report filter parameter: threshold A is the upper and B the lower RSSI limit.
 */
public class ReportFilterRssi {
    public int Enable;
    public byte RSSI_thresholdA;
    public byte RSSI_thresholdB;
}
