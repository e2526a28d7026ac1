package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/version: the body's values by name (serialNumber, model, readerApplication
 * …).
 */
public class Response_VersionInfo extends ResponseMsg {

    public Map<String, String> versionInfo = new HashMap<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.VERSIONINFO;
    }

    /**
     * A body that is not a JSON object leaves the map empty.
     */
    public static Response_VersionInfo FromJson(JSONObject jsonObject) {
        Response_VersionInfo reply = new Response_VersionInfo();
        try {
            reply.versionInfo = flatten(body(jsonObject));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed versionInfo: " + e.getMessage());
        }
        return reply;
    }
}
