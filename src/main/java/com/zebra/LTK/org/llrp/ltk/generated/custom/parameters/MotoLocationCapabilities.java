/*
 * Defines a vendor custom parameter, with vendor 161 and subtype 130, that reports a version
 * number and two capability flags, padded by 6 and then 32 reserved bits. The wire order is
 * version, canSupportMotoFindItem, canSupportMotoPortalDirectionality, reserved0, reserved1, which
 * differs from the order the fields are declared in. decodeBinarySpecific reads this sequence and
 * encodeBinarySpecific writes the same one, so a decoded object re-encodes to the same layout.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;

public class MotoLocationCapabilities
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 130;
  private static final Logger LOGGER = Logger.getLogger(MotoLocationCapabilities.class);
  

  protected UnsignedInteger version;
  
  /**
   * These six bits come after both capability bits on the wire, not directly after
   * canSupportMotoFindItem, and together with them fill one byte.
   */
  private BitList reserved0 = new BitList(6);
  

  protected Bit canSupportMotoFindItem;
  
  /**
   * Thirty-two more reserved bits close the parameter. Decoding only skips them, so incoming
   * values there are lost; encoding writes this list's own content.
   */
  private BitList reserved1 = new BitList(32);
  

  protected Bit canSupportMotoPortalDirectionality;
  

  public MotoLocationCapabilities()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(130);
  }
  

  /**
   * Decodes the generic parameter's encoding into the version and flag fields.
   */
  public MotoLocationCapabilities(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoLocationCapabilities(LLRPBitList binaryRepresentation)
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
    

    version = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    // The two capability bits sit next to each other. With 32-bit integers they are bits 96 and 97
    // of the list.
    canSupportMotoFindItem = new Bit(ChannelHelper.bitAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += Bit.length();
    

    canSupportMotoPortalDirectionality = new Bit(ChannelHelper.bitAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += Bit.length();
    
    // The reserved runs take the offset from 98 to 104 and then to 136, which is the end of the
    // parameter body.
    offset += reserved0.length();
    
    offset += reserved1.length();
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
    

    if (version == null) {
      LOGGER.warn(" version not set");
    }
    encodedResponse.append(version.encodeBinary());
    

    if (canSupportMotoFindItem == null) {
      LOGGER.warn(" canSupportMotoFindItem not set");
    }
    encodedResponse.append(canSupportMotoFindItem.encodeBinary());
    

    if (canSupportMotoPortalDirectionality == null) {
      LOGGER.warn(" canSupportMotoPortalDirectionality not set");
    }
    encodedResponse.append(canSupportMotoPortalDirectionality.encodeBinary());
    
    // Reserved lists follow both flags, in the same order the decoder skips them.
    encodedResponse.append(reserved0.encodeBinary());
    
    encodedResponse.append(reserved1.encodeBinary());
    
    return encodedResponse;
  }
  

  public Bit getCanSupportMotoFindItem()
  {
    return canSupportMotoFindItem;
  }
  
  public Bit getCanSupportMotoPortalDirectionality()
  {
    return canSupportMotoPortalDirectionality;
  }
  
  @Override
  public String getName()
  {
    return "MotoLocationCapabilities";
  }
  

  public UnsignedInteger getVersion()
  {
    return version;
  }
  
  public void setCanSupportMotoFindItem(Bit canSupportMotoFindItem)
  {
    this.canSupportMotoFindItem = canSupportMotoFindItem;
  }
  
  public void setCanSupportMotoPortalDirectionality(Bit canSupportMotoPortalDirectionality)
  {
    this.canSupportMotoPortalDirectionality = canSupportMotoPortalDirectionality;
  }
  
  public void setVersion(UnsignedInteger version)
  {
    this.version = version;
  }
}
