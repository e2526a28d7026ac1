/*
 * Pairs a feature name with its version as an immutable value that does not override equality.
 */
package app.feature;

/** A named feature of a service API at a version. */
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
