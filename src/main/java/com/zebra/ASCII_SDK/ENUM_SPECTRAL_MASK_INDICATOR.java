/*
 * Names the four spectral mask indicators a link profile may report, unknown first.
 */
package com.zebra.ASCII_SDK;

/**
 * Spectral mask indicator of a link profile (the constant's name in the reply): unknown, single,
 * multi or dense interrogator.
 */
public enum ENUM_SPECTRAL_MASK_INDICATOR {
    SMI_UNKNOWN,
    SMI_SI,
    SMI_MI,
    SMI_DI
}
