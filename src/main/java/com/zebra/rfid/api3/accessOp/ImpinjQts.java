/*
 * All three fields start at zero, so a fresh instance describes a read.
 */
package com.zebra.rfid.api3.accessOp;

/**
 * QT part of an NGE access operation: read (0) or write (1), persistence and the QT control word.
 */
public class ImpinjQts {
    public byte readWrite;
    public byte persistence;
    public short qtControl;
}
