/*
 * Wraps one UnsignedShort bitmask as a vendor Custom parameter and converts it to and from an
 * LLRPBitList. The layout is vendor identifier, then parameter subtype, then the bitmask. Decoding
 * reads the fields at running bit offsets, and encoding appends them in the same sequence, so the
 * two methods must stay aligned. Instances start empty with preset identifiers, or are parsed from
 * a generic Custom or from raw bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoSNAPAlgorithmSelector extends Custom {

    /**
     * Kept equal to the subtype literal in the no-argument constructor; changing one without the
     * other breaks identification.
     */
    public static final int PARAMETER_SUBTYPE = 1005;
    private static final Logger LOGGER = Logger.getLogger(MotoSNAPAlgorithmSelector.class);
    protected UnsignedShort motoSNAPAlgorithmBitMask;

    /**
     * The bitmask stays null until setMotoSNAPAlgorithmBitMask is called, and encoding needs it
     * set.
     */
    public MotoSNAPAlgorithmSelector() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(1005);
    }

    /**
     * Serializes the given Custom and decodes the result, so only what survives its encoding
     * reaches the bitmask.
     */
    public MotoSNAPAlgorithmSelector(Custom de) {
        this.decodeBinary(de.encodeBinary());
    }

    public MotoSNAPAlgorithmSelector(LLRPBitList binary) {
        this.decodeBinary(binary);
    }

    public static Integer length() {
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList binary) {
        // Offsets count bits. The bitmask is read one UnsignedShort width after the second
        // UnsignedInteger header.
        int nextOffset = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, 0));
        nextOffset += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, nextOffset));
        nextOffset += UnsignedInteger.length();
        this.motoSNAPAlgorithmBitMask = new UnsignedShort(ChannelHelper.readUnsignedShort(binary, nextOffset));
        nextOffset += UnsignedShort.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends fields in the order decode reads them; reordering here breaks round trips
        // through the Custom and LLRPBitList constructors.
        LLRPBitList resultBinary = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBinary.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBinary.append(this.parameterSubtype.encodeBinary());
        if (this.motoSNAPAlgorithmBitMask == null) {
            LOGGER.warn(" motoSNAPAlgorithmBitMask not set");
        }
        resultBinary.append(this.motoSNAPAlgorithmBitMask.encodeBinary());
        return resultBinary;
    }

    public UnsignedShort getMotoSNAPAlgorithmBitMask() {
        return this.motoSNAPAlgorithmBitMask;
    }

    @Override
    public String getName() {
        return "MotoSNAPAlgorithmSelector";
    }

    public void setMotoSNAPAlgorithmBitMask(UnsignedShort motoSNAPAlgorithmBitMask) {
        this.motoSNAPAlgorithmBitMask = motoSNAPAlgorithmBitMask;
    }
}
