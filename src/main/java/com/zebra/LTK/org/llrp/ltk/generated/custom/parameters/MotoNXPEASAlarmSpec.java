/*
 * Holds a list of antenna IDs as a vendor-specific Custom parameter with subtype 463, converting
 * between these fields and an LLRPBitList. decodeBinarySpecific reads the vendor identifier, then
 * the subtype, then a counted array of unsigned shorts. encodeBinarySpecific writes the same three
 * values back in that same order, so the two methods must be changed together. The no-argument
 * constructor fills in the two identifiers; the other constructors take them from the decoded
 * bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;

public class MotoNXPEASAlarmSpec extends Custom
{
    private static final Logger LOGGER = Logger.getLogger(MotoNXPEASAlarmSpec.class);

    public static final int PARAMETER_SUBTYPE = 463;



    protected UnsignedShortArray antennaIDs;

    public MotoNXPEASAlarmSpec () {
        this.vendorIdentifier = new UnsignedInteger(161);
        this.parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }

    /**
     * Converts a generic Custom into this type by encoding it to bits and then decoding those bits
     * with this class's layout.
     */
    public MotoNXPEASAlarmSpec(Custom elm)
    {
        LLRPBitList msgbuffer = elm.encodeBinary();
        this.decodeBinary(msgbuffer);
    }

    public MotoNXPEASAlarmSpec(LLRPBitList binRep)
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

        // the array is decoded together with its leading count field
        UnsignedShort antennaCount = new UnsignedShort(ChannelHelper.readUnsignedShort(binRep,iBitPointer));
        // The span is one UnsignedShort for the count plus count times
        // UnsignedShortArray.length(), which the code uses as the size of one entry. With
        // antennaCount 3, it covers the count plus three entries.
        this.antennaIDs  = new UnsignedShortArray(binRep.subList(iBitPointer, antennaCount.toShort()*UnsignedShortArray.length()+UnsignedShort.length()));
        // Advancing in two steps, first past the count and then past the entries, ends at the same
        // position as the end of the span handed to the array above.
        iBitPointer += UnsignedShort.length();
        iBitPointer += antennaCount.toShort() * UnsignedShortArray.length();

        int lengthFieldLength = antennaCount.toShort() * UnsignedShortArray.length() + UnsignedShort.length();
        int padding = lengthFieldLength % 8;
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

        if (this.antennaIDs == null) {
            LOGGER.warn(" antennaIDs not set");
        }
        result.append(this.antennaIDs.encodeBinary());


        return result;
    }

    public UnsignedShortArray getAntennaIDs() {
        return this.antennaIDs;
    }

    public void setAntennaIDs(UnsignedShortArray antennaIDs) {
        this.antennaIDs = antennaIDs;
    }

    @Override
    public String getName() {
        return "MotoNXPEASAlarmSpec";
    }
}
