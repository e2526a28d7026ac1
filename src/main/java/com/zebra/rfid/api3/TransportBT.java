/*
 * Reuses TransportSerial's behaviour unchanged, handing the superclass a new API3Service at
 * construction and overriding only the transport type string.
 */
package com.zebra.rfid.api3;

/**
 * Transport for "BLUETOOTH": the text link of TransportSerial, always over the Bluetooth serial
 * service (API3Service), also on devices that have the platform RFID service.
 */
class TransportBT extends TransportSerial {
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");

    /** Throws InvalidUsageException on a device without Bluetooth. */
    public TransportBT() throws InvalidUsageException {
        // A new API3Service is made for every transport instance.
        super(new API3Service());
    }

    @Override
    public String getTransportType() {
        return "BLUETOOTH";
    }
}
