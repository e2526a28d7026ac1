/*
 * The three lock settings are public ints that default to 0; callers set them directly.
 */
package com.zebra.rfid.api3;

/**
 * Settings of a multi-tag locate: the lock on/off thresholds and lock off time, and the reader
 * attribute profiles to apply.
 */
public class MultiLocateParams {
    public int lock_on;
    public int lock_off;
    public int lock_off_time;
    /**
     * Both profile arrays start empty rather than null, and the getters return the array itself,
     * so changes made through it reach this object.
     */
    private Profile[] m_Profiles = new Profile[0];

    public Profile[] getProfiles() {
        return m_Profiles;
    }

    /** A set of reader attributes applied together. */
    public static class Profile {
        private SetAttribute[] m_Attributes = new SetAttribute[0];

        public SetAttribute[] getAttribute() {
            return m_Attributes;
        }
    }
}
