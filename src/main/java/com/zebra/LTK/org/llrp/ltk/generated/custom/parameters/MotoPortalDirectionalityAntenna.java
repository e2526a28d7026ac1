/*
 * Adds no fields or checks of its own. The constructor forwards the received bits to Custom, which
 * does all decoding and encoding, so the entry's whole content lives in Custom.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;

/**
 * One antenna entry of a MotoPortalDirectionalitySource: a custom parameter whose vendor, subtype
 * and body are kept as they were received and encoded back unchanged.
 */
public class MotoPortalDirectionalityAntenna extends Custom {

    public MotoPortalDirectionalityAntenna(LLRPBitList binary) {
        super(binary);
    }
}
