package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.ZIOTCUtil;

/**
 * Value and array conversions of the text protocol (hex text to nibble arrays and back, node
 * values of ".option value" text). They are the ones the ZIOTC codec already has, reached here
 * under this name.
 */
public class ASCIIUtil extends ZIOTCUtil {
}
