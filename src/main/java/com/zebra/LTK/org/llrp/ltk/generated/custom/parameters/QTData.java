/*
 * Carries an array of 16-bit values, shown in hex, after vendor identifier and subtype in a vendor
 * custom LLRP parameter, and converts it to and from an LLRPBitList. Decoding hands every bit
 * after the two header fields to the array. Encoding appends the array's own encoding after them,
 * so the array is always the last field.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

/**
 * Class QTData.
 *
 */
public class QTData extends Custom {

	private static final Logger LOGGER = Logger.getLogger(QTData.class);

	/**
	 * Equals the subtype the no-argument constructor writes.
	 */
	public static final int PARAMETER_SUBTYPE = 488;

	protected UnsignedShortArray_HEX qT_Control ;

	public QTData() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(488);
	}
	/**
	 * Rebuilds this type from a generic Custom by encoding it and decoding those bits.
	 */
	public QTData(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public QTData(LLRPBitList list) {
		decodeBinary(list);
	}

	public static Integer length(){
		int length = 0;
		return length;
	}
	/**
	 * Method decodeBinarySpecific
	 * @param list
	 */
	@Override
	public void decodeBinarySpecific(LLRPBitList list) {
		int bytesReadSoFar = 0;

		// Set vendor ID
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// Set subtype
		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// process QT_Control
		qT_Control = new UnsignedShortArray_HEX(list.subList(Integer
				.valueOf(bytesReadSoFar), Integer.valueOf(list.length() - bytesReadSoFar)));
		// The slice took all remaining bits, so the offset advances by the array's re-encoded
		// length rather than the slice length. The array's encoding therefore decides how much
		// counts as consumed.
		bytesReadSoFar += qT_Control.encodeBinary().length();
		// process QT_Control

	}

	/**
	 * Method encodeBinarySpecific
	 * @return LLRPBitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {

		LLRPBitList resultList = new LLRPBitList();

		 // Encode Vendor ID
		 if(vendorIdentifier==null) {
		 	LOGGER.warn(" vendorIdentifier not set");
		 }
		 resultList.append(vendorIdentifier.encodeBinary());

		 // Encode Subtype
		 if(parameterSubtype==null) {
		 	LOGGER.warn(" parameterSubtype not set");
		 }
		 resultList.append(parameterSubtype.encodeBinary());

		// process QT_Control
		if (qT_Control == null) {
			LOGGER.warn(" qT_Control not set");
		}

		// qT_Control must be set before encoding; the append dereferences it even after the
		// warning.
		resultList.append(qT_Control.encodeBinary());
		// --------------------------


		return resultList;
	}

	@Override
	public String getName() {
		return "QTData";
	}
	/**
	 * Returns QT_Control
	 * @return UnsignedShortArray_HEX
	 */
	public UnsignedShortArray_HEX getQT_Control() {
		return qT_Control;
	}

	/**
	 * Sets QT_Control
	 * @param QT_Control
	 */
	public void setQT_Control(UnsignedShortArray_HEX QT_Control) {
		// Stores the array as given; encoding writes its bits after vendor and subtype with
		// nothing following.
		this.qT_Control = QT_Control;
	}
}
