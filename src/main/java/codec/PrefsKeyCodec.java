/*
 * Takes a stored preference's value from its map entry and ignores the key.
 */
package codec;

import java.util.Map;

/** Reads stored preference entries. */
public final class PrefsKeyCodec {
    private PrefsKeyCodec() {
    }

    /** The value of a stored preference entry. */
    public static Object toValue(Map.Entry data) {
        return data.getValue();
    }
}
