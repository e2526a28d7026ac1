/*
 * Carries a list of EPC parameters as a vendor Custom event and converts it to and from an
 * LLRPBitList. After the vendor identifier and subtype, the remaining bits are a run of nested
 * parameters. Decoding walks these one header at a time, keeping EPCData and EPC_96 entries.
 * Encoding appends each list entry after the two headers in list order. The list is created by
 * every constructor, recreated on each decode, and exposed directly through its getter.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.interfaces.EPCParameter;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.EPCData;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.EPC_96;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

public class MotoSmartCeilingTagsEvent extends Custom {

    /**
     * Must match the subtype literal in the no-argument constructor.
     */
    public static final int PARAMETER_SUBTYPE = 1008;
    private static final Logger LOGGER = Logger.getLogger(MotoSmartCeilingTagsEvent.class);
    /**
     * Holds entries in wire order. getEPCParameterList returns this same list, so changes made
     * through it show up in the next encoding.
     */
    private List<EPCParameter> ePCParameterList;

    public MotoSmartCeilingTagsEvent() {
        this.ePCParameterList = new LinkedList<>();
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(1008);
    }

    /**
     * Creates the list first, since decoding replaces it, and encoding iterates it.
     */
    public MotoSmartCeilingTagsEvent(Custom de) {
        this.ePCParameterList = new LinkedList<>();
        this.decodeBinary(de.encodeBinary());
    }

    public MotoSmartCeilingTagsEvent(LLRPBitList binary) {
        this.ePCParameterList = new LinkedList<>();
        this.decodeBinary(binary);
    }

    public static Integer length() {
        return 0;
    }

    /**
     * Recreates the list if setEPCParameterList stored null, so adding still works afterward.
     */
    public void addToEPCParameterList(EPCParameter parameter) {
        if (this.ePCParameterList == null) {
            this.ePCParameterList = new LinkedList<>();
        }
        this.ePCParameterList.add(parameter);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList binary) {
        int nextOffset = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, 0));
        nextOffset += UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, nextOffset));
        nextOffset += UnsignedInteger.length();
        // Starting with a fresh list means decoding replaces any earlier entries instead of
        // appending to them.
        this.ePCParameterList = new LinkedList<>();
        LLRPNumberType parameterNumber;
        int parameterStart;
        int parameterLength;
        // Each pass consumes one nested parameter, stepping by its length in bits, until the input
        // is used up.
        for (parameterStart = nextOffset; parameterStart < binary.length(); parameterStart += parameterLength) {
            // Fewer than 32 remaining bits cannot hold a header, so parsing stops and keeps the
            // entries found so far.
            if (binary.length() - parameterStart < 32) {
                LOGGER.warn("incomplete parameter header in ePCParameterList");
                return;
            }
            // A set first bit marks a TV parameter (EPC_96): a 7-bit type and a fixed length.
            // Otherwise the type number is read from bits 6 to 15 of the nested header.
            boolean tv = binary.get(parameterStart);
            parameterNumber = tv ? new SignedShort(binary.subList(parameterStart + 1, 7)) : new SignedShort(binary.subList(Integer.valueOf(parameterStart + 6), 10));
            // A non-TV length field counts bytes, so it is multiplied by 8; a stored length of 12,
            // for example, gives 96 bits.
            parameterLength = tv ? EPC_96.length() : new UnsignedShort(binary.subList(Integer.valueOf(parameterStart + 16), 16)).toShort() * 8;
            // Rejects a length shorter than a header or longer than the remaining bits, which
            // keeps subList inside the input; earlier entries are kept.
            if (parameterLength < 32 || parameterLength > binary.length() - parameterStart) {
                LOGGER.warn("invalid parameter length in ePCParameterList");
                return;
            }
            if (parameterNumber.equals(EPCData.TYPENUM)) {
                this.ePCParameterList.add(new EPCData(binary.subList(Integer.valueOf(parameterStart), parameterLength)));
            } else if (parameterNumber.equals(EPC_96.TYPENUM)) {
                this.ePCParameterList.add(new EPC_96(binary.subList(Integer.valueOf(parameterStart), parameterLength)));
            } else {
                LOGGER.warn("no parameter for ePCParameterList but List is not optional");
                return;
            }
        }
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
        if (this.ePCParameterList == null) {
            LOGGER.info(" ePCParameterList not set");
        }
        // With an empty list, only the vendor identifier and subtype are written.
        for (EPCParameter ePCParameter : this.ePCParameterList) {
            resultBinary.append(ePCParameter.encodeBinary());
        }
        return resultBinary;
    }

    public List<EPCParameter> getEPCParameterList() {
        return this.ePCParameterList;
    }

    @Override
    public String getName() {
        return "MotoSmartCeilingTagsEvent";
    }

    /**
     * Stores the given list itself, not a copy; passing null leaves encoding without a list to
     * iterate until addToEPCParameterList creates one.
     */
    public void setEPCParameterList(List<EPCParameter> ePCParameterList) {
        this.ePCParameterList = ePCParameterList;
    }
}
