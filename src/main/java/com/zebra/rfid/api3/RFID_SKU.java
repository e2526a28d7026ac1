/*
 * The constants carry no explicit numbers, so ordinal() follows declaration order, with
 * INVALID_SKU at 0.
 */
package com.zebra.rfid.api3;

/**
 * Hardware variant (SKU) a region of the NGE region tables needs.
 */
public enum RFID_SKU {
    INVALID_SKU,
    ETSI_SKU,
    FCC_SKU,
    JAPAN_250MW_SKU,
    ETSI_800MHZ_900MHZ_SKU
}
