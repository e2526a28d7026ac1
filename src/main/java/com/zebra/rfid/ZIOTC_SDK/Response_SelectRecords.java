/*
 * Flattens a mode's "selects" into one Param_SelectRecord array and accepts both layouts. A plain
 * record object is decoded without an antenna. A nested array is decoded with the antenna id found
 * at the same index of "antennas". Entries that are neither an array nor an object are skipped.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Decodes the "selects" of a merged mode. A single antenna's mode holds the records; a mode for
 * several antennas holds one list of records per entry of "antennas".
 */
public class Response_SelectRecords extends ResponseMsg {

    /** Null when the mode has no "selects". */
    public Param_SelectRecord[] SelectRecord;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.SELECTRECORDS;
    }

    public static Response_SelectRecords FromJson(JSONObject mode) {
        Response_SelectRecords response = new Response_SelectRecords();
        JSONArray selects = mode.optJSONArray("selects");
        if (selects == null) {
            return response;
        }
        JSONArray antennas = mode.optJSONArray("antennas");
        List<Param_SelectRecord> records = new ArrayList<>();
        for (int i = 0; i < selects.length(); i++) {
            // The layout is decided for each entry, so one selects array may mix both forms.
            JSONArray perAntenna = selects.optJSONArray(i);
            if (perAntenna == null) {
                JSONObject record = selects.optJSONObject(i);
                if (record != null) {
                    records.add(Param_SelectRecord.FromJson(record));
                }
                continue;
            }
            // The antenna id falls back to the 1-based position when "antennas" is missing or too
            // short. With no antennas, the list at i = 2 is antenna 3. With antennas [2, 4], the
            // list at i = 1 is antenna 4.
            int antennaId = antennas == null ? i + 1 : antennas.optInt(i, i + 1);
            for (int j = 0; j < perAntenna.length(); j++) {
                JSONObject record = perAntenna.optJSONObject(j);
                if (record != null) {
                    records.add(Param_SelectRecord.FromJson(antennaId, record));
                }
            }
        }
        response.SelectRecord = records.toArray(new Param_SelectRecord[0]);
        return response;
    }
}
