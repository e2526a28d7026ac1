/*
 * Holds version data in either of two shapes. FromJson flattens a JSON reply body into versionInfo
 * through the inherited body and flatten helpers. FromString reads one Device and Version pair
 * from a text data line through MetaData. Each factory fills only its own fields.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/version: the body's values by name (serialNumber, model, readerApplication
 * …). In a text reply (getversion) each data line carries one Device and its Version.
 */
public class Response_VersionInfo extends ResponseMsg {

    /**
     * Starts empty and is replaced only when flatten returns, so a failed parse or a FromString
     * result leaves an empty map.
     */
    public Map<String, String> versionInfo = new HashMap<>();
    public String Device;
    public String Version;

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
            // The JSONException is logged rather than rethrown, and the reply with its empty map
            // is returned.
            Response_Status.LOGGER.log(Level.WARNING, "Malformed versionInfo: " + e.getMessage());
        }
        return reply;
    }

    /** A data line under the labels Device:, Version: of the header. */
    public static Response_VersionInfo FromString(String line, MetaData metaData) {
        Response_VersionInfo response = new Response_VersionInfo();
        response.Device = metaData.valueOf(line, "Device");
        response.Version = metaData.valueOf(line, "Version");
        return response;
    }
}
