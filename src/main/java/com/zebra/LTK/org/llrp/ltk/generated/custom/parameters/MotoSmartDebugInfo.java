/*
 * Models a vendor-specific LLRP Custom parameter (vendor 161, subtype 914) whose only payload is a
 * 16-bit activeOlioId. Encoding writes the vendor identifier, subtype and activeOlioId in that
 * order, and decoding reads the same three fields back from bit offset 0, so the two methods must
 * change together. A new instance gets vendor and subtype preset, while the other constructors
 * take every field from decoded bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoSmartDebugInfo extends Custom {
    
    private static final Logger LOGGER = Logger.getLogger(MotoSmartDebugInfo.class);
    
    /**
     * Moto specific parameter subtype for Smart Debug Info.
     */
    public static final int PARAMETER_SUBTYPE = 914;
    
    protected UnsignedShort activeOlioId;
    
    /**
     * Constructor
     */
    public MotoSmartDebugInfo() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }
    
    /**
     * Constructor for CUSTOM object
     * @param custom Custom parameter
     */
    public MotoSmartDebugInfo(Custom custom){
        super();
        // Passes the generic Custom through its encoding, so the result keeps the vendor and
        // subtype values decoded from the source.
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Constructor for LLRPBitList
     * @param list LLRPBitList
     */
    public MotoSmartDebugInfo(LLRPBitList list){
        super();
        decodeBinary(list);
    }

    @Override
    public LLRPBitList encodeBinarySpecific(){
        LLRPBitList list = new LLRPBitList();
        
        if(vendorIdentifier == null){
            LOGGER.warn(" vendorIdentifier not set");
        }
        list.append(vendorIdentifier.encodeBinary());
        if(parameterSubtype == null){
            LOGGER.warn(" parameterSubtype not set");
        }
        list.append(parameterSubtype.encodeBinary());
        if(activeOlioId == null){
            LOGGER.warn(" activeOlioId not set");
        }
        // Appended last, matching the order in which decodeBinarySpecific reads it.
        list.append(activeOlioId.encodeBinary());
        
        return list;
    }
    
    public static Integer length(){
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList list){
        int offset = 0;
        
        vendorIdentifier = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        activeOlioId = new UnsignedShort(ChannelHelper.u16v(list ,offset));
        offset += UnsignedShort.length();
    }
    
    /**
     * @return the activeOlioId
     */
    public UnsignedShort getactiveOlioId(){
        return activeOlioId;
    }
    
    /**
     * Returns the name of the parameter
     * @return the name of the parameter
     */
    @Override
    public String getName(){
        return "MotoSmartDebugInfo";
    }
    
    /**
     * Sets the activeOlioId parameter
     * @param activeOlioId the activeOlioId to set
     */
    public void setactiveOlioId(final UnsignedShort activeOlioId){
        this.activeOlioId = activeOlioId;
    }
    
}
