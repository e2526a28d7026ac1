package com.zebra.rfid.api3;

/**
 * Block permalock parameters kept in CurrentAccessOpInfo; nothing reads or writes their content.
 */
public class BLOCK_PERMALOCK_ACCESS_PARAMS {
}
