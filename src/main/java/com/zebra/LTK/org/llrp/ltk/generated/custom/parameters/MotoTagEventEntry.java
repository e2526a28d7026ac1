/*
 * Models a vendor-specific LLRP Custom parameter (vendor 161, subtype 124) holding a tag event
 * type and a timestamp field named microseconds. Encoding writes the vendor identifier, subtype,
 * eventType and microseconds in that order. Decoding reads them back from bit offset 0 in the same
 * order, taking each field's width from its type's static length. Use the no-argument constructor
 * to build a parameter to send; the others fill every field from received bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoTagEventTypeEnum;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedLong_DATETIME;

public class MotoTagEventEntry extends Custom {
    
    private static final Logger LOGGER = Logger.getLogger(MotoTagEventEntry.class);
    
    /** Moto specific parameter subtype for MotoTagEventEntry. */
    public static final int PARAMETER_SUBTYPE = 124;

    protected MotoTagEventTypeEnum eventType;
    /**
     * Held as UnsignedLong_DATETIME; its width on the wire is whatever
     * UnsignedLong_DATETIME.length() returns during decoding.
     */
    protected UnsignedLong_DATETIME microseconds;
    
    /**
     * Constructor
     */
    public MotoTagEventEntry() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }
    
    /**
     * Constructor for CUSTOM object
     * @param custom Custom parameter
     */
    public MotoTagEventEntry(Custom custom){
        super();
        // Takes all fields, including vendor and subtype, from the given Custom's encoding.
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Constructor for LLRPBitList
     * @param list LLRPBitList
     */
    public MotoTagEventEntry(LLRPBitList list){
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
        if(eventType == null){
            LOGGER.warn(" eventType not set");
        }
        // The enum writes its own encoding, whose width must match MotoTagEventTypeEnum.length()
        // for decoding to find microseconds.
        list.append(eventType.encodeBinary());
        if(microseconds == null){
            LOGGER.warn(" microseconds not set");
        }
        list.append(microseconds.encodeBinary());
        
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
        // Slices exactly the enum's width, starting after the two 32-bit identifier words, then
        // moves past it to the timestamp.
        eventType = new MotoTagEventTypeEnum(list.subList(offset, MotoTagEventTypeEnum.length()));
        offset += MotoTagEventTypeEnum.length();
        microseconds = new UnsignedLong_DATETIME(list.subList(offset, UnsignedLong_DATETIME.length()));
        offset += UnsignedLong_DATETIME.length();
    }
    
    /**
     * @return the eventType
     */
    public MotoTagEventTypeEnum getEventType(){
        return eventType;
    }
    
    /**
     * @return the microseconds
     */
    public UnsignedLong_DATETIME getMicroseconds(){
        return microseconds;
    }
    
    /**
     * Returns the name of the parameter
     * @return the name of the parameter
     */
    @Override
    public String getName(){
        return "MotoTagEventEntry";
    }
    
    /**
     * Sets the eventType parameter
     * @param eventType the eventType to set
     */
    public void setEventType(final MotoTagEventTypeEnum eventType){
        this.eventType = eventType;
    }
    
    /**
     * Sets the microseconds parameter
     * @param microseconds the microseconds to set
     */
    public void setMicroseconds(final UnsignedLong_DATETIME microseconds){
        this.microseconds = microseconds;
    }
    
}
