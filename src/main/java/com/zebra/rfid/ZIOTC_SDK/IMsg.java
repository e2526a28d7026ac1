/*
 * Every implementation reports its kind through getMsgType, the one method that all messages
 * share.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Any message exchanged with the reader: a command, a response, response metadata or a
 * notification.
 */
public interface IMsg {
    MSG_TYPE getMsgType();
}
