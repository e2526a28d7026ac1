/*
 * Plain mutable fields. Enable is an int flag, and GlobalOrPerOlio is held exactly as given.
 */
package com.zebra.rfid.api3;

/**
 * NGE last-report filter parameter: when enabled, a tag is reported again only after Duration.
 */
public class ReportFilterLastReport {
    public int Enable;
    public int Duration;
    public int GlobalOrPerOlio;
}
