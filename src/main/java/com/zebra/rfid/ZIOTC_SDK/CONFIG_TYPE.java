/*
 * Plain constants with no attached values; only their names tell them apart.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * Which settings a ".noexec" query asks for: the current ones or the defaults.
 */
public enum CONFIG_TYPE {
    CURRENT,
    DEFAULT
}
