/*
 * Turns one getpowerstate data line into a READERPOWERSTATE response that holds the numeric
 * Power_State field found through the reply's header.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with the power state (getpowerstate) under the label Power_State: a number, 0 off,
 * 1 standby, 2 active, 3 RF active, 4 Bluetooth off.
 */
public class Response_ReaderPowerState extends ResponseMsg {

    public int Power_State;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERPOWERSTATE;
    }

    static Response_ReaderPowerState FromString(String line, HeaderMetaData header) {
        Response_ReaderPowerState response = new Response_ReaderPowerState();
        // The state is stored in a primitive int, so an absent value cannot be told apart by null
        // as it can for battery health.
        response.Power_State = header.number(line, "Power_State");
        return response;
    }
}
