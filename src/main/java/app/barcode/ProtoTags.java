/*
 * Assigns protobuf tags and integer encodings to field descriptors one field after another:
 * tagAndNext tags the current descriptor and returns a fresh one for the next name.
 */
package app.barcode;

import androidx.camera.core.impl.o1_2;

import app.encoding.FieldDescriptors;

/** Gives the fields of an event their protobuf tags. */
public final class ProtoTags {
    private ProtoTags() {
    }

    /** Gives descriptor the tag and the integer encoding. */
    public static void tag(int tag, IntegerEncoding encoding, o1_2 descriptor) {
        descriptor.tag = tag;
        descriptor.encoding = encoding;
    }

    /** Gives descriptor the tag and the integer encoding; returns the descriptor of the next field. */
    public static o1_2 tagAndNext(int tag, IntegerEncoding encoding, o1_2 descriptor, String nextName) {
        tag(tag, encoding, descriptor);
        // The returned descriptor has no tag until it is passed to tag or to tagAndNext in its
        // turn.
        return FieldDescriptors.of(nextName);
    }
}
