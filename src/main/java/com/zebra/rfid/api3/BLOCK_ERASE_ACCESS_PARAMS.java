package com.zebra.rfid.api3;

/**
 * Block erase parameters kept in CurrentAccessOpInfo; nothing reads or writes their content.
 */
public class BLOCK_ERASE_ACCESS_PARAMS {
}
