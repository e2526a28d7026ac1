/*
 * Holds the direction bits in one signed byte, zero until set.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE GPIO direction parameter; each set bit makes a port an output.
 */
public class GpioDir {
    public byte gpioDir;
}
