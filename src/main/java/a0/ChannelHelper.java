/*
 * Cuts fixed-width LLRP fields out of a bit list, taking each width from the matching LTK type's
 * length(); a caller reading fields one after another must add that same width to position before
 * the next call.
 */
package a0;

import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Bit-list slices for the LLRP parameter decoders: each returns the bits of one field, starting
 * at the given bit position.
 */
public final class ChannelHelper {

	private ChannelHelper() {
	}

	public static LLRPBitList readUnsignedInteger(LLRPBitList bits, Integer position) {
		// The second argument is the field's width in bits, so a 32-bit field read at position 16
		// covers bits 16 to 47, and the next field starts at 48.
		return bits.subList(position, UnsignedInteger.length());
	}

	public static LLRPBitList readUnsignedShort(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedShort.length());
	}

	public static LLRPBitList readUnsignedByte(LLRPBitList bits, Integer position) {
		return bits.subList(position, UnsignedByte.length());
	}
}
