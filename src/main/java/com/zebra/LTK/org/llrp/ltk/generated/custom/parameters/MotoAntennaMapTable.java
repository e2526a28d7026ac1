/*
 * Models a Custom parameter with vendor identifier 161 and subtype 906 that carries five fixed
 * fields: an antenna byte, three UnsignedInteger values xpseudo, ypseudo and zpseudo, and an
 * antennaGroup byte. Decoding reads the header and then each field in that order, advancing a bit
 * offset by each field's width. Encoding appends the same fields in the same order, so a change to
 * the layout must be made in both methods.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

/**
 * The Class MotoAntennaMapTable.
 */

public class MotoAntennaMapTable extends Custom {

	/**
	 * Matches the literal subtype set by the no-argument constructor, so the two must change
	 * together.
	 */
	public static final int PARAMETER_SUBTYPE = 906;
	private static final Logger LOGGER = Logger.getLogger(MotoAntennaMapTable.class);

/**
 * None of these fields has a default. Each must be set before encoding, because
 * encodeBinarySpecific calls encodeBinary on every one of them.
 */
protected UnsignedByte antenna;
protected UnsignedInteger xpseudo;
protected UnsignedInteger ypseudo;
protected UnsignedInteger zpseudo;
protected UnsignedByte antennaGroup;

	/**
	 * Creates an instance with the vendor identifier and parameter subtype set.
	 */
	public MotoAntennaMapTable() {
		super();

		// Only this constructor sets the header values; the decoding constructors read them from
		// the bits instead.
		this.vendorIdentifier = new UnsignedInteger(161);
		this.parameterSubtype = new UnsignedInteger(906);
	}

	/**
	 * Constructor that decodes the binary representation of the given
	 * Custom parameter.
	 * 
	 * @param parameter
	 *            the parameter to decode
	 */
	public MotoAntennaMapTable (Custom parameter) {
		// Fills this object's fields by decoding the given parameter's encoded bits.
		this.decodeBinary(parameter.encodeBinary());
	}

	
	/**
	 * Constructor that takes a LLRPBitList containing the binary representation
	 * of the Parameter to be decoded.
	 * 
	 * @param binaryRepresentation
	 *            the bits to decode
	 */
	public MotoAntennaMapTable(LLRPBitList binaryRepresentation) {
		this.decodeBinary(binaryRepresentation);
	}
	
	/**
	 * @return the fixed length, always 0.
	 */
	public static Integer length() {
		// Zero means no fixed length, as reported by the other generated parameter classes.
		return 0;
	}

	/**
	 * Decode {@link LLRPBitList} into individual fields.
	 * 
	 * @param bits the {@link LLRPBitList} to decode
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList bits) {
		// offset counts bits from the start of bits and is advanced by each field's width after it
		// is read.
		int offset = 0;
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		offset = offset + vendorIdentifier.length();

		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(bits,
				Integer.valueOf(offset)));
		offset = offset + parameterSubtype.length();

		// The antenna byte comes right after the subtype.
		this.antenna = new UnsignedByte (ChannelHelper.readUnsignedByte (bits, Integer
				.valueOf (offset)));
		offset = offset + antenna.length();

		// The three UnsignedInteger fields follow one after another, in x, y, z order.
		this.xpseudo = new UnsignedInteger (ChannelHelper.readUnsignedInteger (bits, Integer
				.valueOf (offset)));
		offset = offset + xpseudo.length();

		this.ypseudo = new UnsignedInteger (ChannelHelper.readUnsignedInteger (bits, Integer
				.valueOf (offset)));
		offset = offset + ypseudo.length();

		this.zpseudo = new UnsignedInteger (ChannelHelper.readUnsignedInteger (bits, Integer
				.valueOf (offset)));
		offset = offset + zpseudo.length();

		// With LLRP's u8 and u32 widths, the body after the header spans 8 + 3*32 + 8 = 112 bits.
		this.antennaGroup = new UnsignedByte (ChannelHelper.readUnsignedByte (bits, Integer
				.valueOf (offset)));
		// Nothing reads the offset after this, so any bits past antennaGroup are ignored.
		offset = offset + antennaGroup.length();
	}

	/**
	 * Encode the individual fields to LLRPBitList.
	 * 
	 * @return the {@link LLRPBitList}
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {
		// Fields are appended in the decoder's read order, and reordering these blocks changes the
		// wire layout.
		LLRPBitList result = new LLRPBitList();
		if (this.vendorIdentifier == null) {
			LOGGER.warn(" vendorIdentifier not set");
		}
		result.append(vendorIdentifier.encodeBinary());
		if (this.parameterSubtype == null) {
			LOGGER.warn(" parameterSubtype not set");
		}
		result.append(parameterSubtype.encodeBinary());

		if (this.antenna == null) {
			LOGGER.warn(" antenna not set");
		}
		// The warning is only logged and does not stop the append that follows.
		result.append(this.antenna.encodeBinary());

		if (this.xpseudo == null) {
			LOGGER.warn(" xpseudo not set");
		}
		result.append(this.xpseudo.encodeBinary());

		if (this.ypseudo == null) {
			LOGGER.warn(" ypseudo not set");
		}
		result.append(this.ypseudo.encodeBinary());

		if (this.zpseudo == null) {
			LOGGER.warn(" zpseudo not set");
		}
		result.append(this.zpseudo.encodeBinary());

		if (this.antennaGroup == null) {
			LOGGER.warn(" antennaGroup not set");
		}
		result.append(this.antennaGroup.encodeBinary());

		return result;
	}

	/**
	 * Like the other getters, returns null until the field is decoded or set.
	 */
	public UnsignedByte getAntenna() {
		return antenna;
	}

	public UnsignedByte getAntennaGroup() {
		return antennaGroup;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getName() {
		return "MotoAntennaMapTable";
	}

	public UnsignedInteger getXpseudo() {
		return xpseudo;
	}

	public UnsignedInteger getYpseudo() {
		return ypseudo;
	}

	public UnsignedInteger getZpseudo() {
		return zpseudo;
	}

	/**
	 * Like the other setters, stores the given value as is; it is written on the next encoding.
	 */
	public void setAntenna(UnsignedByte antenna) {
		this.antenna = antenna;
	}

	public void setAntennaGroup(UnsignedByte antennaGroup) {
		this.antennaGroup = antennaGroup;
	}

	public void setXpseudo(UnsignedInteger xpseudo) {
		this.xpseudo = xpseudo;
	}

	public void setYpseudo(UnsignedInteger ypseudo) {
		this.ypseudo = ypseudo;
	}

	public void setZpseudo(UnsignedInteger zpseudo) {
		this.zpseudo = zpseudo;
	}
}
