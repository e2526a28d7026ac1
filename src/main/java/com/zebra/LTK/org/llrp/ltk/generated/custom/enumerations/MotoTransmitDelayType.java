/*
 * UnsignedByte decodes and encodes the byte. The constructor forwards the received bit list, and
 * this type adds no named constants or range check.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Kind of radio transmit delay: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoTransmitDelayType extends UnsignedByte {

    public MotoTransmitDelayType(LLRPBitList binary) {
        super(binary);
    }
}
