/*
 * Maps each header label to its comma position once, so every data line of the reply can then be
 * read by label through valueOf.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Header of a multi-line text reply, such as
 * "Command:getversion,Status:OK,Device:,Version:". Each label after the status names the comma
 * position at which the following data lines carry its value (",,NGE,1.2" gives Device = NGE).
 */
public abstract class MetaData implements Response_MetaData {

    /**
     * Lower-cased label to field index; a label seen twice keeps its later index.
     */
    private final Map<String, Integer> labelIndex = new HashMap<>();

    public abstract RESPONSE_TYPE getResponseType();

    @Override
    public MSG_TYPE getMsgType() {
        return MSG_TYPE.METADATA;
    }

    /**
     * Records the position of every "Label:" field after the command and status fields. Labels
     * are matched without regard to case.
     */
    protected void readLabels(String header) {
        String[] fields = header.split(",");
        // Starts at index 2 so the command and status fields are never taken as labels; in the
        // example Device gets 2 and Version 3.
        for (int i = 2; i < fields.length; i++) {
            int colon = fields[i].indexOf(':');
            // A field with no colon, or one that starts with a colon, adds no label.
            if (colon > 0) {
                labelIndex.put(fields[i].substring(0, colon).trim().toLowerCase(Locale.ENGLISH), i);
            }
        }
    }

    /**
     * The value that a data line holds under the label, or null when the header has no such label
     * or the line is shorter.
     */
    protected String valueOf(String dataLine, String label) {
        Integer index = labelIndex.get(label.toLowerCase(Locale.ENGLISH));
        // The -1 limit keeps trailing empty fields, so ",,NGE," still has four fields and gives
        // Version as an empty string instead of null.
        String[] fields = dataLine.split(",", -1);
        if (index == null || index >= fields.length) {
            return null;
        }
        return fields[index].trim();
    }
}
