/*
 * Two static methods with identical bodies: each logs message followed by value at the given
 * level, and a null value prints as null. The class cannot be instantiated.
 */
package common;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.logging.Level;

/**
 * Logging shortcuts: each logs the message followed by the value.
 */
public final class ChannelHelper {

	private ChannelHelper() {
	}

	public static void logValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}

	public static void logIndex(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}
}
