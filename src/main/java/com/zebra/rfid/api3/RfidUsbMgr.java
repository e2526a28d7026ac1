/*
 * Keeps one manager per reader kind in a static map. Connect opens the link lazily by scanning the
 * USB device list for a matching device and interface, and send and readData then move bytes on
 * the claimed bulk endpoints. send, readData and Disconnect each read the volatile connection
 * field once into a local, so each call works on one reference even if Disconnect clears the field
 * meanwhile. reConnect is a Disconnect followed by a fresh scan.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.RemoteException;

import java.io.IOException;
import java.util.HashMap;
import java.util.logging.Level;

/**
 * The byte link to the built-in reader on USB: the attached device of the readers' vendor id
 * (1504) with a vendor-specific interface that has a bulk endpoint each way. NGE frames go out on
 * the OUT endpoint; readData hands on what comes in on the IN endpoint.
 */
class RfidUsbMgr {
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RfidUsbMgr");
    private static final int VENDOR_ID = 1504;
    /** Milliseconds a read waits for data and a send for the device to take it. */
    private static final int READ_TIMEOUT = 50;
    /**
     * A send waits up to one second. A transfer that moves fewer bytes than it was given is only
     * logged and is not retried.
     */
    private static final int WRITE_TIMEOUT = 1000;
    /**
     * Only the synchronized getInstance touches this map. No entry is ever removed, so each kind
     * keeps the same manager for the life of the process.
     */
    private static final HashMap<String, RfidUsbMgr> instances = new HashMap<>();

    private UsbDevice device;
    private UsbInterface usbInterface;
    private UsbEndpoint in;
    private UsbEndpoint out;
    /**
     * Null whenever the link is closed. device, usbInterface, in and out keep their old values
     * after Disconnect until the next successful open replaces them.
     */
    private volatile UsbDeviceConnection connection;

    /** One manager per reader kind (e.g. "shortRange"). */
    static synchronized RfidUsbMgr getInstance(String readerKind) {
        return instances.computeIfAbsent(readerKind, kind -> new RfidUsbMgr());
    }

    /** Opens the link unless it is open; throws when no such reader is attached or usable. */
    void Connect(String transport) throws RemoteException {
        // When the link is already open, Connect does not scan again. The transport argument only
        // appears in the exception text.
        if (connection == null && !open(IReaders.getContext()))
            throw new RemoteException("no " + transport + " reader attached");
    }

    /** The USB device name of the connected reader, or null. */
    String GetAvailableReader() {
        return connection != null ? device.getDeviceName() : null;
    }

    boolean reConnect(Context context) {
        // Closing first releases the interface, so the scan that follows can claim it again.
        Disconnect();
        return open(context);
    }

    synchronized void Disconnect() {
        // Reads the field and clears it before releasing anything, so a send or readData that
        // starts afterwards sees null.
        UsbDeviceConnection link = connection;
        connection = null;
        if (link != null) {
            link.releaseInterface(usbInterface);
            link.close();
        }
    }

    void send(byte[] data) {
        UsbDeviceConnection link = connection;
        // A closed link, a negative result and a short transfer are all logged the same way, and
        // the caller gets no error.
        if (link == null || link.bulkTransfer(out, data, data.length, WRITE_TIMEOUT) < data.length)
            LOGGER.log(Level.WARNING, "RfidUsbMgr: send of " + data.length + " bytes failed");
    }

    /**
     * Reads what the reader sent within READ_TIMEOUT ms, at most length bytes (the whole buffer
     * for a negative length); 0 when nothing came.
     */
    int readData(byte[] buffer, int length) throws IOException {
        UsbDeviceConnection link = connection;
        if (link == null)
            throw new IOException("RfidUsbMgr: not connected");
        // With a 64-byte buffer, a length of -1 reads up to 64 bytes and a length of 100 is capped
        // at 64, so bulkTransfer never writes past the end of the buffer.
        int count = link.bulkTransfer(in, buffer, length < 0 ? buffer.length : Math.min(length, buffer.length), READ_TIMEOUT);
        // bulkTransfer returns a negative value on timeout or failure, and that becomes 0 here. A
        // caller therefore cannot tell "nothing arrived" from an error.
        return Math.max(count, 0);
    }

    private synchronized boolean open(Context context) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice candidate : manager.getDeviceList().values()) {
            if (candidate.getVendorId() != VENDOR_ID)
                continue;
            for (int i = 0; i < candidate.getInterfaceCount(); i++) {
                UsbInterface link = candidate.getInterface(i);
                UsbEndpoint bulkIn = null;
                UsbEndpoint bulkOut = null;
                // If an interface has several bulk endpoints in one direction, the last one is
                // kept. Interrupt and control endpoints are skipped.
                for (int e = 0; e < link.getEndpointCount(); e++) {
                    UsbEndpoint endpoint = link.getEndpoint(e);
                    if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK)
                        continue;
                    if (endpoint.getDirection() == UsbConstants.USB_DIR_IN)
                        bulkIn = endpoint;
                    else
                        bulkOut = endpoint;
                }
                // The interface must be vendor-specific and must have both an IN and an OUT bulk
                // endpoint, or the scan moves on to the next interface.
                if (link.getInterfaceClass() != UsbConstants.USB_CLASS_VENDOR_SPEC || bulkIn == null || bulkOut == null)
                    continue;
                UsbDeviceConnection opened = manager.openDevice(candidate);
                // claimInterface with force set to true detaches a kernel driver from the
                // interface if one holds it. On failure, the connection that was opened is closed
                // so it does not leak.
                if (opened == null || !opened.claimInterface(link, true)) {
                    LOGGER.log(Level.WARNING, "RfidUsbMgr: cannot use " + candidate.getDeviceName());
                    if (opened != null)
                        opened.close();
                    // Once a matching interface cannot be opened or claimed, the scan gives up at
                    // once instead of trying other interfaces or devices.
                    return false;
                }
                // These fields are written before the volatile connection field. A thread that
                // sees the new connection therefore also sees the matching endpoints.
                device = candidate;
                usbInterface = link;
                in = bulkIn;
                out = bulkOut;
                connection = opened;
                return true;
            }
        }
        return false;
    }
}
