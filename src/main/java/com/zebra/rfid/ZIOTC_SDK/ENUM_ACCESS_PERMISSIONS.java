/*
 * Maps each permission to the text it is sent and received as, and getEnum reverses that mapping
 * with a linear search over values().
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Gen2 lock permission of a password or memory bank. The values are the two lock bits: "2" locks,
 * "3" locks for good (Command_Lock turns them into lock actions).
 */
public enum ENUM_ACCESS_PERMISSIONS {
    ACCESSIBLE("0"),
    PERM_ACCESSIBLE("1"),
    SECURED_ACCESSIBLE("2"),
    ALWAYS_NOT_ACCESSIBLE("3"),
    UNKNOWN("-1");

    private final String enumValue;

    ENUM_ACCESS_PERMISSIONS(String enumValue) {
        this.enumValue = enumValue;
    }

    public String getEnumValue() {
        return enumValue;
    }

    /**
     * Unknown text gives UNKNOWN.
     */
    public static ENUM_ACCESS_PERMISSIONS getEnum(String val) {
        // Matching is exact and case-sensitive, and a null val matches nothing, so it also gives
        // UNKNOWN; for example, "3" gives ALWAYS_NOT_ACCESSIBLE.
        for (ENUM_ACCESS_PERMISSIONS permission : values()) {
            if (permission.enumValue.equals(val)) {
                return permission;
            }
        }
        return UNKNOWN;
    }
}
