/*
 * Maps one admlistconnections data line to a Name and Value pair by the label positions the header
 * recorded.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with one connection (admlistconnections): the values stand at the positions of the
 * labels Name:, Value: in the header. A label the header lacks leaves its field null.
 */
public class Response_ListConnectionsResponse extends ResponseMsg {

    public String Name;
    public String Value;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.LISTCONNECTIONSRESPONSE;
    }

    public static Response_ListConnectionsResponse FromString(String line, MetaData metaData) {
        Response_ListConnectionsResponse response = new Response_ListConnectionsResponse();
        // Values are trimmed; a line ending before a label's index leaves that field null.
        response.Name = metaData.valueOf(line, "Name");
        response.Value = metaData.valueOf(line, "Value");
        return response;
    }
}
