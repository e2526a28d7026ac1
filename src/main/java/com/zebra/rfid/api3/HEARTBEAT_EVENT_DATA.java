/*
 * Holds the reader's heartbeat status as the JSON object received; only a setter is provided.
 */
package com.zebra.rfid.api3;

import org.json.JSONObject;

/**
 * Pending heartbeat event: the status object the reader sent.
 */
public class HEARTBEAT_EVENT_DATA {
    private JSONObject status;

    public void setStatus(JSONObject status) {
        this.status = status;
    }
}
