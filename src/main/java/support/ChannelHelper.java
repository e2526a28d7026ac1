package support;

import com.zebra.rfid.api3.IRFIDLogger;

import java.util.logging.Level;

/**
 * Logging shortcut: logs the message followed by the value.
 */
public final class ChannelHelper {

	private ChannelHelper() {
	}

	public static void logWithValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}
}
