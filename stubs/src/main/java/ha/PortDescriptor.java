/*
 * Stand-in for the serial service's client classes (this machine has no serial service): the
 * holder of the port interface's descriptor; its callers only read marker.
 */
package ha;

public class PortDescriptor {
    public static final String DESCRIPTOR = "vendor.zebra.hardware.rfidserial.IPort";
    public static int marker;
}
