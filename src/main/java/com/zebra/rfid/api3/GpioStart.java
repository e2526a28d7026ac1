/*
 * Public fields only: a port bit mask plus a separate hold time for each of two GPIO ports.
 */
package com.zebra.rfid.api3;

/**
 * NGE GPIO start trigger: port bit mask and hold times.
 */
public class GpioStart {
    public byte GpioBitMask;
    public int Gpio1HoldTime;
    public int Gpio2HoldTime;
}
