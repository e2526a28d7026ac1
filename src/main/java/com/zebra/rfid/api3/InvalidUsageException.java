/*
 * The message is built once, in the constructor: describe looks the id up in StringTable and uses
 * the id itself whenever GetString returns null, so an id the table lacks still appears word for
 * word after the colon.
 */
package com.zebra.rfid.api3;

/**
 * Thrown when a call is made with arguments that cannot be used, before anything is sent to the
 * reader. The message is the caller's text followed by the StringTable text for the error id (or
 * the id itself where the table has no text for it).
 */
public class InvalidUsageException extends Exception {

	public InvalidUsageException(String info, String errorId) {
		super(info + ": " + describe(errorId));
	}

	private static String describe(String errorId) {
		String text = StringTable.GetString(errorId);
		return text != null ? text : errorId;
	}
}
