package com.zebra.rfid.api3;

/**
 * Statistics argument of GetReaderStats. No reader path writes its content.
 */
public class ReaderStatistics {
}
