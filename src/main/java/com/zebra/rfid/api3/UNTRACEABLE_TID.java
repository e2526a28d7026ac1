/*
 * Three constants ordered from hiding nothing to hiding the whole TID.
 */
package com.zebra.rfid.api3;

/**
 * How much of the TID a Gen2v2 untraceable operation hides.
 */
public enum UNTRACEABLE_TID {
    SHOW_TID,
    HIDE_SOME_TID,
    HIDE_ALL_TID
}
