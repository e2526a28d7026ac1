/*
 * Holds network details in one of two shapes: FromJson fills the flattened map from a JSON body,
 * while FromString fills only Name and Value from one header-labelled data line.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/network: one object per interface, stored as <interface>_<key> (eth0_ipaddr,
 * mlan0_macaddr …). In a text reply (network) each data line carries one Name and its Value.
 */
public class Response_NetworkStatus extends ResponseMsg {

    /**
     * Empty, not null, when parsing fails or the reply came from a text line.
     */
    public Map<String, String> networkStatus = new HashMap<>();
    public String Name;
    public String Value;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.NETWORKSTATUS;
    }

    /**
     * A body that is not a JSON object leaves the map empty.
     */
    public static Response_NetworkStatus FromJson(JSONObject jsonObject) {
        Response_NetworkStatus reply = new Response_NetworkStatus();
        try {
            // A failure inside flatten throws before the assignment, so the map is never left half
            // filled.
            reply.networkStatus = flatten(body(jsonObject));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed networkStatus: " + e.getMessage());
        }
        return reply;
    }

    /** A data line under the labels Name:, Value: of the header. */
    public static Response_NetworkStatus FromString(String line, MetaData metaData) {
        Response_NetworkStatus response = new Response_NetworkStatus();
        // Name and Value stay null in a JSON-built reply, and the map stays empty in a text-built
        // one.
        response.Name = metaData.valueOf(line, "Name");
        response.Value = metaData.valueOf(line, "Value");
        return response;
    }
}
