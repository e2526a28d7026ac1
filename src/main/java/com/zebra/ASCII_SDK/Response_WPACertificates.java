/*
 * Turns one line of the certificate list into a WPA_CERTIFICATES response. It splits the line on
 * commas, trims every field and keeps only the non-blank names, in line order.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;
import com.zebra.rfid.ZIOTC_SDK.ResponseMsg;

import java.util.ArrayList;

/**
 * A data line of the certificate list (wpaconfig .option upload): every non-empty field is the
 * name of one certificate held by the reader.
 */
public class Response_WPACertificates extends ResponseMsg {

    public ArrayList<String> wpaCertificates = new ArrayList<>();

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.WPA_CERTIFICATES;
    }

    static Response_WPACertificates FromString(String line) {
        Response_WPACertificates response = new Response_WPACertificates();
        // No header is consulted here. Plain split drops trailing empty fields and the blank check
        // drops the rest, so ",a, ,b," yields [a, b].
        for (String field : line.split(",")) {
            if (!field.trim().isEmpty()) {
                response.wpaCertificates.add(field.trim());
            }
        }
        return response;
    }
}
