/*
 * Builds one attribute record per data line by asking the given header where each of its six
 * labels sits, so readLabels must already have run on that reply's header.
 */
package com.zebra.rfid.ZIOTC_SDK;

/**
 * A data line with an attribute (getattrinfo): the values stand at the positions of the labels
 * AttNum:, Length:, Offset:, Type:, Value:, propertyVal: in the header. A label the header lacks
 * leaves its field null.
 */
public class Response_AttributeInfo extends ResponseMsg {

    public String AttNum;
    public String Length;
    public String Offset;
    public String Type;
    public String Value;
    public String propertyVal;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.ATTRIBUTEINFO;
    }

    public static Response_AttributeInfo FromString(String line, MetaData metaData) {
        Response_AttributeInfo response = new Response_AttributeInfo();
        // valueOf trims each value and returns null for a line too short to reach the label's
        // position.
        response.AttNum = metaData.valueOf(line, "AttNum");
        response.Length = metaData.valueOf(line, "Length");
        response.Offset = metaData.valueOf(line, "Offset");
        response.Type = metaData.valueOf(line, "Type");
        response.Value = metaData.valueOf(line, "Value");
        response.propertyVal = metaData.valueOf(line, "propertyVal");
        return response;
    }
}
