/*
 * Parses region settings from JSON replies into public fields. FromJson reads the single object
 * found in the body. StandardFromJson parses the "response" string as an array and reads only its
 * first element. Both pass the object to the private read method, which maps keys to fields. A
 * JSONException is logged and the object is still returned, never null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Region settings, in the keys PUT /cloud/region sends (region, standardname, channeldata) plus
 * hopping, channelselectable, lbtconfigurable, mintxpower and maxtxpower. GET /cloud/region
 * answers one such object; GET /cloud/supportedStandardList answers an array of them, one per
 * standard of the region.
 */
public class Response_RegulatoryConfig extends ResponseMsg {

    public String RegionName;
    public String StandardName;
    public boolean HoppingConfigurable;
    public boolean isChannelSelectable;
    public boolean isLBTConfigurable;
    /**
     * Starts as an empty array so callers can loop over it even when the region carries no
     * channeldata.
     */
    public String[] SupportedChannels = new String[0];
    /**
     * Both power limits stay 0 when their key is missing, because read uses optInt.
     */
    public int minTransmitPowerLevelValue;
    public int maxTransmitPowerLevelValue;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.REGULATORYCONFIG;
    }

    /** Reply to GET /cloud/region. A malformed body leaves every field unset. */
    public static Response_RegulatoryConfig FromJson(JSONObject jsonObject) {
        Response_RegulatoryConfig config = new Response_RegulatoryConfig();
        try {
            config.read(body(jsonObject));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed region: " + e.getMessage());
        }
        return config;
    }

    /** Reply to GET /cloud/supportedStandardList: the first standard of the list. */
    public static Response_RegulatoryConfig StandardFromJson(JSONObject jsonObject) {
        Response_RegulatoryConfig config = new Response_RegulatoryConfig();
        try {
            // The "response" member is itself a string holding the array, so it is parsed a second
            // time. A missing key or an empty array makes getString or getJSONObject(0) throw,
            // which lands in the catch and keeps the defaults.
            config.read(new JSONArray(jsonObject.getString("response")).getJSONObject(0));
        } catch (JSONException e) {
            Response_Status.LOGGER.log(Level.WARNING, "Malformed standard list: " + e.getMessage());
        }
        return config;
    }

    private void read(JSONObject region) throws JSONException {
        // A missing key gives null rather than a default text.
        RegionName = region.optString("region", null);
        StandardName = region.optString("standardname", null);
        // optBoolean yields false for a missing key or for a value it cannot read as a boolean, so
        // absent flags read as not configurable.
        HoppingConfigurable = region.optBoolean("hopping");
        isChannelSelectable = region.optBoolean("channelselectable");
        isLBTConfigurable = region.optBoolean("lbtconfigurable");
        minTransmitPowerLevelValue = region.optInt("mintxpower");
        maxTransmitPowerLevelValue = region.optInt("maxtxpower");
        // When channeldata is missing, SupportedChannels keeps the empty array set at
        // construction.
        JSONArray channels = region.optJSONArray("channeldata");
        if (channels != null) {
            SupportedChannels = new String[channels.length()];
            for (int i = 0; i < channels.length(); i++) {
                // Every entry is stored through toString, so a number entry 5 becomes the text
                // "5".
                SupportedChannels[i] = channels.get(i).toString();
            }
        }
    }
}
