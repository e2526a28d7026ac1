/*
 * Two data-free constants; by declaration order PA has ordinal 0 and AMBIENT has 1.
 */
package com.zebra.rfid.api3.common;

/**
 * Sensor a temperature alarm comes from: the power amplifier or the ambient sensor.
 */
public enum TEMPERATURE_SOURCE {
    PA,
    AMBIENT
}
