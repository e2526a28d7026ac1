/*
 * UnsignedByte does the decoding and encoding. The constructor passes the bit list straight
 * through, and no constants or checks are added here.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Trigger of an RO report: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class MotoReportTriggerType extends UnsignedByte {

    public MotoReportTriggerType(LLRPBitList binary) {
        super(binary);
    }
}
