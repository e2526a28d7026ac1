/*
 * Three public fields, all zero until set, with no accessors.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE channel parameter: a frequency in kHz, its maximum power and whether it is enabled.
 */
public class Channel {
    public int Enable;
    public short MaxPwrValue;
    public int FreqkHz;
}
