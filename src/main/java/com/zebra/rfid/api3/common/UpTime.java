/*
 * Two public longs, zero until set; no conversion to dates happens here.
 */
package com.zebra.rfid.api3.common;

/**
 * First-seen and last-seen times of a tag in milliseconds, beside UTCTime's date-time form.
 */
public class UpTime {
    public long m_FirstSeenTimeStamp;
    public long m_LastSeenTimeStamp;
}
