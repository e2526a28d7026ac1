/*
 * Declares an empty abstract base class with no fields or methods.
 */
package app.barcode;

public abstract class AbstractScanOptions {
}
