/*
 * Stand-in for the serial service's client classes (this machine has no serial service): the
 * service's interface. Its calls are made as binder transactions by RfidSerial.
 */
package ha;

import android.os.IInterface;

public interface ISerial extends IInterface {
}
