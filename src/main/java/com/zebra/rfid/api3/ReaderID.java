package com.zebra.rfid.api3;

/**
 * Identity an NGE reader reports: the kind of id and the id itself.
 */
public class ReaderID {
    public EIdentificationTypeT eIdType;
    public String readerID;
}
