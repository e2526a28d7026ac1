/*
 * Six categories, including UNKNOWN, that a single reply line can be assigned to.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Kind of a reply line, as told apart by ZIOTCProcessor.parseMsg.
 */
enum REPLY_TYPE {
    GET_SETTINGS,
    METADATA,
    DATA,
    STATUS,
    NOTIFY,
    UNKNOWN
}
