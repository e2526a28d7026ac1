package com.zebra.rfid.api3;

/**
 * Reader information argument of Get/SetReaderInfo. No reader path reads or writes its content.
 */
public class ReaderInfo {
}
