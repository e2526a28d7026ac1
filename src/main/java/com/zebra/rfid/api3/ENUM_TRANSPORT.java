/*
 * name() returns the constant's identifier (RE_USB gives "RE_USB"), so renaming a constant changes
 * the transport name it stands for.
 */
package com.zebra.rfid.api3;

/**
 * The link a reader is reached over, given to Readers. Each constant is named like the transport
 * API3TransportWrapper.AssignMethods picks for it, and name() is that transport's name.
 */
public enum ENUM_TRANSPORT {
    BLUETOOTH,
    SERVICE_USB,
    SERVICE_SERIAL,
    FX,
    RE_SERIAL,
    RE_USB,
    ZIOTC
}
