/*
 * Plain record of public int fields, all zero until filled, with no accessors and nothing here
 * that keeps the minimum tari at or below the maximum.
 */
package com.zebra.rfid.api3;

/**
 * One Gen2 RF mode of the NGE reader, built from a link profile: mode id, divide ratio, BDR,
 * M, forward link modulation, PIE, tari range, spectral mask code and EPC HAG conformance.
 */
public class UhfC1G2RfModeEntryT {
    public int modeId;
    public int drValue;
    public int bdr;
    public int m;
    public int flm;
    public int pie;
    public int minTari;
    public int maxTari;
    public int stepTari;
    public int mod;
    public int epcHagConf;
}
