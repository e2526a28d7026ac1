/*
 * Builds a USB serial prober that recognizes specific reader devices as CDC ACM serial ports.
 */
package com.zebra.rfid.api3;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;

class CustomProber {

    public CustomProber() {}

    static public UsbSerialProber getCustomProber(){
        ProbeTable customTable = new ProbeTable();

        // Reader USB ids handled by the CDC ACM driver
        customTable.addProduct(1504, 0x1702, CdcAcmSerialDriver.class);
        // All four entries share vendor id 1504 and differ only in product id.
        customTable.addProduct(1504, 0x1701, CdcAcmSerialDriver.class);
        customTable.addProduct(1504, 0x1900, CdcAcmSerialDriver.class);
        customTable.addProduct(1504, 0x1200, CdcAcmSerialDriver.class);

        // The prober matches only products listed in this table.
        return new UsbSerialProber(customTable);
    }
}
