/*
 * Stand-in for the client of the platform RFID service (the system service "rfid" of devices with
 * a built-in reader; this machine has neither), holding the service's side too. The reader behind
 * it is a text device that plugIn() installs: it gets each command text the SDK writes and sends
 * its reply and notification lines back, which reach the listener of addDataListener through its
 * binder (transaction 2 onData(String); transaction 1 onStatusChanged(int, String), 1 when the
 * reader is connected, 0 when it is unplugged). Without a plugged-in device there is no service:
 * getInstance() throws IllegalStateException.
 */
package com.zebra.rfid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.File;
import java.util.HashMap;
import java.util.function.Consumer;

public class RfidServiceMgr {
    /** A text reader behind the service. */
    public interface Device {
        /** The SDK connected: from now on the reader sends its lines to out, one reply or notification line a call. */
        void open(Consumer<String> out);

        /** One command text, as the SDK wrote it. */
        void write(String command);
    }

    private static final String LISTENER_DESCRIPTOR = "com.zebra.rfid.api3.IRFIDDeviceDataCallBack";
    private static final int ON_STATUS_CHANGED = 1;
    private static final int ON_DATA = 2;
    private static RfidServiceMgr instance;

    private final String readerName;
    private final Device device;
    private volatile IBinder listener;
    private volatile boolean connected;
    private final HashMap<String, String> serviceConfig = new HashMap<>();
    private int rfidPowerEnable = 1;

    private RfidServiceMgr(String readerName, Device device) {
        this.readerName = readerName;
        this.device = device;
    }

    public static synchronized RfidServiceMgr getInstance() {
        if (instance == null) {
            throw new IllegalStateException("rfid service not available");
        }
        return instance;
    }

    /**
     * Installs the service with the device as its reader, under the reader name; a null device
     * removes it. A reader that was there before is reported lost to its listener.
     */
    public static void plugIn(String readerName, Device device) {
        RfidServiceMgr old;
        synchronized (RfidServiceMgr.class) {
            old = instance;
            instance = device == null ? null : new RfidServiceMgr(readerName, device);
        }
        if (old != null) {
            old.connected = false;
            old.call(ON_STATUS_CHANGED, 0, old.readerName);
        }
    }

    public void addDataListener(IInterface listener) throws RemoteException {
        this.listener = listener.asBinder();
    }

    public void Unbind() throws RemoteException {
        listener = null;
    }

    public String GetAvailableReader() throws RemoteException {
        return readerName;
    }

    /** Connects to the reader of that name. */
    public boolean Connect(String readerName) throws RemoteException {
        if (!this.readerName.equals(readerName)) {
            return false;
        }
        connected = true;
        device.open(line -> {
            if (connected) {
                call(ON_DATA, 0, line);
            }
        });
        call(ON_STATUS_CHANGED, 1, readerName);
        return true;
    }

    public void Disconnect() throws RemoteException {
        connected = false;
    }

    public void Write(String command) throws RemoteException {
        if (connected) {
            device.write(command);
        }
    }

    /** The stand-in reader has no LED. */
    public void SetLedBlinkEnable(boolean enable) throws RemoteException {
    }

    public void ledBlink() throws RemoteException {
    }

    public synchronized void setServiceConfig(String key, String value) throws RemoteException {
        serviceConfig.put(key, value);
    }

    public synchronized String getServiceConfig(String key) throws RemoteException {
        return serviceConfig.get(key);
    }

    /** The service flashes the reader from the file; here: whether there is such a file. */
    public boolean doFirmwareUpdate(String filePath, boolean versionOverwrite) throws RemoteException {
        return new File(filePath).isFile();
    }

    public synchronized void setRfidPowerEnable(int enable) throws RemoteException {
        rfidPowerEnable = enable;
    }

    public synchronized int getRfidPowerEnable() throws RemoteException {
        return rfidPowerEnable;
    }

    /** Calls the listener through its binder, as the service in its own process would. */
    private void call(int code, int status, String text) {
        IBinder target = listener;
        if (target == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(LISTENER_DESCRIPTOR);
            if (code == ON_STATUS_CHANGED) {
                data.writeInt(status);
            }
            data.writeString(text);
            target.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException("listener gone", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
