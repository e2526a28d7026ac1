/*
 * Carries a single MotoMLTReaderType value as a vendor Custom parameter and converts it to and
 * from an LLRPBitList. The bit layout is vendor identifier, then parameter subtype, then the
 * reader type. decodeBinarySpecific and encodeBinarySpecific must walk these fields in the same
 * order. An instance is built empty with its identifiers preset, from a generic Custom, or from
 * raw bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoMLTReaderType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoReaderTypeParams extends Custom {

    /**
     * Must equal the subtype literal stored by the no-argument constructor, since both identify
     * this parameter on the wire.
     */
    public static final int PARAMETER_SUBTYPE = 920;
    private static final Logger LOGGER = Logger.getLogger(MotoReaderTypeParams.class);
    protected MotoMLTReaderType readerType;

    /**
     * Presets vendor 161 and subtype 920 but leaves readerType null, so setReaderType must be
     * called before encoding.
     */
    public MotoReaderTypeParams() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(920);
    }

    /**
     * Re-encodes the generic Custom and parses those bits, so the typed fields come from its
     * serialized form.
     */
    public MotoReaderTypeParams(Custom de) {
        this.decodeBinary(de.encodeBinary());
    }

    public MotoReaderTypeParams(LLRPBitList binary) {
        this.decodeBinary(binary);
    }

    /**
     * Returns 0 on every call; no fixed size is declared here.
     */
    public static Integer length() {
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList binary) {
        // nextOffset is a bit position advanced by each field's declared width, so the reader type
        // begins right after the two UnsignedInteger headers.
        int nextOffset = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, 0));
        nextOffset += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, nextOffset));
        nextOffset += UnsignedInteger.length();
        this.readerType = new MotoMLTReaderType(binary.subList(Integer.valueOf(nextOffset), MotoMLTReaderType.length()));
        nextOffset += MotoMLTReaderType.length();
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
        if (this.readerType == null) {
            LOGGER.warn(" readerType not set");
        }
        resultBinary.append(this.readerType.encodeBinary());
        return resultBinary;
    }

    @Override
    public String getName() {
        return "MotoReaderTypeParams";
    }

    public MotoMLTReaderType getReaderType() {
        return this.readerType;
    }

    public void setReaderType(MotoMLTReaderType readerType) {
        this.readerType = readerType;
    }
}
