/*
 * Encodes and decodes a vendor-specific LLRP custom parameter with vendor identifier 161 and
 * subtype 901 whose only payload is a DiagnosticsType value. Encoding writes the vendor
 * identifier, subtype and diagnostics type in that order, and decoding reads them back in the same
 * order from a bit list.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.DiagnosticsType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MOTO_STOP_READER_DIAGNOSTICS extends Custom {
    public static final int PARAMETER_SUBTYPE = 901;

    private static final Logger LOGGER = Logger.getLogger(MOTO_STOP_READER_DIAGNOSTICS.class);

    protected DiagnosticsType diagnosticsTypeParam;

    /**
     * Sets only the header; diagnosticsTypeParam must be set before encoding.
     */
    public MOTO_STOP_READER_DIAGNOSTICS() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(901);
    }

    /**
     * Re-decodes a generic Custom's bits, so the header values come from it rather than from the
     * defaults.
     */
    public MOTO_STOP_READER_DIAGNOSTICS(Custom custom) {
        decodeBinary(custom.encodeBinary());
    }

    public MOTO_STOP_READER_DIAGNOSTICS(LLRPBitList llrpBitList) {
        decodeBinary(llrpBitList);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList llrpBitList) {
        int i = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i)));
        int i2 = i + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i2)));
        int length = i2 + UnsignedInteger.length();
        // The diagnostics type is a fixed-width slice of DiagnosticsType.length() bits taken right
        // after the two header integers.
        this.diagnosticsTypeParam = new DiagnosticsType(llrpBitList.subList(Integer.valueOf(length), Integer.valueOf(DiagnosticsType.length())));
        int length2 = 0 + DiagnosticsType.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // A null field is only logged; the encodeBinary call on it then throws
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
        if (this.diagnosticsTypeParam == null) {
            LOGGER.warn(" diagnosticsTypeParam not set");
        }
        llrpBitList.append(this.diagnosticsTypeParam.encodeBinary());
        return llrpBitList;
    }

    public DiagnosticsType getDiagnosticsTypeParam() {
        return this.diagnosticsTypeParam;
    }

    @Override
    public String getName() {
        return "MOTO_STOP_READER_DIAGNOSTICS";
    }

    /**
     * Returns a constant 0, not the encoded size.
     */
    public static Integer length() {
        return 0;
    }

    public void setDiagnosticsTypeParam(DiagnosticsType diagnosticsType) {
        this.diagnosticsTypeParam = diagnosticsType;
    }
}
