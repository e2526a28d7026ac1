/*
 * Plain holder; callers set and read the single short directly.
 */
package com.zebra.rfid.api3;

/**
 * Locationing result of a tag: its relative distance (proximity percent) to the reader.
 */
public class LocationInfo {
    public short m_RelativeDistance;
}
