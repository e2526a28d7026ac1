/*
 * UNKNOWN comes last, ordinal 5, past the states 0 to 4. Inserting a constant would renumber what
 * is sent.
 */
package com.zebra.rfid.api3;

/**
 * Power state of a reader. The declaration order is the state number the ASCII reader uses in
 * both directions (0 off to 4 Bluetooth off), so ordinal() is sent as it is.
 */
public enum READER_POWER_STATE {
    POWER_STATE_OFF,
    POWER_STATE_STANDBY,
    POWER_STATE_ACTIVE,
    POWER_STATE_RF_ACTIVE,
    POWER_STATE_BT_OFF,
    POWER_STATE_UNKNOWN
}
