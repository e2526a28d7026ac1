/*
 * Models a vendor-specific LLRP Custom parameter with subtype 501, holding a percentageComplete
 * byte, a radioUpdateStatusCode byte and a count-prefixed UTF-8 statusDescription.
 * decodeBinarySpecific reads the fixed-size fields in turn. It then peeks at the string's 16-bit
 * character count to size the slice it passes, prefix included, to UTF8String_UTF_8.
 * encodeBinarySpecific appends the same five fields in the same order, so any layout change has to
 * be made in both methods.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UTF8String_UTF_8;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoRadioUpdateStatusInfo extends Custom
{

    /**
     * Copies another Custom by encoding it and decoding those bits as this type, so the source
     * must already hold this layout.
     */
    public MotoRadioUpdateStatusInfo(Custom paramCustom)
    {
        decodeBinary(paramCustom.encodeBinary());
    }

    public MotoRadioUpdateStatusInfo(LLRPBitList paramLLRPBitList)
    {
        decodeBinary(paramLLRPBitList);
    }

    /**
     * Sets the header values; percentageComplete, radioUpdateStatusCode and statusDescription stay
     * null and are all needed before encoding.
     */
    public MotoRadioUpdateStatusInfo()
    {
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(501);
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
        // The two status bytes sit back to back right after the subtype, with percentageComplete
        // first; their order must match encodeBinarySpecific.
        percentageComplete = new UnsignedByte(ChannelHelper.readUnsignedByte(paramLLRPBitList, Integer.valueOf(j)));
        j += UnsignedByte.length();
        radioUpdateStatusCode = new UnsignedByte(ChannelHelper.readUnsignedByte(paramLLRPBitList, Integer.valueOf(j)));
        j += UnsignedByte.length();
        // k marks the start of the string so that its slice includes the count prefix.
        int k = j;
        // The count is only peeked at, not consumed; UTF8String_UTF_8 reads the prefix again from
        // its slice.
        int l = new UnsignedShort(ChannelHelper.readUnsignedShort(paramLLRPBitList, Integer.valueOf(j))).toShort();
        // bit length of the string: character count prefix plus the characters
        j = l * UTF8String_UTF_8.length() + UnsignedShort.length();
        // Example: a count of 5 gives a slice of 5 * UTF8String_UTF_8.length() +
        // UnsignedShort.length() bits from k. A count of 0 gives only the prefix, which is an
        // empty description.
        statusDescription = new UTF8String_UTF_8(paramLLRPBitList.subList(Integer.valueOf(k), Integer.valueOf(j)));
        j %= 8;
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
        if(percentageComplete == null)
            LOGGER.warn("" +" percentageComplete not set");
        // percentageComplete is written before radioUpdateStatusCode, the same order in which
        // decoding reads the two bytes.
        llrpbitlist.append(percentageComplete.encodeBinary());
        if(radioUpdateStatusCode == null)
            LOGGER.warn("" +" radioUpdateStatusCode not set");
        llrpbitlist.append(radioUpdateStatusCode.encodeBinary());
        if(statusDescription == null)
            LOGGER.warn("" +" statusDescription not set");
        // The description goes last, after both status bytes, because decoding sizes it from the
        // count found at that position.
        llrpbitlist.append(statusDescription.encodeBinary());
        return llrpbitlist;
    }

    @Override
    public String getName()
    {
        return "MotoRadioUpdateStatusInfo";
    }

    public UnsignedByte getPercentageComplete()
    {
        return percentageComplete;
    }

    public UnsignedByte getRadioUpdateStatusCode()
    {
        return radioUpdateStatusCode;
    }

    public UTF8String_UTF_8 getStatusDescription()
    {
        return statusDescription;
    }

    public void setPercentageComplete(UnsignedByte unsignedbyte)
    {
        percentageComplete = unsignedbyte;
    }

    public void setRadioUpdateStatusCode(UnsignedByte unsignedbyte)
    {
        radioUpdateStatusCode = unsignedbyte;
    }

    public void setStatusDescription(UTF8String_UTF_8 utf8string_utf_8)
    {
        statusDescription = utf8string_utf_8;
    }

    private static final Logger LOGGER = Logger.getLogger(MotoRadioUpdateStatusInfo.class);
    /**
     * All three body fields start null in a new instance and are filled only by decoding or by the
     * setters.
     */
    protected UnsignedByte radioUpdateStatusCode;
    protected UnsignedByte percentageComplete;
    protected UTF8String_UTF_8 statusDescription;
    public static final int PARAMETER_SUBTYPE = 501;

}
