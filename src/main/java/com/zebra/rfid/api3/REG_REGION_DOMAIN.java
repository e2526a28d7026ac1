/*
 * getValue() returns the field ordinal. It matches Enum.ordinal() here only because the constants
 * are declared in value order 0 to 3, so a new constant must keep that order or the two will
 * diverge.
 */
package com.zebra.rfid.api3;

/**
 * Regulatory domain of an NGE reader. The value is the domain number held in bits 21-23 of the
 * reader's region word (1 FCC, 2 ETSI, 3 Japan), which NGEAdapter compares with getValue().
 */
public enum REG_REGION_DOMAIN {
    REG_REGION_NONE(0),
    REG_REGION_US_FCC_Part_15_STD(1),
    REG_REGION_ETSI_302_208_STD(2),
    REG_REGION_JAPAN(3);

    public final int ordinal;

    REG_REGION_DOMAIN(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }
}
