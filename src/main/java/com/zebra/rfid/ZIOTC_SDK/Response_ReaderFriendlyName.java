/*
 * Reads the friendly name from one data line through the header's recorded label position.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with the reader's friendly name (cmfriendlyname): the values stand at the positions
 * of the labels FriendlyName: in the header. A label the header lacks leaves its field null.
 */
public class Response_ReaderFriendlyName extends ResponseMsg {

    public String FriendlyName;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.READERFRIENDLYNAME;
    }

    public static Response_ReaderFriendlyName FromString(String line, MetaData metaData) {
        Response_ReaderFriendlyName response = new Response_ReaderFriendlyName();
        // The name comes back trimmed, so spaces around it in the line are dropped.
        response.FriendlyName = metaData.valueOf(line, "FriendlyName");
        return response;
    }
}
