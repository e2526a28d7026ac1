/*
 * Plain public fields; numFreq is stored separately and is not derived from freqList's size.
 */
package com.zebra.rfid.api3;

import java.util.List;

/**
 * A hop table as the NGE adapter builds it: id, channel count and frequencies.
 */
public class FREQUENCY_HOP_TABLE {
    public short hopTableID;
    public short numFreq;
    public List<Integer> freqList;
}
