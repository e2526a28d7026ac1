/*
 * The key text is the constant's own name, "EXTRA_DEVICE".
 */
package com.zebra.rfid.api3;

/**
 * Keys of the extras in the broadcasts RFIDManagerAPI sends.
 */
public class Constants {
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
}
