/*
 * Stand-in for the serial service's client classes (this machine has no serial service): an open
 * port in another process, reached by transactions on its binder: 1 read (int length; reply the
 * bytes read), 2 write (bytes; reply boolean), 3 setBaudRate (int; reply boolean), 4 close.
 */
package ha;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IntIndexMapper implements IPort {
    public static final int READ = 1, WRITE = 2, SET_BAUD_RATE = 3, CLOSE = 4;
    private final IBinder remote;

    public IntIndexMapper(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public int read(byte[] data, int length) throws RemoteException {
        Parcel reply = call(READ, length < 0 ? data.length : Math.min(length, data.length), null);
        try {
            byte[] read = reply.createByteArray();
            System.arraycopy(read, 0, data, 0, read.length);
            return read.length;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public boolean write(byte[] data) throws RemoteException {
        return result(call(WRITE, 0, data));
    }

    @Override
    public boolean setBaudRate(int baudRate) throws RemoteException {
        return result(call(SET_BAUD_RATE, baudRate, null));
    }

    @Override
    public void close() throws RemoteException {
        call(CLOSE, 0, null).recycle();
    }

    private Parcel call(int code, int value, byte[] bytes) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(PortDescriptor.DESCRIPTOR);
            if (bytes != null) {
                data.writeByteArray(bytes);
            } else {
                data.writeInt(value);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    private static boolean result(Parcel reply) {
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }
}
