/*
 * Converts the port-number keys of the gpo body to integers and maps each port to its state text.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/gpo: the state ("HIGH" or "LOW") of each port, keyed by port number.
 */
public class Response_GpoState extends ResponseMsg {

    public Map<Integer, String> GpoState = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.GPOSTATE;
    }

    /**
     * A body that is not an object of port states gives no ports.
     */
    public static Response_GpoState FromJson(JSONObject jsonObject) {
        Response_GpoState reply = new Response_GpoState();
        try {
            JSONObject ports = body(jsonObject);
            for (Iterator<String> keys = ports.keys(); keys.hasNext(); ) {
                String port = keys.next();
                // A key "2" is stored as 2; a non-numeric key throws NumberFormatException and
                // stops the loop.
                reply.GpoState.put(Integer.parseInt(port), ports.getString(port));
            }
        } catch (JSONException | NumberFormatException e) {
            // Ports read before the failure are removed, so callers never see a partial map.
            reply.GpoState.clear();
            Response_Status.LOGGER.log(Level.WARNING, "Malformed gpo state: " + e.getMessage());
        }
        return reply;
    }
}
