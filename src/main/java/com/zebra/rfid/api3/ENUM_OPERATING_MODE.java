/*
 * Five modes; declaration order fixes their ordinal() values, with CUSTOM_MODE at 0.
 */
package com.zebra.rfid.api3;

/**
 * Operating mode of a ZIOTC reader ("type" of its mode settings).
 */
public enum ENUM_OPERATING_MODE {
    CUSTOM_MODE,
    INVENTORY_MODE,
    PORTAL_MODE,
    CONVEYOR_MODE,
    SIMPLE_MODE
}
