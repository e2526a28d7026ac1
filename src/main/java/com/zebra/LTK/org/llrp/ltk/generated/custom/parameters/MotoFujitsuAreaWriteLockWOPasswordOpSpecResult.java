/*
 * Holds a custom result parameter made of a result code and an operation ID, and turns it into an
 * LLRPBitList and back. The no-argument constructor sets only the vendor identifier and subtype,
 * so the setters must fill the other fields. The other two constructors fill every field by
 * decoding bits. decodeBinarySpecific and encodeBinarySpecific walk the same order (vendor
 * identifier, parameter subtype, result, opSpecID), so a change to one must be made in the other
 * too.
 */
package com.zebra.LTK.org.llrp.ltk.generated.custom.parameters;

import util.ChannelHelper;

import com.zebra.LTK.org.llrp.Logger;
import com.zebra.LTK.org.llrp.ltk.generated.custom.enumerations.MotoFujitsuOpSpecResultType;
import com.zebra.LTK.org.llrp.ltk.generated.parameters.Custom;
import com.zebra.LTK.org.llrp.ltk.types.LLRPBitList;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedInteger;
import com.zebra.LTK.org.llrp.ltk.types.UnsignedShort;

public class MotoFujitsuAreaWriteLockWOPasswordOpSpecResult extends Custom {

   private static final Logger LOGGER = Logger.getLogger(MotoFujitsuAreaWriteLockWOPasswordOpSpecResult.class);

   /**
    * Must stay equal to the literal subtype the no-argument constructor stores, because that
    * constructor does not read this constant.
    */
   public static final int PARAMETER_SUBTYPE = 484;

    // Fields
   protected MotoFujitsuOpSpecResultType result;
   protected UnsignedShort opSpecID;

   public MotoFujitsuAreaWriteLockWOPasswordOpSpecResult () {
      vendorIdentifier = new UnsignedInteger(161);
      parameterSubtype = new UnsignedInteger(484);
   }

   public MotoFujitsuAreaWriteLockWOPasswordOpSpecResult(LLRPBitList b) {
      decodeBinary(b);
   }

   /**
    * Re-encodes the generic Custom and decodes those bits, so the typed fields are parsed from
    * exactly what the Custom carried.
    */
   public MotoFujitsuAreaWriteLockWOPasswordOpSpecResult(Custom c) {
      decodeBinary(c.encodeBinary());
   }

   public static Integer length() {
      return 0;
   }

   @Override
   public void decodeBinarySpecific(LLRPBitList b) {
      // The cursor is a bit offset into b. After each read it moves by that type's length, so each
      // field starts where the previous one ended.
      int cursor = 0;
      vendorIdentifier = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      parameterSubtype = new UnsignedInteger(ChannelHelper.readUnsignedInteger(b, cursor));
      cursor += UnsignedInteger.length();
      result = (MotoFujitsuOpSpecResultType)new MotoFujitsuOpSpecResultType(b.subList(cursor, MotoFujitsuOpSpecResultType.length()));
      cursor += MotoFujitsuOpSpecResultType.length();
      opSpecID = new UnsignedShort(ChannelHelper.readUnsignedShort(b, cursor));
      cursor += UnsignedShort.length();
   }

   @Override
   public LLRPBitList encodeBinarySpecific() {
      // Every field must be set before this runs: each null check only logs a warning, and the
      // append after it still calls encodeBinary on that field.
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

      return b;
   }

   @Override
   public String getName() {
      return "MotoFujitsuAreaWriteLockWOPasswordOpSpecResult";
   }

   // Setters and Getters
    public UnsignedShort getOpSpecID() {
       return opSpecID;
    }
    public MotoFujitsuOpSpecResultType getResult() {
       return result;
    }
    public void setOpSpecID(UnsignedShort opSpecID) {
       this.opSpecID = opSpecID;
    }
    public void setResult(MotoFujitsuOpSpecResultType result) {
       this.result = result;
    }
}
