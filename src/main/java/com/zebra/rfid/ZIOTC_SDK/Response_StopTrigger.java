/*
 * Reads a "radioStopConditions" JSON object into flags, values and a STOP_TRIGGER_TYPE that say
 * when a radio operation stops. FromJson tests key combinations in a fixed order: duration with
 * tagCount, antennaCycles with duration, gpis with duration, then duration alone, and otherwise
 * immediate. Only the first matching branch runs. Callers read the result through the getters. If
 * the JSON has no radioStopConditions, every flag stays false and the type stays null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_StopTrigger extends ResponseMsg {


    /**
     * Each is* flag tells whether its matching value field was filled. Unfilled values stay 0.
     */
    private boolean isTimeout;
    private int radioStopConditionDuration;
    private int radioStopConditionAntennaCycles;
    private int radioStopConditionTagCount;
    private boolean isGpis;
    private String radioStopConditionType;
    private boolean isTagCount;
    private boolean isRadioStopCondition;
    private boolean isAntennaCycle;
    /**
     * Parallel arrays: entry i of gpisPort and entry i of gpisSignal come from the same element of
     * "gpis".
     */
    private int[] gpisPort;
    private String[] gpisSignal;
    /**
     * Null when the JSON had no radioStopConditions.
     */
    private STOP_TRIGGER_TYPE m_eTriggerType;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.NETWORKSTATUS;
    }

    public STOP_TRIGGER_TYPE getType() {
        return this.m_eTriggerType;
    }

    public boolean isTimeout() {
        return isTimeout;
    }

    public boolean isTagCount() {
        return isTagCount;
    }

    public boolean isAntennaCycle() {
        return isAntennaCycle;
    }

    public boolean isGpis() {
        return isGpis;
    }

    public int getRadioStopConditionDuration() {
        return radioStopConditionDuration;
    }

    public int getRadioStopConditionAntennaCycles() {
        return radioStopConditionAntennaCycles;
    }

    public int getRadioStopConditionTagCount() {
        return radioStopConditionTagCount;
    }

    public String getRadioStopConditionType() {
        return radioStopConditionType;
    }

    public boolean isRadioStopCondition() {
        return isRadioStopCondition;
    }

    /**
     * Returns the field itself, so any change a caller makes to the array is visible here.
     */
    public int [] getGpisPort() {
        return gpisPort;
    }

    public String [] getGpisSignal() {
        return gpisSignal;
    }

    public static Response_StopTrigger FromJson(JSONObject jJSONObject) {
        Response_StopTrigger response = new Response_StopTrigger();
        try {
            if (jJSONObject.has("radioStopConditions")) {
                JSONObject termArray = null;
                response.isRadioStopCondition = true;

                termArray = jJSONObject.getJSONObject("radioStopConditions");

                // The order of these checks matters. An object holding duration, tagCount and
                // antennaCycles matches this branch, and antennaCycles is then ignored. Example:
                // {"duration":500,"tagCount":10} gives TAG_OBSERVATION_WITH_TIMEOUT with duration
                // 500 and tag count 10.
                if (termArray.has("duration") && termArray.has("tagCount")) {
                    {
                        response.isTimeout = true;
                        response.radioStopConditionDuration = termArray.getInt("duration");
                    }
                    {
                        response.isTagCount = true;
                        response.radioStopConditionTagCount = termArray.getInt("tagCount");
                    }

                    {
                        response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT;
                    }
                } else if (termArray.has("antennaCycles") && termArray.has("duration")) {

                    {
                        response.isAntennaCycle = true;
                        response.radioStopConditionAntennaCycles = termArray.getInt("antennaCycles");
                    }
                    {
                        response.isTimeout = true;
                        response.radioStopConditionDuration = termArray.getInt("duration");
                    }

                    {
                        response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT;
                    }

                }
                else if(termArray.has("gpis") && termArray.has("duration"))
                {
                    {
                        response.isTimeout = true;
                        response.radioStopConditionDuration = termArray.getInt("duration");
                    }

                    {
                        response.isGpis = true;

                        JSONArray gpis_array = termArray.getJSONArray("gpis");
                        // Both arrays are sized to the gpis list. A missing port or signal in any
                        // element throws and aborts the whole parse.
                        response.gpisPort = new int[gpis_array.length()];
                        response.gpisSignal = new String[gpis_array.length()];

                        for (int i = 0; i < gpis_array.length(); i++)
                        {
                            JSONObject jsonObject = gpis_array.getJSONObject(i);
                            response.gpisPort[i] = jsonObject.getInt("port");
                            response.gpisSignal[i] = jsonObject.getString("signal");

                        }
                    }

                    {
                        response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT;
                    }

                }
                else if (termArray.has("duration")) {

                    {
                        response.isTimeout = true;
                        response.radioStopConditionDuration = termArray.getInt("duration");
                    }

                    {
                        response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION;
                    }
                } else {

                    {
                        response.m_eTriggerType = STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_IMMEDIATE;
                    }
                }
            }
        } catch (JSONException e) {
            // JSON errors, such as a non-integer duration, surface as unchecked RuntimeException.
            throw new RuntimeException(e);
        }
        return response;
    }

}
