/*
 * Reads one saved-network line of a text reply into ssid, password and state, each looked up by
 * its label through MetaData. The type is WPACONFIG_BSSLIST.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with one saved network (wpaconfig list): the values stand at the positions of the
 * labels ssid:, password:, state: in the header. A label the header lacks leaves its field null.
 */
public class Response_WPAListBSS extends ResponseMsg {

    public String ssid;
    public String password;
    public String state;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.WPACONFIG_BSSLIST;
    }

    public static Response_WPAListBSS FromString(String line, MetaData metaData) {
        Response_WPAListBSS response = new Response_WPAListBSS();
        // Each field is a separate lookup, so a header that lacks one label still fills the
        // others.
        response.ssid = metaData.valueOf(line, "ssid");
        response.password = metaData.valueOf(line, "password");
        response.state = metaData.valueOf(line, "state");
        return response;
    }
}
