/*
 * Turns one Name and Value line of a status reply into a Response_WPAStatus, looking both labels
 * up through MetaData. Each object holds one line, so a full status comes as a sequence of them.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with one Wi-Fi status value (wpaconfig status): the values stand at the positions of
 * the labels Name:, Value: in the header. A label the header lacks leaves its field null.
 */
public class Response_WPAStatus extends ResponseMsg {

    public String Name;
    public String Value;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.WPACONFIG_STATUS;
    }

    public static Response_WPAStatus FromString(String line, MetaData metaData) {
        Response_WPAStatus response = new Response_WPAStatus();
        response.Name = metaData.valueOf(line, "Name");
        response.Value = metaData.valueOf(line, "Value");
        return response;
    }
}
