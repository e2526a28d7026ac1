/*
 * Stand-in for the serial service's client classes (this machine has no serial service): the
 * service seen from another process, its binder in the public field remote.
 */
package ha;

import android.os.IBinder;

public class SerialProxy implements ISerial {
    public final IBinder remote;

    public SerialProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
