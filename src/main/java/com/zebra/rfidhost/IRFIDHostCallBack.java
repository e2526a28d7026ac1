/*
 * Defines the Binder callback through which one process posts a host event, an int id plus a
 * string, into another. Proxy writes the interface token, the int and the string into a Parcel and
 * sends them as transaction 1. Stub.onTransact on the receiving side checks the token, reads the
 * values back in the same order and calls the local postHostEvent. The call waits for the reply
 * because the flags are 0, so a remote exception comes back through the reply parcel.
 */
package com.zebra.rfidhost;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRFIDHostCallBack extends IInterface {
    void postHostEvent(int eventId, String str) throws RemoteException;

    abstract class Stub extends Binder implements IRFIDHostCallBack {
        private static final String DESCRIPTOR = "com.zebra.rfidhost.IRFIDHostCallBack";
        /**
         * The only call code: Proxy sends it and onTransact dispatches on it, so both processes
         * must agree on the value.
         */
        static final int TRANSACTION_postHostEvent = 1;

        public Stub() {
            attachInterface(this, "com.zebra.rfidhost.IRFIDHostCallBack");
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the Binder descriptor query, answered with this interface's
            // name. Code 1 is unpacked here, and any other code falls through to Binder's own
            // handling.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                if (code == TRANSACTION_postHostEvent) {
                    // Rejects a parcel whose leading token is not the one Proxy writes with
                    // writeInterfaceToken. The int must then be read before the string to match
                    // the write order.
                    data.enforceInterface("com.zebra.rfidhost.IRFIDHostCallBack");
                    postHostEvent(data.readInt(), data.readString());
                    reply.writeNoException();
                    return true;
                }
            } else {
                reply.writeString("com.zebra.rfidhost.IRFIDHostCallBack");
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static IRFIDHostCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.zebra.rfidhost.IRFIDHostCallBack");
            // A binder in the same process hands back the Stub itself, so calls skip parceling.
            // Any other binder is wrapped in a Proxy that marshals each call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRFIDHostCallBack)) {
                return new Proxy(binder);
            }
            return (IRFIDHostCallBack) queryLocalInterface;
        }

        public static IRFIDHostCallBack getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The fallback can be installed only once, and a second call throws. Passing null installs
         * nothing and returns false.
         */
        public static boolean setDefaultImpl(IRFIDHostCallBack impl) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static class Proxy implements IRFIDHostCallBack {
            /**
             * Static, so one fallback is shared by every Proxy of this interface.
             */
            public static IRFIDHostCallBack sDefaultImpl;
            private IBinder mRemote;

            public Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.zebra.rfidhost.IRFIDHostCallBack";
            }

            public void postHostEvent(int i, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostCallBack");
                    obtain.writeInt(i);
                    obtain.writeString(str);
                    // When transact returns false and a fallback is installed, the call is
                    // repeated locally on it. Otherwise readException rethrows any exception the
                    // receiver wrote into the reply.
                    if (!mRemote.transact(TRANSACTION_postHostEvent, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().postHostEvent(i, str);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    // Both parcels come from the Parcel pool and are returned in finally,
                    // including when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * A do-nothing implementation whose asBinder returns null.
     */
    public class Default implements IRFIDHostCallBack {
        @Override
        public void postHostEvent(int eventId, String str) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
