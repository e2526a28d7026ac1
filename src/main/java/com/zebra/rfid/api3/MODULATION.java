/*
 * ordinal() equals the M code only while this order holds, e.g. MV_4 gives 2.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 tag-to-reader modulation of an RF mode (FM0 or Miller 2, 4, 8), in the order of the
 * readers' M codes 0 to 3.
 */
public enum MODULATION {
    MV_FM0,
    MV_2,
    MV_4,
    MV_8
}
