/*
 * Reads the radioStartConditions object from a cached configuration. The object's presence alone
 * sets isRadioStartCondition, and its "type" string, if any, is kept as the condition type.
 */
package com.zebra.rfid.ZIOTC_SDK;

import org.json.JSONObject;

/**
 * Decodes the cached radioStartConditions: whether there is one, and its type ("GPI" …).
 */
public class Response_StartTrigger extends ResponseMsg {

    /**
     * False unless FromJson found a radioStartConditions object; an empty object still counts as a
     * condition.
     */
    private boolean isRadioStartCondition;
    private String radioStartConditionType;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.STARTTRIGGER;
    }

    public boolean isRadioStartCondition() {
        return isRadioStartCondition;
    }

    /** The condition's type, or null when it has none. */
    public String getRadioStartConditionType() {
        return radioStartConditionType;
    }

    public static Response_StartTrigger FromJson(JSONObject jJSONObject) {
        Response_StartTrigger response = new Response_StartTrigger();
        JSONObject conditions = jJSONObject.optJSONObject("radioStartConditions");
        if (conditions != null) {
            response.isRadioStartCondition = true;
            // The null fallback keeps a condition without a type apart from one with a type.
            response.radioStartConditionType = conditions.optString("type", null);
        }
        return response;
    }
}
