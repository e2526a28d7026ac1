/*
 * Keeps only the "contact" value from the body of a config reply; every other key is ignored.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/config; the reader's "contact" names its manufacturer.
 */
public class Response_SupportedLinkProfiles extends ResponseMsg {

    public String contact;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.SUPPORTEDLINKPROFILES;
    }

    public static Response_SupportedLinkProfiles FromJson(JSONObject jsonObject) {
        Response_SupportedLinkProfiles profiles = new Response_SupportedLinkProfiles();
        try {
            // A missing contact key gives null. A body that cannot be read throws into the catch,
            // which logs a warning and also leaves contact null.
            profiles.contact = body(jsonObject).optString("contact", null);
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed config: " + e.getMessage());
        }
        return profiles;
    }
}
