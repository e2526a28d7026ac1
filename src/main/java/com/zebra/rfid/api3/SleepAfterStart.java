/*
 * One short field that defaults to 0, the disabled setting.
 */
package com.zebra.rfid.api3;

/**
 * NGE parameter that lets the reader sleep after inventory start; enable is 1 or 0.
 */
public class SleepAfterStart {
    public short enable;
}
