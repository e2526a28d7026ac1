/*
 * Reads the cradle status from one data line at the position the given header recorded for its
 * label.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the cradle state (getcradlestatus): the values stand at the positions of the
 * labels cradleStatus: in the header. A label the header lacks leaves its field null.
 */
public class Response_CradleStatus extends ResponseMsg {

    public String cradleStatus;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CRADLESTATUS;
    }

    public static Response_CradleStatus FromString(String line, MetaData metaData) {
        Response_CradleStatus response = new Response_CradleStatus();
        // Label matching ignores case, and the value comes back trimmed, or null when the line is
        // too short.
        response.cradleStatus = metaData.valueOf(line, "cradleStatus");
        return response;
    }
}
