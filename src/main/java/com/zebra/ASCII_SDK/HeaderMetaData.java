/*
 * Keeps the labels of a reply's header line, with the command and response type it was built for,
 * then looks values up by label in the data lines that follow; text and number turn an absent or
 * empty lookup into null or 0.
 */
package com.zebra.ASCII_SDK;

import com.zebra.rfid.ZIOTC_SDK.MetaData;
import com.zebra.rfid.ZIOTC_SDK.RESPONSE_TYPE;

/**
 * Header line of a multi-line reply, such as "Command:getversion,Status:OK,Device:,Version:",
 * for the response type its command names. The data lines that follow carry each value at the
 * comma position of its label (",,NGE,1.2" gives Device = NGE).
 */
class HeaderMetaData extends MetaData {

    private final RESPONSE_TYPE responseType;
    /** The command the reply answers, lower case (for wpaconfig, its option). */
    final String command;
    /** The label at each comma position of the header ("" where there is none). */
    final String[] labels;

    HeaderMetaData(String command, RESPONSE_TYPE responseType, String header) {
        this.command = command;
        this.responseType = responseType;
        readLabels(header);
        // Each label is the text before the first colon, trimmed; a part with no colon, or one
        // starting with it, gets "" so positions still line up, and the example header gives
        // Command, Status, Device, Version.
        labels = header.split(",");
        for (int i = 0; i < labels.length; i++) {
            int colon = labels[i].indexOf(':');
            labels[i] = colon > 0 ? labels[i].substring(0, colon).trim() : "";
        }
    }

    @Override
    public RESPONSE_TYPE getResponseType() {
        return responseType;
    }

    /** The value under the label in a data line; null when it is absent or empty. */
    String text(String line, String label) {
        String value = valueOf(line, label);
        return value == null || value.isEmpty() ? null : value;
    }

    /** The decimal number under the label; 0 when it is absent. */
    int number(String line, String label) {
        String value = text(line, label);
        // Integer.parseInt throws NumberFormatException on non-decimal text under the label.
        return value == null ? 0 : Integer.parseInt(value);
    }
}
