/*
 * UnsignedByte does all decoding and encoding. The constructor only forwards the received bits,
 * and this type adds no named constants or range check of its own.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Result of a brand ID check: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class BrandIDCheckResultType extends UnsignedByte {

    public BrandIDCheckResultType(LLRPBitList binary) {
        super(binary);
    }
}
