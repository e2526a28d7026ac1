/*
 * Stand-in for an NGE reader on a serial port (this machine has none), behind RFIDSerialService.
 * It reads the host's binary NGE frames and answers them as the SDK's NGEApi lays them out (sync
 * AA AA from the host and AA AB from the reader, type, length, payload, CRC-16; structs as their
 * fields in declared order at their Java widths, lists as a count and the elements): GETs of its
 * identity (model, revision, antennas, date, serial, release version, PA temperature) and of what
 * was SET, SETs and NVM writes with an ACK, START and STOP. Its tags are its input (addTag, with
 * their memory banks): while started it runs rounds over the enabled OLIOs, reports each tag that
 * the OLIO's selects leave in the round (tag info 0x005), carries out the OLIO's access operations
 * on tags that meet their access criteria (read, write, block write, erase and permalock, lock,
 * kill, access password; 0x30C per result) and ends with 0x291 when its stop condition (time, tag
 * count, loops) is met or STOP comes. raise sends a report of its own (e.g. a temperature alarm).
 * Firmware update: FLASH PROGRAM (length 6, opcode 0xEE, source, status, data, checksum) starts its
 * flash loader at 9600 baud and is answered as a loader frame is. The loader takes RSM frames
 * (start 0x02, length, payload: RSM length, opcode 0x64, status, flash opcode, data; then a
 * checksum that brings length, payload and itself to 0 mod 0x10000) that come at its rate (others
 * are garbled: no answer) and answers each with status 0: a baud-rate frame (flash opcode 7, a rate
 * code) moves the loader to that rate after its answer, every other frame is a DAT record it keeps
 * (flashRecords). An RSM frame outside the loader, with a bad checksum or an unknown rate code is
 * refused (RSM status 1).
 */
package com.zebra.rfidserial;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StandInNgeReader {
    public static final int RESERVED = 0, EPC = 1, TID = 2, USER = 3;
    private static final int REV = 0x0800, ACK = 0x001, GET_RESPONSE = 0x011, TAG_INFO = 0x005,
            ROUND_BEGIN = 0x309, ROUND_END = 0x30A, ACCESS_INFO = 0x30C, OPERATION_END = 0x291;
    private static final int OK = 0, BAD_CRC = 0xFD, UNKNOWN_TYPE = 0xFB, ACCESS_NOT_SUPPORTED = 0xF7, CANNOT_GET = 0xF6;
    private static final long ROUND_MS = 50;
    private static final byte RSM_START = 0x02;
    private static final int FLASH_PROGRAM = 0xEE, LOADER_RATE = 9600, SET_BAUD_RATE = 7;
    /** Baud rates by the code of a baud-rate frame; 0 where a code has none. */
    private static final int[] BAUD_RATES = {9600, 19200, 38400, 57600, 76800, 115200, 153600, 0, 230400, 460800, 921600, 128000, 256000};

    public String modelName = "NGE stand-in";
    public String productRevision = "1.2.3.0";
    public String serialNumber = "SIM0000001";
    public int manufactureDate = 20240101;
    public int antennas = 1;
    public int temperature = 30;
    public int rssi = -52;

    private final List<Tag> tags = new ArrayList<>();
    private final Map<Integer, byte[]> params = new TreeMap<>();
    private final Map<Integer, Integer> nvm = new HashMap<>();
    private byte[] input = new byte[0];
    private byte[] output = new byte[0];
    private Thread radio;
    private volatile boolean running;
    /** The rate the port is set to, and the flash loader's (0: not in the loader). */
    private int lineRate, loaderRate;
    private final List<byte[]> flashRecords = new ArrayList<>();

    public StandInNgeReader() {
        nvm.put(0x040C, 0);
        nvm.put(0x0416, 0);
    }

    /** A tag with this EPC (hex) and empty passwords, TID and user memory. */
    public synchronized void addTag(String epcHex) {
        addTag(epcHex, "0000000000000000", "", "");
    }

    /** A tag with this EPC and the given reserved (kill and access password), TID and user words, in hex. */
    public synchronized void addTag(String epcHex, String reservedHex, String tidHex, String userHex) {
        Tag tag = new Tag();
        short[] epc = words(epcHex);
        tag.banks[EPC] = new short[epc.length + 2];
        tag.banks[EPC][1] = (short) (epc.length << 11);
        System.arraycopy(epc, 0, tag.banks[EPC], 2, epc.length);
        tag.banks[RESERVED] = Arrays.copyOf(words(reservedHex), 4);
        tag.banks[TID] = words(tidHex);
        tag.banks[USER] = words(userHex);
        tags.add(tag);
    }

    /** The words of a tag's bank in hex, or null when no tag has this EPC. */
    public synchronized String memory(String epcHex, int bank) {
        Tag tag = find(epcHex);
        if (tag == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (short word : tag.banks[bank]) {
            hex.append(String.format("%04X", word & 0xFFFF));
        }
        return hex.toString();
    }

    public synchronized boolean isKilled(String epcHex) {
        Tag tag = find(epcHex);
        return tag != null && tag.killed;
    }

    public synchronized void setNvm(int nvmId, int value) {
        nvm.put(nvmId, value);
    }

    /** The RSM payloads of the DAT records the flash loader took since the last FLASH PROGRAM. */
    public synchronized List<byte[]> flashRecords() {
        return new ArrayList<>(flashRecords);
    }

    /** The port was set to this rate. */
    synchronized boolean setBaudRate(int baudRate) {
        if (baudRate > 0) {
            lineRate = baudRate;
        }
        return baudRate > 0;
    }

    private Tag find(String epcHex) {
        for (Tag tag : tags) {
            if (tag.epc().equalsIgnoreCase(epcHex)) {
                return tag;
            }
        }
        return null;
    }

    /** What the reader sent, at most count bytes; waits up to waitMs while there is nothing. */
    public synchronized int read(byte[] data, int count, long waitMs) {
        if (output.length == 0) {
            try {
                wait(waitMs);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        int n = Math.min(count, output.length);
        System.arraycopy(output, 0, data, 0, n);
        output = Arrays.copyOfRange(output, n, output.length);
        return n;
    }

    /** Sends a report the reader raises by itself: its code (e.g. 0x385 PA temperature high) and payload. */
    public synchronized void raise(int code, byte... payload) {
        send(code, payload);
    }

    /** Bytes from the host: every whole frame in them is answered. */
    public synchronized void receive(byte[] data) {
        input = concat(input, data);
        int start = 0;
        while (true) {
            while (start + 1 < input.length && input[start] != RSM_START && (input[start + 1] & 0xFF) != FLASH_PROGRAM
                    && ((input[start] & 0xFF) != 0xAA || (input[start + 1] & 0xFF) != 0xAA)) {
                start++;
            }
            if (start + 1 < input.length && (input[start + 1] & 0xFF) == FLASH_PROGRAM) {
                if (input.length - start < (input[start] & 0xFF) + 2) {
                    break;
                }
                if (checksum(input, start, (input[start] & 0xFF) + 2)) {
                    loaderRate = LOADER_RATE;
                    flashRecords.clear();
                    answer((byte) FLASH_PROGRAM, true, 0);
                }
                start += (input[start] & 0xFF) + 2;
                continue;
            }
            if (start < input.length && input[start] == RSM_START) {
                if (input.length - start < 7 || input.length - start < (input[start + 1] & 0xFF) + 3) {
                    break;
                }
                rsm(Arrays.copyOfRange(input, start, start + (input[start + 1] & 0xFF) + 3));
                start += (input[start + 1] & 0xFF) + 3;
                continue;
            }
            if (input.length - start < 6 || input.length - start < 8 + u16(input, start + 4)) {
                break;
            }
            int length = u16(input, start + 4);
            int type = u16(input, start + 2);
            byte[] payload = Arrays.copyOfRange(input, start + 6, start + 6 + length);
            if (crc16(input, start + 2, length + 4) != u16(input, start + 6 + length)) {
                ack(type, BAD_CRC);
            } else {
                command(type & 0x3FF, payload);
            }
            start += length + 8;
        }
        input = Arrays.copyOfRange(input, start, input.length);
    }

    /** The port was closed: the radio stops and what was not read is dropped. */
    synchronized void powerDown() {
        stopRadio();
        output = new byte[0];
        input = new byte[0];
        loaderRate = 0;
    }

    private void command(int code, byte[] payload) {
        int id = payload.length >= 2 ? u16(payload, 0) : -1;
        byte[] value = payload.length >= 2 ? Arrays.copyOfRange(payload, 2, payload.length) : new byte[0];
        switch (code) {
            case 0x001: // SET
                if (id >= 0x0301 && id < 0x0380 && !supported(value)) {
                    ack(code, ACCESS_NOT_SUPPORTED);
                } else {
                    params.put(id, value);
                    ack(code, OK);
                }
                break;
            case 0x002: // GET
                byte[] current = get(id);
                if (current == null) {
                    ack(code, CANNOT_GET);
                } else {
                    send(GET_RESPONSE, concat(Arrays.copyOf(payload, 2), current));
                }
                break;
            case 0x003: // SET_NVM
                int number = 0;
                for (byte b : value) {
                    number = number << 8 | b & 0xFF;
                }
                nvm.put(id, number);
                ack(code, OK);
                break;
            case 0x004: // GET_NVM
                if (nvm.containsKey(id)) {
                    send(GET_RESPONSE, concat(Arrays.copyOf(payload, 2), int32(nvm.get(id))));
                } else {
                    ack(code, CANNOT_GET);
                }
                break;
            case 0x009: // START
                stopRadio();
                ack(code, OK);
                running = true;
                radio = new Thread(this::runRadio);
                radio.setDaemon(true);
                radio.start();
                break;
            case 0x008: // STOP
                ack(code, OK);
                stopRadio();
                break;
            case 0x0D5: // REBOOT: parameters back to their defaults
                stopRadio();
                params.clear();
                ack(code, OK);
                break;
            case 0x00B: // RESET_DB
            case 0x00C: // GET_LOG
            case 0x00F: // GET_ERR_LOG
            case 0x015: // SLEEP
                ack(code, OK);
                break;
            default:
                ack(code, UNKNOWN_TYPE);
        }
    }

    private byte[] get(int id) {
        switch (id) {
            case 0x0001: // release version: major, minor, build, flag
                String[] parts = productRevision.split("\\.");
                byte[] version = new byte[16];
                for (int i = 0; i < 4 && i < parts.length; i++) {
                    System.arraycopy(int32(Integer.parseInt(parts[i])), 0, version, 4 * i, 4);
                }
                return version;
            case 0x000E:
                return modelName.getBytes(StandardCharsets.US_ASCII);
            case 0x000F:
                return productRevision.getBytes(StandardCharsets.US_ASCII);
            case 0x0011:
                return int32(antennas);
            case 0x0012:
                return int32(manufactureDate);
            case 0x0013:
                return serialNumber.getBytes(StandardCharsets.US_ASCII);
            case 0x2100:
                return int32(temperature);
            case 0xD002: // GPIO values: none set
                return params.containsKey(id) ? params.get(id) : new byte[1];
            default:
                return params.get(id);
        }
    }

    private static boolean supported(byte[] access) {
        int type = access.length >= 5 ? u16(access, 3) : -1;
        return access.length >= 5 && (access[0] == 0 || Arrays.asList(1, 3, 4, 5, 6, 7, 8, 0x0B).contains(type));
    }

    /** Stops a running operation and waits (letting go of the lock) until it has sent its end. */
    private void stopRadio() {
        Thread current = radio;
        running = false;
        radio = null;
        if (current != null) {
            current.interrupt();
            try {
                while (current.isAlive()) {
                    wait(10);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * One operation, from START to its stop condition or STOP. The end (0x291) follows the last
     * round's reports at once, in the same burst.
     */
    private void runRadio() {
        int antenna = 0, observed = 0, loops = 0;
        long start = System.currentTimeMillis();
        int time, olioLoops, tagCount;
        synchronized (this) {
            ByteReader stop = new ByteReader(params.get(0x0005));
            time = stop.int32();
            olioLoops = stop.int16();
            tagCount = stop.int16();
        }
        try {
            while (true) {
                Thread.sleep(ROUND_MS);
                synchronized (this) {
                    if (running) {
                        for (Map.Entry<Integer, byte[]> entry : new TreeMap<>(params).subMap(0x0400, 0x0800).entrySet()) {
                            Olio olio = new Olio(entry.getValue());
                            if (olio.enabled == 0) {
                                continue;
                            }
                            antenna = olio.antenna;
                            send(ROUND_BEGIN, new byte[0]);
                            for (Tag tag : tags) {
                                if (!tag.killed && selected(tag, olio.selectMask)) {
                                    report(tag, antenna);
                                    access(tag, olio.accessMask);
                                    observed++;
                                }
                            }
                            send(ROUND_END, new byte[0]);
                        }
                        loops++;
                        running = !((tagCount > 0 && observed >= tagCount) || (olioLoops > 0 && loops >= olioLoops)
                                || (time > 0 && System.currentTimeMillis() - start >= time));
                    }
                    if (!running) {
                        end(antenna);
                        return;
                    }
                }
            }
        } catch (InterruptedException e) {
            synchronized (this) { // STOP, REBOOT or the port closed
                end(antenna);
            }
        }
    }

    private void end(int antenna) {
        byte[] end = new byte[16];
        end[15] = (byte) antenna;
        send(OPERATION_END, end);
    }

    /** Applies the OLIO's selects (params 0x101 + bit) in order to a flag that starts cleared. */
    private boolean selected(Tag tag, int selectMask) {
        if (selectMask == 0) {
            return true;
        }
        boolean flag = false;
        for (int bit = 0; bit < 32; bit++) {
            byte[] select = params.get(0x0101 + bit);
            if ((selectMask >>> bit & 1) == 0 || select == null) {
                continue;
            }
            ByteReader in = new ByteReader(select);
            int enable = in.int32();
            in.int8();
            int action = in.int8(), bank = in.int8(), pointer = in.int32(), length = in.int8();
            byte[] mask = in.bytes(in.int8());
            if (enable == 0) {
                continue;
            }
            boolean match = tag.matches(bank, pointer, length, mask);
            // Gen2 select actions: what a matching and a non-matching tag do with the flag
            int todo = match ? new int[]{1, 1, 0, 3, 2, 2, 0, 0}[action & 7] : new int[]{2, 0, 2, 0, 1, 0, 1, 3}[action & 7];
            flag = todo == 1 || (todo == 0 && flag) || (todo == 3 && !flag);
        }
        return flag;
    }

    private void report(Tag tag, int antenna) {
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        byte[] epc = hexBytes(tag.epc());
        if (epc.length == 12) {
            info.write(0x8D);
        } else {
            info.write(new byte[]{0, (byte) 0xF1, (byte) (epc.length >> 8), (byte) epc.length, 0, 0}, 0, 6);
        }
        info.write(epc, 0, epc.length);
        short[] epcBank = tag.banks[EPC];
        int pc = epcBank[1] & 0xFFFF;
        // TLVs: antenna, peak RSSI, channel index (1, the first channel), seen count; then CRC and PC
        info.write(new byte[]{(byte) 0x81, 0, (byte) antenna, (byte) 0x86, (byte) rssi, (byte) 0x87, 0, 1, (byte) 0x88, 0, 1}, 0, 11);
        int crc = crc16(concat(int16(pc), epc), 0, epc.length + 2);
        info.write(new byte[]{(byte) 0x8B, (byte) (crc >> 8), (byte) crc, (byte) 0x8C, (byte) (pc >> 8), (byte) pc}, 0, 6);
        send(TAG_INFO, info.toByteArray());
    }

    /** Runs the access operations (params 0x301 + bit) the OLIO names on a tag; 0x30C per result. */
    private void access(Tag tag, long accessMask) {
        boolean secured = tag.password(1) == 0;
        for (int bit = 0; bit < 64; bit++) {
            byte[] param = params.get(0x0301 + bit);
            if ((accessMask >>> bit & 1) == 0 || param == null) {
                continue;
            }
            int number = bit + 1;
            ByteReader in = new ByteReader(param);
            int enabled = in.int8(), type = in.int32(), criteria = in.int8();
            in.int16();
            long password = in.int64();
            int readBank = in.int8(), readPointer = in.int16(), readCount = in.int8();
            in.int8();
            in.int8();
            int[] write = {in.int8(), in.int16(), in.int8()};
            short[] writeData = in.words();
            int lockPayload = in.int32();
            long killPassword = in.int64();
            in.int32();
            int[] blockWrite = {in.int8(), in.int16(), in.int8()};
            short[] blockWriteData = in.words();
            int[] blockErase = {in.int8(), in.int16(), in.int8()};
            int[] permalock = {in.int8(), in.int16(), in.int8(), in.int8()};
            short[] permalockMask = in.words();
            if (enabled == 0 || !meets(tag, params.get(0x0380 + criteria))) {
                continue;
            }
            if (password != 0 && (int) password == tag.password(1)) {
                secured = true;
            }
            switch (type) {
                case 5: // access password
                    if ((int) password != tag.password(1)) {
                        send(ACCESS_INFO, new byte[]{(byte) number, 0x02});
                        return;
                    }
                    send(ACCESS_INFO, new byte[]{(byte) number, 0});
                    break;
                case 1: { // read
                    short[] bank = tag.banks[readBank];
                    int count = readCount == 0 ? bank.length - readPointer : readCount;
                    if (readPointer + count > bank.length || count < 0) {
                        send(ACCESS_INFO, new byte[]{(byte) number, 0x01, 0x03});
                    } else if (readBank == RESERVED && !tag.allowed(readPointer < 2 ? 0 : 1, secured)) {
                        send(ACCESS_INFO, new byte[]{(byte) number, 0x01, 0x04});
                    } else {
                        ByteArrayOutputStream data = new ByteArrayOutputStream();
                        data.write(number);
                        data.write(0);
                        for (int i = 0; i < count; i++) {
                            data.write(int16(bank[readPointer + i]), 0, 2);
                        }
                        send(ACCESS_INFO, data.toByteArray());
                    }
                    break;
                }
                case 0x0B: // write, one result per word
                    tag.write(number, write[0], write[1], writeData, 1, secured, this);
                    break;
                case 6: // block write, one result per block of four words
                    tag.write(number, blockWrite[0], blockWrite[1], blockWriteData, 4, secured, this);
                    break;
                case 7: // block erase
                    tag.write(number, blockErase[0], blockErase[1], new short[blockErase[2]], 4, secured, this);
                    break;
                case 8: { // block permalock, blocks of one word: lock the masked blocks, or read their state
                    BitSet blocks = tag.permalocked[permalock[0] & 3];
                    ByteArrayOutputStream result = new ByteArrayOutputStream();
                    result.write(number);
                    result.write(0);
                    for (int i = 0; i < permalock[2]; i++) {
                        int state = 0;
                        for (int b = 0; b < 16; b++) {
                            int block = (permalock[1] + i) * 16 + b;
                            if (permalock[3] != 0 && i < permalockMask.length && (permalockMask[i] >> (15 - b) & 1) != 0) {
                                blocks.set(block);
                            }
                            state |= blocks.get(block) ? 1 << (15 - b) : 0;
                        }
                        result.write(int16(state), 0, 2);
                    }
                    send(ACCESS_INFO, permalock[3] != 0 ? new byte[]{(byte) number, 0} : result.toByteArray());
                    break;
                }
                case 3: // kill
                    if (tag.password(0) == 0 || (int) killPassword != tag.password(0)) {
                        send(ACCESS_INFO, new byte[]{(byte) number, 0x02});
                        return;
                    }
                    tag.killed = true;
                    send(ACCESS_INFO, new byte[]{(byte) number, 0});
                    return;
                case 4: // lock: 20-bit Gen2 payload, mask bits 19..10 and action bits 9..0
                    if ((int) killPassword != 0 && (int) killPassword == tag.password(1)) {
                        secured = true;
                    }
                    if (!secured) {
                        send(ACCESS_INFO, new byte[]{(byte) number, 0x02});
                        return;
                    }
                    int[] locks = tag.locks.clone();
                    for (int field = 0; field < 5; field++) {
                        int mask = lockPayload >> (18 - 2 * field) & 3;
                        int action = lockPayload >> (8 - 2 * field) & 3;
                        if ((locks[field] & 1) != 0 && mask != 0 && (locks[field] & mask) != (action & mask)) {
                            send(ACCESS_INFO, new byte[]{(byte) number, 0x01, 0x04});
                            return;
                        }
                        locks[field] = locks[field] & ~mask | action & mask;
                    }
                    tag.locks = locks;
                    send(ACCESS_INFO, new byte[]{(byte) number, 0});
                    break;
                default:
            }
        }
    }

    /** Access criteria (param 0x380 + index): enabled and two word filters, each matching or not as asked. */
    private static boolean meets(Tag tag, byte[] criteria) {
        if (criteria == null) {
            return true;
        }
        ByteReader in = new ByteReader(criteria);
        boolean enabled = in.int32() != 0;
        boolean meets = true;
        for (int filter = 0; filter < 2; filter++) {
            int bank = in.int8(), pointer = in.int32(), count = in.int32(), match = in.int32();
            short[] mask = in.words(), pattern = in.words();
            if (count == 0) {
                continue;
            }
            boolean matches = pointer + count <= tag.banks[bank & 3].length && pattern.length >= count;
            for (int i = 0; matches && i < count; i++) {
                int m = i < mask.length ? mask[i] : 0xFFFF;
                matches = (tag.banks[bank & 3][pointer + i] & m) == (pattern[i] & m);
            }
            meets &= matches == (match != 0);
        }
        return !enabled || meets;
    }

    /** An RSM frame (start, length, payload, checksum) for the flash loader; see the top. */
    private void rsm(byte[] frame) {
        if (loaderRate != 0 && lineRate != loaderRate) {
            return;
        }
        int flashOpcode = frame[6] & 0xFF;
        int rate = flashOpcode == SET_BAUD_RATE && frame.length > 9 && (frame[7] & 0xFF) < BAUD_RATES.length ? BAUD_RATES[frame[7] & 0xFF] : 0;
        boolean taken = loaderRate != 0 && checksum(frame, 1, frame.length - 1) && (flashOpcode != SET_BAUD_RATE || rate != 0);
        answer(frame[4], taken, flashOpcode);
        if (taken && flashOpcode == SET_BAUD_RATE) {
            loaderRate = rate;
        } else if (taken) {
            flashRecords.add(Arrays.copyOfRange(frame, 2, frame.length - 2));
        }
    }

    private void answer(byte opcode, boolean taken, int flashOpcode) {
        // reply: start, length 7, RSM length, the opcode, RSM status, flash opcode | 0x80, flash status, checksum
        byte[] reply = {RSM_START, 7, 0, 6, opcode, (byte) (taken ? 0 : 1), (byte) (flashOpcode | 0x80), 0, 0, 0};
        int sum = 0;
        for (int i = 1; i < 8; i++) {
            sum += reply[i] & 0xFF;
        }
        reply[8] = (byte) (-sum >> 8);
        reply[9] = (byte) -sum;
        output = concat(output, reply);
        notifyAll();
    }

    /** Whether the bytes, the last two a 16-bit checksum, sum to 0 mod 0x10000. */
    private static boolean checksum(byte[] data, int offset, int length) {
        int sum = u16(data, offset + length - 2);
        for (int i = offset; i < offset + length - 2; i++) {
            sum += data[i] & 0xFF;
        }
        return (sum & 0xFFFF) == 0;
    }

    private void ack(int code, int status) {
        send(ACK, new byte[]{(byte) ((REV | code) >> 8), (byte) code, (byte) status});
    }

    private synchronized void send(int code, byte[] payload) {
        byte[] frame = new byte[payload.length + 8];
        frame[0] = (byte) 0xAA;
        frame[1] = (byte) 0xAB;
        frame[2] = (byte) ((REV | code) >> 8);
        frame[3] = (byte) code;
        frame[4] = (byte) (payload.length >> 8);
        frame[5] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 6, payload.length);
        int crc = crc16(frame, 2, payload.length + 4);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        output = concat(output, frame);
        notifyAll();
    }

    /** CRC-16: polynomial 0x1021, initial value 0xFFFF, final XOR 0xFFFF (also the Gen2 EPC CRC). */
    static int crc16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (crc ^ 0xFFFF) & 0xFFFF;
    }

    private static int u16(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF;
    }

    private static byte[] int16(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    private static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] joined = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, joined, a.length, b.length);
        return joined;
    }

    private static byte[] hexBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static short[] words(String hex) {
        short[] words = new short[hex.length() / 4];
        for (int i = 0; i < words.length; i++) {
            words[i] = (short) Integer.parseInt(hex.substring(4 * i, 4 * i + 4), 16);
        }
        return words;
    }

    /** Reads a struct's fields; a missing struct or a short one reads as zeros. */
    private static final class ByteReader {
        private final DataInputStream in;

        ByteReader(byte[] data) {
            in = new DataInputStream(new ByteArrayInputStream(data != null ? data : new byte[0]));
        }

        int int8() {
            try {
                return in.readUnsignedByte();
            } catch (IOException e) {
                return 0;
            }
        }

        int int16() {
            return int8() << 8 | int8();
        }

        int int32() {
            return int16() << 16 | int16();
        }

        long int64() {
            return (long) int32() << 32 | int32() & 0xFFFFFFFFL;
        }

        byte[] bytes(int count) {
            byte[] bytes = new byte[count];
            for (int i = 0; i < count; i++) {
                bytes[i] = (byte) int8();
            }
            return bytes;
        }

        short[] words() {
            short[] words = new short[int8()];
            for (int i = 0; i < words.length; i++) {
                words[i] = (short) int16();
            }
            return words;
        }
    }

    /** The fields of an OLIO param the radio uses. */
    private static final class Olio {
        final int enabled, antenna, selectMask;
        final long accessMask;

        Olio(byte[] param) {
            ByteReader in = new ByteReader(param);
            enabled = in.int16();
            antenna = in.int16();
            in.int16();
            in.int32();
            in.int32();
            in.int16();
            selectMask = in.int32();
            in.int16();
            accessMask = in.int64();
        }
    }

    private static final class Tag {
        final short[][] banks = new short[4][];
        /** Lock state of kill password, access password, EPC, TID, user: bit 1 password-locked, bit 0 permanent. */
        int[] locks = new int[5];
        final BitSet[] permalocked = {new BitSet(), new BitSet(), new BitSet(), new BitSet()};
        boolean killed;

        String epc() {
            int length = Math.min((banks[EPC][1] & 0xFFFF) >> 11, banks[EPC].length - 2);
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < length; i++) {
                hex.append(String.format("%04X", banks[EPC][2 + i] & 0xFFFF));
            }
            return hex.toString();
        }

        int password(int which) {
            return (banks[RESERVED][2 * which] & 0xFFFF) << 16 | banks[RESERVED][2 * which + 1] & 0xFFFF;
        }

        /** Whether a field may be written (or a password read): never when locked for good, else only secured when locked. */
        boolean allowed(int field, boolean secured) {
            return locks[field] != 3 && (locks[field] != 2 || secured);
        }

        boolean matches(int bank, int pointer, int length, byte[] mask) {
            short[] memory = banks[bank & 3];
            for (int i = 0; i < length; i++) {
                int bit = pointer + i;
                if (bit / 16 >= memory.length || i / 8 >= mask.length) {
                    return false;
                }
                if ((memory[bit / 16] >> (15 - bit % 16) & 1) != (mask[i / 8] >> (7 - i % 8) & 1)) {
                    return false;
                }
            }
            return true;
        }

        /** Writes words from pointer on, with one 0x30C result per block of wordsPerResult words. */
        void write(int number, int bank, int pointer, short[] data, int wordsPerResult, boolean secured, StandInNgeReader reader) {
            short[] memory = banks[bank & 3];
            int field = (bank & 3) == RESERVED ? (pointer < 2 ? 0 : 1) : (bank & 3) + 1;
            if (pointer + data.length > memory.length) {
                reader.send(ACCESS_INFO, new byte[]{(byte) number, 0x01, 0x03});
            } else if (!allowed(field, secured) || permalocked[bank & 3].get(pointer, pointer + data.length).cardinality() > 0) {
                reader.send(ACCESS_INFO, new byte[]{(byte) number, 0x01, 0x04});
            } else {
                System.arraycopy(data, 0, memory, pointer, data.length);
                for (int i = 0; i < data.length; i += wordsPerResult) {
                    reader.send(ACCESS_INFO, new byte[]{(byte) number, 0});
                }
            }
        }
    }
}
