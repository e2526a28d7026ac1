package com.zebra.rfid.api3;

/**
 * Antenna mode argument of SetAntennaMode. No reader path reads a value from it.
 */
public enum ANTENNA_MODE {
}
