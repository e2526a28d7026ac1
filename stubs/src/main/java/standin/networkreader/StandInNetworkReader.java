/*
 * Stand-in for a network RFID reader (this machine has none). It serves what the SDK's network
 * transport talks to, both on loopback under a self-signed certificate made at the first start:
 * a REST interface over HTTPS (login, reader mode, start and stop, region, status,
 * version, network, GPIO, cable loss, firmware update) and a secure websocket on which it sends tag
 * reports and event notifications as binary frames, and whose links it can drop. It holds the tags
 * a test gives it (EPC and memory banks), reports them while an inventory runs, reads, writes, locks
 * and kills them as the "accesses" of the reader mode ask, fetches a firmware image from the URL it
 * is given, and answers a request with the error status a test asks for.
 */
package standin.networkreader;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInNetworkReader {
    private static final String USER = "admin";
    /** Made once per run: making a key takes a second. */
    private static SSLContext ssl;
    private final String password;
    private final int antennas;
    private final long startTime = System.currentTimeMillis();
    private final String host = InetAddress.getLoopbackAddress().getHostName();
    private final HttpsServer https;
    private final WebSocketServer wss;
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    private final Map<String, String[]> failures = new HashMap<>();
    private final Map<String, JSONArray> standards = new LinkedHashMap<>();
    private final JSONObject gpi = new JSONObject();
    private final JSONObject gpo = new JSONObject();
    private JSONObject cableLoss = new JSONObject();
    private JSONObject region;
    private JSONObject mode = new JSONObject();
    private String token;
    private boolean running;
    private byte[] firmware;
    private int eventNum;

    /** Starts both servers; the reader answers the login "admin" with this password. */
    public StandInNetworkReader(String password, int antennas) throws Exception {
        this.password = password;
        this.antennas = antennas;
        JSONArray antennaIds = new JSONArray();
        JSONArray power = new JSONArray();
        for (int i = 1; i <= antennas; i++) {
            antennaIds.put(i);
            power.put(300);
            gpi.put(String.valueOf(i), "LOW");
            gpo.put(String.valueOf(i), "LOW");
        }
        mode.put("type", "CUSTOM").put("antennas", antennaIds).put("transmitPower", power);
        addStandard("USA", "FCC", new long[]{902750, 903250, 903750}, true, 100, 300);
        addStandard("EU", "ETSI", new long[]{865700, 866300, 866900, 867500}, false, 100, 315);
        region = new JSONObject(standards.get("USA").getJSONObject(0).toString());

        synchronized (StandInNetworkReader.class) {
            if (ssl == null)
                ssl = selfSignedContext();
        }
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/cloud/", this::handle);
        https.start();
        CountDownLatch started = new CountDownLatch(1);
        wss = new WebSocketServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
                Collections.singletonList(new Draft_6455(Collections.emptyList(), Collections.singletonList(new Protocol("ocpp2.0"))))) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            @Override public void onMessage(WebSocket conn, String message) { }
            @Override public void onError(WebSocket conn, Exception ex) { }
            @Override public void onStart() { started.countDown(); }
        };
        wss.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        wss.setReuseAddr(true);
        wss.start();
        started.await();
    }

    /** The name the reader is reached at (this machine's loopback name). */
    public String host() {
        return host;
    }

    public int httpsPort() {
        return https.getAddress().getPort();
    }

    public int wssPort() {
        return wss.getPort();
    }

    public void stop() throws InterruptedException {
        https.stop(0);
        wss.stop(1000);
    }

    /** A tag with this EPC (hex), TID and user memory (hex, may be empty) and these passwords. */
    public synchronized void addTag(String epc, String tid, String user, long killPassword, long accessPassword) {
        tags.put(epc, new Tag(epc, tid, user, killPassword, accessPassword));
    }

    /** The tag's memory bank (EPC, TID, USER, RESERVED) as hex; null when there is no such tag. */
    public synchronized String bank(String epc, String bank) {
        Tag tag = tags.get(epc);
        return tag == null ? null : tag.banks.get(bank).toString();
    }

    /** The next request to this route ("PUT:/cloud/start" …) is answered with status and message. */
    public synchronized void failNext(String route, int status, String message) {
        failures.put(route, new String[]{String.valueOf(status), message});
    }

    /** The reader mode last set (PUT /cloud/mode). */
    public synchronized JSONObject mode() {
        return mode;
    }

    public synchronized JSONObject region() {
        return region;
    }

    /** The firmware image last fetched; null before any. */
    public synchronized byte[] firmware() {
        return firmware;
    }

    /** Drops every websocket link without a closing handshake, as a reader does when its network goes. */
    public void drop() {
        for (WebSocket conn : wss.getConnections())
            conn.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped");
    }

    /** Sends this text as one binary websocket frame, as the reader sends its reports. */
    public void sendFrame(String text) {
        wss.broadcast(ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Sends a notification of this type ("heartbeat", "RadioStart" …) with its data. */
    public void sendNotification(String type, JSONObject data) {
        try {
            sendFrame(new JSONObject().put("component", "reader").put("type", type).put("data", data).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void addStandard(String name, String standard, long[] channels, boolean hopping, int minPower, int maxPower) throws JSONException {
        JSONObject object = new JSONObject().put("region", name).put("standardname", standard)
                .put("channeldata", new JSONArray(channels)).put("hopping", hopping).put("channelselectable", true)
                .put("lbtconfigurable", false).put("mintxpower", minPower).put("maxtxpower", maxPower);
        standards.computeIfAbsent(name, k -> new JSONArray()).put(object);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + ":" + exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        int status = 200;
        Object reply;
        boolean started = false;
        try {
            synchronized (this) {
                String[] failure = failures.remove(route);
                if (route.equals("GET:/cloud/localRestLogin")) {
                    String credentials = "Basic " + Base64.getEncoder().encodeToString((USER + ":" + password).getBytes(StandardCharsets.UTF_8));
                    token = credentials.equals(authorization) ? UUID.randomUUID().toString() : null;
                    status = token != null ? 200 : 401;
                    reply = new JSONObject().put("message", token != null ? token : "Unauthorized");
                } else if (token == null || !("Bearer " + token).equals(authorization)) {
                    status = 401;
                    reply = new JSONObject().put("message", "Unauthorized");
                } else if (failure != null) {
                    status = Integer.parseInt(failure[0]);
                    reply = new JSONObject().put("message", failure[1]);
                } else {
                    reply = answer(route, query, body);
                    if (reply == null) {
                        status = 404;
                        reply = new JSONObject().put("message", "No such route " + route);
                    }
                    started = route.equals("PUT:/cloud/start");
                }
            }
        } catch (JSONException | IOException | RuntimeException e) {
            status = 400;
            reply = "{\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (started)
            report();
        else if (status == 200 && route.equals("PUT:/cloud/stop"))
            sendNotification("RadioStop", new JSONObject());
        else if (status == 200 && route.equals("PUT:/cloud/os"))
            new Thread(() -> update(body)).start();
    }

    /** The reply body for a request, or null for a route the reader does not have. */
    private Object answer(String route, String query, String body) throws JSONException, IOException {
        switch (route) {
            case "GET:/cloud/supportedRegionList":
                return new JSONArray(standards.keySet());
            case "GET:/cloud/supportedStandardList": {
                JSONArray list = standards.get(query == null ? "" : query.replace("region=", ""));
                if (list == null)
                    throw new IllegalArgumentException("Unknown region " + query);
                return list;
            }
            case "GET:/cloud/region":
                return region;
            case "PUT:/cloud/region":
                return setRegion(new JSONObject(body));
            case "GET:/cloud/version":
                // The serial number, model and application version are fixed strings, not values
                // read from the reader itself.
                return new JSONObject().put("serialNumber", "SIM0001").put("model", "stand-in network reader").put("readerApplication", "1.0.0");
            case "GET:/cloud/config":
                return new JSONObject().put("contact", "stand-in");
            case "GET:/cloud/network":
                return new JSONObject().put("eth0", new JSONObject().put("ipaddr", InetAddress.getLoopbackAddress().getHostAddress())
                        .put("netmask", "255.0.0.0").put("gateway", "").put("dns", "").put("macaddr", "02:00:00:00:00:01"));
            case "GET:/cloud/status": {
                JSONObject antennaStates = new JSONObject();
                for (int i = 1; i <= antennas; i++)
                    antennaStates.put(String.valueOf(i), "connected");
                // Every antenna shows as connected, and temperature, power source and radio
                // connection are fixed values, while a reader reports what it measures. Only
                // radioActivity changes, following start and stop.
                return new JSONObject().put("numAntennasSupported", antennas).put("Antenna", antennaStates)
                        .put("radioActivity", running ? "active" : "inactive").put("radioConnection", "connected")
                        .put("temperature", 40).put("powerSource", "DC").put("powerNegotiation", "NOT_APPLICABLE")
                        .put("systemTime", new java.util.Date().toString()).put("uptime", (System.currentTimeMillis() - startTime) / 1000);
            }
            // Every input stays LOW from construction on because nothing here sets them, while a
            // reader's inputs follow what is wired to them.
            case "GET:/cloud/gpi":
                return gpi;
            case "GET:/cloud/gpo":
                return gpo;
            case "PUT:/cloud/gpo": {
                JSONObject set = new JSONObject(body);
                gpo.put(String.valueOf(set.getInt("port")), set.getBoolean("state") ? "HIGH" : "LOW");
                return new JSONObject().put("message", "OK");
            }
            case "GET:/cloud/cableLossCompensation":
                return cableLoss;
            case "PUT:/cloud/cableLossCompensation":
                cableLoss = new JSONObject(body);
                return new JSONObject().put("message", "OK");
            case "GET:/cloud/mode":
                return mode;
            case "PUT:/cloud/mode":
                mode = new JSONObject(body);
                return new JSONObject().put("message", "OK");
            case "PUT:/cloud/start":
                running = true;
                return new JSONObject().put("message", "OK");
            case "PUT:/cloud/stop":
                running = false;
                return new JSONObject().put("message", "OK");
            case "PUT:/cloud/os":
                new URL(new JSONObject(body).getString("url"));
                return new JSONObject().put("message", "OK");
            default:
                return null;
        }
    }

    /** The region is named by "region", or else by "country"; its standard by "standardname". */
    private JSONObject setRegion(JSONObject set) throws JSONException {
        String name = set.optString("region", set.optString("country"));
        JSONArray list = standards.get(name);
        if (list == null)
            throw new IllegalArgumentException("Unknown region " + name);
        JSONObject chosen = list.getJSONObject(0);
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("standardname").equals(set.optString("standardname")))
                chosen = list.getJSONObject(i);
        }
        region = new JSONObject(chosen.toString());
        if (set.has("channeldata"))
            region.put("channeldata", set.getJSONArray("channeldata"));
        return new JSONObject().put("message", "OK");
    }

    /**
     * An inventory reports each tag that passes the mode's filter and selects. When the mode
     * holds accesses, the first such tag alone is accessed and reported with its results.
     */
    private void report() {
        // Each matching tag is reported once, when the inventory starts, and a later start reports
        // them again. A reader instead keeps reporting tags as it reads them until it is stopped.
        sendNotification("RadioStart", new JSONObject());
        try {
            synchronized (this) {
                JSONArray accesses = first(mode.optJSONArray("accesses"));
                for (Tag tag : tags.values().toArray(new Tag[0])) {
                    if (!tag.matches(mode))
                        continue;
                    String epc = tag.epc();
                    JSONArray results = accesses != null && accesses.length() > 0 ? tag.access(accesses) : null;
                    sendFrame(new JSONObject().put("data", tag.report(epc, results)).toString());
                    if (results != null)
                        break;
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fetches the image and reports the progress as firmware update notifications. */
    private void update(String body) {
        String status;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(new JSONObject(body).getString("url")).openConnection();
            int length = connection.getContentLength();
            byte[] image = readAll(connection.getInputStream());
            synchronized (this) {
                firmware = image;
            }
            sendNotification("firmwareUpdateProgress", new JSONObject().put("status", "downloading").put("imageDownloadProgress", 100).put("overallUpdateProgress", 50));
            // "completed" means only that the byte count matched the Content-Length, so an unknown
            // length of -1 gives "failed". The image is only kept in memory: nothing is installed
            // and nothing restarts, as would happen on a reader.
            status = image.length == length ? "completed" : "failed";
        } catch (IOException | JSONException e) {
            status = "failed";
        }
        try {
            sendNotification("firmwareUpdateProgress", new JSONObject().put("status", status)
                    .put("imageDownloadProgress", status.equals("completed") ? 100 : 0).put("overallUpdateProgress", status.equals("completed") ? 100 : 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mode for several antennas holds one array per antenna: the first non-empty one counts. */
    private static JSONArray first(JSONArray array) throws JSONException {
        if (array == null || array.length() == 0 || !(array.get(0) instanceof JSONArray))
            return array;
        for (int i = 0; i < array.length(); i++) {
            if (array.getJSONArray(i).length() > 0)
                return array.getJSONArray(i);
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }

    private static SSLContext selfSignedContext() throws Exception {
        File dir = Files.createTempDirectory("standin-reader").toFile();
        File store = new File(dir, "reader.p12");
        String secret = UUID.randomUUID().toString();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "reader", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=" + loopback.getHostName(), "-ext", "SAN=dns:" + loopback.getHostName() + ",ip:" + loopback.getHostAddress(),
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", secret, "-keypass", secret)
                .redirectErrorStream(true).start();
        readAll(keytool.getInputStream());
        if (keytool.waitFor() != 0)
            throw new IOException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, secret.toCharArray());
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, secret.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** A Gen2 tag: its memory banks as hex, four digits a word, and the lock state of its banks. */
    private class Tag {
        final Map<String, StringBuilder> banks = new HashMap<>();
        final Set<String> locked = new HashSet<>();

        Tag(String epc, String tid, String user, long killPassword, long accessPassword) {
            String pc = String.format("%04X", (epc.length() / 4) << 11);
            banks.put("EPC", new StringBuilder(crc16(pc + epc) + pc + epc.toUpperCase()));
            banks.put("TID", new StringBuilder(tid.toUpperCase()));
            banks.put("USER", new StringBuilder(user.toUpperCase()));
            banks.put("RESERVED", new StringBuilder(String.format("%08X%08X", killPassword, accessPassword)));
        }

        String epc() {
            StringBuilder bank = banks.get("EPC");
            int words = Integer.parseInt(bank.substring(4, 8), 16) >> 11;
            return bank.substring(8, 8 + 4 * words);
        }

        long password(int word) {
            return Long.parseLong(banks.get("RESERVED").substring(word * 4, word * 4 + 8), 16);
        }

        /** Passes the mode's "filter" (prefix of the EPC) and each of its "selects" (a mask at a bit pointer). */
        boolean matches(JSONObject mode) throws JSONException {
            JSONObject filter = mode.optJSONObject("filter");
            if (filter != null && filter.has("value") && !epc().startsWith(filter.getString("value").toUpperCase()))
                return false;
            JSONArray selects = first(mode.optJSONArray("selects"));
            for (int i = 0; selects != null && i < selects.length(); i++) {
                JSONObject select = selects.getJSONObject(i);
                String bits = bits(banks.get(select.getString("membank")).toString());
                String mask = bits(select.getString("mask"));
                int pointer = select.getInt("pointer");
                int length = Math.min(select.getInt("length"), mask.length());
                if (pointer + length > bits.length() || !bits.substring(pointer, pointer + length).equals(mask.substring(0, length)))
                    return false;
            }
            return true;
        }

        /** Runs the operations in order; an "ACCESS" entry gives the password for those after it. */
        JSONArray access(JSONArray accesses) throws JSONException {
            JSONArray results = new JSONArray();
            long given = 0;
            for (int i = 0; i < accesses.length(); i++) {
                JSONObject operation = accesses.getJSONObject(i);
                JSONObject config = operation.optJSONObject("config");
                String type = operation.getString("type");
                if (type.equals("ACCESS"))
                    given = Long.parseLong(config.getString("password"), 16);
                else if (type.equals("READ"))
                    results.put(read(config.getString("membank"), config.getInt("wordPointer"), config.getInt("wordCount")));
                else if (type.equals("WRITE"))
                    results.put(write(config.getString("membank"), config.getInt("wordPointer"), config.getString("data"), given));
                else if (type.equals("LOCK"))
                    results.put(lock(config.getJSONArray("actions"), given));
                else if (type.equals("KILL"))
                    results.put(kill(Long.parseLong(config.optString("password", "0"), 16)));
                else
                    results.put("Error: unknown access " + type);
            }
            return results;
        }

        /** Word count 0 reads to the end of the bank. */
        String read(String bank, int pointer, int count) {
            StringBuilder memory = banks.get(bank);
            int end = count == 0 ? memory.length() : 4 * (pointer + count);
            return 4 * pointer > memory.length() || end > memory.length() ? "Error: memory overrun" : memory.substring(4 * pointer, end);
        }

        String write(String bank, int pointer, String data, long given) {
            StringBuilder memory = banks.get(bank);
            // A locked bank refuses every write while the tag's access password is zero. A Gen2
            // tag with a zero access password goes straight to the secured state, where a
            // write-locked bank can still be written.
            if (locked.contains(bank) && (password(2) == 0 || given != password(2)))
                return "Error: memory locked";
            if (4 * pointer + data.length() > memory.length())
                return "Error: memory overrun";
            memory.replace(4 * pointer, 4 * pointer + data.length(), data.toUpperCase());
            return "SUCCESS";
        }

        /** Actions such as WRITE_LOCK_EPC_BANK, PERMALOCK_USER_BANK, WRITE_UNLOCK_TID_BANK. */
        String lock(JSONArray actions, long given) throws JSONException {
            if (password(2) != 0 && given != password(2))
                return "Error: incorrect access password";
            for (int i = 0; i < actions.length(); i++) {
                String[] parts = actions.getString(i).split("_");
                // A permalock is kept as a plain lock, so the access password still writes the
                // bank and a later UNLOCK action clears it. Under Gen2 a permalocked state can
                // never be changed.
                String bank = parts.length > 2 ? parts[parts.length - 2] : "";
                if (actions.getString(i).contains("UNLOCK"))
                    locked.remove(bank);
                else
                    locked.add(bank);
            }
            return "SUCCESS";
        }

        String kill(long given) {
            // A zero kill password given to a tag whose kill password is zero kills it here, while
            // a Gen2 tag with a zero kill password does not execute a kill.
            if (given != password(0))
                return "Error: incorrect kill password";
            tags.values().remove(this);
            return "SUCCESS";
        }

        /** A tag report; the metadata the mode asks for in "tagMetaData" is added. */
        JSONObject report(String epc, JSONArray results) throws JSONException {
            // peakRssi and reads are fixed. The antenna is always the first one the mode lists, or
            // 1 when the mode lists none, while a reader reports the measured values and the
            // antenna that saw the tag.
            JSONObject data = new JSONObject().put("eventNum", String.valueOf(++eventNum)).put("idHex", epc)
                    .put("antenna", String.valueOf(mode.optJSONArray("antennas") != null ? mode.getJSONArray("antennas").optInt(0, 1) : 1))
                    .put("peakRssi", "-52").put("reads", "1");
            JSONArray metadata = mode.optJSONArray("tagMetaData");
            for (int i = 0; metadata != null && i < metadata.length(); i++) {
                String field = metadata.getString(i);
                if (field.equals("PC"))
                    data.put("PC", banks.get("EPC").substring(4, 8));
                else if (field.equals("CRC"))
                    data.put("CRC", banks.get("EPC").substring(0, 4));
                else if (field.equals("TID") || field.equals("USER"))
                    data.put(field, banks.get(field).toString());
            }
            if (results != null)
                data.put("accessResults", results);
            return data;
        }
    }

    private static String bits(String hex) {
        StringBuilder bits = new StringBuilder();
        for (char c : hex.toCharArray())
            bits.append(String.format("%4s", Integer.toBinaryString(Character.digit(c, 16))).replace(' ', '0'));
        return bits.toString();
    }

    /** The Gen2 CRC-16 of the PC and EPC words, as stored in the first word of the EPC bank. */
    private static String crc16(String hex) {
        int crc = 0xFFFF;
        for (int i = 0; i < hex.length(); i += 2) {
            crc ^= Integer.parseInt(hex.substring(i, i + 2), 16) << 8;
            for (int bit = 0; bit < 8; bit++)
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
        }
        return String.format("%04X", ~crc & 0xFFFF);
    }
}
