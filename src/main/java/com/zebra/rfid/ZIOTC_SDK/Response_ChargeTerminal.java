/*
 * Reads the charge terminal status from one data line through the positions recorded by the given
 * header.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the charge terminal state (chargeterminal): the values stand at the positions
 * of the labels ChargeTerminalStatus: in the header. A label the header lacks leaves its field
 * null.
 */
public class Response_ChargeTerminal extends ResponseMsg {

    public String ChargeTerminalStatus;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.CHARGETERMINAL;
    }

    public static Response_ChargeTerminal FromString(String line, MetaData metaData) {
        Response_ChargeTerminal response = new Response_ChargeTerminal();
        // Yields null when the line ends before the label's index, and a trimmed string otherwise.
        response.ChargeTerminalStatus = metaData.valueOf(line, "ChargeTerminalStatus");
        return response;
    }
}
