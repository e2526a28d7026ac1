/*
 * Maps the tag metadata names listed under "tagMetaData" in a JSON object onto nine boolean flags
 * and writes the true flags back out as a JSON array of names. FromJson starts from a fresh object
 * with every flag false and only ever switches flags on, and ToJsonArray reads them through the
 * is-getters, so a round trip yields each known name once in a fixed order.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Param_ReportConfig {
    private boolean Antenna;
    private boolean CRC;
    private boolean Channel;
    private boolean PC;
    private boolean Phase;
    private boolean RSSI;
    private boolean SeenCount;
    private boolean TID;
    private boolean USER;

    /**
     * Any JSONException, for instance when the key is missing or its value is not an array, is
     * rethrown wrapped in RuntimeException, since the method declares no checked exception.
     */
    public static Param_ReportConfig FromJson(JSONObject object) {
        Param_ReportConfig config = new Param_ReportConfig();
        try {
            JSONArray jsonArray = object.getJSONArray("tagMetaData");
            for (int i = 0; i < jsonArray.length(); i++) {
                String string = jsonArray.getString(i);
                // Matching is exact and case-sensitive: "rssi" or any unlisted name falls to the
                // default and is ignored, and a repeat only sets the same flag again. For example,
                // ["RSSI","PC","rssi","PC"] turns on only RSSI and PC.
                switch (string) {
                    case "PC":
                        config.setPC(true);
                        break;
                    case "CRC":
                        config.setCRC(true);
                        break;
                    case "ANTENNA":
                        config.setAntenna(true);
                        break;
                    case "RSSI":
                        config.setRSSI(true);
                        break;
                    case "PHASE":
                        config.setPhase(true);
                        break;
                    case "CHANNEL":
                        config.setChannel(true);
                        break;
                    case "SEEN_COUNT":
                        config.setSeenCount(true);
                        break;
                    case "TID":
                        config.setTID(true);
                        break;
                    case "USER":
                        config.setUSER(true);
                        break;
                    default:
                        break;
                }
            }
            return config;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public void FromString(String str) {
    }

    /**
     * Names are emitted in this fixed order, not input order, so the example above comes back as
     * ["PC","RSSI"], and with no flag on the result is an empty array. These strings match the
     * cases in FromJson's switch, which keeps the flags intact through a round trip.
     */
    public JSONArray ToJsonArray() {
        JSONArray array = new JSONArray();
        if (isPC()) {
            array.put("PC");
        }
        if (isCRC()) {
            array.put("CRC");
        }
        if (isAntenna()) {
            array.put("ANTENNA");
        }
        if (isRSSI()) {
            array.put("RSSI");
        }
        if (isPhase()) {
            array.put("PHASE");
        }
        if (isChannel()) {
            array.put("CHANNEL");
        }
        if (isSeenCount()) {
            array.put("SEEN_COUNT");
        }
        if (isTID()) {
            array.put("TID");
        }
        if (isUSER()) {
            array.put("USER");
        }
        return array;
    }

    public String ToString() {
        return null;
    }

    public boolean isAntenna() {
        return this.Antenna;
    }

    public boolean isCRC() {
        return this.CRC;
    }

    public boolean isChannel() {
        return this.Channel;
    }

    public boolean isPC() {
        return this.PC;
    }

    public boolean isPhase() {
        return this.Phase;
    }

    public boolean isRSSI() {
        return this.RSSI;
    }

    public boolean isSeenCount() {
        return this.SeenCount;
    }

    public boolean isTID() {
        return this.TID;
    }

    public boolean isUSER() {
        return this.USER;
    }

    /**
     * Setters accept either value, so unlike FromJson they can also switch a flag off before
     * ToJsonArray.
     */
    public void setAntenna(boolean value) {
        this.Antenna = value;
    }

    public void setCRC(boolean value) {
        this.CRC = value;
    }

    public void setChannel(boolean value) {
        this.Channel = value;
    }

    public void setPC(boolean value) {
        this.PC = value;
    }

    public void setPhase(boolean value) {
        this.Phase = value;
    }

    public void setRSSI(boolean value) {
        this.RSSI = value;
    }

    public void setSeenCount(boolean value) {
        this.SeenCount = value;
    }

    public void setTID(boolean value) {
        this.TID = value;
    }

    public void setUSER(boolean value) {
        this.USER = value;
    }
}
