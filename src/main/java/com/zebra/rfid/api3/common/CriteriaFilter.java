/*
 * Mask and BitPattern start as empty lists of boxed 16-bit words; nothing here ties their lengths
 * to WordCount, so the caller keeps them in step.
 */
package com.zebra.rfid.api3.common;

import java.util.ArrayList;

/**
 * One filter of the NGE access criteria: memory bank, word pointer and count, match or
 * non-match, and the mask and bit pattern as 16-bit words.
 */
public class CriteriaFilter {
    public byte Membank;
    public int WordPointer;
    public int WordCount;
    public int Match_NonMatch;
    public ArrayList<Short> Mask = new ArrayList<>();
    public ArrayList<Short> BitPattern = new ArrayList<>();
}
