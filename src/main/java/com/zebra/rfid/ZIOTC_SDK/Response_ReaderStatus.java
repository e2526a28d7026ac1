/*
 * Builds a Response_ReaderStatus from a JSON reply: the inherited body helper yields the reply's
 * body and flatten turns it into the string map. A JSONException is logged as a warning instead of
 * thrown.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/status: the body's values by name (numAntennasSupported, radioActivity …);
 * the states in "Antenna":{"1":…} are stored as Antenna_1 ….
 */
public class Response_ReaderStatus extends ResponseMsg {

    /**
     * The initializer matters, because FromJson replaces this map only when flatten returns; on a
     * failure this empty map is what callers get.
     */
    public Map<String, String> readerStatus = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERSTATUS;
    }

    /**
     * A body that is not a JSON object leaves the map empty.
     */
    public static Response_ReaderStatus FromJson(JSONObject jsonObject) {
        Response_ReaderStatus reply = new Response_ReaderStatus();
        try {
            reply.readerStatus = flatten(body(jsonObject));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed readerStatus: " + e.getMessage());
        }
        return reply;
    }
}
