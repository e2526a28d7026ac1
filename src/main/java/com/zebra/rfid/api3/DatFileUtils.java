/*
 * Unboxes the list into a byte array and passes the whole array, from 0 to its length, to
 * NGEApi.crc16.
 */
package com.zebra.rfid.api3;

import java.util.List;

/**
 * Checksum of a firmware .DAT file's content, as DatFileParser collects it: the same CRC-16 as the
 * NGE frames (NGEApi.crc16).
 */
public class DatFileUtils {

    public long ComputeCRC(List<Byte> content) {
        byte[] bytes = new byte[content.size()];
        for (int i = 0; i < bytes.length; i++) {
            // Unboxing a null element throws NullPointerException; an empty list gives a
            // zero-length array, passed with length 0.
            bytes[i] = content.get(i);
        }
        return NGEApi.crc16(bytes, 0, bytes.length);
    }
}
