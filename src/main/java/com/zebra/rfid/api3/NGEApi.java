/*
 * Drives one NGE reader link. Connect opens the transport and starts the packet reader thread
 * (QueuingPackets) and the report thread (InventoryOperations). Every public call then funnels
 * into command, which builds a frame with frame and crc16, writes it and waits under commandLock
 * for the matching reply. Parameter values go out through encode and come back through decode,
 * both chosen by the value's class. setParams remembers which select, inventory, access, access
 * criteria and OLIO ids were set, so the Disable methods send defaults to just those. Commands
 * need Connect first; NGE_Disconnect stops the threads and closes the port.
 */
package com.zebra.rfid.api3;

import android.content.Context;

import com.zebra.rfid.api3.accessOp.AccessOperations;
import com.zebra.rfid.api3.common.AccessCriteria;
import com.zebra.rfid.api3.common.Channel;
import com.zebra.rfid.api3.common.CriteriaFilter;
import com.zebra.rfid.api3.common.GpioReadWrite;
import com.zebra.rfid.api3.common.HopLogic;
import com.zebra.rfid.api3.common.PerRadioStop;
import com.zebra.rfid.api3.common.PixieModelInfo;
import com.zebra.rfid.api3.common.RegulatorRegion;
import com.zebra.rfid.api3.common.SelectNxpBrandIds;
import com.zebra.rfid.api3.common.UserNVM;
import com.zebra.rfid.api3.common.regLBT;
import com.zebra.rfid.api3.common.regOnOff;
import com.zebra.rfid.api3.eventHandling.Events;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.logging.Level;

/**
 * The NGE protocol engine. Each call becomes one command frame, written through API3NgeService;
 * the caller then waits for the reader's reply, which the QueuingPackets thread hands over. Report
 * packets go to InventoryOperations, which turns them into tags and events.
 *
 * The wire format, which NGEFrameViewer decodes and QueuingPackets keeps to:
 * <ul>
 * <li>frame: sync (2 bytes), type (u16), payload length (u16), payload, CRC (u16); numbers are
 * big-endian. The reader's frames start with AA AB, the host's with AA AA. The type is
 * Packets.BIN_PROT_REV | the 10-bit code of NGEFrameViewer.Type. The CRC is CRC-16 with
 * polynomial 0x1021, initial value 0xFFFF and final XOR 0xFFFF over type, length and payload.</li>
 * <li>commands: SET is a param id (u16) and its value, GET a param id; SET_NVM and GET_NVM the
 * same with NVM ids; START, STOP, RESET_DB, GET_LOG, GET_ERR_LOG, SLEEP and REBOOT have no
 * payload.</li>
 * <li>replies: ACK is the command's type (u16) and a status byte (0 success, 0xF1..0xFF an
 * NGEFrameViewer.Error). A GET or GET_NVM is answered by GET_RESPONSE, the id (u16) and the value,
 * or by an error ACK.</li>
 * <li>values: a number at the width of its Java type (byte 1, short 2, int 4, long 8). A struct
 * is its fields in the order its class declares them, each at its Java width, a nested struct in
 * place (a null one as if empty), a list as a u8 count and its elements. PixieModelInfo carries
 * the one field its param id names: 14 ModelName, 15 RevStr and 19 SerialNumber as ASCII text to
 * the end of the payload, 17 NumOfAntennas and 18 manufactureDate as an int.</li>
 * <li>reports: as InventoryOperations reads them: tag info 0x005 (0x8D and a 12-byte EPC, or a
 * byte, 0xF1, the EPC's length (u16), its bit offset (u16) and the EPC; then TLVs), access info
 * 0x30C (the access op's number, status, data), 0x291 at the end of an operation (16 bytes or
 * more, the antenna in byte 15).</li>
 * </ul>
 */
public class NGEApi {
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("NGEApi");
    static final byte[] HOST_SYNC = {(byte) 0xAA, (byte) 0xAA};
    /**
     * frame copies the first two bytes of whichever sync it is given; command always passes
     * HOST_SYNC.
     */
    static final byte[] READER_SYNC = {(byte) 0xAA, (byte) 0xAB};
    /**
     * Milliseconds; command uses it separately for the wait on earlier reports, for the write and
     * for the reply window, so each of these three waits can take up to this long.
     */
    private static final long REPLY_TIMEOUT = 3000;
    /**
     * Bounds of the half-open id ranges that disable works on, together with
     * Params.BIN_PARAM_INV_PARAM_MIN and BIN_PARAM_OLIO_PARAM_MIN. NGE_setParam records ids from
     * 0x0100 up to but not including 0x0800, so 0x0105 is tracked while PARAM_PA_TEMP_SENSOR
     * (0x2100) never is.
     */
    private static final int PARAM_SELECT_MIN = 0x0100, PARAM_ACCESS_MIN = 0x0300,
            PARAM_ACCESS_CRITERIA_MIN = 0x0380, PARAM_OLIO_END = 0x0800, PARAM_PA_TEMP_SENSOR = 0x2100;

    public Events events = new Events();
    /**
     * Created in the constructor and shared: the reader thread runs it, and command takes replies
     * from it.
     */
    public QueuingPackets queuingPackets;
    public volatile boolean isTemperatureCall;
    /**
     * Set in Connect once the transport opens and cleared in NGE_Disconnect after the joins;
     * command reads it outside the lock, so it is volatile.
     */
    public volatile boolean mSerialHostConnected;

    private final String port;
    private final InventoryOperations inventoryOperations;
    private API3NgeService api3NgeService;
    private DatFileFwUpdate firmwareUpdate;
    /**
     * Only stored and handed out here; it stays null until setEventsQueue is called.
     */
    private BlockingQueue<NGEEvents> eventsQueue;
    /**
     * Kept so NGE_Disconnect can join them and command can tell when it runs on the report thread.
     */
    private Thread readerThread, inventoryThread;
    /**
     * Lets only one command at a time be written and waiting, so two callers cannot take each
     * other's replies.
     */
    private final Object commandLock = new Object();
    /** Select, inventory, access, access criteria and OLIO params set since they were last disabled. */
    private final NavigableSet<Integer> setParams = new ConcurrentSkipListSet<>();

    /**
     * port is the name the transport connects to. The link (the transport API3TransportWrapper has
     * been given, and its rate) is the transport's.
     */
    public NGEApi(String port, int baudRate, String transport) {
        // baudRate and transport are not stored; Connect uses only the port name.
        this.port = port;
        // Both objects are made once here and reused across reconnects; Connect starts new threads
        // on them each time.
        queuingPackets = new QueuingPackets(this);
        inventoryOperations = new InventoryOperations(queuingPackets, this);
    }

    /**
     * Null until the first Connect.
     */
    API3NgeService getApi3NgeService() {
        return api3NgeService;
    }

    /**
     * Opens the transport and starts the reader thread, the report thread and, once, the host
     * events thread. The transports take their context from IReaders.
     */
    public void Connect(Context context) throws OperationFailureException {
        // The service, the firmware updater and the host events thread are created only on the
        // first Connect; TryReconnect reuses them, so the host events thread is never started
        // twice.
        if (api3NgeService == null) {
            api3NgeService = new API3NgeService();
            firmwareUpdate = new DatFileFwUpdate(queuingPackets, api3NgeService, null, this);
            // This thread is not kept, so NGE_Disconnect neither joins nor stops it.
            daemon(new QueuingHostEvents(api3NgeService, this, inventoryOperations));
        }
        // A failed open throws before mSerialHostConnected is set, leaving the object
        // disconnected; the service created above is kept for the next attempt.
        if (!API3TransportWrapper.Connect(port)) {
            throw new OperationFailureException(RFIDResults.RFID_COMM_OPEN_ERROR, "NGE connect " + port);
        }
        // The order is connected flag, queuing flag and reader thread, then printing flag and
        // report thread; NGE_Disconnect clears them in the reverse order.
        mSerialHostConnected = true;
        queuingPackets.setQueuing(true);
        readerThread = daemon(queuingPackets);
        inventoryOperations.setContinuePrinting(true);
        inventoryThread = daemon(inventoryOperations);
    }

    /**
     * Daemon threads do not keep the JVM alive, so a missing disconnect does not block process
     * exit.
     */
    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    public void NGE_Disconnect() {
        // The loop flags are cleared first, then each thread is joined for at most 1 s, so a
        // thread that does not end in time is left running instead of holding up the caller.
        inventoryOperations.setContinuePrinting(false);
        queuingPackets.setQueuing(false);
        try {
            for (Thread thread : new Thread[]{inventoryThread, readerThread}) {
                // Skipping the current thread avoids a self-join, which would sit for the full
                // second when NGE_Disconnect runs on the reader or report thread.
                if (thread != null && thread != Thread.currentThread()) {
                    thread.join(1000);
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag; any remaining join is skipped, but the flag is still
            // cleared and the port still closed below.
            Thread.currentThread().interrupt();
        }
        mSerialHostConnected = false;
        if (api3NgeService != null) {
            api3NgeService.closePort();
        }
    }

    /**
     * A full disconnect and connect: new threads run the same QueuingPackets and
     * InventoryOperations objects, and baudRate is not used.
     */
    public void TryReconnect(Context context, int baudRate) throws OperationFailureException {
        NGE_Disconnect();
        Connect(context);
    }

    public NGE_API_STATUS NGE_setParam(short paramId, Object value) throws InvalidUsageException, OperationFailureException {
        // The mask makes the id unsigned, so (short) 0x8001 becomes 32769 rather than -32767, both
        // on the wire and in the range check.
        int id = paramId & 0xFFFF;
        command(NGEFrameViewer.Type.SET, id, encode(value));
        // Reached only if command returned, i.e. the reader ACKed with status 0, so a failed SET
        // leaves setParams unchanged.
        if (id >= PARAM_SELECT_MIN && id < PARAM_OLIO_END) {
            setParams.add(id);
        }
        // The only status returned; every failure is thrown instead.
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_getParam(short paramId, Object value) throws InvalidUsageException, OperationFailureException {
        // The GET carries only the id; decode then fills value in place, so value must be of a
        // type decode handles, or InvalidUsageException follows after the round trip.
        decode(paramId & 0xFFFF, command(NGEFrameViewer.Type.GET, paramId & 0xFFFF, null), value);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_setNVMParam(short nvmId, Object value) throws InvalidUsageException, OperationFailureException {
        // NVM ids are never recorded in setParams, so the Disable methods do not touch them.
        command(NGEFrameViewer.Type.SET_NVM, nvmId & 0xFFFF, encode(value));
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_getNVMParam(short nvmId, UserNVM value) throws InvalidUsageException, OperationFailureException {
        // For UserNVM, decode reads a single int into value.
        decode(nvmId & 0xFFFF, command(NGEFrameViewer.Type.GET_NVM, nvmId & 0xFFFF, null), value);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_start() throws OperationFailureException {
        // An id of -1 tells command to write no id, so the payload is empty.
        command(NGEFrameViewer.Type.START, -1, null);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_stop() throws OperationFailureException {
        command(NGEFrameViewer.Type.STOP, -1, null);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS NGE_resetDb() throws OperationFailureException {
        command(NGEFrameViewer.Type.RESET_DB, -1, null);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    /** Restarts the reader, which comes back with its default parameters. */
    public NGE_API_STATUS ResetToDefault() throws OperationFailureException {
        // Returns once the REBOOT ACK arrives.
        command(NGEFrameViewer.Type.REBOOT, -1, null);
        return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
    }

    public NGE_API_STATUS Sleep() {
        return status(NGEFrameViewer.Type.SLEEP);
    }

    public NGE_API_STATUS txtGetLogCmd() {
        return status(NGEFrameViewer.Type.GET_LOG);
    }

    public NGE_API_STATUS txtGetErrLogCmd() {
        return status(NGEFrameViewer.Type.GET_ERR_LOG);
    }

    /**
     * Any OperationFailureException, whether timeout, no connection or an error ACK, becomes the
     * same status; the cause is only in the log.
     */
    private NGE_API_STATUS status(NGEFrameViewer.Type type) {
        try {
            command(type, -1, null);
            return NGE_API_STATUS.NGE_API_STATUS_SUCCESS;
        } catch (OperationFailureException e) {
            LOGGER.log(Level.WARNING, e.getMessage());
            return NGE_API_STATUS.NGE_API_ERROR_UNSUPPORTED_PARAMID;
        }
    }

    /**
     * Reads the PA temperature while an inventory runs: the radio is stopped for the read and
     * started again (InventoryOperations ignores the end-of-operation packet while isTemperatureCall
     * is set).
     */
    public void NGE_GetTemperature(Sensor sensor) throws InvalidUsageException, OperationFailureException {
        // If NGE_stop throws, nothing is read and start is not sent; otherwise the finally
        // restarts the radio even when the read fails.
        NGE_stop();
        try {
            // decode fills the Sensor's Measurement with one int.
            NGE_getParam((short) PARAM_PA_TEMP_SENSOR, sensor);
        } finally {
            NGE_start();
        }
    }

    /** Wakes the reader up through the transport; the link rate stays as the transport set it. */
    public NGE_API_STATUS wakeUp(int baudRate) {
        // baudRate is not used; before the first Connect there is no service, and that, like a
        // failed wake-up, reports UNSUPPORTED_PARAMID.
        return api3NgeService != null && api3NgeService.wakeUpPeripheral()
                ? NGE_API_STATUS.NGE_API_STATUS_SUCCESS : NGE_API_STATUS.NGE_API_ERROR_UNSUPPORTED_PARAMID;
    }

    public void DisableOlios() {
        // Each Disable method passes a new default-constructed struct of the kind its range holds.
        // The ranges join end to end: select from 0x0100, then inventory, access from 0x0300,
        // access criteria from 0x0380, then OLIO up to 0x0800.
        disable(Params.BIN_PARAM_OLIO_PARAM_MIN, PARAM_OLIO_END, new OLIO_s());
    }

    public void DisableSelectParams() {
        disable(PARAM_SELECT_MIN, Params.BIN_PARAM_INV_PARAM_MIN, new SelectOPs());
    }

    public void DisableInvHandler() {
        disable(Params.BIN_PARAM_INV_PARAM_MIN, PARAM_ACCESS_MIN, new INVENTORY_OP_s());
    }

    public void DisableAccessParams() {
        disable(PARAM_ACCESS_MIN, PARAM_ACCESS_CRITERIA_MIN, new AccessOperations());
    }

    public void DisableAccessCritHandler() {
        disable(PARAM_ACCESS_CRITERIA_MIN, Params.BIN_PARAM_OLIO_PARAM_MIN, new AccessCriteria());
    }

    /** Sends the all-zero (disabled) struct to every param of the range set since the last disable. */
    private void disable(int from, int to, Object disabled) {
        // subSet is a live view, half-open from inclusive to exclusive; the copy gives a fixed
        // list while NGE_setParam adds and this loop removes ids.
        for (int id : new ArrayList<>(setParams.subSet(from, to))) {
            try {
                NGE_setParam((short) id, disabled);
                // Removed after the set because NGE_setParam re-adds the id it has just set; a
                // failed disable keeps the id, so a later call tries it again.
                setParams.remove(id);
            } catch (InvalidUsageException | OperationFailureException e) {
                // Logged and skipped, so one failure does not stop the rest of the range.
                LOGGER.log(Level.WARNING, "Failed to disable param " + NGEFrameViewer.Param.toString(id) + ": " + e.getMessage());
            }
        }
    }

    public void StartFirmwareUpdateThread(String filePath) {
        // Needs a prior Connect, which creates firmwareUpdate; the update runs on its own daemon
        // thread that NGE_Disconnect does not join.
        firmwareUpdate.setFilename(filePath);
        daemon(firmwareUpdate::Start);
    }

    public InventoryOperations getInventoryOperation() {
        return inventoryOperations;
    }

    public DatFileFwUpdate getFirmwareUpdate() {
        return firmwareUpdate;
    }

    public BlockingQueue<NGEEvents> getEventsQueue() {
        return eventsQueue;
    }

    public void setEventsQueue(BlockingQueue<NGEEvents> eventsQueue) {
        this.eventsQueue = eventsQueue;
    }

    public void setIsTagsOnInventoryStopDiscarded(boolean discarded) {
        // Passed straight to InventoryOperations, which owns the setting.
        inventoryOperations.setDiscardTagsOnInventoryStop(discarded);
    }

    /**
     * Sends one command and waits for its reply: the ACK of this command or, for GET and GET_NVM,
     * the GET_RESPONSE of this id. An error ACK becomes an OperationFailureException.
     */
    private NGE_packet_s command(NGEFrameViewer.Type type, int id, byte[] value) throws OperationFailureException {
        // GET and GET_NVM end on a GET_RESPONSE; every other type ends on its own ACK.
        boolean isGet = type == NGEFrameViewer.Type.GET || type == NGEFrameViewer.Type.GET_NVM;
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        if (id >= 0) {
            // write(int) keeps the low 8 bits, so these two writes give the high and low byte,
            // e.g. id 0x0105 goes out as 01 05.
            payload.write(id >> 8);
            payload.write(id);
        }
        if (value != null) {
            payload.write(value, 0, value.length);
        }
        byte[] frame = frame(HOST_SYNC, type.value, payload.toByteArray());
        // Skipped on the report thread, which is the one that handles those reports.
        if (mSerialHostConnected && Thread.currentThread() != inventoryThread) {
            // the reports that came before this command are handled before it goes out
            queuingPackets.awaitReportsHandled(REPLY_TIMEOUT);
        }
        synchronized (commandLock) {
            // Checked after the wait above and inside the lock, so a disconnect during the wait is
            // caught before anything is written.
            if (api3NgeService == null || !mSerialHostConnected) {
                throw new OperationFailureException(RFIDResults.RFID_COMM_NO_CONNECTION, "NGE " + type);
            }
            // Clears queued replies before the write, so a late reply to an earlier, timed-out
            // command is not examined as this command's reply.
            queuingPackets.clearCommandQueue();
            if (api3NgeService.serialWriteData(frame, (int) REPLY_TIMEOUT, frame.length) != NGE_API_STATUS.NGE_API_STATUS_SUCCESS) {
                throw new OperationFailureException(RFIDResults.RFID_COMM_SEND_ERROR, "NGE " + type);
            }
            // One deadline covers the whole loop: skipped replies do not restart the window, and
            // each wait gets only the time left.
            long end = System.currentTimeMillis() + REPLY_TIMEOUT;
            NGE_packet_s reply;
            while ((reply = queuingPackets.getCommandReply(end - System.currentTimeMillis())) != null) {
                // The low 10 bits are the code; the bits above hold Packets.BIN_PROT_REV, as frame
                // sets them.
                int code = reply.type & 0x3FF;
                // An ACK counts only if it has at least 3 bytes and its echoed type, masked to 10
                // bits, is this command's; any other ACK is skipped.
                if (code == NGEFrameViewer.Type.ACK.value && reply.length >= 3
                        && ((reply.payload[0] << 8 | reply.payload[1]) & 0x3FF) == type.value) {
                    // Read as signed, so every status byte of 0x80 or more is negative and taken
                    // as an error; that covers 0xF1..0xFF, e.g. 0xF3 becomes -13.
                    byte status = (byte) reply.payload[2];
                    if (status < 0) {
                        // GET and GET_NVM map to GET_FAILED, SET and SET_NVM to SET_FAILED, and
                        // anything else to UNKNOWN_ERROR; a SET of 0x105 gives a message starting
                        // "NGE SET 0x105 error".
                        throw new OperationFailureException(isGet ? RFIDResults.RFID_CONFIG_GET_FAILED
                                : type == NGEFrameViewer.Type.SET || type == NGEFrameViewer.Type.SET_NVM
                                ? RFIDResults.RFID_CONFIG_SET_FAILED : RFIDResults.RFID_API_UNKNOWN_ERROR,
                                "NGE " + type + (id >= 0 ? " 0x" + Integer.toHexString(id) : "") + " error " + NGEFrameViewer.Error.toString(status));
                    }
                    // For a GET, a success ACK does not end the wait; the loop goes on for the
                    // GET_RESPONSE.
                    if (!isGet) {
                        return reply;
                    }
                } else if (isGet && code == NGEFrameViewer.Type.GET_RESPONSE.value && reply.length >= 2
                        && (reply.payload[0] << 8 | reply.payload[1]) == id) {
                    return reply;
                }
            }
            // Reached when getCommandReply returns null, i.e. no matching reply came before the
            // deadline.
            throw new OperationFailureException(RFIDResults.RFID_API_COMMAND_TIMEOUT, "NGE " + type + " no reply");
        }
    }

    /** One frame: sync, BIN_PROT_REV | code, length, payload and the CRC over type, length and payload. */
    static byte[] frame(byte[] sync, int code, byte[] payload) {
        int type = Packets.BIN_PROT_REV | code;
        // The frame adds 8 bytes (sync 2, type 2, length 2, CRC 2), so a 3-byte payload gives an
        // 11-byte frame; the length is written in 16 bits, so the payload must stay below 65536
        // bytes.
        byte[] frame = new byte[payload.length + 8];
        frame[0] = sync[0];
        frame[1] = sync[1];
        frame[2] = (byte) (type >> 8);
        frame[3] = (byte) type;
        frame[4] = (byte) (payload.length >> 8);
        frame[5] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 6, payload.length);
        // The CRC starts at offset 2 and runs over payload.length + 4 bytes (type, length and
        // payload), leaving out the sync.
        int crc = crc16(frame, 2, payload.length + 4);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        return frame;
    }

    /** CRC-16: polynomial 0x1021, initial value 0xFFFF, not reflected, final XOR 0xFFFF. */
    static int crc16(byte[] data, int offset, int length) {
        // With no input the register stays 0xFFFF and the final XOR gives 0x0000.
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            // Each byte goes into the top 8 bits of the register and is then shifted out MSB
            // first.
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                // The int can grow past 16 bits here; those bits never shift down into bit 15, and
                // the final mask drops them.
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (crc ^ 0xFFFF) & 0xFFFF;
    }

    private static byte[] encode(Object value) throws InvalidUsageException {
        // A null value is rejected before anything is sent.
        if (value == null) {
            throw new InvalidUsageException("NGE param value", "ERROR_PARAMETER_NULL");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // Boxed numbers go out at their Java width, so (short) 5 sends 00 05 while 5 sends 00
            // 00 00 05; the caller's choice of type fixes the width the reader gets.
            if (value instanceof Byte) {
                out.writeByte((Byte) value);
            } else if (value instanceof Short) {
                out.writeShort((Short) value);
            } else if (value instanceof Integer) {
                out.writeInt((Integer) value);
            } else if (value instanceof Long) {
                out.writeLong((Long) value);
            } else if (value instanceof OLIO_s) {
                // 32 bytes in all (three shorts, two ints, a short, an int, a short, a long, a
                // short); decode reads OLIO_s back in the same order, so a change here must be
                // made there too.
                OLIO_s o = (OLIO_s) value;
                out.writeShort(o.enabled);
                out.writeShort(o.virtTxAnt);
                out.writeShort(o.virtRxAnt);
                out.writeInt(o.stopCondType);
                out.writeInt(o.stopCondValue);
                out.writeShort(o.txPwr);
                out.writeInt(o.selectOpsBitMask);
                out.writeShort(o.invParamIdx);
                out.writeLong(o.accessOpsBitMask);
                out.writeShort(o.LPIdx);
            } else if (value instanceof INVENTORY_OP_s) {
                INVENTORY_OP_s o = (INVENTORY_OP_s) value;
                // Six single bytes: enable and protocol, then the four cg_info fields.
                out.write(new byte[]{o.enable, o.protocol, o.cg_info.sel, o.cg_info.session, o.cg_info.target, o.cg_info.initQ});
            } else if (value instanceof PacketTypeEnable) {
                out.writeByte(((PacketTypeEnable) value).enable);
                out.writeInt(((PacketTypeEnable) value).packetRespType);
            } else if (value instanceof PerRadioStop) {
                PerRadioStop s = (PerRadioStop) value;
                out.writeInt(s.time);
                out.writeShort(s.olioLoops);
                out.writeShort(s.tagCount);
                out.writeByte(s.gpioBitMask);
                out.writeShort(s.gpio1HoldTime);
                out.writeShort(s.gpio2HoldTime);
            } else if (value instanceof SelectOPs) {
                SelectOPs s = (SelectOPs) value;
                out.writeInt(s.Enable);
                out.write(new byte[]{s.Target, s.Action, s.Membank});
                out.writeInt(s.Pointer);
                out.writeByte(s.Length);
                // The mask goes out as a one-byte element count followed by the bytes, and
                // Truncate follows the mask.
                out.writeByte(s.Mask.size());
                for (byte b : s.Mask) {
                    out.writeByte(b);
                }
                out.writeShort(s.Truncate);
            } else if (value instanceof AccessOperations) {
                AccessOperations a = (AccessOperations) value;
                out.writeByte(a.Enabled);
                out.writeInt(a.AccessOpType);
                out.writeByte(a.AccessCriteriaIdx);
                out.writeShort(a.AccessStopCount);
                out.writeLong(a.accessStruct.password);
                out.write(new byte[]{a.ReadStruct.membank});
                out.writeShort(a.ReadStruct.wordPointer);
                out.write(new byte[]{a.ReadStruct.wordCount, a.ReadStruct.wordCountExpected, a.writeStruct.membank});
                // The multi-word write and the block write share the layout of writeWords.
                writeWords(out, a.multiWordWriteStruct);
                out.writeInt(a.lockStruct.maskAction);
                out.writeLong(a.killStruct.password);
                out.writeInt(a.killStruct.recom);
                writeWords(out, a.blockWriteStruct);
                out.writeByte(a.blockEraseStruct.membank);
                out.writeShort(a.blockEraseStruct.wordPointer);
                out.writeByte(a.blockEraseStruct.wordCount);
                out.writeByte(a.blockPermaLockStruct.membank);
                out.writeShort(a.blockPermaLockStruct.blockPointer);
                out.write(new byte[]{a.blockPermaLockStruct.blockRange, a.blockPermaLockStruct.readLock});
                writeShorts(out, a.blockPermaLockStruct.mask);
                out.write(new byte[]{a.ImpinjQTStruct.readWrite, a.ImpinjQTStruct.persistence});
                out.writeShort(a.ImpinjQTStruct.qtControl);
            } else if (value instanceof AccessCriteria) {
                AccessCriteria c = (AccessCriteria) value;
                out.writeInt(c.Enabled);
                for (CriteriaFilter f : new CriteriaFilter[]{c.Filter1, c.Filter2}) {
                    // A null filter goes out as a default-constructed CriteriaFilter, which keeps
                    // the layout fixed at two filters.
                    f = f != null ? f : new CriteriaFilter();
                    out.writeByte(f.Membank);
                    out.writeInt(f.WordPointer);
                    out.writeInt(f.WordCount);
                    out.writeInt(f.Match_NonMatch);
                    writeShorts(out, f.Mask);
                    writeShorts(out, f.BitPattern);
                }
            } else if (value instanceof Channel) {
                out.writeInt(((Channel) value).Enable);
                out.writeShort(((Channel) value).MaxPwrValue);
                out.writeInt(((Channel) value).FreqkHz);
            } else if (value instanceof GpioReadWrite) {
                out.writeByte(((GpioReadWrite) value).GpioRdWrt);
            } else if (value instanceof GpioStart) {
                out.writeByte(((GpioStart) value).GpioBitMask);
                out.writeInt(((GpioStart) value).Gpio1HoldTime);
                out.writeInt(((GpioStart) value).Gpio2HoldTime);
            } else if (value instanceof HopLogic) {
                out.writeInt(((HopLogic) value).hopLogic);
            } else if (value instanceof RegulatorRegion) {
                out.writeByte(((RegulatorRegion) value).regionIdx);
            } else if (value instanceof SelectNxpBrandIds) {
                out.writeShort(((SelectNxpBrandIds) value).Enable);
                out.writeShort(((SelectNxpBrandIds) value).BrandID);
            } else if (value instanceof SleepAfterStart) {
                out.writeShort(((SleepAfterStart) value).enable);
            } else if (value instanceof ReportFilterRssi) {
                out.writeInt(((ReportFilterRssi) value).Enable);
                out.writeByte(((ReportFilterRssi) value).RSSI_thresholdA);
                out.writeByte(((ReportFilterRssi) value).RSSI_thresholdB);
            } else if (value instanceof ReportFilterLastReport) {
                out.writeInt(((ReportFilterLastReport) value).Enable);
                out.writeInt(((ReportFilterLastReport) value).Duration);
                out.writeInt(((ReportFilterLastReport) value).GlobalOrPerOlio);
            } else if (value instanceof regLBT) {
                out.writeInt(((regLBT) value).thrshldLBT);
                out.writeByte(((regLBT) value).filterBWIdx);
                out.writeByte(((regLBT) value).measurementTime_ms);
                out.writeInt(((regLBT) value).typeLBT);
            } else if (value instanceof regOnOff) {
                out.writeInt(((regOnOff) value).msMinOffTime);
                out.writeInt(((regOnOff) value).msMaxOnTime);
            } else {
                // An unlisted type is rejected before anything is sent.
                throw new InvalidUsageException("NGE param value " + value.getClass().getSimpleName(), "ERROR_SETCONFIG_FAIL");
            }
        } catch (IOException e) {
            // A DataOutputStream over a ByteArrayOutputStream does not throw IOException in
            // practice; the catch only meets the checked signature.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeWords(DataOutputStream out, AccessOperations.MultiWordWrite words) throws IOException {
        // wordCount and data.size() are written separately; nothing here checks that they agree.
        out.writeByte(words.membank);
        out.writeShort(words.wordPointer);
        out.writeByte(words.wordCount);
        writeShorts(out, words.data);
    }

    private static void writeShorts(DataOutputStream out, List<Short> values) throws IOException {
        // writeByte keeps the low 8 bits of the size, so one count byte describes up to 255
        // values.
        out.writeByte(values.size());
        for (short value : values) {
            out.writeShort(value);
        }
    }

    /** Fills target from a GET_RESPONSE: its payload is the id (2 bytes) and the value. */
    private static void decode(int id, NGE_packet_s reply, Object target) throws InvalidUsageException {
        // The payload is held as ints, and command has already checked that it holds at least the
        // 2-byte id; the stream starts after that id.
        byte[] value = NGEFrameViewer.convertIntArrayToByteArray(reply.payload);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(value, 2, value.length - 2));
        try {
            if (target instanceof OLIO_s) {
                OLIO_s o = (OLIO_s) target;
                // Reads the same 32-byte layout that encode writes for OLIO_s.
                o.enabled = in.readShort();
                o.virtTxAnt = in.readShort();
                o.virtRxAnt = in.readShort();
                o.stopCondType = in.readInt();
                o.stopCondValue = in.readInt();
                o.txPwr = in.readShort();
                o.selectOpsBitMask = in.readInt();
                o.invParamIdx = in.readShort();
                o.accessOpsBitMask = in.readLong();
                o.LPIdx = in.readShort();
            } else if (target instanceof Channel) {
                ((Channel) target).Enable = in.readInt();
                ((Channel) target).MaxPwrValue = in.readShort();
                ((Channel) target).FreqkHz = in.readInt();
            } else if (target instanceof GpioReadWrite) {
                ((GpioReadWrite) target).GpioRdWrt = in.readByte();
            } else if (target instanceof REL_VERSION_s) {
                REL_VERSION_s v = (REL_VERSION_s) target;
                // Four ints, so 16 value bytes are needed.
                v.major = in.readInt();
                v.minor = in.readInt();
                v.build = in.readInt();
                v.flag = in.readInt();
            } else if (target instanceof Sensor) {
                ((Sensor) target).Measurement = in.readInt();
            } else if (target instanceof UserNVM) {
                ((UserNVM) target).value = in.readInt();
            } else if (target instanceof PixieModelInfo) {
                PixieModelInfo info = (PixieModelInfo) target;
                // Built for every PixieModelInfo id, even the int ones; it takes all bytes after
                // the id up to the end of the payload as US-ASCII.
                String text = new String(value, 2, value.length - 2, StandardCharsets.US_ASCII);
                switch (id) {
                    case 14: info.ModelName = text; break;
                    case 15: info.RevStr = text; break;
                    case 17: info.NumOfAntennas = in.readInt(); break;
                    case 18: info.manufactureDate = in.readInt(); break;
                    case 19: info.SerialNumber = text; break;
                    // Only the ids listed above are understood; any other id throws after the
                    // reply has been read.
                    default: throw new InvalidUsageException("NGE model info param " + id, "ERROR_GETCONFIG_FAIL");
                }
            } else {
                // Types that encode accepts but decode does not list, such as AccessOperations,
                // cannot be read back.
                throw new InvalidUsageException("NGE param value " + target.getClass().getSimpleName(), "ERROR_GETCONFIG_FAIL");
            }
        } catch (IOException e) {
            // A read past the end throws EOFException, an IOException. A Channel reply with 8
            // value bytes fails on FreqkHz after Enable and MaxPwrValue have already been written
            // into target, while bytes left over at the end are ignored.
            throw new InvalidUsageException("NGE reply to param 0x" + Integer.toHexString(id) + " is too short", "ERROR_GETCONFIG_FAIL");
        }
    }
}
