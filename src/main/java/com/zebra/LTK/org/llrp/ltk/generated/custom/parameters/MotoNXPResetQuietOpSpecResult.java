/*
 * Reports a MotoNXPOpSpecResultType result together with the opSpecID it belongs to, as a
 * vendor-specific Custom parameter with subtype 460. decodeBinarySpecific walks the bits with a
 * pointer starting at zero, in the order vendor identifier, subtype, result, opSpecID.
 * encodeBinarySpecific appends the same fields in that same order, so a round trip returns the
 * same values. The order in the bits is set by these two methods, not by the field declarations.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoNXPResetQuietOpSpecResult extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoNXPResetQuietOpSpecResult.class);

    public static final int PARAMETER_SUBTYPE = 460;



    protected MotoNXPOpSpecResultType result;
    protected UnsignedShort opSpecID;

    public MotoNXPResetQuietOpSpecResult () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Re-reads a generic Custom with this class's layout by encoding it to bits and decoding them
     * here.
     */
    public MotoNXPResetQuietOpSpecResult(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    public MotoNXPResetQuietOpSpecResult(LLRPBitList binRep)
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

        // The enumeration is built from a sublist sized by MotoNXPOpSpecResultType.length(),
        // starting at the pointer. The pointer then moves by that same length, so opSpecID is read
        // directly after it.
        this.result  = new MotoNXPOpSpecResultType(binRep.subList(iBitPointer, MotoNXPOpSpecResultType.length()));
        iBitPointer += MotoNXPOpSpecResultType.length();

        this.opSpecID  = new UnsignedShort(ChannelHelper.readUnsignedShort(binRep,iBitPointer));
        iBitPointer += UnsignedShort.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        // The local list shares the name result with the field, so the field is reached through
        // this.result below.
        LLRPBitList result = new LLRPBitList();


        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        result.append(this.vendorIdentifier.encodeBinary());


        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());


        if (this.result == null) {
            LOGGER.warn(" result not set");
        }
        result.append(this.result.encodeBinary());


        if (this.opSpecID == null) {
            LOGGER.warn(" opSpecID not set");
        }
        result.append(this.opSpecID.encodeBinary());

        return result;
    }

    public UnsignedShort getOpSpecID() {
        return this.opSpecID;
    }

    public MotoNXPOpSpecResultType getResult() {
        return this.result;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    public void setResult(MotoNXPOpSpecResultType result) {
        this.result = result;
    }

    @Override
    public String getName() {
        return "MotoNXPResetQuietOpSpecResult";
    }
}
