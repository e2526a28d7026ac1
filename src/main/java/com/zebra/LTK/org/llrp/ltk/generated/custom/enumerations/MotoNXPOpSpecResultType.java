/*
 * Decoding and encoding of this result code are inherited from UnsignedByte. The constructor only
 * passes the bits on, and no named constants or range check exist here.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Result code of a chip-specific config, EAS or quiet operation: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoNXPOpSpecResultType extends UnsignedByte {

    public MotoNXPOpSpecResultType(LLRPBitList binary) {
        super(binary);
    }
}
