/*
 * Holds one signed byte, so codes above 127 read as negative.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE regulatory region parameter; regionIdx is the regulatory code.
 */
public class RegulatorRegion {
    public byte regionIdx;
}
