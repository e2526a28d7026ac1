/*
 * The mask is a long, so it has room for 64 bits. The constructor stores both values as given,
 * with no checks.
 */
package com.zebra.rfid.api3;

/**
 * Link profile data of a regulatory set: a link profile number and a bit mask of link profiles.
 */
public class REGULATORY_LINKPROFILE_DATA {
    public byte linkProfile;
    public long linkProfileMask;

    public REGULATORY_LINKPROFILE_DATA(byte linkProfile, long linkProfileMask) {
        this.linkProfile = linkProfile;
        this.linkProfileMask = linkProfileMask;
    }
}
