/*
 * Carries a vendor-specific LLRP Custom parameter (vendor 161, subtype 1007) that holds a disable
 * flag, a duration, a period, a hex tag prefix and a nested MotoSmartDiagnosticReportTrigger.
 * encodeBinarySpecific writes these fields in a fixed order after the vendor and subtype words.
 * decodeBinarySpecific reads them back in the same order, then finds the nested trigger by
 * checking the TV/TLV header that follows the byte-aligned prefix. The no-argument constructor
 * presets vendor and subtype for building a new parameter, while the other two fill every field by
 * decoding bits.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitArray_HEX;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoSmartConfigureReaderDiagnostics extends Custom {
    
    private static final Logger LOGGER = Logger.getLogger(MotoSmartConfigureReaderDiagnostics.class);
    
    /**
     * Moto specific parameter subtype for Smart Configure Reader Diagnostics.
     */
    public static final int PARAMETER_SUBTYPE = 1007;
    
    protected Bit disable;
    /**
     * Seven padding bits written after disable, so the flag and its padding fill one byte;
     * decoding skips them without reading.
     */
    private BitList reserved0 = new BitList(7);
    protected UnsignedInteger duration;
    protected UnsignedInteger period;
    protected BitArray_HEX smartCeilingTagPrefix;
    /**
     * Nested parameter, encoded last and decoded only when its header carries the Custom type
     * number.
     */
    private MotoSmartDiagnosticReportTrigger motoSmartDiagnosticReportTrigger;
    
    /**
     * Constructor
     */
    public MotoSmartConfigureReaderDiagnostics() {
        super();
        // 161 and the subtype identify this parameter to a decoder; the field setters must still
        // be called before encoding.
        vendorIdentifier = new UnsignedInteger(161);
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }
    
    /**
     * Constructor for CUSTOM object
     * @param custom Custom parameter
     */
    public MotoSmartConfigureReaderDiagnostics(Custom custom){
        super();
        // Re-encodes the generic Custom and decodes those bits, so vendor and subtype come from
        // the source object rather than from the defaults.
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Constructor for LLRPBitList
     * @param list LLRPBitList
     */
    public MotoSmartConfigureReaderDiagnostics(LLRPBitList list){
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
        if(disable == null){
            LOGGER.warn(" disable not set");
        }
        list.append(disable.encodeBinary());
        list.append(reserved0.encodeBinary());
        if(duration == null){
            LOGGER.warn(" duration not set");
        }
        list.append(duration.encodeBinary());
        if(period == null){
            LOGGER.warn(" period not set");
        }
        list.append(period.encodeBinary());
        if(smartCeilingTagPrefix == null){
            LOGGER.warn(" smartCeilingTagPrefix not set");
        }
        list.append(smartCeilingTagPrefix.encodeBinary());
        if(motoSmartDiagnosticReportTrigger == null){
            LOGGER.warn(" motoSmartDiagnosticReportTrigger not set");
        }
        list.append(motoSmartDiagnosticReportTrigger.encodeBinary());
        
        return list;
    }
    
    public static Integer length(){
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList list){
        // Offsets count bits from the start of the vendor identifier.
        int offset = 0;
        
        vendorIdentifier = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        disable = new Bit(ChannelHelper.b1v(list, offset));
        offset += Bit.length();
        // Reserved bits are skipped, not stored; reserved0 keeps its constructed value.
        offset += reserved0.length();
        duration = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        period = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        // The first 16 bits of the prefix field hold its element count, and the prefix slice spans
        // that count times the element width plus the 16-bit count itself.
        short length3 = new UnsignedShort(ChannelHelper.u16v(list, offset)).toShort();
        int lengthf = length3 * BitArray_HEX.length();
        lengthf += UnsignedShort.length();
        smartCeilingTagPrefix = new BitArray_HEX(list.subList(offset, lengthf));
        offset += lengthf;
        
        // Align field
        int mod8 =lengthf % 8;
        if(mod8 > 0){
            offset = offset + (8 - mod8);
        }
        // check TLV
        LLRPNumberType type = null;
        LLRPBitList subList;
        // A set first bit marks a TV header with a 7-bit type. Otherwise it is a TLV header, whose
        // type follows 6 reserved bits and whose length in bytes sits 16 bits in.
        if(list.get(offset)){ // T field, TV parameter
            subList = list.subList(offset + 1, 7);
            type = new SignedShort(subList);
        }else{ // TLV parameter: 6 reserved bits, 10-bit type, 16-bit length in bytes
            subList = list.subList(offset + 6, 10);
            type = new SignedShort(subList);
            short lengthTLV = new UnsignedShort(ChannelHelper.u16v(list, offset + 16)).toShort();
            // Converts the byte length to bits: a TLV length of 24 bytes gives a 192-bit slice for
            // the trigger.
            lengthf = lengthTLV * 8;
        }
        
        if (type.equals(Custom.TYPENUM)){
            if(list.get(offset)){ // check if TV
                lengthf = MotoSmartDiagnosticReportTrigger.length();
            }
            // The slice starts at the header, so the trigger decodes its own type, length, vendor
            // and subtype.
            motoSmartDiagnosticReportTrigger = new MotoSmartDiagnosticReportTrigger(list.subList(offset, lengthf));
        }else{
                LOGGER.warn("parameter "+motoSmartDiagnosticReportTrigger+" not set but it is not optional");
        }
    }
    
    /**
     * @return the disable
     */
    public Bit getDisable(){
        return disable;
    }
    
    /**
     * @return the duration
     */
    public UnsignedInteger getDuration(){
        return duration;
    }
    
    /**
     * @return the motoSmartDiagnosticReportTrigger
     */
    public MotoSmartDiagnosticReportTrigger getMotoSmartDiagnosticReportTrigger(){
        return motoSmartDiagnosticReportTrigger;
    }
    
    @Override
    public String getName() {
        return "MotoSmartConfigureReaderDiagnostics";
    }
    
    /**
     * @return the period
     */
    public UnsignedInteger getPeriod(){
        return period;
    }
    
    /**
     * @return the smartCeilingTagPrefix
     */
    public BitArray_HEX getSmartCeilingTagPrefix(){
        return smartCeilingTagPrefix;
    }
    
    /**
     * @param disable the disable to set
     */
    public void setDisable(final Bit disable){
        this.disable = disable;
    }
    
    /**
     * @param duration the duration to set
     */
    public void setDuration(final UnsignedInteger duration){
        this.duration = duration;
    }
    
    /**
     * @param motoSmartDiagnosticReportTrigger the motoSmartDiagnosticReportTrigger to set
     */
    public void setMotoSmartDiagnosticReportTrigger(final MotoSmartDiagnosticReportTrigger motoSmartDiagnosticReportTrigger){
        this.motoSmartDiagnosticReportTrigger = motoSmartDiagnosticReportTrigger;
    }
    
    /**
     * @param period the period to set
     */
    public void setPeriod(final UnsignedInteger period){
        this.period = period;
    }
    
    /**
     * @param smartCeilingTagPrefix the smartCeilingTagPrefix to set
     */
    public void setSmartCeilingTagPrefix(final BitArray_HEX smartCeilingTagPrefix){
        this.smartCeilingTagPrefix = smartCeilingTagPrefix;
    }
    
}
