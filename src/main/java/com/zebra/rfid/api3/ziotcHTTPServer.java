package com.zebra.rfid.api3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;

/**
 * A small HTTP file server on this device, up while the network transport is connected. A
 * firmware update (Command_UpdateFirmware) tells the reader to fetch the image from
 * http://&lt;this device&gt;:1080&lt;file path&gt;; a GET of that path answers with the image, and
 * no other file is served.
 */
class ziotcHTTPServer implements Runnable {
    private static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("ziotcHTTPServer");
    /** The port that Command_UpdateFirmware puts in the URL it sends. */
    private static final int PORT = 1080;
    private static ziotcHTTPServer instance;
    private ServerSocket serverSocket;
    /** The firmware image offered to the reader. */
    private static volatile File image;

    static synchronized ziotcHTTPServer getInstance() {
        if (instance == null)
            instance = new ziotcHTTPServer();
        return instance;
    }

    static void offer(String path) {
        image = new File(path);
    }

    synchronized void onStart() {
        if (serverSocket != null)
            return;
        try {
            serverSocket = new ServerSocket(PORT);
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "HTTP server not started on port " + PORT, e);
            return;
        }
        Thread thread = new Thread(this, "ziotcHTTPServer");
        thread.setDaemon(true);
        thread.start();
    }

    synchronized void onStop() {
        if (serverSocket == null)
            return;
        try {
            serverSocket.close();
        } catch (IOException e) {
            LOGGER.log(Level.INFO, e.getMessage());
        }
        serverSocket = null;
    }

    @Override
    public void run() {
        ServerSocket server = serverSocket;
        while (server != null && !server.isClosed()) {
            try (Socket socket = server.accept()) {
                serve(socket);
            } catch (IOException e) {
                LOGGER.log(Level.INFO, "HTTP server: " + e.getMessage());
            }
        }
    }

    /** Answers one request: GET of the offered image sends it, anything else is 404. */
    private static void serve(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String[] request = String.valueOf(in.readLine()).split(" ");
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // headers are not needed
        }
        File file = new File(URLDecoder.decode(request.length > 1 ? request[1] : "", "UTF-8"));
        OutputStream out = socket.getOutputStream();
        boolean found = request[0].equals("GET") && file.equals(image) && file.isFile();
        String head = found ? "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + file.length()
                : "HTTP/1.1 404 Not Found\r\nContent-Length: 0";
        out.write((head + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        if (found)
            Files.copy(file.toPath(), out);
        out.flush();
    }
}
