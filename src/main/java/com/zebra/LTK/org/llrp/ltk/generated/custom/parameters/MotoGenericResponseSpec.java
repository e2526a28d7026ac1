/*
 * Defines a vendor custom parameter with vendor 161 and subtype 1013 that carries one
 * response-type enumeration followed by 32 reserved bits. An object is built either from the
 * no-argument constructor plus setResponseParameter, or from bits through decodeBinary.
 * encodeBinarySpecific writes the fields in the same order decodeBinarySpecific reads them, so one
 * object can be decoded and re-encoded without losing the field layout.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.GenericResponseSpecType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoGenericResponseSpec
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 1013;
  private static final Logger LOGGER = Logger.getLogger(MotoGenericResponseSpec.class);
  

  /**
   * Decoded from GenericResponseSpecType.length() bits directly after parameterSubtype; null until
   * it is set or decoded.
   */
  protected GenericResponseSpecType responseParameter;
  
  /**
   * On decode only its length is used, to skip these bits, so whatever bits arrive there are
   * dropped. On encode this list's own content is written.
   */
  private BitList reserved0 = new BitList(32);
  




  public MotoGenericResponseSpec()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(1013);
  }
  

  /**
   * Re-encodes the generic parameter and decodes those bits, so the typed fields are rebuilt from
   * exactly what the Custom held.
   */
  public MotoGenericResponseSpec(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoGenericResponseSpec(LLRPBitList binaryRepresentation)
  {
    decodeBinary(binaryRepresentation);
  }
  

  /**
   * Reports no fixed size; the encoded length comes from the field values.
   */
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  

  @Override
  public void decodeBinarySpecific(LLRPBitList binaryRepresentation)
  {
    int offset = 0;
    

    // Offset 0 is where vendorIdentifier starts in the list this method receives. Each step adds
    // the width just read, so the next field starts at the right bit.
    vendorIdentifier = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    parameterSubtype = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    responseParameter = new GenericResponseSpecType(binaryRepresentation.subList(
      Integer.valueOf(offset), 
      Integer.valueOf(GenericResponseSpecType.length())));
    offset += GenericResponseSpecType.length();
    
    // Skips the 32 reserved bits; nothing after them is read.
    offset += reserved0.length();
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
    

    if (responseParameter == null) {
      LOGGER.warn(" responseParameter not set");
    }
    encodedResponse.append(responseParameter.encodeBinary());
    
    encodedResponse.append(reserved0.encodeBinary());
    
    return encodedResponse;
  }
  

  @Override
  public String getName()
  {
    return "MotoGenericResponseSpec";
  }
  

  public GenericResponseSpecType getResponseParameter()
  {
    return responseParameter;
  }
  
  public void setResponseParameter(GenericResponseSpecType responseParameter)
  {
    this.responseParameter = responseParameter;
  }
}
