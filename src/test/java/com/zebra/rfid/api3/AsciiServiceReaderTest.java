/*
 * Runs RFIDReader against a StandInTextReader plugged into RfidServiceMgr under a reader name.
 * Each test starts connected, with two tags and a listener that queues event names, and ends by
 * disconnecting and calling API3TransportWrapper.DeInit. Small helpers build AccessOperationParams
 * for reads and writes, access runs one C1G2 operation into a TagData, and await waits on the
 * queue for events the reader raises asynchronously. Outcomes are checked both through the API and
 * by reading tag memory straight from the reader with bank. Failures are checked with assertFails
 * against the RFIDResults carried by OperationFailureException.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zebra.rfid.RfidServiceMgr;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.textreader.StandInTextReader;

/** The text protocol's reader behind the platform RFID service (transport "SERVICE_SERIAL"), run from RFIDReader. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AsciiServiceReaderTest {
    /**
     * The name the reader is plugged in under and then connected by, so the two must match.
     */
    private static final String NAME = "RFID reader";
    private static final String EPC = "E28011700000020A1B2C3D4E";
    private static final String OTHER = "300833B2DDD9014000000001";
    private static final String TID = "E2801170200012345678";
    /**
     * Recreated before each test, so tags added or changed by one test do not carry over to the
     * next.
     */
    private StandInTextReader reader;
    private RFIDReader rfid;
    /**
     * Serves only as the outer instance needed to build inner parameter classes such as
     * ReadAccessParams.
     */
    private final TagAccess access = new TagAccess();
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    @Before
    public void connect() throws Exception {
        reader = new StandInTextReader();
        // The user bank is four zero words. The fourth argument is the access password that the
        // permalock test supplies, and the fifth is the kill password, as the kill test's extra
        // tag shows.
        reader.addTag(EPC, TID, "0000000000000000", 0x11112222L, 0);
        reader.addTag(OTHER, "E2801170200099999999", "", 0, 0);
        RfidServiceMgr.plugIn(NAME, reader);
        new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.SERVICE_SERIAL);
        rfid = new RFIDReader(NAME, 0, "SERVICE_SERIAL");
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
        // Connecting here means every test starts with capabilities already read and the listener
        // in place.
        rfid.connect();
    }

    /** The service is let go, so that the next test's reader is bound afresh. */
    @After
    public void disconnect() throws Exception {
        // Some tests disconnect or lose the reader themselves, so disconnect runs only while still
        // connected, and DeInit runs either way.
        if (rfid.isConnected())
            rfid.disconnect();
        API3TransportWrapper.DeInit();
    }

    /**
     * Events other than the wanted one are thrown away. When a test awaits two events, the second
     * must come after the first, or the wait fails after 5 seconds of silence.
     */
    private void await(String event) throws InterruptedException {
        for (String e = events.poll(5, TimeUnit.SECONDS); !event.equals(e); e = events.poll(5, TimeUnit.SECONDS))
            assertNotNull("no " + event, e);
    }

    /**
     * Waits for at least one read event, then stops and waits for the stop, so GetReadTags sees
     * the whole round. Tests expect the tags in the order they were added.
     */
    private TagData[] inventoryTags() throws Exception {
        rfid.PerformInventory(null, null, null);
        await("TAG_READ");
        rfid.StopInventory();
        await("INVENTORY_STOP_EVENT");
        return rfid.GetReadTags(100, true);
    }

    private List<String> inventory() throws Exception {
        List<String> epcs = new ArrayList<>();
        for (TagData tag : inventoryTags())
            epcs.add(tag.getTagID());
        return epcs;
    }

    /**
     * Runs one access on the tag with this EPC and no filter. Results are written into the
     * returned TagData, and a failed access surfaces as OperationFailureException.
     */
    private TagData access(String epc, AccessOperationParams op) throws Exception {
        TagData tag = new TagData();
        rfid.C1G2AccessOperation(epc, op, null, null, null, tag, null, 0, false, true, false);
        return tag;
    }

    /**
     * Reads count words starting at a word offset. Below, a count of 0 with offset 0 reads the
     * whole TID bank.
     */
    private AccessOperationParams read(MEMORY_BANK bank, int offset, int count) {
        AccessOperationParams op = new AccessOperationParams();
        op.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_READ;
        op.m_ReadAccessParams = access.new ReadAccessParams();
        op.m_ReadAccessParams.setMemoryBank(bank);
        op.m_ReadAccessParams.setOffset(offset);
        op.m_ReadAccessParams.setCount(count);
        return op;
    }

    private AccessOperationParams write(MEMORY_BANK bank, int offset, String data) {
        AccessOperationParams op = new AccessOperationParams();
        op.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_WRITE;
        op.m_WriteAccessParams = access.new WriteAccessParams();
        op.m_WriteAccessParams.setMemoryBank(bank);
        op.m_WriteAccessParams.setOffset(offset);
        op.m_WriteAccessParams.setWriteData(data);
        // Four hex digits make one 16-bit word, so CAFEBABE gives 2 words and 1234 gives 1.
        op.m_WriteAccessParams.setWriteDataLength(data.length() / 4);
        return op;
    }

    /**
     * The AssertionError from fail is not an OperationFailureException, so it escapes the catch.
     * Any other exception also passes straight through.
     */
    private static void assertFails(RFIDResults expected, ThrowingRunnable call) throws Exception {
        try {
            call.run();
            fail("expected " + expected);
        } catch (OperationFailureException e) {
            assertEquals(expected, e.getResults());
        }
    }

    /**
     * Lets lambdas and method references that throw checked exceptions be passed to assertFails.
     */
    private interface ThrowingRunnable {
        void run() throws Exception;
    }

    @Test
    public void listsTheReaderAndConnectsReadingItsCapabilities() throws Exception {
        // A fresh Readers lists the plugged-in reader by its name.
        assertEquals(Collections.singletonList(NAME), new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.SERVICE_SERIAL).GetAvailableReader());
        assertTrue(rfid.isConnected());
        ReaderCapabilities caps = rfid.ReaderCapabilities;
        assertEquals("stand-in text reader", caps.m_sModelName);
        assertEquals("TR0001", caps.m_sSerialNumber);
        assertEquals("3.1.4", caps.m_sFirwareVersion);
        assertEquals(2, caps.SupportedRegions.m_SupportedRegions.size());
        // 301 power levels give indices 0 to 300, so the default index 300 checked later is the
        // highest.
        assertEquals(301, caps.m_TransmitPowerLevelValues.length);
        assertEquals(2, caps.RFModes.m_RFModeTables.get(0).m_RFModeTableEntries.size());
        rfid.disconnect();
        assertFalse(rfid.isConnected());
        // Reconnecting after a disconnect must work on the same RFIDReader.
        rfid.connect();
        assertTrue(rfid.isConnected());
    }

    @Test
    public void inventoryReportsEveryTag() throws Exception {
        // Both tags come back, in the order they were added.
        assertEquals(Arrays.asList(EPC, OTHER), inventory());
    }

    @Test
    public void writeReadAndBlockEraseTagMemory() throws Exception {
        // Writing 2 words at word 1 turns 0000 0000 0000 0000 into 0000 CAFE BABE 0000, which the
        // next lines check from both sides.
        TagData written = access(EPC, write(MEMORY_BANK.MEMORY_BANK_USER, 1, "CAFEBABE"));
        assertEquals(2, written.m_nNumWordsWritten);
        assertEquals("0000CAFEBABE0000", reader.bank(EPC, "USER"));
        TagData tag = access(EPC, read(MEMORY_BANK.MEMORY_BANK_USER, 1, 2));
        assertEquals("CAFEBABE", tag.m_MemoryBankData);
        assertEquals(ACCESS_OPERATION_STATUS.ACCESS_SUCCESS, tag.m_eOpStatus);
        // Offset 0 and count 0 return the full TID given to addTag.
        assertEquals(TID, access(EPC, read(MEMORY_BANK.MEMORY_BANK_TID, 0, 0)).m_MemoryBankData);

        AccessOperationParams erase = new AccessOperationParams();
        erase.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_ERASE;
        erase.m_BlockEraseAccessParams = access.new BlockEraseAccessParams();
        erase.m_BlockEraseAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        erase.m_BlockEraseAccessParams.setOffset(1);
        erase.m_BlockEraseAccessParams.setCount(1);
        // Erasing 1 word at word 1 zeroes CAFE and leaves BABE in word 2.
        access(EPC, erase);
        assertEquals("00000000BABE0000", reader.bank(EPC, "USER"));
        // A user bank of four words has no word 5: the tag says so in its answer.
        assertEquals(ACCESS_OPERATION_STATUS.ACCESS_TAG_MEMORY_OVERRUN_ERROR, access(EPC, read(MEMORY_BANK.MEMORY_BANK_USER, 3, 2)).m_eOpStatus);
    }

    @Test
    public void lockPermalockAndKillTags() throws Exception {
        AccessOperationParams lock = new AccessOperationParams();
        lock.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_LOCK;
        lock.m_LockAccessParams = access.new LockAccessParams();
        // Setting the privilege at index 2 to perma lock on OTHER must make its EPC bank refuse
        // the write that follows.
        lock.m_LockAccessParams.getLockPrivilege()[2] = LOCK_PRIVILEGE.LOCK_PRIVILEGE_PERMA_LOCK;
        access(OTHER, lock);
        assertFails(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, () -> access(OTHER, write(MEMORY_BANK.MEMORY_BANK_EPC, 2, "1234")));

        AccessOperationParams permalock = new AccessOperationParams();
        permalock.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_BLOCK_PERMALOCK;
        permalock.m_BlockPermalockAccessParams = access.new BlockPermalockAccessParams();
        permalock.m_BlockPermalockAccessParams.setMemoryBank(MEMORY_BANK.MEMORY_BANK_USER);
        permalock.m_BlockPermalockAccessParams.setCount(1);
        // Only the mask's top bit is set, marking the first block. The reader echoes it as 8000,
        // after which word 0 of the user bank can no longer be written.
        permalock.m_BlockPermalockAccessParams.setMask(new byte[] {(byte) 0x80, 0});
        permalock.m_BlockPermalockAccessParams.setReadLock(true);
        permalock.m_BlockPermalockAccessParams.setAccessPassword(0x11112222L);
        assertEquals("8000", access(EPC, permalock).m_PermaLockData);
        assertFails(RFIDResults.RFID_ACCESS_TAG_WRITE_FAILED, () -> access(EPC, write(MEMORY_BANK.MEMORY_BANK_USER, 0, "1234")));

        AccessOperationParams kill = new AccessOperationParams();
        kill.m_AccessOperationCode = ACCESS_OPERATION_CODE.ACCESS_OPERATION_KILL;
        kill.m_KillAccessParams = access.new KillAccessParams();
        // This tag's kill password is 0x12345678. The first kill carries no password and fails,
        // the second carries the right one, and afterwards the reader no longer knows the tag.
        reader.addTag("AAAA0000000000000000DEAD", TID, "", 0, 0x12345678L);
        assertFails(RFIDResults.RFID_ACCESS_TAG_KILL_FAILED, () -> access("AAAA0000000000000000DEAD", kill));
        kill.m_KillAccessParams.setKillPassword(0x12345678L);
        access("AAAA0000000000000000DEAD", kill);
        assertNull(reader.bank("AAAA0000000000000000DEAD", "EPC"));
    }

    @Test
    public void anAccessFilterOfAAndNotBWritesOnlyTheTagsItLetsThrough() throws Exception {
        // Its TID starts E2801170 like the others, but its EPC starts 3008, so it fails the A and
        // not B test.
        String third = "300833B2DDD9014000000002";
        reader.addTag(third, "E2801170200055555555", "0000000000000000", 0, 0);
        AccessFilter tidE2801170NotEpc3008 = new AccessFilter();
        tidE2801170NotEpc3008.TagPatternA.setMemoryBank(MEMORY_BANK.MEMORY_BANK_TID);
        // Pattern A is the first 32 TID bits, E2801170, which all three tags share.
        tidE2801170NotEpc3008.TagPatternA.setTagPattern(new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x70});
        tidE2801170NotEpc3008.TagPatternA.setTagMask(new byte[] {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF});
        tidE2801170NotEpc3008.TagPatternA.setTagPatternBitCount(32);
        tidE2801170NotEpc3008.TagPatternB.setMemoryBank(MEMORY_BANK.MEMORY_BANK_EPC);
        // In the Gen2 EPC bank, bits from 32 on hold the EPC itself after the CRC and PC words.
        // Pattern B therefore tests the EPC's first 16 bits for 3008, which holds for OTHER and
        // the third tag.
        tidE2801170NotEpc3008.TagPatternB.setBitOffset(32);
        tidE2801170NotEpc3008.TagPatternB.setTagPattern(new byte[] {0x30, 0x08});
        tidE2801170NotEpc3008.TagPatternB.setTagMask(new byte[] {(byte) 0xFF, (byte) 0xFF});
        tidE2801170NotEpc3008.TagPatternB.setTagPatternBitCount(16);
        tidE2801170NotEpc3008.setAccessFilterMatchPattern(FILTER_MATCH_PATTERN.A_AND_NOTB);
        // With an empty tag ID and a filter, the write goes to the tags the filter lets through.
        // The operation ends with an inventory stop event, which must be awaited before memory is
        // checked.
        rfid.C1G2AccessOperation("", write(MEMORY_BANK.MEMORY_BANK_USER, 0, "BEEF"), tidE2801170NotEpc3008, null, null,
                new TagData(), null, 0, false, true, false);
        await("INVENTORY_STOP_EVENT");
        assertEquals("BEEF000000000000", reader.bank(EPC, "USER"));
        // The third tag matched A but also B, so its user bank stays zero.
        assertEquals("0000000000000000", reader.bank(third, "USER"));
    }

    @Test
    public void gen2v2OperationsReportTheTagsAnswers() throws Exception {
        Gen2v2Params params = new Gen2v2Params();
        // The message is 64 bits, sixteen hex digits long. The response is both sent back and
        // stored, so the read buffer call below can fetch it.
        params.m_authenticateParams.setMsgData("0102030405060708");
        params.m_authenticateParams.setMsgLen(64);
        params.m_authenticateParams.setSentResp(true);
        params.m_authenticateParams.setStoreResp(true);
        rfid.G2V2AuthenticateOperation(params, null, null, null);
        await("INVENTORY_STOP_EVENT");
        // Gen2v2 answers arrive among the read tags, so answerOf picks out the one from EPC.
        TagData authenticated = answerOf(EPC);
        assertEquals("E38212742506153C", authenticated.m_ResponseData);
        assertEquals(GEN2V2_OPERATION_STATUS.ACCESS_SUCCESS, authenticated.m_eG2v2Status);
        // Reading 32 bits of the buffer returns the first eight hex digits of the stored response.
        params.m_readBufferParams.setBitCount(32);
        rfid.G2V2ReadBufferOperation(params, null, null, null);
        await("INVENTORY_STOP_EVENT");
        assertEquals("E3821274", answerOf(EPC).m_ResponseData);
        rfid.G2V2UntraceableOperation(params, null, null, null);
        await("INVENTORY_STOP_EVENT");
        // Each tag answers, and this checks that OTHER's answer carries the untraceable operation
        // code.
        assertEquals(GEN2V2_OPERATION_CODE.G2V2_OPERATION_UNTRACEABLE, answerOf(OTHER).m_eG2v2OpCode);
        rfid.G2V2CryptoOperation(params, null, null, null); // without the tag's password
        await("INVENTORY_STOP_EVENT");
        assertEquals(GEN2V2_OPERATION_STATUS.ACCESS_TAG_MEMORY_LOCKED_ERROR, answerOf(EPC).m_eG2v2Status);
    }

    /**
     * Returns the first stored tag with this EPC, and fails the test when none answered.
     */
    private TagData answerOf(String epc) throws InvalidUsageException {
        for (TagData tag : rfid.GetReadTags(100, true)) {
            if (epc.equals(tag.getTagID()))
                return tag;
        }
        throw new AssertionError("no answer from " + epc);
    }

    @Test
    public void locateReportsTheTagsProximity() throws Exception {
        // Locating one EPC yields only that tag, and its relative distance here is the full 100.
        rfid.PerformTagLocationing(EPC, null, null);
        await("TAG_READ");
        rfid.StopTagLocationing();
        await("INVENTORY_STOP_EVENT");
        TagData[] located = rfid.GetReadTags(10, true);
        assertEquals(1, located.length);
        assertEquals(100, located[0].LocationInfo.m_RelativeDistance);
    }

    @Test
    public void antennaAndSingulationSettingsRoundTrip() throws Exception {
        Antennas.AntennaRfConfig rf = rfid.Config.Antennas.getAntennaRfConfig((short) 1);
        assertEquals(300, rf.getTransmitPowerIndex());
        rf.setTransmitPowerIndex(270);
        rf.setrfModeTableIndex(1);
        // The object from get is changed and sent back, then fetched again, so the test shows the
        // reader kept both fields.
        rfid.Config.Antennas.setAntennaRfConfig((short) 1, rf);
        rf = rfid.Config.Antennas.getAntennaRfConfig((short) 1);
        assertEquals(270, rf.getTransmitPowerIndex());
        assertEquals(1, rf.getrfModeTableIndex());

        Antennas.SingulationControl singulation = rfid.Config.Antennas.getSingulationControl((short) 1);
        singulation.setSession(SESSION.SESSION_S1);
        singulation.setTagPopulation((short) 60);
        singulation.Action.setInventoryState(INVENTORY_STATE.INVENTORY_STATE_B);
        rfid.Config.Antennas.setSingulationControl((short) 1, singulation);
        singulation = rfid.Config.Antennas.getSingulationControl((short) 1);
        assertEquals(SESSION.SESSION_S1, singulation.getSession());
        assertEquals(60, singulation.getTagPopulation());
        assertEquals(INVENTORY_STATE.INVENTORY_STATE_B, singulation.Action.getInventoryState());
    }

    @Test
    public void singulationKeepsEachSlFlag() throws Exception {
        // Sets and reads back every SL_FLAG value one at a time, so a flag that is lost or turned
        // into another shows up.
        for (SL_FLAG flag : SL_FLAG.values()) {
            Antennas.SingulationControl singulation = rfid.Config.Antennas.getSingulationControl((short) 1);
            singulation.Action.setSLFlag(flag);
            rfid.Config.Antennas.setSingulationControl((short) 1, singulation);
            assertEquals(flag, rfid.Config.Antennas.getSingulationControl((short) 1).Action.getSLFlag());
        }
    }

    /** A state-aware pre-filter on the EPC bank: the pattern's bits from this bit of the bank. */
    private void addPreFilter(short bitOffset, int pattern, STATE_AWARE_ACTION action, TARGET target) throws Exception {
        PRE_FILTER filter = new PRE_FILTER();
        filter.memoryBank = MEMORY_BANK.MEMORY_BANK_EPC;
        filter.bitOffset = bitOffset;
        // High byte first, so 0xE280 becomes E2 80 and matches the EPC's hex digits in order. The
        // pattern is always 16 bits long.
        filter.tagPattern = new byte[] {(byte) (pattern >> 8), (byte) pattern};
        filter.tagPatternBitCount = 16;
        filter.filterAction = FILTER_ACTION.FILTER_ACTION_STATE_AWARE;
        filter.filterActionParams = new FILTER_ACTION_PARAMS();
        filter.filterActionParams.stateAwareParams = new STATE_AWARE_ACTION_PARAMS();
        filter.filterActionParams.stateAwareParams.stateAwareAction = action;
        filter.filterActionParams.stateAwareParams.target = target;
        filter.truncateAction = TRUNCATE_ACTION.TRUNCATE_ACTION_UNSPECIFIED;
        // Every filter goes on antenna 1.
        rfid.Config.AddPreFilter((short) 1, filter, new int[1]);
    }

    @Test
    public void twoPreFiltersTogetherLeaveOutTwoOfThreeTags() throws Exception {
        // A third tag that starts E280 like EPC but ends 0BEE.
        reader.addTag("E28011700000000000000BEE", TID, "", 0, 0);
        // The first asserts the SL flag of the two E280 tags, the second deasserts it on the one ending in 0BEE.
        addPreFilter((short) 32, 0xE280, STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A_NOT_INV_B, TARGET.TARGET_SL);
        // Bit 112 lies 32 bits past the bank start plus 80 bits into the 96-bit EPC, so this
        // pattern is the EPC's last 16 bits.
        addPreFilter((short) 112, 0x0BEE, STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_B, TARGET.TARGET_SL);
        Antennas.SingulationControl singulation = rfid.Config.Antennas.getSingulationControl((short) 1);
        // Inventory now keeps only tags with SL asserted: EPC, since OTHER never matched the first
        // filter and the 0BEE tag was deasserted by the second.
        singulation.Action.setSLFlag(SL_FLAG.SL_FLAG_ASSERTED);
        rfid.Config.Antennas.setSingulationControl((short) 1, singulation);
        assertEquals(Collections.singletonList(EPC), inventory());
    }

    @Test
    public void preFiltersSelectTagsAndStorageSettingsPickTheirFields() throws Exception {
        // With this filter only the E280 tag is reported, and after DeleteAllPreFilters both tags
        // return.
        addPreFilter((short) 32, 0xE280, STATE_AWARE_ACTION.STATE_AWARE_ACTION_INV_A_NOT_INV_B, TARGET.TARGET_INVENTORIED_STATE_S0);
        assertEquals(Collections.singletonList(EPC), inventory());
        rfid.Config.DeleteAllPreFilters();
        assertEquals(2, inventory().size());

        TagStorageSettings storage = new TagStorageSettings();
        storage.setTagFields(new TAG_FIELD[] {TAG_FIELD.PEAK_RSSI, TAG_FIELD.PHASE_INFO, TAG_FIELD.FIRST_SEEN_TIME_STAMP});
        rfid.Config.SetTagStorageSettings(storage);
        storage = new TagStorageSettings();
        rfid.Config.GetTagStorageSettings(storage);
        // The reader hands the fields back in its own fixed order, not in the order they were set.
        assertEquals(Arrays.asList(TAG_FIELD.FIRST_SEEN_TIME_STAMP, TAG_FIELD.PHASE_INFO, TAG_FIELD.PEAK_RSSI), Arrays.asList(storage.getTagFields()));
        // Index 1 is OTHER, by the order the tags were added. It carries phase 10 and a first-seen
        // time, while the PC, not among the chosen fields, stays 0.
        TagData tag = inventoryTags()[1];
        assertEquals(10, tag.m_PhaseInfo);
        assertTrue(tag.SeenTime.getUpTime().m_FirstSeenTimeStamp > 0);
        assertEquals(0, tag.m_PC);
    }

    @Test
    public void handheldTriggersStartAndStopTheInventory() throws Exception {
        StartTrigger start = new StartTrigger();
        start.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD);
        start.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
        rfid.Config.SetStartTriggerSettings(start);
        StopTrigger stop = new StopTrigger();
        stop.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT);
        stop.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
        stop.Handheld.setHandheldTriggerTimeout(10000);
        rfid.Config.SetStopTriggerSettings(stop);
        start = new StartTrigger();
        rfid.Config.GetStartTriggerSettings(start);
        assertEquals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD, start.getTriggerType());
        stop = new StopTrigger();
        rfid.Config.GetStopTriggerSettings(stop);
        assertEquals(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT, stop.getTriggerType());
        assertEquals(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED, stop.Handheld.getHandheldTriggerEvent());

        rfid.PerformInventory(null, null, null);
        // With a handheld start trigger, PerformInventory only arms the reader. GetReadTags
        // returns null until the trigger is pressed.
        assertNull("no tags before the trigger", rfid.GetReadTags(10, true));
        reader.pressTrigger(true);
        // The trigger event must come before the first read, because await drops whatever it
        // skips.
        await("HANDHELD_TRIGGER_EVENT");
        await("TAG_READ");
        reader.pressTrigger(false);
        await("INVENTORY_STOP_EVENT");
        // Both tags are read while the trigger is held, and releasing it acts as the stop trigger.
        assertEquals(2, rfid.GetReadTags(10, true).length);
    }

    @Test
    public void regionAndChannels() throws Exception {
        RegulatoryConfig region = new RegulatoryConfig();
        rfid.Config.GetRegulatoryConfig(region);
        assertEquals("USA", region.getRegion());
        // The reader starts in USA with 50 enabled channels.
        assertEquals(50, region.getEnabledchannels().length);
        region.setRegion("EU");
        region.setEnabledChannels(new String[] {"865700", "866900"});
        rfid.Config.SetRegulatoryConfig(region);
        region = new RegulatoryConfig();
        rfid.Config.GetRegulatoryConfig(region);
        assertEquals("EU", region.getRegion());
        assertArrayEquals(new String[] {"865700", "866900"}, region.getEnabledchannels());
        // A channel the region does not have is refused by the reader.
        RegulatoryConfig usa = region;
        usa.setEnabledChannels(new String[] {"902750"});
        assertFails(RFIDResults.RFID_API_OPTION_NOT_ALLOWED, () -> rfid.Config.SetRegulatoryConfig(usa));
    }

    @Test
    public void batteryAndDeviceStatus() throws Exception {
        BatteryStatistics battery = rfid.Config.getBatteryStats();
        assertEquals(80, battery.getPercentage());
        // With these flags the call raises a battery event and then a temperature event, in that
        // order, since await drops what it skips.
        rfid.Config.GetDeviceStatus(true, false, true);
        await("BATTERY_EVENT");
        await("TEMPERATURE_ALARM_EVENT");
    }

    @Test
    public void batteryAndTemperatureEventsReachTheListener() throws Exception {
        // Battery changes reach the listener without registering, while the temperature alarm
        // needs RegisterEventNotification first.
        reader.setBattery(15, false);
        await("BATTERY_EVENT");
        rfid.RegisterEventNotification(RFID_EVENT_TYPE.TEMPERATURE_ALARM_EVENT);
        reader.setTemperature(71, 86);
        await("TEMPERATURE_ALARM_EVENT");
    }

    @Test
    public void aRegisteredOperationEndSummaryReachesTheListener() throws Exception {
        // Once registered, the summary arrives before the stop event, and awaiting them in the
        // other order would lose it.
        rfid.RegisterEventNotification(RFID_EVENT_TYPE.OPERATION_END_SUMMARY_EVENT);
        rfid.PerformInventory(null, null, null);
        await("TAG_READ");
        rfid.StopInventory();
        await("OPERATION_END_SUMMARY_EVENT");
        await("INVENTORY_STOP_EVENT");
    }

    @Test
    public void resetAndFactoryDefaultsRestoreTheSettings() throws Exception {
        Antennas.AntennaRfConfig rf = rfid.Config.Antennas.getAntennaRfConfig((short) 1);
        rf.setTransmitPowerIndex(200);
        rfid.Config.Antennas.setAntennaRfConfig((short) 1, rf);
        // Power was set to 200 before the reset, and the reset must bring it back to 300.
        rfid.Actions.reset();
        assertEquals(300, rfid.Config.Antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex());
        // rf still holds 200, so the factory reset also starts from a changed setting.
        rfid.Config.Antennas.setAntennaRfConfig((short) 1, rf);
        rfid.Config.resetFactoryDefaults();
        assertEquals(300, rfid.Config.Antennas.getAntennaRfConfig((short) 1).getTransmitPowerIndex());
    }

    @Test
    public void wifiProfilesAndNetworkAddress() throws Exception {
        WifiProfile home = new WifiProfile();
        home.setssid("home");
        home.setpassword("secret");
        // The profile is added and then connected before the list is read.
        rfid.Config.WpaSet(ENUM_WIFI_COMMAND_TYPE.WIFI_ADDBSS, home);
        rfid.Config.WpaSet(ENUM_WIFI_COMMAND_TYPE.WIFI_CONNECT, home);
        ArrayList<WifiProfile> profiles = new ArrayList<>();
        rfid.Config.WpaGetListBss(ENUM_WIFI_COMMAND_TYPE.WIFI_lISTBSS, profiles);
        assertEquals("home", profiles.get(0).getssid());
        assertEquals("secret", profiles.get(0).getpassword());

        Network_IPConfig ip = new Network_IPConfig();
        ip.setipaddress("10.0.0.7");
        ip.setnetmask("255.0.0.0");
        rfid.Config.SetStaticIP(ip);
        ip = new Network_IPConfig();
        rfid.Config.GetNetworkStatus(ip);
        assertEquals("10.0.0.7", ip.getipaddress());
        assertEquals("192.168.1.1", ip.getgateway());
    }

    @Test
    public void aReaderErrorStatusIsThrown() throws Exception {
        rfid.PerformInventory(null, null, null);
        // While the inventory runs, an access is refused with the in-progress status. The stop
        // afterwards leaves no operation running when the test ends.
        assertFails(RFIDResults.RFID_OPERATION_IN_PROGRESS, () -> access(EPC, read(MEMORY_BANK.MEMORY_BANK_TID, 0, 0)));
        rfid.StopInventory();
    }

    @Test
    public void withoutTheServiceConnectFails() throws Exception {
        // Tears down the setup's connection by hand. The later teardown then skips disconnect, as
        // nothing is connected, and calls DeInit again.
        disconnect();
        // Plugging in null leaves no reader under NAME, so connect has nothing to open.
        RfidServiceMgr.plugIn(NAME, null);
        new Readers(RuntimeEnvironment.getApplication(), ENUM_TRANSPORT.SERVICE_SERIAL);
        RFIDReader absent = new RFIDReader(NAME, 0, "SERVICE_SERIAL");
        assertFails(RFIDResults.RFID_COMM_OPEN_ERROR, absent::connect);
        assertFalse(absent.isConnected());
    }

    @Test
    public void aSilentReaderTimesOut() throws Exception {
        // Unlike the Bluetooth hang-up, the link stays up here, so the unanswered command ends in
        // a timeout rather than a lost connection.
        reader.ignoreNext("getgiftedbattattributes");
        assertFails(RFIDResults.RFID_API_COMMAND_TIMEOUT, () -> rfid.Config.getBatteryStats());
    }
}
