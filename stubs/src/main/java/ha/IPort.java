/*
 * Stand-in for the serial service's client classes (this machine has no serial service): the
 * interface of an open serial port, with the calls its users make.
 */
package ha;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPort extends IInterface {
    /** Reads what the port has into data, at most data.length bytes; length < 0 reads what fits. Returns the count. */
    int read(byte[] data, int length) throws RemoteException;

    boolean write(byte[] data) throws RemoteException;

    boolean setBaudRate(int baudRate) throws RemoteException;

    void close() throws RemoteException;
}
