/*
 * Single public field, null until a caller sets it.
 */
package com.zebra.rfid.api3;

/**
 * The operation code of one operation of an access sequence.
 */
public class OP_CODE_PARAMS {
    public ACCESS_OPERATION_CODE opCode;
}
