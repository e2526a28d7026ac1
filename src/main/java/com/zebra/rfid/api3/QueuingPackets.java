/*
 * run() loops while queuing is true. It reads up to READ_SIZE bytes at a time and hands them to
 * addBytes, which keeps any unfinished frame in pending until the rest arrives. Replies land in
 * commandQueue and are taken by getCommandReply. Reports land in inventoryQueue and are taken by
 * getInventoryDataQueuePacket, whose counting lets awaitReportsHandled wait until the consumer has
 * finished them. setQueuing(true) must come before the thread starts, because run() returns as
 * soon as it sees false.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;

/**
 * The NGE reader thread: reads the bytes the reader sends, cuts them into frames (NGEApi describes
 * the layout), drops frames whose CRC does not match, and queues command replies (ACK,
 * GET_RESPONSE) for NGEApi and every other packet for InventoryOperations. During a firmware
 * update the thread is stopped and the updater reads RSM replies through ReturnRSMPackets.
 */
public class QueuingPackets implements Runnable {
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("QueuingPackets");
    /**
     * Upper bound per read only. A longer frame is assembled across several reads through pending.
     */
    private static final int READ_SIZE = 2048;
    private static final long REPORT_POLL_MS = 100;
    private static final long RSM_REPLY_TIMEOUT = 3000;

    private final NGEApi ngeApi;
    /**
     * Volatile so that a stop set from another thread is seen by run()'s loop on its next pass.
     */
    private volatile boolean queuing;
    private final BlockingQueue<NGE_packet_s> commandQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<NGE_packet_s> inventoryQueue = new LinkedBlockingQueue<>();
    /**
     * Bytes after the last whole frame, kept for the next addBytes call. Starts empty, so the
     * first frame is parsed from the first byte received.
     */
    private byte[] pending = new byte[0];
    /** Reports queued and reports handled (taken, then followed by the next take); inHand: one is being handled. */
    private final AtomicLong reportsQueued = new AtomicLong(), reportsHandled = new AtomicLong();
    /**
     * Touched only by getInventoryDataQueuePacket. It records whether the previous call returned a
     * packet that is still to be counted as handled.
     */
    private boolean inHand;

    public QueuingPackets(NGEApi ngeApi) {
        this.ngeApi = ngeApi;
    }

    public void setQueuing(boolean queuing) {
        this.queuing = queuing;
    }

    @Override
    public void run() {
        API3NgeService service = ngeApi.getApi3NgeService();
        while (queuing) {
            // Checked on every pass, so a dropped link ends the thread instead of leaving it to
            // read forever. The cleared flag lets NGEApi see that the host is gone.
            if (!service.isConnected()) {
                LOGGER.log(Level.WARNING, "NGE link lost");
                ngeApi.mSerialHostConnected = false;
                return;
            }
            byte[] data = service.serialReadData(READ_SIZE);
            if (data != null) {
                addBytes(data);
            } else {
                // Nothing read: a short sleep keeps the loop from spinning at full speed.
                pause(5);
            }
        }
    }

    /** Appends received bytes and queues every whole frame they complete. */
    void addBytes(byte[] data) {
        // Joins leftover and new bytes into one buffer, so a frame split over two reads is parsed
        // whole.
        byte[] buffer = Arrays.copyOf(pending, pending.length + data.length);
        System.arraycopy(data, 0, buffer, pending.length, data.length);
        int start = 0;
        while (true) {
            // Scans for the two sync bytes and stops one byte short of the end. If no sync is
            // found, the last byte stays in pending in case it is the first half of a sync.
            while (start + 1 < buffer.length && (buffer[start] != NGEApi.READER_SYNC[0] || buffer[start + 1] != NGEApi.READER_SYNC[1])) {
                start++;
            }
            // Six bytes are needed before the length can be read: sync 2, type 2, length 2.
            if (buffer.length - start < 6) {
                break;
            }
            // Big-endian and unsigned, so the payload length can be 0 to 65535.
            int length = (buffer[start + 4] & 0xFF) << 8 | buffer[start + 5] & 0xFF;
            // A whole frame is the 6 header bytes, the payload and 2 CRC bytes, e.g. a 3-byte
            // payload needs 11 bytes from start.
            if (buffer.length - start < length + 8) {
                break;
            }
            int crc = (buffer[start + length + 6] & 0xFF) << 8 | buffer[start + length + 7] & 0xFF;
            // The CRC covers type, length and payload: length + 4 bytes from start + 2. On a
            // mismatch only the two sync bytes are skipped, so a real frame that begins inside the
            // dropped one is still found.
            if (crc != NGEApi.crc16(buffer, start + 2, length + 4)) {
                LOGGER.log(Level.WARNING, "NGE frame with a bad CRC dropped");
                start += 2;
                continue;
            }
            NGE_packet_s packet = new NGE_packet_s();
            // The type is big-endian like the length, and each payload byte is stored unsigned, 0
            // to 255.
            packet.type = (buffer[start + 2] & 0xFF) << 8 | buffer[start + 3] & 0xFF;
            packet.length = length;
            packet.payload = new int[length];
            for (int i = 0; i < length; i++) {
                packet.payload[i] = buffer[start + 6 + i] & 0xFF;
            }
            // The low 10 bits are the type code. Revision bits above them, e.g. 0x0800, do not
            // affect routing, so 0x0810 and 0x0010 go to the same queue.
            int code = packet.type & 0x3FF;
            if (code == NGEFrameViewer.Type.ACK.value || code == NGEFrameViewer.Type.GET_RESPONSE.value) {
                commandQueue.add(packet);
            } else {
                inventoryQueue.add(packet);
                // Counted only for reports, so awaitReportsHandled compares like with like.
                reportsQueued.incrementAndGet();
            }
            // Moves past the CRC to look for the next frame in the same buffer.
            start += length + 8;
        }
        // Keeps everything from start on: an incomplete frame, or a trailing byte that may begin a
        // sync.
        pending = Arrays.copyOfRange(buffer, start, buffer.length);
    }

    /** The next command reply, or null when none comes within timeoutMs. */
    NGE_packet_s getCommandReply(long timeoutMs) {
        try {
            // A timeout of zero or less returns null at once and takes no reply from the queue.
            return timeoutMs > 0 ? commandQueue.poll(timeoutMs, TimeUnit.MILLISECONDS) : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    /** The next report packet, or null when none comes within a short wait; the one before it has been handled. */
    public NGE_packet_s getInventoryDataQueuePacket() {
        // Taking the next packet marks the previous one handled. The last packet of a run is
        // therefore counted only when the consumer polls again, even if that poll finds nothing.
        if (inHand) {
            reportsHandled.incrementAndGet();
        }
        NGE_packet_s packet = null;
        try {
            // The wait is bounded, so a consumer loop regains control every REPORT_POLL_MS and can
            // check its own stop conditions.
            packet = inventoryQueue.poll(REPORT_POLL_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        inHand = packet != null;
        return packet;
    }

    /** Waits, at most timeoutMs, until every report received so far has been handled. */
    void awaitReportsHandled(long timeoutMs) {
        // Snapshot: reports that arrive during the wait are not waited for.
        long queued = reportsQueued.get();
        long end = System.currentTimeMillis() + timeoutMs;
        // Checks every millisecond. On timeout it simply returns, so the caller cannot tell
        // whether every report was handled.
        while (reportsHandled.get() < queued && System.currentTimeMillis() < end) {
            pause(1);
        }
    }

    public void clearCommandQueue() {
        commandQueue.clear();
    }

    public void clearInventoryQueue() {
        // Dropped reports count as handled, so awaitReportsHandled never waits for packets that
        // were thrown away.
        reportsHandled.addAndGet(inventoryQueue.drainTo(new ArrayList<>()));
    }

    /**
     * Reads one RSM reply (start byte, length L, then L + 1 more bytes) straight from the link, or
     * what came before the timeout; an empty list when nothing came.
     */
    public List<Byte> ReturnRSMPackets() {
        List<Byte> reply = new ArrayList<>();
        long end = System.currentTimeMillis() + RSM_REPLY_TIMEOUT;
        // Reads straight from the service and bypasses addBytes, so it must run while run() is
        // stopped; otherwise both would take bytes from the same link. Bytes that arrive after the
        // reply in the same read stay in the list.
        while (!isComplete(reply) && System.currentTimeMillis() < end) {
            byte[] data = ngeApi.getApi3NgeService().serialReadData(READ_SIZE);
            if (data == null) {
                pause(5);
                continue;
            }
            for (byte b : data) {
                reply.add(b);
            }
        }
        return reply;
    }

    /** Whether the bytes hold a whole RSM reply: start byte, length L, then L + 1 more bytes. */
    private static boolean isComplete(List<Byte> reply) {
        // The length byte is read unsigned. With L = 4 the reply is complete at 4 + 3 = 7 bytes,
        // and a one-byte list is never complete.
        return reply.size() >= 2 && reply.size() >= (reply.get(1) & 0xFF) + 3;
    }

    /**
     * Waits on its own thread for the reader's reply to the FLASH PROGRAM command that the updater
     * sends next; once a whole reply came, it lets the updater run the upload.
     */
    public void setFirmwareUpdateCallback(DatFileFwUpdate callback) {
        // Runs on its own thread so it is already waiting when the updater sends FLASH PROGRAM
        // right after this returns; this is why the callback must be set first.
        Thread thread = new Thread(() -> {
            List<Byte> reply = ReturnRSMPackets();
            // A timeout leaves a partial or empty list. The upload is then not started and the
            // callback is never called.
            if (!isComplete(reply)) {
                LOGGER.log(Level.WARNING, "No complete reply to FLASH PROGRAM; firmware upload not started");
                return;
            }
            callback.initiateFirmwareUpdate();
        });
        // Daemon, so a thread still waiting for the reply does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Swallows the interruption but sets the flag again, so code further up can still see it.
     */
    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
