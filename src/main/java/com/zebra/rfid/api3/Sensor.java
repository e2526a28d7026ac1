/*
 * One public int field, which is 0 until the reader's reply sets it.
 */
package com.zebra.rfid.api3;

/**
 * NGE temperature sensor parameter; Measurement is the reading the reader returns.
 */
public class Sensor {
    public int Measurement;
}
