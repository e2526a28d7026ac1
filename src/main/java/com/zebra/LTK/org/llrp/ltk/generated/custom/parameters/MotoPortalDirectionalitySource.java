/*
 * Models a vendor-specific LLRP Custom parameter with vendor identifier 161 and subtype 272. It
 * carries a 16-bit sourceID followed by any number of MotoPortalDirectionalityAntenna
 * sub-parameters. decodeBinarySpecific reads the fixed fields at a running bit offset, then cuts
 * each following sub-parameter out using the byte length in its own header and hands that slice to
 * MotoPortalDirectionalityAntenna. encodeBinarySpecific appends the same fields in the same order,
 * so a layout change has to be made in both methods. The add, get and set methods all act on one
 * shared list reference, and decoding replaces it with a new list.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import codec.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.SignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MotoPortalDirectionalitySource extends Custom
{

  /**
   * Fills in the vendor identifier and subtype that decoding expects; sourceID must still be set
   * before encoding.
   */
  public MotoPortalDirectionalitySource()
  {
    this.vendorIdentifier = new UnsignedInteger(161);
    this.parameterSubtype = new UnsignedInteger(272);
  }
  
  /**
   * Copies another Custom by encoding it and decoding those bits as this type, so the source must
   * already hold this layout.
   */
  public MotoPortalDirectionalitySource(Custom paramCustom)
  {
    decodeBinary(paramCustom.encodeBinary());
  }
  
  public MotoPortalDirectionalitySource(LLRPBitList paramLLRPBitList)
  {
    decodeBinary(paramLLRPBitList);
  }
  
  public static Integer length()
  {
    return Integer.valueOf(0);
  }
  
  /**
   * Creates the list only when a setter has left it null, then appends; duplicates are kept and
   * encoded in insertion order.
   */
  public void addToMotoPortalDirectionalityAntennaList(MotoPortalDirectionalityAntenna paramMotoPortalDirectionalityAntenna)
  {
    if (this.motoPortalDirectionalityAntennaList == null) {
      this.motoPortalDirectionalityAntennaList = new LinkedList();
    }
    this.motoPortalDirectionalityAntennaList.add(paramMotoPortalDirectionalityAntenna);
  }
  
  @Override
  public void decodeBinarySpecific(LLRPBitList paramLLRPBitList)
  {
    int i = 0;
    this.vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedInteger.length();
    
    this.parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedInteger.length();
    
    // sourceID is the last fixed field, so the first antenna sub-parameter begins at the offset
    // left in i.
    this.sourceID = new UnsignedShort(ChannelHelper.readUnsignedShort(paramLLRPBitList, Integer.valueOf(i)));
    i += UnsignedShort.length();
    
    // Each decode starts from a new list, so antennas added before decodeBinary are dropped.
    this.motoPortalDirectionalityAntennaList = new LinkedList();
    int k;
    for (int j = i; j < paramLLRPBitList.length(); j += k)
    {
      new SignedShort(paramLLRPBitList.subList(Integer.valueOf(j + 6), Integer.valueOf(10)));
      // byte length from the sub-parameter header, converted to bits
      k = new UnsignedShort(paramLLRPBitList.subList(Integer.valueOf(j + 16), Integer.valueOf(16))).toShort() * 8;
      // Rejects a zero or negative length, which would leave j where it is and loop forever, and a
      // length running past the end of the input. For example, a header length of 12 bytes gives k
      // = 96 bits, and those 96 bits must fit in what is left after j.
      if (k <= 0 || k > paramLLRPBitList.length() - j) {
        throw new IllegalArgumentException("invalid MotoPortalDirectionalityAntenna length " + k + " at bit " + j);
      }
      
      // The slice starts at the sub-parameter's header rather than after it, so the whole
      // sub-parameter is passed on.
      LLRPBitList localLLRPBitList = paramLLRPBitList.subList(Integer.valueOf(j), Integer.valueOf(k));
      
      MotoPortalDirectionalityAntenna localMotoPortalDirectionalityAntenna = new MotoPortalDirectionalityAntenna(localLLRPBitList);
      this.motoPortalDirectionalityAntennaList.add(localMotoPortalDirectionalityAntenna);
    }
  }
  
  @Override
  public LLRPBitList encodeBinarySpecific()
  {
    LLRPBitList localLLRPBitList = new LLRPBitList();
    if (this.vendorIdentifier == null) {
      LOGGER.warn(" vendorIdentifier not set");
    }
    localLLRPBitList.append(this.vendorIdentifier.encodeBinary());
    if (this.parameterSubtype == null) {
      LOGGER.warn(" parameterSubtype not set");
    }
    localLLRPBitList.append(this.parameterSubtype.encodeBinary());
    if (this.sourceID == null) {
      LOGGER.warn(" sourceID not set");
    }
    localLLRPBitList.append(this.sourceID.encodeBinary());
    if (this.motoPortalDirectionalityAntennaList == null) {
      LOGGER.info(" motoPortalDirectionalityAntennaList not set");
    }
    // Antennas are written back to back after sourceID, in list order, which is the layout the
    // decoding loop walks.
    Iterator localIterator = this.motoPortalDirectionalityAntennaList.iterator();
    while (localIterator.hasNext())
    {
      MotoPortalDirectionalityAntenna localMotoPortalDirectionalityAntenna = (MotoPortalDirectionalityAntenna)localIterator.next();
      localLLRPBitList.append(localMotoPortalDirectionalityAntenna.encodeBinary());
    }
    return localLLRPBitList;
  }
  
  /**
   * Returns the field itself, not a copy, so changes made through it show up in the next encoding.
   */
  public List<MotoPortalDirectionalityAntenna> getMotoPortalDirectionalityAntennaList()
  {
    return this.motoPortalDirectionalityAntennaList;
  }
  
  @Override
  public String getName()
  {
    return "MotoPortalDirectionalitySource";
  }
  
  public UnsignedShort getSourceID()
  {
    return this.sourceID;
  }
  
  /**
   * Keeps the caller's list reference, so later changes by the caller, and later calls to
   * addToMotoPortalDirectionalityAntennaList, act on that same list.
   */
  public void setMotoPortalDirectionalityAntennaList(List<MotoPortalDirectionalityAntenna> paramList)
  {
    this.motoPortalDirectionalityAntennaList = paramList;
  }
  
  public void setSourceID(UnsignedShort paramUnsignedShort)
  {
    this.sourceID = paramUnsignedShort;
  }
  
  private static final Logger LOGGER = Logger.getLogger(MotoPortalDirectionalitySource.class);
  /**
   * Starts empty so that adding and encoding work on a new instance without a setter call.
   */
  private List<MotoPortalDirectionalityAntenna> motoPortalDirectionalityAntennaList = new LinkedList();
  protected UnsignedShort sourceID;
  public static final int PARAMETER_SUBTYPE = 272;
}
