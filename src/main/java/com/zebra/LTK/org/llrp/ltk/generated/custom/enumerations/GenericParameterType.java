/*
 * All behaviour comes from UnsignedByte. The constructor hands the received bits on unchanged, and
 * no named constants or range check are defined for this type.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Parameter named by a generic parameter value: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class GenericParameterType extends UnsignedByte {

    public GenericParameterType(LLRPBitList binary) {
        super(binary);
    }
}
