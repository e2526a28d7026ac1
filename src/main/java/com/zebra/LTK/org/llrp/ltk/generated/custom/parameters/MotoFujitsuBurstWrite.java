/*
 * Holds a custom burst write operation parameter and turns it into an LLRPBitList and back. It
 * carries an operation ID, an access password, a two-bit mB field, a word pointer and a
 * variable-length array of 16-bit data words. The no-argument constructor sets only the vendor
 * identifier and subtype, so the other fields come from the setters. Decoding and encoding share
 * one order, with reserved padding after mB and after wordPointer. The data array comes last, and
 * its length is worked out from a count read from the bits themselves.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.TwoBitField;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShortArray_HEX;

public class MotoFujitsuBurstWrite extends Custom {

   private static final Logger LOGGER = Logger.getLogger(MotoFujitsuBurstWrite.class);

   /**
    * Must stay equal to the literal 475 that the no-argument constructor stores.
    */
   public static final int PARAMETER_SUBTYPE = 475;

    // Fields
   protected UnsignedShort opSpecID;
   protected UnsignedInteger accessPassword;
   protected TwoBitField mB;
   /**
    * Fourteen padding bits after mB. Decoding skips them, and encoding writes this BitList, so
    * incoming values in that slot are dropped.
    */
   private BitList reserved0 = new BitList(14);
   protected UnsignedShort wordPointer;
   /**
    * Sixteen padding bits after wordPointer and before the data array, handled the same way as
    * reserved0.
    */
   private BitList reserved1 = new BitList(16);
   protected UnsignedShortArray_HEX burstWriteData;

   public MotoFujitsuBurstWrite () {
      vendorIdentifier = new UnsignedInteger(161);
      parameterSubtype = new UnsignedInteger(475);
   }

   public MotoFujitsuBurstWrite(LLRPBitList b) {
      decodeBinary(b);
   }

   public MotoFujitsuBurstWrite(Custom c) {
      decodeBinary(c.encodeBinary());
   }

   public static Integer length() {
      return 0;
   }

   @Override
   public void decodeBinarySpecific(LLRPBitList b) {
      // The cursor is a bit offset. Each fixed-width field moves it by its type's length, and both
      // reserved blocks move it by their BitList lengths without reading them.
      int cursor = 0;
      vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
      accessPassword = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      mB = (TwoBitField)new TwoBitField(b.subList(cursor, TwoBitField.length()));
      cursor += TwoBitField.length();
      cursor += this.reserved0.length();
      wordPointer = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
      // After this step the cursor points at the array's count prefix, which is read next without
      // moving the cursor past it.
      cursor += this.reserved1.length();
      // the array is prefixed with its element count
      short wordCount = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor)).toShort();
      // Sizes the sublist to hold both the element bits and the count prefix. For example, a count
      // of 4 gives 4 × UnsignedShortArray.length() + UnsignedShort.length() bits.
      int dataLength = UnsignedShortArray.length() * wordCount;
      dataLength += UnsignedShort.length();
      // Because the cursor was not moved past the count, the sublist starts at the prefix, and
      // UnsignedShortArray_HEX receives the count together with its elements.
      burstWriteData = new UnsignedShortArray_HEX(b.subList(cursor, dataLength));
      int bitsToCursor = dataLength % 8;
   }

   @Override
   public LLRPBitList encodeBinarySpecific() {
      // Each field must be set beforehand: a null one is only logged before its encodeBinary call
      // runs.
      LLRPBitList b = new LLRPBitList();
      if(vendorIdentifier == null) {
         LOGGER.warn(" vendorIdentifier not set");
      }
      b.append(vendorIdentifier.encodeBinary());
      if(parameterSubtype == null) {
         LOGGER.warn(" parameterSubtype not set");
      }
      b.append(parameterSubtype.encodeBinary());
      if(opSpecID == null) {
         LOGGER.warn(" opSpecID not set");
      }
      b.append(opSpecID.encodeBinary());
      if(accessPassword == null) {
         LOGGER.warn(" accessPassword not set");
      }
      b.append(accessPassword.encodeBinary());
      if(mB == null) {
         LOGGER.warn(" mB not set");
      }
      b.append(mB.encodeBinary());
      b.append(this.reserved0.encodeBinary());
      if(wordPointer == null) {
         LOGGER.warn(" wordPointer not set");
      }
      b.append(wordPointer.encodeBinary());
      b.append(this.reserved1.encodeBinary());
      if(burstWriteData == null) {
         LOGGER.warn(" burstWriteData not set");
      }
      // Decoding expects a count prefix right before the elements, so the bits burstWriteData
      // writes here must begin with that count.
      b.append(burstWriteData.encodeBinary());

      return b;
   }

   @Override
   public String getName() {
      return "MotoFujitsuBurstWrite";
   }

   // Setters and Getters
    public UnsignedInteger getAccessPassword() {
       return accessPassword;
    }
    public UnsignedShortArray_HEX getBurstWriteData() {
       return burstWriteData;
    }
    public TwoBitField getMB() {
       return mB;
    }
    public UnsignedShort getOpSpecID() {
       return opSpecID;
    }
    public UnsignedShort getWordPointer() {
       return wordPointer;
    }
    public void setAccessPassword(UnsignedInteger accessPassword) {
       this.accessPassword = accessPassword;
    }
    public void setBurstWriteData(UnsignedShortArray_HEX burstWriteData) {
       this.burstWriteData = burstWriteData;
    }
    public void setMB(TwoBitField mB) {
       this.mB = mB;
    }
    public void setOpSpecID(UnsignedShort opSpecID) {
       this.opSpecID = opSpecID;
    }
    public void setWordPointer(UnsignedShort wordPointer) {
       this.wordPointer = wordPointer;
    }
}
