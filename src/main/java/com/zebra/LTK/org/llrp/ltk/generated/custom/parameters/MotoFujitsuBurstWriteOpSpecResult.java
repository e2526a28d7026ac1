/*
 * Holds the custom result of a burst write operation, carrying a result code, the operation ID and
 * a count of words not written. It turns this into an LLRPBitList and back. The no-argument
 * constructor sets only the vendor identifier and subtype, and the setters fill the rest. The
 * bit-list and Custom constructors decode every field. Both conversion methods walk vendor
 * identifier, subtype, result, opSpecID and wordsNotWritten in that order and must stay aligned.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedByte;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuBurstWriteOpSpecResult extends Custom {

   private static final Logger LOGGER = Logger.getLogger(MotoFujitsuBurstWriteOpSpecResult.class);

   /**
    * Must equal the literal 476 used by the no-argument constructor.
    */
   public static final int PARAMETER_SUBTYPE = 476;

    // Fields
   protected MotoFujitsuOpSpecResultType result;
   protected UnsignedShort opSpecID;
   protected UnsignedByte wordsNotWritten;

   public MotoFujitsuBurstWriteOpSpecResult () {
      vendorIdentifier = new UnsignedInteger(161);
      parameterSubtype = new UnsignedInteger(476);
   }

   public MotoFujitsuBurstWriteOpSpecResult(LLRPBitList b) {
      decodeBinary(b);
   }

   /**
    * Takes a generic Custom, encodes it and decodes the bits, so the typed fields reflect exactly
    * what the Custom held.
    */
   public MotoFujitsuBurstWriteOpSpecResult(Custom c) {
      decodeBinary(c.encodeBinary());
   }

   public static Integer length() {
      return 0;
   }

   @Override
   public void decodeBinarySpecific(LLRPBitList b) {
      // Reads fields in wire order. The bit cursor moves by each type's length, so a width change
      // to any field shifts every field after it.
      int cursor = 0;
      vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      // The result code is sliced as a sublist of MotoFujitsuOpSpecResultType.length() bits and
      // wrapped in that type.
      result = (MotoFujitsuOpSpecResultType)new MotoFujitsuOpSpecResultType(b.subList(cursor, MotoFujitsuOpSpecResultType.length()));
      cursor += MotoFujitsuOpSpecResultType.length();
      opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
      wordsNotWritten = new UnsignedByte(ChannelHelper.readUnsignedByte(b, cursor));
      cursor += UnsignedByte.length();
   }

   @Override
   public LLRPBitList encodeBinarySpecific() {
      // Every field must be set before encoding: a null field gets only a logged warning, and its
      // append still calls encodeBinary on it.
      LLRPBitList b = new LLRPBitList();
      if(vendorIdentifier == null) {
         LOGGER.warn(" vendorIdentifier not set");
      }
      b.append(vendorIdentifier.encodeBinary());
      if(parameterSubtype == null) {
         LOGGER.warn(" parameterSubtype not set");
      }
      b.append(parameterSubtype.encodeBinary());
      if(result == null) {
         LOGGER.warn(" result not set");
      }
      b.append(result.encodeBinary());
      if(opSpecID == null) {
         LOGGER.warn(" opSpecID not set");
      }
      b.append(opSpecID.encodeBinary());
      if(wordsNotWritten == null) {
         LOGGER.warn(" wordsNotWritten not set");
      }
      // wordsNotWritten is written last as one UnsignedByte, where decoding reads it.
      b.append(wordsNotWritten.encodeBinary());

      return b;
   }

   @Override
   public String getName() {
      return "MotoFujitsuBurstWriteOpSpecResult";
   }

   // Setters and Getters
    public UnsignedShort getOpSpecID() {
       return opSpecID;
    }
    public MotoFujitsuOpSpecResultType getResult() {
       return result;
    }
    public UnsignedByte getWordsNotWritten() {
       return wordsNotWritten;
    }
    public void setOpSpecID(UnsignedShort opSpecID) {
       this.opSpecID = opSpecID;
    }
    public void setResult(MotoFujitsuOpSpecResultType result) {
       this.result = result;
    }
    public void setWordsNotWritten(UnsignedByte wordsNotWritten) {
       this.wordsNotWritten = wordsNotWritten;
    }
}
