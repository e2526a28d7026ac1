/*
 * Reads the battery health text from one data line, using the position the given header recorded
 * for the label.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the battery health (getbatteryhealth): the values stand at the positions of the
 * labels BatteryHealth: in the header. A label the header lacks leaves its field null.
 */
public class Response_ReaderBatteryHealth extends ResponseMsg {

    public String BatteryHealth;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERBATTERYHEALTH;
    }

    public static Response_ReaderBatteryHealth FromString(String line, MetaData metaData) {
        Response_ReaderBatteryHealth response = new Response_ReaderBatteryHealth();
        // Null when the header lacked the label or the line is too short; otherwise the value is
        // trimmed.
        response.BatteryHealth = metaData.valueOf(line, "BatteryHealth");
        return response;
    }
}
