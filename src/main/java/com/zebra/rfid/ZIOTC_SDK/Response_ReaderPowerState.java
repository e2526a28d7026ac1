/*
 * Turns one data line of a text reply into a Response_ReaderPowerState by taking Power_State from
 * the column that MetaData places that label at. getResponseType tags the result as
 * READERPOWERSTATE.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the power state (getpowerstate): the values stand at the positions of the
 * labels Power_State: in the header. A label the header lacks leaves its field null.
 */
public class Response_ReaderPowerState extends ResponseMsg {

    public String Power_State;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERPOWERSTATE;
    }

    public static Response_ReaderPowerState FromString(String line, MetaData metaData) {
        Response_ReaderPowerState response = new Response_ReaderPowerState();
        // No parsing happens here, so the state stays the text the line carries.
        response.Power_State = metaData.valueOf(line, "Power_State");
        return response;
    }
}
