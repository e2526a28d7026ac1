/*
 * Holds one protocol's RF mode entries in an ordered list that callers fill directly through the
 * public field.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * The RF modes a reader offers for one air protocol.
 */
public class RFModeTable {
    public int protocolID;
    public ArrayList<RFModeTableEntry> m_RFModeTableEntries = new ArrayList<>();

    /**
     * The index is the list position, not modeIdentifer, and an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public RFModeTableEntry getRFModeTableEntryInfo(int index) {
        return m_RFModeTableEntries.get(index);
    }

    public int length() {
        return m_RFModeTableEntries.size();
    }
}
