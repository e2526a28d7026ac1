/*
 * Runs the SDK's connect, disconnect, firmware-update, factory-reset and lost-link paths under
 * Robolectric, with host and serial services from StandInServices bound to it. The services are
 * created once into static fields and bound again before every test, and each test sets the host's
 * reader state back to 3. Tests reach the reader either through RFIDReader or through
 * RFIDManagerAPI's text commands, whose answers are read from the manager's reply queue. Firmware
 * files are built here in the .DAT layout and checked, record by record, against what the serial
 * side flashed.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zebra.rfid.api3.common.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import com.zebra.rfidhost.RFIDHostService;
import com.zebra.rfidhost.RfidHost;
import com.zebra.rfidserial.RFIDSerialService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Finding, connecting and losing the NGE reader, its firmware update and factory defaults, and
 * RFIDManagerAPI's text commands, against the stand-ins. The stand-ins live as long as the SDK's
 * cached transport, which binds them again after each disconnect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NgeLifecycleTest {
    /** A software component: its information (flash opcode 4), two blocks of image and its end (6). */
    private static final byte[][] DAT_RECORDS = {
            record(4, "component: reader firmware 1.2.4.0 (stand-in image)".getBytes(StandardCharsets.US_ASCII)),
            record(5, new byte[]{0, 1, 2, 3, (byte) 0x80, (byte) 0xFF, 0x7F, 0x10}),
            record(5, new byte[]{(byte) 0xAA, (byte) 0xAA, 0x02, 0x06, (byte) 0xEE, 0x55}),
            record(6, new byte[0])};
    private static RFIDHostService host;
    private static RFIDSerialService serial;
    private RFIDReader reader;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void bindStandIns() throws Exception {
        if (host == null) {
            host = StandInServices.host();
            serial = StandInServices.serial();
        }
        // Reset every time, since connectWithNoReaderIsBroadcastAsAFailure leaves the state at 0.
        host.setRfidState(3, "reader available");
        StandInServices.bind(host, serial);
        new Readers(context, ENUM_TRANSPORT.RE_SERIAL);
    }

    @After
    public void disconnect() throws Exception {
        // reader stays null in tests that use only the manager, and the protocol check skips
        // disconnect when the SDK holds no protocol.
        if (reader != null && API3ProtocolWrapper.protocol != null)
            reader.disconnect();
    }

    /** The context given first reaches the SDK's parts; a connect that finds no reader is broadcast. */
    @Test
    public void connectWithNoReaderIsBroadcastAsAFailure() {
        // State 0 makes the next connect find no reader.
        host.setRfidState(0, "no reader");
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertSame(context, IReaders.getContext());
        List<String> received = new ArrayList<>();
        // Both outcomes are listened for, so the test proves the success action is never sent, not
        // only that the failure one is.
        IntentFilter filter = new IntentFilter("status_ReaderConnected");
        filter.addAction("status_ReaderConnectFail");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        // The list is checked right after Connect returns, with no wait, so the failure broadcast
        // must already have been delivered.
        manager.Connect("");
        assertEquals(Collections.singletonList("status_ReaderConnectFail"), received);
    }

    /** The host is asked to power the reader on (1) when it connects and off (0) when it disconnects. */
    @Test
    public void readerIsListedConnectedAndDisconnected() throws Exception {
        // The platform model is set before listing, and the list must then hold exactly one reader
        // name.
        ShadowBuild.setModel("TC53E");
        assertEquals(Collections.singletonList("RE40"), new Readers(context, ENUM_TRANSPORT.RE_SERIAL).GetAvailableReader());
        // Cleared so that the 1 found below can only come from this connect.
        host.getReaderActions().clear();
        reader = connected();
        assertTrue(reader.isConnected());
        assertTrue(host.getReaderActions().contains(1));
        reader.disconnect();
        assertFalse(reader.isConnected());
        // Only the last action is checked, because the host may have been asked for other actions
        // during the session.
        assertEquals(Integer.valueOf(0), host.getReaderActions().get(host.getReaderActions().size() - 1));
    }

    @Test
    public void managerCommandsAreAnsweredThroughReadData() throws Exception {
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertTrue(manager.connect());
        try {
            manager.Write("getversion");
            // Each Write queues one reply that reply() takes in order, so each command's answer
            // must be read before the next command is sent, or the answers fall out of step.
            assertTrue(reply().contains("Version:" + SdkVersion.sdk_version));
            manager.Write("getcapabilities");
            assertTrue(reply().contains(",MODEL_NAME," + serial.reader().modelName));
            manager.Write("setantennaconfiguration .power 100");
            assertEquals("Command: setantennaconfiguration,Status:OK", reply());
            // Short flags: .p sets transmit power index 150 and .lx sets RF mode table index 1, as
            // the asserts read back; .ta is passed as 0.
            manager.Write("setantennaconfiguration .p 150 .lx 1 .ta 0");
            assertEquals("Command: setantennaconfiguration,Status:OK", reply());
            RFIDReader.AntennasConfig antennas = new RFIDReader("rfid", 921600, "RE_SERIAL").Config.Antennas; // the manager's connection
            assertEquals(150, antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex());
            assertEquals(1, antennas.getAntennaRfConfig((short) 1).getrfModeTableIndex());
            // .j 1 reads back as INVENTORY_STATE_B on antenna 1.
            manager.Write("setqueryparams .j 1");
            assertEquals("Command: setqueryparams,Status:OK", reply());
            assertEquals(INVENTORY_STATE.INVENTORY_STATE_B, antennas.getSingulationControl((short) 1).Action.getInventoryState());
            // The region is given by name and the channels by index, as strings.
            assertEquals(RFIDManagerAPI.SUCCESS, manager.configureActiveRegionAndFrequencies("United States", true, new String[]{"1", "2"}));
        } finally {
            manager.Disconnect();
        }
    }

    /**
     * The reader's flash loader takes each record of the .DAT file at the rate the update moved the
     * link to, and the progress ends at 100 with the end record's message.
     */
    @Test
    public void firmwareUpdateFromADatFileReachesTheReaderAndEndsInSuccess() throws Exception {
        reader = connected();
        reader.RegisterEventNotification(RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
        BlockingQueue<StatusEvents> events = statusEvents(reader);
        // A crcError of 0 gives the file a matching CRC.
        reader.Actions.UpdateFirmware(datFile(0), "");
        IEvents.FirmwareUpdateEvent update = null;
        // Loops until a firmware event reports 100 and ignores other status events. Each wait is
        // up to 30 s, so a stalled update fails the assert instead of hanging.
        for (StatusEvents event; update == null || update.getImageDownloadProgress() < 100; ) {
            assertNotNull("the update did not end", event = events.poll(30, TimeUnit.SECONDS));
            if (event.getSource() instanceof IEvents.FirmwareUpdateEvent)
                update = (IEvents.FirmwareUpdateEvent) event.getSource();
        }
        assertEquals("FWUpdate_END", update.getStatus());
        // The serial side keeps every record it flashed, and these must match DAT_RECORDS one for
        // one, in order and byte for byte.
        List<byte[]> flashed = serial.reader().flashRecords();
        assertEquals(DAT_RECORDS.length, flashed.size());
        for (int i = 0; i < DAT_RECORDS.length; i++)
            assertArrayEquals(DAT_RECORDS[i], flashed.get(i));
    }

    /** A failed update drops the link: the listener hears of it although the engine gives the event no data. */
    @Test
    public void aFailedFirmwareUpdateReachesTheListenerAsADisconnection() throws Exception {
        reader = connected();
        BlockingQueue<StatusEvents> events = statusEvents(reader);
        try {
            // A crcError of 1 makes the stored CRC one more than the computed value.
            reader.Actions.UpdateFirmware(datFile(1), "");
        } catch (OperationFailureException e) {
            // the update's result; the event below is what this test is about
        }
        // Other status events are skipped until a disconnection comes; a 30 s poll that returns
        // null fails the test.
        for (StatusEvents event = null; event == null || event.StatusEventData.getStatusEventType() != STATUS_EVENT_TYPE.DISCONNECTION_EVENT; )
            assertNotNull("no disconnection", event = events.poll(30, TimeUnit.SECONDS));
        assertFalse(reader.isConnected());
    }

    /** A .DAT file whose CRC does not match: no record is sent, the update fails, the reply says so and the link is dropped. */
    @Test
    public void firmwareUpdateFromADatFileWithAWrongCrcFails() throws Exception {
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertTrue(manager.connect());
        try {
            // The result is false and no record was flashed, so the CRC is checked before any
            // record is sent.
            assertFalse(manager.doFirmwareUpdate(datFile(1), false, false));
            assertEquals("Command:updatefirmware,Status:1", reply());
            assertFalse(API3TransportWrapper.isConnected());
            assertTrue(serial.reader().flashRecords().isEmpty());
        } finally {
            manager.Disconnect();
        }
    }

    @Test
    public void afterResetToFactoryDefaultsTheRegionIsNotConfiguredUntilItIsSet() throws Exception {
        reader = connected();
        // Cleared so the list below holds only what reset asked for.
        host.getReaderActions().clear();
        reader.Actions.reset();
        // reset powers the reader off (0) and then on (1), in that order.
        assertEquals(List.of(0, 1), host.getReaderActions());
        reader.Config.resetFactoryDefaults();
        // After resetFactoryDefaults, transmit power must sit at the highest index of the
        // capability table: with N levels, that is N-1.
        int top = reader.ReaderCapabilities.getTransmitPowerLevelValues().length - 1; // as a connect sets it
        assertEquals(top, reader.Config.Antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex());
        reader.disconnect();
        reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        // After factory defaults the next connect throws region-not-configured, yet the link stays
        // up so the region can be set through it.
        OperationFailureException e = assertThrows(OperationFailureException.class, reader::connect);
        assertEquals(RFIDResults.RFID_READER_REGION_NOT_CONFIGURED, e.getResults());
        assertTrue(reader.isConnected());
        // Setting the region on that open link lets the final connect succeed and leaves later
        // tests a configured reader.
        assertEquals(RFIDResults.RFID_API_SUCCESS, API3Wrapper.SetActiveRegion("USA", "United States"));
        reader.disconnect();
        reader = connected();
    }

    /** The services' process dies: the link is lost and the listener told so. */
    @Test
    public void lostLinkIsADisconnectionEvent() throws Exception {
        connected().disconnect(); // the services are bound anew in this test, so their connections are at hand
        reader = connected();
        reader.RegisterEventNotification(RFID_EVENT_TYPE.DISCONNECTION_EVENT);
        BlockingQueue<StatusEvents> disconnections = statusEvents(reader);
        // Read from the shadowed application after both connects, so these are the connections
        // made by this test's binding.
        List<ServiceConnection> connections = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        try {
            for (ServiceConnection connection : connections)
                connection.onServiceDisconnected(null);
            StatusEvents disconnection = disconnections.poll(2, TimeUnit.SECONDS);
            assertNotNull(disconnection);
            // The queue must then be empty, so losing both services still produces only one
            // disconnection event.
            assertTrue(disconnections.isEmpty());
            assertEquals(DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION,
                    ((IEvents.DisconnectionEventData) disconnection.getSource()).getDisconnectionEvent().eventInfo);
            assertFalse(reader.isConnected());
        } finally {
            for (ServiceConnection connection : connections) // the system connects them again
                connection.onServiceConnected(null, connection.getClass().getName().startsWith(RfidHost.class.getName()) ? host : serial);
        }
    }

    /**
     * A .DAT file of DAT_RECORDS: product id, release level, each record as its length, three
     * bytes the parser skips and the record; a zero length, then the CRC of all before it plus crcError.
     */
    private static String datFile(int crcError) throws IOException {
        ByteArrayOutputStream dat = new ByteArrayOutputStream();
        dat.write("RE40R001".getBytes(StandardCharsets.US_ASCII));
        for (byte[] record : DAT_RECORDS) {
            // The length takes one byte, so this layout only suits records shorter than 256 bytes,
            // which every entry of DAT_RECORDS is.
            dat.write(new byte[]{(byte) record.length, 0, 0, 0});
            dat.write(record);
        }
        // The zero length ends the list of records.
        dat.write(0);
        // The CRC covers the header, the records and the zero byte; adding crcError gives a valid
        // file for 0 and a mismatched one for 1.
        int crc = NGEApi.crc16(dat.toByteArray(), 0, dat.size()) + crcError;
        // Written high byte first; each cast keeps only the low 8 bits.
        dat.write(new byte[]{(byte) (crc >> 8), (byte) crc});
        File file = File.createTempFile("firmware", ".dat");
        // The temp file is removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), dat.toByteArray());
        return file.getPath();
    }

    /** An RSM FLASH_RECORD (opcode 0x64): its length, the opcode, status 0, the flash opcode and the data. */
    private static byte[] record(int flashOpcode, byte[] data) {
        // For 8 data bytes the record is 13 long: byte 1 is 13, byte 2 is 0x64, byte 4 is the
        // flash opcode and bytes 5 to 12 are the data, while bytes 0 and 3 stay 0.
        byte[] record = new byte[data.length + 5];
        record[1] = (byte) record.length;
        record[2] = 0x64;
        record[4] = (byte) flashOpcode;
        System.arraycopy(data, 0, record, 5, data.length);
        return record;
    }

    /** The status events the reader's listeners get from now on. */
    private static BlockingQueue<StatusEvents> statusEvents(RFIDReader reader) {
        // Unbounded, so the listener never blocks when it adds an event.
        BlockingQueue<StatusEvents> events = new LinkedBlockingQueue<>();
        reader.addEventsListener(new EventListener() {
            @Override
            public void eventReadNotify(ReadEvents e) {
            }

            @Override
            public void eventStatusNotify(StatusEvents e) {
                events.add(e);
            }
        });
        return events;
    }

    private static RFIDReader connected() throws Exception {
        // Each call opens a fresh RFIDReader over RE_SERIAL at 921600, and connect throws if the
        // reader cannot be brought up.
        RFIDReader reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        reader.connect();
        return reader;
    }

    /** The manager's next reply; there must be one (ReadData waits for it). */
    private static String reply() {
        // Failing fast here keeps a missing reply from blocking the test instead of failing it.
        assertFalse("no reply queued", RFIDManagerAPI.MgmtData.isEmpty());
        return RFIDManagerAPI.getRFIDManagerAPI().ReadData();
    }
}
