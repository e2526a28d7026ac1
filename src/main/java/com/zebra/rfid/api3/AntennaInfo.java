/*
 * Holds antenna IDs as a short array that is stored and returned as the same array, with no copy
 * made.
 */
package com.zebra.rfid.api3;

/**
 * The antennas an operation runs on.
 */
public class AntennaInfo {
    private short[] antennaID;

    public short[] getAntennaID() {
        return antennaID;
    }

    public void setAntennaID(short[] antennaID) {
        this.antennaID = antennaID;
    }
}
