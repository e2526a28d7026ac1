/*
 * Turns one data line into a Name and Value pair, using the positions the given header recorded
 * for those labels.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with one battery statistic (getgiftedbattattributes): the values stand at the
 * positions of the labels Name:, Value: in the header. A label the header lacks leaves its field
 * null.
 */
public class Response_BatteryStats extends ResponseMsg {

    public String Name;
    public String Value;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.BATTERYSTATS;
    }

    public static Response_BatteryStats FromString(String line, MetaData metaData) {
        Response_BatteryStats response = new Response_BatteryStats();
        // Both lookups ignore case, so a header label "name:" still fills Name.
        response.Name = metaData.valueOf(line, "Name");
        response.Value = metaData.valueOf(line, "Value");
        return response;
    }
}
