/*
 * Converts the port-number keys of the gpi body to integers and stores each port's state text in a
 * map.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/gpi: the state ("HIGH" or "LOW") of each port, keyed by port number.
 */
public class Response_GpiState extends ResponseMsg {

    public Map<Integer, String> GpiState = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.GPISTATE;
    }

    /**
     * A body that is not an object of port states gives no ports.
     */
    public static Response_GpiState FromJson(JSONObject jsonObject) {
        Response_GpiState reply = new Response_GpiState();
        try {
            JSONObject ports = body(jsonObject);
            for (Iterator<String> keys = ports.keys(); keys.hasNext(); ) {
                String port = keys.next();
                // A key such as "1" becomes 1; a key that is not a number throws and ends the
                // loop.
                reply.GpiState.put(Integer.parseInt(port), ports.getString(port));
            }
        } catch (JSONException | NumberFormatException e) {
            // Clearing drops the ports stored before the failure, so the map is either complete or
            // empty.
            reply.GpiState.clear();
            Response_Status.LOGGER.log(Level.WARNING, "Malformed gpi state: " + e.getMessage());
        }
        return reply;
    }
}
