/*
 * One public flag, false until it is set.
 */
package com.zebra.rfid.api3;

/**
 * Whether the reader's network address comes from DHCP.
 */
public class DhcpStatus {
    public boolean dhcpstatus;
}
