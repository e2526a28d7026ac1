/*
 * Binds to a fixed serial service component and talks to it with hand-built Parcel transactions on
 * the remote binder held by a SerialProxy. When the service connects, mConnection turns the binder
 * into an ISerial, stores it in the static mSerial, registers a new Binder through transaction 3
 * and notifies the optional listener. Each API method casts mSerial to SerialProxy, writes the
 * interface token and any arguments, and calls transact with its fixed code. It then reads the
 * reply's exception header and after that its result. Because mSerial is static, every RfidSerial
 * instance shares it, and any instance's connect, disconnect or unbind replaces or clears it for
 * all.
 */
package com.zebra.rfidserial;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import ha.IntIndexMapper;
import ha.PortDescriptor;
import ha.IPort;
import ha.SerialProxy;
import ha.SerialDescriptor;
import ha.ISerial;

public class RfidSerial {
    private static final boolean DEBUG = true;
    private static final String TAG = "RfidSerialManager";

    public interface ConnectionListener {
        public void onServiceConnected();

        public void onServiceDisconnected();
    }

    private static final String INTENT_ACTION_BIND = "rfidserial.intent.action.bindMessageService";
    private static final String SERVICE_PACKAGE = "com.zebra.rfidserial";
    private static final String SERVICE_CLASS = ".RFIDSerialService";

    /**
     * Static, so it holds whatever binder any instance's connection set last, and one instance's
     * unbind clears it for the rest.
     */
    private static ISerial mSerial;
    private final Context mContext;
    private final ConnectionListener mConnectionListener;
    /**
     * Per-instance bind flag; it stays true across onServiceDisconnected and only
     * unbindSerialService clears it.
     */
    private Boolean mBound = false;

    public RfidSerial(final Context context) {
        this(context, null);
    }

    public RfidSerial(final Context context, final ConnectionListener listener) {
        mContext = context;
        mConnectionListener = listener;
    }

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            if (RfidSerial.DEBUG) {
                Log.d(RfidSerial.TAG, "connection with serialService established (" + name + ")");
            }

            // Use the local ISerial implementation if present, otherwise wrap the binder in a proxy
            int marker = SerialDescriptor.marker;
            ISerial serial;
            if (service == null) {
                // With a null binder mSerial ends up null and registration is skipped, but the
                // listener below is still notified, so it should check isConnected().
                serial = null;
            } else {
                // Uses the same descriptor string that each transaction below writes as its
                // interface token.
                IInterface localInterface = service.queryLocalInterface("vendor.zebra.hardware.rfidserial.ISerial");
                serial = localInterface != null && localInterface instanceof ISerial ? (ISerial) localInterface : new SerialProxy(service);
            }
            mSerial = serial;
            if (null != mSerial) {
                // Runs transaction 3, which casts mSerial to SerialProxy and throws
                // RuntimeException on RemoteException before the listener is called.
                RfidSerial.this.registerProcessDeath(new Binder());
            }

            if (null != RfidSerial.this.mConnectionListener) {
                RfidSerial.this.mConnectionListener.onServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
            if (RfidSerial.DEBUG) {
                Log.d(RfidSerial.TAG, "connection with serialService disconnected (" + name + ")");
            }

            mSerial = null;

            if (null != mConnectionListener) {
                mConnectionListener.onServiceDisconnected();
            }
        }
    };

    /**
     * Returns true at once if already bound. Otherwise a true result only means the request was
     * accepted, and isConnected() stays false until onServiceConnected runs.
     */
    public boolean bindSerialService() {
        if (mBound) return true;

        Intent intent = new Intent(INTENT_ACTION_BIND);
        if (RfidSerial.DEBUG) {
            Log.d(RfidSerial.TAG, "bindSerialService");
        }

        try {
            intent.setClassName(SERVICE_PACKAGE, SERVICE_PACKAGE + SERVICE_CLASS);
            mBound = mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!mBound) {
            Log.e(RfidSerial.TAG, "bindSerialService fail (" + intent + ")");
        }

        return mBound;
    }

    public void unbindSerialService() {
        if (!mBound) return;

        mBound = false;
        // This runs a transaction on mSerial, so it is skipped while disconnected.
        if (mSerial != null) {
            unRegisterDataListener();
        }
        mContext.unbindService(mConnection);
        // An explicit unbind does not deliver onServiceDisconnected, so the shared field is
        // cleared here, which also disconnects every other instance.
        mSerial = null;
        if (RfidSerial.DEBUG) {
            Log.d("RfidHostManager", "unbindhostService");
        }
    }

    public boolean isConnected() {
        return mSerial != null;
    }

    // ISerial API wrappers
    public String[] getRFIDPortNames() {
        // Reads the static field once, so a disconnect that clears mSerial mid-call cannot change
        // the object this call uses.
        ISerial serial = mSerial;
        if (serial != null) {
            try {
                SerialProxy proxy = (SerialProxy) serial;
                // Both parcels come from the Parcel pool and are recycled in the finally block
                // even when transact or reading the reply throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("vendor.zebra.hardware.rfidserial.ISerial");
                    // Transaction 2: list the RFID port names
                    if (!proxy.remote.transact(2, data, reply, 0)) {
                        int marker = SerialDescriptor.marker;
                    }
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result is read.
                    reply.readException();
                    // createStringArray reads a length followed by that many strings, and returns
                    // null if the service wrote a negative length.
                    return reply.createStringArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            } catch (RemoteException re) {
                throw new RuntimeException(re);
            }
        }
        return null;
    }

    /**
     * mSerial must be set, since it is cast and dereferenced without a check.
     */
    public void registerProcessDeath(IBinder b) {
        try {
            SerialProxy proxy = (SerialProxy) mSerial;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("vendor.zebra.hardware.rfidserial.ISerial");
                // The binder is written as a strong reference, so the service receives a handle to
                // this exact object.
                data.writeStrongBinder(b);
                // Transaction 3: register a binder for process death notification
                if (!proxy.remote.transact(3, data, reply, 0)) {
                    int marker = SerialDescriptor.marker;
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Sends only the interface token; unbindSerialService calls this while connected, before
     * unbinding.
     */
    public void unRegisterDataListener() {
        try {
            SerialProxy proxy = (SerialProxy) mSerial;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("vendor.zebra.hardware.rfidserial.ISerial");
                // Transaction 4: unregister the data listener
                if (!proxy.remote.transact(4, data, reply, 0)) {
                    int marker = SerialDescriptor.marker;
                }
                reply.readException();
            } finally {
                reply.recycle();
                data.recycle();
            }
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }

    /**
     * Sends the port name and returns an IPort built from the binder in the reply, or null if the
     * service returned no binder.
     */
    public IPort openPort(String name) {
        try {
            SerialProxy proxy = (SerialProxy) mSerial;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            IPort port;
            try {
                data.writeInterfaceToken("vendor.zebra.hardware.rfidserial.ISerial");
                data.writeString(name);
                // Transaction 1: open the named port
                if (!proxy.remote.transact(1, data, reply, 0)) {
                    int marker = SerialDescriptor.marker;
                }
                reply.readException();
                IBinder binder = reply.readStrongBinder();
                int marker = PortDescriptor.marker;
                if (binder == null) {
                    port = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("vendor.zebra.hardware.rfidserial.IPort");
                    // A port object living in this process is used as is; a remote binder is
                    // wrapped in IntIndexMapper.
                    port = localInterface != null && localInterface instanceof IPort ? (IPort) localInterface : new IntIndexMapper(binder);
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
            return port;
        } catch (RemoteException re) {
            throw new RuntimeException(re);
        }
    }
}
