/*
 * Builds one ANTENNA_RF_CONFIG from a JSON antenna configuration and stores it in a map keyed by
 * antenna ID. Two layouts are read. In the first, "antennaStopCondition", "transmitPower" and
 * "antennas" are arrays, and the 1-based index picks one element from each. In the second, a
 * single stop-condition object and a plain power value apply, and the result is stored under key
 * 1. In both, the stop-condition "type" text chooses the trigger type, and the shared
 * "environment" string chooses the environment mode.
 */
package com.zebra.rfid.ZIOTC_SDK;

import com.zebra.rfid.api3.ANTENNA_RF_CONFIG;
import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER;
import com.zebra.rfid.api3.ANTENNA_STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.ENVIRONMENT_MODE;
import com.zebra.rfid.api3.GPITrigger;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response_AntennaRFConfig extends ResponseMsg {

    /**
     * Keyed by antenna ID. A single FromJson call puts at most one entry here.
     */
    public HashMap<Short, ANTENNA_RF_CONFIG> mapAntennaRfConfig;

    @Override
    public RESPONSE_TYPE getResponseType() {
        return RESPONSE_TYPE.SUPPORTEDREGIONS;
    }

    public Response_AntennaRFConfig()
    {
        mapAntennaRfConfig = new HashMap<>();
    }

    /**
     * index is the antenna's 1-based position in the JSON arrays, so element index-1 is read. If
     * "antennaStopCondition" is absent, nothing is parsed and the map comes back empty, even when
     * transmitPower or environment are present. JSON errors are printed and rethrown unchecked, so
     * callers never get a partly filled result.
     */
    public static Response_AntennaRFConfig FromJson(JSONObject jJSONObject, short index) {
        Response_AntennaRFConfig rsiAntennaRfConfig = new Response_AntennaRFConfig();
        try {
            ANTENNA_RF_CONFIG antennaConfig = new ANTENNA_RF_CONFIG();
            antennaConfig.antennaStopTrigger = new ANTENNA_STOP_TRIGGER();

            if(jJSONObject.has("antennaStopCondition"))
            {
                // optJSONArray yields null when the value is an object rather than an array, and
                // that sends control to the single-configuration branch below.
                JSONArray termArray = jJSONObject.optJSONArray("antennaStopCondition");
                if(termArray!=null)
                {
                    // An antenna without a stop condition (index past the array end) gets none
                    JSONObject jjsonObject = termArray.optJSONObject(index-1);

                    // An empty type reaches the default case, which leaves the trigger type unset.
                    String StopCondition = jjsonObject == null ? "" : jjsonObject.optString("type");
                    switch (StopCondition) {
                        case "DURATION":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS;
                            // optInt gives 0 when "value" is missing or not numeric.
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "INVENTORY_COUNT":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "SINGLE_INVENTORY_LIMITED_DURATION":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.SINGLE_INVENTORY_LIMITED_DURATION;
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "GPI":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.GPI;
                            antennaConfig.antennaStopTrigger.gpiTrigger = new GPITrigger();

                            // The GPI trigger settings are nested in the "value" object
                            {
                                // jjsonObject is replaced by the nested object. getJSONObject
                                // throws if "value" is not an object, which ends the whole parse
                                // with a RuntimeException.
                                jjsonObject = jjsonObject.getJSONObject("value");
                                // A signal other than "HIGH" or "LOW" leaves the GPI signal unset.
                                // A missing debounceTime or port becomes 0.
                                if (jjsonObject.optString("signal").equals("HIGH")) {
                                    antennaConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_HIGH);
                                }
                                if (jjsonObject.optString("signal").equals("LOW")) {
                                    antennaConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
                                }
                                antennaConfig.antennaStopTrigger.gpiTrigger.setDebounceTime(jjsonObject.optInt("debounceTime"));
                                antennaConfig.antennaStopTrigger.gpiTrigger.setPortNumber(jjsonObject.optInt("port"));
                            }

                            break;
                        default:

                            break;

                    }


                    if (jJSONObject.has("transmitPower")) {
                        JSONArray txJsonArray = jJSONObject.getJSONArray("transmitPower");
                        // Example: index 2 reads element 1. getInt throws when the array is
                        // shorter than index, and the whole call then fails.
                        antennaConfig.transmitPowerIndex = txJsonArray.getInt(index-1);
                    }

                    if (jJSONObject.has("environment")) {
                        // One environment string serves every antenna. A value that matches none
                        // of the five names leaves environment_mode at its default.
                        String environmentMode = jJSONObject.getString("environment");

                        if (environmentMode.equals("LOW_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.LOW_INTERFERENCE;
                        }

                        if (environmentMode.equals("HIGH_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.HIGH_INTERFERENCE;
                        }

                        if (environmentMode.equals("VERY_HIGH_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.VERY_HIGH_INTERFERENCE;
                        }

                        if (environmentMode.equals("AUTO_DETECT")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.AUTO_DETECT;
                        }

                        if (environmentMode.equals("DEMO")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.DEMO;
                        }
                    }

                    if (jJSONObject.has("antennas")) {
                        JSONArray rsiInventory_config = jJSONObject.getJSONArray("antennas");
                        // Example: with "antennas": [3, 5] and index 2, the config is stored under
                        // key 5. Without "antennas", the index itself becomes the key.
                        rsiAntennaRfConfig.mapAntennaRfConfig.put((short)rsiInventory_config.getInt(index-1),antennaConfig);
                    } else {
                        rsiAntennaRfConfig.mapAntennaRfConfig.put((short) index, antennaConfig);
                    }
                }
                else {

                    // Single-object layout: one stop condition describes the configuration.
                    JSONObject jjsonObject = jJSONObject.optJSONObject("antennaStopCondition");

                    String StopCondition = jjsonObject.optString("type").toString();
                    switch (StopCondition) {
                        case "DURATION":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_DURATION_MILLISECS;
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "INVENTORY_COUNT":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.ANTENNA_STOP_TRIGGER_TYPE_N_ATTEMPTS;
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "SINGLE_INVENTORY_LIMITED_DURATION":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.SINGLE_INVENTORY_LIMITED_DURATION;
                            antennaConfig.antennaStopTrigger.stopTriggerValue = jjsonObject.optInt("value");
                            break;
                        case "GPI":
                            antennaConfig.antennaStopTrigger.stopTriggerType = ANTENNA_STOP_TRIGGER_TYPE.GPI;
                            antennaConfig.antennaStopTrigger.gpiTrigger = new GPITrigger();

                            // The GPI trigger settings are nested in the "value" object
                            {
                                jjsonObject = jjsonObject.getJSONObject("value");
                                if (jjsonObject.optString("signal").equals("HIGH")) {
                                    antennaConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_HIGH);
                                }
                                if (jjsonObject.optString("signal").equals("LOW")) {
                                    antennaConfig.antennaStopTrigger.gpiTrigger.setGpi_signal(GPITrigger.GPI_SIGNAL.GPI_SIGNAL_LOW);
                                }
                                antennaConfig.antennaStopTrigger.gpiTrigger.setDebounceTime(jjsonObject.optInt("debounceTime"));
                                antennaConfig.antennaStopTrigger.gpiTrigger.setPortNumber(jjsonObject.optInt("port"));
                            }

                            break;
                        default:

                            break;

                    }


                    if (jJSONObject.has("transmitPower")) {

                        // In this layout transmitPower is a single integer, not an array.
                        antennaConfig.transmitPowerIndex = jJSONObject.getInt("transmitPower");
                    }

                    if (jJSONObject.has("environment")) {
                        String environmentMode = jJSONObject.getString("environment");

                        if (environmentMode.equals("LOW_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.LOW_INTERFERENCE;
                        }

                        if (environmentMode.equals("HIGH_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.HIGH_INTERFERENCE;
                        }

                        if (environmentMode.equals("VERY_HIGH_INTERFERENCE")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.VERY_HIGH_INTERFERENCE;
                        }

                        if (environmentMode.equals("AUTO_DETECT")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.AUTO_DETECT;
                        }

                        if (environmentMode.equals("DEMO")) {
                            antennaConfig.environment_mode = ENVIRONMENT_MODE.DEMO;
                        }
                    }

                    // Always key 1 here, whatever index was passed.
                    rsiAntennaRfConfig.mapAntennaRfConfig.put((short) 1, antennaConfig);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return rsiAntennaRfConfig;
    }



}
