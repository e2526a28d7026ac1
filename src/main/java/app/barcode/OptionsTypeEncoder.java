/*
 * Declares a ValueEncoder singleton. Its static block builds a descriptor for optionsType with tag
 * 1 and the default integer encoding, then discards the result.
 */
package app.barcode;

import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.util.TypeChecks;

public final class OptionsTypeEncoder implements ValueEncoder {
    public static final OptionsTypeEncoder INSTANCE = new OptionsTypeEncoder();

    static {
        ProtoTags.tag(1, IntegerEncoding.DEFAULT, FieldDescriptors.of("optionsType"));
    }

    @Override
    public final void encode(Object value, Object target) {
        TypeChecks.check(value);
        EncodingContext context = (EncodingContext) target;
        throw null;
    }
}
