/*
 * Holds the state of the current tag access operation: its read, write, block permalock and block
 * erase parameters, single-access results, and success and failure counters.
 */
package com.zebra.rfid.api3;

class CurrentAccessOpInfo {
    public static READ_ACCESS_PARAMS readAccessParams;
    public static WRITE_ACCESS_PARAMS writeAccessParams;
    public static BLOCK_PERMALOCK_ACCESS_PARAMS blockPermalockAccessParams;
    public static BLOCK_ERASE_ACCESS_PARAMS blockEraseAccessParams;
    public static TAG_DATA singleAccessReadTagData;
    public static RFIDResults singleAccessOpStatus;
    public static int singleAccessOpCode;
    /**
     * Only accessSpecID belongs to an instance; every other field is static and shared by all code
     * that touches this class.
     */
    public int accessSpecID;

    /**
     * The success and failure counters are static ints that start at zero; this class never resets
     * them.
     */
    public static int tagAccessSuccessCount;
    public static int tagAccessFailureCount; 

    public CurrentAccessOpInfo() {}
}
