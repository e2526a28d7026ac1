/*
 * Runs RFIDReader with the "ZIOTC" transport, under Robolectric, against StandInNetworkReader on
 * loopback, which serves both HTTPS and websocket ports. Before each test, a two-antenna reader
 * with password "secret" and two tags is set up, and the client connects with a listener that puts
 * each event into a queue. After each test, the client disconnects and the reader is stopped. The
 * helpers inventory and access run an inventory or a single C1G2 access and give back EPCs or
 * result codes. The tests then check capabilities, reconnects, tag access, configuration,
 * triggers, region, status, notifications, firmware serving and error handling, mostly by reading
 * back the reader's mode and tag banks.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zebra.rfid.api3.common.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import standin.networkreader.StandInNetworkReader;

/** The network reader (transport "ZIOTC") from the start, RFIDReader, against the stand-in reader on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZiotcReaderTest {
    /**
     * EPC starts with E280 and OTHER with 3008. The select masks in these tests use those leading
     * digits to tell the two tags apart.
     */
    private static final String EPC = "E28011700000020A1B2C3D4E";
    private static final String OTHER = "300833B2DDD9014000000001";
    private static final RFIDResults OK = RFIDResults.RFID_API_SUCCESS;
    private StandInNetworkReader standIn;
    private RFIDReader reader;
    private final TagAccess access = new TagAccess();
    /** What the listener got: "read" for tag reads, else the status type, or the event's source where it has none. */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Before
    public void connect() throws Exception {
        // The password here must match the one given to RFIDReader, and the 2 matches the two
        // antennas that the capabilities check expects.
        standIn = new StandInNetworkReader("secret", 2);
        // The third argument is the USER bank contents read back through standIn.bank. OTHER gets
        // an empty USER bank.
        standIn.addTag(EPC, "E2801170200012345678", "00000000", 0, 0);
        standIn.addTag(OTHER, "E2801170200099999999", "", 0, 0);
        System.setProperty("ziotc.localReader", "true");
        // The system properties are set before connect so that the client's websocket goes to this
        // reader's port.
        System.setProperty("ziotc.wssPort", String.valueOf(standIn.wssPort()));
        reader = new RFIDReader(standIn.host(), standIn.httpsPort(), "ZIOTC", "secret");
        reader.addEventsListener(new EventListener() {
            @Override
            public void eventReadNotify(ReadEvents e) {
                events.add("read");
            }

            @Override
            public void eventStatusNotify(StatusEvents e) {
                STATUS_EVENT_TYPE type = e.StatusEventData.getStatusEventType();
                // Status events are queued as their type. An event with no type is queued as its
                // source, so await can still match it.
                events.add(type != null ? type : e.getSource());
            }
        });
        reader.connect();
    }

    @After
    public void disconnect() throws Exception {
        // Some tests disconnect on their own, so disconnect is called only when the client is
        // still connected.
        if (reader.isConnected())
            reader.disconnect();
        standIn.stop();
    }

    /** Waits (at most 5 s) until the listener got this event. */
    private void await(Object event) throws InterruptedException {
        // Events that do not match are taken off the queue and dropped, so a later await cannot
        // see them. Each poll waits up to 5 s, and a null result fails the test.
        for (Object got = null; !event.equals(got); ) {
            got = events.poll(5, TimeUnit.SECONDS);
            assertTrue("no " + event, got != null);
        }
    }

    private List<String> inventory() throws Exception {
        reader.PerformInventory(null, null, null);
        await("read");
        // After the first read event, the helper waits 200 ms more so the other tag's read can
        // arrive before the read tags are collected.
        Thread.sleep(200);
        List<String> epcs = new ArrayList<>();
        for (TagData tag : reader.GetReadTags(10, false))
            epcs.add(tag.getTagID() + (tag.m_TID != null ? "/" + tag.m_TID : ""));
        reader.StopInventory();
        return epcs;
    }

    private RFIDResults access(AccessOperationParams op, TagData result) throws InvalidUsageException {
        try {
            // Every access targets EPC. A failure code comes back as a value, so the tests can
            // compare codes, while InvalidUsageException still goes to the caller.
            reader.C1G2AccessOperation(EPC, op, null, null, null, result, null, 0, false, false, false);
            return OK;
        } catch (OperationFailureException e) {
            return e.getResults();
        }
    }

    /** A read of two words of the bank. */
    private AccessOperationParams read(MEMORY_BANK bank) {
        AccessOperationParams read = new AccessOperationParams();
        read.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        read.m_ReadAccessParams = access.new ReadAccessParams();
        read.m_ReadAccessParams.setMemoryBank(bank);
        // Two words are four bytes, eight hex digits, which is the length of "0A0B0C0D" that the
        // write test stores.
        read.m_ReadAccessParams.setCount(2);
        return read;
    }

    @Test
    public void connectReadsCapabilitiesAndReconnects() throws Exception {
        ReaderCapabilities caps = reader.ReaderCapabilities;
        assertEquals(2, caps.getNumAntennaSupported());
        assertEquals("stand-in network reader", caps.m_sModelName);
        assertEquals("SIM0001", caps.m_sSerialNumber);
        assertEquals("1.0.0", caps.m_sFirwareVersion);
        assertEquals("02:00:00:00:00:01", caps.ReaderID.m_sID);
        assertEquals(2, caps.SupportedRegions.m_SupportedRegions.size());
        assertEquals("EU", caps.SupportedRegions.getRegionInfo(1).getName());
        reader.disconnect();
        assertFalse(reader.isConnected());
        assertEquals(ZIOTCwss.WSS_STATE.eDISCONNECTED, ZIOTCwss.state);
        reader.connect();
        assertTrue(reader.isConnected());
        List<String> epcs = inventory();
        assertEquals(2, epcs.size());
        assertTrue(epcs.contains(EPC) && epcs.contains(OTHER));

        // The reader's mode holds one selects array per antenna; antenna 1 keeps its own.
        reader.disconnect();
        // Selects are stored per antenna: the first array holds antenna 1's selects, the second
        // array antenna 2's. At EPC bit 32 with 16 bits, E280 matches EPC and 3008 matches OTHER.
        standIn.mode().put("selects", new JSONArray()
                .put(new JSONArray().put(new JSONObject("{membank:EPC,pointer:32,length:16,mask:E280}")))
                .put(new JSONArray().put(new JSONObject("{membank:EPC,pointer:32,length:16,mask:3008}"))));
        reader.connect();
        // The inventory returns only EPC, so the E280 select is the one that takes effect.
        assertEquals(List.of(EPC), inventory());
    }

    @Test
    public void connectsAgainAfterADrop() throws Exception {
        standIn.drop();
        // Waits up to 50 × 20 ms = 1 s for the client to notice the drop.
        for (int i = 0; i < 50 && reader.isConnected(); i++)
            Thread.sleep(20);
        assertFalse(reader.isConnected());
        reader.connect();
        Thread.sleep(2500);
        assertTrue(reader.isConnected());
        assertEquals(2, inventory().size());
        // A notification after the reconnect proves that the event channel was opened again, not
        // only the command path.
        standIn.sendNotification("RadioStart", new JSONObject());
        await(STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        reader.disconnect();
        RFIDReader wrong = new RFIDReader(standIn.host(), standIn.httpsPort(), "ZIOTC", "wrong");
        // The wrong password must fail with RFID_HOST_SECURITY_KEY_ERROR, and the client must not
        // be left connected.
        assertEquals(RFIDResults.RFID_HOST_SECURITY_KEY_ERROR, assertThrows(OperationFailureException.class, wrong::connect).getResults());
        assertFalse(wrong.isConnected());
    }

    @Test
    public void writeThenReadTag() throws Exception {
        AccessOperationParams write = new AccessOperationParams();
        write.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE;
        write.m_WriteAccessParams = access.new WriteAccessParams();
        write.m_WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        write.m_WriteAccessParams.setWriteData("0A0B0C0D");
        TagData written = new TagData();
        assertEquals(OK, access(write, written));
        assertEquals("0A0B0C0D", standIn.bank(EPC, "USER"));
        assertEquals("0A0B0C0D", written.getMemoryBankData());
        // "0A0B0C0D" is 4 bytes, so 2 words are reported as written.
        assertEquals(2, written.m_nNumWordsWritten);
        // After the write, the reader's mode holds AUTO_DETECT for environment.
        assertEquals("AUTO_DETECT", standIn.mode().getString("environment"));

        AccessOperationParams read = read(MEMORY_BANK.MEMORY_BANK_USER);
        TagData tag = new TagData();
        assertEquals(OK, access(read, tag));
        assertEquals("0A0B0C0D", tag.m_MemoryBankData);
        read.m_ReadAccessParams.setCount(3);
        // Three words is more than the two-word USER bank holds, so the read fails with
        // RFID_ACCESS_TAG_READ_FAILED.
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, access(read, new TagData()));
    }

    @Test
    public void blockEraseIsUnsupported() throws Exception {
        standIn.addTag(EPC, "E2801170200012345678", "CAFE0001", 0, 0);
        AccessOperationParams erase = new AccessOperationParams();
        erase.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE;
        erase.m_BlockEraseAccessParams = access.new BlockEraseAccessParams(MEMORY_BANK.MEMORY_BANK_USER, 0, 4, 0);
        assertEquals(RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, access(erase, new TagData()));
        assertEquals("CAFE0001", standIn.bank(EPC, "USER"));
    }

    @Test
    public void lockThenKillTag() throws Exception {
        AccessOperationParams lock = new AccessOperationParams();
        lock.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK;
        lock.m_LockAccessParams = access.new LockAccessParams();
        lock.m_LockAccessParams.getLockPrivilege()[4] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK;
        assertEquals(OK, access(lock, new TagData()));
        AccessOperationParams write = new AccessOperationParams();
        write.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE;
        write.m_WriteAccessParams = access.new WriteAccessParams();
        write.m_WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        write.m_WriteAccessParams.setWriteData("CAFE");
        assertEquals(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, access(write, new TagData()));
        AccessOperationParams read = read(MEMORY_BANK.MEMORY_BANK_TID);
        TagData tag = new TagData();
        assertEquals(OK, access(read, tag));
        AccessOperationParams kill = new AccessOperationParams();
        kill.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL;
        kill.m_KillAccessParams = access.new KillAccessParams();
        assertEquals(OK, access(kill, new TagData()));
        // After the kill the reader no longer has the tag's EPC bank, the inventory sees only
        // OTHER, and the repeated TID read fails.
        assertNull(standIn.bank(EPC, "EPC"));
        assertEquals(List.of(OTHER), inventory());
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, access(read, tag));
    }

    @Test
    public void configurationShapesTheInventory() throws Exception {
        PRE_FILTER filter = new PRE_FILTER();
        filter.antennaID = 1;
        filter.memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        filter.bitOffset = 32;
        filter.tagPattern = new byte[]{(byte) 0xE2, (byte) 0x80};
        filter.tagPatternBitCount = 16;
        filter.filterAction = FILTER_ACTION.FILTER_ACTION_STATE_AWARE;
        filter.filterActionParams = new FILTER_ACTION_PARAMS();
        filter.filterActionParams.stateAwareParams = new STATE_AWARE_ACTION_PARAMS();
        filter.filterActionParams.stateAwareParams.stateAwareAction = STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A;
        filter.filterActionParams.stateAwareParams.target = TARGET.TARGET_SL;
        filter.truncateAction = TRUNCATE_ACTION.TRUNCATE_ACTION_DO_NOT_TRUNCATE;
        reader.Config.AddPreFilter((short) 1, filter, new int[1]);
        int[] secondIndex = new int[1];
        reader.Config.AddPreFilter((short) 1, filter, secondIndex);
        // The same filter added twice on antenna 1 gets index 1 the second time.
        assertEquals(1, secondIndex[0]);
        TagStorageSettings storage = new TagStorageSettings();
        // With TID in tag storage, inventory reports EPC with its TID after the slash.
        storage.setTagFields(new TAG_FIELD[]{TAG_FIELD.TID});
        reader.Config.SetTagStorageSettings(storage);
        Antennas.AntennaRfConfig rf = reader.Config.Antennas.getAntennaRfConfig((short) 1);
        rf.setTransmitPowerIndex(200);
        reader.Config.Antennas.setAntennaRfConfig((short) 1, rf);
        Antennas.SingulationControl singulation = new Antennas.SingulationControl();
        singulation.setSession(SESSION.SESSION_S1);
        singulation.setTagPopulation((short) 64);
        singulation.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_B);
        singulation.Action.setSLFlag(SL_FLAG.SL_FLAG_ASSERTED);
        reader.Config.Antennas.setSingulationControl((short) 1, singulation);
        assertEquals(SESSION.SESSION_S1, reader.Config.Antennas.getSingulationControl((short) 1).getSession());
        // Only EPC is inventoried, with its TID. The session S1 reaches the mode as "S1", and
        // selects has two entries.
        assertEquals(List.of(EPC + "/E2801170200012345678"), inventory());
        assertEquals(200, standIn.mode().getInt("transmitPower"));
        assertEquals("S1", standIn.mode().getJSONObject("query").getString("session"));
        assertEquals(2, standIn.mode().getJSONArray("selects").length());
    }

    @Test
    public void triggersReadBack() throws Exception {
        StartTrigger start = new StartTrigger();
        start.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC);
        // The PERIODIC value set before the call is replaced by IMMEDIATE, so Get fills the object
        // from the reader and does not echo its input.
        reader.Config.GetStartTriggerSettings(start);
        assertEquals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE, start.getTriggerType());
        StopTrigger stop = new StopTrigger();
        stop.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT);
        stop.GPI = new GPITrigger[]{new GPITrigger()};
        stop.GPI[0].setPortNumber(2);
        // 5000 ms must read back unchanged, along with GPI port 2 and the GPI-with-timeout type.
        stop.setDurationMilliSeconds(5000);
        reader.Config.SetStopTriggerSettings(stop);
        StopTrigger read = new StopTrigger();
        reader.Config.GetStopTriggerSettings(read);
        assertEquals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT, read.getTriggerType());
        assertEquals(5000, read.getDurationMilliSeconds());
        assertEquals(2, read.GPI[0].getPortNumber());
        start.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_GPI);
        start.GPI = new GPITrigger[]{new GPITrigger(), new GPITrigger()};
        start.GPI[0].setPortNumber(1);
        start.GPI[1].setPortNumber(2);
        reader.Config.SetStartTriggerSettings(start);
        reader.PerformInventory(null, null, null);
        reader.StopInventory();
        // Both GPI ports appear in the order they were set, each with signal LOW.
        assertEquals("[{\"port\":1,\"signal\":\"LOW\"},{\"port\":2,\"signal\":\"LOW\"}]",
                standIn.mode().getJSONObject("radioStartConditions").getJSONArray("gpis").toString());
        stop.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT);
        stop.AccessCount.setN((short) 3);
        stop.AccessCount.setTimeout(2000);
        reader.Config.SetStopTriggerSettings(stop);
        reader.PerformInventory(null, null, null);
        reader.StopInventory();
        JSONObject stopConditions = standIn.mode().getJSONObject("radioStopConditions");
        // N = 3 becomes tagCount 3, and the 2000 ms timeout becomes duration 2.
        assertEquals(3, stopConditions.getInt("tagCount"));
        assertEquals(2, stopConditions.getInt("duration"));
    }

    @Test
    public void regionIsSetAndReadBack() throws Exception {
        RegulatoryConfig config = new RegulatoryConfig();
        config.setRegion("EU");
        config.setStandardName("ETSI");
        config.setEnabledChannels(new String[]{"865700", "866900"});
        reader.Config.SetRegulatoryConfig(config);
        // The reader's region record must hold EU right after the set, before it is read back.
        assertEquals("EU", standIn.region().getString("region"));
        RegulatoryConfig read = new RegulatoryConfig();
        reader.Config.GetRegulatoryConfig(read);
        assertEquals("ETSI", read.getStandardName());
        // The enabled channels must read back in the same order as they were set.
        assertArrayEquals(new String[]{"865700", "866900"}, read.getEnabledchannels());
    }

    @Test
    public void deviceStatus() throws Exception {
        DeviceStatus status = new DeviceStatus();
        reader.Config.GetDeviceStatus(status);
        assertEquals(2, status.numOfAntennas);
        // Antenna 2 reports "connected" in the device status.
        assertEquals("connected", status.antennaStatus.get(2));
    }

    @Test
    public void networkStatus() throws Exception {
        Network_IPConfig network = new Network_IPConfig();
        reader.Config.GetNetworkStatus(network);
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), network.getipaddress());
    }

    @Test
    public void notificationsBecomeEvents() throws Exception {
        standIn.sendNotification("RadioStart", new JSONObject());
        await(STATUS_EVENT_TYPE.INVENTORY_START_EVENT);
        // The heartbeat carries an uptime field and must arrive as HEARTBEAT_EVENT.
        standIn.sendNotification("heartbeat", new JSONObject().put("uptime", 5));
        await(STATUS_EVENT_TYPE.HEARTBEAT_EVENT);
    }

    @Test
    public void firmwareUpdateServesTheImageToTheReader() throws Exception {
        File image = File.createTempFile("firmware", ".bin");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5});
        reader.Actions.UpdateFirmware(image.getPath(), standIn.host());
        await(STATUS_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, standIn.firmware());
        File other = File.createTempFile("other", ".txt");
        // Requests a different existing file by path from the same server. Only the offered image
        // is served, so the answer is 404.
        HttpURLConnection get = (HttpURLConnection) new URL("http://127.0.0.1:1080" + other.getPath()).openConnection();
        assertEquals(404, get.getResponseCode());
        other.delete();
        image.delete();
    }

    @Test
    public void readerErrorStatusFailsTheCall() throws Exception {
        // Only the next PUT to /cloud/start fails, with status 503 and "radio busy".
        standIn.failNext("PUT:/cloud/start", 503, "radio busy");
        // The 503 becomes RFID_API_UNKNOWN_ERROR, and the reader's text is kept as the vendor
        // message of the last error.
        assertEquals(RFIDResults.RFID_API_UNKNOWN_ERROR,
                assertThrows(OperationFailureException.class, () -> reader.PerformInventory(null, null, null)).getResults());
        ERROR_INFO error = new ERROR_INFO();
        API3ProtocolWrapper.protocol.GetLastErrorInfo(0, error);
        assertEquals("radio busy", error.vendorMessage);
    }

    @Test
    public void malformedFramesAreSkipped() throws Exception {
        // Two JSON objects arrive in one frame, and the second is malformed ("eventNum" has no
        // value). The inventory still finds both tags, so a bad frame does not stop the events
        // that follow it.
        standIn.sendFrame("{\"data\":{\"idHex\":\"AB\"}}{\"data\":{\"eventNum\":}}");
        assertEquals(2, inventory().size());
    }
}
