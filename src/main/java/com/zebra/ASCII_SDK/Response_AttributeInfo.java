/*
 * Holds one attribute row of a getattrinfo reply, filled by FromString from a data line through
 * the labels of its header.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

/**
 * A data line with an attribute (getattrinfo) under the labels AttNum:, Length:, Offset:, Type:,
 * Value:, propertyVal:; the first three are decimal numbers.
 */
public class Response_AttributeInfo extends ResponseMsg {

    public int AttNum;
    public int Length;
    public int Offset;
    public String Type;
    public String Value;
    public String propertyVal;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.ATTRIBUTEINFO;
    }

    /**
     * Numbers come back 0 and texts null when their column is missing or empty; a non-decimal
     * number column makes number throw NumberFormatException.
     */
    static Response_AttributeInfo FromString(String line, HeaderMetaData header) {
        Response_AttributeInfo response = new Response_AttributeInfo();
        response.AttNum = header.number(line, "AttNum");
        response.Length = header.number(line, "Length");
        response.Offset = header.number(line, "Offset");
        response.Type = header.text(line, "Type");
        response.Value = header.text(line, "Value");
        response.propertyVal = header.text(line, "propertyVal");
        return response;
    }
}
