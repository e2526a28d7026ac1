/*
 * Stand-in for the CDC ACM driver of the USB serial library (usb-serial-for-android): a USB
 * device of the communications class whose one serial port is the bulk IN and OUT endpoint pair
 * of its CDC data interface.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Opens the first CDC data interface that has bulk IN and OUT endpoints and can be claimed, then
 * reads and writes by bulk transfer. Unlike the library, it claims no control interface and sets
 * no line coding or control lines, and opening an open port or closing a closed one does not
 * throw.
 */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port = new Port();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private final class Port implements UsbSerialPort {
        private volatile UsbDeviceConnection connection;
        private UsbInterface dataInterface;
        private UsbEndpoint in;
        private UsbEndpoint out;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface candidate = device.getInterface(i);
                if (candidate.getInterfaceClass() != UsbConstants.USB_CLASS_CDC_DATA) {
                    continue;
                }
                for (int e = 0; e < candidate.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = candidate.getEndpoint(e);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) {
                        continue;
                    }
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                        in = endpoint;
                    } else {
                        out = endpoint;
                    }
                }
                if (in != null && out != null && connection.claimInterface(candidate, true)) {
                    dataInterface = candidate;
                    this.connection = connection;
                    return;
                }
            }
            throw new IOException("no CDC data interface to claim on " + device.getDeviceName());
        }

        @Override
        public void close() {
            UsbDeviceConnection open = connection;
            connection = null;
            if (open != null) {
                open.releaseInterface(dataInterface);
                open.close();
            }
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            int count = open().bulkTransfer(in, dest, dest.length, timeout);
            return Math.max(count, 0);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (open().bulkTransfer(out, src, src.length, timeout) < src.length) {
                throw new IOException("write to " + device.getDeviceName() + " failed");
            }
        }

        private UsbDeviceConnection open() throws IOException {
            UsbDeviceConnection open = connection;
            if (open == null) {
                throw new IOException("port closed");
            }
            return open;
        }
    }
}
