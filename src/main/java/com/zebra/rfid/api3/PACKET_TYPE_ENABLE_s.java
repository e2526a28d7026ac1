package com.zebra.rfid.api3;

/**
 * NGE packet type enable parameter (Params.BIN_PARAM_PACKET_TYPE_ENABLE); the same structure as
 * PacketTypeEnable, under the name the NGE parameter code uses.
 */
public class PACKET_TYPE_ENABLE_s extends PacketTypeEnable {
}
