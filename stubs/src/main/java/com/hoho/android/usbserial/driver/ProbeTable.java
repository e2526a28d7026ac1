/*
 * Stand-in for the probe table of the USB serial library (usb-serial-for-android): which driver
 * serves a USB device, by vendor and product id.
 */
package com.hoho.android.usbserial.driver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProbeTable {
    private final HashMap<List<Integer>, Class<? extends UsbSerialDriver>> products = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        products.put(Arrays.asList(vendorId, productId), driverClass);
        return this;
    }

    /** The driver class for the ids, or null. */
    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return products.get(Arrays.asList(vendorId, productId));
    }
}
