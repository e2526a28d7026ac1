/*
 * Wraps a raw command buffer in a frame as unsigned int bytes and records the bytes at indices 2
 * and 4 of that buffer as opcodes, so the buffer needs at least five bytes.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.List;

public class RSM_Command {
    public byte rsmOpcode;
    public byte flashOpcode;
    public int[] TxPacket;

    public RSM_Command(List<Byte> TxBuf) {
        this.TxPacket = this.FormatPacket(TxBuf);
        this.rsmOpcode = (TxBuf.get(2));
        this.flashOpcode = TxBuf.get(4);
    }

    // Frame: start byte, length, payload, then a 16-bit two's complement checksum of length and payload.
    private int[] FormatPacket(List<Byte> TxBuf) {
        int index = 0;
        List<Byte> bytebuf = new ArrayList();
        byte packetstart = 2;
        byte packetEnd = 0;
        bytebuf.add(packetstart);
        int checksum = index + (packetEnd & 255);
        // The length byte counts the payload plus one; e.g. payload {1,2} gives length 3, sum 6,
        // checksum 0xFFFA, frame 02 03 01 02 FF FA.
        checksum += (TxBuf.size() + 1) & 255;
        bytebuf.add((byte) (TxBuf.size() + 1));
        for (byte b : TxBuf) {
            checksum += b & 255;
            bytebuf.add(b);
        }
        checksum = ~checksum & '\uffff';
        ++checksum;
        bytebuf.add((byte) (checksum >> 8));
        bytebuf.add((byte) (checksum & 255));
        int[] newstatsucc = new int[bytebuf.size()];

        // Widens each byte to its unsigned value 0–255.
        for(int i = 0; i < bytebuf.size(); ++i) {
            byte temp = bytebuf.get(i);
            newstatsucc[i] = temp & 255;
        }

        return newstatsucc;
    }
}
