/*
 * Parses with Integer.parseInt, so text that is not a plain decimal int, such as "865.7" or null,
 * throws NumberFormatException; the constructor does not keep its index argument.
 */
package com.zebra.rfid.api3;

import java.util.function.ToIntFunction;

/**
 * Maps a decimal number given as text to its int value, for a stream's mapToInt (channel
 * frequencies read as text, e.g. "865700"). The index names the mapping; 1 is the only one used.
 */
class IntIndexMapper implements ToIntFunction<String> {
    IntIndexMapper(int index) {
    }

    @Override
    public int applyAsInt(String value) {
        return Integer.parseInt(value);
    }
}
