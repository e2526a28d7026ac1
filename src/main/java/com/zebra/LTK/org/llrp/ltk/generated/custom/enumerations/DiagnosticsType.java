/*
 * Decoding and encoding are inherited from UnsignedByte. The constructor passes the bit list
 * straight through, with no constants or checks added here.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;

/**
 * Kind of reader diagnostics: one unsigned byte,
 * decoded from and encoded to its bits as it stands.
 */
public class DiagnosticsType extends UnsignedByte {

    public DiagnosticsType(LLRPBitList binary) {
        super(binary);
    }
}
