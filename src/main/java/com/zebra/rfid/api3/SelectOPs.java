/*
 * Plain public fields. Mask starts as an empty list, not null, so callers can add to it directly.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * NGE select parameter (one Gen2 select command): target, action, memory bank, bit pointer,
 * mask length in bits, the mask bytes and the truncate setting.
 */
public class SelectOPs {
    public int Enable;
    public byte Target;
    public byte Action;
    public byte Membank;
    public int Pointer;
    public byte Length;
    public ArrayList<Byte> Mask = new ArrayList<>();
    public short Truncate;
}
