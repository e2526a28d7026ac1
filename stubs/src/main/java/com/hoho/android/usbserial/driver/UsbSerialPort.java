/*
 * Stand-in for the serial port interface of the USB serial library (usb-serial-for-android):
 * one serial port of a USB device, opened on a connection the caller got from UsbManager.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    void open(UsbDeviceConnection connection) throws IOException;

    /** Closes the port and its connection. */
    void close() throws IOException;

    /** Reads what the device sent within timeout ms into dest; 0 when nothing came. */
    int read(byte[] dest, int timeout) throws IOException;

    void write(byte[] src, int timeout) throws IOException;
}
