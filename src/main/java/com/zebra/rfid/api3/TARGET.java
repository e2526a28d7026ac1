/*
 * Target constants whose codes 0 to 4 sit in a public field, with no getValue and no lookup.
 */
package com.zebra.rfid.api3;

/**
 * Flag a state-aware pre-filter acts on: 0 the SL flag, 1 to 4 the inventoried flags of S0 to S3.
 */
public enum TARGET {
    TARGET_SL(0),
    TARGET_INVENTORIED_STATE_S0(1),
    TARGET_INVENTORIED_STATE_S1(2),
    TARGET_INVENTORIED_STATE_S2(3),
    TARGET_INVENTORIED_STATE_S3(4);

    public final int ordinal;

    TARGET(int ordinal) {
        this.ordinal = ordinal;
    }
}
