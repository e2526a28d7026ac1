/*
 * Encodes and decodes a vendor-extension Custom capabilities parameter: a version number followed
 * by six single-bit capability flags and two reserved bits. decodeBinarySpecific reads the header,
 * version and flags at consecutive bit offsets and skips the reserved bits. encodeBinarySpecific
 * appends them back in the same order, so the flag order here fixes each flag's bit position on
 * the wire. Each flag is a Bit whose getter comment gives 1 as supported and 0 as not supported;
 * the class only carries these values and does not act on them.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helpers.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGeneralCapabilities extends Custom
{

  
  public static final int PARAMETER_SUBTYPE = 1;

  private static final Logger LOGGER =
          Logger.getLogger(MotoGeneralCapabilities.class);

  
  /**
   * Version number, read straight after the vendor and subtype header integers.
   */
  protected UnsignedInteger version;
  
  /**
   * First of the six capability flags, which occupy consecutive bits in declaration order.
   */
  protected Bit canGetGeneralParams;
  
  protected Bit canReportPartNumber;
  
  protected Bit canReportRadioVersion;
  
  protected Bit canSupportRadioPowerState;
  
  protected Bit canSupportRadioTransmitDelay;
  
  protected Bit canSupportZebraTrigger;
  
  /**
   * Two padding bits after the six one-bit flags, so the flags and padding together fill eight
   * bits.
   */
  private BitList reserved0 = new BitList(2);
  
  
  /**
   * Sets vendor 161 and subtype 1. The version and every flag stay null until set, so each one
   * needs a setter call before encoding.
   */
  public MotoGeneralCapabilities ()
  {
    super();
    this.vendorIdentifier =  new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(1);
  }

  /**
   * Builds this type from a generic Custom by re-encoding it and decoding those bits into the
   * version and flags.
   */
  public MotoGeneralCapabilities (Custom c)
  {
    super();
    decodeBinary(c.encodeBinary());
  }
  
  /**
   * Decodes directly from a raw bit list that holds this parameter's body.
   */
  public MotoGeneralCapabilities (LLRPBitList list) {
    super();
    this.decodeBinary(list);
  }
  
  public static Integer length(){
    int length = 0;
    return length;
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList list){
  
    // Bit cursor. After the two header integers and the version, it steps by Bit.length() once for
    // each flag.
    int offset = 0;
    
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.version = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    // The flags are read in this order: general params, part number, radio version, power state,
    // transmit delay, trigger. Inserting or reordering one shifts every later flag.
    this.canGetGeneralParams = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    this.canReportPartNumber = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    this.canReportRadioVersion = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    this.canSupportRadioPowerState = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    this.canSupportRadioTransmitDelay = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    this.canSupportZebraTrigger = new Bit(ChannelHelper.subListBit(list, offset));
    offset += Bit.length();
    // Skips the two padding bits without storing them, so reserved values from the input are
    // dropped.
    offset += this.reserved0.length();
  }  

  
  @Override
  public LLRPBitList encodeBinarySpecific(){
  
    LLRPBitList list = new LLRPBitList();
    
    // A null field only produces a warning here, just before its append. The append order must
    // match the read order in decodeBinarySpecific.
    if (this.vendorIdentifier==null) {
        LOGGER.warn(" vendorIdentifier not set");
    }
    list.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype==null) {
        LOGGER.warn(" parameterSubtype not set");
    }
    list.append(this.parameterSubtype.encodeBinary());
    if (this.version==null) {
        LOGGER.warn(" version not set");
    }
    list.append(this.version.encodeBinary());
    if (this.canGetGeneralParams==null) {
        LOGGER.warn(" canGetGeneralParams not set");
    }
    list.append(this.canGetGeneralParams.encodeBinary());
    if (this.canReportPartNumber==null) {
        LOGGER.warn(" canReportPartNumber not set");
    }
    list.append(this.canReportPartNumber.encodeBinary());
    if (this.canReportRadioVersion==null) {
        LOGGER.warn(" canReportRadioVersion not set");
    }
    list.append(this.canReportRadioVersion.encodeBinary());
    if (this.canSupportRadioPowerState==null) {
        LOGGER.warn(" canSupportRadioPowerState not set");
    }
    list.append(this.canSupportRadioPowerState.encodeBinary());
    if (this.canSupportRadioTransmitDelay==null) {
        LOGGER.warn(" canSupportRadioTransmitDelay not set");
    }
    list.append(this.canSupportRadioTransmitDelay.encodeBinary());
    if (this.canSupportZebraTrigger==null) {
        LOGGER.warn(" canSupportZebraTrigger not set");
    }
    // The trigger flag is the last flag bit, immediately ahead of the padding.
    list.append(this.canSupportZebraTrigger.encodeBinary());
    // The padding comes from the reserved0 field, not from any decoded input.
    list.append(this.reserved0.encodeBinary());
    return list;
  }
  
  @Override
  public String getName() {
    return "MotoGeneralCapabilities";
  }
  

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanGetGeneralParams() {
    return canGetGeneralParams;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanReportPartNumber() {
    return canReportPartNumber;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanReportRadioVersion() {
    return canReportRadioVersion;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanSupportRadioPowerState() {
    return canSupportRadioPowerState;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanSupportRadioTransmitDelay() {
    return canSupportRadioTransmitDelay;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public Bit getCanSupportZebraTrigger() {
    return canSupportZebraTrigger;
  }

  /**
   *Version number
   */
  public UnsignedInteger getVersion() {
    return version;
  }

    
  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanGetGeneralParams(Bit canGetGeneralParams) {
    this.canGetGeneralParams = canGetGeneralParams;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanReportPartNumber(Bit canReportPartNumber) {
    this.canReportPartNumber = canReportPartNumber;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanReportRadioVersion(Bit canReportRadioVersion) {
    this.canReportRadioVersion = canReportRadioVersion;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanSupportRadioPowerState(Bit canSupportRadioPowerState) {
    this.canSupportRadioPowerState = canSupportRadioPowerState;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanSupportRadioTransmitDelay(Bit canSupportRadioTransmitDelay) {
    this.canSupportRadioTransmitDelay = canSupportRadioTransmitDelay;
  }

  /**
   *1 = Supported, 0 = Not Supported
   */
  public void setCanSupportZebraTrigger(Bit canSupportZebraTrigger) {
    this.canSupportZebraTrigger = canSupportZebraTrigger;
  }

  /**
   *Version number
   */
  public void setVersion(UnsignedInteger version) {
    this.version = version;
  }

}
