/*
 * A checked exception, so callers must catch or declare it; it carries only a message.
 */
package com.zebra.barcode.sdk;

/**
 * A failing result from the scanner control SDK; the message names the result.
 */
public class BarcodeScannerSdkException extends Exception {
    public BarcodeScannerSdkException(String message) {
        super(message);
    }
}
