/*
 * Stores the session token from a login reply in a shared static field and returns an empty reply
 * object.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login reply: the body {"message":"<token>"} carries the token that every later request sends.
 */
public class Response_Connect extends ResponseMsg {

    /** Token of the current session; null until a login reply held one. */
    public static String token;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CONNECT;
    }

    public static Response_Connect FromJson(JSONObject jsonObject) {
        // Cleared first, so a failed parse leaves null rather than the previous session's token.
        token = null;
        try {
            token = body(jsonObject).getString("message");
        } catch (JSONException e) {
            // The failure is only logged; the caller still gets a reply.
            Response_Status.LOGGER.log(Level.WARNING, "Login reply without token: " + e.getMessage());
        }
        return new Response_Connect();
    }
}
