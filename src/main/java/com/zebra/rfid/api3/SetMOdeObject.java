/*
 * Wraps one mutable JSONObject. build adds the antenna list and returns this for chaining, and
 * getJSONObject hands out the live object.
 */
package com.zebra.rfid.api3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The set-mode settings of one antenna as a JSON object. build(id) starts it as
 * {"antennas": [id]}; SetModeCache then puts the antenna's query, selects, accesses, transmit
 * power and stop condition into this same object and merges the objects of several antennas into
 * one set-mode command.
 */
public class SetMOdeObject {
    private JSONObject setModeObject = new JSONObject();

    public SetMOdeObject build(int antennaId) {
        try {
            // put replaces any earlier "antennas" entry, so build(1).build(2) leaves only [2].
            setModeObject.put("antennas", new JSONArray().put(antennaId));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /** The stored object itself, so changes made to it are kept. */
    public JSONObject getJSONObject() {
        return setModeObject;
    }

    /**
     * Replaces the held object. References taken earlier from getJSONObject still point at the old
     * object.
     */
    public void setSetModeObject(JSONObject setModeObject) {
        this.setModeObject = setModeObject;
    }
}
