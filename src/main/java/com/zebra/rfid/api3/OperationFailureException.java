/*
 * Checked exception whose message is the info text, a colon and the result, while getResults()
 * returns the result itself.
 */
package com.zebra.rfid.api3;

/**
 * Thrown when an operation reaches the reader and fails there; getResults() tells how.
 */
public class OperationFailureException extends Exception {

	private final RFIDResults results;

	public OperationFailureException(RFIDResults results, String info) {
		super(info + ": " + results);
		this.results = results;
	}

	public RFIDResults getResults() {
		return results;
	}
}
