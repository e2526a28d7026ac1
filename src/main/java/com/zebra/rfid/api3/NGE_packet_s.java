/*
 * QueuingPackets fills this as it parses a frame, and when it does, length always equals
 * payload.length.
 */
package com.zebra.rfid.api3;

/**
 * One NGE packet as received: its type (protocol revision bits and the type code, see
 * Packets.BIN_PROT_REV), its payload with one byte per int, and the payload length.
 */
public class NGE_packet_s {
    public int type;
    public int[] payload;
    public int length;
}
