/*
 * Holds a vendor custom LLRP parameter made of a moving-tag report selector and a 16-bit stray tag
 * moderated timeout, and converts it to and from an LLRPBitList. The layout is fixed: vendor
 * identifier, subtype, the selector at the enumeration's fixed width, then the timeout.
 * decodeBinarySpecific and encodeBinarySpecific walk this layout in the same order. Instances are
 * built empty with vendor and subtype preset and filled through the setters, or decoded from bits
 * or from another Custom.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.TagEventSelectorReportMovingTag;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

/**
 * Class MovingStationaryTagReport.
 *
 */
public class MovingStationaryTagReport extends Custom {

	private static final Logger LOGGER = Logger.getLogger(MovingStationaryTagReport.class);

	/**
	 * Equals the subtype the no-argument constructor writes; keep the two in step.
	 */
	public static final int PARAMETER_SUBTYPE = 126;

	protected TagEventSelectorReportMovingTag reportMovingTag ;
	protected UnsignedShort strayTagModeratedTimeout ; // 16 bits

	/**
	 * Presets vendor identifier and subtype, leaving both payload fields null until their setters
	 * are called.
	 */
	public MovingStationaryTagReport() {
		super();

		// Set vendor identifier
		this.vendorIdentifier = new UnsignedInteger(0x000000A1);
		// Set Parameter SubType
		this.parameterSubtype = new UnsignedInteger(126);
	}
	/**
	 * Re-encodes the given Custom and decodes the result, so every field, vendor and subtype
	 * included, is taken from its bits.
	 */
	public MovingStationaryTagReport(Custom custom) {
		decodeBinary(custom.encodeBinary());
	}

	public MovingStationaryTagReport(LLRPBitList list) {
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
		// Running offset; each field read moves it forward by that field's width.
		int bytesReadSoFar = 0;

		// Set vendor ID
		this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// Set subtype
		this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(list, Integer.valueOf(bytesReadSoFar)));
		bytesReadSoFar += UnsignedInteger.length();

		// process ReportMovingTag
		reportMovingTag = new TagEventSelectorReportMovingTag(list.subList(
				Integer.valueOf(bytesReadSoFar),
				Integer.valueOf(TagEventSelectorReportMovingTag.length())));
		// The selector takes the width that TagEventSelectorReportMovingTag.length() reports, and
		// the timeout starts right after it. A change in that width therefore shifts where the
		// timeout is read.
		bytesReadSoFar += TagEventSelectorReportMovingTag.length();
		// process ReportMovingTag

		// process StrayTagModeratedTimeout
		strayTagModeratedTimeout = new UnsignedShort( ChannelHelper
				.readUnsignedShort(list, Integer.valueOf(bytesReadSoFar)));
		// This last advance leaves the offset at the end of the payload; nothing is read after the
		// timeout.
		bytesReadSoFar += UnsignedShort.length();
		// process StrayTagModeratedTimeout

	}

	/**
	 * Method encodeBinarySpecific
	 * @return LLRPBitList
	 */
	@Override
	public LLRPBitList encodeBinarySpecific() {

		// Appends fields in exactly the order the decoder reads them; reordering either side
		// breaks round trips.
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

		// process ReportMovingTag
		if (reportMovingTag == null) {
			LOGGER.warn(" reportMovingTag not set");
		}

		// Both payload fields must be set before encoding. After a warning, the append still
		// dereferences the field.
		resultList.append(reportMovingTag.encodeBinary());
		// --------------------------

		// process StrayTagModeratedTimeout
		if (strayTagModeratedTimeout == null) {
			LOGGER.warn(" strayTagModeratedTimeout not set");
		}

		resultList.append(strayTagModeratedTimeout.encodeBinary());
		// --------------------------


		return resultList;
	}

	@Override
	public String getName() {
		return "MovingStationaryTagReport";
	}
	/**
	 * Returns ReportMovingTag
	 * @return TagEventSelectorReportMovingTag
	 */
	public TagEventSelectorReportMovingTag getReportMovingTag() {
		return reportMovingTag;
	}

	/**
	 * Returns StrayTagModeratedTimeout
	 * @return UnsignedShort
	 */
	public UnsignedShort getStrayTagModeratedTimeout() {
		return strayTagModeratedTimeout;
	}

	/**
	 * Sets ReportMovingTag
	 * @param ReportMovingTag
	 */
	public void setReportMovingTag(TagEventSelectorReportMovingTag ReportMovingTag) {
		// Stores the selector as given; its encoding supplies the bits written after the subtype.
		this.reportMovingTag = ReportMovingTag;
	}
	/**
	 * Sets StrayTagModeratedTimeout
	 * @param StrayTagModeratedTimeout
	 */
	public void setStrayTagModeratedTimeout(UnsignedShort StrayTagModeratedTimeout) {
		this.strayTagModeratedTimeout = StrayTagModeratedTimeout;
	}
}
