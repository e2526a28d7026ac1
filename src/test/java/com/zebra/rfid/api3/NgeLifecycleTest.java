package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finding, connecting and losing the NGE reader, its firmware update and factory defaults, and
 * RFIDManagerAPI's text commands, against the stand-ins. The stand-ins live as long as the SDK's
 * cached transport, which binds them again after each disconnect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NgeLifecycleTest {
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
        host.setRfidState(3, "reader available");
        StandInServices.bind(host, serial);
        new Readers(context, ENUM_TRANSPORT.RE_SERIAL);
    }

    @After
    public void disconnect() throws Exception {
        if (reader != null && API3ProtocolWrapper.protocol != null)
            reader.disconnect();
    }

    /** The context given first reaches the SDK's parts; a connect that finds no reader is broadcast. */
    @Test
    public void connectWithNoReaderIsBroadcastAsAFailure() {
        host.setRfidState(0, "no reader");
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertSame(context, IReaders.getContext());
        List<String> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("status_ReaderConnected");
        filter.addAction("status_ReaderConnectFail");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        }, filter);
        manager.Connect("");
        assertEquals(Collections.singletonList("status_ReaderConnectFail"), received);
    }

    /** The host is asked to power the reader on (1) when it connects and off (0) when it disconnects. */
    @Test
    public void readerIsListedConnectedAndDisconnected() throws Exception {
        ShadowBuild.setModel("TC53E");
        assertEquals(Collections.singletonList("RE40"), new Readers(context, ENUM_TRANSPORT.RE_SERIAL).GetAvailableReader());
        host.getReaderActions().clear();
        reader = connected();
        assertTrue(reader.isConnected());
        assertTrue(host.getReaderActions().contains(1));
        reader.disconnect();
        assertFalse(reader.isConnected());
        assertEquals(Integer.valueOf(0), host.getReaderActions().get(host.getReaderActions().size() - 1));
    }

    @Test
    public void managerCommandsAreAnsweredThroughReadData() throws Exception {
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertTrue(manager.connect());
        try {
            manager.Write("getversion");
            assertTrue(reply().contains("Version:" + SdkVersion.sdk_version));
            manager.Write("getcapabilities");
            assertTrue(reply().contains(",MODEL_NAME," + serial.reader().modelName));
            manager.Write("setantennaconfiguration .power 100");
            assertEquals("Command: setantennaconfiguration,Status:OK", reply());
            assertEquals(RFIDManagerAPI.SUCCESS, manager.configureActiveRegionAndFrequencies("United States", true, new String[]{"1", "2"}));
        } finally {
            manager.Disconnect();
        }
    }

    /** The reader has no flash loader: the update fails, the reply says so and the link is dropped. */
    @Test
    public void firmwareUpdateTheReaderRefusesIsReportedAsFailed() throws Exception {
        RFIDManagerAPI manager = RFIDManagerAPI.getRFIDManagerAPI();
        manager.initialize(context, ENUM_TRANSPORT.RE_SERIAL);
        assertTrue(manager.connect());
        try {
            assertFalse(manager.doFirmwareUpdate("reader-firmware.dat", false, false));
            assertEquals("Command:updatefirmware,Status:1", reply());
            assertFalse(API3TransportWrapper.isConnected());
        } finally {
            manager.Disconnect();
        }
    }

    @Test
    public void afterResetToFactoryDefaultsTheRegionIsNotConfiguredUntilItIsSet() throws Exception {
        reader = connected();
        host.getReaderActions().clear();
        reader.Actions.reset();
        assertEquals(List.of(0, 1), host.getReaderActions());
        reader.Config.resetFactoryDefaults();
        reader.disconnect();
        reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        OperationFailureException e = assertThrows(OperationFailureException.class, reader::connect);
        assertEquals(RFIDResults.RFID_READER_REGION_NOT_CONFIGURED, e.getResults());
        assertTrue(reader.isConnected());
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
        List<Object> disconnections = new CopyOnWriteArrayList<>();
        reader.addEventsListener(new EventListener() {
            @Override
            public void eventReadNotify(ReadEvents e) {
            }

            @Override
            public void eventStatusNotify(StatusEvents e) {
                disconnections.add(e.getSource());
            }
        });
        List<ServiceConnection> connections = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections();
        try {
            for (ServiceConnection connection : connections)
                connection.onServiceDisconnected(null);
            for (int i = 0; i < 40 && disconnections.isEmpty(); i++)
                Thread.sleep(50);
            assertEquals(1, disconnections.size());
            assertEquals(DISCONNECTION_EVENT_TYPE.READER_INITIATED_DISCONNECTION,
                    ((IEvents.DisconnectionEventData) disconnections.get(0)).getDisconnectionEvent().eventInfo);
            assertFalse(reader.isConnected());
        } finally {
            for (ServiceConnection connection : connections) // the system connects them again
                connection.onServiceConnected(null, connection.getClass().getName().startsWith(RfidHost.class.getName()) ? host : serial);
        }
    }

    private static RFIDReader connected() throws Exception {
        RFIDReader reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        reader.connect();
        return reader;
    }

    /** The manager's next reply; there must be one (ReadData waits for it). */
    private static String reply() {
        assertFalse("no reply queued", RFIDManagerAPI.MgmtData.isEmpty());
        return RFIDManagerAPI.getRFIDManagerAPI().ReadData();
    }
}
