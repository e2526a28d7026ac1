/*
 * Packs three Bit flags and five reserved bits into a vendor-specific Custom parameter with
 * subtype 350. decodeBinarySpecific reads the vendor identifier and subtype, then
 * saveConfiguration, saveTagData and saveTagEventData in that order, and skips the reserved bits.
 * encodeBinarySpecific appends the same fields in the same order and ends with reserved0. The flag
 * order matches the field declarations and must stay identical in both methods.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoPersistenceSaveParams extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoPersistenceSaveParams.class);

    public static final int PARAMETER_SUBTYPE = 350;



    protected Bit saveConfiguration;
    protected Bit saveTagData;
    protected Bit saveTagEventData;
    /**
     * Decoding skips over five bits using this list's length, and encoding appends this same
     * instance, so any reserved bits received are dropped rather than echoed.
     */
    private BitList reserved0 = new BitList(5);

    public MotoPersistenceSaveParams () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MotoPersistenceSaveParams(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    /**
     * Decodes directly from bits whose layout starts with the vendor identifier and subtype. Those
     * two values come from the bits, not from the defaults set by the no-argument constructor.
     */
    public MotoPersistenceSaveParams(LLRPBitList binRep)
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

        // The flags begin right after the two UnsignedInteger identifiers, and each one advances
        // the pointer by Bit.length().
        this.saveConfiguration  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

        this.saveTagData  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

        this.saveTagEventData  = new Bit(ChannelHelper.readBit(binRep,iBitPointer));
        iBitPointer += Bit.length();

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


        if (this.saveConfiguration == null) {
            LOGGER.warn(" saveConfiguration not set");
        }
        result.append(this.saveConfiguration.encodeBinary());


        if (this.saveTagData == null) {
            LOGGER.warn(" saveTagData not set");
        }
        result.append(this.saveTagData.encodeBinary());


        if (this.saveTagEventData == null) {
            LOGGER.warn(" saveTagEventData not set");
        }
        result.append(this.saveTagEventData.encodeBinary());

        // reserved0 is appended after the flags, so the encoded layout lines up with the skip in
        // decodeBinarySpecific.
        result.append(this.reserved0.encodeBinary());

        return result;
    }

    public Bit getSaveConfiguration() {
        return this.saveConfiguration;
    }

    public Bit getSaveTagData() {
        return this.saveTagData;
    }

    public Bit getSaveTagEventData() {
        return this.saveTagEventData;
    }

    public void setSaveConfiguration(Bit saveConfiguration) {
        this.saveConfiguration = saveConfiguration;
    }

    public void setSaveTagData(Bit saveTagData) {
        this.saveTagData = saveTagData;
    }

    public void setSaveTagEventData(Bit saveTagEventData) {
        this.saveTagEventData = saveTagEventData;
    }

    @Override
    public String getName() {
        return "MotoPersistenceSaveParams";
    }
}
