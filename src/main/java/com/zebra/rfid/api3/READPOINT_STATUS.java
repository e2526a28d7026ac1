package com.zebra.rfid.api3;

/**
 * Read point status argument of EnableReadPoint and GetReadPointStatus. No reader path reads or
 * writes a value of it.
 */
public enum READPOINT_STATUS {
}
