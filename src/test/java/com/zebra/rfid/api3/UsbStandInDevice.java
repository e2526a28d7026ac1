/*
 * Simulates a USB reader by keying each direction of the reader on an endpoint object. attach()
 * builds a device with one bulk IN and one bulk OUT endpoint. It stores the reader's output under
 * IN and its input under OUT in a static map, then adds the device to the shadow UsbManager. When
 * the code under test calls bulkTransfer, this shadow looks up the endpoint and either hands bytes
 * to the reader or drains what the reader has sent. The byte-stream attach() adapts a stream-based
 * reader with a pipe toward the reader and a Pipe buffer back from it.
 */
package com.zebra.rfid.api3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A stand-in USB device under Robolectric's USB shadows: attach() puts on the UsbManager a device of
 * the readers' vendor id with one interface of the given class, whose bulk OUT endpoint hands what
 * the host sends to a stand-in reader and whose bulk IN endpoint gives what that reader sends. As a
 * shadow of UsbDeviceConnection (register it with @Config(shadows=…)) it carries the bulk transfers.
 */
@Implements(UsbDeviceConnection.class)
public class UsbStandInDevice extends ShadowUsbDeviceConnection {

    /** The reader's sending side: at most count bytes into data, waiting up to waitMs while there are none. */
    interface ReaderOutput {
        int read(byte[] data, int count, long waitMs);
    }

    /**
     * Values are a Consumer<byte[]> under OUT endpoints and a ReaderOutput under IN endpoints.
     * bulkTransfer casts by the endpoint's direction, so the two must never be swapped. Entries
     * are only ever added.
     */
    private static final Map<UsbEndpoint, Object> readers = new ConcurrentHashMap<>();

    static UsbDevice attach(String name, int productId, int interfaceClass, Consumer<byte[]> toReader, ReaderOutput fromReader) {
        // 0x81 has the direction bit set, which makes it IN endpoint 1. 0x01 is OUT endpoint 1.
        // Both are bulk endpoints with 64-byte packets.
        UsbEndpoint in = new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbEndpoint out = new UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0);
        UsbInterface link = new UsbInterface(0, 0, "reader", interfaceClass, 0, 0);
        link.setEndpoints(new UsbEndpoint[]{in, out});
        UsbConfiguration configuration = new UsbConfiguration(1, "reader", 0, 0);
        configuration.setInterfaces(new UsbInterface[]{link});
        // 1504 is the vendor id the class comment calls the readers'. The name is the device path
        // that Readers later lists.
        UsbDevice device = new UsbDevice.Builder(name, 1504, productId, 0, 0, 0, "maker", "reader", "1.0",
                new UsbConfiguration[]{configuration}, "S1", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The map is keyed by the same endpoint objects that were placed in the interface above.
        readers.put(in, fromReader);
        readers.put(out, toReader);
        UsbManager manager = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The second argument, true, adds the device with permission already granted.
        shadowOf(manager).addOrUpdateUsbDevice(device, true);
        return device;
    }

    /** The same for a reader that runs over a byte stream: serve gets what the host sends and where the reader's bytes go. */
    static UsbDevice attach(String name, int productId, int interfaceClass, BiConsumer<InputStream, OutputStream> serve) throws IOException {
        // serve runs once, synchronously, before the device exists. A serve that blocks instead of
        // starting its own work would keep attach from ever returning.
        PipedOutputStream toReader = new PipedOutputStream();
        Pipe fromReader = new Pipe();
        // Host bytes wait in a 4096-byte pipe buffer. A write beyond that blocks until the reader
        // side reads.
        serve.accept(new PipedInputStream(toReader, 4096), fromReader);
        return attach(name, productId, interfaceClass, bytes -> {
            try {
                toReader.write(bytes);
                // flush wakes a reader that is blocked reading the pipe.
                toReader.flush();
            } catch (IOException e) {
                // Consumer cannot throw checked exceptions, so a failed pipe write leaves
                // bulkTransfer as an UncheckedIOException.
                throw new UncheckedIOException(e);
            }
        }, fromReader);
    }

    /** Bytes the reader wrote, until the host reads them. */
    private static final class Pipe extends OutputStream implements ReaderOutput {
        /**
         * Pending bytes are kept oldest first. Every write copies into a longer array, and every
         * read keeps only the unread tail.
         */
        private byte[] bytes = new byte[0];

        @Override
        public synchronized void write(int b) {
            // A single byte goes through the array write, so both paths share one buffer and one
            // notify.
            write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public synchronized void write(byte[] data, int offset, int length) {
            byte[] joined = Arrays.copyOf(bytes, bytes.length + length);
            System.arraycopy(data, offset, joined, bytes.length, length);
            bytes = joined;
            // Wakes a read that is waiting on an empty buffer.
            notifyAll();
        }

        @Override
        public synchronized int read(byte[] data, int count, long waitMs) {
            try {
                // The wait happens once, not in a loop, so a timeout or a wake with nothing
                // buffered returns 0. A waitMs of 0 waits until bytes arrive, as Object.wait(0)
                // does.
                if (bytes.length == 0)
                    wait(waitMs);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, and whatever is buffered, possibly nothing, is
                // returned.
                Thread.currentThread().interrupt();
            }
            // For example, with 10 bytes pending and count 4, the first 4 are copied and 6 stay
            // for the next read.
            int n = Math.min(count, bytes.length);
            System.arraycopy(bytes, 0, data, 0, n);
            bytes = Arrays.copyOfRange(bytes, n, bytes.length);
            return n;
        }
    }

    /** OUT: the reader takes the bytes; IN: what the reader sends within the timeout, -1 (timed out) when nothing came. */
    @Implementation
    @SuppressWarnings("unchecked")
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        Object reader = readers.get(endpoint);
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            ((Consumer<byte[]>) reader).accept(Arrays.copyOf(buffer, length));
            // OUT always reports the whole length as sent. The copy trims the buffer to length, so
            // the reader never sees bytes past it.
            return length;
        }
        int count = ((ReaderOutput) reader).read(buffer, length, timeout);
        // Zero bytes within the timeout becomes -1; any positive count passes through unchanged.
        return count > 0 ? count : -1;
    }
}
