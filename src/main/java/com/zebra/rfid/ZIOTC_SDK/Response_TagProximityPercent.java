/*
 * Maps one text data line to a Response_TagProximityPercent by taking Proximitypercent from the
 * column that MetaData finds for that label. getResponseType marks it TAGPROXIMITYPERCENT.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with how near a located tag is, in percent (locatetag): the values stand at the
 * positions of the labels Proximitypercent: in the header. A label the header lacks leaves its
 * field null.
 */
public class Response_TagProximityPercent extends ResponseMsg {

    public String Proximitypercent;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.TAGPROXIMITYPERCENT;
    }

    public static Response_TagProximityPercent FromString(String line, MetaData metaData) {
        Response_TagProximityPercent response = new Response_TagProximityPercent();
        // No numeric parsing happens here, so the value stays the text the reader wrote.
        response.Proximitypercent = metaData.valueOf(line, "Proximitypercent");
        return response;
    }
}
