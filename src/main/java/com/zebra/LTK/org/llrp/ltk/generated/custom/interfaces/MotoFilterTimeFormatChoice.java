package com.zebra.LTK.org.llrp.ltk.generated.custom.interfaces;

/**
 * The time formats a filter may be given in, such as MotoUTCTimestamp.
 */
public interface MotoFilterTimeFormatChoice {
}
