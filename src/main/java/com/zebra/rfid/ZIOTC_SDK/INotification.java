package com.zebra.rfid.ZIOTC_SDK;

/**
 * An event the reader sends on its own.
 */
public interface INotification extends IMsg {
}
