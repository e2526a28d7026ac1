/*
 * Names the two divide ratios a link profile may report.
 */
package com.zebra.ASCII_SDK;

/**
 * Divide ratio of a link profile (the constant's name in the reply): 8 or 64/3.
 */
public enum ENUM_DEVIDE_RATIO {
    DR_8,
    DR_64_3
}
