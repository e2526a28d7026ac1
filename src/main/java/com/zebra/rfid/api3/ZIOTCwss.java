/*
 * WebSocket client for the reader's wss endpoint that turns binary frames into JSON messages for a
 * TransportZIOTC. onMessage(ByteBuffer) only queues each frame on a static queue. One static
 * reader thread takes the frames, cuts the text into top-level brace-delimited objects and
 * forwards objects keyed "data" to postDataMessage and "component" to postNotification. Each
 * getInstance call builds a new client and keeps the latest one in the static mZIOTCwss. The
 * static state field tracks the connection, and onClose schedules a reconnect unless Disconnect
 * caused the close.
 */
package com.zebra.rfid.api3;

import android.util.Log;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Level;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.json.JSONException;
import org.json.JSONObject;

public class ZIOTCwss extends WebSocketClient implements Runnable {

    private static TransportZIOTC mTransportZIOTC;

    // Static, so the one reader thread drains the frames of every instance, not only the first's
    private static BlockingQueue<ByteBuffer> bufferqueue = new LinkedBlockingQueue<>();

    /**
     * Text frames are only logged; data reaches the transport only through binary frames.
     */
    public void onMessage(String message) {
        Log.d("app-data-ziotcwss" , "onMessage" + message);
    }

    /**
     * Runs on the socket's callback thread and only enqueues, so parsing happens on the reader
     * thread; put never waits for space on this unbounded queue, and an interrupt becomes a
     * RuntimeException.
     */
    public void onMessage(ByteBuffer message)  {

        try {
            bufferqueue.put(message);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    public enum WSS_STATE{
        eCONNECTED,
        eDISCONNECTED
    }
    public static final IRFIDLogger LOGGER = IRFIDLogger.getLogger("API3");

    /**
     * Returns each top-level balanced span in order, using a stack of open-brace positions: for
     * x{"a":{"b":1}}y{"c":2} it returns {"a":{"b":1}} and {"c":2}. A '}' with no open brace is
     * skipped, and text after an unclosed '{' is dropped.
     */
    private String[] printSubsInDelimiters(String str) {
        ArrayList<String> dataPackets = new ArrayList<String>();
        Stack<Integer> stack = new Stack<Integer>();

        for (int i = 0; i < str.length(); i++) {
            // Adding { in stack
            if (str.charAt(i) == '{') {
                stack.add(i);
            }
            // If current character is }
            else if (str.charAt(i) == '}' && !stack.isEmpty()) {
                // save the last index of { from stack
                // and pop it from the stack
                int last = stack.peek();
                stack.pop();

                // If the stack is now empty then the
                // last traversed substring is completed
                if (stack.isEmpty()) {
                    // lastindex is the span's length, so the substring ends at i inclusive: with
                    // '{' at 1 and '}' at 13, lastindex is 13, and the prefixed '{' plus
                    // substring(2, 14) equals str.substring(1, 14).
                    int lastindex = i - last + 1;
                    String strr = "{"+str.substring(last+1, last+lastindex);
                    dataPackets.add(strr);
                }
            }
        }
        Object[] obj = dataPackets.toArray();
        return Arrays.copyOf(obj, obj.length, String[].class);
    }
    /**
     * The reader thread calls this in an endless loop; each call handles one frame, and take
     * blocks until a frame arrives.
     */
    private void processwsdata(){
        ByteBuffer message = null;
        try {
            message = bufferqueue.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Decodes the buffer's whole backing array with the platform default charset, not only the
        // bytes between position and limit.
        String receivedMessage = new String(message.array());

        Log.d("app-data-ziotcwss", "onMessage" + receivedMessage);
        String[] multipleData = printSubsInDelimiters(receivedMessage);

        for(int i=0;i<multipleData.length;i++){
            try {
                // Only objects that start with a "data" or "component" key are forwarded, and all
                // others are dropped, as is a malformed object.
                if(multipleData[i].startsWith("{\"data\":" )){
                    JSONObject obj = new JSONObject(multipleData[i]);
                    mTransportZIOTC.postDataMessage(obj);
                }
                else if(multipleData[i].startsWith("{\"component\":")){
                    JSONObject obj = new JSONObject(multipleData[i]);

                    mTransportZIOTC.postNotification(obj);

                }


            } catch (JSONException e) {
                LOGGER.log(Level.WARNING, "malformed frame dropped: " + multipleData[i]);
            }
        }



    }
    /**
     * Static, so there is one value for all instances, and callbacks of replaced instances write
     * it too.
     */
    public static WSS_STATE state =  WSS_STATE.eDISCONNECTED;
    public static ZIOTCwss mZIOTCwss = null;
    static Thread wssreadloop = null;

    /**
     * Private, so getInstance is the only caller.
     */
    private ZIOTCwss(URI server, Draft_6455 draft) {
        super(server, draft);
        // The reader thread is static and started only once. Every later instance shares it and
        // the static queue it reads.
        if(wssreadloop == null) {
            wssreadloop = new Thread(new Runnable() {
                @Override
                public void run() {
                    while(true){
                        processwsdata();
                    }
                }
            });

            wssreadloop.start();
        }
    }


    public static ZIOTCwss getInstance( String apnAddress,  TransportZIOTC mTransportZIOTC ){

        if(mZIOTCwss == null) {
            new Draft_6455(Collections.<IExtension>emptyList(), Collections.<IProtocol>singletonList(new Protocol("ocpp2.0")));
            List<IProtocol>  protocols =  null;
            protocols = new ArrayList<IProtocol>();
            protocols.add(new Protocol("ocpp2.0"));
            protocols.add(new Protocol(""));
            Draft_6455 draft = null;
            draft = new Draft_6455(Collections.<IExtension>emptyList(), protocols);

            // The static field is reached through a null reference, which Java resolves without
            // dereferencing; only this first branch sets the transport, and later calls keep it.
            mZIOTCwss.mTransportZIOTC = mTransportZIOTC;
            try {
                mZIOTCwss = new ZIOTCwss(new URI("wss://"+ apnAddress + ":" + Integer.getInteger("ziotc.wssPort", 443) +"/ws"), draft);
                state =  WSS_STATE.eCONNECTED;
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
        else {
            try {
                List<IProtocol>  protocols =  null;
                Draft_6455 draft = null;
                new Draft_6455(Collections.<IExtension>emptyList(), Collections.<IProtocol>singletonList(new Protocol("ocpp2.0")));

                protocols = new ArrayList<IProtocol>();
                protocols.add(new Protocol("ocpp2.0"));
                protocols.add(new Protocol(""));
                draft = new Draft_6455(Collections.<IExtension>emptyList(), protocols);

                // Later calls build a fresh client and replace the static instance without closing
                // the old one, whose reconnect check then finds it no longer current.
                mZIOTCwss = new ZIOTCwss(new URI("wss://" + apnAddress + ":" + Integer.getInteger("ziotc.wssPort", 443) + "/ws"), draft);
                state = WSS_STATE.eCONNECTED;
                LOGGER.log(Level.INFO, "ws socket connected");
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }

        return mZIOTCwss;
    }

    @Override
    public void onWebsocketPing(WebSocket conn, Framedata f) {
        super.onWebsocketPing(conn, f);
    }

    @Override
    public void onWebsocketPong(WebSocket conn, Framedata f) {
        super.onWebsocketPong(conn, f);
        Log.d("ziotcwss", "onWebsocketPong" );
    }

    public  void Disconnect()  {
        LOGGER.log(Level.INFO, "ws socket disconnect" );
        // close does not wait for the closing handshake, so state reads disconnected before
        // onClose runs.
        close(3003);
        state = WSS_STATE.eDISCONNECTED;
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.d("app-data-ziotcwss", "onClose"  + " "  + code + " " + reason + " " + remote);
        LOGGER.log(Level.INFO, "onClose" + " "  + code + " " + reason + " " + remote);
        // Close code 3003 comes from Disconnect, which sets the state itself; it skips the
        // automatic reconnect.
        if(code == 3003) return;

        state =  WSS_STATE.eDISCONNECTED;
        // Reconnects this instance on a separate thread after a 2 second pause, because blocking
        // calls should not run on the socket's callback thread; it stops once a newer instance
        // has replaced this one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Disconnect marks the state and uses code 3003, so a close callback it causes
                // returns early instead of starting another reconnect thread.
                Disconnect();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }


                try {
                    if(mZIOTCwss == ZIOTCwss.this)
                        reconnectBlocking();

                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();

    }

    @Override
    public void onError(Exception ex) {
        // Only state changes here; any reconnect comes from onClose.
        Log.d("app-data-ziotcwss", "onError" + " " + ex.toString());
        LOGGER.log(Level.INFO, "onError" + " " + ex.toString());
        state =  WSS_STATE.eDISCONNECTED;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        state =  WSS_STATE.eCONNECTED;
    }
}
