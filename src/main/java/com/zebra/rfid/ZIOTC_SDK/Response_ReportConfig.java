/*
 * Turns a cached tagMetaData array into a Param_ReportConfig by wrapping it back into an object
 * under the "tagMetaData" key, the shape that Param_ReportConfig.FromJson takes.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes the cached tagMetaData list into the report fields it names.
 */
public class Response_ReportConfig extends ResponseMsg {

    /** Null when no tag metadata is set. */
    public Param_ReportConfig ReportConfig;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.REPORTCONFIG;
    }

    public static Response_ReportConfig FromJson(JSONArray tagMetaData) {
        Response_ReportConfig response = new Response_ReportConfig();
        if (tagMetaData != null) {
            try {
                response.ReportConfig = Param_ReportConfig.FromJson(new JSONObject().put("tagMetaData", tagMetaData));
            } catch (JSONException e) {
                // A JSONException is rethrown unchecked here, so unlike the other replies a bad
                // list fails the caller instead of leaving ReportConfig null.
                throw new RuntimeException(e);
            }
        }
        return response;
    }
}
