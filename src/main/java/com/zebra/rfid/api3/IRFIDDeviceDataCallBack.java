/*
 * Defines a Binder callback that the platform service invokes across processes. Stub is the
 * receiving side: its constructor attaches the object under DESCRIPTOR, and onTransact decodes
 * each incoming code, checks the interface token, reads the arguments and dispatches to
 * onStatusChanged or onData, which a subclass implements. Codes it does not know go to Binder's
 * default handling.
 */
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
        /**
         * Interface token; a caller must write the same string first, or enforceInterface rejects
         * the call with a SecurityException.
         */
        private static final String DESCRIPTOR = "com.zebra.rfid.api3.IRFIDDeviceDataCallBack";
        /**
         * These codes are the wire contract with the remote side: the service sends its calls
         * under the same numbers.
         */
        static final int TRANSACTION_onStatusChanged = 1;
        static final int TRANSACTION_onData = 2;

        public Stub() {
            // Registers this object as the local implementation, so queryLocalInterface on this
            // binder returns it within the same process.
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
                    // Arguments are read in the order the service writes them: int first, then string.
                    data.enforceInterface(DESCRIPTOR);
                    onStatusChanged(data.readInt(), data.readString());
                    // Writes the no-exception header that the caller reads first; these methods
                    // return nothing, so the reply holds only that header.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onData:
                    data.enforceInterface(DESCRIPTOR);
                    onData(data.readString());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes not handled here, such as the standard ping or dump transactions, fall
                    // through to Binder.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
