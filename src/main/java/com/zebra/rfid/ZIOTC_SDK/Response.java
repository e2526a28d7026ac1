package com.zebra.rfid.ZIOTC_SDK;

/**
 * A reply that carries data or a status.
 */
public interface Response extends IMsg {
}
