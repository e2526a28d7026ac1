/*
 * Stand-in for the field descriptor of an event-encoding library, under the shortened name that
 * the telemetry encoders of app.barcode use (no published library has a class of this name): a
 * field name, with the protobuf tag and integer encoding that ProtoTags gives it.
 */
package androidx.camera.core.impl;

public final class o1_2 {
    public final String name;
    public int tag;
    public Object encoding;

    public o1_2(String name) {
        this.name = name;
    }
}
