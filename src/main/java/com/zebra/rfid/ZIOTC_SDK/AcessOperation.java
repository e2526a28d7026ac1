/*
 * Response_TagData fills this object and sets only one of the three data fields, chosen by the
 * operation.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Result of one access operation reported with a tag.
 */
public class AcessOperation {
    public String opration;
    public String operationStatus;
    public String memoryBank;
    public String memoryBankData;
    public short wordsOperationSucceeded;
    public String BlockPermaLocakResult;
}
