/*
 * Checks LegacySdkProxy against a fixed set of scanners. Five scanners over four link modes are
 * registered through init, and each test lists them back per link. Listing a link also sets which
 * scanners getScannerId and connect can see, so each session test lists Bluetooth first. A
 * connected scanner moves to the front of its list, and a second connect or disconnect is refused
 * with a message.
 */
package com.zebra.barcode.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import com.zebra.scannercontrol.DCSSDKDefs.DCSSDK_MODE;
import com.zebra.scannercontrol.DCSScannerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** The scanner proxy against the stand-in scanner SDK: listing per link, sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LegacySdkProxyTest {
    private LegacySdkProxy proxy;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // setScanners takes a version string and the scanners. USB CDC shows as type USB, BT
        // normal as BLUETOOTH and BT LE as BLUETOOTH_LE, while the SNAPI scanner appears in none
        // of the three lists.
        LegacySdkProxy.init(context).setScanners("2.1.0",
                new DCSScannerInfo(DCSSDK_MODE.DCSSDK_OPMODE_USB_CDC, 1, "cdc", "U1"),
                new DCSScannerInfo(DCSSDK_MODE.DCSSDK_OPMODE_SNAPI, 2, "snapi", "S2"),
                new DCSScannerInfo(DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL, 3, "bt3", "B3"),
                new DCSScannerInfo(DCSSDK_MODE.DCSSDK_OPMODE_BT_NORMAL, 4, "bt4", "B4"),
                new DCSScannerInfo(DCSSDK_MODE.DCSSDK_OPMODE_BT_LE, 5, "le5", "L5"));
        proxy = new LegacySdkProxy(context);
    }

    private static String describe(List<BarcodeScannerInfo> list) {
        // Each scanner becomes its id, name, hardware id and type, and the scanners are joined
        // with commas, so a single string pins both the contents and the order.
        return list.stream().map(s -> s.getId() + " " + s.getName() + " " + s.getHardwareId() + " " + s.getBarcodeScannerType())
                .collect(Collectors.joining(", "));
    }

    @Test
    public void listsTheScannersOfTheLinkInEffect() throws Exception {
        // USB holds only the CDC scanner, and both normal Bluetooth scanners come back in id
        // order.
        assertEquals("1 cdc U1 USB", describe(proxy.getUsbScanners()));
        assertEquals("3 bt3 B3 BLUETOOTH, 4 bt4 B4 BLUETOOTH", describe(proxy.getBluetoothScanners()));
        assertEquals("5 le5 L5 BLUETOOTH_LE", describe(proxy.getBluetoothLeScanners()));
    }

    @Test
    public void connectedScannerIsListedFirstAndCannotBeConnectedTwice() throws Exception {
        // Listing Bluetooth first puts that link in effect for the id lookup and the connect that
        // follow.
        proxy.getBluetoothScanners();
        int id = proxy.getScannerId("B4");
        proxy.connect(id);
        // After the connect, id 4 is listed ahead of id 3.
        assertEquals("4 bt4 B4 BLUETOOTH, 3 bt3 B3 BLUETOOTH", describe(proxy.getBluetoothScanners()));
        assertEquals("Scanner Already Active", assertThrows(BarcodeScannerSdkException.class, () -> proxy.connect(id)).getMessage());
    }

    @Test
    public void disconnectEndsTheSessionOnce() throws Exception {
        proxy.getBluetoothScanners();
        proxy.connect(3);
        proxy.disconnect(3);
        // Once id 3 is disconnected, the list returns to plain id order.
        assertEquals("3 bt3 B3 BLUETOOTH, 4 bt4 B4 BLUETOOTH", describe(proxy.getBluetoothScanners()));
        assertEquals("Scanner Not Active", assertThrows(BarcodeScannerSdkException.class, () -> proxy.disconnect(3)).getMessage());
    }

    @Test
    public void scannerOffTheLinkInEffectIsNotFound() throws Exception {
        proxy.getBluetoothScanners();
        // U1 is a USB scanner, so with Bluetooth in effect its lookup gives -1 and connecting id 1
        // fails as not available.
        assertEquals(-1, proxy.getScannerId("U1"));
        assertEquals("Scanner Not Available", assertThrows(BarcodeScannerSdkException.class, () -> proxy.connect(1)).getMessage());
    }
}
