/*
 * Declaration order gives SAVE_CONFIG ordinal 0 and FACTORY_RESET ordinal 1, so reordering the
 * constants changes their ordinal() values.
 */
package com.zebra.rfid.api3;

/**
 * What SaveConfig does with the reader's configuration.
 */
public enum CONFIG_MODE {
    SAVE_CONFIG,
    FACTORY_RESET
}
