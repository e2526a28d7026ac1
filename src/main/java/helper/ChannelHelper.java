/*
 * Stateless static helpers that cannot be instantiated. Each read method returns a slice whose
 * width comes from the LLRP type's length(), so a caller reading fields in turn adds that width to
 * its position itself. The log methods build one string and log it, and lookup boxes the ordinal
 * to search a map.
 */
package helper;

import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.rfid.api3.IRFIDLogger;

import java.util.Map;
import java.util.logging.Level;

/**
 * Small static helpers: bit-list slices for the LLRP parameter decoders (each returns the bits of
 * one field, starting at the given bit position), logging shortcuts and a lookup by ordinal.
 */
public final class ChannelHelper {

	private ChannelHelper() {
	}

	public static LLRPBitList readUnsignedInteger(LLRPBitList bits, Integer position) {
		// UnsignedInteger is 32 bits wide: position 16 yields bits 16 to 47.
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList readIntBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList readUnsignedShort(LLRPBitList bits, Integer position) {
		// UnsignedShort is 16 bits wide: position 8 yields bits 8 to 23.
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList readShortBits(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList readUnsignedByte(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedByte.length());
	}

	public static LLRPBitList readBit(LLRPBitList bits, Integer position) {
		return bits.subList(position, Bit.length());
	}

	/** The length bits from offset + skip. */
	public static LLRPBitList readSubList(int offset, int skip, LLRPBitList bits, Integer length) {
		// Offset 10, skip 6 and length 4 yield bits 16 to 19.
		return bits.subList(offset + skip, length);
	}

	public static void logValue(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}

	public static void logInt(String message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message + value);
	}

	public static void logAppend(StringBuilder message, Object value, IRFIDLogger logger, Level level) {
		// append mutates the caller's builder, so the value stays in it, and reusing the builder
		// logs the old text plus more.
		logger.log(level, message.append(value).toString());
	}

	public static void logAppended(StringBuilder message, Object value, IRFIDLogger logger, Level level) {
		logger.log(level, message.append(value).toString());
	}

	/** The map's value for the ordinal, or null. */
	public static Object lookup(int ordinal, Map<?, ?> map) {
		// The key is boxed to Integer, so a map keyed by Long never matches and null comes back.
		return map.get(Integer.valueOf(ordinal));
	}
}
