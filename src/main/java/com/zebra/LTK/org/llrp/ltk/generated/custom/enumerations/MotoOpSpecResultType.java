/*
 * All decoding and encoding are inherited from UnsignedByte. The constructor forwards the received
 * bits, and this type defines no constants or range check.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Result code of a generic custom tag operation: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoOpSpecResultType extends UnsignedByte {

    public MotoOpSpecResultType(LLRPBitList binary) {
        super(binary);
    }
}
