/*
 * Wraps the SDK's IRFIDLogger behind warn, info and debug, which map to the java.util.logging
 * levels WARNING, INFO and FINE. Each getLogger call builds a new wrapper named after the class's
 * fully qualified name.
 */
package com.zebra.LTK.org.llrp;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.logging.Level;

/**
 * The logger the custom LLRP parameters write to, one per class; it hands every message to the SDK's
 * IRFIDLogger under the class name.
 */
public class Logger {
	private final IRFIDLogger logger;

	private Logger(IRFIDLogger logger) {
		this.logger = logger;
	}

	public static Logger getLogger(Class<?> type) {
		return new Logger(IRFIDLogger.getLogger(type.getName()));
	}

	public void warn(String message) {
		logger.log(Level.WARNING, message);
	}

	public void info(String message) {
		logger.log(Level.INFO, message);
	}

	public void debug(String message) {
		logger.log(Level.FINE, message);
	}
}
