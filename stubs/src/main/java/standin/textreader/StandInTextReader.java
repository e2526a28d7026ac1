/*
 * Stand-in for a handheld RFID reader that speaks the text protocol (this machine has none). The
 * SDK reaches such a reader through the platform RFID service, over a Bluetooth serial link or
 * over a USB serial link; this reader has a face for each: it is a RfidServiceMgr.Device (plug it
 * in with RfidServiceMgr.plugIn), and serve(in, out) runs it over any byte stream (command lines
 * in, reply lines out, as a serial link carries them) until hangUp().
 *
 * It takes one command line at a time, "<command> .<option> <value> …", and answers in the forms
 * the SDK's text codec reads: "Command:<name>,Status:<text>" for a status; a header
 * "Command:<name>,Status:OK,<Label>:,…" followed by data lines that carry each value at the comma
 * position of its label and by an empty line for a multi-line reply; "Command:<name> <options>
 * .noexec" echoing a setting; "Notification:<Type>,<Key>:<Value>,…" for an event. It holds the tags
 * a test gives it (EPC, TID and user memory, passwords, lock states), reports those that its select
 * records and access criteria let through, reads, writes, erases, locks, permalocks and kills their
 * memory, answers the Gen2v2 operations from it, locates a tag, follows its start and stop
 * triggers, keeps its settings, region, network address and Wi-Fi profiles (a reset reloads the
 * saved ones), sends trigger, battery and temperature notifications when a test asks, and leaves a
 * command unanswered when a test asks.
 */
package standin.textreader;

import com.zebra.rfid.RfidServiceMgr;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Every command line, from write or from the serve thread, is queued on one daemon executor and
 * run under this object's monitor, so replies and notifications leave in command order through the
 * consumer given to open. Unlike a real reader, nothing goes over the air: the tags are the list
 * that addTag fills, each round emits all its lines at once after a fixed 50 ms, and values a
 * reader would measure, such as RSSI, phase, timing and battery detail, are fixed or come from
 * simple formulas.
 */
public class StandInTextReader implements RfidServiceMgr.Device {
    /** What a factory reset restores: each setting command with its options. */
    private static final Map<String, String> FACTORY = new LinkedHashMap<>();
    /** Setting commands whose options replace the whole setting (the others change only the options given). */
    private static final Set<String> WHOLE = new HashSet<>(Arrays.asList("setstarttrigger", "setstoptrigger", "setselectrecords"));
    /** Notifications the reader sends without a protocolconfig that includes them. */
    private static final List<String> NOTIFIED = Arrays.asList("startoperation", "stopoperation", "triggerevent", "batteryevent", "batchmodeevent");
    private static final Map<String, String> REGIONS = new LinkedHashMap<>();
    private static final int MAX_WIFI_PROFILES = 4;
    /** How long the radio takes to begin an operation after the reader has answered its command. */
    private static final long RADIO_START_MS = 50;

    static {
        FACTORY.put("setstarttrigger", ".ignorehandheldtrigger .startdelay 0 .norepeat");
        FACTORY.put("setstoptrigger", ".ignorehandheldtrigger .disablestopontimeout");
        FACTORY.put("setqueryparams", ".queryselect 0 .querysession 0 .querytarget 0 .population 30");
        FACTORY.put("setselectrecords", "");
        FACTORY.put("setantennaconfiguration", ".power 300 .linkprofileindex 0 .tari 0");
        FACTORY.put("setreportconfig", ".incpc .incrssi .excphase .excchannelindex .exctagseencount .excfirstseentime .exclastseentime");
        FACTORY.put("setuniquereport", ".disable");
        FACTORY.put("setdynamicpower", ".disable");
        StringBuilder channels = new StringBuilder();
        for (int khz = 902750; khz <= 927250; khz += 500)
            channels.append(channels.length() == 0 ? "" : " ").append(khz);
        REGIONS.put("USA", "United States/" + channels);
        REGIONS.put("EU", "Europe/865700 866300 866900 867500");
        FACTORY.put("setregulatory", ".region USA .hoppingon .enabledchannels " + channels);
    }

    private final ScheduledThreadPoolExecutor radio = new ScheduledThreadPoolExecutor(1, task -> {
        Thread thread = new Thread(task, "stand-in text reader");
        thread.setDaemon(true);
        return thread;
    });
    private final List<TextTag> tags = new ArrayList<>();
    private final Map<String, Map<String, String>> settings = new HashMap<>();
    private final Map<String, Map<String, String>> saved = new HashMap<>();
    private final Set<String> notified = new HashSet<>(NOTIFIED);
    private final Set<String> ignored = new HashSet<>();
    private final Map<String, String> network = new LinkedHashMap<>();
    private final Map<String, String[]> wifiProfiles = new LinkedHashMap<>();
    private final long bootTime = System.currentTimeMillis();
    private volatile Consumer<String> out;
    private int batteryLevel = 80;
    private boolean charging;
    private int ambientTemperature = 30;
    private int radioTemperature = 35;
    /** The running operation (its command name), null when the radio is idle. */
    private String operation;
    private Command operationCommand;
    private Command accessCriteria;
    private boolean waitingForTrigger;
    private int reported;
    private long rounds;
    private ScheduledFuture<?> stopTimer;
    private OutputStream link;

    public StandInTextReader() {
        restore(FACTORY, settings);
        restore(FACTORY, saved);
        network.put("ipaddr", "192.168.1.20");
        network.put("netmask", "255.255.255.0");
        network.put("gateway", "192.168.1.1");
        network.put("dns", "192.168.1.1");
        network.put("dhcp", "disable");
    }

    /** Puts a tag in the field; the EPC, TID and user memory are hex, a whole number of words. */
    public synchronized void addTag(String epc, String tid, String user, long accessPassword, long killPassword) {
        // The RSSI is fixed when the tag is added, from its position: the first tag reads -40, the
        // second -45, the third -50. It never changes between reads, unlike a real reader, which
        // measures it each time a tag answers.
        tags.add(new TextTag(epc, tid, user, accessPassword, killPassword, -40 - 5 * tags.size()));
    }

    /** The bank (EPC, TID, USER or RESV) of the tag with this EPC, hex; null when no such tag is in the field. */
    public synchronized String bank(String epc, String bank) {
        TextTag tag = find(epc);
        return tag == null ? null : tag.banks[TextTag.bank(bank)].toString();
    }

    /** The next time this command comes, the reader does not answer it. */
    public synchronized void ignoreNext(String command) {
        ignored.add(command.toLowerCase(Locale.ENGLISH));
    }

    /** The handheld trigger is pressed or released: the reader reports it and starts or stops as its triggers say. */
    public void pressTrigger(boolean pressed) {
        radio.execute(() -> trigger(pressed));
    }

    /** The battery changes: the reader reports its new level. */
    public void setBattery(int level, boolean charging) {
        radio.execute(() -> {
            synchronized (this) {
                batteryLevel = level;
                this.charging = charging;
                notification("BatteryEvent", false, battery());
            }
        });
    }

    /** The reader warms up: it reports the temperatures to a host that asked for temperature events. */
    public void setTemperature(int ambient, int radioPa) {
        radio.execute(() -> {
            synchronized (this) {
                ambientTemperature = ambient;
                radioTemperature = radioPa;
                notification("TemperatureEvent", false, temperature("High"));
            }
        });
    }

    // The platform service's face.

    @Override
    public synchronized void open(Consumer<String> out) {
        this.out = out;
    }

    @Override
    public void write(String command) {
        for (String line : command.split("[\r\n]+")) {
            if (!line.trim().isEmpty())
                radio.execute(() -> execute(line));
        }
    }

    // The byte stream's face.

    /**
     * Runs the reader over a byte stream (a serial link): it reads command lines from in and writes
     * its lines, each ended by CR LF, to out, from a thread of its own. Ends when in ends or at hangUp().
     */
    public void serve(InputStream in, OutputStream out) {
        synchronized (this) {
            link = out;
        }
        open(line -> {
            try {
                out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                hangUp();
            }
        });
        Thread thread = new Thread(() -> {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            while (true) {
                try {
                    String line = reader.readLine();
                    if (line == null)
                        break;
                    write(line);
                } catch (IOException e) {
                    // A pipe whose writing thread has ended fails until another thread writes to it.
                    if (!"Write end dead".equals(e.getMessage()))
                        break;
                    pause();
                }
            }
        }, "stand-in text reader link");
        thread.setDaemon(true);
        thread.start();
    }

    /** Ends the byte stream link: the host sees its end. */
    public synchronized void hangUp() {
        out = null;
        if (link != null) {
            try {
                link.close();
            } catch (IOException ignoredClose) {
                // already closed
            }
            link = null;
        }
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // The command interpreter; it runs on the reader's thread.

    private synchronized void execute(String line) {
        Command cmd = new Command(line);
        if (ignored.remove(cmd.name))
            return;
        if (operation != null && !cmd.name.equals("abort")) {
            status(cmd.name, "Operation in progress-command not allowed");
            return;
        }
        if (cmd.has("noexec") && settings.containsKey(cmd.name)) {
            emit("Command:" + cmd.name + text(settings.get(cmd.name)) + " .noexec");
            return;
        }
        if (settings.containsKey(cmd.name)) {
            set(cmd);
            return;
        }
        switch (cmd.name) {
            case "connect":
                status(cmd.name, "OK");
                break;
            case "abort":
                if (operation == null) {
                    status(cmd.name, "No Radio Operation in Progress");
                } else {
                    status(cmd.name, "OK");
                    stop();
                }
                break;
            case "protocolconfig":
                for (String[] option : cmd.options) {
                    if (option[0].matches("(inc|exc).+notify"))
                        if (option[0].startsWith("inc"))
                            notified.add(option[0].substring(3, option[0].length() - 6));
                        else
                            notified.remove(option[0].substring(3, option[0].length() - 6));
                }
                status(cmd.name, "OK");
                break;
            case "getallsupportedregions":
                List<String> regions = new ArrayList<>();
                REGIONS.forEach((code, region) -> regions.add(code + "," + region.split("/")[0]));
                reply(cmd.name, "RegionCode,Name", regions);
                break;
            case "getregion":
                String region = REGIONS.get(cmd.get("region"));
                if (region == null)
                    status(cmd.name, "Option Not Allowed for this Command");
                else
                    reply(cmd.name, "HoppingConfigurable,SupportedChannels", List.of("1," + region.split("/")[1]));
                break;
            case "getcapabilities":
                // Every capability, version and link profile here is a fixed answer. Changing the
                // power or profile settings does not change what these commands report.
                reply(cmd.name, "Name,Value", List.of("MODEL_NAME,stand-in text reader", "SERIAL_NUMBER,TR0001",
                        "MANUFACTURER_NAME,stand-in", "MANUFACTURING_DATE,2024-01-15", "ASCII_VERSION,1.0", "AIR_PROTOCOL_VERSION,2.1",
                        "SELECT_FILTERS,4", "MIN_POWER,0", "MAX_POWER,300", "POWER_STEPS,1", "MAX_ACCESS_SEQUENCE,8", "BD_ADDRESS,02:00:00:00:00:02"));
                break;
            case "getsupportedlinkprofiles":
                reply(cmd.name, "RFModeIndex,BDR,M,FLM,PIE,MinTari,MaxTari,StepTari,SpectralMaskIndicator,EPCHAGTCConformance,DivideRatio",
                        List.of("0,640000,MV_FM0,PR_ASK,1500,6250,6250,0,SMI_MI,0,DR_64_3", "1,320000,MV_4,DSB_ASK,2000,12500,25000,6250,SMI_DI,0,DR_8"));
                break;
            case "getversion":
                reply(cmd.name, "Device,Version", List.of("RFID_DEVICE,3.1.4", "GENX_DEVICE,2.0.7"));
                break;
            case "getgiftedbattattributes":
                // Only the percentage, the two charging fields and the remaining capacity follow
                // setBattery. Remaining capacity is 32 per percent, so the default level of 80
                // reports 2560. All other battery attributes are fixed.
                reply(cmd.name, "Name,Value", List.of("GIFTED_BATTERY_STATUS,1", "GIFTED_BATTERY_VOLTAGE,3900", "GIFTED_BATTERY_CURRENT,-250",
                        "GIFTED_BATTERY_PERCENTAGE," + batteryLevel, "GIFTED_BATTERY_STATE_OF_HEALTH,94", "GIFTED_BATTERY_PACK_TEMPERATURE,27",
                        "GIFTED_BATTERY_MODEL_NUMBER,BT-01", "GIFTED_BATTERY_MANUFACTURE_DATE,2024-01-15", "GIFTED_BATTERY_FULL_CHARGE_CAPACITY,3200",
                        "GIFTED_BATTERY_CYCLE_COUNT,12", "GIFTED_BATTERY_SERIAL_NUMBER,4711", "GIFTED_BATTERY_TIME_TO_FULL_CHARGE,0",
                        "GIFTED_BATTERY_CHARGING_Y_N," + (charging ? 1 : 0), "GIFTED_BATTERY_REMAINING_CAPACITY," + 32 * batteryLevel,
                        "GIFTED_BATTERY_CHARGE_STATUS," + (charging ? 1 : 0), "GIFTED_BATTERY_DESIGN_CAPACITY,3300", "GIFTED_BATTERY_ID,B0001"));
                break;
            case "getdeviceinfo":
                // The device status comes as notifications, without a status line.
                if (cmd.has("battery"))
                    notification("BatteryEvent", true, battery());
                if (cmd.has("temperature"))
                    notification("TemperatureEvent", true, temperature("Normal"));
                if (cmd.has("power"))
                    notification("PowerEvent", true, "Cause:Normal,Voltage:3.9,Current:0.25,Power:0.98");
                break;
            case "setaccesscriteria":
                accessCriteria = cmd;
                status(cmd.name, "OK");
                break;
            case "inventory":
            case "locatetag":
                start(cmd);
                break;
            case "read":
            case "write":
            case "lock":
            case "kill":
            case "blockerase":
            case "blockpermalock":
            case "untraceable":
            case "authenticate":
            case "readbuffer":
            case "crypto":
                access(cmd);
                break;
            case "changeconfig":
                if ("saveconfig".equals(cmd.get("mode")))
                    restore(settings, saved);
                else if ("restorefactorydefaults".equals(cmd.get("mode"))) {
                    restore(FACTORY, saved);
                    restore(FACTORY, settings);
                }
                status(cmd.name, "OK");
                break;
            case "reset":
                status(cmd.name, "OK");
                restore(saved, settings);
                notified.clear();
                notified.addAll(NOTIFIED);
                break;
            case "network":
                network(cmd);
                break;
            case "wpaconfig":
                wpa(cmd);
                break;
            default:
                status(cmd.name, "Unknown Command");
        }
    }

    /** A setting command: its options change the setting (or replace it). */
    private void set(Command cmd) {
        Map<String, String> setting = settings.get(cmd.name);
        if (cmd.name.equals("setregulatory")) {
            String region = REGIONS.get(cmd.get("region") != null ? cmd.get("region") : setting.get("region"));
            if (region == null || (cmd.get("enabledchannels") != null
                    && !Arrays.asList(region.split("/")[1].split(" ")).containsAll(Arrays.asList(cmd.get("enabledchannels").split("[ ,]"))))) {
                status(cmd.name, "Option Not Allowed for this Command");
                return;
            }
        }
        if (WHOLE.contains(cmd.name))
            setting.clear();
        put(setting, cmd);
        status(cmd.name, "OK");
    }

    /**
     * Puts the command's options in the setting. An option the command repeats (a field of its next
     * select record) is kept beside the earlier one, under its name with spaces after it, which text() drops.
     */
    private static void put(Map<String, String> setting, Command cmd) {
        Set<String> given = new HashSet<>();
        for (String[] option : cmd.options) {
            setting.remove(opposite(option[0]));
            String key = option[0];
            while (!given.add(key))
                key += " ";
            // A list (the channels) may come with commas; the echo lists it with spaces.
            setting.put(key, option[1].replace(',', ' '));
        }
    }

    /** The option that one cancels: .incpc .excpc, .hoppingon .hoppingoff, .enable .disable. */
    private static String opposite(String option) {
        if (option.startsWith("inc"))
            return "exc" + option.substring(3);
        if (option.startsWith("exc"))
            return "inc" + option.substring(3);
        String[] pairs = {"hoppingon", "hoppingoff", "enable", "disable"};
        for (int i = 0; i < pairs.length; i++) {
            if (pairs[i].equals(option))
                return pairs[i ^ 1];
        }
        return null;
    }

    // Operations: inventory, locate and tag access; each ends by its stop trigger or by abort.

    private void start(Command cmd) {
        operation = cmd.name;
        operationCommand = cmd;
        reported = 0;
        if (cmd.name.equals("inventory"))
            emit("Command:inventory,Status:OK,EPCId:," + String.join(":,", reportFields()) + ":");
        else
            emit("Command:locatetag,Status:OK,Proximitypercent:");
        Map<String, String> start = settings.get("setstarttrigger");
        waitingForTrigger = start.containsKey("startonhandheldtrigger");
        if (!waitingForTrigger)
            later(cmd, this::run);
    }

    /** Runs the round of this operation on the radio a moment later, unless it has ended by then. */
    private void later(Command cmd, Runnable round) {
        radio.schedule(() -> {
            synchronized (this) {
                if (operation != null && operationCommand == cmd)
                    round.run();
            }
        }, RADIO_START_MS, TimeUnit.MILLISECONDS);
    }

    /** The rounds of the running operation (one, or the stop trigger's inventory count), then the stop trigger decides. */
    private void run() {
        notification("StartOperation", false, null);
        Map<String, String> stopTrigger = settings.get("setstoptrigger");
        if (stopTrigger.containsKey("enablestopontimeout"))
            stopAfterTimeout(stopTrigger);
        boolean counted = stopTrigger.containsKey("enablestoponinventorycount");
        long count = counted ? Long.parseLong(stopTrigger.get("stopinventorycount")) : 1;
        // All rounds of a counted inventory run back to back within this one call, with no pause
        // between them. So a stop trigger that counts rounds ends the operation before any later
        // command is read, unlike a radio, which needs time for each round.
        for (rounds = 0; operation != null && rounds < count; ) {
            rounds++;
            if (operation.equals("inventory")) {
                for (TextTag tag : selected(operationCommand, false)) {
                    StringBuilder data = new StringBuilder(",,").append(tag.epc());
                    for (String field : reportFields())
                        data.append(',').append(field(tag, field));
                    emit(data.toString());
                    reported++;
                }
            } else if (operation.equals("locatetag")) {
                for (TextTag tag : tags) {
                    if (matches(tag.bits(1, 32, 4 * operationCommand.get("epc").length()), operationCommand.get("epc"), operationCommand.get("epm")))
                        emit(",," + Math.max(0, Math.min(100, 2 * (tag.rssi + 90))));
                }
            }
            if ((stopTrigger.containsKey("enablestopontagcount") && reported >= Long.parseLong(stopTrigger.get("stoptagcount")))
                    || (counted && rounds == count))
                stop();
        }
    }

    private void stopAfterTimeout(Map<String, String> stopTrigger) {
        stopTimer = radio.schedule(() -> {
            synchronized (this) {
                if (operation != null)
                    stop();
            }
        }, Long.parseLong(stopTrigger.get("stoptimeout")), TimeUnit.MILLISECONDS);
    }

    private void stop() {
        if (stopTimer != null)
            stopTimer.cancel(false);
        stopTimer = null;
        boolean started = !waitingForTrigger;
        operation = null;
        waitingForTrigger = false;
        if (started) {
            // TotalTimeuS is always 1000, however long the operation ran, where a real reader
            // reports the time it took.
            notification("OperEndSummary", false, "TotalRounds:" + rounds + ",TotalTags:" + reported + ",TotalTimeuS:1000");
            notification("StopOperation", false, null);
        }
    }

    private synchronized void trigger(boolean pressed) {
        notification("TriggerEvent", false, "TriggerValue:" + (pressed ? 0 : 1));
        String event = pressed ? "0" : "1";
        if (operation != null && waitingForTrigger && event.equals(settings.get("setstarttrigger").getOrDefault("triggertype", "0"))) {
            waitingForTrigger = false;
            run();
        } else if (operation != null && !waitingForTrigger && settings.get("setstoptrigger").containsKey("stoponhandheldtrigger")
                && event.equals(settings.get("setstoptrigger").getOrDefault("triggertype", "1"))) {
            stop();
        }
    }

    private List<String> reportFields() {
        Map<String, String> report = settings.get("setreportconfig");
        List<String> fields = new ArrayList<>();
        for (String field : new String[] {"PC", "RSSI", "Phase", "ChannelIndex", "TagSeenCount", "Firstseentime", "Lastseentime"}) {
            if (report.containsKey("inc" + field.toLowerCase(Locale.ENGLISH)))
                fields.add(field);
        }
        return fields;
    }

    private String field(TextTag tag, String field) {
        switch (field) {
            case "PC":
                return String.format(Locale.ENGLISH, "%04X", tag.pc());
            case "RSSI":
                return String.valueOf(tag.rssi);
            case "Phase":
                // Phase is the tag's list position times ten, and channel index and seen count are
                // always 1, where a real reader reports what it measured on each read.
                return String.valueOf(tags.indexOf(tag) * 10);
            case "ChannelIndex":
                return "1";
            case "TagSeenCount":
                return "1";
            default:
                // Both seen-time fields give milliseconds since this object was created, read when
                // the line is built. First seen and last seen therefore come out equal or a moment
                // apart on every line.
                return String.valueOf(System.currentTimeMillis() - bootTime);
        }
    }

    /**
     * A tag access: runs on each tag that the access criteria (.criteriaindex) and the select
     * records (.doselect) let through, reporting each result under "<operation>Status:" and, where
     * the operation has one, the bank's data, the words done or the lock bits under the bank's label.
     */
    private void access(Command cmd) {
        String name = cmd.name;
        String bank = cmd.get("bank") == null ? null : cmd.get("bank").toUpperCase(Locale.ENGLISH);
        if (bank != null && bank.equals("RESERVED"))
            bank = "RESV";
        String label;
        switch (name) {
            case "untraceable":
            case "crypto":
                label = "result";
                break;
            case "authenticate":
            case "readbuffer":
                label = "response:,result";
                break;
            case "write":
                label = (cmd.has("doblockwrite") ? "blockWrite" : "write") + "Status:," + bank;
                break;
            case "blockerase":
                label = "blockEraseStatus:," + bank;
                break;
            case "blockpermalock":
                label = "blockPermaLockStatus:," + bank;
                break;
            default:
                label = name + "Status" + (bank == null ? "" : ":," + bank);
        }
        emit("Command:" + name + ",Status:OK,EPCId:," + label + ":");
        operation = name;
        operationCommand = cmd;
        reported = 0;
        rounds = 1;
        waitingForTrigger = false;
        int bankNumber = bank == null ? -1 : TextTag.bank(bank);
        later(cmd, () -> {
            notification("StartOperation", false, null);
            Map<String, String> stopTrigger = settings.get("setstoptrigger");
            for (TextTag tag : selected(cmd, true)) {
                String epc = tag.epc();
                emit(",," + epc + "," + perform(cmd, tag, bankNumber));
                reported++;
                if (stopTrigger.containsKey("enablestoponaccesscount") && reported >= Long.parseLong(stopTrigger.get("stopaccesscount")))
                    break;
            }
            // Without a tag to access, the access goes on until its stop trigger's timeout.
            if (reported == 0 && stopTrigger.containsKey("enablestopontimeout"))
                stopAfterTimeout(stopTrigger);
            else
                stop();
        });
    }

    /** Runs the access on one tag; the data line's fields after the EPC. */
    private String perform(Command cmd, TextTag tag, int bank) {
        long password = cmd.get("password") == null ? 0 : Long.parseLong(cmd.get("password"), 16);
        boolean secured = tag.accessPassword() == 0 || password == tag.accessPassword();
        int offset = cmd.number("offset");
        switch (cmd.name) {
            case "read": {
                String data = bank == 3 && tag.userHidden ? null : tag.read(bank, offset, cmd.number("length"));
                if (bank == 0 && !secured && tag.locks[1] >= 2)
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR,";
                return data == null ? "ACCESS_TAG_MEMORY_OVERRUN_ERROR," : "OK," + data;
            }
            case "write": {
                String data = cmd.get("data");
                if (!tag.writable(bank, password))
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR,0";
                int words = tag.write(bank, offset, data);
                if (words < data.length() / 4)
                    return (bank == 3 && tag.permalocked.get(offset + words) ? "ACCESS_TAG_MEMORY_LOCKED_ERROR," : "ACCESS_TAG_MEMORY_OVERRUN_ERROR,") + words;
                return "OK," + words;
            }
            case "blockerase": {
                if (!tag.writable(bank, password))
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR,0";
                int length = cmd.number("length");
                int words = tag.write(bank, offset, "0".repeat(4 * length));
                return (words == length ? "OK," : "ACCESS_TAG_MEMORY_OVERRUN_ERROR,") + words;
            }
            case "blockpermalock": {
                int first = 16 * cmd.number("blockptr");
                int count = 16 * cmd.number("blockrange");
                if (bank != 3 || !secured)
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR,";
                if (cmd.has("dolock")) {
                    String bits = bitsOf(cmd.get("blockmask"));
                    for (int i = 0; i < count && i < bits.length(); i++) {
                        if (bits.charAt(i) == '1')
                            tag.permalocked.set(first + i);
                    }
                }
                StringBuilder bits = new StringBuilder();
                for (int i = 0; i < count; i++)
                    bits.append(tag.permalocked.get(first + i) ? '1' : '0');
                return "OK," + hexOf(bits.toString());
            }
            case "lock": {
                if (!secured)
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR";
                for (int i = 0; i < TextTag.LOCK_FIELDS.length; i++) {
                    String value = cmd.get(TextTag.LOCK_FIELDS[i]);
                    if (value == null)
                        continue;
                    int lock = Integer.parseInt(value);
                    if ((tag.locks[i] == 1 || tag.locks[i] == 3) && lock != tag.locks[i])
                        return "ACCESS_TAG_MEMORY_LOCKED_ERROR";
                    tag.locks[i] = lock;
                }
                return "OK";
            }
            case "kill":
                if (tag.killPassword() == 0)
                    return "ACCESS_ZERO_KILL_PASSWORD_ERROR";
                if (password != tag.killPassword())
                    return "ACCESS_TAG_NON_SPECIFIC_ERROR";
                tags.remove(tag);
                return "OK";
            case "untraceable":
                if (!secured)
                    return "ACCESS_TAG_MEMORY_LOCKED_ERROR";
                // Only user memory can be hidden here, and only reads of it are affected. The
                // Gen2v2 Untraceable command can also hide parts of EPC and TID memory and reduce
                // the tag's range; those options are ignored here.
                tag.userHidden = cmd.has("hideuser") || (tag.userHidden && !cmd.has("showuser"));
                return "OK";
            case "authenticate": {
                // The tag's answer to a challenge: the message, each byte mixed with its TID.
                String message = cmd.has("msgdata") ? cmd.get("msgdata") : "";
                String tid = tag.banks[2].toString();
                StringBuilder response = new StringBuilder();
                for (int i = 0; i + 2 <= message.length(); i += 2) {
                    // A Gen2v2 tag answers Authenticate through a cryptographic suite keyed inside
                    // the tag. Here each message byte is XORed with the TID byte at the same
                    // position, wrapping round the TID, so the same message to the same tag always
                    // gives the same response.
                    int key = Integer.parseInt(tid.substring(i % tid.length(), i % tid.length() + 2), 16);
                    response.append(String.format(Locale.ENGLISH, "%02X", Integer.parseInt(message.substring(i, i + 2), 16) ^ key));
                }
                if (cmd.has("storeresp"))
                    tag.buffer = response.toString();
                return (cmd.has("sentresp") ? response : "") + ",OK";
            }
            case "readbuffer": {
                String bits = bitsOf(tag.buffer);
                int from = 16 * cmd.number("wordptr");
                int count = cmd.number("bitcount");
                if (from + count > bits.length())
                    return ",ACCESS_TAG_MEMORY_OVERRUN_ERROR";
                return hexOf(bits.substring(from, from + count)) + ",OK";
            }
            default: // crypto: the tag takes the key only from a host that knows its password.
                return secured ? "OK" : "ACCESS_TAG_MEMORY_LOCKED_ERROR";
        }
    }

    /** The tags that take part: those the access criteria and, with .doselect, the select records let through. */
    private List<TextTag> selected(Command cmd, boolean access) {
        List<TextTag> selected = new ArrayList<>();
        Map<String, String> query = settings.get("setqueryparams");
        for (TextTag tag : tags) {
            if (cmd.has("doselect") && !inventoried(tag, query))
                continue;
            if (access && cmd.get("criteriaindex") != null && !meetsCriteria(tag, cmd.number("criteriaindex")))
                continue;
            selected.add(tag);
        }
        return selected;
    }

    /**
     * Whether the tag answers the query after the select records: each record sets (or toggles)
     * the inventoried flag of its session, or the SL flag, on the tags its pattern matches and on
     * those it does not, as its action says; the query takes the tags whose flags it targets.
     */
    private boolean inventoried(TextTag tag, Map<String, String> query) {
        boolean[] flags = new boolean[5]; // sessions S0-S3 (B = true), then SL (asserted = true)
        // Per action: what a match does, then what a mismatch does: 0 assert (A), 1 deassert (B), 2 toggle, -1 nothing.
        int[][] actions = {{0, 1}, {0, -1}, {-1, 1}, {2, -1}, {1, 0}, {1, -1}, {-1, 0}, {-1, 2}};
        for (Command record : new Command("setselectrecords" + text(settings.get("setselectrecords"))).groups("selectrecord")) {
            int bank = TextTag.bank(record.get("maskbank"));
            int length = record.number("matchlength");
            boolean match = bank >= 0 && matches(tag.bits(bank, record.number("maskstartpos"), length), record.get("matchpattern"), null);
            int target = record.number("target");
            int effect = actions[record.number("action")][match ? 0 : 1];
            // The SL flag's actions are the other way round: assert where a session flag goes to A.
            if (effect == 0 || effect == 1)
                flags[target] = (effect == 1) != (target == 4);
            else if (effect == 2)
                flags[target] = !flags[target];
        }
        int session = Integer.parseInt(query.getOrDefault("querysession", "0"));
        int wanted = Integer.parseInt(query.getOrDefault("querytarget", "0"));
        int sel = Integer.parseInt(query.getOrDefault("queryselect", "0")); // Gen2 Sel: 0 and 1 all, 2 not SL, 3 SL
        return (wanted == 2 || flags[session] == (wanted == 1)) && (sel < 2 || flags[4] == (sel == 3));
    }

    /** Whether the tag meets the access criteria of this number (1 the first): each filter compares words of a bank. */
    private boolean meetsCriteria(TextTag tag, int index) {
        if (accessCriteria == null)
            return false;
        List<Command> criteria = accessCriteria.groups("accesscriteria");
        if (index < 1 || index > criteria.size())
            return false;
        Command criterion = criteria.get(index - 1);
        for (String filter : new String[] {"filter1", "filter2"}) {
            if (criterion.get(filter + "data") == null)
                continue;
            int bank = TextTag.bank(criterion.get(filter + "maskbank"));
            String data = criterion.get(filter + "data");
            int words = criterion.number(filter + "matchlength");
            String bits = bank < 0 ? null : tag.bits(bank, 16 * criterion.number(filter + "maskstartpos"), 16 * words);
            boolean match = matches(bits, data, criterion.get(filter + "mask"));
            if (match == criterion.has(filter + "nomatch"))
                return false;
        }
        return true;
    }

    /** Whether the bits (0 and 1) equal the hex pattern's first bits where the hex mask (none: all) has ones. */
    private static boolean matches(String bits, String pattern, String mask) {
        if (bits == null || pattern == null)
            return false;
        String patternBits = bitsOf(pattern);
        String maskBits = mask == null ? null : bitsOf(mask);
        for (int i = 0; i < bits.length(); i++) {
            if (i >= patternBits.length())
                return false;
            if ((maskBits == null || (i < maskBits.length() && maskBits.charAt(i) == '1')) && bits.charAt(i) != patternBits.charAt(i))
                return false;
        }
        return true;
    }

    private static String bitsOf(String hex) {
        StringBuilder bits = new StringBuilder();
        for (char c : hex.toCharArray())
            bits.append(Integer.toBinaryString(Character.digit(c, 16) | 16).substring(1));
        return bits.toString();
    }

    private static String hexOf(String bits) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bits.length(); i += 4) {
            String nibble = (bits.substring(i, Math.min(bits.length(), i + 4)) + "000").substring(0, 4);
            hex.append(Integer.toHexString(Integer.parseInt(nibble, 2)).toUpperCase(Locale.ENGLISH));
        }
        return hex.toString();
    }

    // Network and Wi-Fi.

    private void network(Command cmd) {
        if (cmd.has("status")) {
            List<String> lines = new ArrayList<>();
            network.forEach((key, value) -> lines.add(key + "," + value));
            reply(cmd.name, "Name,Value", lines);
            return;
        }
        String[][] keys = {{"ipaddress", "ipaddr"}, {"netmask", "netmask"}, {"gateway", "gateway"}, {"dns", "dns"}};
        for (String[] key : keys) {
            if (cmd.get(key[0]) != null)
                network.put(key[1], cmd.get(key[0]));
        }
        network.put("dhcp", "0.0.0.0".equals(cmd.get("ipaddress")) ? "enable" : "disable");
        status(cmd.name, "OK");
    }

    private void wpa(Command cmd) {
        String option = cmd.get("option");
        String ssid = cmd.get("ssid") == null ? null : cmd.get("ssid").replace("\"", "");
        String head = "Command:wpaconfig,Status:";
        switch (option == null ? "" : option) {
            case "add":
                if (!wifiProfiles.containsKey(ssid) && wifiProfiles.size() == MAX_WIFI_PROFILES) {
                    emit(head + "WIFI Error - SSID count overflow,Option:add");
                    return;
                }
                wifiProfiles.put(ssid, new String[] {cmd.get("password"), "disconnect"});
                break;
            case "delete":
                wifiProfiles.remove(ssid);
                break;
            case "connect":
            case "disconnect":
                String[] profile = wifiProfiles.get(ssid);
                if (profile == null) {
                    emit(head + "Option Not Allowed for this Command,Option:" + option);
                    return;
                }
                // Connecting only marks states in the profile table and sends the event. No Wi-Fi
                // link is joined, and a wrong password still connects.
                wifiProfiles.values().forEach(p -> p[1] = "disconnect");
                profile[1] = option;
                notification("WPAEvent", false, "Type:" + option + "ed,ssid:" + ssid);
                break;
            case "save":
            // save and set answer OK without changing anything.
            case "set":
                break;
            case "list":
                List<String> lines = new ArrayList<>();
                wifiProfiles.forEach((name, p) -> lines.add("," + name + "," + p[0] + "," + p[1]));
                reply("wpaconfig", "Option:list,ssid,password,state", lines);
                return;
            default:
                emit(head + "Option Not Allowed for this Command,Option:" + option);
                return;
        }
        emit(head + "OK,Option:" + option);
    }

    // Lines out.

    private void emit(String line) {
        Consumer<String> o = out;
        if (o != null)
            o.accept(line);
    }

    private void status(String command, String status) {
        emit("Command:" + command + ",Status:" + status);
    }

    /** A multi-line reply: the header with these labels, each data line after the two leading commas, then an empty line. */
    private void reply(String command, String labels, List<String> lines) {
        StringBuilder header = new StringBuilder("Command:" + command + ",Status:OK");
        for (String label : labels.split(","))
            header.append(',').append(label).append(label.contains(":") ? "" : ":");
        emit(header.toString());
        for (String line : lines)
            emit(",," + line);
        emit("");
    }

    /** A notification, sent when the host included its kind (or asked for it). */
    private void notification(String type, boolean asked, String values) {
        if (asked || notified.contains(type.toLowerCase(Locale.ENGLISH)))
            emit("Notification:" + type + (values == null ? "" : "," + values));
    }

    private String battery() {
        return "Cause:" + (charging ? "Charging" : batteryLevel <= 20 ? "Low" : "Level") + ",Level:" + batteryLevel + ",Charging:" + (charging ? 1 : 0);
    }

    private String temperature(String cause) {
        return "Cause:" + cause + ",STM32Temp:" + ambientTemperature + ",RadioPATemp:" + radioTemperature;
    }

    private TextTag find(String epc) {
        for (TextTag tag : tags) {
            if (tag.epc().equalsIgnoreCase(epc))
                return tag;
        }
        return null;
    }

    private static String text(Object options) {
        if (options instanceof String)
            return " " + options;
        Map<?, ?> setting = (Map<?, ?>) options;
        StringBuilder text = new StringBuilder();
        setting.forEach((key, value) -> text.append(" .").append(key.toString().trim()).append(value.toString().isEmpty() ? "" : " " + value));
        return text.toString();
    }

    /** Copies settings; factory settings are option text. */
    private static void restore(Map<String, ?> from, Map<String, Map<String, String>> to) {
        from.forEach((name, options) -> {
            Map<String, String> setting = new LinkedHashMap<>();
            put(setting, new Command(name + text(options)));
            to.put(name, setting);
        });
    }

    /** A command line: its name and its options, each a name (lower case, without the dot) and a value ("" for none). */
    private static final class Command {
        final String name;
        final List<String[]> options = new ArrayList<>();

        Command(String line) {
            String[] tokens = line.trim().split("\\s+");
            name = tokens[0].toLowerCase(Locale.ENGLISH);
            for (int i = 1; i < tokens.length; i++) {
                if (tokens[i].startsWith("."))
                    options.add(new String[] {tokens[i].substring(1).toLowerCase(Locale.ENGLISH), ""});
                else if (!options.isEmpty()) {
                    String[] option = options.get(options.size() - 1);
                    option[1] = option[1].isEmpty() ? tokens[i] : option[1] + " " + tokens[i];
                }
            }
        }

        boolean has(String option) {
            return get(option) != null;
        }

        String get(String option) {
            for (String[] o : options) {
                if (o[0].equals(option))
                    return o[1];
            }
            return null;
        }

        int number(String option) {
            String value = get(option);
            return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
        }

        /** The options split at each occurrence of this one (a record of a list), as commands of its name. */
        List<Command> groups(String option) {
            List<Command> groups = new ArrayList<>();
            for (String[] o : options) {
                if (o[0].equals(option))
                    groups.add(new Command(option));
                else if (!groups.isEmpty())
                    groups.get(groups.size() - 1).options.add(o);
            }
            return groups;
        }
    }
}
