/*
 * Plain data holder with one public field that callers read and write directly.
 */
package com.zebra.rfid.api3;

/**
 * The QT control word a QT read or write returned for a tag.
 */
public class ImpinjQTData {
    public short m_QTControlData;
}
