/*
 * Names FM0 and the three Miller encodings a link profile may report.
 */
package com.zebra.ASCII_SDK;

/**
 * Tag-to-reader modulation of a link profile (the constant's name in the reply): FM0 or Miller 2,
 * 4, 8.
 */
public enum ENUM_MODULATION {
    MV_FM0,
    MV_2,
    MV_4,
    MV_8
}
