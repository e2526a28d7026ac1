/*
 * Packs a version number and three Bit flags, followed by five reserved bits, into a
 * vendor-specific Custom parameter with subtype 300. decodeBinarySpecific reads the vendor
 * identifier, subtype, version, canSaveConfiguration, canSaveTags and canSaveEvents, then steps
 * over the reserved bits. encodeBinarySpecific appends the same values in that same order and then
 * writes reserved0. The order in the bits is set by these two methods, not by the field
 * declarations, which list canSaveEvents before canSaveTags.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoPersistenceCapabilities extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoPersistenceCapabilities.class);

    public static final int PARAMETER_SUBTYPE = 300;



    protected Bit canSaveConfiguration;
    protected Bit canSaveEvents;
    protected Bit canSaveTags;
    protected UnsignedInteger version;
    /**
     * Fixed five-bit filler. Decoding only skips over it by its length, and encoding always
     * appends this instance, so reserved bits that arrive in decoded data are not kept.
     */
    private BitList reserved0 = new BitList(5);

    /**
     * Only the identifiers are set here. version and the three flags must be set before encoding,
     * since each is encoded without a fallback.
     */
    public MotoPersistenceCapabilities () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MotoPersistenceCapabilities(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    public MotoPersistenceCapabilities(LLRPBitList binRep)
    {
        this.decodeBinary(binRep);
    }

    public static Integer length()
    {
        int length = 0;
        return length;
    }

    @Override
    public  void decodeBinarySpecific(LLRPBitList binRep)
    {
        int iBitPointer = 0;
        this.vendorIdentifier  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

        this.parameterSubtype  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

        // version sits directly after the two identifiers and ahead of the flags, so the first
        // flag starts three UnsignedInteger lengths into the bits.
        this.version  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

        this.canSaveConfiguration  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

        // canSaveTags is read before canSaveEvents, and encoding uses the same order. Swapping the
        // order on one side alone would exchange the two flags on a round trip.
        this.canSaveTags  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

        this.canSaveEvents  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

        // The reserved bits are stepped over by reserved0.length(), five here, without being read.
        iBitPointer += reserved0.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();


        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        result.append(this.vendorIdentifier.encodeBinary());


        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());


        if (this.version == null) {
            LOGGER.warn(" version not set");
        }
        result.append(this.version.encodeBinary());


        if (this.canSaveConfiguration == null) {
            LOGGER.warn(" canSaveConfiguration not set");
        }
        result.append(this.canSaveConfiguration.encodeBinary());


        if (this.canSaveTags == null) {
            LOGGER.warn(" canSaveTags not set");
        }
        result.append(this.canSaveTags.encodeBinary());


        if (this.canSaveEvents == null) {
            LOGGER.warn(" canSaveEvents not set");
        }
        result.append(this.canSaveEvents.encodeBinary());

        result.append(this.reserved0.encodeBinary());

        return result;
    }

    public Bit getCanSaveConfiguration() {
        return this.canSaveConfiguration;
    }

    public Bit getCanSaveEvents() {
        return this.canSaveEvents;
    }

    public Bit getCanSaveTags() {
        return this.canSaveTags;
    }

    public UnsignedInteger getVersion() {
        return this.version;
    }

    public void setCanSaveConfiguration(Bit canSaveConfiguration) {
        this.canSaveConfiguration = canSaveConfiguration;
    }

    public void setCanSaveEvents(Bit canSaveEvents) {
        this.canSaveEvents = canSaveEvents;
    }

    public void setCanSaveTags(Bit canSaveTags) {
        this.canSaveTags = canSaveTags;
    }

    public void setVersion(UnsignedInteger version) {
        this.version = version;
    }

    @Override
    public String getName() {
        return "MotoPersistenceCapabilities";
    }
}
