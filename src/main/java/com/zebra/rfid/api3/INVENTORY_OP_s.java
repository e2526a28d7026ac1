/*
 * All values are single bytes; cg_info is created along with the outer object, so it starts
 * non-null with zeroed fields.
 */
package com.zebra.rfid.api3;

/**
 * NGE inventory parameter set: enable, protocol and the Gen2 query settings.
 */
public class INVENTORY_OP_s {
    public byte enable;
    public byte protocol;
    public CG_INFO cg_info = new CG_INFO();

    /** Gen2 query settings: select, session, target and initial Q. */
    public static class CG_INFO {
        public byte sel;
        public byte session;
        public byte target;
        public byte initQ;
    }
}
