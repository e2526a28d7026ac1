/*
 * Runs one Bluetooth RFCOMM link at a time to a bonded device. Connect finds the device by name or
 * address, opens the socket and starts a daemon thread through readLines, which passes every line
 * to the handler set by setgeneric. socket and m_ConnectedReaderName are shared state guarded by
 * this object's monitor. When the read thread ends on its own, the callback from lost disconnects
 * and reports "disconnected" to API3ProtocolWrapper. Disconnect clears socket first, so that
 * callback stays silent.
 */
package com.zebra.rfid.api3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Level;

/**
 * The serial service of devices without the platform RFID service: a Bluetooth serial (RFCOMM)
 * link to a paired reader. Text written goes out as it is; what the reader sends is handed to the
 * SerialDataHandler a line at a time, without its line end (an empty line as "").
 */
class API3Service implements IService {

    /** Gets what the reader sends, one line a call. */
    interface SerialDataHandler {
        void dataReceivedFromPort(String data);
    }

    /** The service id of the serial port profile. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3Service");
    /**
     * Fixed at construction; the constructor throws when there is no adapter, so other methods use
     * it without a null check.
     */
    private final BluetoothAdapter adapter;
    /**
     * The read thread calls this for every line, so setgeneric has to run before Connect.
     */
    private SerialDataHandler generic;
    /**
     * Non-null only while a link is open; lost compares against it to tell its own link from a
     * newer one or from a Disconnect.
     */
    private BluetoothSocket socket;
    private String m_ConnectedReaderName;

    API3Service() throws InvalidUsageException {
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null)
            throw new InvalidUsageException("Bluetooth", "ERROR_READER_NOTCONNECTED");
    }

    /**
     * Hands each line that the stream brings to lines, on a thread of its own, and runs ended
     * when the stream ends or fails.
     */
    static void readLines(InputStream in, Consumer<String> lines, Runnable ended) {
        // readLine strips the line end, whether it is \n, \r or \r\n.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        Thread thread = new Thread(() -> {
            try {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                    lines.accept(line);
            } catch (IOException e) {
                LOGGER.log(Level.INFO, "API3Service: link ended: " + e.getMessage());
            }
            // Runs after both a normal end of stream and an IOException, so the owner learns of
            // the end either way.
            ended.run();
        }, "API3 serial reader");
        // A daemon thread, so a read blocked on a dead link does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public String getConnectedReaderName() {
        return m_ConnectedReaderName;
    }

    @Override
    public void setgeneric(SerialDataHandler genericDevice) {
        generic = genericDevice;
    }

    /**
     * A Bluetooth link has no use for the USB handler type, so this overload ignores its argument.
     */
    @Override
    public void setgeneric(API3UsbService.SerialDataHandler genericDevice) {
    }

    /** The paired devices, by name (by address where a device has none). */
    @Override
    public ArrayList<String> GetAvailableReaders() {
        ArrayList<String> readers = new ArrayList<>();
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        if (paired != null)
            for (BluetoothDevice device : paired)
                readers.add(device.getName() != null ? device.getName() : device.getAddress());
        return readers;
    }

    /** Opens the link to the paired device of that name or address. */
    @Override
    public synchronized boolean Connect(String portNo) {
        // Dropping any earlier link first keeps at most one socket open; that link's read thread
        // then finds socket changed and ends without a report.
        Disconnect();
        Set<BluetoothDevice> paired = adapter.getBondedDevices();
        if (paired == null)
            return false;
        for (BluetoothDevice device : paired) {
            // Both the name and the address are tried, and the first bonded device that matches is
            // used.
            if (!portNo.equals(device.getName()) && !portNo.equals(device.getAddress()))
                continue;
            BluetoothSocket link = null;
            try {
                link = device.createRfcommSocketToServiceRecord(SPP_UUID);
                link.connect();
                // The read thread starts before socket is assigned. lost still sees its own link,
                // because it waits for the monitor, which Connect holds until it returns.
                readLines(link.getInputStream(), line -> generic.dataReceivedFromPort(line), lost(link));
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "API3Service: connect to " + portNo + " failed", e);
                // The half-built socket is closed here; socket is still null, so nothing else
                // refers to it.
                close(link);
                return false;
            }
            socket = link;
            m_ConnectedReaderName = portNo;
            return true;
        }
        return false;
    }

    /** What runs when the link ends: unless Disconnect ended it, the reader is reported lost. */
    private Runnable lost(BluetoothSocket link) {
        return () -> {
            String reader;
            synchronized (this) {
                // A link that Disconnect or a newer Connect has already replaced ends silently.
                if (socket != link)
                    return;
                reader = m_ConnectedReaderName;
                Disconnect();
            }
            // The notification is sent after leaving the monitor, so the protocol's handler does
            // not run while this service's lock is held.
            API3ProtocolWrapper.NotificationsFromTransport("disconnected", reader);
        };
    }

    @Override
    public synchronized void Disconnect() {
        BluetoothSocket link = socket;
        // socket is cleared before the close, so the read thread's ended callback sees the change
        // and stays silent.
        socket = null;
        m_ConnectedReaderName = null;
        close(link);
    }

    @Override
    public void DeInit() {
        Disconnect();
    }

    @Override
    public void write(byte[] data) {
        BluetoothSocket link;
        // Only the field read holds the monitor, so a slow write does not block Connect or
        // Disconnect; a socket closed meanwhile shows up as an IOException, which is only logged.
        synchronized (this) {
            link = socket;
        }
        if (link == null)
            return;
        try {
            OutputStream stream = link.getOutputStream();
            stream.write(data);
            stream.flush();
        } catch (IOException e) {
            LOGGER.log(Level.INFO, "API3Service: write failed: " + e.getMessage());
        }
    }

    private static void close(Closeable link) {
        if (link != null) {
            try {
                link.close();
            } catch (IOException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    // A Bluetooth link has no side channel for the LED, the service settings, firmware or power.

    @Override
    public void SetLedBlinkEnable(boolean enable) {
    }

    @Override
    public void ledblink() {
    }

    @Override
    public boolean setServiceConfig(String keyName, String value) {
        return false;
    }

    @Override
    public String getServiceConfig(String keyName) {
        return null;
    }

    @Override
    public boolean doFirmwareUpdate(String filePath, boolean versionOverwrite) {
        return false;
    }

    @Override
    public void setRfidPowerEnable(int configValue) {
    }

    @Override
    public int getRfidPowerEnable() {
        return 1;
    }
}
