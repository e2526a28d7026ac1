/*
 * Defines the Binder contract a client uses to drive an RFID host service: register a callback for
 * events, trigger beeps and LED blinks, read and write service settings, and query battery,
 * regulatory and RFID state. Each Proxy method writes the interface token and its arguments into a
 * Parcel, sends them under a fixed transaction code and unpacks the reply. Stub.onTransact reads
 * them in the same order, calls the local implementation and writes a no-exception header followed
 * by any result. Every call uses flags 0, so the caller waits for the reply. Default supplies
 * do-nothing bodies.
 */
package com.zebra.rfidhost;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each method may throw RemoteException because, through a Proxy, it runs in another process.
 */
public interface IRFIDHostInterface extends IInterface {
    /**
     * Proxy sends the callback's binder, and the receiving Stub rebuilds it with
     * IRFIDHostCallBack.Stub.asInterface, so events later posted to it cross back into the
     * caller's process.
     */
    void addDataListener(IRFIDHostCallBack iRFIDHostCallBack) throws RemoteException;

    void beep(int i, int i2, int i3) throws RemoteException;

    String fetchRegulatoryRecord(int i) throws RemoteException;

    String getBatteryStatus() throws RemoteException;

    RFIDHostEventAndReason getRfidState() throws RemoteException;

    String getServiceConfig(int i) throws RemoteException;

    void ledBlink(int i, int i2, int i3, int i4) throws RemoteException;

    void performReaderAction(int i) throws RemoteException;

    /**
     * The binder is sent as it is with writeStrongBinder and handed unchanged to the
     * implementation.
     */
    void registerProcessDeath(IBinder iBinder) throws RemoteException;

    void setRFIDOperationStatus(int i) throws RemoteException;

    boolean setServiceConfig(int i, String str) throws RemoteException;

    void unRegisterDataListener() throws RemoteException;

    public abstract class Stub extends Binder implements IRFIDHostInterface {
        private static final String DESCRIPTOR = "com.zebra.rfidhost.IRFIDHostInterface";
        /**
         * The codes are declared in name order, not number order. Each value must match between
         * the Stub case that reads it and the Proxy method that sends it, and both processes must
         * use the same numbers. Reusing or renumbering one sends a call to the wrong method.
         */
        static final int TRANSACTION_addDataListener = 1;
        static final int TRANSACTION_beep = 4;
        static final int TRANSACTION_fetchRegulatoryRecord = 11;
        static final int TRANSACTION_getBatteryStatus = 7;
        static final int TRANSACTION_getRfidState = 9;
        static final int TRANSACTION_getServiceConfig =  6;
        static final int TRANSACTION_ledBlink = 3;
        static final int TRANSACTION_performReaderAction = 8;
        static final int TRANSACTION_registerProcessDeath = 2;
        static final int TRANSACTION_setRFIDOperationStatus = 10;
        static final int TRANSACTION_setServiceConfig = 5;
        static final int TRANSACTION_unRegisterDataListener = 12;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder in the same process yields the Stub itself. Any other binder, including one
         * whose local interface is of another type, is wrapped in a new Proxy.
         */
        public static IRFIDHostInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zebra.rfidhost.IRFIDHostInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRFIDHostInterface)) {
                return new Proxy(iBinder);
            }
            return (IRFIDHostInterface) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Every case checks the interface token first and then reads its arguments in exactly the
         * order the matching Proxy method wrote them. It writes the no-exception header before any
         * result, because Proxy calls readException before reading a value.
         */
        public boolean onTransact(int i, Parcel data, Parcel reply, int i3) throws RemoteException {
            String str = DESCRIPTOR;
            if (i != IBinder.INTERFACE_TRANSACTION) {
                switch (i) {
                    case TRANSACTION_addDataListener /*1*/:
                        data.enforceInterface(str);
                        // The binder read here may be null when the caller passed no callback, in
                        // which case asInterface yields null and addDataListener receives null.
                        addDataListener(IRFIDHostCallBack.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_registerProcessDeath /*2*/:
                        data.enforceInterface(str);
                        registerProcessDeath(data.readStrongBinder());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_ledBlink /*3*/:
                        data.enforceInterface(str);
                        // The four ints are read back in the order ledBlink's Proxy wrote them,
                        // and they are passed on positionally without checks.
                        ledBlink(data.readInt(), data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_beep /*4*/:
                        data.enforceInterface(str);
                        beep(data.readInt(), data.readInt(), data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_setServiceConfig /*5*/:
                        data.enforceInterface(str);
                        // A boolean travels as an int, 1 for true and 0 for false.
                        // Proxy.setServiceConfig turns it back with != 0.
                        boolean value = setServiceConfig(data.readInt(), data.readString());
                        reply.writeNoException();
                        reply.writeInt(value ? 1 : 0);
                        return true;
                    case TRANSACTION_getServiceConfig /*6*/:
                        data.enforceInterface(str);
                        // The result may be null, because writeString and readString carry null
                        // through a Parcel.
                        String serviceConfig = getServiceConfig(data.readInt());
                        reply.writeNoException();
                        reply.writeString(serviceConfig);
                        return true;
                    case TRANSACTION_getBatteryStatus /*7*/:
                        data.enforceInterface(str);
                        String batteryStatus = getBatteryStatus();
                        reply.writeNoException();
                        reply.writeString(batteryStatus);
                        return true;
                    case TRANSACTION_performReaderAction /*8*/:
                        data.enforceInterface(str);
                        performReaderAction(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_getRfidState /*9*/:
                        data.enforceInterface(str);
                        RFIDHostEventAndReason rfidState = getRfidState();
                        reply.writeNoException();
                        // A presence flag comes before the object: 1 followed by its fields, or
                        // only 0 for null. Proxy.getRfidState reads this flag before deciding
                        // whether to call CREATOR.
                        if (rfidState != null) {
                            reply.writeInt(1);
                            // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
                            // RFIDHostEventAndReason.writeToParcel ignores flags and always writes
                            // the key, then the value.
                            rfidState.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_setRFIDOperationStatus /*10*/:
                        data.enforceInterface(str);
                        setRFIDOperationStatus(data.readInt());
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_fetchRegulatoryRecord /*11*/:
                        data.enforceInterface(str);
                        String regulatoryRecord = fetchRegulatoryRecord(data.readInt());
                        reply.writeNoException();
                        reply.writeString(regulatoryRecord);
                        return true;
                    case TRANSACTION_unRegisterDataListener /*12*/:
                        data.enforceInterface(str);
                        unRegisterDataListener();
                        reply.writeNoException();
                        return true;
                }
            } else {
                // Answers the descriptor query with this interface's name.
                reply.writeString(str);
                return true;
            }
            // Codes not handled above, such as 0 or 13, go to Binder's default handling.
            return super.onTransact(i, data, reply, i3);
        }

        public static IRFIDHostInterface getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * The fallback can be set only once per process, and a second non-null or null call after
         * that throws. Passing null first installs nothing and returns false.
         */
        public static boolean setDefaultImpl(IRFIDHostInterface impl) {
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if (impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static class Proxy implements IRFIDHostInterface {
            /**
             * Static, so a single fallback is shared by every Proxy of this interface. It is used
             * only when transact returns false.
             */
            public static IRFIDHostInterface sDefaultImpl;
            /**
             * The remote binder every call is sent through, and also what asBinder returns.
             */
            private IBinder mRemote;

            public Proxy(IBinder mRemote) {
                this.mRemote = mRemote;
            }

            public void addDataListener(IRFIDHostCallBack iRFIDHostCallBack) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    // A null callback is sent as a null binder rather than failing here.
                    obtain.writeStrongBinder(iRFIDHostCallBack != null ? iRFIDHostCallBack.asBinder() : null);
                    // When transact returns false and a fallback is set, the same call is made
                    // locally on the fallback. Otherwise readException rethrows any exception the
                    // service wrote, or returns quietly on the no-exception header.
                    if (!mRemote.transact(Stub.TRANSACTION_addDataListener, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().addDataListener(iRFIDHostCallBack);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    // Both pooled parcels go back to the pool even if transact or readException
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void beep(int i, int i2, int i3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    // The three ints are written in argument order, which is the order the Stub's
                    // beep case reads them. They are sent without range checks.
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    if (!mRemote.transact(Stub.TRANSACTION_beep, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().beep(i, i2, i3);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String fetchRegulatoryRecord(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    if (!mRemote.transact(Stub.TRANSACTION_fetchRegulatoryRecord, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        // The fallback's result is returned directly, and the finally block still
                        // recycles both parcels.
                        return Stub.getDefaultImpl().fetchRegulatoryRecord(i);
                    }
                    obtain2.readException();
                    // The string follows the exception header in the reply, so it can only be read
                    // after readException.
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getBatteryStatus() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    // No arguments follow the interface token for this call.
                    if (!mRemote.transact(Stub.TRANSACTION_getBatteryStatus, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getBatteryStatus();
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return "com.zebra.rfidhost.IRFIDHostInterface";
            }

            public RFIDHostEventAndReason getRfidState() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                // Stays null when the reply's presence flag is 0 or the service returned no state.
                RFIDHostEventAndReason rFIDHostEventAndReason = null;
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    if (!mRemote.transact(Stub.TRANSACTION_getRfidState, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getRfidState();
                    }
                    obtain2.readException();
                    // Reads the presence flag the Stub wrote: 0 means null, and anything else
                    // means the key and value follow. For example, a reply of 1, 5 and "x" yields
                    // an object with key 5 and value "x".
                    if (obtain2.readInt() != 0) {
                        rFIDHostEventAndReason = RFIDHostEventAndReason.CREATOR.createFromParcel(obtain2);
                    }
                    return rFIDHostEventAndReason;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getServiceConfig(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    // The int argument selects which setting to read. It is sent unchanged, with
                    // no check on its range here.
                    if (!mRemote.transact(Stub.TRANSACTION_getServiceConfig, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getServiceConfig(i);
                    }
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void ledBlink(int i, int i2, int i3, int i4) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    obtain.writeInt(i2);
                    obtain.writeInt(i3);
                    obtain.writeInt(i4);
                    // The four ints are written in argument order to match the Stub's ledBlink
                    // case, which reads them back positionally.
                    if (!mRemote.transact(Stub.TRANSACTION_ledBlink, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().ledBlink(i, i2, i3, i4);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void performReaderAction(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    // Only a reply header comes back, so there is no result to read after
                    // readException.
                    if (!mRemote.transact(Stub.TRANSACTION_performReaderAction, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().performReaderAction(i);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void registerProcessDeath(IBinder iBinder) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    // The binder goes over as a strong reference, so the receiving side gets a
                    // live reference to this caller's object.
                    obtain.writeStrongBinder(iBinder);
                    if (!mRemote.transact(Stub.TRANSACTION_registerProcessDeath, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerProcessDeath(iBinder);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void setRFIDOperationStatus(int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    // The status int is passed through unchanged.
                    if (!mRemote.transact(Stub.TRANSACTION_setRFIDOperationStatus, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRFIDOperationStatus(i);
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public boolean setServiceConfig(int i, String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    obtain.writeInt(i);
                    // The int key must precede the string, matching the read order in the Stub's
                    // setServiceConfig case.
                    obtain.writeString(str);
                    if (!mRemote.transact(Stub.TRANSACTION_setServiceConfig, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().setServiceConfig(i, str);
                    }
                    obtain2.readException();
                    // Decodes the int result the Stub wrote: any nonzero value means true. For
                    // example, 1 gives true and 0 gives false.
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public void unRegisterDataListener() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zebra.rfidhost.IRFIDHostInterface");
                    // Only the interface token is sent, with no listener argument, so the call
                    // does not say which listener to remove.
                    if (!mRemote.transact(Stub.TRANSACTION_unRegisterDataListener, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().unRegisterDataListener();
                    } else {
                        obtain2.readException();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

    }

    /**
     * A do-nothing implementation: the void methods return immediately, the String and state
     * queries return null, setServiceConfig returns false and asBinder returns null.
     */
    public class Default implements IRFIDHostInterface {
        @Override
        public void addDataListener(IRFIDHostCallBack iRFIDHostCallBack) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void beep(int i, int i2, int i3) {
        }

        @Override
        public String fetchRegulatoryRecord(int i) {
            return null;
        }

        @Override
        public String getBatteryStatus() {
            return null;
        }

        @Override
        public RFIDHostEventAndReason getRfidState() {
            return null;
        }

        @Override
        public String getServiceConfig(int i) {
            return null;
        }

        @Override
        public void ledBlink(int i, int i2, int i3, int i4) {
        }

        @Override
        public void performReaderAction(int i) {
        }

        @Override
        public void registerProcessDeath(IBinder iBinder) {
        }

        @Override
        public void setRFIDOperationStatus(int i) {
        }

        @Override
        public boolean setServiceConfig(int i, String str) {
            return false;
        }

        @Override
        public void unRegisterDataListener() {
        }
    }
}
