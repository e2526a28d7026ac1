/*
 * Turns one getbatteryhealth data line into a READERBATTERYHEALTH response. It reads the
 * BatteryHealth field at the position that the reply's header gives for that label.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with the battery health in percent (getbatteryhealth) under the label
 * BatteryHealth:; null when the line has none.
 */
public class Response_ReaderBatteryHealth extends ResponseMsg {

    public Integer BatteryHealth;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERBATTERYHEALTH;
    }

    static Response_ReaderBatteryHealth FromString(String line, HeaderMetaData header) {
        Response_ReaderBatteryHealth response = new Response_ReaderBatteryHealth();
        String value = header.text(line, "BatteryHealth");
        // The field is an Integer, not an int, so an absent value stays null instead of reading as
        // 0 percent; a field that is not decimal throws NumberFormatException.
        response.BatteryHealth = value == null ? null : Integer.valueOf(value);
        return response;
    }
}
