/*
 * Holds one name/value row of a getcapabilities reply, read from a data line by the header's
 * labels.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with one reader capability (getcapabilities): its Name (MODEL_NAME, MAX_POWER …)
 * and Value.
 */
public class Response_Capabilities extends ResponseMsg {

    public String Name;
    public String Value;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CAPABILITIES;
    }

    /**
     * Either field is null when its column is missing or empty in the line.
     */
    static Response_Capabilities FromString(String line, HeaderMetaData header) {
        Response_Capabilities response = new Response_Capabilities();
        response.Name = header.text(line, "Name");
        response.Value = header.text(line, "Value");
        return response;
    }
}
