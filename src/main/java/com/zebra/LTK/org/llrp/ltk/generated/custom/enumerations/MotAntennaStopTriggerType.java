/*
 * Decoding and encoding come entirely from UnsignedByte. The constructor forwards the bits as
 * received, and no named constants or range check are added.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Trigger that stops an antenna: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotAntennaStopTriggerType extends UnsignedByte {

    public MotAntennaStopTriggerType(LLRPBitList binary) {
        super(binary);
    }
}
