/*
 * Packs the four timing shorts into one final array in argument order, fixed at construction.
 */
package com.zebra.rfid.api3;

/**
 * Channel timing of a regulatory entry in RegionConfig, four values in table order.
 */
public class CHANNEL_TIMING {
    private final short[] values;

    public CHANNEL_TIMING(short value1, short value2, short value3, short value4) {
        this.values = new short[]{value1, value2, value3, value4};
    }
}
