package com.zebra.rfid.api3.common;

/**
 * Data of a read event; the tags themselves are fetched from the reader's tag queue.
 */
public class ReadEventData {
}
