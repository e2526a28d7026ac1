/*
 * ENABLE comes first, so its ordinal() is 0 and DISABLE's is 1.
 */
package com.zebra.rfid.api3;

/**
 * Dynamic power optimization setting.
 */
public enum DYNAMIC_POWER_OPTIMIZATION {
    ENABLE,
    DISABLE
}
