/*
 * Stand-in for the serial service that RfidSerial binds (this machine has neither the service nor
 * a reader on a serial port): a binder answering RfidSerial's transactions (1 open a port, 2 list
 * the port names, 3 and 4 register and unregister a listener), with the NGE reader of
 * StandInNgeReader behind its one port. Bind an instance under the intent RfidSerial sends;
 * reader() gives the reader, to hand it its tags. The service binder has no local interface, so
 * RfidSerial talks to it through SerialProxy, as to a service in another process; the port binder
 * has one, the IPort.
 */
package com.zebra.rfidserial;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ha.IPort;
import ha.IntIndexMapper;
import ha.PortDescriptor;
import ha.SerialDescriptor;

public class RFIDSerialService extends Binder {
    public static final String PORT_NAME = "/dev/ttyNGE0";
    private static final long READ_WAIT_MS = 50;

    private final StandInNgeReader reader = new StandInNgeReader();
    private final Port port = new Port();

    public StandInNgeReader reader() {
        return reader;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 1 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SerialDescriptor.DESCRIPTOR);
        if (code == 1) {
            boolean known = PORT_NAME.equals(data.readString());
            reply.writeNoException();
            reply.writeStrongBinder(known ? port : null);
        } else if (code == 2) {
            reply.writeNoException();
            reply.writeStringArray(new String[]{PORT_NAME});
        } else {
            if (code == 3) {
                data.readStrongBinder();
            }
            reply.writeNoException();
        }
        return true;
    }

    /** The serial port with the reader behind it. */
    private final class Port extends Binder implements IPort {
        Port() {
            attachInterface(this, PortDescriptor.DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int read(byte[] data, int length) {
            return reader.read(data, length < 0 ? data.length : Math.min(length, data.length), READ_WAIT_MS);
        }

        @Override
        public boolean write(byte[] data) {
            reader.receive(data);
            return true;
        }

        @Override
        public boolean setBaudRate(int baudRate) {
            return reader.setBaudRate(baudRate);
        }

        @Override
        public void close() {
            reader.powerDown();
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < IntIndexMapper.READ || code > IntIndexMapper.CLOSE) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(PortDescriptor.DESCRIPTOR);
            if (code == IntIndexMapper.READ) {
                byte[] buffer = new byte[Math.max(0, data.readInt())];
                int count = read(buffer, buffer.length);
                reply.writeNoException();
                reply.writeByteArray(buffer, 0, count);
            } else if (code == IntIndexMapper.WRITE) {
                boolean written = write(data.createByteArray());
                reply.writeNoException();
                reply.writeInt(written ? 1 : 0);
            } else if (code == IntIndexMapper.SET_BAUD_RATE) {
                boolean set = setBaudRate(data.readInt());
                reply.writeNoException();
                reply.writeInt(set ? 1 : 0);
            } else {
                close();
                reply.writeNoException();
            }
            return true;
        }
    }
}
