package com.zebra.rfid.api3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the platform RFID service calls with reader status changes (0 reader lost, 1 reader
 * available) and with data read from the reader.
 */
public interface IRFIDDeviceDataCallBack extends IInterface {
    void onStatusChanged(int status, String readerId) throws RemoteException;

    void onData(String data) throws RemoteException;

    abstract class Stub extends Binder implements IRFIDDeviceDataCallBack {
        private static final String DESCRIPTOR = "com.zebra.rfid.api3.IRFIDDeviceDataCallBack";
        /**
         * These codes are the wire contract with the remote side. Stub and Proxy must use the same
         * numbers, or calls are no longer recognised.
         */
        static final int TRANSACTION_onStatusChanged = 1;
        static final int TRANSACTION_onData = 2;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onStatusChanged:
                    // Arguments are read in the order Proxy writes them: int first, then string.
                    data.enforceInterface(DESCRIPTOR);
                    onStatusChanged(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onData:
                    data.enforceInterface(DESCRIPTOR);
                    onData(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * A same-process caller gets the local object back; a binder from another process is
         * wrapped in a Proxy.
         */
        public static IRFIDDeviceDataCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRFIDDeviceDataCallBack) {
                return (IRFIDDeviceDataCallBack) local;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements IRFIDDeviceDataCallBack {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void onStatusChanged(int status, String readerId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(status);
                    data.writeString(readerId);
                    mRemote.transact(TRANSACTION_onStatusChanged, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onData(String info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(info);
                    mRemote.transact(TRANSACTION_onData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
