/*
 * Maps between constants, bank numbers and names. Both lookups scan values() one constant at a
 * time and return null rather than throwing, so callers must check the result before use.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 memory bank. The value is the bank number the readers use (0 reserved, 1 EPC, 2 TID,
 * 3 user); MEMORY_BANK_ALL marks a result that concerns no single bank. The ASCII and ZIOTC paths
 * pass a bank around by its name (toString), and GetMemoryBankValue(String) turns a name back.
 */
public enum MEMORY_BANK {
    MEMORY_BANK_RESERVED(0),
    MEMORY_BANK_EPC(1),
    MEMORY_BANK_TID(2),
    MEMORY_BANK_USER(3),
    MEMORY_BANK_ALL(4);

    public final int ordinal;

    MEMORY_BANK(int ordinal) {
        this.ordinal = ordinal;
    }

    /** Returns the bank with this number, or null for an unknown number. */
    public static MEMORY_BANK GetMemoryBankValue(int value) {
        // A number from 0 to 4 finds its bank, e.g. 4 gives MEMORY_BANK_ALL; 5 or -1 fall through
        // to null.
        for (MEMORY_BANK bank : values()) {
            if (bank.ordinal == value) {
                return bank;
            }
        }
        return null;
    }

    /**
     * Looks up a bank name as the protocols report it, ignoring case: the constant's name or the
     * name without its MEMORY_BANK_ prefix ("MEMORY_BANK_TID" or "tid"). Returns null for an
     * unknown name.
     */
    public static MEMORY_BANK GetMemoryBankValue(String name) {
        // trim() lets " tid " match; a null name throws NullPointerException here.
        String bankName = name.trim();
        for (MEMORY_BANK bank : values()) {
            // Every constant's name starts with MEMORY_BANK_, so the short name of MEMORY_BANK_EPC
            // is "EPC" and "all" finds MEMORY_BANK_ALL.
            String shortName = bank.name().substring("MEMORY_BANK_".length());
            if (bank.name().equalsIgnoreCase(bankName) || shortName.equalsIgnoreCase(bankName)) {
                return bank;
            }
        }
        return null;
    }

    public int getValue() {
        return ordinal;
    }
}
