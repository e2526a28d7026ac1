/*
 * Turns one getregion data line into a REGULATORYCONFIG response. The hopping flag goes through
 * ASCIIUtil's boolean parser, while the channel list is kept as the raw space-separated text,
 * unsplit.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with a region's settings (getregion) under the labels HoppingConfigurable: (true/1
 * or false/0) and SupportedChannels: (the channels separated by spaces).
 */
public class Response_RegulatoryConfig extends ResponseMsg {

    public boolean HoppingConfigurable;
    public String SupportedChannels;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.REGULATORYCONFIG;
    }

    static Response_RegulatoryConfig FromString(String line, HeaderMetaData header) {
        Response_RegulatoryConfig response = new Response_RegulatoryConfig();
        String hopping = header.text(line, "HoppingConfigurable");
        // An absent HoppingConfigurable field short-circuits to false, so the parser is only ever
        // called on a value that is present.
        response.HoppingConfigurable = hopping != null && (boolean) ASCIIUtil.ParseValueTypeFromString(hopping, "boolean");
        response.SupportedChannels = header.text(line, "SupportedChannels");
        return response;
    }
}
