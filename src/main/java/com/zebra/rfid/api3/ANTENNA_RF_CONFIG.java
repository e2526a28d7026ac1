/*
 * A plain mutable holder with public fields and no methods: the numbers default to 0, and
 * environment_mode and antennaStopTrigger default to null until set.
 */
package com.zebra.rfid.api3;

/**
 * RF settings of one antenna as the protocols keep them.
 */
public class ANTENNA_RF_CONFIG {
    public int transmitPowerIndex;
    public int receiveSensitivityIndex;
    public int transmitFrequencyIndex;
    public int transmitPort;
    public int receivePort;
    public long rfModeTableIndex;
    public long tari;
    public ENVIRONMENT_MODE environment_mode;
    public ANTENNA_STOP_TRIGGER antennaStopTrigger;
}
