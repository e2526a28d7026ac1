/*
 * Carries one public integer, zero until set, with no accessors.
 */
package com.zebra.rfid.api3;

/**
 * Temperature of the reader's power amplifier.
 */
public class TemperatureStatus {
    public int PATemperature;
}
