/*
 * Each constant combines pattern A and pattern B using AND and NOT.
 */
package com.zebra.rfid.api3;

/**
 * How the two tag patterns of an access or post filter combine.
 */
public enum FILTER_MATCH_PATTERN {
    A,
    A_AND_B,
    A_AND_NOTB,
    NOTA_AND_B,
    NOTA_AND_NOTB
}
