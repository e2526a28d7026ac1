/*
 * Builds a new descriptor for the given field name on every call, with nothing cached.
 */
package app.encoding;

import androidx.camera.core.impl.o1_2;

/** Makes the descriptors of event fields. */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static o1_2 of(String name) {
        return new o1_2(name);
    }
}
