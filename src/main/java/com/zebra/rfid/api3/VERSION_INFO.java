/*
 * getVersion returns the public dllVersion field, which is null until assigned.
 */
package com.zebra.rfid.api3;

/**
 * Version of this library.
 */
public class VERSION_INFO {
    public String dllVersion;

    public String getVersion() {
        return dllVersion;
    }
}
