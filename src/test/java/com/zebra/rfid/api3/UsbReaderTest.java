/*
 * Drives two USB paths end to end under Robolectric. One is an NGE reader that needs the host
 * service bound and a vendor-class bulk device; the other is a text-protocol reader reached
 * through the serial-service USB transport. Each test builds the reader model, attaches a USB
 * device backed by it, lists readers through Readers, and connects an RFIDReader by the device
 * name. It then checks that inventory() returns the single EPC the reader holds.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;

import com.zebra.rfidhost.RFIDHostService;
import com.zebra.rfidserial.StandInNgeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;

import standin.textreader.StandInTextReader;

/** From the start over USB: list the reader, connect, run an inventory that reports the reader's tag. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = UsbStandInDevice.class)
public class UsbReaderTest {
    /**
     * This is the only tag each reader holds, and both tests expect exactly it back.
     */
    private static final String EPC = "E2801160600002084D5B5A2C";

    @Test
    public void ngeReaderOnUsbListsConnectsAndInventories() throws Exception {
        ShadowBuild.setModel("TC53E");
        StandInNgeReader reader = new StandInNgeReader();
        reader.addTag(EPC);
        // This is the same region word as StandInServices.US_REGION_NVM and as the record's
        // UserNVM below, placed at the same NVM address.
        reader.setNvm(0x040C, 16777216);
        RFIDHostService host = new RFIDHostService();
        host.setRfidState(3, "available");
        // Config ids 11 and 14 are set to 0 and ids 12 and 15 to 65535, wider than host()'s 100 to
        // 2000. Id 19 is 300 here rather than 30.
        for (int id : new int[]{11, 14})
            host.setServiceConfig(id, "0");
        for (int id : new int[]{12, 15})
            host.setServiceConfig(id, "65535");
        host.setServiceConfig(19, "300");
        // The record uses unquoted keys and single quotes, which org.json's lenient parser
        // accepts. Its ChannelTiming has no NoHopChannelOffTime.
        host.addRegulatoryRecord(new JSONObject("{Index:'1',SKU:'US',Country:'USA',RegionName:'USA',StandardName:'FCC',"
                + "HoppingConfigurable:true,UserNVM:'16777216',ChannelListWithPower:[{Frequency:'915250',Power:'300'}],"
                + "ChannelTiming:{ChannelOnTime:'400',ChannelOffTime:'0'}}"));
        // Only the host binder is registered; the serial binder is null.
        StandInServices.bind(host, null);
        // The device has product 0x2000 and interface class 255. Bulk OUT bytes go to
        // reader.receive, and bulk IN reads come from reader.read.
        UsbStandInDevice.attach("/dev/bus/usb/001/002", 0x2000, 255, reader::receive, reader::read);

        Readers readers = new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.RE_USB);
        // The list must hold exactly the attached device name and nothing else.
        assertEquals(Collections.singletonList("/dev/bus/usb/001/002"), readers.GetAvailableReader());
        RFIDReader rfidReader = new RFIDReader("/dev/bus/usb/001/002", 0, "RE_USB");
        rfidReader.connect();
        assertEquals(EPC, inventory(rfidReader));
        rfidReader.disconnect();
    }

    @Test
    public void textReaderOnUsbSerialListsConnectsAndInventories() throws Exception {
        StandInTextReader reader = new StandInTextReader();
        reader.addTag(EPC, "E2801170200012345678", "00000000", 0, 0);
        // This device has product 0x1702 and interface class 10, and the reader runs over byte
        // streams through serve.
        UsbStandInDevice.attach("/dev/bus/usb/001/003", 0x1702, 10, reader::serve);

        Readers readers = new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.SERVICE_USB);
        assertEquals(Collections.singletonList("/dev/bus/usb/001/003"), readers.GetAvailableReader());
        RFIDReader rfidReader = new RFIDReader("/dev/bus/usb/001/003", 0, "SERVICE_USB");
        rfidReader.connect();
        assertEquals(EPC, inventory(rfidReader));
        rfidReader.disconnect();
    }

    /**
     * Starts an inventory and polls GetReadTags every 50 ms, up to 100 times (about 5 s), stopping
     * at the first non-null result. It returns the first tag's ID, or null if nothing came in
     * time, so a missed read shows up as an assertEquals mismatch.
     */
    private static String inventory(RFIDReader reader) throws Exception {
        reader.PerformInventory(null, null, null);
        TagData[] tags = null;
        for (int i = 0; i < 100 && tags == null; i++) {
            Thread.sleep(50);
            tags = reader.GetReadTags(10, true);
        }
        // The inventory is stopped whether or not tags came, so disconnect runs against an idle
        // reader.
        reader.StopInventory();
        return tags == null ? null : tags[0].getTagID();
    }
}
