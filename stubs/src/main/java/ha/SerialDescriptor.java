/*
 * Stand-in for the serial service's client classes (this machine has no serial service): the
 * holder of the service interface's descriptor; its callers only read marker.
 */
package ha;

public class SerialDescriptor {
    public static final String DESCRIPTOR = "vendor.zebra.hardware.rfidserial.ISerial";
    public static int marker;
}
