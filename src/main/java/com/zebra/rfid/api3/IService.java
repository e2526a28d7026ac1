/*
 * Lists what a transport needs from a serial backend: connecting to a port, writing bytes,
 * disconnecting and teardown, plus LED, power, configuration, firmware update and reader
 * discovery.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;

/**
 * The serial service a TransportSerial talks through: the platform RFID service
 * (API3SystemService) on RFID devices, API3Service (Bluetooth) elsewhere; API3UsbService is the
 * one of TransportUsbSerial.
 */
interface IService {
    /** The name of the reader the service is connected to; null when there is none. */
    String getConnectedReaderName();

    /**
     * Overloaded on the handler type, so a call that passes a literal null must cast it to pick
     * one of the two methods.
     */
    void setgeneric(API3Service.SerialDataHandler genericDevice);

    void setgeneric(API3UsbService.SerialDataHandler genericDevice);

    boolean Connect(String portNo);

    void DeInit();

    void Disconnect();

    void write(byte[] data);

    void SetLedBlinkEnable(boolean enable);

    boolean setServiceConfig(String keyName, String value);

    String getServiceConfig(String keyName);

    void ledblink();

    boolean doFirmwareUpdate(String filePath, boolean versionOverwrite);

    void setRfidPowerEnable(int configValue);

    int getRfidPowerEnable();

    ArrayList<String> GetAvailableReaders();
}
