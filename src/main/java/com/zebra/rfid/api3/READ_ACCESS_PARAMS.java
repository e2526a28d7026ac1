package com.zebra.rfid.api3;

/**
 * Read parameters kept in CurrentAccessOpInfo; nothing reads or writes their content.
 */
public class READ_ACCESS_PARAMS {
}
