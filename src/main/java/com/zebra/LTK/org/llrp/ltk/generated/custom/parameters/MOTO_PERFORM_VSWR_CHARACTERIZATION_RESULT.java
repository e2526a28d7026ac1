/*
 * Encodes and decodes a vendor-specific LLRP custom parameter with vendor identifier 161 and
 * subtype 19 that carries a table of AntennaVSWRTableEntry sub-parameters followed by an
 * LLRPStatus. Decoding reads the header, then collects consecutive custom-type sub-parameters into
 * the entry list until a parameter of another type appears, which must be the LLRPStatus. Encoding
 * writes the header, every entry in list order, then the status. The entry list starts as an empty
 * LinkedList, is replaced on each decode, and can be swapped wholesale through the setter or grown
 * one entry at a time.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.LLRPStatus;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT extends Custom {

    public static final int PARAMETER_SUBTYPE = 19;
    private static final Logger LOGGER = Logger.getLogger(MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT.class);

    /**
     * Starts empty so that addToAntennaVSWRTableEntryList and encoding work without a setter call;
     * a decode replaces it with a fresh list.
     */
    private List<AntennaVSWRTableEntry> antennaVSWRTableEntryList = new LinkedList();
    /**
     * Stays null if decoding finds no LLRPStatus after the entries.
     */
    private LLRPStatus lLRPStatus;

    public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(19);
    }

    public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(Custom custom) {
        decodeBinary(custom.encodeBinary());
    }

    public MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT(LLRPBitList llrpBitList) {
        decodeBinary(llrpBitList);
    }

    /**
     * Returns a constant 0 rather than a size derived from the entries.
     */
    public static Integer length() {
        return 0;
    }

    /**
     * Recreates the list first if a setter left it null, so adding never fails on a missing list.
     */
    public void addToAntennaVSWRTableEntryList(AntennaVSWRTableEntry antennaVSWRTableEntry) {
        if (this.antennaVSWRTableEntryList == null) {
            this.antennaVSWRTableEntryList = new LinkedList();
        }
        this.antennaVSWRTableEntryList.add(antennaVSWRTableEntry);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList llrpBitList) {
        int i = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i)));
        int i2 = i + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i2)));
        int length = i2 + UnsignedInteger.length();
        // A fresh list, so decoding into an existing object drops any entries it held before.
        this.antennaVSWRTableEntryList = new LinkedList();
        int parameterLengthField = 0;
        // Each pass reads one TLV header; the entries are custom parameters, and the first other
        // type (the LLRPStatus) ends them. Its 16-bit length field sits 16 bits into the parameter
        // and counts bytes, so it is multiplied by 8 to give bits. A field of 12, for example,
        // means 96 bits.
        while (length < llrpBitList.length()) {
            // Bits 6 to 15 of a TLV header hold the parameter type; once they stop matching
            // Custom.TYPENUM, the table has ended.
            if (!new SignedShort(llrpBitList.subList(Integer.valueOf(length + 6), Integer.valueOf(10))).equals(Custom.TYPENUM)) break;
            parameterLengthField = new UnsignedShort(llrpBitList.subList(Integer.valueOf(length + 16), Integer.valueOf(16))).toShort() * 8;
            // A zero length would keep the loop at the same offset forever, and one past the end
            // would overrun the list, so both stop decoding with an exception; for example, with
            // 100 bits left, a length field of 13 (104 bits) is rejected.
            if (parameterLengthField <= 0 || parameterLengthField > llrpBitList.length() - length) {
                throw new IllegalArgumentException("invalid parameter length " + parameterLengthField + " at position " + length);
            }
            // Each entry is given its whole slice, header included, and the offset moves past it:
            // entries of 20 and 24 bytes starting at offset p put the next header at p + 160 +
            // 192.
            this.antennaVSWRTableEntryList.add(new AntennaVSWRTableEntry(llrpBitList.subList(Integer.valueOf(length), Integer.valueOf(parameterLengthField))));
            length += parameterLengthField;
        }
        // a set first bit marks a TV-encoded parameter, otherwise it is TLV-encoded
        LLRPNumberType signedShort = llrpBitList.get(length) ? new SignedShort(llrpBitList.subList(Integer.valueOf(length + 1), Integer.valueOf(7))) : new SignedShort(llrpBitList.subList(Integer.valueOf(length + 6), Integer.valueOf(10)));
        // Only a TLV parameter carries a length field; a TV parameter's size comes from
        // LLRPStatus.length() below.
        if (!llrpBitList.get(length)) {
            parameterLengthField = new UnsignedShort(ChannelHelper.unsignedShortBits(llrpBitList, Integer.valueOf(length + 16))).toShort() * 8;
        }
        // A missing status leaves lLRPStatus null and returns after a warning instead of throwing.
        if (!signedShort.equals(LLRPStatus.TYPENUM)) {
            LOGGER.warn("parameter " + this.lLRPStatus + " not set but it is not optional");
            return;
        }
        // A TV status uses its fixed size, and a TLV status uses the byte length from its header
        // times 8.
        int length2 = llrpBitList.get(length) ? LLRPStatus.length().intValue() : parameterLengthField;
        this.lLRPStatus = new LLRPStatus(llrpBitList.subList(Integer.valueOf(length), Integer.valueOf(length2)));
        int i3 = length + length2;
    }

    /**
     * Writes the header, every entry in list order and then the status, matching the decode order;
     * a null list or status is logged and then dereferenced, which throws NullPointerException.
     */
    @Override
    public LLRPBitList encodeBinarySpecific() {
        LLRPBitList llrpBitList = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        llrpBitList.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        llrpBitList.append(this.parameterSubtype.encodeBinary());
        if (this.antennaVSWRTableEntryList == null) {
            LOGGER.info(" antennaVSWRTableEntryList not set");
        }
        Iterator<AntennaVSWRTableEntry> it = this.antennaVSWRTableEntryList.iterator();
        while (it.hasNext()) {
            llrpBitList.append(it.next().encodeBinary());
        }
        if (this.lLRPStatus == null) {
            LOGGER.warn(" lLRPStatus not set");
        }
        llrpBitList.append(this.lLRPStatus.encodeBinary());
        return llrpBitList;
    }

    public List<AntennaVSWRTableEntry> getAntennaVSWRTableEntryList() {
        return this.antennaVSWRTableEntryList;
    }

    public LLRPStatus getLLRPStatus() {
        return this.lLRPStatus;
    }

    @Override
    public String getName() {
        return "MOTO_PERFORM_VSWR_CHARACTERIZATION_RESULT";
    }

    /**
     * Stores the caller's list reference itself, so later changes on either side are shared; null
     * is accepted here but makes encoding fail.
     */
    public void setAntennaVSWRTableEntryList(List<AntennaVSWRTableEntry> list) {
        this.antennaVSWRTableEntryList = list;
    }

    public void setLLRPStatus(LLRPStatus lLRPStatus2) {
        this.lLRPStatus = lLRPStatus2;
    }
}
