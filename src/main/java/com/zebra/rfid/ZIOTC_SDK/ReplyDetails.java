/*
 * Plain holder that pairs a reply line's kind with the name it carries.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * What ZIOTCProcessor.parseMsg learns from a reply line: its kind and the command or notification
 * name it carries.
 */
class ReplyDetails {
    public REPLY_TYPE replyType;
    public String command;
}
