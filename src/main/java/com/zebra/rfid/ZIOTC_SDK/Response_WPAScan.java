/*
 * Reads one scan-result line of a text reply into ssid, macaddress, Protocol and Level, each
 * looked up by its label through MetaData and kept as text. The type is WPACONFIG_SCAN.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with one network found by a scan (wpaconfig scan): the values stand at the positions
 * of the labels ssid:, macaddress:, Protocol:, Level: in the header. A label the header lacks
 * leaves its field null.
 */
public class Response_WPAScan extends ResponseMsg {

    public String ssid;
    public String macaddress;
    public String Protocol;
    /**
     * Inside this class the field name obscures java.util.logging.Level, so logging code added
     * here would need the fully qualified name.
     */
    public String Level;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.WPACONFIG_SCAN;
    }

    public static Response_WPAScan FromString(String line, MetaData metaData) {
        Response_WPAScan response = new Response_WPAScan();
        response.ssid = metaData.valueOf(line, "ssid");
        response.macaddress = metaData.valueOf(line, "macaddress");
        response.Protocol = metaData.valueOf(line, "Protocol");
        response.Level = metaData.valueOf(line, "Level");
        return response;
    }
}
