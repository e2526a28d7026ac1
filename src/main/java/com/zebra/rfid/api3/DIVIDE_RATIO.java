/*
 * DR_8 is declared first, so ordinal() gives 0 for it and 1 for DR_64_3.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 divide ratio of an RF mode.
 */
public enum DIVIDE_RATIO {
    DR_8,
    DR_64_3
}
