/*
 * Exercises NGEApi's framing and QueuingPackets' stream splitting without a device. Frames are
 * built with NGEApi.frame and checked with NGEFrameViewer and NGEApi.crc16. Two tests feed
 * QueuingPackets raw bytes, split at arbitrary points, and read command replies and inventory
 * reports back from separate queues. The other two install AckingLink as API3TransportWrapper's
 * static transport through reflection, so an NGEApi SET goes out as bytes and the ACK that comes
 * back decides its result; the previous transport is restored after each test.
 */
package com.zebra.rfid.api3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/** The NGE engine's rules: command frames, cutting the reader's byte stream into replies and reports, CRC errors, error ACKs. */
public class NGEEngineTest {
    private NGEApi api;
    /**
     * Holds whatever the static field held before connect, so disconnect can put it back and later
     * tests find the SDK as it was.
     */
    private Object transportBefore;

    /** A link whose far end ACKs every command frame with the status set here. */
    static final class AckingLink extends TransportAbstract {
        /**
         * Every frame the engine wrote, in order; the tests take the first one as the encoded SET.
         */
        final List<byte[]> written = new ArrayList<>();
        /**
         * Bytes waiting for the host: writeData appends an ACK and ReadData drains the whole
         * buffer.
         */
        final ByteArrayOutputStream toHost = new ByteArrayOutputStream();
        /**
         * Status byte placed in each ACK: 0 is success, and errorAckBecomesOperationFailure sets
         * 0xF8. It is volatile so a value set on the test thread is seen wherever writeData runs.
         */
        volatile int status;

        /**
         * Synchronized with ReadData, so the buffer is never drained while an ACK is half
         * appended.
         */
        @Override public synchronized boolean writeData(byte[] frame) {
            written.add(frame);
            // The ACK echoes bytes 2 and 3 of the command frame followed by the status, wrapped as
            // a frame of code 0x001, the same shape the tests below decode as an ACK.
            byte[] ack = NGEApi.frame(NGEApi.READER_SYNC, 0x001, new byte[]{frame[2], frame[3], (byte) status});
            toHost.write(ack, 0, ack.length);
            return true;
        }
        @Override public synchronized int ReadData(byte[] data, int length) {
            byte[] bytes = toHost.toByteArray();
            toHost.reset();
            // Everything buffered is handed back in one read, so a reply can arrive together with
            // any frame queued after it.
            System.arraycopy(bytes, 0, data, 0, bytes.length);
            return bytes.length;
        }
        @Override public HashMap<Integer, String> queueEvents() {
            try {
                // Blocks until the thread is interrupted, so no host events reach the engine
                // during these tests.
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
        @Override public boolean isConnected() { return true; }
        @Override public boolean Connect(String address) { return true; }
        @Override public String getTransportType() { return "TEST"; }
        @Override public void Connect(String ipAddress, int port, String roSpecId) { }
        @Override public boolean wakeUp() { return true; }
        @Override public boolean openPort() { return true; }
        @Override public void Disconnect() { }
        @Override public void DeInit() { }
        @Override public void WriteData(String data) { }
        @Override public void WriteData(JSONObject object) { }
        @Override public String ReadData() { return null; }
        @Override public boolean doFirmwareUpdate(String fileName, boolean checksum) { return false; }
        @Override public boolean performReaderAction(int actionID) { return true; }
        @Override public String getBatteryStatus() { return null; }
        @Override public void beep(int timeOn, int timeOff, int cycles) { }
        @Override public void LedBlink(int level, int interval, int blinks, int duration) { }
        @Override public void LedBlink() { }
        @Override public boolean ProgramBaudRate(int baudRate) { return true; }
        @Override public void SetQueue(BlockingQueue<String> packetQueue) { }
        @Override public ArrayList<String> GetAvailableReaders() { return null; }
        @Override public void SecureConnection(boolean secure) { }
        @Override public boolean ReConnect() { return true; }
        @Override public void switchMode() { }
        @Override public void SetLedBlinkEnable(boolean enable) { }
        @Override public String getServiceConfig(String key) { return null; }
        @Override public boolean setServiceConfig(String key, String value) { return false; }
        @Override public int getRfidPowerEnable() { return 0; }
        @Override public void setRfidPowerEnable(int value) { }
        @Override public String fetchRegulatoryRecord(int index) { return null; }
    }

    private NGEApi connect(AckingLink link) throws Exception {
        // API3Transport is static, so the swap affects every NGEApi created afterwards until
        // disconnect restores it.
        Field transport = API3TransportWrapper.class.getDeclaredField("API3Transport");
        transport.setAccessible(true);
        transportBefore = transport.get(null);
        transport.set(null, link);
        // Created only after the swap, so Connect goes through AckingLink.
        api = new NGEApi("", 921600, "RE_SERIAL");
        api.Connect(null);
        return api;
    }

    @After
    public void disconnect() throws Exception {
        if (api != null) {
            // The engine is disconnected before the field is restored, so its teardown still runs
            // against AckingLink.
            api.NGE_Disconnect();
            Field transport = API3TransportWrapper.class.getDeclaredField("API3Transport");
            transport.setAccessible(true);
            transport.set(null, transportBefore);
        }
    }

    private static PER_RADIO_STOP_s stopAfterOneTagOr500ms() {
        PER_RADIO_STOP_s stop = new PER_RADIO_STOP_s();
        // In the SET payload decoded below, 500 ms encodes as 000001F4 and a count of 1 as
        // 00000001.
        stop.time = 500;
        stop.tagCount = 1;
        return stop;
    }

    @Test
    public void commandFrameAndItsAckReadAsNGEFrameViewerDecodesThem() throws Exception {
        AckingLink link = new AckingLink();
        connect(link).NGE_setParam((short) 5, stopAfterOneTagOr500ms());

        byte[] sent = link.written.get(0);
        assertEquals("0005000001F4000000010000000000 (SET PER_RADIO_PARAMETERS=000001F4000000010000000000)",
                NGEFrameViewer.decodeFrame(sent, false));
        assertEquals(0xAA, sent[0] & 0xFF);
        // The CRC covers everything from byte 2 up to, but not including, the last two bytes, and
        // it is stored high byte first in those two bytes.
        assertEquals(NGEApi.crc16(sent, 2, sent.length - 4), (sent[sent.length - 2] & 0xFF) << 8 | sent[sent.length - 1] & 0xFF);
        // Builds the ACK for this SET, echoing the command's bytes 2 and 3 with status 0.
        byte[] ack = NGEApi.frame(NGEApi.READER_SYNC, 0x001, new byte[]{sent[2], sent[3], 0});
        assertEquals("080100 (ACK of SET success)", NGEFrameViewer.decodeFrame(ack, true));
    }

    @Test
    public void streamOfTwoFramesAndAPartOneSplitsIntoReplyAndReports() {
        QueuingPackets packets = new QueuingPackets(null);
        // Packet types come back as the frame code plus 0x800: 0x001 reads as 0x0801, 0x005 as
        // 0x0805, 0x291 as 0x0A91 and 0x30A as 0x0B0A.
        byte[] ack = NGEApi.frame(NGEApi.READER_SYNC, 0x001, new byte[]{0x08, 0x09, 0});
        byte[] tagInfo = NGEApi.frame(NGEApi.READER_SYNC, 0x005, new byte[]{(byte) 0x8D, 0x30, 0, 0x12, 0x34});
        byte[] end = NGEApi.frame(NGEApi.READER_SYNC, 0x291, new byte[16]);

        // Only the first 5 bytes of the third frame arrive, so that frame must stay buffered
        // rather than be parsed or dropped.
        packets.addBytes(concat(ack, tagInfo, Arrays.copyOf(end, 5)));
        // The ACK goes to the reply queue, which is polled with a 100 ms wait, while the tag
        // report goes to the inventory queue.
        assertEquals(0x0801, packets.getCommandReply(100).type);
        NGE_packet_s report = packets.getInventoryDataQueuePacket();
        assertEquals(0x0805, report.type);
        // length counts the 5 payload bytes.
        assertEquals(5, report.length);
        assertEquals(0x8D, report.payload[0]);
        // The partial frame yields nothing yet.
        assertNull(packets.getInventoryDataQueuePacket());

        // The rest of the frame completes the buffered head, and the finished frame joins the
        // report queue.
        packets.addBytes(Arrays.copyOfRange(end, 5, end.length));
        assertEquals(0x0A91, packets.getInventoryDataQueuePacket().type);
        // Replies are consumed once: the earlier ACK is gone and no new one came.
        assertNull(packets.getCommandReply(100));
    }

    @Test
    public void frameWithBadCrcIsDroppedAndTheNextOneKept() {
        QueuingPackets packets = new QueuingPackets(null);
        byte[] ack = NGEApi.frame(NGEApi.READER_SYNC, 0x001, new byte[]{0x08, 0x09, 0});
        // Flipping the low bit of the last CRC byte makes the ACK fail its check.
        ack[ack.length - 1] ^= 1;
        packets.addBytes(concat(ack, NGEApi.frame(NGEApi.READER_SYNC, 0x30A, new byte[0])));

        // The damaged ACK never reaches the reply queue, yet parsing recovers and the
        // empty-payload frame after it still arrives as a report.
        assertNull(packets.getCommandReply(100));
        assertEquals(0x0B0A, packets.getInventoryDataQueuePacket().type);
    }

    @Test
    public void errorAckBecomesOperationFailure() throws Exception {
        AckingLink link = new AckingLink();
        // The test expects this status to give RFID_CONFIG_SET_FAILED as the result and
        // ILLEGAL_SET_VALUE in the message.
        link.status = 0xF8;
        try {
            connect(link).NGE_setParam((short) 5, stopAfterOneTagOr500ms());
            fail("an error ACK must fail the SET");
        } catch (OperationFailureException e) {
            assertEquals(RFIDResults.RFID_CONFIG_SET_FAILED, e.getResults());
            assertTrue(e.getMessage(), e.getMessage().contains("ILLEGAL_SET_VALUE"));
        }
    }

    /**
     * Joins frames into one buffer, as a stream would deliver them back to back.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            bytes.write(part, 0, part.length);
        }
        return bytes.toByteArray();
    }
}
