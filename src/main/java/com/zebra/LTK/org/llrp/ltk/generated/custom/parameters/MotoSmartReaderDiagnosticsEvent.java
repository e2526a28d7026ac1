/*
 * Models a vendor-specific LLRP Custom parameter (vendor 161, subtype 1016) that carries a
 * variable number of MotoSmartAntennaPerformance sub-parameters after its vendor and subtype
 * words. Encoding appends each list element's own encoding in list order. Decoding walks the
 * remaining bits one TLV-framed element at a time, using each element's length field to find the
 * next. The list can be built up with addToMotoSmartAntennaPerformanceList or replaced as a whole
 * with the setter.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.LinkedList;
import java.util.List;

public class MotoSmartReaderDiagnosticsEvent extends Custom {
    
    private static final Logger LOGGER = Logger.getLogger(MotoSmartReaderDiagnosticsEvent.class);
    
    /**
     * Moto specific parameter subtype for Smart Reader Diagnostics Event.
     */
    public static final int PARAMETER_SUBTYPE = 1016;
    
    private List<MotoSmartAntennaPerformance> motoSmartAntennaPerformanceList = new LinkedList<MotoSmartAntennaPerformance>();
    
    /**
     * Recreates the list if a setter call left it null, then appends; duplicates are kept and
     * nothing is checked.
     */
    public void addToMotoSmartAntennaPerformanceList(final MotoSmartAntennaPerformance motoSmartAntennaPerformance){
        if(motoSmartAntennaPerformanceList == null){
            motoSmartAntennaPerformanceList = new LinkedList<MotoSmartAntennaPerformance>();
        }
        motoSmartAntennaPerformanceList.add(motoSmartAntennaPerformance);
    }
    
    /**
     * Constructor
     */
    public MotoSmartReaderDiagnosticsEvent() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }
    
    /**
     * Constructor for CUSTOM object
     * @param custom Custom parameter
     */
    public MotoSmartReaderDiagnosticsEvent(Custom custom){
        super();
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Constructor for LLRPBitList
     * @param list LLRPBitList
     */
    public MotoSmartReaderDiagnosticsEvent(LLRPBitList list){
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
        if(motoSmartAntennaPerformanceList == null){
            LOGGER.info(" motoSmartAntennaPerformanceList not set");
        }
        // Elements are written back to back with no count, so a decoder finds their boundaries
        // only through each element's TLV length.
        for (MotoSmartAntennaPerformance motoSmartAntennaPerformance:motoSmartAntennaPerformanceList) {
            list.append(motoSmartAntennaPerformance.encodeBinary());
        }
        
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
        // Replaces any earlier list, so decoding never mixes old entries with new ones.
        motoSmartAntennaPerformanceList = new LinkedList<MotoSmartAntennaPerformance>();
        while( offset < list.length()){
            // Handle TLV parameters: 10-bit type after 6 reserved bits, then 16-bit length in bytes
            new SignedShort(list.subList(offset + 6, 10));
            // The 16-bit byte length is masked to stay unsigned and then scaled to bits; a length
            // field of 20 gives 160 bits, so the next element starts 160 bits later.
            int length2 = (new UnsignedShort(list.subList(offset + 16, 16)).toShort() & 0xFFFF) * 8;
            // A zero length would never advance offset, and a length past the end would slice
            // outside the list, so either one stops decoding and keeps the elements read so far.
            if(length2 <= 0 || length2 > list.length() - offset){
                LOGGER.warn(" motoSmartAntennaPerformance length " + length2 + " invalid");
                break;
            }
            // Each slice includes the element's header, so the element decodes its own type and
            // length.
            motoSmartAntennaPerformanceList.add(new MotoSmartAntennaPerformance(list.subList(offset, length2)));
            offset += length2;
        }
    }
    
    /**
     * @return the motoSmartAntennaPerformanceList
     */
    public List<MotoSmartAntennaPerformance> getMotoSmartAntennaPerformanceList(){
        return motoSmartAntennaPerformanceList;
    }
    
    @Override
    public String getName() {
        return "MotoSmartReaderDiagnosticsEvent";
    }
    
    /**
     * @param motoSmartAntennaPerformanceList the motoSmartAntennaPerformanceList to set
     */
    public void setMotoSmartAntennaPerformanceList(final List<MotoSmartAntennaPerformance> motoSmartAntennaPerformanceList){
        this.motoSmartAntennaPerformanceList = motoSmartAntennaPerformanceList;
    }
    
}
