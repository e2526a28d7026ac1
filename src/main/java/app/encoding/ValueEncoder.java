/*
 * A single-method contract in which both the value and the context are untyped.
 */
package app.encoding;

/** Writes one value into an encoding context. */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
