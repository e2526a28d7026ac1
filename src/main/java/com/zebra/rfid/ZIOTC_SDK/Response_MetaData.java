package com.zebra.rfid.ZIOTC_SDK;

/**
 * The header of a multi-line reply, which tells how the data lines that follow are laid out.
 */
public interface Response_MetaData extends IMsg {
}
