/*
 * Defines a vendor custom parameter, with vendor 161 and subtype 487, that holds an opSpecID, an
 * access password, two flag bits, six reserved bits and an optional trailing QTData sub-parameter.
 * decodeBinarySpecific reads the fixed fields in wire order, then checks the bits left over to
 * decide whether a QTData follows. encodeBinarySpecific appends the same fields in the same order
 * and adds QTData only when it is set. Setters fill the fields before encoding, and getters expose
 * what was decoded.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoImpinjQT
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 487;
  private static final Logger LOGGER = Logger.getLogger(MotoImpinjQT.class);
  

  protected UnsignedShort opSpecID;
  
  protected UnsignedInteger accessPassword;
  
  protected Bit qT_Write;
  
  protected Bit qT_Persist;
  
  /**
   * Together with qT_Write and qT_Persist, these six bits fill one byte after accessPassword.
   */
  private BitList reserved0 = new BitList(6);
  

  /**
   * Optional. It stays null when the remaining bits hold no sub-parameter of type Custom.TYPENUM.
   */
  private QTData qTData;
  

  public MotoImpinjQT()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(487);
  }
  

  /**
   * Rebuilds the typed fields, including any trailing QTData, from the generic parameter's encoded
   * bits.
   */
  public MotoImpinjQT(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoImpinjQT(LLRPBitList binaryRepresentation)
  {
    decodeBinary(binaryRepresentation);
  }
  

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
    

    opSpecID = new UnsignedShort(ChannelHelper.unsignedShortAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += UnsignedShort.length();
    

    accessPassword = new UnsignedInteger(ChannelHelper.unsignedIntegerAt(binaryRepresentation, 
      Integer.valueOf(offset)));
    offset += UnsignedInteger.length();
    

    qT_Write = new Bit(ChannelHelper.bitAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += Bit.length();
    

    qT_Persist = new Bit(ChannelHelper.bitAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += Bit.length();
    
    // With 32-bit integers and 16-bit shorts, the fixed fields end at bit 32+32+16+32+1+1+6 = 120.
    // Anything beyond that is the optional sub-parameter.
    offset += reserved0.length();
    
    // If no bits remain, QTData is not read and qTData keeps its value, which is null on an object
    // built by a decoding constructor.
    if (offset < binaryRepresentation.length())
    {
      int length = 0;
      LLRPNumberType type;
      // The first bit selects the LLRP parameter header form. A set bit means TV, with a 7-bit
      // type right after it. A clear bit means TLV, with six reserved bits, then a 10-bit type,
      // then a 16-bit length in bytes.
      if (binaryRepresentation.get(offset)) {
        type = new SignedShort(binaryRepresentation.subList(Integer.valueOf(offset + 1), Integer.valueOf(7)));
      } else {
        type = new SignedShort(binaryRepresentation.subList(Integer.valueOf(offset + 6), Integer.valueOf(10)));
        // The TLV length counts bytes, so it is multiplied by 8 to get bits. For example, a length
        // field of 20 gives 160 bits, which covers the sub-parameter's header and body.
        length = new UnsignedShort(ChannelHelper.unsignedShortAt(binaryRepresentation, Integer.valueOf(offset + 16)))
          .toShort() * 8;
      }
      // Only a sub-parameter typed Custom.TYPENUM is decoded as QTData; for any other type the
      // remaining bits are left unparsed.
      if (type.equals(Custom.TYPENUM)) {
        // A TV header has no length field, so the bit count comes from QTData.length() instead.
        if (binaryRepresentation.get(offset)) {
          length = QTData.length().intValue();
        }
        
        // The slice starts at the header itself, not after it, so QTData receives its own type and
        // length bits.
        qTData = new QTData(binaryRepresentation.subList(Integer.valueOf(offset), Integer.valueOf(length)));
      }
      else {
        LOGGER.info("parameter " + qTData + " not set");
      }
    }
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
    

    if (opSpecID == null) {
      LOGGER.warn(" opSpecID not set");
    }
    encodedResponse.append(opSpecID.encodeBinary());
    

    if (accessPassword == null) {
      LOGGER.warn(" accessPassword not set");
    }
    encodedResponse.append(accessPassword.encodeBinary());
    

    if (qT_Write == null) {
      LOGGER.warn(" qT_Write not set");
    }
    encodedResponse.append(qT_Write.encodeBinary());
    

    if (qT_Persist == null) {
      LOGGER.warn(" qT_Persist not set");
    }
    encodedResponse.append(qT_Persist.encodeBinary());
    
    encodedResponse.append(reserved0.encodeBinary());
    
    // QTData goes last and only when present, matching the decoder, which looks for it only after
    // the reserved bits.
    if (qTData != null) {
      LOGGER.info(" qTData not set");
      encodedResponse.append(qTData.encodeBinary());
    }
    
    return encodedResponse;
  }
  

  public UnsignedInteger getAccessPassword()
  {
    return accessPassword;
  }
  
  @Override
  public String getName()
  {
    return "MotoImpinjQT";
  }
  

  public UnsignedShort getOpSpecID()
  {
    return opSpecID;
  }
  
  public QTData getQTData()
  {
    return qTData;
  }
  
  public Bit getQT_Persist()
  {
    return qT_Persist;
  }
  
  public Bit getQT_Write()
  {
    return qT_Write;
  }
  
  public void setAccessPassword(UnsignedInteger accessPassword)
  {
    this.accessPassword = accessPassword;
  }
  
  public void setOpSpecID(UnsignedShort opSpecID)
  {
    this.opSpecID = opSpecID;
  }
  
  public void setQTData(QTData qTData)
  {
    this.qTData = qTData;
  }
  
  public void setQT_Persist(Bit qT_Persist)
  {
    this.qT_Persist = qT_Persist;
  }
  
  public void setQT_Write(Bit qT_Write)
  {
    this.qT_Write = qT_Write;
  }
}
