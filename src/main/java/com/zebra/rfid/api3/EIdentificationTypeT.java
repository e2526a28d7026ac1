/*
 * getCode returns 1 for IdType_EPC, while its ordinal() is 0.
 */
package com.zebra.rfid.api3;

/**
 * Kind of reader identity; the code is the LLRP identification type.
 */
public enum EIdentificationTypeT {
    IdType_EPC(1);

    private final int code;

    EIdentificationTypeT(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
