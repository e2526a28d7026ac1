/*
 * Holds an enable flag and a MotoSgtinFilterValue as a vendor Custom parameter and converts them
 * to and from an LLRPBitList. The bit order is vendor identifier, subtype, enable bit, seven
 * reserved bits, then the filter value. Decoding skips the reserved bits by their width, and
 * encoding writes the held reserved BitList in the same slot, so both directions agree on where
 * filterValue starts. Instances start with preset identifiers, or are parsed from a generic Custom
 * or raw bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoSgtinFilterValue;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoSgtinTagFilter extends Custom {

    /**
     * Must match the literal set in the no-argument constructor, since both stand for this
     * parameter's subtype.
     */
    public static final int PARAMETER_SUBTYPE = 1019;
    private static final Logger LOGGER = Logger.getLogger(MotoSgtinTagFilter.class);
    /**
     * The seven reserved bits after the enable flag. Decode never reads them, so reserved values
     * in received bits are not kept on this object.
     */
    private BitList reserved0 = new BitList(7);
    protected Bit enable;
    protected MotoSgtinFilterValue filterValue;

    /**
     * Leaves enable and filterValue null; both must be set through their setters before encoding.
     */
    public MotoSgtinTagFilter() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(1019);
    }

    /**
     * Goes through the Custom's serialized bits, so the fields are parsed exactly as raw input
     * would be.
     */
    public MotoSgtinTagFilter(Custom de) {
        this.decodeBinary(de.encodeBinary());
    }

    public MotoSgtinTagFilter(LLRPBitList binary) {
        this.decodeBinary(binary);
    }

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
        // Enable is the first bit after the two UnsignedInteger headers.
        this.enable = new Bit(ChannelHelper.readBit(binary, nextOffset));
        nextOffset += Bit.length();
        // Moves past the reserved bits without reading them, so filterValue begins seven bits
        // after the end of the enable flag.
        nextOffset += this.reserved0.length();
        this.filterValue = new MotoSgtinFilterValue(binary.subList(Integer.valueOf(nextOffset), MotoSgtinFilterValue.length()));
        nextOffset += MotoSgtinFilterValue.length();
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
        if (this.enable == null) {
            LOGGER.warn(" enable not set");
        }
        resultBinary.append(this.enable.encodeBinary());
        // Writes the reserved bits between enable and filterValue to match the skip in decode;
        // dropping this append would shift filterValue seven bits earlier.
        resultBinary.append(this.reserved0.encodeBinary());
        if (this.filterValue == null) {
            LOGGER.warn(" filterValue not set");
        }
        resultBinary.append(this.filterValue.encodeBinary());
        return resultBinary;
    }

    public Bit getEnable() {
        return this.enable;
    }

    public MotoSgtinFilterValue getFilterValue() {
        return this.filterValue;
    }

    @Override
    public String getName() {
        return "MotoSgtinTagFilter";
    }

    public void setEnable(Bit enable) {
        this.enable = enable;
    }

    public void setFilterValue(MotoSgtinFilterValue filterValue) {
        this.filterValue = filterValue;
    }
}
