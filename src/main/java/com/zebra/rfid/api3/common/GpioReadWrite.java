/*
 * One signed byte, zero until set, with no accessors or masking helpers.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE GPIO read/write parameter: port states and pin mask in one byte.
 */
public class GpioReadWrite {
    public byte GpioRdWrt;
}
