/*
 * Defines a vendor custom parameter, with vendor 161 and subtype 271, whose only payload is a
 * signed relativeDistance. decodeBinarySpecific reads vendorIdentifier, parameterSubtype and
 * relativeDistance in that order, and encodeBinarySpecific appends them in the same order. There
 * are no reserved or optional parts, so the encoded body is always the two identifiers plus one
 * SignedShort.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoLocationResult
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 271;
  private static final Logger LOGGER = Logger.getLogger(MotoLocationResult.class);
  

  /**
   * Signed, so a negative distance can be represented. It is null until set or decoded.
   */
  protected SignedShort relativeDistance;
  

  public MotoLocationResult()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(271);
  }
  

  /**
   * Obtains relativeDistance by decoding the generic parameter's encoded bits.
   */
  public MotoLocationResult(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoLocationResult(LLRPBitList binaryRepresentation)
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
    

    // Takes a SignedShort.length()-bit slice rather than reading through ChannelHelper, so the
    // SignedShort constructor interprets the sign. With 32-bit integers the slice starts at bit
    // 64.
    relativeDistance = new SignedShort(binaryRepresentation.subList(
      Integer.valueOf(offset), 
      Integer.valueOf(SignedShort.length())));
    offset += SignedShort.length();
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
    

    if (relativeDistance == null) {
      LOGGER.warn(" relativeDistance not set");
    }
    // The distance is the last field written; nothing follows it.
    encodedResponse.append(relativeDistance.encodeBinary());
    
    return encodedResponse;
  }
  

  @Override
  public String getName()
  {
    return "MotoLocationResult";
  }
  

  public SignedShort getRelativeDistance()
  {
    return relativeDistance;
  }
  
  public void setRelativeDistance(SignedShort relativeDistance)
  {
    this.relativeDistance = relativeDistance;
  }
}
