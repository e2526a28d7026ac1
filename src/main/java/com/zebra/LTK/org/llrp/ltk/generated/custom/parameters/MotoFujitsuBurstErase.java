/*
 * Holds a custom operation parameter and turns it into an LLRPBitList and back. The parameter
 * carries an operation ID, an access password, a two-bit mB field, a word pointer and a word
 * count. The no-argument constructor sets only the vendor identifier and subtype, so the setters
 * must supply the rest. The other constructors decode every field from bits. Decoding and encoding
 * share one field order, with six reserved bits between mB and wordPointer, and both methods must
 * keep that order in step.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.BitList;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.TwoBitField;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuBurstErase extends Custom {

   private static final Logger LOGGER = Logger.getLogger(MotoFujitsuBurstErase.class);

   /**
    * Must match the literal 477 in the no-argument constructor, which does not use this constant.
    */
   public static final int PARAMETER_SUBTYPE = 477;

    // Fields
   protected UnsignedShort opSpecID;
   protected UnsignedInteger accessPassword;
   protected TwoBitField mB;
   /**
    * Padding bits between mB and wordPointer. Decoding only skips past them, and encoding writes
    * this BitList, which nothing in the class changes. So whatever incoming bits held in that slot
    * is not kept.
    */
   private BitList reserved0 = new BitList(6);
   protected UnsignedShort wordPointer;
   protected UnsignedByte wordCount;

   public MotoFujitsuBurstErase () {
      vendorIdentifier = new UnsignedInteger(161);
      parameterSubtype = new UnsignedInteger(477);
   }

   public MotoFujitsuBurstErase(LLRPBitList b) {
      decodeBinary(b);
   }

   public MotoFujitsuBurstErase(Custom c) {
      decodeBinary(c.encodeBinary());
   }

   public static Integer length() {
      return 0;
   }

   @Override
   public void decodeBinarySpecific(LLRPBitList b) {
      // Reads fields in wire order, moving the bit cursor by each type's length after reading it,
      // so every later offset depends on the widths of all earlier fields.
      int cursor = 0;
      vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
      accessPassword = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      // mB is cut out as a sublist of exactly TwoBitField.length() bits instead of being read
      // through ChannelHelper.
      mB = (TwoBitField)new TwoBitField(b.subList(cursor, TwoBitField.length()));
      cursor += TwoBitField.length();
      // Steps over the reserved bits by reserved0's length (6) without storing them.
      cursor += this.reserved0.length();
      wordPointer = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
      // The word count is a single UnsignedByte here, while the burst write parameter gets its
      // word count from the prefix of its data array.
      wordCount = new UnsignedByte(ChannelHelper.readUnsignedByte(b, cursor));
      cursor += UnsignedByte.length();
   }

   @Override
   public LLRPBitList encodeBinarySpecific() {
      // Every field must be set first: a null field is only logged, and its encodeBinary call on
      // the next line is still made.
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
      // Writes the reserved padding at the same point decoding skips it, so wordPointer lands at
      // the offset the decoder expects.
      b.append(this.reserved0.encodeBinary());
      if(wordPointer == null) {
         LOGGER.warn(" wordPointer not set");
      }
      b.append(wordPointer.encodeBinary());
      if(wordCount == null) {
         LOGGER.warn(" wordCount not set");
      }
      b.append(wordCount.encodeBinary());

      return b;
   }

   @Override
   public String getName() {
      return "MotoFujitsuBurstErase";
   }

   // Setters and Getters
    public UnsignedInteger getAccessPassword() {
       return accessPassword;
    }
    public TwoBitField getMB() {
       return mB;
    }
    public UnsignedShort getOpSpecID() {
       return opSpecID;
    }
    public UnsignedByte getWordCount() {
       return wordCount;
    }
    public UnsignedShort getWordPointer() {
       return wordPointer;
    }
    public void setAccessPassword(UnsignedInteger accessPassword) {
       this.accessPassword = accessPassword;
    }
    public void setMB(TwoBitField mB) {
       this.mB = mB;
    }
    public void setOpSpecID(UnsignedShort opSpecID) {
       this.opSpecID = opSpecID;
    }
    public void setWordCount(UnsignedByte wordCount) {
       this.wordCount = wordCount;
    }
    public void setWordPointer(UnsignedShort wordPointer) {
       this.wordPointer = wordPointer;
    }
}
