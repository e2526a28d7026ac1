/*
 * Keeps the parsed cable loss body as a JSON object that callers read through getCableLoss.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/cableLossCompensation: per antenna id ("1", "2" …) its cableLength and
 * cableLossPerHundredFt, as PUT sends them.
 */
public class Response_GetCableLoss extends ResponseMsg {

    /**
     * Starts as an empty object, so getCableLoss never returns null even when parsing fails.
     */
    private JSONObject cableLoss = new JSONObject();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CABLELOSS;
    }

    public JSONObject getCableLoss() {
        // The stored object itself is returned, so changes a caller makes to it show in this
        // reply.
        return cableLoss;
    }

    /**
     * A body that is not a JSON object gives no antenna entries.
     */
    public static Response_GetCableLoss FromJson(JSONObject jsonObject) {
        Response_GetCableLoss reply = new Response_GetCableLoss();
        try {
            reply.cableLoss = body(jsonObject);
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed cable loss: " + e.getMessage());
        }
        return reply;
    }
}
