/*
 * Holds the connection data and, once a connect succeeds, one daemon thread that delivers events.
 * The active protocol is not kept in a field here but in the static API3ProtocolWrapper.protocol,
 * so every RFIDReader in the process shares it and the latest start() decides which one it is.
 * connect() runs start() to pick, wire and open the transport and the protocol, and then
 * connected() starts the event thread and fills ReaderCapabilities. Every other call fetches the
 * shared protocol through protocol(), which throws when none is set, and passes the result through
 * check(). disconnect() stops the event thread, clears the shared protocol and closes the
 * transport.
 */
package com.zebra.rfid.api3;

import com.zebra.rfid.api3.common.ReadEventData;
import com.zebra.rfid.api3.common.STATUS_EVENT_TYPE;
import com.zebra.rfid.api3.common.StatusEventData;
import com.zebra.rfid.api3.eventHandling.EventListener;
import com.zebra.rfid.api3.eventHandling.ReadEvents;
import com.zebra.rfid.api3.eventHandling.StatusEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

/**
 * One reader, reached by name over a transport: connect to it, read its capabilities and version,
 * configure it (Config), run inventories and tag access, and receive its events.
 *
 * The transport name (the names API3TransportWrapper.AssignMethods knows) picks the transport and
 * the protocol spoken over it: RE_SERIAL and RE_USB the binary NGE protocol, SERVICE_SERIAL,
 * SERVICE_USB and BLUETOOTH the text protocol, ZIOTC the network reader's protocol. Each call
 * forwards to the protocol method it is named after. A result other than success is thrown:
 * InvalidUsageException for a parameter error and for a call made while not connected,
 * OperationFailureException, holding the result, for anything else.
 */
public class RFIDReader {
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("RFIDReader");
    /** How long the event thread waits when the protocol has no event for it (NGE does not block). */
    private static final long EVENT_POLL_MS = 50;

    private final String hostName;
    private final int port;
    private final String transport;
    private final String password;
    /**
     * Set by connected() on success or on a region-not-configured result. Cleared by disconnect()
     * and by a delivered DISCONNECTION_EVENT. It is volatile because the event thread writes it
     * while other threads read it.
     */
    private volatile boolean connected;
    /**
     * deliverEvents loops only while this field still points at its own thread. Setting it to
     * null, or to a newer thread on a second connect, ends the old loop at its next check.
     */
    private volatile Thread eventThread;
    /**
     * Copy-on-write, so the event thread can iterate over the listeners while another thread adds
     * one, with no locking and no ConcurrentModificationException.
     */
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    /** Filled on connect. */
    public final ReaderCapabilities ReaderCapabilities = new ReaderCapabilities();
    /**
     * These inner objects fetch the active protocol through protocol() on every call, so the same
     * instances keep working after a disconnect and a new connect.
     */
    public final Config Config = new Config();
    public final Actions Actions = new Actions();

    /**
     * @param hostName  the reader's name (an address for network readers)
     * @param port      port or baud rate of the link
     * @param transport transport name, e.g. "RE_SERIAL"
     */
    public RFIDReader(String hostName, int port, String transport) {
        // With no password, connect() uses the two-argument Connect.
        this(hostName, port, transport, null);
    }

    /** A reader that asks for a login (the network reader, "ZIOTC"): connect logs in with this password. */
    public RFIDReader(String hostName, int port, String transport, String password) {
        this.hostName = hostName;
        this.port = port;
        this.transport = transport;
        this.password = password;
    }

    public void connect() throws InvalidUsageException, OperationFailureException {
        // start() runs on every call, so connecting again builds a new protocol and replaces the
        // shared one. connected() then starts a new event thread, and the old thread stops at its
        // next loop check.
        connected(password == null ? start().Connect(hostName, port) : start().Connect(hostName, port, password), "connect");
    }

    /** Connect as the RFID manager does (the NGE protocol's ConnectForCSP). */
    public void cspConnect() throws InvalidUsageException, OperationFailureException {
        // ConnectForCSP takes neither host nor port, but the link is still opened by start() with
        // hostName.
        connected(start().ConnectForCSP(), "cspConnect");
    }

    public void disconnect() throws InvalidUsageException, OperationFailureException {
        // Fetched first, so disconnecting while not connected throws before anything is cleared.
        ProtocolAbstract protocol = protocol("disconnect");
        Thread events = eventThread;
        // Cleared before the interrupt. The loop tests eventThread == self, so it ends even when
        // the interrupt arrives outside the sleep.
        eventThread = null;
        if (events != null)
            events.interrupt();
        connected = false;
        // Cleared before protocol.Disconnect(), so from here on calls from other threads fail as
        // not connected instead of reaching a protocol that is closing.
        API3ProtocolWrapper.protocol = null;
        protocol.Disconnect();
        // The transport is closed separately, and only when it is still open.
        if (API3TransportWrapper.isConnected())
            API3TransportWrapper.Disconnect();
    }

    public boolean isConnected() {
        // Needs both the reader's flag and the transport's state, so a dropped link reads false
        // even before a DISCONNECTION_EVENT arrives.
        return connected && API3TransportWrapper.isConnected();
    }

    /** Version of this library (GetDllVersionInfo). */
    public VERSION_INFO versionInfo() throws InvalidUsageException, OperationFailureException {
        VERSION_INFO versionInfo = new VERSION_INFO();
        // The protocol fills the holder, and a failure throws instead of returning a half-filled
        // object.
        check(protocol("versionInfo").GetDllVersionInfo(versionInfo), "versionInfo");
        return versionInfo;
    }

    /** Asks the reader to report events of this type to the listeners. */
    public void RegisterEventNotification(RFID_EVENT_TYPE eventType) throws InvalidUsageException, OperationFailureException {
        // Unlike most calls here, this protocol method's result is converted with
        // GetRfidStatusValue before check().
        check(RFIDResults.GetRfidStatusValue(protocol("RegisterEventNotification").RegisterEventNotification(0, eventType, 0)), "RegisterEventNotification");
    }

    /**
     * A listener gets eventReadNotify when tags were read (fetch them with GetReadTags) and
     * eventStatusNotify for the other events: the StatusEventData gives the type where it has one,
     * and the event's source is the IEvents holder that GetEventData filled (the reader itself for
     * events that carry no data, or whose data the protocol did not give). Once a DISCONNECTION_EVENT
     * is delivered, isConnected() answers false.
     */
    public void addEventsListener(EventListener listener) {
        // Works before or after connect. The event thread reads the current list for each event,
        // so a listener added later gets the next event.
        listeners.add(listener);
    }

    public void PerformInventory(PostFilter postFilter, AntennaInfo antennaInfo, TriggerInfo triggerInfo) throws InvalidUsageException, OperationFailureException {
        // The filter, antenna and trigger arguments are handed on unchanged; what null means is up
        // to the protocol.
        check(protocol("PerformInventory").PerformInventory(0, postFilter, antennaInfo, triggerInfo), "PerformInventory");
    }

    public void StopInventory() throws InvalidUsageException, OperationFailureException {
        check(protocol("StopInventory").StopInventory(0), "StopInventory");
    }

    /**
     * Up to maxItems of the tags read so far; null when there are none. Each protocol hands on a tag
     * once, whatever flushMemory is; its own fourth argument (NGE: time stamps from the stored date,
     * text protocol: keep the seen times already on the TagData, network reader: a set-power
     * result) is false for tags read.
     */
    public TagData[] GetReadTags(int maxItems, boolean flushMemory) throws InvalidUsageException {
        // No check() here: having no tags is a null return, not an exception, and a call made
        // while not connected still throws through protocol().
        return protocol("GetReadTags").GetReadTags(0, null, maxItems, false);
    }

    /**
     * Read, write, lock, kill, block erase or block permalock a tag, chosen by
     * accessParams.m_AccessOperationCode. The NGE protocol takes accesspwd as the tag ID (EPC, hex)
     * to find and fills accessReturnData; the remaining arguments are the protocol's own.
     */
    public void C1G2AccessOperation(String accesspwd, AccessOperationParams accessParams, AccessFilter compareFilter,
                                    AntennaInfo antennaInfo, TriggerInfo triggerInfo, TagData accessReturnData,
                                    TAG_DATA tagDataFields, int accessSequenceID, boolean updateTagData,
                                    boolean updateDeviceAttr, boolean blockingTagOp) throws InvalidUsageException, OperationFailureException {
        // All eleven arguments go through in order, with the fixed 0 in front, and the return data
        // arrives in the caller's accessReturnData.
        check(protocol("C1G2AccessOperation").C1G2AccessOperation(0, accesspwd, accessParams, compareFilter, antennaInfo,
                triggerInfo, accessReturnData, tagDataFields, accessSequenceID, updateTagData, updateDeviceAttr, blockingTagOp),
                "C1G2AccessOperation");
    }

    /** Gen2v2 operations (text protocol); the tags' answers come as tag reports (GetReadTags). */
    public void G2V2AuthenticateOperation(Gen2v2Params params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) throws InvalidUsageException, OperationFailureException {
        check(protocol("G2V2AuthenticateOperation").G2V2AuthenticateOperation(0, params, accessFilter, tagData, antennaInfo), "G2V2AuthenticateOperation");
    }

    public void G2V2ReadBufferOperation(Gen2v2Params params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) throws InvalidUsageException, OperationFailureException {
        check(protocol("G2V2ReadBufferOperation").G2V2ReadBufferOperation(0, params, accessFilter, tagData, antennaInfo), "G2V2ReadBufferOperation");
    }

    public void G2V2UntraceableOperation(Gen2v2Params params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) throws InvalidUsageException, OperationFailureException {
        check(protocol("G2V2UntraceableOperation").G2V2UntraceableOperation(0, params, accessFilter, tagData, antennaInfo), "G2V2UntraceableOperation");
    }

    public void G2V2CryptoOperation(Gen2v2Params params, AccessFilter accessFilter, TagData tagData, AntennaInfo antennaInfo) throws InvalidUsageException, OperationFailureException {
        check(protocol("G2V2CryptoOperation").G2V2CryptoOperation(0, params, accessFilter, tagData, antennaInfo), "G2V2CryptoOperation");
    }

    public void PerformTagLocationing(String epc, String mask, AntennaInfo antennaInfo) throws InvalidUsageException, OperationFailureException {
        check(protocol("PerformTagLocationing").PerformTagLocationing(0, epc, mask, antennaInfo), "PerformTagLocationing");
    }

    public void StopTagLocationing() throws InvalidUsageException, OperationFailureException {
        check(protocol("StopTagLocationing").StopTagLocationing(0), "StopTagLocationing");
    }

    /** The reader's configuration. */
    public class Config {
        /**
         * One AntennasConfig per Config, created with it.
         */
        public final AntennasConfig Antennas = new AntennasConfig();

        public BatteryStatistics getBatteryStats() throws InvalidUsageException, OperationFailureException {
            // A fresh holder on every call, returned only after check() passes.
            BatteryStatistics batteryStatistics = new BatteryStatistics();
            check(protocol("getBatteryStats").GetBatteryStats(batteryStatistics), "getBatteryStats");
            return batteryStatistics;
        }

        /** Asks for the device status; it arrives as events (e.g. BATTERY_EVENT). */
        public void GetDeviceStatus(boolean battery, boolean health, boolean temperature) throws InvalidUsageException, OperationFailureException {
            // Returns once the request is accepted; the data itself reaches the listeners later.
            check(protocol("GetDeviceStatus").GetDeviceStatus(0, battery, health, temperature), "GetDeviceStatus");
        }

        public void GetDeviceStatus(DeviceStatus deviceStatus) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetDeviceStatus").GetDeviceStatus(deviceStatus), "GetDeviceStatus");
        }

        public void GetRegulatoryConfig(RegulatoryConfig regulatoryConfig) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetRegulatoryConfig").GetRegulatoryConfig(0, regulatoryConfig), "GetRegulatoryConfig");
        }

        public void SetRegulatoryConfig(RegulatoryConfig regulatoryConfig) throws InvalidUsageException, OperationFailureException {
            check(protocol("SetRegulatoryConfig").SetRegulatoryConfig(0, regulatoryConfig), "SetRegulatoryConfig");
        }

        public void GetNetworkStatus(Network_IPConfig ipConfig) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetNetworkStatus").GetNetworkStatus(ipConfig), "GetNetworkStatus");
        }

        /** Wi-Fi (text protocol): add, connect, disconnect or delete a profile … */
        public void WpaSet(ENUM_WIFI_COMMAND_TYPE command, WifiProfile profile) throws InvalidUsageException, OperationFailureException {
            check(protocol("WpaSet").WpaSet(command, profile), "WpaSet");
        }

        /** … and list the profiles (WIFI_lISTBSS). */
        public void WpaGetListBss(ENUM_WIFI_COMMAND_TYPE command, ArrayList<WifiProfile> profiles) throws InvalidUsageException, OperationFailureException {
            check(protocol("WpaGetListBss").WpaGetListBss(command, profiles), "WpaGetListBss");
        }

        public void SetStaticIP(Network_IPConfig ipConfig) throws InvalidUsageException, OperationFailureException {
            check(protocol("SetStaticIP").SetStaticIP(ipConfig), "SetStaticIP");
        }

        public void resetFactoryDefaults() throws InvalidUsageException, OperationFailureException {
            check(protocol("resetFactoryDefaults").ResetConfigToFactoryDefaults(0), "resetFactoryDefaults");
        }

        public void AddPreFilter(short antennaID, PRE_FILTER preFilter, int[] memoryBank) throws InvalidUsageException, OperationFailureException {
            // Like RegisterEventNotification, this result is converted with GetRfidStatusValue
            // before check().
            check(RFIDResults.GetRfidStatusValue(protocol("AddPreFilter").AddPreFilter(0, antennaID, preFilter, memoryBank)), "AddPreFilter");
        }

        public void DeleteAllPreFilters() throws InvalidUsageException, OperationFailureException {
            check(protocol("DeleteAllPreFilters").DeleteAllPreFilters(0), "DeleteAllPreFilters");
        }

        public void GetStartTriggerSettings(StartTrigger startTrigger) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetStartTriggerSettings").GetStartTriggerSettings(0, startTrigger), "GetStartTriggerSettings");
        }

        public void SetStartTriggerSettings(StartTrigger startTrigger) throws InvalidUsageException, OperationFailureException {
            check(protocol("SetStartTriggerSettings").SetStartTriggerSettings(0, startTrigger), "SetStartTriggerSettings");
        }

        public void GetStopTriggerSettings(StopTrigger stopTrigger) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetStopTriggerSettings").GetStopTriggerSettings(0, stopTrigger), "GetStopTriggerSettings");
        }

        public void SetStopTriggerSettings(StopTrigger stopTrigger) throws InvalidUsageException, OperationFailureException {
            check(protocol("SetStopTriggerSettings").SetStopTriggerSettings(0, stopTrigger), "SetStopTriggerSettings");
        }

        public void GetTagStorageSettings(TagStorageSettings tagStorageSettings) throws InvalidUsageException, OperationFailureException {
            check(protocol("GetTagStorageSettings").GetTagStorageSettings(tagStorageSettings), "GetTagStorageSettings");
        }

        public void SetTagStorageSettings(TagStorageSettings tagStorageSettings) throws InvalidUsageException, OperationFailureException {
            // The setter takes the leading 0, while the getter above does not.
            check(protocol("SetTagStorageSettings").SetTagStorageSettings(0, tagStorageSettings), "SetTagStorageSettings");
        }
    }

    /** Per-antenna configuration: RF settings (power among them) and singulation. */
    public class AntennasConfig {

        /** Antenna IDs 1 to the number the capabilities give. */
        public short[] getAvailableAntennas() {
            // Sized from the capabilities read on connect and asks no protocol, so it never
            // throws; e.g. a count of 4 gives {1, 2, 3, 4}, and before connect it gives whatever
            // count ReaderCapabilities holds then.
            short[] antennas = new short[ReaderCapabilities.getNumAntennaSupported()];
            for (short i = 0; i < antennas.length; i++)
                antennas[i] = (short) (i + 1);
            return antennas;
        }

        public Antennas.AntennaRfConfig getAntennaRfConfig(short antennaID) throws InvalidUsageException, OperationFailureException {
            Antennas.AntennaRfConfig antennaRfConfig = new Antennas.AntennaRfConfig();
            // Only antennaRfConfig is passed as a holder; the two other holder slots get null.
            check(protocol("getAntennaRfConfig").GetAntennaConfig(0, antennaID, null, antennaRfConfig, null), "getAntennaRfConfig");
            return antennaRfConfig;
        }

        public void setAntennaRfConfig(short antennaID, Antennas.AntennaRfConfig antennaRfConfig) throws InvalidUsageException, OperationFailureException {
            check(protocol("setAntennaRfConfig").SetAntennaConfig(0, antennaID, null, antennaRfConfig, null), "setAntennaRfConfig");
        }

        public Antennas.SingulationControl getSingulationControl(short antennaID) throws InvalidUsageException, OperationFailureException {
            Antennas.SingulationControl singulationControl = new Antennas.SingulationControl();
            // A fresh holder per call, returned filled only when check() passes.
            check(protocol("getSingulationControl").GetSingulationControl(0, antennaID, singulationControl), "getSingulationControl");
            return singulationControl;
        }

        public void setSingulationControl(short antennaID, Antennas.SingulationControl singulationControl) throws InvalidUsageException, OperationFailureException {
            check(protocol("setSingulationControl").SetSingulationControl(0, antennaID, singulationControl), "setSingulationControl");
        }
    }

    public class Actions {
        public void reset() throws InvalidUsageException, OperationFailureException {
            // Goes through check() like any other call, so a reset the reader refuses throws.
            check(protocol("reset").Reset(0), "reset");
        }

        /**
         * Updates the reader's firmware; the arguments are the protocol's own. The network reader
         * fetches the image at path from this device, reached at address ip, and reports the
         * progress as FIRMWARE_UPDATE_EVENT.
         */
        public void UpdateFirmware(String path, String ip) throws InvalidUsageException, OperationFailureException {
            check(protocol("UpdateFirmware").UpdateFirmware(path, ip), "UpdateFirmware");
        }
    }

    /**
     * Picks the transport and the protocol by the transport name, joins them by one queue (the
     * transport puts what it receives on it, the protocol reads it), makes the protocol the active
     * one and opens the link unless the transport has it already.
     */
    private ProtocolAbstract start() throws InvalidUsageException, OperationFailureException {
        // Runs before the switch, so it sees even an unknown name; the name is rejected only after
        // this.
        API3TransportWrapper.AssignMethods(transport);
        ProtocolAbstract protocol;
        switch (transport) {
            case "RE_SERIAL":
            case "RE_USB":
                protocol = new NGEAPIAccess(hostName, port, transport);
                break;
            case "SERVICE_SERIAL":
            case "SERVICE_USB":
            case "BLUETOOTH":
                protocol = new ProtocolASCII();
                break;
            case "ZIOTC":
                protocol = new ProtocolZIOTC();
                break;
            default:
                // Unknown names end here, and so do names that differ only in case, since a String
                // switch is case-sensitive; no protocol is made active.
                throw new InvalidUsageException(transport, "ERROR_PARAMS_OUT_OF_RANGE");
        }
        // A fresh queue per start, so nothing left from an earlier connection reaches the new
        // protocol.
        BlockingQueue<String> queue = new LinkedBlockingQueue<>();
        API3TransportWrapper.SetQueue(queue);
        // Both sides hold the same queue before the link opens.
        protocol.initProtocol(queue);
        // Made active before Connect and cleared again below if opening fails, so a failed start
        // leaves no active protocol.
        API3ProtocolWrapper.protocol = protocol;
        // The text protocol always opens the link itself; the other protocols reuse a transport
        // that is already connected.
        if ((protocol instanceof ProtocolASCII || !API3TransportWrapper.isConnected()) && !API3TransportWrapper.Connect(hostName)) {
            API3ProtocolWrapper.protocol = null;
            throw new OperationFailureException(RFIDResults.RFID_COMM_OPEN_ERROR, "connect");
        }
        return protocol;
    }

    /**
     * A reader whose region is not configured is connected all the same, so that the region can
     * be set; the caller still gets the result thrown.
     */
    private void connected(RFIDResults result, String info) throws InvalidUsageException, OperationFailureException {
        // For example, RFID_READER_REGION_NOT_CONFIGURED starts the event thread and reads the
        // capabilities, and check() below then throws an OperationFailureException with that
        // result. If GetReaderCaps fails, its exception is the one thrown, and connected stays
        // true with the event thread running.
        if (result == RFIDResults.RFID_API_SUCCESS || result == RFIDResults.RFID_READER_REGION_NOT_CONFIGURED) {
            connected = true;
            eventThread = new Thread(this::deliverEvents, "RFIDReader events");
            eventThread.setDaemon(true);
            eventThread.start();
            check(API3ProtocolWrapper.protocol.GetReaderCaps(0, ReaderCapabilities), "GetReaderCaps");
        } else {
            // Any other result leaves no active protocol, so later calls throw not connected.
            API3ProtocolWrapper.protocol = null;
        }
        check(result, info);
    }

    /** Waits for the protocol's events and hands each to the listeners, until disconnect. */
    private void deliverEvents() {
        Thread self = Thread.currentThread();
        // Read once. The loop keeps using this protocol even if the shared one is cleared or
        // replaced, until eventThread stops pointing at this thread.
        ProtocolAbstract protocol = API3ProtocolWrapper.protocol;
        try {
            while (eventThread == self) {
                // The returned code is matched against every RFID_EVENT_TYPE value; a code that
                // matches none leaves eventType null, and that event is skipped.
                int code = protocol.WaitForEventNotification();
                RFID_EVENT_TYPE eventType = null;
                for (RFID_EVENT_TYPE type : RFID_EVENT_TYPE.values()) {
                    if (type.getValue() == code)
                        eventType = type;
                }
                // eventThread is checked again before notifying, so an event that arrives while
                // disconnect() is running is not delivered.
                if (eventType == RFID_EVENT_TYPE.INVALID_NO_EVENT)
                    Thread.sleep(EVENT_POLL_MS);
                else if (eventType != null && eventThread == self)
                    notifyListeners(protocol, eventType);
            }
        } catch (InterruptedException e) {
            // The interrupt from disconnect(), when it lands during the sleep, ends the loop here.
            LOGGER.log(Level.INFO, "event thread ends");
        }
    }

    private void notifyListeners(ProtocolAbstract protocol, RFID_EVENT_TYPE eventType) {
        // A fresh ReadEvents with an empty ReadEventData each time, sourced at this reader;
        // GetEventData is never called for reads.
        if (eventType == RFID_EVENT_TYPE.TAG_READ_EVENT) {
            ReadEvents readEvents = new ReadEvents(this);
            readEvents.setReadEventData(new ReadEventData());
            for (EventListener listener : listeners)
                listener.eventReadNotify(readEvents);
            return;
        }
        // A failed GetEventData drops only the holder: the event is still delivered, sourced at
        // this reader.
        Object eventData = eventData(eventType);
        if (eventData != null && protocol.GetEventData(0, eventType, eventData) != RFIDResults.RFID_API_SUCCESS)
            eventData = null;
        // Cleared before the listeners run, so isConnected() is already false inside
        // eventStatusNotify.
        if (eventType == RFID_EVENT_TYPE.DISCONNECTION_EVENT)
            connected = false;
        StatusEventData statusEventData = new StatusEventData();
        // Matched by constant name; an event type with no STATUS_EVENT_TYPE of the same name
        // leaves the type unset in statusEventData.
        for (STATUS_EVENT_TYPE type : STATUS_EVENT_TYPE.values()) {
            if (type.name().equals(eventType.name()))
                statusEventData.setStatusEventType(type);
        }
        StatusEvents statusEvents = new StatusEvents(eventData != null ? eventData : this);
        statusEvents.setStatusEventData(statusEventData);
        for (EventListener listener : listeners)
            listener.eventStatusNotify(statusEvents);
    }

    /** The holder GetEventData fills for this event type; null for events that carry no data. */
    private static Object eventData(RFID_EVENT_TYPE eventType) {
        // Types not listed here get null and so skip GetEventData.
        switch (eventType) {
            case GPI_EVENT:
                return new IEvents.GPIEventData();
            case ANTENNA_EVENT:
                return new IEvents.AntennaEventData();
            case HANDHELD_TRIGGER_EVENT:
                return new IEvents.HandheldTriggerEventData();
            case BATTERY_EVENT:
                return new IEvents.BatteryData();
            case TEMPERATURE_ALARM_EVENT:
                return new IEvents.TemperatureAlarmData();
            case DISCONNECTION_EVENT:
                return new IEvents.DisconnectionEventData();
            case FIRMWARE_UPDATE_EVENT:
                return new IEvents.FirmwareUpdateEvent();
            case BATCH_MODE_EVENT:
                return new IEvents.BatchModeEventData();
            case OPERATION_END_SUMMARY_EVENT:
                return new IEvents.OperationEndSummaryData();
            case POWER_EVENT:
                return new IEvents.PowerData();
            case INFO_EVENT:
                return new IEvents.InfoData();
            case CRADLE_EVENT:
                return new IEvents.CradleData();
            case WPA_EVENT:
                return new IEvents.WPAEventData();
            default:
                return null;
        }
    }

    /** The active protocol; a call made while no reader is connected is a usage error. */
    static ProtocolAbstract protocol(String info) throws InvalidUsageException {
        // Read once into a local, so a disconnect on another thread between the null test and the
        // return cannot make this return null.
        ProtocolAbstract protocol = API3ProtocolWrapper.protocol;
        if (protocol == null)
            throw new InvalidUsageException(info, "ERROR_READER_NOTCONNECTED");
        return protocol;
    }

    /**
     * Success passes; a parameter error is an InvalidUsageException; any other result, and the
     * null some protocol methods give for what they do not implement, an OperationFailureException.
     */
    static void check(RFIDResults result, String info) throws InvalidUsageException, OperationFailureException {
        if (result == RFIDResults.RFID_API_SUCCESS)
            return;
        // e.g. RFID_API_PARAM_OUT_OF_RANGE becomes InvalidUsageException(info,
        // "RFID_API_PARAM_OUT_OF_RANGE"), RFID_COMM_OPEN_ERROR becomes an
        // OperationFailureException that holds it, and null becomes one that holds
        // RFID_READER_FUNCTION_UNSUPPORTED.
        if (result == RFIDResults.RFID_API_PARAM_ERROR || result == RFIDResults.RFID_API_PARAM_OUT_OF_RANGE)
            throw new InvalidUsageException(info, result.name());
        throw new OperationFailureException(result != null ? result : RFIDResults.RFID_READER_FUNCTION_UNSUPPORTED, info);
    }
}
