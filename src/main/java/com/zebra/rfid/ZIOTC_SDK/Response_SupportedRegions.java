/*
 * One class serves two reply forms. FromJson fills supportedRegion from a JSON array of names.
 * FromString fills RegionCode and Name for one text data line by looking each label up through
 * MetaData. Each factory leaves the other form's fields at their defaults.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.ArrayList;
import java.util.logging.Level;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to GET /cloud/supportedRegionList: a JSON array of region names. In a text reply
 * (getallsupportedregions) each data line carries one RegionCode and its Name.
 */
public class Response_SupportedRegions extends ResponseMsg {

    /**
     * Filled only by FromJson, so a FromString result keeps it empty.
     */
    public ArrayList<String> supportedRegion = new ArrayList<>();
    public String RegionCode;
    public String Name;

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
            // The "response" member is a string that holds the array, so it is parsed as JSON a
            // second time.
            JSONArray names = new JSONArray(jsonObject.getString("response"));
            for (int i = 0; i < names.length(); i++) {
                regions.supportedRegion.add(names.getString(i));
            }
        } catch (JSONException e) {
            // Clearing is needed because names are added one at a time. If a later entry throws
            // after two names were added, those two are dropped, so the list is all or nothing.
            regions.supportedRegion.clear();
            Response_Status.LOGGER.log(Level.WARNING, "Malformed region list: " + e.getMessage());
        }
        return regions;
    }

    /** A data line under the labels RegionCode:, Name: of the header. */
    public static Response_SupportedRegions FromString(String line, MetaData metaData) {
        Response_SupportedRegions response = new Response_SupportedRegions();
        response.RegionCode = metaData.valueOf(line, "RegionCode");
        response.Name = metaData.valueOf(line, "Name");
        return response;
    }
}
