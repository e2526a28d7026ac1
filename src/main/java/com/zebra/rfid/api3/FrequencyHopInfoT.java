/*
 * numTables is set separately from the list and is not computed from it.
 */
package com.zebra.rfid.api3;

import java.util.List;

/**
 * The hop tables of the active region.
 */
public class FrequencyHopInfoT {
    public int numTables;
    public List<FREQUENCY_HOP_TABLE> pFreqTables;
}
