package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import standin.networkreader.StandInNetworkReader;

/** The network reader path (transport "ZIOTC") against the stand-in reader on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ZiotcReaderTest {
    private static final String EPC = "E28011700000020A1B2C3D4E";
    private static final String OTHER = "300833B2DDD9014000000001";
    private static final RFIDResults OK = RFIDResults.RFID_API_SUCCESS;
    private StandInNetworkReader reader;
    private ProtocolZIOTC protocol;
    private final ReaderCapabilities caps = new ReaderCapabilities();
    private final TagAccess access = new TagAccess();

    @Before
    public void connect() throws Exception {
        reader = new StandInNetworkReader("secret", 2);
        reader.addTag(EPC, "E2801170200012345678", "00000000", 0, 0);
        reader.addTag(OTHER, "E2801170200099999999", "", 0, 0);
        System.setProperty("ziotc.localReader", "true");
        System.setProperty("ziotc.wssPort", String.valueOf(reader.wssPort()));
        protocol = start();
        assertEquals(OK, protocol.Connect(reader.host(), reader.httpsPort(), "secret"));
        assertEquals(OK, protocol.GetReaderCaps(0, caps));
    }

    @After
    public void disconnect() throws Exception {
        protocol.Disconnect();
        reader.stop();
    }

    /** As the start joins them for "ZIOTC": the transport, the protocol and one queue between. */
    private ProtocolZIOTC start() {
        API3TransportWrapper.AssignMethods("ZIOTC");
        ProtocolZIOTC protocol = new ProtocolZIOTC();
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        API3TransportWrapper.SetQueue(queue);
        protocol.initProtocol(queue);
        assertTrue(API3TransportWrapper.Connect(reader.host()));
        return protocol;
    }

    /** Waits (at most 5 s) until the protocol reports an event of this type. */
    private void await(RFID_EVENT_TYPE type) throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            while (protocol.WaitForEventNotification() != type.getValue()) { }
            return null;
        }).get(5, TimeUnit.SECONDS);
    }

    private List<String> inventory() throws Exception {
        assertEquals(OK, protocol.PerformInventory(0, null, null, null));
        await(RFID_EVENT_TYPE.TAG_READ_EVENT);
        Thread.sleep(200);
        List<String> epcs = new ArrayList<>();
        for (TagData tag : protocol.GetReadTags(0, null, 10, false))
            epcs.add(tag.getTagID() + (tag.m_TID != null ? "/" + tag.m_TID : ""));
        assertEquals(OK, protocol.StopInventory(0));
        return epcs;
    }

    private RFIDResults access(AccessOperationParams op, TagData result) {
        return protocol.C1G2AccessOperation(0, EPC, op, null, null, null, result, null, 0, false, false, false);
    }

    @Test
    public void connectReadsCapabilitiesAndReconnects() throws Exception {
        assertEquals(2, caps.getNumAntennaSupported());
        assertEquals("stand-in network reader", caps.m_sModelName);
        assertEquals("02:00:00:00:00:01", caps.ReaderID.m_sID);
        assertEquals(2, caps.SupportedRegions.m_SupportedRegions.size());
        protocol.Disconnect();
        protocol = start();
        assertEquals(OK, protocol.Connect(reader.host(), reader.httpsPort(), "secret"));
        assertEquals(2, inventory().size());
    }

    @Test
    public void wrongPasswordIsRefused() {
        assertEquals(RFIDResults.RFID_HOST_SECURITY_KEY_ERROR, start().Connect(reader.host(), reader.httpsPort(), "wrong"));
    }

    @Test
    public void inventoryReportsEveryTag() throws Exception {
        List<String> epcs = inventory();
        assertEquals(2, epcs.size());
        assertTrue(epcs.contains(EPC) && epcs.contains(OTHER));
    }

    @Test
    public void writeThenReadTag() {
        AccessOperationParams write = new AccessOperationParams();
        write.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE;
        write.m_WriteAccessParams = access.new WriteAccessParams();
        write.m_WriteAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        write.m_WriteAccessParams.setOffset(1);
        write.m_WriteAccessParams.setWriteData("CAFE");
        assertEquals(OK, access(write, new TagData()));
        assertEquals("0000CAFE", reader.bank(EPC, "USER"));

        AccessOperationParams read = new AccessOperationParams();
        read.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        read.m_ReadAccessParams = access.new ReadAccessParams();
        read.m_ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        read.m_ReadAccessParams.setCount(2);
        TagData tag = new TagData();
        assertEquals(OK, access(read, tag));
        assertEquals("0000CAFE", tag.m_MemoryBankData);
        read.m_ReadAccessParams.setCount(3);
        assertEquals(RFIDResults.RFID_ACCESS_TAG_READ_FAILED, access(read, new TagData()));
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
        AccessOperationParams kill = new AccessOperationParams();
        kill.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL;
        kill.m_KillAccessParams = access.new KillAccessParams();
        assertEquals(OK, access(kill, new TagData()));
        assertNull(reader.bank(EPC, "EPC"));
        assertEquals(List.of(OTHER), inventory());
    }

    @Test
    public void preFilterAndTagStorageShapeTheInventory() throws Exception {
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
        assertEquals(OK.getValue(), protocol.AddPreFilter(0, (short) 1, filter, new int[1]));
        TagStorageSettings storage = new TagStorageSettings();
        storage.setTagFields(new TAG_FIELD[]{TAG_FIELD.TID});
        assertEquals(OK, protocol.SetTagStorageSettings(0, storage));
        assertEquals(List.of(EPC + "/E2801170200012345678"), inventory());
    }

    @Test
    public void regionIsSetAndReadBack() throws Exception {
        ArrayList<String> regions = new ArrayList<>();
        assertEquals(OK, protocol.GetSupportedRegionList(0, regions));
        assertTrue(regions.contains("EU"));
        RegulatoryConfig config = new RegulatoryConfig();
        config.setRegion("EU");
        config.setStandardName("ETSI");
        config.setEnabledChannels(new String[]{"865700", "866900"});
        assertEquals(OK, protocol.SetRegulatoryConfig(0, config));
        assertEquals("EU", reader.region().getString("region"));
        RegulatoryConfig read = new RegulatoryConfig();
        assertEquals(OK, protocol.GetRegulatoryConfig(0, read));
        assertEquals("ETSI", read.getStandardName());
        assertArrayEquals(new String[]{"865700", "866900"}, read.getEnabledchannels());
    }

    @Test
    public void versionStatusAndNetwork() {
        HashMap<String, String> version = new HashMap<>();
        assertEquals(OK, protocol.GetDeviceVersionInfo(0, version));
        assertEquals("SIM0001", version.get("serialNumber"));
        DeviceStatus status = new DeviceStatus();
        assertEquals(OK, protocol.GetDeviceStatus(status));
        assertEquals(2, status.numOfAntennas);
        assertEquals("connected", status.antennaStatus.get(2));
        Network_IPConfig network = new Network_IPConfig();
        assertEquals(OK, protocol.GetNetworkStatus(network));
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), network.getipaddress());
    }

    @Test
    public void notificationsBecomeEvents() throws Exception {
        reader.sendNotification("heartbeat", new JSONObject().put("uptime", 5));
        await(RFID_EVENT_TYPE.HEARTBEAT_EVENT);
    }

    @Test
    public void firmwareUpdateServesTheImageToTheReader() throws Exception {
        File image = File.createTempFile("firmware", ".bin");
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5});
        assertEquals(OK, protocol.UpdateFirmware(image.getPath(), InetAddress.getLoopbackAddress().getHostAddress()));
        await(RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT);
        assertEquals(OK, protocol.GetEventData(0, RFID_EVENT_TYPE.FIRMWARE_UPDATE_EVENT, new IEvents.FirmwareUpdateEvent()));
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5}, reader.firmware());
        image.delete();
    }

    @Test
    public void readerErrorStatusFailsTheCall() {
        reader.failNext("PUT:/cloud/start", 503, "radio busy");
        assertEquals(RFIDResults.RFID_API_UNKNOWN_ERROR, protocol.PerformInventory(0, null, null, null));
        ERROR_INFO error = new ERROR_INFO();
        protocol.GetLastErrorInfo(0, error);
        assertEquals("radio busy", error.vendorMessage);
    }

    @Test
    public void malformedFramesAreSkipped() throws Exception {
        reader.sendFrame("{\"data\":{\"idHex\":\"AB\"}}{\"data\":{\"eventNum\":}}");
        assertEquals(2, inventory().size());
    }
}
