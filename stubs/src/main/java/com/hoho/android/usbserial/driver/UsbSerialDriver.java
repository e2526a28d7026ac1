/*
 * Stand-in for the driver interface of the USB serial library (usb-serial-for-android) that
 * CustomProber's probe table names; the library is not on the package registries reached here.
 * A driver serves one attached USB device and its serial ports.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
