/*
 * Declares integer event codes 0 through 10 on an annotation type: reader unavailable, suspend,
 * resume, available and late resume, inventory start and stop, reader connected, RFID state
 * change, and trigger press and release.
 */
package com.zebra.rfidhost;

public @interface RFIDHostEvents {
    public static final int READER_UNAVAILABLE = 0;
    public static final int READER_SUSPEND = 1;
    public static final int READER_RESUME = 2;
    public static final int READER_AVAILABLE = 3;
    public static final int READER_LATE_RESUME = 4;
    public static final int INVENTORY_START = 5;
    public static final int INVENTORY_STOP = 6;
    public static final int READER_CONNECTED = 7;
    public static final int RFID_STATE_CHANGED = 8;
    public static final int RFID_TRIGGER_PRESS = 9;
    public static final int RFID_TRIGGER_RELEASE = 10;
}
