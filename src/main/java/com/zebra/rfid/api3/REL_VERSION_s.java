/*
 * Four public ints, all zero until set, with no checks.
 */
package com.zebra.rfid.api3;

/**
 * NGE release version parameter: major.minor.build.flag.
 */
public class REL_VERSION_s {
    public int major;
    public int minor;
    public int build;
    public int flag;
}
