/*
 * Plain field holder with no checks of its own. One instance stands for one OLIO number, and it
 * goes out under Params.BIN_PARAM_OLIO_PARAM_MIN plus that number, e.g. 0x0402 for OLIO 2.
 */
package com.zebra.rfid.api3;

/**
 * NGE OLIO parameter (parameter id Params.BIN_PARAM_OLIO_PARAM_MIN plus the OLIO number): one
 * antenna step of an inventory, with its stop condition, transmit power, link profile and the
 * select, inventory and access settings it uses.
 */
public class OLIO_s {
    public short enabled;
    public short virtTxAnt;
    public short virtRxAnt;
    public int stopCondType;
    public int stopCondValue;
    public short txPwr;
    public int selectOpsBitMask;
    public short invParamIdx;
    public long accessOpsBitMask;
    public short LPIdx;
}
