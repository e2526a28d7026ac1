/*
 * Maps one text data line to a Response_WifiConfig by taking the NxpModuleStatus column that
 * MetaData finds. The result is tagged WIFICONFIG and the status stays as text.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the Wi-Fi module state (wificonfig): the values stand at the positions of the
 * labels NxpModuleStatus: in the header. A label the header lacks leaves its field null.
 */
public class Response_WifiConfig extends ResponseMsg {

    public String NxpModuleStatus;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.WIFICONFIG;
    }

    public static Response_WifiConfig FromString(String line, MetaData metaData) {
        Response_WifiConfig response = new Response_WifiConfig();
        response.NxpModuleStatus = metaData.valueOf(line, "NxpModuleStatus");
        return response;
    }
}
