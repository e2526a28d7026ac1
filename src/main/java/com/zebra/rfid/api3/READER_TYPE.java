/*
 * A single constant, RE, so the ordinal is always 0.
 */
package com.zebra.rfid.api3;

/**
 * Kind of reader a login is for.
 */
public enum READER_TYPE {
    RE
}
