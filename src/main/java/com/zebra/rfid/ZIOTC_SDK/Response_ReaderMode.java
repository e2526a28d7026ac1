/*
 * Parses the mode body into a JSON object that callers read through getreaderMode.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/mode: the reader's operating mode as JSON.
 */
public class Response_ReaderMode extends ResponseMsg {

    /**
     * Left null when parsing fails, unlike the cable loss reply, which starts with an empty
     * object.
     */
    private JSONObject readerMode;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERMODE;
    }

    /** The mode, or null when the body was not a JSON object. */
    public JSONObject getreaderMode() {
        return readerMode;
    }

    public static Response_ReaderMode FromJson(JSONObject jsonObject) {
        Response_ReaderMode mode = new Response_ReaderMode();
        try {
            mode.readerMode = body(jsonObject);
        } catch (JSONException e) {
            // Only logged; the returned reply then has no mode.
            Response_Status.LOGGER.log(Level.WARNING, "Malformed mode: " + e.getMessage());
        }
        return mode;
    }
}
