/*
 * Reports per-antenna read statistics as a vendor Custom parameter: an antenna ID, a unique-tags
 * percentage and a total-reads percentage, each an UnsignedShort. Encoding and decoding convert
 * these to and from an LLRPBitList. Bits run vendor identifier, subtype, antennaID,
 * uniqueTagsPercent, totalReadsPercent. Decoding advances a bit offset through that sequence, and
 * encoding appends in the same sequence. Getters and setters list the two percentages in the other
 * order, but only the codec methods define the wire order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoSmartAntennaPerformance extends Custom {

    /**
     * Must equal the literal set in the no-argument constructor; the two together identify this
     * parameter.
     */
    public static final int PARAMETER_SUBTYPE = 1017;
    private static final Logger LOGGER = Logger.getLogger(MotoSmartAntennaPerformance.class);
    protected UnsignedShort antennaID;
    protected UnsignedShort uniqueTagsPercent;
    protected UnsignedShort totalReadsPercent;

    /**
     * All three statistic fields start null and must be set before encoding.
     */
    public MotoSmartAntennaPerformance() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(1017);
    }

    /**
     * Builds the typed view by re-encoding the Custom and reading the three shorts out of those
     * bits.
     */
    public MotoSmartAntennaPerformance(Custom de) {
        this.decodeBinary(de.encodeBinary());
    }

    public MotoSmartAntennaPerformance(LLRPBitList binary) {
        this.decodeBinary(binary);
    }

    /**
     * Returns 0 for every call; the three shorts plus headers are not summed here.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList binary) {
        int nextOffset = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, 0));
        nextOffset += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, nextOffset));
        nextOffset += UnsignedInteger.length();
        // Each statistic sits one UnsignedShort width after the previous one, starting after the
        // two UnsignedInteger headers.
        this.antennaID = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, nextOffset));
        nextOffset += UnsignedShort.length();
        this.uniqueTagsPercent = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, nextOffset));
        nextOffset += UnsignedShort.length();
        this.totalReadsPercent = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, nextOffset));
        nextOffset += UnsignedShort.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList resultBinary = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBinary.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBinary.append(this.parameterSubtype.encodeBinary());
        if (this.antennaID == null) {
            LOGGER.warn(" antennaID not set");
        }
        // antennaID, uniqueTagsPercent and totalReadsPercent are appended in the order decode
        // reads them; the three share one type, so a swap would still decode but into the wrong
        // fields.
        resultBinary.append(this.antennaID.encodeBinary());
        if (this.uniqueTagsPercent == null) {
            LOGGER.warn(" uniqueTagsPercent not set");
        }
        resultBinary.append(this.uniqueTagsPercent.encodeBinary());
        if (this.totalReadsPercent == null) {
            LOGGER.warn(" totalReadsPercent not set");
        }
        resultBinary.append(this.totalReadsPercent.encodeBinary());
        return resultBinary;
    }

    public UnsignedShort getAntennaID() {
        return this.antennaID;
    }

    @Override
    public String getName() {
        return "MotoSmartAntennaPerformance";
    }

    public UnsignedShort getTotalReadsPercent() {
        return this.totalReadsPercent;
    }

    public UnsignedShort getUniqueTagsPercent() {
        return this.uniqueTagsPercent;
    }

    public void setAntennaID(UnsignedShort antennaID) {
        this.antennaID = antennaID;
    }

    public void setTotalReadsPercent(UnsignedShort totalReadsPercent) {
        this.totalReadsPercent = totalReadsPercent;
    }

    public void setUniqueTagsPercent(UnsignedShort uniqueTagsPercent) {
        this.uniqueTagsPercent = uniqueTagsPercent;
    }
}
