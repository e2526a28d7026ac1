/*
 * Encodes and decodes a vendor-extension Custom parameter that selects which general data should
 * be returned. The selection is carried as a single requested-data enumeration after the vendor
 * and subtype header. decodeBinarySpecific reads the header and the enumeration at consecutive bit
 * offsets, and encodeBinarySpecific appends them in the same order.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import helpers.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoGeneralGetParamsRequestedData;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGeneralGetParams extends Custom
{

  
  public static final int PARAMETER_SUBTYPE = 51;

  private static final Logger LOGGER =
          Logger.getLogger(MotoGeneralGetParams.class);

  
  /**
   * Selector value; it stays null until setRequestedData runs or a decode fills it.
   */
  protected MotoGeneralGetParamsRequestedData requestedData;
  
  
  /**
   * Sets the header to vendor 161 and subtype 51, matching PARAMETER_SUBTYPE.
   */
  public MotoGeneralGetParams ()
  {
    super();
    this.vendorIdentifier =  new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(51);
  }

  /**
   * Converts a generic Custom by re-encoding it and decoding the bits into requestedData.
   */
  public MotoGeneralGetParams (Custom c)
  {
    super();
    decodeBinary(c.encodeBinary());
  }
  
  public MotoGeneralGetParams (LLRPBitList list) {
    super();
    this.decodeBinary(list);
  }
  
  public static Integer length(){
    int length = 0;
    return length;
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList list){
  
    int offset = 0;
    
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.subListUnsignedInteger(list, offset));
    offset += UnsignedInteger.length();
    // The enumeration is sliced from offset using its own static width as the number of bits to
    // take.
    this.requestedData = new MotoGeneralGetParamsRequestedData(list.subList(offset, MotoGeneralGetParamsRequestedData.length()));
    offset += MotoGeneralGetParamsRequestedData.length();
  }  

  
  @Override
  public LLRPBitList encodeBinarySpecific(){
  
    LLRPBitList list = new LLRPBitList();
    
    // Warnings flag unset fields before their appends; the append sequence must mirror the decode
    // order above.
    if (this.vendorIdentifier==null) {
        LOGGER.warn(" vendorIdentifier not set");
    }
    list.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype==null) {
        LOGGER.warn(" parameterSubtype not set");
    }
    list.append(this.parameterSubtype.encodeBinary());
    if (this.requestedData==null) {
        LOGGER.warn(" requestedData not set");
    }
    list.append(this.requestedData.encodeBinary());
    return list;
  }
  
  @Override
  public String getName() {
    return "MotoGeneralGetParams";
  }
  

  /**
   *Selects data to be returned
   */
  public MotoGeneralGetParamsRequestedData getRequestedData() {
    return requestedData;
  }

    
  /**
   *Selects data to be returned
   */
  public void setRequestedData(MotoGeneralGetParamsRequestedData requestedData) {
    this.requestedData = requestedData;
  }

}
