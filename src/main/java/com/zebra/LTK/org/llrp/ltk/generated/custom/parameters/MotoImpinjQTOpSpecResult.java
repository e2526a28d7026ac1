/*
 * Defines a vendor custom parameter, with vendor 161 and subtype 489, that reports a result
 * enumeration, an opSpecID, one flag bit, seven reserved bits and an optional trailing QTData
 * sub-parameter. decodeBinarySpecific reads the fixed fields in wire order, then inspects the
 * leftover bits to decide whether a QTData follows. encodeBinarySpecific writes the same sequence
 * and appends QTData only when it is non-null, so the two methods agree on layout.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.Bit;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPNumberType;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoImpinjQTOpSpecResult
  extends Custom
{
  public static final int PARAMETER_SUBTYPE = 489;
  private static final Logger LOGGER = Logger.getLogger(MotoImpinjQTOpSpecResult.class);
  

  /**
   * Read from MotoOpSpecResultType.length() bits right after parameterSubtype, so the width of
   * this enumeration sets where opSpecID starts.
   */
  protected MotoOpSpecResultType result;
  
  protected UnsignedShort opSpecID;
  
  protected Bit qT_Write;
  
  /**
   * Pads the single qT_Write bit out to a full byte.
   */
  private BitList reserved0 = new BitList(7);
  

  /**
   * Optional. It stays null unless the bits after the fixed fields begin with a sub-parameter
   * typed Custom.TYPENUM.
   */
  private QTData qTData;
  

  public MotoImpinjQTOpSpecResult()
  {
    vendorIdentifier = new UnsignedInteger(161);
    parameterSubtype = new UnsignedInteger(489);
  }
  

  /**
   * Builds the typed view by decoding the generic parameter's own encoding.
   */
  public MotoImpinjQTOpSpecResult(Custom custom)
  {
    decodeBinary(custom.encodeBinary());
  }
  


  public MotoImpinjQTOpSpecResult(LLRPBitList binaryRepresentation)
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
    

    result = new MotoOpSpecResultType(binaryRepresentation.subList(
      Integer.valueOf(offset), 
      Integer.valueOf(MotoOpSpecResultType.length())));
    offset += MotoOpSpecResultType.length();
    

    opSpecID = new UnsignedShort(ChannelHelper.unsignedShortAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += UnsignedShort.length();
    

    qT_Write = new Bit(ChannelHelper.bitAt(binaryRepresentation, Integer.valueOf(offset)));
    offset += Bit.length();
    
    // With 32-bit integers and 16-bit shorts, a result enumeration of R bits puts the end of the
    // fixed fields at 32+32+R+16+1+7 = 88+R bits.
    offset += reserved0.length();
    
    // An empty remainder means the parameter carries no QTData.
    if (offset < binaryRepresentation.length())
    {
      int length = 0;
      LLRPNumberType type;
      // A set first bit is an LLRP TV header with a 7-bit type after it. A clear bit is a TLV
      // header, with the type in the 10 bits after six reserved bits and a 16-bit byte length
      // next.
      if (binaryRepresentation.get(offset)) {
        type = new SignedShort(binaryRepresentation.subList(Integer.valueOf(offset + 1), Integer.valueOf(7)));
      } else {
        type = new SignedShort(binaryRepresentation.subList(Integer.valueOf(offset + 6), Integer.valueOf(10)));
        // Converts the TLV byte count to bits; a length of 12 becomes 96 bits, measured from the
        // start of the header.
        length = new UnsignedShort(ChannelHelper.unsignedShortAt(binaryRepresentation, Integer.valueOf(offset + 16)))
          .toShort() * 8;
      }
      // Other sub-parameter types are not decoded here, and qTData keeps its value.
      if (type.equals(Custom.TYPENUM)) {
        // A TV header carries no length, so the fixed size QTData.length() is used instead.
        if (binaryRepresentation.get(offset)) {
          length = QTData.length().intValue();
        }
        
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
    

    if (result == null) {
      LOGGER.warn(" result not set");
    }
    encodedResponse.append(result.encodeBinary());
    

    if (opSpecID == null) {
      LOGGER.warn(" opSpecID not set");
    }
    encodedResponse.append(opSpecID.encodeBinary());
    

    if (qT_Write == null) {
      LOGGER.warn(" qT_Write not set");
    }
    encodedResponse.append(qT_Write.encodeBinary());
    
    encodedResponse.append(reserved0.encodeBinary());
    
    // QTData is appended after the reserved bits, the only place the decoder looks for it.
    if (qTData != null) {
      LOGGER.info(" qTData not set");
      encodedResponse.append(qTData.encodeBinary());
    }
    
    return encodedResponse;
  }
  

  @Override
  public String getName()
  {
    return "MotoImpinjQTOpSpecResult";
  }
  

  public UnsignedShort getOpSpecID()
  {
    return opSpecID;
  }
  
  public QTData getQTData()
  {
    return qTData;
  }
  
  public Bit getQT_Write()
  {
    return qT_Write;
  }
  
  public MotoOpSpecResultType getResult()
  {
    return result;
  }
  
  public void setOpSpecID(UnsignedShort opSpecID)
  {
    this.opSpecID = opSpecID;
  }
  
  public void setQTData(QTData qTData)
  {
    this.qTData = qTData;
  }
  
  public void setQT_Write(Bit qT_Write)
  {
    this.qT_Write = qT_Write;
  }
  
  public void setResult(MotoOpSpecResultType result)
  {
    this.result = result;
  }
}
