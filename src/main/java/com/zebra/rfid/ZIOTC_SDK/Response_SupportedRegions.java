package com.zebra.rfid.ZIOTC_SDK;

import java.util.ArrayList;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/supportedRegionList: a JSON array of region names.
 */
public class Response_SupportedRegions extends ResponseMsg {

    public ArrayList<String> supportedRegion = new ArrayList<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.SUPPORTEDREGIONS;
    }

    /**
     * A body that is not an array of names leaves the list empty.
     */
    public static Response_SupportedRegions FromJson(JSONObject jsonObject) {
        Response_SupportedRegions regions = new Response_SupportedRegions();
        try {
            JSONArray names = new JSONArray(jsonObject.getString("response"));
            for (int i = 0; i < names.length(); i++) {
                regions.supportedRegion.add(names.getString(i));
            }
        } catch (JSONException e) {
            regions.supportedRegion.clear();
            Response_Status.LOGGER.log(Level.WARNING, "Malformed region list: " + e.getMessage());
        }
        return regions;
    }
}
