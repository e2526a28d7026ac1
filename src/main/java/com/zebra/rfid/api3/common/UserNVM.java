/*
 * Mutable holder for one int that callers read and write directly.
 */
package com.zebra.rfid.api3.common;

public class UserNVM {
    public int value;
}
