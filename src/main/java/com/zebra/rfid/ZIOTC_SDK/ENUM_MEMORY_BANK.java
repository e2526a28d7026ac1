/*
 * Pairs each bank with its lower-case command name. getEnum searches values() so that the
 * upper-case JSON form still maps back to a bank.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Tag memory bank. The value is the bank's name in commands; JSON carries it upper-cased.
 */
public enum ENUM_MEMORY_BANK {
    RESV("reserved"),
    EPC("epc"),
    TID("tid"),
    USER("user");

    private final String enumValue;

    ENUM_MEMORY_BANK(String enumValue) {
        this.enumValue = enumValue;
    }

    public String getEnumValue() {
        return enumValue;
    }

    /**
     * Matches the bank name without regard to case. Unknown text gives null.
     */
    public static ENUM_MEMORY_BANK getEnum(String val) {
        // For example, "TID" and "tid" both give TID, but "RESV" gives null, because the name
        // matched is "reserved", not the constant's name.
        for (ENUM_MEMORY_BANK bank : values()) {
            if (bank.enumValue.equalsIgnoreCase(val)) {
                return bank;
            }
        }
        return null;
    }
}
