/*
 * Decoding and encoding come from UnsignedByte. The constructor only forwards the received bits,
 * and this type adds no named constants or range check.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * SGTIN filter value a tag filter matches: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoSgtinFilterValue extends UnsignedByte {

    public MotoSgtinFilterValue(LLRPBitList binary) {
        super(binary);
    }
}
