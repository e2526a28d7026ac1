/*
 * Holds a hop table id, read through a getter, and its raw frequency array as a public field.
 */
package com.zebra.rfid.api3;

/**
 * A hop table of the reader capabilities: id and frequencies.
 */
public class FrequencyHopTable {
    public short hopTableID;
    public int[] m_FrequencyHopValues;

    public short getHopTableID() {
        return hopTableID;
    }
}
