package app.encoding;

/** Where a ValueEncoder writes the fields of a value. */
public interface EncodingContext {
}
