/*
 * Encodes and decodes a vendor-specific LLRP custom parameter with vendor identifier 161 and
 * subtype 900 whose payload is an antennaIDs array, a transmitPowers array and a channelMask. The
 * default constructor fills in the header values, and callers set the three payload fields through
 * setters. encodeBinarySpecific writes header, antennaIDs, transmitPowers and channelMask in that
 * order, and decodeBinarySpecific reads them back in the same order from a bit list. The other two
 * constructors build an instance by decoding bits, given either directly or re-encoded from a
 * generic Custom.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

public class MOTO_PERFORM_VSWR_CHARACTERIZATION extends Custom {
    public static final int PARAMETER_SUBTYPE = 900;

    private static final Logger LOGGER = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION.class);

    protected UnsignedShortArray antennaIDs;
    protected UnsignedLong channelMask;
    protected UnsignedShortArray transmitPowers;

    /**
     * Sets only the header; the three payload fields stay null until their setters are called, and
     * encoding needs all of them.
     */
    public MOTO_PERFORM_VSWR_CHARACTERIZATION() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(900);
    }

    /**
     * Turns a generic Custom into this type by encoding it and decoding the bits again, so the
     * header values come from the source rather than from the defaults.
     */
    public MOTO_PERFORM_VSWR_CHARACTERIZATION(Custom custom) {
        decodeBinary(custom.encodeBinary());
    }

    public MOTO_PERFORM_VSWR_CHARACTERIZATION(LLRPBitList llrpBitList) {
        decodeBinary(llrpBitList);
    }

    /**
     * Moves a running bit offset past the vendor identifier and subtype, then past the two
     * count-prefixed arrays, then reads the channel mask.
     */
    @Override
    public void decodeBinarySpecific(LLRPBitList llrpBitList) {
        int i = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i)));
        int i2 = i + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i2)));
        int length = i2 + UnsignedInteger.length();
        short s = new UnsignedShort(ChannelHelper.unsignedShortBits(llrpBitList, Integer.valueOf(length))).toShort();
        // The slice length includes the count field itself, so a count of 3 spans
        // UnsignedShort.length() + 3 × UnsignedShortArray.length() bits, and all of them are
        // handed to the UnsignedShortArray constructor.
        int length2 = (UnsignedShortArray.length() * s) + UnsignedShort.length();
        this.antennaIDs = new UnsignedShortArray(llrpBitList.subList(Integer.valueOf(length), Integer.valueOf(length2)));
        int i3 = length + length2;
        // pad to the next byte boundary
        int length3 = length2 % 8;
        if (length3 > 0) {
            i3 += 8 - length3;
        }
        short s2 = new UnsignedShort(ChannelHelper.unsignedShortBits(llrpBitList, Integer.valueOf(i3))).toShort();
        // Same layout as antennaIDs: the transmitPowers count sits at the padded offset i3, and
        // the slice covers the count field plus the elements.
        int length4 = (UnsignedShortArray.length() * s2) + UnsignedShort.length();
        this.transmitPowers = new UnsignedShortArray(llrpBitList.subList(Integer.valueOf(i3), Integer.valueOf(length4)));
        int i4 = i3 + length4;
        // pad to the next byte boundary
        int i5 = length4 % 8;
        if (i5 > 0) {
            i4 += 8 - i5;
        }
        // The mask is read with a fixed UnsignedLong.length() width from the padded offset after
        // transmitPowers.
        this.channelMask = new UnsignedLong(llrpBitList.subList(Integer.valueOf(i4), Integer.valueOf(UnsignedLong.length())));
        int length5 = 0 + UnsignedLong.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends fields in the exact order decodeBinarySpecific reads them; a null field is only
        // logged, and the encodeBinary call on it then throws NullPointerException.
        LLRPBitList llrpBitList = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        llrpBitList.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        llrpBitList.append(this.parameterSubtype.encodeBinary());
        if (this.antennaIDs == null) {
            LOGGER.warn(" antennaIDs not set");
        }
        llrpBitList.append(this.antennaIDs.encodeBinary());
        if (this.transmitPowers == null) {
            LOGGER.warn(" transmitPowers not set");
        }
        llrpBitList.append(this.transmitPowers.encodeBinary());
        if (this.channelMask == null) {
            LOGGER.warn(" channelMask not set");
        }
        llrpBitList.append(this.channelMask.encodeBinary());
        return llrpBitList;
    }

    public UnsignedShortArray getAntennaIDs() {
        return this.antennaIDs;
    }

    public UnsignedLong getChannelMask() {
        return this.channelMask;
    }

    @Override
    public String getName() {
        return "MOTO_PERFORM_VSWR_CHARACTERIZATION";
    }

    public UnsignedShortArray getTransmitPowers() {
        return this.transmitPowers;
    }

    /**
     * Returns a constant 0 instead of a size computed from the fields.
     */
    public static Integer length() {
        return 0;
    }

    public void setAntennaIDs(UnsignedShortArray unsignedShortArray) {
        this.antennaIDs = unsignedShortArray;
    }

    public void setChannelMask(UnsignedLong unsignedLong) {
        this.channelMask = unsignedLong;
    }

    public void setTransmitPowers(UnsignedShortArray unsignedShortArray) {
        this.transmitPowers = unsignedShortArray;
    }
}
