/*
 * Groups the parameter objects for every kind of access operation in public fields beside the
 * operation code; only the fields of the chosen kind need to be filled, and the rest can stay
 * null.
 */
package com.zebra.rfid.api3;

/**
 * One access operation: its code and the parameters of that kind of operation.
 */
public class AccessOperationParams {
    public ACCESS_OPERATION_CODE m_AccessOperationCode;
    /**
     * A flag kept next to the code; it is false until set.
     */
    public boolean isPerformingAccessSequence;
    public TagAccess.ReadAccessParams m_ReadAccessParams;
    public TagAccess.WriteAccessParams m_WriteAccessParams;
    public TagAccess.LockAccessParams m_LockAccessParams;
    public TagAccess.KillAccessParams m_KillAccessParams;
    public TagAccess.BlockEraseAccessParams m_BlockEraseAccessParams;
    public TagAccess.BlockPermalockAccessParams m_BlockPermalockAccessParams;
    /**
     * The QT read and write parameters are Impinj types, kept alongside the standard Gen2 ones.
     */
    public Impinj.QTReadAccessParams m_QTReadParams;
    public Impinj.QTWriteAccessParams m_QTWriteParams;
}
