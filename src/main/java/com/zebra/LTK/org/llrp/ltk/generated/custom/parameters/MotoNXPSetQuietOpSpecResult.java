/*
 * Reports a MotoNXPOpSpecResultType result together with an opSpecID, as a vendor-specific Custom
 * parameter with subtype 458. decodeBinarySpecific reads the vendor identifier, subtype, result
 * and opSpecID in that order from a pointer starting at zero. encodeBinarySpecific appends them in
 * the same order. The field declarations list opSpecID first, but the two methods alone decide the
 * layout, and they must agree.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoNXPOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoNXPSetQuietOpSpecResult extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoNXPSetQuietOpSpecResult.class);

    public static final int PARAMETER_SUBTYPE = 458;



    protected UnsignedShort opSpecID;
    protected MotoNXPOpSpecResultType result;

    public MotoNXPSetQuietOpSpecResult () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Encoding the given Custom and decoding the bits again reinterprets its payload with this
     * class's field layout.
     */
    public MotoNXPSetQuietOpSpecResult(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    public MotoNXPSetQuietOpSpecResult(LLRPBitList binRep)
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

        // The sublist handed to the enumeration is sized by MotoNXPOpSpecResultType.length(). The
        // pointer advances by the same amount, so opSpecID is read directly after the result.
        this.result  = new MotoNXPOpSpecResultType(binRep.subList(iBitPointer, MotoNXPOpSpecResultType.length()));
        iBitPointer += MotoNXPOpSpecResultType.length();

        this.opSpecID  = new UnsignedShort(ChannelHelper.readUnsignedShort(binRep,iBitPointer));
        iBitPointer += UnsignedShort.length();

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


        // The warning is all that happens for a missing result; the append below still calls
        // encodeBinary on the field.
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
        return "MotoNXPSetQuietOpSpecResult";
    }
}
