/*
 * UnsignedByte reads and writes the byte. The constructor only forwards the bit list, and this
 * type declares no constants and checks no range of its own.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Response parameter a generic custom operation asks for: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class GenericResponseSpecType extends UnsignedByte {

    public GenericResponseSpecType(LLRPBitList binary) {
        super(binary);
    }
}
