/*
 * Talks to a reader over HTTPS REST calls and a WebSocket; most transport interface methods here
 * are stubs that return false, null or 0. Connect(host, port, password) stores the endpoint and
 * logs in with Basic authentication, and WriteData(JSONObject) sends later commands with a Bearer
 * token to paths taken from the request's "ziotc-command" field. Every reply is wrapped as a JSON
 * string with command, ziotccommand, responseCode and response keys and put on the BlockingQueue
 * given through SetQueue. SetQueue must therefore be called before any request or post method. The
 * static isSecureConnection flag, shared by all instances, chooses between CA-store-based trust
 * and an all-accepting socket factory for both the REST and WebSocket paths.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.logging.Level;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.json.JSONException;
import org.json.JSONObject;

public class TransportZIOTC extends TransportAbstract {

    private static final String TAG = "TransportZIOTC";
    /**
     * Singleton obtained in the constructor; Connect(String) starts it and Disconnect stops it.
     */
    private final ziotcHTTPServer mziotcHTTPServer;
    /**
     * Receives every reply and event as a JSON string; it stays null until SetQueue runs, so
     * postResponse, postNotification and postDataMessage throw NullPointerException before that.
     */
    private BlockingQueue<String> mResponseQ;
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger(TAG);
    /**
     * Created only by initwss, which runs from WriteData(String); isConnected and Disconnect check
     * it for null.
     */
    private ZIOTCwss ziotCwss;
    private String mHostName;
    private String mPassword;

    private int mPort;

    /**
     * Static, so one SecureConnection call changes trust handling for every instance;
     * setSSLCerticate, openConnection and initwss read it at call time.
     */
    private static boolean isSecureConnection = false;

    /**
     * Built by disableSSLCertificateChecking and applied per connection by openConnection; it
     * stays null if building the TLS context fails, and connections then use the default factory.
     */
    private static SSLSocketFactory sTrustAllSocketFactory;

    public TransportZIOTC() {
        mziotcHTTPServer = ziotcHTTPServer.getInstance();
    }


    @Override
    public void Connect(String Hostname, int port, String Password) {
        // Stores the endpoint first, because WriteData(JSONObject) and initwss build their URLs
        // from these fields.
        mHostName = Hostname;
        mPassword = Password;
        mPort = port;
        String ZIOTC_COMMAND = "/cloud/localRestLogin";

        URL url = null;

        try {
            url = new URL("https://" + mHostName + ":" + mPort + ZIOTC_COMMAND);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
        // Trust setup must run before executeHttpRequest, since openConnection reads the factory
        // that this call creates.
        setSSLCerticate();
        // The credential is "admin:" plus the password, which executeHttpRequest Base64-encodes; a
        // null password gives "admin:null".
        String AUTHTOKEN = "admin:" + Password;
        HttpsURLConnection pHttpConnection = null;
        try {
            // The third argument is not read by executeHttpRequest; a non-http scheme, an
            // unresolvable host or a local address is rethrown here as RuntimeException.
            pHttpConnection = TransportZIOTC.executeHttpRequest(url, AUTHTOKEN, null);
        } catch (MalformedURLException |
                 UnknownHostException e) {
            throw new RuntimeException(e);
        }
        String responseData = null;
        int responseCode = 0;
        // Reading the body sends the request; a null result means no body, no error stream or an
        // I/O failure.
        responseData = handleResponse(pHttpConnection);
        try {
            responseCode = pHttpConnection.getResponseCode();
            // Queued with ziotccommand "cloud/localRestLogin", which has no leading slash, and
            // command "Connect"; if reading the code throws IOException, nothing is queued and the
            // caller is not told.
            postResponse("cloud/localRestLogin", responseCode, "Connect", responseData);
        } catch (IOException e) {

        }
    }




    @Override
    public HashMap<Integer, String> queueEvents() {
        return null;
    }

    @Override
    public boolean Connect(String address) {
        // The address is ignored; this only starts the local HTTP server and always reports true.
        mziotcHTTPServer.onStart();
        return true;
    }

    @Override
    public String getTransportType() {
        return "ZIOTC";
    }

    @Override
    public void DeInit() {

    }

    @Override
    public boolean writeData(byte[] data) {
        return false;
    }

    @Override
    public int ReadData(byte[] data, int timeoutInSeconds) {
        return 0;
    }

    @Override
    public String ReadData() {
        return null;
    }


    @Override
    public void SetLedBlinkEnable(boolean enable) {

    }

    @Override
    public ArrayList<String> GetAvailableReaders() {
        return null;
    }

    @Override
    public void beep(int beepCount, int frequency, int duration) {

    }

    @Override
    public void LedBlink() {

    }

    @Override
    public void LedBlink(int hander_index, int timeout, int led1, int led2) {

    }

    @Override
    public boolean ProgramBaudRate(int Baudrate) {
        return false;
    }

    @Override
    public boolean openPort() {
        return false;
    }

    @Override
    public String fetchRegulatoryRecord(int port) {
        return null;
    }

    @Override
    public boolean performReaderAction(int action) {
        return false;
    }

    @Override
    public String getServiceConfig(String serviceID) {
        return null;
    }

    @Override
    public boolean setServiceConfig(String serviceID, String serviceConfig) {
        return false;
    }

    @Override
    public void Disconnect() {
        // Closes the WebSocket only if one was created, but always stops the HTTP server.
        if (ziotCwss != null) {
            ziotCwss.Disconnect();
        }
        mziotcHTTPServer.onStop();

    }

    public void WriteData(String ZIOTC_COMMAND,String data)
    {

    }

    @Override
    public void WriteData(String data) {
        // The data is ignored; this (re)opens the WebSocket to the host stored by Connect and
        // blocks until the handshake finishes.
        initwss(mHostName);
    }

    @Override
    public void SetQueue(BlockingQueue<String> response) {
        // Must run before anything that queues, or those calls fail on a null queue.
        mResponseQ = response;
    }


    @Override
    public void WriteData(JSONObject data) {
        String ZIOTC_COMMAND = null;
        String temp[];
        try {
            String timeStamp = data.get("ziotc-command").toString();
            // Only the first two pieces are used, so a value without a colon throws
            // ArrayIndexOutOfBoundsException and anything after a second colon is dropped.
            temp = timeStamp.split(":");
            ZIOTC_COMMAND = temp[1];
            ZIOTC_COMMAND = "https://" + mHostName + ":" + mPort + ZIOTC_COMMAND;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        URL url = null;

        try {
            url = new URL(ZIOTC_COMMAND);

            // Trust must be configured before runBearerHttpRequest opens the connection.
            setSSLCerticate();
            String TOKEN = "Bearer " + data.get("token").toString();
            JSONObject payLoad = null;
            try {
                // The payload is turned into text and parsed again, so it may arrive as a JSON
                // object or as a JSON string.
                String PayLoadVal = data.get("payload").toString();
                payLoad = new JSONObject(PayLoadVal);
            } catch (JSONException e) {
                // no or invalid payload: the request is sent without a body
            }
            // Returns the connection, or null after an IOException; on null the method returns
            // without queuing anything.
            HttpsURLConnection pHttpConnection = (HttpsURLConnection) runBearerHttpRequest(temp[0], url, TOKEN, payLoad);
            if (pHttpConnection == null) {
                return;
            }
            // This call sends the request and reads the reply body.
            String responseData = handleResponse(pHttpConnection);
            try {
                int responseCode = pHttpConnection.getResponseCode();
                // Unlike Connect, the queued ziotccommand keeps the full "METHOD:/path" text.
                String command = data.get("ziotc-command").toString();
                postResponse(command, responseCode, data.get("command").toString(), responseData);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds fixed keys to the caller's object, overwriting any with the same name, and queues it;
     * responseCode is the string "200" here, whereas postResponse stores an int.
     */
    public void postNotification(JSONObject data){
        try {
            data.put("command", "notification");
            data.put("ziotccommand", "/cloud/notification");
            data.put("responseCode", "200");
            data.put("response", "OK");
            mResponseQ.put(data.toString());

        } catch (InterruptedException e) {
            throw new RuntimeException(e);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as postNotification, but tags the message as "Inventory" from "/cloud/start"; put
     * blocks while a bounded queue is full.
     */
    public void postDataMessage(JSONObject data) {
        try {
            data.put("command", "Inventory");
            data.put("ziotccommand", "/cloud/start");
            data.put("responseCode", "200");
            data.put("response", "OK");
            mResponseQ.put(data.toString());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String getBatteryStatus() {
        return null;
    }

    @Override
    public void switchMode() {

    }

    @Override
    public void SecureConnection(boolean IsSecureConnection) {
        // Takes effect on the next setSSLCerticate or initwss call, so it should be set before
        // Connect or WriteData.
        isSecureConnection = IsSecureConnection;
    }

    @Override
    public boolean isConnected() {
        // True only after initwss has created the client and its socket is open.
        return ziotCwss != null && ziotCwss.isOpen();
    }

    @Override
    public boolean ReConnect() {
        return false;
    }

    @Override
    public boolean doFirmwareUpdate(String fwImagePath, boolean allowDSA) {
        return false;
    }

    @Override
    public boolean wakeUp() {
        return false;
    }

    @Override
    public int getRfidPowerEnable() {
        return 0;
    }

    @Override
    public void setRfidPowerEnable(int value) {

    }

    // Method to disable SSL certificate checking
    public static void disableSSLCertificateChecking() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[] {new X509TrustManager() {
            // No issuers are advertised.
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }

            // Empty check, so no client certificate is rejected.
            public void checkClientTrusted(X509Certificate[] certs, String authType) {
                // Allow all client certificates
            }

            // Empty check, so no server chain is rejected.
            public void checkServerTrusted(X509Certificate[] certs, String authType) {
                // Allow all server certificates
            }
        }};

        // Keep the all-trusting trust manager for this transport's own connections
        try {
            // Each call builds a new context and replaces the stored factory; on failure the
            // previous factory is kept.
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            sTrustAllSocketFactory = sc.getSocketFactory();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /** Opens a connection to the reader; without a secure connection it trusts every certificate. */
    private static HttpsURLConnection openConnection(URL pUrl) throws IOException {
        // The cast assumes an https URL.
        HttpsURLConnection connection = (HttpsURLConnection) pUrl.openConnection();
        // The factory is applied to this connection only, not as the process default; when
        // isSecureConnection is true the default factory is used, which verifySslCertificate may
        // have replaced.
        if (!isSecureConnection && sTrustAllSocketFactory != null) {
            connection.setSSLSocketFactory(sTrustAllSocketFactory);
        }
        return connection;
    }

    public static HttpsURLConnection executeHttpRequest(URL pUrl, String pBasicAuthenticationKey,
                                                        String pBasicAuthenticationValue)
            throws MalformedURLException, UnknownHostException {

        // Rejects any scheme not starting with "http", such as "ftp", with code 001.
        if (!pUrl.getProtocol().startsWith("http")) {
            throw new MalformedURLException("This URL not valid code 001");
        }

        // Resolving the host can block on DNS and throws UnknownHostException to the caller.
        InetAddress address = InetAddress.getByName(pUrl.getHost());
        // A reader on this machine is refused unless the system property "ziotc.localReader" is true
        if (!Boolean.getBoolean("ziotc.localReader") && (address.isAnyLocalAddress() || address.isLoopbackAddress() || address.isLinkLocalAddress())) {
            throw new MalformedURLException("This URL not valid code 002");
        }
        try {
            HttpsURLConnection httpConnection = openConnection(pUrl);

            // Only configures the request; nothing is sent until the response is read.
            httpConnection.setRequestMethod("GET");
            httpConnection.setDoOutput(false);
            httpConnection.setDoInput(true);

            httpConnection.setRequestProperty("User-Agent", "123RFID");

            // add basic authentication
            // Authorization: Basic base64credentials
            final byte[] encode =
                    Base64.getEncoder().encode(pBasicAuthenticationKey.getBytes(StandardCharsets.UTF_8));
            // Only the key is encoded; for example "admin:pw" becomes "Basic YWRtaW46cHc=".
            String basicAuth = "Basic " + new String(encode);

            httpConnection.setRequestProperty("Authorization", basicAuth);

            return httpConnection;
        } catch (MalformedURLException e) {
            Log.d(TAG, e.getMessage());
            Log.d(TAG, e.getMessage());
        } catch (IOException e) {
            // Any I/O failure while opening is logged and the method returns null.
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }

        return null;
    }


    /**
     * getResponseCode sends the request; the body is read from the input stream when the code is
     * below 400, otherwise from the error stream. Lines are joined without separators, so "{",
     * "\"a\":1" and "}" become {"a":1}. Returns null for a null connection, a missing error
     * stream, an empty body or an IOException.
     */
    private String handleResponse(HttpsURLConnection pHttpConnection) {
        String sResponseBuilder = null;

        if (null != pHttpConnection) {

            try {
                Log.d("app-data", pHttpConnection.getRequestMethod() + " " + pHttpConnection.getURL());

                int resCode = pHttpConnection.getResponseCode();
                Log.d("app-data  resMessage <<", pHttpConnection.getResponseMessage());
                String debugData = "app-data <<<<<<<<<";
                BufferedReader br;
                // Codes 1xx to 3xx are also read from the normal input stream.
                if (resCode < 400) {// success
                    br = new BufferedReader(new InputStreamReader((pHttpConnection.getInputStream())));
                } else {
                    InputStream errorStream = pHttpConnection.getErrorStream();
                    if (errorStream == null) {
                        return sResponseBuilder;
                    }
                    br = new BufferedReader(new InputStreamReader(errorStream));
                    debugData = debugData + ">>>>>>>>> ERROR ";
                }

                String output;
                while ((output = br.readLine()) != null) {
                    LOGGER.log(Level.INFO, debugData + output);
                    // The builder stays null until the first line, so an empty body yields null,
                    // not an empty string.
                    sResponseBuilder = sResponseBuilder == null ? output : sResponseBuilder + output;
                }
                // Not reached if readLine throws, so the reader is then left open.
                br.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sResponseBuilder;
    }

    private void initwss(String hostName) {
        try {
            Draft d = new Draft_6455(Collections.emptyList(),
                    Collections.singletonList(new Protocol("ocpp2.0")));

            d = new Draft_6455(Collections.emptyList(),
                    new ArrayList<IProtocol>() {{
                        add(new Protocol("ocpp2.0"));
                        add(new Protocol(""));
                    }});

            // The client is built from mHostName and this transport; the socket factory below must
            // be set before connectBlocking.
            ziotCwss = ZIOTCwss.getInstance(mHostName, this);
            if (isSecureConnection) {
                // Scans every certificate in the platform CA store and, for each whose issuer name
                // contains the fixed text, builds a one-certificate trust store and installs its
                // factory. The last match wins, and with no match the client keeps its default
                // factory.
                KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                if (null != keyStore) {
                    keyStore.load(null, null);
                    Enumeration<String> aliases = keyStore.aliases();
                    while (aliases.hasMoreElements()) {
                        String alias = aliases.nextElement();
                        X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
                        Principal principal = cert.getIssuerDN();
                        String issuerDN = principal.getName();
                        if (issuerDN.contains("Zebra Technologies")) {
                            KeyStore keyStoreCA = KeyStore.getInstance(KeyStore.getDefaultType());
                            keyStoreCA.load(null, null);
                            keyStoreCA.setCertificateEntry("ca", cert);
                            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                            tmf.init(keyStoreCA);
                            SSLContext sslContext = SSLContext.getInstance("TLS");
                            sslContext.init(null, tmf.getTrustManagers(), null);
                            ziotCwss.setSocketFactory(sslContext.getSocketFactory());
                        }
                    }
                }
            } else {
                // When not secure, the client gets a factory whose trust manager accepts every
                // chain.
                TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                    public X509Certificate[] getAcceptedIssuers() {
                        return null;
                    }

                    public void checkClientTrusted(X509Certificate[] certs, String authType) {
                    }

                    public void checkServerTrusted(X509Certificate[] certs, String authType) {
                    }
                }
                };

                try {
                    SSLContext sc = SSLContext.getInstance("TLS");
                    sc.init(null, trustAllCerts, new java.security.SecureRandom());
                    ziotCwss.setSocketFactory(sc.getSocketFactory());
                } catch (KeyManagementException | NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
            }

            ziotCwss.close();

            // Waits for the handshake; only success sets the shared static state to connected, and
            // failure leaves it unchanged.
            boolean isConnected = ziotCwss.connectBlocking();
            if (isConnected) {
                ZIOTCwss.state = ZIOTCwss.WSS_STATE.eCONNECTED;
            }

        } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException |
                 InterruptedException | KeyManagementException e) {
            // Every checked failure, including an interrupt while waiting, is rethrown unchecked.
            throw new RuntimeException(e);
        }

    }

    /**
     * Builds the reply envelope that consumers read from the queue. If responseData is null,
     * org.json drops the "response" key instead of storing null.
     */
    private void postResponse(String ziotcCommand, int responseCode, String command, String responseData) {
        try {
            JSONObject data = new JSONObject();
            data.put("command", command);
            data.put("ziotccommand", ziotcCommand);
            data.put("responseCode", responseCode);
            data.put("response", responseData);
            // Blocks while a bounded queue is full; an interrupt becomes RuntimeException.
            mResponseQ.put(data.toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Applies the method taken from the command prefix; setRequestMethod throws ProtocolException,
     * an IOException, for names like "FOO", and the method then returns null. Only GET and POST
     * set doOutput explicitly, and other methods get it only when a body is present. The
     * Authorization value is passed through unchanged, such as "Bearer abc".
     */
    private Object runBearerHttpRequest(String CMD_TYPE, URL pUrl, String pBasicAuthenticationKey,
                                        Object pJsonBody)

    {
        JSONObject pRequestBodyJObj = (JSONObject) pJsonBody;

        try {
            HttpsURLConnection pHttpConnection = openConnection(pUrl);
            pHttpConnection.setRequestMethod(CMD_TYPE);
            if (CMD_TYPE.contains("GET")) {
                pHttpConnection.setDoOutput(false);
                pHttpConnection.setDoInput(true);
            } else if (CMD_TYPE.contains("POST")) {
                pHttpConnection.setDoOutput(true);
                pHttpConnection.setDoInput(true);
            }
            pHttpConnection.setRequestProperty("User-Agent", "123RFID");
            pHttpConnection.setRequestProperty("Authorization", pBasicAuthenticationKey);
            pHttpConnection.setRequestProperty("Accept", "*/*");
            // Writing the body opens the connection and sends the request; HttpURLConnection turns
            // a GET into a POST once doOutput is true.
            if (null != pRequestBodyJObj) {

                pHttpConnection.setRequestProperty("Content-Type", "application/json");
                pHttpConnection.setDoOutput(true);

                // Uses the platform default charset for the body.
                OutputStreamWriter writer = new OutputStreamWriter(pHttpConnection.getOutputStream());
                writer.write(pRequestBodyJObj.toString());
                Log.d("app-data >> ", pRequestBodyJObj.toString());
                TransportZIOTC.LOGGER.log(Level.INFO, "app-data >> " + pRequestBodyJObj.toString());
                writer.flush();
                writer.close();
            }
            return pHttpConnection;
        } catch (MalformedURLException e) {
            Log.d(TAG, e.getMessage());
            Log.d(TAG, e.getMessage());
        } catch (IOException e) {
            Log.d(TAG, e.getMessage());
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Installs a process-wide default hostname verifier, so it affects every HttpsURLConnection
     * created afterwards in the process, and then sets up trust according to isSecureConnection.
     * Any exception is only logged.
     */
    public static void setSSLCerticate() {
        try {
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String arg0, SSLSession arg1) {

                    try {
                        // Splits the first peer certificate's subject on commas and takes the
                        // first part starting with "CN". For "CN=reader1,O=X" and host "reader1"
                        // this returns true. A CN that is not the first part begins with a space
                        // and does not match.
                        String name = ((X509Certificate) arg1.getPeerCertificates()[0]).getSubjectDN().getName();
                        String[] temp = name.split(",");
                        String[] temp1 = null;
                        for (String Data : temp) {

                            if (Data.startsWith("CN")) {
                                temp1 = Data.split("=");
                                break;
                            }
                        }

                        // With no CN part temp1 is null, and the resulting NullPointerException
                        // escapes, because only SSLException is caught.
                        if (arg0.equals(temp1[1])) {
                            return true;
                        }

                        // Any CN starting with "FX" is accepted whatever the host name.
                        if (temp1[1].startsWith("FX")) {
                            return true;
                        }
                    } catch (SSLException e) {

                    }

                    return false;
                }
            });
            if (isSecureConnection) {
                verifySslCertificate();
            } else {
                disableSSLCertificateChecking();
            }
        } catch (Exception e) {
            Log.d(TAG, e.getMessage());
            Log.d(TAG, e.getMessage());
        }
    }


    /**
     * Scans every alias in the platform CA store and, for each certificate whose issuer contains
     * the fixed text, sets a process-wide default SSL socket factory trusting only that
     * certificate. The last match wins, and with none the default stays unchanged.
     */
    private static void verifySslCertificate() throws IOException, KeyManagementException,
            KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = null;
        keyStore = KeyStore.getInstance("AndroidCAStore");
        if (null != keyStore) {
            keyStore.load(null, null);
            Enumeration aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = (String) aliases.nextElement();
                X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
                Principal principal = cert.getIssuerDN();
                String issuerDN = principal.getName();
                if (issuerDN.contains("Zebra Technologies")) {
                    KeyStore keyStoreCA = KeyStore.getInstance(KeyStore.getDefaultType());
                    keyStoreCA.load(null, null);
                    keyStoreCA.setCertificateEntry("ca", cert);
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init(keyStoreCA);
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, tmf.getTrustManagers(), null);
                    HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                }

            }
        }
    }
}
