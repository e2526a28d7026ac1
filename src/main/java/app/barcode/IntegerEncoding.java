/*
 * Only DEFAULT exists; ProtoTags stores it on each field descriptor it tags.
 */
package app.barcode;

/** How an integer field is written on the wire. */
public enum IntegerEncoding {
    DEFAULT
}
