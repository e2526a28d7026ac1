/*
 * The four kinds that any parsed message can be tagged with.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Kind of a message, as reported by IMsg.getMsgType.
 */
public enum MSG_TYPE {
    COMMAND,
    RESPONSE_MSG,
    METADATA,
    NOTIFICATION
}
