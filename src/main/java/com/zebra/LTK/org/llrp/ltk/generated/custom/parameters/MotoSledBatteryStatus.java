/*
 * Reports a battery level and a MotoBatteryStatus as a vendor Custom parameter and converts them
 * to and from an LLRPBitList. The layout is vendor identifier, subtype, battery level as an
 * UnsignedInteger, then the status enumeration. Decoding reads the fields at running bit offsets,
 * and encoding appends them in the same order. Instances are created empty with preset
 * identifiers, or parsed from a generic Custom or raw bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helper.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoBatteryStatus;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoSledBatteryStatus extends Custom {

    /**
     * Must match the subtype literal written by the no-argument constructor.
     */
    public static final int PARAMETER_SUBTYPE = 508;
    private static final Logger LOGGER = Logger.getLogger(MotoSledBatteryStatus.class);
    protected UnsignedInteger batteryLevel;
    protected MotoBatteryStatus status;

    /**
     * Only the two identifiers are set; batteryLevel and status stay null until their setters run,
     * and encoding needs both.
     */
    public MotoSledBatteryStatus() {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(508);
    }

    /**
     * Parses the Custom's encoded bits, so a Custom carrying a different subtype is still read
     * with this layout.
     */
    public MotoSledBatteryStatus(Custom de) {
        this.decodeBinary(de.encodeBinary());
    }

    public MotoSledBatteryStatus(LLRPBitList binary) {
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
        // The battery level is the third UnsignedInteger, so it starts two UnsignedInteger widths
        // into the bits.
        this.batteryLevel = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binary, nextOffset));
        nextOffset += UnsignedInteger.length();
        // Status takes MotoBatteryStatus.length() bits directly after the battery level; that
        // width must agree with what the enumeration encodes.
        this.status = new MotoBatteryStatus(binary.subList(Integer.valueOf(nextOffset), MotoBatteryStatus.length()));
        nextOffset += MotoBatteryStatus.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific() {
        // Field order mirrors decodeBinarySpecific: level before status. Swapping them would make
        // decoded values land in the wrong fields.
        LLRPBitList resultBinary = new LLRPBitList();
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        resultBinary.append(this.vendorIdentifier.encodeBinary());
        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        resultBinary.append(this.parameterSubtype.encodeBinary());
        if (this.batteryLevel == null) {
            LOGGER.warn(" batteryLevel not set");
        }
        resultBinary.append(this.batteryLevel.encodeBinary());
        if (this.status == null) {
            LOGGER.warn(" status not set");
        }
        resultBinary.append(this.status.encodeBinary());
        return resultBinary;
    }

    public UnsignedInteger getBatteryLevel() {
        return this.batteryLevel;
    }

    @Override
    public String getName() {
        return "MotoSledBatteryStatus";
    }

    public MotoBatteryStatus getStatus() {
        return this.status;
    }

    public void setBatteryLevel(UnsignedInteger batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setStatus(MotoBatteryStatus status) {
        this.status = status;
    }
}
