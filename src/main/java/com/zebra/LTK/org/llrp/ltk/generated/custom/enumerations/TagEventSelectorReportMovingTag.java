/*
 * Decoding and encoding are inherited from UnsignedByte. The constructor only forwards the
 * received bits, and no named constants or range check are defined here.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Whether moving tags are reported: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class TagEventSelectorReportMovingTag extends UnsignedByte {

    public TagEventSelectorReportMovingTag(LLRPBitList binary) {
        super(binary);
    }
}
