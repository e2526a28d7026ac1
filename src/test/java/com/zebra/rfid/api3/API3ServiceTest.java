package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The Bluetooth serial link: what the reader sends reaches the handler a whole line at a time, however it is cut. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class API3ServiceTest {

    @Test
    public void linesFromThePairedReaderReachTheHandler() throws Exception {
        BluetoothDevice reader = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(reader).setName("reader1");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(reader));
        API3Service service = new API3Service();
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        service.setgeneric((API3Service.SerialDataHandler) lines::add);

        assertEquals(Collections.singletonList("reader1"), service.GetAvailableReaders());
        assertTrue(service.Connect("reader1"));
        ShadowBluetoothSocket socket = shadowOf(reader.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        OutputStream fromReader = socket.getInputStreamFeeder();
        fromReader.write("Command:abort,Sta".getBytes(StandardCharsets.UTF_8));
        fromReader.flush();
        fromReader.write("tus:OK\r\n\r\nNotification:TriggerEvent,TriggerValue:0\n".getBytes(StandardCharsets.UTF_8));
        fromReader.flush();
        String[] expected = {"Command:abort,Status:OK", "", "Notification:TriggerEvent,TriggerValue:0"};
        String[] got = new String[expected.length];
        for (int i = 0; i < got.length; i++)
            got[i] = lines.poll(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(expected), Arrays.asList(got));

        service.write("abort\n".getBytes(StandardCharsets.UTF_8));
        byte[] sent = new byte[6];
        socket.getOutputStreamSink().read(sent);
        assertEquals("abort\n", new String(sent, StandardCharsets.UTF_8));
        service.Disconnect();
    }
}
