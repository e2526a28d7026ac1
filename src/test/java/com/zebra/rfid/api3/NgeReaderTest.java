/*
 * Drives a connected reader through inventories, tag access, configuration, filters and events,
 * with one RFIDReader in static fields shared by every test. connectOnce clears the event lists
 * before each test but connects, adds two tags and registers the listener only the first time. The
 * listener appends each event's type to events and, for status events only, its source to
 * eventData, so the two lists line up only once TAG_READ entries are discounted, which await does.
 * inventory() drains earlier reads and returns the set of EPCs read, so each filter is judged by
 * which of the two tags comes back.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;
import com.zebra.rfidhost.RFIDHostService;
import com.zebra.rfidserial.RFIDSerialService;
import com.zebra.rfidserial.StandInNgeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** The NGE reader's jobs once connected over RE_SERIAL, through RFIDReader, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NgeReaderTest {
    /**
     * The two tags differ only in their last byte, 01 and 02, which the pre-filter and post-filter
     * below select on.
     */
    private static final String EPC1 = "E28011606000020000000001", EPC2 = "E28011606000020000000002";
    /**
     * Serves only to create TagAccess's inner parameter classes.
     */
    private static final TagAccess TAG_ACCESS = new TagAccess();
    /** The status events the listener got (their types), each with its data holder (the event's source). */
    private static final List<String> events = new CopyOnWriteArrayList<>();
    private static final List<Object> eventData = new CopyOnWriteArrayList<>();
    private static RFIDHostService host;
    private static StandInNgeReader nge;
    private static RFIDReader reader;

    /** One connection for the class: the SDK keeps its transport and protocol in statics, as on a device. */
    @Before
    public void connectOnce() throws Exception {
        // Cleared every test, so event counts and order reflect only the current test.
        events.clear();
        eventData.clear();
        // Already connected by an earlier test in this class, so the setup below runs once.
        if (reader != null)
            return;
        host = StandInServices.host();
        RFIDSerialService serial = StandInServices.serial();
        nge = serial.reader();
        // Added before connecting, so every inventory can find both tags.
        nge.addTag(EPC1);
        nge.addTag(EPC2);
        StandInServices.bind(host, serial);
        new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.RE_SERIAL);
        reader = new RFIDReader("RE40", 921600, "RE_SERIAL");
        reader.connect();
        // Each event type the tests below wait for is registered here, once for the whole class.
        for (RFID_EVENT_TYPE type : new RFID_EVENT_TYPE[]{RFID_EVENT_TYPE.TAG_READ_EVENT, RFID_EVENT_TYPE.INVENTORY_START_EVENT,
                RFID_EVENT_TYPE.INVENTORY_STOP_EVENT, RFID_EVENT_TYPE.HANDHELD_TRIGGER_EVENT, RFID_EVENT_TYPE.BATTERY_EVENT,
                RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT, RFID_EVENT_TYPE.ANTENNA_EVENT})
            reader.RegisterEventNotification(type);
        reader.addEventsListener(new EventListener() {
            @Override
            public void eventReadNotify(ReadEvents e) {
                // Read events add only a marker to events and nothing to eventData, which is why
                // await corrects its index.
                events.add("TAG_READ");
            }

            @Override
            public void eventStatusNotify(StatusEvents e) {
                eventData.add(e.getSource());
                // The type is stored as its enum name, for example INVENTORY_STOP_EVENT, so the
                // tests compare strings.
                events.add(String.valueOf(e.StatusEventData.getStatusEventType()));
            }
        });
    }

    @Test
    public void inventoryReportsEveryTagWithOneStartAndStopEventAndItsFramesAreLoggedDecoded() throws Exception {
        List<String> logged = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Catches what the engine logs under this logger name while the inventory runs; it is
        // removed in finally so later tests do not keep adding to it.
        Logger.getLogger("API3NgeService").addHandler(handler);
        try {
            assertEquals(new TreeSet<>(Arrays.asList(EPC1, EPC2)), inventory(null));
        } finally {
            Logger.getLogger("API3NgeService").removeHandler(handler);
        }
        // The stop event may come after StopInventory returns, so the test waits for it before
        // counting.
        await("INVENTORY_STOP_EVENT");
        assertTrue(events.contains("TAG_READ"));
        assertEquals(1, Collections.frequency(events, "INVENTORY_START_EVENT"));
        assertEquals(1, Collections.frequency(events, "INVENTORY_STOP_EVENT"));
        // Outgoing frames are logged as "> NGE_PKT" with their decoded name, one for START and one
        // for STOP.
        assertTrue(logged.toString(), logged.contains("> NGE_PKT\"\" (START)") && logged.contains("> NGE_PKT\"\" (STOP)"));
    }

    @Test
    public void writeReadEraseBlockPermalockLockAndKillATag() throws Exception {
        String epc = "E280116060000200000000AC";
        // The second string carries the 11111111 and 22222222 used below as kill and access
        // passwords, and the last string sets eight bytes of user memory to zero.
        nge.addTag(epc, "1111111122222222", "", "0000000000000000");
        AccessOperationParams write = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE);
        // Writes 4 bytes at offset 0 of user memory, with access password 0.
        write.m_WriteAccessParams = TAG_ACCESS.new WriteAccessParams(MEMORY_BANK.MEMORY_BANK_USER, 0, 4, 0, new byte[]{0x12, 0x34, 0x56, 0x78});
        access(epc, write);
        AccessOperationParams read = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
        read.m_ReadAccessParams = TAG_ACCESS.new ReadAccessParams();
        read.m_ReadAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        // The count is in words: 2 words return the 4 bytes just written, as hex "12345678".
        read.m_ReadAccessParams.setCount(2);
        assertEquals("12345678", access(epc, read).getMemoryBankData());

        AccessOperationParams erase = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE);
        erase.m_BlockEraseAccessParams = TAG_ACCESS.new BlockEraseAccessParams(MEMORY_BANK.MEMORY_BANK_USER, 0, 4, 0);
        // Erases 4 words from offset 0, so all eight bytes of user memory read back as zero.
        access(epc, erase);
        assertEquals("0000000000000000", nge.memory(epc, StandInNgeReader.USER));

        AccessOperationParams permalock = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK);
        // With read-lock true the call sets permalock on the blocks whose bits are set in the mask
        // 0x80 0x00, which is only the first block of the range.
        permalock.m_BlockPermalockAccessParams = TAG_ACCESS.new BlockPermalockAccessParams(MEMORY_BANK.MEMORY_BANK_USER, true, 0, 1, 0, 2, new byte[]{(byte) 0x80, 0});
        access(epc, permalock);
        // With read-lock false the same call reads the permalock state instead, returning the mask
        // that was set, "8000".
        permalock.m_BlockPermalockAccessParams.setReadLock(false);
        assertEquals("8000", access(epc, permalock).getMemoryBankData());

        AccessOperationParams lock = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK);
        lock.m_LockAccessParams = TAG_ACCESS.new LockAccessParams();
        lock.m_LockAccessParams.getLockPrivilege()[4] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_READ_WRITE; // user memory only
        // Matches the access password the tag was added with.
        lock.m_LockAccessParams.setAccessPassword(0x22222222L);
        access(epc, lock);
        // The same write, now at offset 2, must fail as memory-locked, because user memory is
        // locked for read and write.
        write.m_WriteAccessParams.setOffset(2);
        OperationFailureException locked = assertThrows(OperationFailureException.class, () -> access(epc, write));
        assertEquals(RFIDResults.RFID_ACCESS_TAG_MEMORY_LOCKED_ERROR, locked.getResults());

        AccessOperationParams kill = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL);
        kill.m_KillAccessParams = TAG_ACCESS.new KillAccessParams();
        // Matches the first password the tag was added with.
        kill.m_KillAccessParams.setKillPassword(0x11111111L);
        access(epc, kill);
        assertTrue(nge.isKilled(epc));
    }

    @Test
    public void accessToATagThatIsNotThereFindsNoTag() {
        AccessOperationParams read = op(ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ);
        read.m_ReadAccessParams = TAG_ACCESS.new ReadAccessParams();
        read.m_ReadAccessParams.setCount(2);
        // No tag has this EPC, so the access fails with tag-not-found.
        OperationFailureException e = assertThrows(OperationFailureException.class, () -> access("E280116060000200000000FF", read));
        assertEquals(RFIDResults.RFID_ACCESS_TAG_NOT_FOUND, e.getResults());
    }

    @Test
    public void antennaSingulationStorageAndTriggerSettingsAreKeptAndPreFiltersSelectTheTags() throws Exception {
        Antennas.AntennaRfConfig rfConfig = reader.Config.Antennas.getAntennaRfConfig((short) 1);
        // Each setting is applied and then read back through the reader, which shows the reader
        // keeps the value and not just the local object.
        rfConfig.setTransmitPowerIndex(100);
        reader.Config.Antennas.setAntennaRfConfig((short) 1, rfConfig);
        assertEquals(100, reader.Config.Antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex());
        Antennas.SingulationControl singulation = reader.Config.Antennas.getSingulationControl((short) 1);
        singulation.setSession(SESSION.SESSION_S1);
        reader.Config.Antennas.setSingulationControl((short) 1, singulation);
        assertEquals(SESSION.SESSION_S1, reader.Config.Antennas.getSingulationControl((short) 1).getSession());
        TagStorageSettings storage = new TagStorageSettings();
        storage.setMaxTagCount(500);
        storage.enableAccessReports(true);
        reader.Config.SetTagStorageSettings(storage);
        // Read into a fresh object, so the assert sees the stored value rather than the one just
        // set.
        reader.Config.GetTagStorageSettings(storage = new TagStorageSettings());
        assertEquals(500, storage.getMaxTagCount());
        assertTrue(storage.isAccessReportsEnabled());
        StartTrigger startTrigger = new StartTrigger();
        startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC);
        startTrigger.Periodic.setPeriod(1500);
        reader.Config.SetStartTriggerSettings(startTrigger);
        reader.Config.GetStartTriggerSettings(startTrigger = new StartTrigger());
        assertEquals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_PERIODIC, startTrigger.getTriggerType());
        assertEquals(1500, startTrigger.Periodic.getPeriod());
        StopTrigger stopTrigger = new StopTrigger();
        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION);
        stopTrigger.setDurationMilliSeconds(700);
        reader.Config.SetStopTriggerSettings(stopTrigger);
        reader.Config.GetStopTriggerSettings(stopTrigger = new StopTrigger());
        assertEquals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION, stopTrigger.getTriggerType());
        assertEquals(700, stopTrigger.getDurationMilliSeconds());
        // Both triggers go back to immediate, so later inventories in this class start and stop on
        // command.
        startTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE);
        reader.Config.SetStartTriggerSettings(startTrigger);
        stopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE);
        reader.Config.SetStopTriggerSettings(stopTrigger);

        PRE_FILTER lastByte01 = new PRE_FILTER();
        lastByte01.memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        // The EPC bank opens with 32 bits of CRC and PC, as in Gen2, so 32 + 88 points at the
        // twelfth byte of the 96-bit EPC, its last; only EPC1 ends in 01.
        lastByte01.bitOffset = 32 + 88;
        lastByte01.tagPattern = new byte[]{0x01};
        lastByte01.tagPatternBitCount = 8;
        lastByte01.filterAction = FILTER_ACTION.FILTER_ACTION_DEFAULT;
        // The filter goes on antenna 1, and the one-element array receives its index.
        reader.Config.AddPreFilter((short) 1, lastByte01, new int[1]);
        try {
            assertEquals(Collections.singleton(EPC1), inventory(null));
        } finally {
            // Deleted in finally, so the filter cannot narrow inventories in later tests.
            reader.Config.DeleteAllPreFilters();
        }
    }

    @Test
    public void aPostFilterLeavesOutTheTagsItDoesNotMatch() throws Exception {
        PostFilter lastWord02 = new PostFilter();
        lastWord02.TagPatternA = new TagPatternBase();
        lastWord02.TagPatternA.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
        // 32 + 80 is the last 16 bits of the EPC; with an all-ones mask, only a tag ending 0002,
        // which is EPC2, matches.
        lastWord02.TagPatternA.setBitOffset(32 + 80);
        lastWord02.TagPatternA.setTagPattern(new byte[]{0x00, 0x02});
        lastWord02.TagPatternA.setTagMask(new byte[]{(byte) 0xFF, (byte) 0xFF});
        lastWord02.TagPatternA.setTagPatternBitCount(16);
        lastWord02.setPostFilterMatchPattern(FILTER_MATCH_PATTERN.A);
        assertEquals(Collections.singleton(EPC2), inventory(lastWord02));
    }

    @Test
    public void capabilitiesAndVersionComeFromTheReaderAndBatteryFromTheHost() throws Exception {
        // Model, revision, serial number and antenna count must equal the NGE side's fields, so
        // these answers come from it.
        assertEquals(nge.modelName, reader.ReaderCapabilities.getModelName());
        assertEquals(nge.productRevision, reader.ReaderCapabilities.getFirwareVersion());
        assertEquals(nge.serialNumber, reader.ReaderCapabilities.getSerialNumber());
        assertEquals(nge.antennas, reader.ReaderCapabilities.getNumAntennaSupported());
        assertEquals(SdkVersion.sdk_version, reader.versionInfo().getVersion());
        BatteryStatistics battery = reader.Config.getBatteryStats();
        // The 80 and "charging" come from the host service, not the NGE reader.
        assertEquals(80, battery.getPercentage());
        assertEquals("charging", battery.getCurrentState());
    }

    @Test
    public void locatingATagIsUnsupported() {
        OperationFailureException e = assertThrows(OperationFailureException.class, () -> reader.PerformTagLocationing(EPC1, null, null));
        assertEquals(RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, e.getResults());
    }

    @Test
    public void triggerDeviceStatusTemperatureAlarmAndAntennaEventsReachTheListenerOnceWithTheirData() throws Exception {
        host.postHostEvent(9, "RFID_TRIGGER_PRESS");
        IEvents.HandheldTriggerEventData trigger = (IEvents.HandheldTriggerEventData) await("HANDHELD_TRIGGER_EVENT");
        assertEquals(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED, trigger.getHandheldEvent());
        // Only the battery flag is true, so exactly one BATTERY_EVENT is expected.
        reader.Config.GetDeviceStatus(true, false, false);
        assertEquals(80, ((IEvents.BatteryData) await("BATTERY_EVENT")).getLevel());
        nge.raise(0x385, (byte) 75); // PA temperature high
        IEvents.TemperatureAlarmData alarm = (IEvents.TemperatureAlarmData) await("TEMPERATURE_ALARM_EVENT");
        assertEquals(ALARM_LEVEL.HIGH.name(), alarm.getCause());
        // The alarm carries 75, the byte raised just above.
        assertEquals(75, alarm.getPATemp());
        nge.raise(0x381, (byte) 0, (byte) 1); // antenna 1 disconnected
        assertTrue(await("ANTENNA_EVENT") instanceof IEvents.AntennaEventData);
        // An exact list: each event arrives once, in the order it was caused, with no tag reads
        // among them.
        assertEquals(Arrays.asList("HANDHELD_TRIGGER_EVENT", "BATTERY_EVENT", "TEMPERATURE_ALARM_EVENT", "ANTENNA_EVENT"), events);
    }

    @Test
    public void regionAndChannelsAreSetThroughAPI3WrapperAndDuplicateChannelsRefused() {
        assertEquals(RFIDResults.RFID_API_SUCCESS, API3Wrapper.SetActiveRegion("USA", "United States"));
        assertEquals(RFIDResults.RFID_API_SUCCESS, API3Wrapper.SetFrequencySetting(0, true, new int[]{2, 1}));
        // A repeated channel is refused with a parameter error, while 2 then 1 above shows the
        // channels need not be in ascending order.
        assertEquals(RFIDResults.RFID_API_PARAM_ERROR, API3Wrapper.SetFrequencySetting(0, true, new int[]{1, 1}));
    }

    /** An inventory of 300 ms with this post filter (or none): the EPCs it read. */
    private static Set<String> inventory(PostFilter postFilter) throws Exception {
        // Drains tags left from earlier reads, so the returned set holds only this inventory's
        // reads.
        reader.GetReadTags(1000, true);
        reader.PerformInventory(postFilter, null, null);
        Thread.sleep(300);
        reader.StopInventory();
        Set<String> epcs = new TreeSet<>();
        // A TreeSet collapses repeated reads of one tag and gives a stable order for the equality
        // checks.
        for (TagData tag : reader.GetReadTags(1000, true))
            epcs.add(tag.getTagID());
        return epcs;
    }

    private static AccessOperationParams op(ACCESS_OPERATION_CODE code) {
        AccessOperationParams params = new AccessOperationParams();
        params.m_AccessOperationCode = code;
        return params;
    }

    /** One access operation on the tag with this EPC; the tag data it filled. */
    private static TagData access(String epc, AccessOperationParams params) throws Exception {
        TagData tagData = new TagData();
        // Access by EPC with no filters; the other arguments are null, 0 or false, and tagData is
        // filled in place.
        reader.C1G2AccessOperation(epc, params, null, null, null, tagData, null, 0, false, false, false);
        return tagData;
    }

    /** Waits up to 2 s for the listener to get this event, and a little longer for a duplicate; its data. */
    private static Object await(String event) throws InterruptedException {
        // Polls every 50 ms, at most 40 times, which is 2 s.
        for (int i = 0; i < 40 && !events.contains(event); i++)
            Thread.sleep(50);
        // An extra 100 ms lets a late duplicate be counted.
        Thread.sleep(100);
        assertEquals(events.toString(), 1, Collections.frequency(events, event));
        // eventData has no entry for TAG_READ, so the event's index is reduced by the TAG_READ
        // entries before it: for events [TAG_READ, TAG_READ, BATTERY_EVENT], the battery data is
        // at 2 − 2 = 0.
        return eventData.get(events.indexOf(event) - Collections.frequency(events.subList(0, events.indexOf(event)), "TAG_READ"));
    }
}
