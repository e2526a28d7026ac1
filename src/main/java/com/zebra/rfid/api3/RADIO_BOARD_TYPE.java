/*
 * Declaration order gives ordinals 0 to 3, with UNKNOWN last.
 */
package com.zebra.rfid.api3;

/**
 * Radio board of an NGE reader; it decides the board capabilities NGEAdapter sets.
 */
public enum RADIO_BOARD_TYPE {
    RADIO_BOARD_TYPE_FX9600_PORT_8,
    RADIO_BOARD_TYPE_FX9600_PORT_4,
    RADIO_BOARD_TYPE_PIXIE,
    RADIO_BOARD_TYPE_UNKNOWN
}
