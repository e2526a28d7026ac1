/*
 * Holds one of each kind of access parameter at once, each created with the object so none starts
 * null, and the caller fills the part that AccessOpType selects. The part fields are final except
 * the QT one, which can be swapped for another object. multiWordWriteStruct and blockWriteStruct
 * are two separate instances of one type, so filling one leaves the other untouched.
 */
package com.zebra.rfid.api3.accessOp;

import java.util.ArrayList;

/**
 * NGE access operation parameter. AccessOpType selects which of the nested parts the reader
 * uses; accessStruct carries the access password for every kind.
 */
public class AccessOperations {
    public byte Enabled;
    public int AccessOpType;
    public byte AccessCriteriaIdx;
    public short AccessStopCount;
    public final Access accessStruct = new Access();
    public final Read ReadStruct = new Read();
    public final Write writeStruct = new Write();
    public final MultiWordWrite multiWordWriteStruct = new MultiWordWrite();
    public final Lock lockStruct = new Lock();
    public final Kill killStruct = new Kill();
    public final MultiWordWrite blockWriteStruct = new MultiWordWrite();
    public final BlockErase blockEraseStruct = new BlockErase();
    public final BlockPermaLock blockPermaLockStruct = new BlockPermaLock();
    public ImpinjQts ImpinjQTStruct = new ImpinjQts();

    public static class Access {
        public long password;
    }

    public static class Read {
        public byte membank;
        public short wordPointer;
        public byte wordCount;
        public byte wordCountExpected;
    }

    public static class Write {
        /**
         * Carries only the bank; this class holds no words for a plain write.
         */
        public byte membank;
    }

    /** Words to write, used by both the multi-word write and the block write. */
    public static class MultiWordWrite {
        public byte membank;
        public short wordPointer;
        public byte wordCount;
        /**
         * Starts empty and holds boxed 16-bit words; wordCount is set separately, so nothing here
         * keeps it equal to data.size().
         */
        public ArrayList<Short> data = new ArrayList<>();
    }

    public static class Lock {
        public int maskAction;
    }

    public static class Kill {
        public long password;
        public int recom;
    }

    public static class BlockErase {
        public byte membank;
        public short wordPointer;
        public byte wordCount;
    }

    public static class BlockPermaLock {
        public byte membank;
        public short blockPointer;
        public byte blockRange;
        public byte readLock;
        /**
         * Starts empty, and nothing here ties its length to blockRange.
         */
        public ArrayList<Short> mask = new ArrayList<>();
    }
}
