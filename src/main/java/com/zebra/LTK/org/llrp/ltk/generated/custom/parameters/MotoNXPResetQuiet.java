/*
 * Carries an opSpecID and an access password as a vendor-specific Custom parameter with subtype
 * 459, converting between these fields and an LLRPBitList. decodeBinarySpecific reads from a bit
 * pointer that starts at zero and moves forward by each type's static length().
 * encodeBinarySpecific appends the same fields in the same order: vendor identifier, subtype,
 * opSpecID, accessPassword. Any change to the field order has to be made in both methods, or
 * encoded bits will no longer decode into the same values.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoNXPResetQuiet extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoNXPResetQuiet.class);

    public static final int PARAMETER_SUBTYPE = 459;



    protected UnsignedShort opSpecID;
    protected UnsignedInteger accessPassword;

    /**
     * Only this constructor sets the vendor identifier and subtype; the bit-based constructors
     * take both from the decoded data.
     */
    public MotoNXPResetQuiet () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    public MotoNXPResetQuiet(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    public MotoNXPResetQuiet(LLRPBitList binRep)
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
        // Both identifiers are taken from the bits as they are, so a decoded object holds whatever
        // subtype was in the data rather than PARAMETER_SUBTYPE.
        this.vendorIdentifier  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

        this.parameterSubtype  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

        this.opSpecID  = new UnsignedShort(ChannelHelper.readUnsignedShort(binRep,iBitPointer));
        iBitPointer += UnsignedShort.length();

        this.accessPassword  = new UnsignedInteger(ChannelHelper.readUnsignedInteger(binRep,iBitPointer));
        iBitPointer += UnsignedInteger.length();

    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList result = new LLRPBitList();


        // The null check only logs a warning; it neither returns early nor substitutes a default
        // before the field's encodeBinary is called.
        if (this.vendorIdentifier == null) {
            LOGGER.warn(" vendorIdentifier not set");
        }
        result.append(this.vendorIdentifier.encodeBinary());


        if (this.parameterSubtype == null) {
            LOGGER.warn(" parameterSubtype not set");
        }
        result.append(this.parameterSubtype.encodeBinary());


        if (this.opSpecID == null) {
            LOGGER.warn(" opSpecID not set");
        }
        result.append(this.opSpecID.encodeBinary());


        if (this.accessPassword == null) {
            LOGGER.warn(" accessPassword not set");
        }
        result.append(this.accessPassword.encodeBinary());

        return result;
    }

    public UnsignedInteger getAccessPassword() {
        return this.accessPassword;
    }

    public UnsignedShort getOpSpecID() {
        return this.opSpecID;
    }

    public void setAccessPassword(UnsignedInteger accessPassword) {
        this.accessPassword = accessPassword;
    }

    public void setOpSpecID(UnsignedShort opSpecID) {
        this.opSpecID = opSpecID;
    }

    @Override
    public String getName() {
        return "MotoNXPResetQuiet";
    }
}
