/*
 * Declares a ValueEncoder singleton. Its static block builds field descriptors for options,
 * errorCode and durationMs with tags 1, 2 and 3 and the default integer encoding, then discards
 * the result.
 */
package app.barcode;

import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.util.TypeChecks;

public final class OptionsEventEncoder implements ValueEncoder {
    public static final OptionsEventEncoder INSTANCE = new OptionsEventEncoder();

    static {
        androidx.camera.core.impl.o1_2 descriptor = FieldDescriptors.of("options");
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        ProtoTags.tag(3, encoding, ProtoTags.tagAndNext(2, encoding, ProtoTags.tagAndNext(1, encoding, descriptor, "errorCode"), "durationMs"));
    }

    @Override
    public final void encode(Object value, Object target) {
        TypeChecks.check(value);
        EncodingContext context = (EncodingContext) target;
        throw null;
    }
}
