/*
 * Wraps a java.util.logging Logger and forwards each call unchanged, so level filtering and
 * handler output follow that logger's configuration.
 */
package com.zebra.rfid.api3;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SDK's logger: a named java.util.logging logger. Loggers of the same name share one
 * java.util.logging logger, so their level and handlers are set in one place.
 */
public class IRFIDLogger {

	/**
	 * Final and set once by the private constructor, so a wrapper always targets the same Logger.
	 */
	private final Logger logger;

	private IRFIDLogger(Logger logger) {
		this.logger = logger;
	}

	public static IRFIDLogger getLogger(String name) {
		return new IRFIDLogger(Logger.getLogger(name));
	}

	public void log(Level level, String message) {
		logger.log(level, message);
	}

	public void log(Level level, String message, Throwable thrown) {
		logger.log(level, message, thrown);
	}
}
