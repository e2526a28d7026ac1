/*
 * Gives every parsed reply its message kind, plus two JSON helpers: body parses the response text
 * of a queued message, and flatten copies a nested object into one flat text map.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every parsed reply.
 */
public abstract class ResponseMsg implements Response {

    public abstract RESPONSE_TYPE getResponseType();

    @Override
    public MSG_TYPE getMsgType() {
        return MSG_TYPE.RESPONSE_MSG;
    }

    /**
     * The HTTP body of a queued reader message ({command, ziotccommand, responseCode, response}),
     * parsed as a JSON object.
     */
    static JSONObject body(JSONObject message) throws JSONException {
        // getString throws when response is missing, and the constructor throws when the text is
        // not an object; callers' catch blocks handle both.
        return new JSONObject(message.getString("response"));
    }

    /**
     * Copies every value of the object as text into a map. The members of a nested object are
     * stored as "outer_inner", so {"eth0":{"ipaddr":"x"}} gives eth0_ipaddr = x.
     */
    static Map<String, String> flatten(JSONObject object, String prefix, Map<String, String> out) throws JSONException {
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONObject) {
                // Each level of nesting adds its key and an underscore: {"a":{"b":{"c":1}}} gives
                // a_b_c = 1.
                flatten((JSONObject) value, prefix + key + "_", out);
            } else {
                // Arrays and numbers are stored as their toString text; a later key with the same
                // flattened name overwrites an earlier one.
                out.put(prefix + key, value.toString());
            }
        }
        return out;
    }

    static Map<String, String> flatten(JSONObject object) throws JSONException {
        return flatten(object, "", new HashMap<String, String>());
    }
}
