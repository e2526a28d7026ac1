/*
 * Models a vendor-specific LLRP Custom parameter with subtype 511, whose body is a
 * MotoTransmitDelayType followed by an unsigned byte named time. decodeBinarySpecific moves a bit
 * offset through the vendor identifier, subtype, type and time in that order. encodeBinarySpecific
 * writes the same fields in the same order. The width of type comes from
 * MotoTransmitDelayType.length(), so the position of the time byte depends on it.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoTransmitDelayType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoRadioTransmitDelay extends Custom
{

    /**
     * Copies another Custom by re-decoding its encoded bits as this type.
     */
    public MotoRadioTransmitDelay(Custom paramCustom)
    {
        decodeBinary(paramCustom.encodeBinary());
    }

    public MotoRadioTransmitDelay(LLRPBitList paramLLRPBitList)
    {
        decodeBinary(paramLLRPBitList);
    }
    
    /**
     * Sets the header values; type and time stay null until set, and both are needed before
     * encoding.
     */
    public MotoRadioTransmitDelay()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(511);
    }

    public static Integer length()
    {
        return Integer.valueOf(0);
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
    {
        int j = 0;
        vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(j)));
        j += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(j)));
        j += UnsignedInteger.length();
        // The type is decoded from a slice of exactly its own length, and j then moves by that
        // same length so time is read right after it.
        LLRPBitList llrpbitlist = paramLLRPBitList.subList(Integer.valueOf(j), Integer.valueOf(MotoTransmitDelayType.length()));
        type = new MotoTransmitDelayType(llrpbitlist);
        j = j + MotoTransmitDelayType.length();
        // time is read at whatever offset the type left, so this position shifts if
        // MotoTransmitDelayType.length() changes.
        time = new UnsignedByte(ChannelHelper.readUnsignedByte(paramLLRPBitList, Integer.valueOf(j)));
        j += UnsignedByte.length();
    }

    @Override
    public LLRPBitList encodeBinarySpecific()
    {
        LLRPBitList llrpbitlist = new LLRPBitList();
        if(vendorIdentifier == null)
            LOGGER.warn("" +" vendorIdentifier not set");
        llrpbitlist.append(vendorIdentifier.encodeBinary());
        if(parameterSubtype == null)
            LOGGER.warn("" +" parameterSubtype not set");
        llrpbitlist.append(parameterSubtype.encodeBinary());
        if(type == null)
            LOGGER.warn("" +" type not set");
        llrpbitlist.append(type.encodeBinary());
        if(time == null)
            LOGGER.warn("" +" time not set");
        // time is written last, after type, matching the decode order.
        llrpbitlist.append(time.encodeBinary());
        return llrpbitlist;
    }

    @Override
    public String getName()
    {
        return "MotoRadioTransmitDelay";
    }

    public UnsignedByte getTime()
    {
        return time;
    }

    public MotoTransmitDelayType getType()
    {
        return type;
    }

    public void setTime(UnsignedByte unsignedbyte)
    {
        time = unsignedbyte;
    }

    public void setType(MotoTransmitDelayType autotransmitdelaytype)
    {
        type = autotransmitdelaytype;
    }

    private static final Logger LOGGER = Logger.getLogger(MotoRadioTransmitDelay.class);
    /**
     * type and time are set only by decoding or by the setters.
     */
    protected UnsignedByte time;
    protected MotoTransmitDelayType type;
    public static final int PARAMETER_SUBTYPE = 511;

}
