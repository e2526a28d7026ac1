/*
 * numFreq is a separate count; nothing here keeps it equal to pFreqList's size.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * Fixed-frequency channel list of the NGE reader.
 */
public class fixedFreqInfoT {
    public int numFreq;
    public ArrayList<Integer> pFreqList = new ArrayList<>();
}
