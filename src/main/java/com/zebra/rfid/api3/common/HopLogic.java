/*
 * Holds one int, read and written directly with no checks.
 */
package com.zebra.rfid.api3.common;

/**
 * NGE frequency hop logic parameter.
 */
public class HopLogic {
    public int hopLogic;
}
