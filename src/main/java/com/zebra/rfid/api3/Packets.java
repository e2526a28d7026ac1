/*
 * Only the revision constant lives here. A receiver gets the bare type code by masking with 0x3FF,
 * as QueuingPackets does, so the revision bit never affects routing.
 */
package com.zebra.rfid.api3;

/**
 * NGE binary packet constants. The type field of a packet carries the protocol revision in its
 * bits above the 10-bit type code, so a received type is BIN_PROT_REV | code (e.g. 0x0810 for an
 * ASCII pass-through packet, 0x010).
 */
public class Packets {
    public static final int BIN_PROT_REV = 0x0800;
}
