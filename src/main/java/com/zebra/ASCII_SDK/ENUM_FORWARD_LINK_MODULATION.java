/*
 * Names the three reader-to-tag modulations a link profile may report.
 */
package com.zebra.ASCII_SDK;

/**
 * Reader-to-tag modulation of a link profile (the constant's name in the reply): PR-ASK, SSB-ASK
 * or DSB-ASK.
 */
public enum ENUM_FORWARD_LINK_MODULATION {
    PR_ASK,
    SSB_ASK,
    DSB_ASK
}
