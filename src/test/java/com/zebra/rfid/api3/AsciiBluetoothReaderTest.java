/*
 * Runs a reader paired over Bluetooth from start to finish under Robolectric. A shadowed bonded
 * device gets a socket, and StandInTextReader serves that socket's streams. RFIDReader lists the
 * reader, connects to it and runs one inventory. The link is then cut while a command waits for
 * its answer. The listener turns read and status events into names on a queue, which await
 * consumes in order.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.textreader.StandInTextReader;

/** The text protocol's reader paired over Bluetooth (transport "BLUETOOTH"), run from RFIDReader. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AsciiBluetoothReaderTest {
    /**
     * The bonded device's name, which is both what GetAvailableReader must list and the name
     * RFIDReader connects to.
     */
    private static final String NAME = "RFID reader 0055";
    private static final String EPC = "E28011700000020A1B2C3D4E";
    /**
     * Filled from the listener's callbacks with TAG_READ or a status event type name, and drained
     * only by await.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /**
     * Takes events until one equals the wanted name and discards any others before it. A poll that
     * gets nothing within 5 seconds returns null, which fails the assertion.
     */
    private void await(String event) throws InterruptedException {
        for (String e = events.poll(5, TimeUnit.SECONDS); !event.equals(e); e = events.poll(5, TimeUnit.SECONDS))
            assertNotNull("no " + event, e);
    }

    @Test
    public void pairedReaderRunsAndItsLossEndsAPendingCommand() throws Exception {
        StandInTextReader reader = new StandInTextReader();
        // One tag whose EPC the inventory below must report back.
        reader.addTag(EPC, "E2801170200012345678", "00000000", 0, 0);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:00:55");
        shadowOf(device).setName(NAME);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(device));
        ShadowBluetoothSocket socket = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        // The reader reads what the code writes to the socket's output and feeds its answers into
        // the socket's input, so RFIDReader talks to it as to a real device.
        reader.serve(socket.getOutputStreamSink(), socket.getInputStreamFeeder());

        assertEquals(Collections.singletonList(NAME), new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.BLUETOOTH).GetAvailableReader());
        RFIDReader rfid = new RFIDReader(NAME, 0, "BLUETOOTH");
        rfid.addEventsListener(new EventListener() {
            @Override
            public void eventReadNotify(ReadEvents e) {
                events.add("TAG_READ");
            }

            @Override
            public void eventStatusNotify(StatusEvents e) {
                events.add(String.valueOf(e.StatusEventData.getStatusEventType()));
            }
        });
        rfid.connect();
        assertEquals("stand-in text reader", rfid.ReaderCapabilities.m_sModelName);
        rfid.PerformInventory(null, null, null);
        await("TAG_READ");
        rfid.StopInventory();
        await("INVENTORY_STOP_EVENT");
        // The tag added above must come back first among the stored tags.
        assertEquals(EPC, rfid.GetReadTags(10, true)[0].getTagID());

        // The link drops while a command waits for its answer: the wait ends at once.
        reader.ignoreNext("getgiftedbattattributes");
        // The hang-up comes 300 ms later from another thread, so getBatteryStats is already
        // waiting for the answer the reader was told to skip. An interrupt ends the thread without
        // hanging up.
        new Thread(() -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                return;
            }
            reader.hangUp();
        }).start();
        long start = System.currentTimeMillis();
        try {
            rfid.Config.getBatteryStats();
            fail("the link is gone");
        } catch (OperationFailureException e) {
            assertEquals(RFIDResults.RFID_COMM_NO_CONNECTION, e.getResults());
        }
        // The 5 second bound shows the call ended on the lost link, not by running on to a command
        // timeout.
        assertTrue(System.currentTimeMillis() - start < 5000);
        await("DISCONNECTION_EVENT");
        // After the disconnection event, the reader already counts as disconnected, and disconnect
        // is still expected to return without throwing.
        assertFalse(rfid.isConnected());
        rfid.disconnect();
    }
}
