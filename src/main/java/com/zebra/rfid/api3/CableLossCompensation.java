/*
 * Records one antenna's cable length and loss as ints; the antenna ID can be set but has no
 * getter.
 */
package com.zebra.rfid.api3;

/**
 * Cable loss of an antenna's feed line.
 */
public class CableLossCompensation {
    private int antennaID;
    private int cableLengthInFeet;
    private int cableLossPer100Feet;

    public void setAntennaID(int antennaID) {
        this.antennaID = antennaID;
    }

    public int getCableLengthInFeet() {
        return cableLengthInFeet;
    }

    public void setCableLengthInFeet(int cableLengthInFeet) {
        this.cableLengthInFeet = cableLengthInFeet;
    }

    /**
     * Both values are plain ints with no unit conversion or range check.
     */
    public int getCableLossPer100Feet() {
        return cableLossPer100Feet;
    }

    public void setCableLossPer100Feet(int cableLossPer100Feet) {
        this.cableLossPer100Feet = cableLossPer100Feet;
    }
}
