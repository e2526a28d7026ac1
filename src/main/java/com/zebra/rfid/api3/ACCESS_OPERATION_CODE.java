/*
 * Maps tag access operations to fixed integer codes and back. getValue gives the code. Two lookups
 * return the constant for a code or for a name reported as text; both scan values() and return
 * null when nothing matches.
 */
package com.zebra.rfid.api3;

/**
 * Tag access operation codes. The values are the ones NGEAPIAccess.C1G2AccessOperation switches on.
 */
public enum ACCESS_OPERATION_CODE {
    ACCESS_OPERATION_READ(0),
    ACCESS_OPERATION_WRITE(1),
    ACCESS_OPERATION_LOCK(2),
    ACCESS_OPERATION_KILL(3),
    ACCESS_OPERATION_BLOCK_WRITE(4),
    ACCESS_OPERATION_BLOCK_ERASE(5),
    /**
     * The codes are not contiguous: 6 is unused and the last two jump to 20 and 21.
     */
    ACCESS_OPERATION_BLOCK_PERMALOCK(7),
    ACCESS_OPERATION_IMPINJ_QT_WRITE(20),
    ACCESS_OPERATION_IMPINJ_QT_READ(21);

    /**
     * Distinct from Enum.ordinal(): ACCESS_OPERATION_BLOCK_PERMALOCK has ordinal() 6 but this
     * field holds 7, so only this field can be used as the code.
     */
    public final int ordinal;

    ACCESS_OPERATION_CODE(int ordinal) {
        this.ordinal = ordinal;
    }

    public int getValue() {
        return ordinal;
    }

    /** Returns the code with this value, or null when there is none. */
    public static ACCESS_OPERATION_CODE GetAccessOperationCodeValue(int value) {
        for (ACCESS_OPERATION_CODE code : values()) {
            if (code.ordinal == value) {
                return code;
            }
        }
        return null;
    }

    /**
     * Looks up the operation name a reader reports, ignoring case: either the constant's name or
     * the name without its ACCESS_OPERATION_ prefix and underscores ("read", "write", "lock", "kill",
     * "blockwrite", "blockerase", "blockpermalock", ...). Returns null for an unknown name.
     */
    public static ACCESS_OPERATION_CODE GetAccessOperationCodeValue(String operation) {
        if (operation == null) {
            return null;
        }
        String name = operation.trim();
        for (ACCESS_OPERATION_CODE code : values()) {
            // ACCESS_OPERATION_BLOCK_PERMALOCK gives the short name BLOCKPERMALOCK. The input
            // "block_permalock" matches neither that nor the full name, so it returns null.
            String shortName = code.name().substring("ACCESS_OPERATION_".length()).replace("_", "");
            if (code.name().equalsIgnoreCase(name) || shortName.equalsIgnoreCase(name)) {
                return code;
            }
        }
        return null;
    }
}
