/*
 * Four public short fields, zero until set, with no accessors or checks.
 */
package com.zebra.rfid.api3.common;

/**
 * Antenna information packet of the NGE reader: OLIO index, physical receive and transmit
 * antenna, and time stamp.
 */
public class AntennaInfo {
    public short olioIdx;
    public short phyRxAnt;
    public short phyTxAnt;
    public short timeStamp;
}
