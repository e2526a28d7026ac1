/*
 * An id inside a range is the range's first id plus an index, e.g. OLIO 3 is 0x0400 + 3 = 0x0403
 * and inventory set 1 is 0x0201.
 */
package com.zebra.rfid.api3;

/**
 * NGE parameter ids (see NGEFrameViewer.Param): the response packet enable parameter, and the
 * first ids of the inventory and OLIO parameter ranges.
 */
public class Params {
    public static final int BIN_PARAM_PACKET_TYPE_ENABLE = 0x0004;
    public static final int BIN_PARAM_INV_PARAM_MIN = 0x0200;
    public static final int BIN_PARAM_OLIO_PARAM_MIN = 0x0400;
}
