/*
 * Holds the SDK version string in a public static, non-final field.
 */
package com.zebra.rfid.api3;

class SdkVersion {
    public static String sdk_version="2.0.3.162";
    public SdkVersion()
    {

    }
}
