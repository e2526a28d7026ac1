/*
 * Carries QT control data in one public field that stays null until it is filled.
 */
package com.zebra.rfid.api3;

/**
 * Extra result data of an access operation (the QT control data of a QT read or write).
 */
public class AccessOperationResult {
    public ImpinjQTData ImpinjQTData;
}
