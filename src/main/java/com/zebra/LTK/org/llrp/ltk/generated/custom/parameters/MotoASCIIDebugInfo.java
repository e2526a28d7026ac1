/*
 * Encodes and decodes a vendor-specific LLRP custom parameter with vendor identifier 161 and
 * subtype 800 whose payload is one count-prefixed UTF-8 string. encodeBinarySpecific writes the
 * string after the vendor identifier and subtype, and decodeBinarySpecific reads it back from the
 * same place.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoASCIIDebugInfo extends Custom {
    public static final int PARAMETER_SUBTYPE = 800;

    private static final Logger LOGGER = Logger.getLogger(MotoASCIIDebugInfo.class);

    protected UTF8String_UTF_8 aSCIIData;

    /**
     * Sets only the header; aSCIIData must be set before encoding.
     */
    public MotoASCIIDebugInfo() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(800);
    }

    public MotoASCIIDebugInfo(Custom custom) {
        decodeBinary(custom.encodeBinary());
    }

    public MotoASCIIDebugInfo(LLRPBitList llrpBitList) {
        decodeBinary(llrpBitList);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList llrpBitList) {
        int i = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i)));
        int i2 = i + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i2)));
        int length = i2 + UnsignedInteger.length();
        // The leading UnsignedShort is the character count of the string that follows.
        short s = new UnsignedShort(ChannelHelper.unsignedShortBits(llrpBitList, Integer.valueOf(length))).toShort();
        // The slice covers the count field plus the characters, so a count of 5 spans
        // UnsignedShort.length() + 5 × UTF8String_UTF_8.length() bits, and the whole slice, count
        // included, goes to the string constructor.
        int length2 = (UTF8String_UTF_8.length() * s) + UnsignedShort.length();
        this.aSCIIData = new UTF8String_UTF_8(llrpBitList.subList(Integer.valueOf(length), Integer.valueOf(length2)));
        int length3 = length2 % 8;
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // A null aSCIIData is only logged; calling encodeBinary on it then throws
        // NullPointerException.
        LLRPBitList llrpBitList = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        llrpBitList.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        llrpBitList.append(this.parameterSubtype.encodeBinary());
        if (this.aSCIIData == null) {
            LOGGER.warn(" aSCIIData not set");
        }
        llrpBitList.append(this.aSCIIData.encodeBinary());
        return llrpBitList;
    }

    public UTF8String_UTF_8 getASCIIData() {
        return this.aSCIIData;
    }

    @Override
    public String getName() {
        return "MotoASCIIDebugInfo";
    }

    /**
     * Returns a constant 0, not a size taken from the string.
     */
    public static Integer length() {
        return 0;
    }

    public void setASCIIData(UTF8String_UTF_8 uTF8String_UTF_8) {
        this.aSCIIData = uTF8String_UTF_8;
    }
}
