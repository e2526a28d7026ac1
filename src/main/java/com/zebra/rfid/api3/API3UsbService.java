/*
 * A process-wide singleton that owns at most one open USB serial port. Connect finds the driver
 * whose device name matches, opens the device and its first port, and starts the shared readLines
 * thread over a PortInput stream; each line goes to the handler from setgeneric. When the stream
 * ends while that port is still current, the callback disconnects and reports "disconnected" to
 * API3ProtocolWrapper. Disconnect clears port first, so the callback stays silent.
 */
package com.zebra.rfid.api3;

import android.content.Context;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.logging.Level;

/**
 * The text link to a reader on USB: a USB serial device of the ids that CustomProber lists, named
 * by its USB device name. Text written goes out as it is; what the reader sends is handed to the
 * SerialDataHandler a line at a time, without its line end (an empty line as ""). One instance
 * serves every TransportUsbSerial.
 */
class API3UsbService implements IService {

    /** Gets what the reader sends, one line a call. */
    interface SerialDataHandler {
        void dataReceivedFromPort(String data);
    }

    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3UsbService");
    /** Milliseconds a read waits for data and a write for the device to take it. */
    private static final int READ_TIMEOUT = 100;
    private static final int WRITE_TIMEOUT = 1000;
    /**
     * Created lazily by getInstance, whose synchronization keeps two callers from building two
     * instances.
     */
    private static API3UsbService instance;
    /** Null when not connected. */
    String m_ConnectedReaderName;
    private SerialDataHandler generic;
    /**
     * Volatile because PortInput and write read it without the monitor; clearing it is how
     * Disconnect tells the read loop to stop.
     */
    private volatile UsbSerialPort port;

    static synchronized API3UsbService getInstance() {
        if (instance == null)
            instance = new API3UsbService();
        return instance;
    }

    private static UsbManager usbManager() {
        return (UsbManager) IReaders.getContext().getSystemService(Context.USB_SERVICE);
    }

    @Override
    public String getConnectedReaderName() {
        return m_ConnectedReaderName;
    }

    @Override
    public void setgeneric(API3Service.SerialDataHandler genericDevice) {
    }

    @Override
    public void setgeneric(SerialDataHandler genericDevice) {
        generic = genericDevice;
    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        ArrayList<String> readers = new ArrayList<>();
        for (UsbSerialDriver driver : CustomProber.getCustomProber().findAllDrivers(usbManager()))
            readers.add(driver.getDevice().getDeviceName());
        return readers;
    }

    /** Opens the serial port of the reader of that name; false without the permission to use the device. */
    @Override
    public synchronized boolean Connect(String portNo) {
        Disconnect();
        UsbManager manager = usbManager();
        for (UsbSerialDriver driver : CustomProber.getCustomProber().findAllDrivers(manager)) {
            if (!driver.getDevice().getDeviceName().equals(portNo))
                continue;
            // A null connection ends the search at once; no other driver is tried.
            UsbDeviceConnection connection = manager.openDevice(driver.getDevice());
            if (connection == null)
                return false;
            UsbSerialPort opened = driver.getPorts().get(0);
            try {
                opened.open(connection);
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "API3UsbService: open " + portNo + " failed", e);
                // The connection opened above is closed, so a failed open leaves nothing held.
                connection.close();
                return false;
            }
            // port is set before the read thread starts, so the first check in PortInput sees its
            // own port as current and does not end the stream at once.
            port = opened;
            m_ConnectedReaderName = portNo;
            API3Service.readLines(new PortInput(opened), line -> generic.dataReceivedFromPort(line), () -> {
                synchronized (API3UsbService.this) {
                    // Only the port that is still current reports a loss; after Disconnect or a
                    // newer Connect, the old thread ends silently.
                    if (port != opened)
                        return;
                    Disconnect();
                }
                // Uses portNo from this Connect call, because Disconnect has already cleared
                // m_ConnectedReaderName, and sends it after leaving the monitor.
                API3ProtocolWrapper.NotificationsFromTransport("disconnected", portNo);
            });
            return true;
        }
        return false;
    }

    @Override
    public synchronized void Disconnect() {
        UsbSerialPort opened = port;
        // Cleared before close, so PortInput.read finds port != opened on its next pass and
        // returns end of stream.
        port = null;
        m_ConnectedReaderName = null;
        if (opened != null) {
            try {
                opened.close();
            } catch (IOException e) {
                LOGGER.log(Level.INFO, e.getMessage());
            }
        }
    }

    @Override
    public void DeInit() {
        Disconnect();
    }

    @Override
    public void write(byte[] data) {
        // A single read of the volatile field, so a concurrent Disconnect cannot turn it null
        // between the check and the write.
        UsbSerialPort opened = port;
        if (opened == null)
            return;
        try {
            // An IOException is only logged, so the caller never learns that the data was lost.
            opened.write(data, WRITE_TIMEOUT);
        } catch (IOException e) {
            LOGGER.log(Level.INFO, "API3UsbService: write failed: " + e.getMessage());
        }
    }

    /** What the port brings, as a stream that ends when the port is disconnected. */
    private final class PortInput extends InputStream {
        private final UsbSerialPort opened;
        private final byte[] one = new byte[1];

        PortInput(UsbSerialPort opened) {
            this.opened = opened;
        }

        @Override
        public int read() throws IOException {
            // Masking with 0xFF turns the byte -1 into 255, so data is not confused with the -1
            // end marker.
            return read(one, 0, 1) < 0 ? -1 : one[0] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            // The port fills the buffer from index 0, so a fresh chunk is read and then copied to
            // off.
            byte[] chunk = new byte[len];
            int count = 0;
            // Each pass waits at most READ_TIMEOUT (100 ms) and loops again on an empty result, so
            // read blocks until data arrives or the port stops being current, when it returns -1.
            while (count == 0) {
                if (port != opened)
                    return -1;
                count = opened.read(chunk, READ_TIMEOUT);
            }
            System.arraycopy(chunk, 0, b, off, count);
            return count;
        }
    }

    // A USB serial link has no side channel for the LED, modes, the service settings, firmware or power.

    @Override
    public void SetLedBlinkEnable(boolean enable) {
    }

    @Override
    public void ledblink() {
    }

    public void switchmode() {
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
