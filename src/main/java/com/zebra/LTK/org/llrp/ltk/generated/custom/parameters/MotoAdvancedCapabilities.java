/*
 * Encodes and decodes a vendor-specific LLRP custom parameter with vendor identifier 161 and
 * subtype 110 holding a version number and seven one-bit flags. After the vendor identifier and
 * subtype come the version and then the flags in a fixed order: canReportPhase, canSupportZone,
 * canSupportAntennaRFConfig, canSupportPeriodicTagReports, canSupportSledBatteryStatus,
 * canSupportLogicalAntenna and canReportGPS. Encoding writes that sequence followed by one
 * reserved bit, and decoding reads the same sequence but never the reserved bit, since nothing
 * follows it. Both methods must keep the flag order in step, because position is the only thing
 * that tells the flags apart in the bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoAdvancedCapabilities extends Custom {
    public static final int PARAMETER_SUBTYPE = 110;

    private static final Logger LOGGER = Logger.getLogger(MotoAdvancedCapabilities.class);

    /**
     * Each Bit field is one flag; its place in the bits comes only from the order that decode and
     * encode share, not from the field order here.
     */
    protected Bit canReportGPS;
    protected Bit canReportPhase;
    protected Bit canSupportAntennaRFConfig;
    protected Bit canSupportLogicalAntenna;
    protected Bit canSupportPeriodicTagReports;
    protected Bit canSupportSledBatteryStatus;
    protected Bit canSupportZone;
    /**
     * Read and written right after the two header integers, before any flag.
     */
    protected UnsignedInteger version;
    /**
     * A one-bit pad appended after the seven flags so the flag group fills eight bits; decoding
     * does not read it.
     */
    private BitList reserved0 = new BitList(1);

    /**
     * Sets only the header; the version and all seven flags must be set before encoding, while
     * reserved0 already exists.
     */
    public MotoAdvancedCapabilities() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(110);
    }

    /**
     * Re-decodes a generic Custom's bits, so the header, version and flags all come from it.
     */
    public MotoAdvancedCapabilities(Custom custom) {
        decodeBinary(custom.encodeBinary());
    }

    public MotoAdvancedCapabilities(LLRPBitList llrpBitList) {
        decodeBinary(llrpBitList);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList llrpBitList) {
        int i = 0;
        this.vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i)));
        int i2 = i + UnsignedInteger.length();
        this.parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(i2)));
        int length = i2 + UnsignedInteger.length();
        this.version = new UnsignedInteger(ChannelHelper.unsignedIntegerBits(llrpBitList, Integer.valueOf(length)));
        int length2 = length + UnsignedInteger.length();
        // Each flag is the single bit at the running offset, read through ChannelHelper.bitAt, and
        // the offset then steps by Bit.length(); if the version ends at offset v, canReportPhase
        // is at v, canSupportZone at v + 1 and canReportGPS at v + 6.
        this.canReportPhase = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length2)));
        int length3 = length2 + Bit.length();
        this.canSupportZone = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length3)));
        int length4 = length3 + Bit.length();
        this.canSupportAntennaRFConfig = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length4)));
        int length5 = length4 + Bit.length();
        this.canSupportPeriodicTagReports = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length5)));
        int length6 = length5 + Bit.length();
        this.canSupportSledBatteryStatus = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length6)));
        int length7 = length6 + Bit.length();
        this.canSupportLogicalAntenna = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length7)));
        int length8 = length7 + Bit.length();
        this.canReportGPS = new Bit(ChannelHelper.bitAt(llrpBitList, Integer.valueOf(length8)));
        int length9 = length8 + Bit.length();
        this.reserved0.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Appends fields in the same order decoding reads them, then the reserved bit; a null
        // field is only logged, and its encodeBinary call then throws NullPointerException.
        LLRPBitList llrpBitList = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        llrpBitList.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        llrpBitList.append(this.parameterSubtype.encodeBinary());
        if (this.version == null) {
            LOGGER.warn(" version not set");
        }
        llrpBitList.append(this.version.encodeBinary());
        if (this.canReportPhase == null) {
            LOGGER.warn(" canReportPhase not set");
        }
        llrpBitList.append(this.canReportPhase.encodeBinary());
        if (this.canSupportZone == null) {
            LOGGER.warn(" canSupportZone not set");
        }
        llrpBitList.append(this.canSupportZone.encodeBinary());
        if (this.canSupportAntennaRFConfig == null) {
            LOGGER.warn(" canSupportAntennaRFConfig not set");
        }
        llrpBitList.append(this.canSupportAntennaRFConfig.encodeBinary());
        if (this.canSupportPeriodicTagReports == null) {
            LOGGER.warn(" canSupportPeriodicTagReports not set");
        }
        llrpBitList.append(this.canSupportPeriodicTagReports.encodeBinary());
        if (this.canSupportSledBatteryStatus == null) {
            LOGGER.warn(" canSupportSledBatteryStatus not set");
        }
        llrpBitList.append(this.canSupportSledBatteryStatus.encodeBinary());
        if (this.canSupportLogicalAntenna == null) {
            LOGGER.warn(" canSupportLogicalAntenna not set");
        }
        llrpBitList.append(this.canSupportLogicalAntenna.encodeBinary());
        if (this.canReportGPS == null) {
            LOGGER.warn(" canReportGPS not set");
        }
        llrpBitList.append(this.canReportGPS.encodeBinary());
        // The reserved pad goes last with no null check, since the field is created along with the
        // object and has no setter.
        llrpBitList.append(this.reserved0.encodeBinary());
        return llrpBitList;
    }

    public Bit getCanReportGPS() {
        return this.canReportGPS;
    }

    public Bit getCanReportPhase() {
        return this.canReportPhase;
    }

    public Bit getCanSupportAntennaRFConfig() {
        return this.canSupportAntennaRFConfig;
    }

    public Bit getCanSupportLogicalAntenna() {
        return this.canSupportLogicalAntenna;
    }

    public Bit getCanSupportPeriodicTagReports() {
        return this.canSupportPeriodicTagReports;
    }

    public Bit getCanSupportSledBatteryStatus() {
        return this.canSupportSledBatteryStatus;
    }

    public Bit getCanSupportZone() {
        return this.canSupportZone;
    }

    @Override
    public String getName() {
        return "MotoAdvancedCapabilities";
    }

    public UnsignedInteger getVersion() {
        return this.version;
    }

    /**
     * Returns a constant 0, not the encoded size.
     */
    public static Integer length() {
        return 0;
    }

    /**
     * Each setter stores the given value as is, with no check; a flag set to null passes here and
     * only fails at encoding.
     */
    public void setCanReportGPS(Bit bit) {
        this.canReportGPS = bit;
    }

    public void setCanReportPhase(Bit bit) {
        this.canReportPhase = bit;
    }

    public void setCanSupportAntennaRFConfig(Bit bit) {
        this.canSupportAntennaRFConfig = bit;
    }

    public void setCanSupportLogicalAntenna(Bit bit) {
        this.canSupportLogicalAntenna = bit;
    }

    public void setCanSupportPeriodicTagReports(Bit bit) {
        this.canSupportPeriodicTagReports = bit;
    }

    public void setCanSupportSledBatteryStatus(Bit bit) {
        this.canSupportSledBatteryStatus = bit;
    }

    public void setCanSupportZone(Bit bit) {
        this.canSupportZone = bit;
    }

    public void setVersion(UnsignedInteger unsignedInteger) {
        this.version = unsignedInteger;
    }
}
