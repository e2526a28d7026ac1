/*
 * Three amplitude-shift keying variants an RF mode can use on the forward link.
 */
package com.zebra.rfid.api3;

/**
 * Forward link modulation of an RF mode.
 */
public enum FORWARD_LINK_MODULATION {
    FORWARD_LINK_MODULATION_PR_ASK,
    FORWARD_LINK_MODULATION_SSB_ASK,
    FORWARD_LINK_MODULATION_DSB_ASK
}
