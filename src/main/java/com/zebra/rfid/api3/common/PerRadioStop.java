/*
 * A mutable holder whose public fields are unchecked and stay zero until a caller sets them.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE per-radio stop condition parameter: time, OLIO loops, tag count, GPIO mask and the two
 * GPIO hold times.
 */
public class PerRadioStop {
    public int time;
    public short olioLoops;
    public short tagCount;
    public byte gpioBitMask;
    public short gpio1HoldTime;
    public short gpio2HoldTime;
}
