/*
 * Represents the vendor-specific LLRP Custom parameter with vendor 161 and subtype 1009, holding a
 * disable flag, a report period and two tag-count thresholds. It serves as the nested trigger
 * inside MotoSmartConfigureReaderDiagnostics, which builds an instance from the bit slice it finds
 * after its tag prefix. Encoding and decoding share one fixed field order: vendor, subtype,
 * disable plus seven reserved bits, then reportPeriod, thresholdUniqueTags and thresholdTotalTags.
 * Any change to one method must be mirrored in the other.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoSmartDiagnosticReportTrigger extends Custom {
    
    private static final Logger LOGGER = Logger.getLogger(MotoSmartDiagnosticReportTrigger.class);
    
    /**
     * Moto specific parameter subtype for Smart Diagnostic Report Trigger.
     */
    public static final int PARAMETER_SUBTYPE = 1009;
    
    protected Bit disable;
    /**
     * Padding after disable; together with the flag it fills one byte, so the 32-bit fields that
     * follow stay byte-aligned.
     */
    private BitList reserved0 = new BitList(7);
    protected UnsignedInteger reportPeriod;
    protected UnsignedInteger thresholdUniqueTags;
    protected UnsignedInteger thresholdTotalTags;
    
    /**
     * Constructor
     */
    public MotoSmartDiagnosticReportTrigger() {
        super();
        vendorIdentifier = new UnsignedInteger(161);
        // Presets the identifiers a decoder matches on; disable and the three numbers stay null
        // until set.
        parameterSubtype = new UnsignedInteger(PARAMETER_SUBTYPE);
    }
    
    /**
     * Constructor for CUSTOM object
     * @param custom Custom parameter
     */
    public MotoSmartDiagnosticReportTrigger(Custom custom){
        super();
        // Decodes the bits of an already-built Custom, so vendor and subtype come from that
        // object.
        decodeBinary(custom.encodeBinary());
    }

    /**
     * Constructor for LLRPBitList
     * @param list LLRPBitList
     */
    public MotoSmartDiagnosticReportTrigger(LLRPBitList list){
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
        // The reserved bits are written from the field's own constructed value, since no setter
        // exposes them.
        list.append(reserved0.encodeBinary());
        if(reportPeriod == null){
            LOGGER.warn(" reportPeriod not set");
        }
        list.append(reportPeriod.encodeBinary());
        if(thresholdUniqueTags == null){
            LOGGER.warn(" thresholdUniqueTags not set");
        }
        list.append(thresholdUniqueTags.encodeBinary());
        if(thresholdTotalTags == null){
            LOGGER.warn(" thresholdTotalTags not set");
        }
        list.append(thresholdTotalTags.encodeBinary());
        
        return list;
    }
    
    public static Integer length(){
        return 0;
    }

    @Override
    public void decodeBinarySpecific(LLRPBitList list){
        // Reads a fixed layout from bit 0: 32 bits of vendor, 32 of subtype, 1 disable bit and 7
        // skipped bits, then three 32-bit values, ending at bit 168.
        int offset = 0;
        
        vendorIdentifier = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        parameterSubtype = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        disable = new Bit(ChannelHelper.b1v(list, offset));
        offset += Bit.length();
        // The reserved bits are skipped rather than read back into reserved0.
        offset += reserved0.length();
        reportPeriod = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        thresholdUniqueTags = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
        thresholdTotalTags = new UnsignedInteger(ChannelHelper.u32v(list ,offset));
        offset += UnsignedInteger.length();
    }
    
    /**
     * @return the disable
     */
    public Bit getDisable(){
        return disable;
    }
    
    @Override
    public String getName() {
        return "MotoSmartDiagnosticReportTrigger";
    }
    
    /**
     * @return the reportPeriod
     */
    public UnsignedInteger getReportPeriod(){
        return reportPeriod;
    }
    
    /**
     * @return the thresholdTotalTags
     */
    public UnsignedInteger getThresholdTotalTags(){
        return thresholdTotalTags;
    }
    
    /**
     * @return the thresholdUniqueTags
     */
    public UnsignedInteger getThresholdUniqueTags(){
        return thresholdUniqueTags;
    }
    
    /**
     * @param disable the disable to set
     */
    public void setDisable(final Bit disable){
        this.disable = disable;
    }
    
    /**
     * @param reportPeriod the reportPeriod to set
     */
    public void setReportPeriod(final UnsignedInteger reportPeriod){
        this.reportPeriod = reportPeriod;
    }
    
    /**
     * @param thresholdTotalTags the thresholdTotalTags to set
     */
    public void setThresholdTotalTags(final UnsignedInteger thresholdTotalTags){
        this.thresholdTotalTags = thresholdTotalTags;
    }
    
    /**
     * @param thresholdUniqueTags the thresholdUniqueTags to set
     */
    public void setThresholdUniqueTags(final UnsignedInteger thresholdUniqueTags){
        this.thresholdUniqueTags = thresholdUniqueTags;
    }
    
}
