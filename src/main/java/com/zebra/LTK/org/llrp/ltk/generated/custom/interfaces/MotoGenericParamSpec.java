/*
 * Lets either kind of parameter be held and encoded through one type, with encodeBinary returning
 * its LLRP bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;

/**
 * A parameter of a generic custom operation: MotoGenericParamData or MotoGenericParamValue.
 */
public interface MotoGenericParamSpec {

    LLRPBitList encodeBinary();
}
