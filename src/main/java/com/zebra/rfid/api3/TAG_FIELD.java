/*
 * Declares twelve single-bit field constants plus a mask of all fields. getTagField turns any int
 * mask back into a TAG_FIELD and reuses a constant when one matches exactly. The constructor is
 * private, so getTagField is the only way to get an object for a combined mask.
 */
package com.zebra.rfid.api3;

/**
 * Tag fields a report carries. Each field is one bit and a set of fields is the OR of their
 * values, which is how the NGE code reads and clears them (getTag_field().getValue() &
 * ~PHASE_INFO.getValue()). Such a combined mask has no constant of its own, so this is a class
 * with constant instances, as DISCONNECTION_EVENT_TYPE is, and not a Java enum.
 */
public class TAG_FIELD {
    public static final TAG_FIELD ANTENNA_ID = new TAG_FIELD("ANTENNA_ID", 0x0001);
    public static final TAG_FIELD FIRST_SEEN_TIME_STAMP = new TAG_FIELD("FIRST_SEEN_TIME_STAMP", 0x0002);
    public static final TAG_FIELD LAST_SEEN_TIME_STAMP = new TAG_FIELD("LAST_SEEN_TIME_STAMP", 0x0004);
    public static final TAG_FIELD PEAK_RSSI = new TAG_FIELD("PEAK_RSSI", 0x0008);
    public static final TAG_FIELD TAG_SEEN_COUNT = new TAG_FIELD("TAG_SEEN_COUNT", 0x0010);
    public static final TAG_FIELD PC = new TAG_FIELD("PC", 0x0020);
    public static final TAG_FIELD XPC = new TAG_FIELD("XPC", 0x0040);
    public static final TAG_FIELD CRC = new TAG_FIELD("CRC", 0x0080);
    public static final TAG_FIELD CHANNEL_INDEX = new TAG_FIELD("CHANNEL_INDEX", 0x0100);
    public static final TAG_FIELD PHASE_INFO = new TAG_FIELD("PHASE_INFO", 0x0200);
    public static final TAG_FIELD TID = new TAG_FIELD("TID", 0x0400);
    public static final TAG_FIELD USER = new TAG_FIELD("USER", 0x0800);
    /**
     * 0x0FFF is the OR of the twelve bits above, 0x0001 through 0x0800.
     */
    public static final TAG_FIELD ALL_TAG_FIELDS = new TAG_FIELD("ALL_TAG_FIELDS", 0x0FFF);

    /**
     * Must list every constant, ALL_TAG_FIELDS included. It is declared after them so that the
     * static initializer sees them already created.
     */
    private static final TAG_FIELD[] NAMED = {ANTENNA_ID, FIRST_SEEN_TIME_STAMP, LAST_SEEN_TIME_STAMP,
            PEAK_RSSI, TAG_SEEN_COUNT, PC, XPC, CRC, CHANNEL_INDEX, PHASE_INFO, TID, USER, ALL_TAG_FIELDS};

    public final int ordinal;
    private final String name;

    private TAG_FIELD(String name, int ordinal) {
        this.name = name;
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }

    /**
     * Returns the constant with this mask, or a new TAG_FIELD holding the combined mask when no
     * constant has it.
     */
    public static TAG_FIELD getTagField(int mask) {
        for (TAG_FIELD field : NAMED) {
            if (field.ordinal == mask) {
                return field;
            }
        }
        // For ANTENNA_ID | PEAK_RSSI the mask is 0x0009, which no constant has, so a new object
        // named "0x0009" is returned. Each call makes a fresh object, so compare masks with
        // getValue, not with ==.
        return new TAG_FIELD(String.format("0x%04X", mask), mask);
    }

    @Override
    public String toString() {
        // Constants print their field name, and combined masks print as four hex digits.
        return name;
    }
}
