/*
 * Stateless static helpers that cannot be instantiated, with many methods sharing one body. Bit
 * readers return the slice at a position whose width is the LLRP type's length(), leaving any
 * position bookkeeping to the caller. Appenders lower-case text in the given locale and mutate
 * both the prefix and out builders. Log methods concatenate message and value, so null prints as
 * null.
 */
package util;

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

	/**
	 * UnsignedInteger is 32 bits wide: position 16 yields bits 16 to 47.
	 */
	public static LLRPBitList readUnsignedInteger(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	/**
	 * Same slice as readUnsignedInteger, as are the next three methods.
	 */
	public static LLRPBitList readUnsignedInt(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList readUnsignedIntegerBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList unsignedIntegerAt(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList unsignedIntegerBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	/**
	 * UnsignedShort is 16 bits wide: position 8 yields bits 8 to 23, and the next three methods
	 * return the same.
	 */
	public static LLRPBitList readUnsignedShort(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList readUnsignedShortBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList unsignedShortAt(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList unsignedShortBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	/**
	 * UnsignedByte is 8 bits wide: position 4 yields bits 4 to 11.
	 */
	public static LLRPBitList readUnsignedByte(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedByte.length());
	}

	/**
	 * One bit; bitAt below is the same.
	 */
	public static LLRPBitList readBit(LLRPBitList bits, Integer position) {
		return bits.subList(position, Bit.length());
	}

	public static LLRPBitList bitAt(LLRPBitList bits, Integer position) {
		return bits.subList(position, Bit.length());
	}

	/** The length bits from offset + skip. */
	public static LLRPBitList readBits(int offset, int skip, LLRPBitList bits, Integer length) {
		// Offset 10, skip 6 and length 4 yield bits 16 to 19; readField matches it.
		return bits.subList(offset + skip, length);
	}

	/** The length bits from offset + skip. */
	public static LLRPBitList readField(int offset, int skip, LLRPBitList bits, Integer length) {
		return bits.subList(offset + skip, length);
	}

	public static void appendLowerCase(String text, Locale locale, StringBuilder prefix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)));
	}

	public static void appendLowerCased(String text, Locale locale, StringBuilder prefix, StringBuilder out) {
		// Same body as appendLowerCase, as are appendLowercase and appendOption.
		out.append(prefix.append(text.toLowerCase(locale)));
	}

	public static void appendLowercase(String text, Locale locale, StringBuilder prefix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)));
	}

	public static void appendOption(String text, Locale locale, StringBuilder prefix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)));
	}

	public static void appendLowerCaseWithSuffix(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		// Prefix --, text Mode and suffix = leave prefix as --mode= and append that to out.
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	public static void appendLowerCasedWithSuffix(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		// Same body as appendLowerCaseWithSuffix, as are the three methods after it.
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	public static void appendLowercaseWithSuffix(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	public static void appendOptionValue(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	public static void appendParameter(String text, Locale locale, StringBuilder prefix, String suffix, StringBuilder out) {
		out.append(prefix.append(text.toLowerCase(locale)).append(suffix));
	}

	/** Appends the lower-cased text and returns all of out. */
	public static String appendAndToString(String text, Locale locale, StringBuilder out) {
		// No prefix here: with out holding cmd= and text ON, both out and the result become
		// cmd=on.
		return out.append(text.toLowerCase(locale)).toString();
	}

	public static void log(String message, Object value, IRFIDLogger logger, Level level) {
		// This and the next two methods share one body: message plus value, with a null value
		// printed as null.
		logger.log(level, message + value);
	}

	public static void logValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}

	public static void logWithValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}

	public static void appendAndLog(StringBuilder message, Object value, IRFIDLogger logger, Level level) {
		// message keeps the appended value, so reusing the builder logs the earlier text again.
		logger.log(level, message.append(value).toString());
	}
}
