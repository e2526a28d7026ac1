package com.zebra.rfid.api3;

/**
 * Radio power state argument of the radio power calls. No reader path reads a value from it.
 */
public enum RADIO_POWER_STATE {
}
