/*
 * Holds two time objects that are created with the instance and never replaced, so callers update
 * them through the references the getters return.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.UTCTime;
import com.zebra.rfid.api3.common.UpTime;

/**
 * First and last time a tag was seen, as UTC date-time and as milliseconds.
 */
public class SeenTime {
    private final UTCTime m_UTCTime = new UTCTime();
    private final UpTime m_UpTime = new UpTime();

    public UTCTime getUTCTime() {
        return m_UTCTime;
    }

    public UpTime getUpTime() {
        return m_UpTime;
    }
}
