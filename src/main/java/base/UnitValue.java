/*
 * The private constructor leaves INSTANCE as the only value that can ever exist.
 */
package base;

/** The one value of a function that has no result to give. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
