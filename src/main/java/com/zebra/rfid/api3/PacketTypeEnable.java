/*
 * Pairs an enable byte with an int response packet type; the no-argument constructor leaves both
 * zero.
 */
package com.zebra.rfid.api3;

public class PacketTypeEnable {
    public byte enable;
    public int packetRespType;

    public PacketTypeEnable(byte enable, int packetRespType) {
        this.enable = enable;
        this.packetRespType = packetRespType;
    }

    public PacketTypeEnable() {
    }

}
