/*
 * Declares a ValueEncoder singleton. Its static block builds field descriptors for callingSource,
 * supportedFormats, durationMs and errorCode with tags 1 to 4 and the default integer encoding,
 * then discards the result.
 */
package app.barcode;

import app.encoding.EncodingContext;
import app.encoding.FieldDescriptors;
import app.encoding.ValueEncoder;
import app.util.TypeChecks;

public final class SupportedFormatsEventEncoder implements ValueEncoder {
    public static final SupportedFormatsEventEncoder INSTANCE = new SupportedFormatsEventEncoder();

    static {
        androidx.camera.core.impl.o1_2 descriptor = FieldDescriptors.of("callingSource");
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        ProtoTags.tag(4, encoding, ProtoTags.tagAndNext(3, encoding, ProtoTags.tagAndNext(2, encoding, ProtoTags.tagAndNext(1, encoding, descriptor, "supportedFormats"), "durationMs"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object target) {
        TypeChecks.check(value);
        EncodingContext context = (EncodingContext) target;
        throw null;
    }
}
