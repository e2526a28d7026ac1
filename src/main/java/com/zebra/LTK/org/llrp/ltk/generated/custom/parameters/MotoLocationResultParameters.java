/*
 * Defines a vendor custom parameter, with vendor 161 and subtype 913, that carries three
 * coordinate estimates as unsigned integers. decodeBinarySpecific reads the two identifiers and
 * then x, y and z back to back, and encodeBinarySpecific appends the same five values in the same
 * order. With no reserved or optional fields, the decoder and encoder only need to agree on that
 * order, so reordering either method changes which axis each value lands in.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoLocationResultParameters
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 913;
  private static final Logger LOGGER = Logger.getLogger(MotoLocationResultParameters.class);
  

  /**
   * Stored as UnsignedInteger, so this type gives no way to represent a negative coordinate.
   */
  protected UnsignedInteger xCoordEstimate;
  
  protected UnsignedInteger yCoordEstimate;
  
  protected UnsignedInteger zCoordEstimate;
  

  public MotoLocationResultParameters()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(913);
  }
  

  /**
   * Decodes the generic parameter's encoding into the three coordinate fields.
   */
  public MotoLocationResultParameters(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoLocationResultParameters(LLRPBitList binaryRepresentation)
  {
    decodeBinary(binaryRepresentation);
  }
  

  /**
   * Reports no fixed size; the encoded length is built from the fields.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  

  @Override
  public void decodeBinarySpecific(LLRPBitList binaryRepresentation)
  {
    int offset = 0;
    

    vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    // The estimates follow parameterSubtype in x, y, z order. With 32-bit integers they start at
    // bits 64, 96 and 128, and the body ends at 160.
    xCoordEstimate = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    yCoordEstimate = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    zCoordEstimate = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
  }
  


  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList encodedResponse = new LLRPBitList();
    

    if (vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    encodedResponse.append(vendorIdentifier.encodeBinary());
    

    if (parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    encodedResponse.append(parameterSubtype.encodeBinary());
    

    // Each coordinate is written in the same order the decoder reads it, so x, y and z keep their
    // positions through a decode and re-encode.
    if (xCoordEstimate == null) {
      LOGGER.warn(" xCoordEstimate not set");
    }
    encodedResponse.append(xCoordEstimate.encodeBinary());
    

    if (yCoordEstimate == null) {
      LOGGER.warn(" yCoordEstimate not set");
    }
    encodedResponse.append(yCoordEstimate.encodeBinary());
    

    if (zCoordEstimate == null) {
      LOGGER.warn(" zCoordEstimate not set");
    }
    encodedResponse.append(zCoordEstimate.encodeBinary());
    
    return encodedResponse;
  }
  

  @Override
  public String getName()
  {
    return "MotoLocationResultParameters";
  }
  

  public UnsignedInteger getXCoordEstimate()
  {
    return xCoordEstimate;
  }
  
  public UnsignedInteger getYCoordEstimate()
  {
    return yCoordEstimate;
  }
  
  public UnsignedInteger getZCoordEstimate()
  {
    return zCoordEstimate;
  }
  
  public void setXCoordEstimate(UnsignedInteger xCoordEstimate)
  {
    this.xCoordEstimate = xCoordEstimate;
  }
  
  public void setYCoordEstimate(UnsignedInteger yCoordEstimate)
  {
    this.yCoordEstimate = yCoordEstimate;
  }
  
  public void setZCoordEstimate(UnsignedInteger zCoordEstimate)
  {
    this.zCoordEstimate = zCoordEstimate;
  }
}
