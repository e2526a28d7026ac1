/*
 * Stateless static helpers that cannot be instantiated. They provide bit slices sized by the LLRP
 * type's length(), text appenders that mutate both builders they receive, and log shortcuts that
 * concatenate message and value.
 */
package helpers;

import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.rfid.api3.IRFIDLogger;

import java.util.Locale;
import java.util.logging.Level;

/**
 * Small static helpers: bit-list slices for the LLRP parameter decoders (each returns the bits of
 * one field, starting at the given bit position), command-text appenders (prefix plus the
 * lower-cased option name, then an optional suffix) and logging shortcuts.
 */
public final class ChannelHelper {

	private ChannelHelper() {
	}

	public static LLRPBitList subListUnsignedInteger(LLRPBitList bits, Integer position) {
		// 32 bits: position 0 yields bits 0 to 31.
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList subListUnsignedShort(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList subListUnsignedByte(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedByte.length());
	}

	public static LLRPBitList subListBit(LLRPBitList bits, Integer position) {
		return bits.subList(position, Bit.length());
	}

	public static void appendLowerCase(String text, Locale locale, StringBuilder prefix, StringBuilder out) {
		// prefix is changed too: prefix -- with text Mode leaves prefix as --mode and appends
		// --mode to out, so a reused prefix keeps growing.
		out.append(prefix.append(text.toLowerCase(locale)));
	}

	public static void appendLowerCaseWithSuffix(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		// Adding suffix = to that example gives --mode= in both builders.
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	public static void logResult(String message, Object value, IRFIDLogger logger, Level level) {
		// A null value prints as the text null.
		logger.log(level, message + value);
	}

	public static void logWithValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}
}
