/*
 * All behaviour is inherited from UnsignedByte. The constructor passes the bits through unchanged,
 * and no constants or checks are added.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Kind of a tag event: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoTagEventTypeEnum extends UnsignedByte {

    public MotoTagEventTypeEnum(LLRPBitList binary) {
        super(binary);
    }
}
