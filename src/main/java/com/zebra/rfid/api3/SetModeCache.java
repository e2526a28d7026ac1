/*
 * Caches an RFID reader's operating-mode configuration as JSON and assembles it into one request
 * object. Per-antenna settings (query, selects, accesses, transmit power, stop and RSSI
 * conditions) live in one SetMOdeObject per antenna, addressed by a 1-based antenna number.
 * Reader-wide settings (filter, start and stop conditions, tag metadata, environment, report
 * filter, mode-specific settings) live in fields. Setters and updateReaderDefault fill this state.
 * getMergedJSONObject then picks a builder by operating mode, which either returns one antenna's
 * stored object or builds parallel arrays over several antennas, and adds the reader-wide keys
 * through setReaderProperties.
 */
package com.zebra.rfid.api3;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetModeCache {
    /**
     * Holds {"type": ...} as set by setOperatingMode; while it is null, getMergedJSONObject builds
     * a CUSTOM configuration.
     */
    JSONObject typeObject = null; // Type mode

    /**
     * Clears the selects of antennas 1 through mNumAntennaSupported. The key is removed rather
     * than emptied, so a later multi-antenna merge supplies an empty array for it.
     * setNumAntennasSupported does not resize setModeList, so the count must stay within the list
     * built by the constructor.
     */
    public void delAllPrefilter() {
        for (int i = 1; i <= mNumAntennaSupported; i++) {
            JSONObject obj = getSetModeObject(i).getJSONObject();
            obj.remove("selects");
        }
    }

    /**
     * Copies the "accesses" array of jsonObject onto each antenna listed by antennaInfo. Every
     * antenna receives the same array instance, so a later in-place edit to it shows on all of
     * them.
     */
    public void setAccesses(AntennaInfo antennaInfo, JSONObject jsonObject) {
        short[] accessedAntenna = antennaInfo.getAntennaID();
        for (int i = 0; i < accessedAntenna.length; i++) { // Set Accesses
            setAccesses(accessedAntenna[i], jsonObject);
        }
    }

    public void setPostFilter(PostFilter postFilter) {
    }

    /**
     * Applies one query object to every listed antenna, and each antenna stores the same instance.
     */
    public void setQuery(AntennaInfo antennaInfo, JSONObject queryObj) {
        short[] queryAntenna = antennaInfo.getAntennaID();
        for (int i = 0; i < queryAntenna.length; i++) {
            setQuery(queryAntenna[i], queryObj);
        }

    }

    /**
     * Stop conditions are reader-wide, so antennaInfo plays no part here.
     */
    public void setRadioStopTrigger(AntennaInfo antennaInfo, JSONObject jsonObject) {
        setRadioStopTrigger(jsonObject);
    }

    /**
     * Stores the same selects array on every listed antenna. A JSONException prints and returns at
     * once, so antennas after the failing one stay unchanged.
     */
    public void setSelectRecords(AntennaInfo antennaInfo, JSONArray selects) {
        short[] mselectAntenna = antennaInfo.getAntennaID();
        for (int i = 0; i < mselectAntenna.length; i++) {
            JSONObject obj = getSetModeObject(mselectAntenna[i]).getJSONObject();
            try {
                obj.put("selects", selects); // SetSelectRecords
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * A jsonObject without an "accesses" array throws JSONException, which is swallowed, so the
     * antenna keeps its previous accesses.
     */
    private void setAccesses(short antenna, JSONObject jsonObject) {
        JSONObject obj = getSetModeObject(antenna).getJSONObject();
        try {

            obj.put("accesses", jsonObject.getJSONArray("accesses"));
            // Writes the modified object back through the antenna's SetMOdeObject once the key is
            // set.
            getSetModeObject(antenna).setSetModeObject(obj); // for Accesses

        } catch (JSONException e) {

        }
    }

    public void delAllPrefilter(AntennaInfo antennaInfo) {

    }

    /**
     * Stored as is and written under "filter" by setReaderProperties on the next merge; null
     * removes that key there.
     */
    public void setPostFilter(JSONObject jsonObject) {
        postFilterObject = jsonObject;
    }

    /**
     * A null queryObj returns without change, so the antenna keeps any earlier query; delquery is
     * the way to clear one. The antenna lookup runs first, so an antenna number below 1 fails even
     * for a null query.
     */
    public void setQuery(short antenna, JSONObject queryObj) {
        JSONObject obj = getSetModeObject(antenna).getJSONObject();
        if (queryObj == null)
            return;
        try {
            obj.put("query", queryObj); // antennaConfiguration/query
        } catch (JSONException e) {
        }
    }

    /**
     * Expects the conditions wrapped under a "radioStopConditions" key, because
     * setReaderProperties reads that key from this object.
     */
    public void setRadioStopTrigger(JSONObject jsonObject) {
        radioStopTriggerObject = jsonObject;
    }

    /**
     * Each call passes a wrapper object that must hold a "selects" array, which the single-antenna
     * overload unwraps.
     */
    public void setSelectRecords(AntennaInfo antennaInfo, JSONObject selects) {
        short[] mselectAntenna = antennaInfo.getAntennaID();
        for (int i = 0; i < mselectAntenna.length; i++) {
            setSelectRecords(mselectAntenna[i], selects);
        }
    }

    /**
     * When the array has more than one element, it is treated as one selects array per antenna,
     * and the antenna takes the element at its position in "antennas". A single-element array is
     * stored whole.
     */
    public void setSelectRecords(short antennaInfo, JSONArray selects, int position) {
        // Example: with "antennas" [1, 2] and selects [[A], [B]], antenna 2 is called with
        // position 1 and stores [B]. A position past the end, or an element that is not an array,
        // raises JSONException, which is swallowed and leaves the antenna's selects unchanged.
        JSONObject obj = getSetModeObject(antennaInfo).getJSONObject();
        try {
            if (selects.length() > 1)
                obj.put("selects", selects.getJSONArray(position)); // SetSelectRecords
            else
                obj.put("selects", selects); // SetSelectRecords
        } catch (JSONException e) {
        }
    }

    /**
     * Unwraps the "selects" array from the wrapper object. A missing key or a non-array value is
     * swallowed, and the current selects stay.
     */
    public void setSelectRecords(short antennaInfo, JSONObject selects) {
        JSONObject obj = getSetModeObject(antennaInfo).getJSONObject();
        try {
            obj.put("selects", selects.getJSONArray("selects")); // SetSelectRecords
        } catch (JSONException e) {

        }
    }

    /**
     * One entry per antenna, at index antennaNumber minus 1, filled by the constructor.
     */
    ArrayList<SetMOdeObject> setModeList;
    /**
     * Reader-wide post filter, emitted as "filter" in every merge.
     */
    JSONObject postFilterObject;
    /**
     * Wrapped as {"radioStartConditions": {...}}. setReaderProperties unwraps it, and
     * setTriggerInfo clears it for an immediate start.
     */
    JSONObject radioStartTriggerObject;
    JSONObject radioStopTriggerObject;
    /**
     * Snapshot taken by storeStopTrigger and put back by restoreStopTrigger.
     */
    private JSONObject storeradioStopTriggerObject;

    /**
     * Set by setInventoryModeSettings as {"modeSpecificSettings": {...}}; while null,
     * processInventoryModeSettings uses its default interval.
     */
    private JSONObject inventorySpecificSettingObject;
    /**
     * Set by setportalModeSettings in the same wrapped form; while null, processPortalModeSettings
     * uses its defaults.
     */
    private JSONObject portalSpecificSettingsObject;
    /**
     * Antenna count used by delAllPrefilter and getSetModeObjectALL; setNumAntennasSupported
     * changes it without resizing setModeList.
     */
    private int mNumAntennaSupported = 0;
    JSONArray tagMetaDataObject;    // This JSONArray would have all the meta data items that appli tags sought for
    JSONObject transmitPower;
    /**
     * Either the bare filter or the filter wrapped under "reportFilter", as updateReaderDefault
     * stores it. setReaderProperties accepts both and creates a default when the field is null.
     */
    JSONObject reportFilterObject;
    /**
     * Holds {"environment": value}; setReaderProperties creates it with AUTO_DETECT when it is
     * null.
     */
    JSONObject environmentMode;

    /**
     * Builds numAntennas + 1 entries with IDs 1 through numAntennas + 1, so getSetModeObject(n) is
     * valid for n from 1 to numAntennas + 1. Example: numAntennas 4 gives five entries, with IDs 1
     * to 5.
     */
    public SetModeCache(int numAntennas) {
        setModeList = new ArrayList<>();
        setModeList.clear();
        mNumAntennaSupported = numAntennas;
        for (int j = 0; j <= numAntennas; j++) {
            SetMOdeObject obj = new SetMOdeObject();
            setModeList.add(obj.build(j + 1)); // Setmode ID start at 1
        }
    }

    /**
     * Turns a merged configuration into inventory form: the reportFilter added by
     * setReaderProperties is dropped and modeSpecificSettings is set. The object is changed in
     * place and returned, so on the single-antenna path the antenna's stored object changes too.
     */
    private JSONObject processInventoryModeSettings(JSONObject jsonObject) {
        try {
            if (jsonObject.has("reportFilter")) {
                jsonObject.remove("reportFilter");
            }
            Object JObj = null;
            // Without setInventoryModeSettings, the default is an interval of 1 second.
            if (inventorySpecificSettingObject != null) {
                JObj = inventorySpecificSettingObject.get("modeSpecificSettings");
            } else {
                JSONObject settingsJSON = new JSONObject();
                JSONObject params = new JSONObject();
                params.put("unit", "seconds");
                params.put("value", 1);
                settingsJSON.put("interval", params);
                JObj = settingsJSON;
            }
            jsonObject.put("modeSpecificSettings", JObj);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    /**
     * Adds modeSpecificSettings for portal mode, in place. Unlike the inventory variant it keeps
     * reportFilter, and it rethrows a JSONException as RuntimeException.
     */
    private JSONObject processPortalModeSettings(JSONObject jsonObject) {
        Object JObj = null;
        try {
            // Without setportalModeSettings, the default starts on port 1 with a HIGH signal and a
            // stopInterval of 3.
            if (portalSpecificSettingsObject != null) {
                JObj = portalSpecificSettingsObject.get("modeSpecificSettings");
            } else {
                JSONObject settingsJSON = new JSONObject();
                JSONObject params = new JSONObject();
                params.put("port", 1);
                params.put("signal", "HIGH");
                settingsJSON.put("startTrigger", params);
                settingsJSON.put("stopInterval", 3);
                JObj = settingsJSON;
            }
            jsonObject.put("modeSpecificSettings", JObj);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return jsonObject;
    }

    /**
     * Writes the reader-wide settings into jsonObject. Each optional key is removed when its field
     * is null. This matters because the single-antenna merge passes the antenna's stored object:
     * without the removal, a filter or condition from an earlier merge would stay in it. Any
     * JSONException, such as a start or stop object lacking its wrapper key, becomes a
     * RuntimeException.
     */
    private void setReaderProperties(JSONObject jsonObject) {
        try {
            if (postFilterObject != null)
                jsonObject.put("filter", postFilterObject);
            else
                jsonObject.remove("filter");

            if (radioStartTriggerObject != null)
                jsonObject.put("radioStartConditions", radioStartTriggerObject.getJSONObject("radioStartConditions"));
            else
                jsonObject.remove("radioStartConditions");
            if (radioStopTriggerObject != null)
                jsonObject.put("radioStopConditions", radioStopTriggerObject.getJSONObject("radioStopConditions"));
            else
                jsonObject.remove("radioStopConditions");

            // optional parameter for tag metadata
            if (tagMetaDataObject != null)
                jsonObject.put("tagMetaData", tagMetaDataObject);
            else
                jsonObject.remove("tagMetaData");

            // add enable environment mode
            Object ob;
            // The default is written back to the field, so getEnvironmentMode returns it after the
            // first merge.
            if (environmentMode == null) {
                environmentMode = new JSONObject();
                environmentMode.put("environment", "AUTO_DETECT");
                ob = environmentMode.getString("environment");
            } else
                ob = environmentMode.get("environment");

            jsonObject.put("environment", ob);

            // The default report filter (duration 0, RADIO_WIDE) is also kept in the field. It has
            // no "reportFilter" key, so later merges take the else branch and use it whole.
            if (reportFilterObject == null) {
                reportFilterObject = new JSONObject();
                reportFilterObject.put("duration", 0);
                reportFilterObject.put("type", "RADIO_WIDE");
                ob = reportFilterObject;
            } else {
                // Objects stored by updateReaderDefault are wrapped under "reportFilter" and are
                // unwrapped here; objects passed to setReportFilter without that key are used as
                // they are.
                ob = reportFilterObject.has("reportFilter") == true ? reportFilterObject.getJSONObject("reportFilter") : reportFilterObject;
            }

            jsonObject.put("reportFilter", ob);


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Appends the selects of jsonObject to the antenna's list and returns the index of the first
     * added record, which delPrefilter can later address. Example: with 2 stored selects and 3
     * added, the array holds 5 and 2 is returned. With no stored selects, the new array itself is
     * stored and 0 is returned. A JSONException, such as a missing "selects" key or an added entry
     * that is not an object, returns -1; entries appended before the failure stay.
     */
    public int addSelectRecords(short antenna, JSONObject jsonObject) {
        JSONObject obj = getSetModeObject(antenna).getJSONObject();
        try {
            if (obj.has("selects")) {
                JSONArray firstSelectsArray = obj.getJSONArray("selects");
                JSONArray secondSelectsArray = jsonObject.getJSONArray("selects");
                // Existing one
                JSONArray mselectArray = obj.getJSONArray("selects");
                int mStartindex = mselectArray.length();

                for (int i = 0; i < secondSelectsArray.length(); i++) {
                    // Appends in place to the array the antenna already holds, so the put below
                    // stores that same instance again.
                    mselectArray.put(secondSelectsArray.getJSONObject(i));
                }

                obj.put("selects", mselectArray); // Add only 2nd JSON object to first
                return mStartindex;
            } else {
                obj.put("selects", jsonObject.getJSONArray("selects")); // Add Array
                return 0;
            }

        } catch (JSONException e) {

        }

        return -1;
    }

    /**
     * Copies top-level keys only. Nested objects and arrays are shared with the source, so
     * changing them through the clone changes the cached state too. Returns null on JSONException.
     */
    public JSONObject cloneJSONObject(JSONObject jsonObject) {
        JSONObject clone = new JSONObject();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                clone.put(key, jsonObject.get(key));
            } catch (JSONException e) {
                return null;
            }
        }
        return clone;
    }

    /**
     * Removes the select at a zero-based index and shifts later ones down, which changes the
     * indexes addSelectRecords returned for them. For an antenna without selects, JSONException is
     * thrown and swallowed. An index equal to the length passes the check and reaches
     * JSONArray.remove, which returns null for an out-of-range index and leaves the array
     * unchanged.
     */
    public void delPrefilter(short antenna, int index) {
        JSONObject obj = getSetModeObject(antenna).getJSONObject();
        try {
            JSONArray mselectArray = obj.getJSONArray("selects");
            if (index > mselectArray.length())
                return;
            mselectArray.remove(index);
        } catch (JSONException e) {

        }
    }

    /**
     * Replaces an existing query with an empty object instead of removing it, so merges still emit
     * {} at that antenna's position; antennas without a query are skipped. A JSONException returns
     * at once and leaves later antennas untouched.
     */
    public void delquery(AntennaInfo antennaInfo) {
        short[] queryAntenna = antennaInfo.getAntennaID();
        for (int i = 0; i < queryAntenna.length; i++) {
            if (getSetModeObject(queryAntenna[i]).getJSONObject().has("query")) {
                JSONObject obj = getSetModeObject(queryAntenna[i]).getJSONObject();

                obj.remove("query");
                try {
                    obj.put("query", new JSONObject()); // set Empty object
                } catch (JSONException e) {
                    return;
                }
                getSetModeObject(queryAntenna[i]).setSetModeObject(obj);
            }
        }
    }

    /**
     * Returns {"accesses": [...]} with one entry per listed antenna, in antennaInfo's order, and
     * an empty array where an antenna has none. Returns null on JSONException.
     */
    public JSONObject getAccesses(AntennaInfo antennaInfo) {
        JSONArray accessArray = new JSONArray();

        short[] accessedAntenna = antennaInfo.getAntennaID();
        JSONObject root = new JSONObject();
        try {

            for (int i = 0; i < accessedAntenna.length; i++) {
                JSONObject obj = getSetModeObject(accessedAntenna[i]).getJSONObject();
                Object value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                accessArray.put(i, value);
            }
            root.put("accesses", accessArray);

        } catch (JSONException ex) {
            return null;
        }
        return root;
    }

    public JSONObject getEnvironmentMode() {
        return environmentMode;
    }

    /**
     * Dispatches on the stored type; with no typeObject it builds CUSTOM. A typeObject without a
     * "type" key, or with a value matching no branch, yields null.
     */
    public JSONObject getMergedJSONObject(short[] handledAntennas) {
        if (typeObject == null)
            return getMergedJSONObjectCustom(handledAntennas);

        JSONObject jsonObject = null;

        try {
            String type = typeObject.getString("type");
            if (type.equals("SIMPLE"))
                return getMergedJSONObjectSimple(handledAntennas);

            if (type.equals("CUSTOM"))
                return getMergedJSONObjectCustom(handledAntennas);

            if (type.equals("INVENTORY"))
                return getMergedJSONObjectInventory(handledAntennas);

            if (type.equals("CONVEYOR"))
                return getMergedJSONObjectConveyor(handledAntennas);

            if (type.equals("PORTAL"))
                return getMergedJSONObjectPortal(handledAntennas);
        } catch (JSONException e) {

        }
        return jsonObject;
    }


    /**
     * Builds the CONVEYOR configuration. With one antenna it works on that antenna's stored
     * object, so the reader-wide keys and type are written into the cache, and it returns a
     * shallow clone; an antenna number of 0 is replaced by 1 in the caller's array. With several
     * antennas it builds parallel arrays indexed by position in handledAntennas: for antennas [2,
     * 4], index 1 of each array belongs to antenna 4.
     */
    public JSONObject getMergedJSONObjectConveyor(short[] handledAntennas) {
        JSONObject jsonObject;
        try {
            if (handledAntennas.length == 1) {
                if (handledAntennas[0] == 0)
                    handledAntennas[0] = 1;

                jsonObject = setModeList.get(handledAntennas[0] - 1).getJSONObject();
                setReaderProperties(jsonObject);
                jsonObject.put("type", "CONVEYOR");
                return cloneJSONObject(jsonObject);
            } else {
                jsonObject = new JSONObject();
                JSONArray antennaArray = new JSONArray();
                JSONArray queryArray = new JSONArray();
                JSONArray preFilterArray = new JSONArray();
                JSONArray transmitPower = new JSONArray();
                JSONArray accessArray = new JSONArray();
                JSONArray antennaStopArray = new JSONArray();
                for (int i = 0; i < handledAntennas.length; i++) {
                    antennaArray.put(i, handledAntennas[i]);
                    JSONObject obj = getSetModeObject(handledAntennas[i]).getJSONObject();
                    // obj.get throws when an antenna has no transmitPower, which ends the whole
                    // merge with a RuntimeException.
                    transmitPower.put(i, obj.get("transmitPower"));
                    // query and antennaStopCondition are put only where present. JSONArray.put
                    // with an index pads skipped positions with nulls, which keeps later entries
                    // aligned with "antennas".
                    if (obj.has("query") && obj.get("query") != null)
                        queryArray.put(i, obj.getJSONObject("query"));

                    if (obj.has("antennaStopCondition") && obj.get("antennaStopCondition") != null)
                        antennaStopArray.put(i, obj.get("antennaStopCondition"));

                    // selects and accesses always get an entry, an empty array when absent, so
                    // these arrays match "antennas" in length.
                    Object value = obj.has("selects") && obj.get("selects") != null ? obj.get("selects") : new JSONArray();
                    preFilterArray.put(i, value);

                    if (obj.has("transmitPower") && obj.get("transmitPower") != null)
                        transmitPower.put(i, obj.get("transmitPower"));

                    value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                    accessArray.put(i, value);
                }
                jsonObject.put("antennas", antennaArray);
                jsonObject.put("transmitPower", transmitPower);
                jsonObject.put("query", queryArray);
                jsonObject.put("selects", preFilterArray);
                jsonObject.put("accesses", accessArray);
                jsonObject.put("type", "CONVEYOR");
                jsonObject.put("antennaStopCondition", antennaStopArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Reader-wide keys are added after the per-antenna arrays. This multi-antenna result is
        // freshly built, so it is returned without cloning.
        setReaderProperties(jsonObject);
        return jsonObject;

    }

    /**
     * Same layout and single-versus-multi handling as getMergedJSONObjectConveyor, with type
     * CUSTOM.
     */
    public JSONObject getMergedJSONObjectCustom(short[] handledAntennas) {
        JSONObject jsonObject;
        try {
            if (handledAntennas.length == 1) {
                if (handledAntennas[0] == 0)
                    handledAntennas[0] = 1;

                jsonObject = setModeList.get(handledAntennas[0] - 1).getJSONObject();
                setReaderProperties(jsonObject);
                jsonObject.put("type", "CUSTOM");
                return cloneJSONObject(jsonObject);
            } else {
                jsonObject = new JSONObject();
                JSONArray antennaArray = new JSONArray();
                JSONArray queryArray = new JSONArray();
                JSONArray preFilterArray = new JSONArray();
                JSONArray transmitPower = new JSONArray();
                JSONArray accessArray = new JSONArray();
                JSONArray antennaStopArray = new JSONArray();
                for (int i = 0; i < handledAntennas.length; i++) {
                    antennaArray.put(i, handledAntennas[i]);
                    JSONObject obj = getSetModeObject(handledAntennas[i]).getJSONObject();
                    transmitPower.put(i, obj.get("transmitPower"));
                    if (obj.has("query") && obj.get("query") != null)
                        queryArray.put(i, obj.getJSONObject("query"));

                    // Here getJSONObject requires the stored condition to be a JSONObject; any
                    // other value raises JSONException, which is rethrown as RuntimeException.
                    if (obj.has("antennaStopCondition") && obj.get("antennaStopCondition") != null)
                        antennaStopArray.put(i, obj.getJSONObject("antennaStopCondition"));

                    Object value = obj.has("selects") && obj.get("selects") != null ? obj.get("selects") : new JSONArray();
                    preFilterArray.put(i, value);

                    if (obj.has("transmitPower") && obj.get("transmitPower") != null)
                        transmitPower.put(i, obj.get("transmitPower"));

                    value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                    accessArray.put(i, value);
                }
                jsonObject.put("antennas", antennaArray);
                jsonObject.put("transmitPower", transmitPower);
                jsonObject.put("query", queryArray);
                jsonObject.put("selects", preFilterArray);
                jsonObject.put("accesses", accessArray);
                jsonObject.put("type", "CUSTOM");
                jsonObject.put("antennaStopCondition", antennaStopArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(jsonObject);
        return jsonObject;
    }

    /**
     * Same layout with type INVENTORY, after which processInventoryModeSettings drops reportFilter
     * and adds modeSpecificSettings. On the single-antenna path this happens to the stored object
     * before cloning. The antenna's cached object therefore keeps modeSpecificSettings and lacks
     * reportFilter until the next setReaderProperties.
     */
    public JSONObject getMergedJSONObjectInventory(short[] handledAntennas) {
        JSONObject jsonObject = null;
        try {
            if (handledAntennas.length == 1) {
                if (handledAntennas[0] == 0)
                    handledAntennas[0] = 1;

                jsonObject = setModeList.get(handledAntennas[0] - 1).getJSONObject();
                setReaderProperties(jsonObject);
                jsonObject.put("type", "INVENTORY");
                return cloneJSONObject(processInventoryModeSettings(jsonObject));
            } else {
                jsonObject = new JSONObject();
                JSONArray antennaArray = new JSONArray();
                JSONArray queryArray = new JSONArray();
                JSONArray preFilterArray = new JSONArray();
                JSONArray transmitPower = new JSONArray();
                JSONArray accessArray = new JSONArray();
                JSONArray antennaStopArray = new JSONArray();
                for (int i = 0; i < handledAntennas.length; i++) {
                    antennaArray.put(i, handledAntennas[i]);
                    JSONObject obj = getSetModeObject(handledAntennas[i]).getJSONObject();
                    transmitPower.put(i, obj.get("transmitPower"));
                    if (obj.has("query") && obj.get("query") != null)
                        queryArray.put(i, obj.getJSONObject("query"));

                    if (obj.has("antennaStopCondition") && obj.get("antennaStopCondition") != null)
                        antennaStopArray.put(i, obj.get("antennaStopCondition"));

                    Object value = obj.has("selects") && obj.get("selects") != null ? obj.get("selects") : new JSONArray();
                    preFilterArray.put(i, value);

                    if (obj.has("transmitPower") && obj.get("transmitPower") != null)
                        transmitPower.put(i, obj.get("transmitPower"));

                    value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                    accessArray.put(i, value);
                }
                jsonObject.put("antennas", antennaArray);
                jsonObject.put("transmitPower", transmitPower);
                jsonObject.put("query", queryArray);
                jsonObject.put("selects", preFilterArray);
                jsonObject.put("accesses", accessArray);
                jsonObject.put("type", "INVENTORY");
                jsonObject.put("antennaStopCondition", antennaStopArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(jsonObject);
        return processInventoryModeSettings(jsonObject);
    }

    /**
     * Same layout with type PORTAL, then processPortalModeSettings adds modeSpecificSettings while
     * reportFilter stays in the result.
     */
    public JSONObject getMergedJSONObjectPortal(short[] handledAntennas) {
        JSONObject jsonObject = null;
        try {
            if (handledAntennas.length == 1) {

                if (handledAntennas[0] == 0)
                    handledAntennas[0] = 1;

                jsonObject = setModeList.get(handledAntennas[0] - 1).getJSONObject();
                setReaderProperties(jsonObject);
                jsonObject.put("type", "PORTAL");
                return cloneJSONObject(processPortalModeSettings(jsonObject));
            } else {
                jsonObject = new JSONObject();
                JSONArray antennaArray = new JSONArray();
                JSONArray queryArray = new JSONArray();
                JSONArray preFilterArray = new JSONArray();
                JSONArray transmitPower = new JSONArray();
                JSONArray accessArray = new JSONArray();
                JSONArray antennaStopArray = new JSONArray();
                for (int i = 0; i < handledAntennas.length; i++) {
                    antennaArray.put(i, handledAntennas[i]);
                    JSONObject obj = getSetModeObject(handledAntennas[i]).getJSONObject();
                    transmitPower.put(i, obj.get("transmitPower"));
                    if (obj.has("query") && obj.get("query") != null)
                        queryArray.put(i, obj.getJSONObject("query"));

                    if (obj.has("antennaStopCondition") && obj.get("antennaStopCondition") != null)
                        antennaStopArray.put(i, obj.get("antennaStopCondition"));

                    Object value = obj.has("selects") && obj.get("selects") != null ? obj.get("selects") : new JSONArray();
                    preFilterArray.put(i, value);

                    if (obj.has("transmitPower") && obj.get("transmitPower") != null)
                        transmitPower.put(i, obj.get("transmitPower"));

                    value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                    accessArray.put(i, value);
                }
                jsonObject.put("antennas", antennaArray);
                jsonObject.put("transmitPower", transmitPower);
                jsonObject.put("query", queryArray);
                jsonObject.put("selects", preFilterArray);
                jsonObject.put("accesses", accessArray);
                jsonObject.put("type", "PORTAL");
                jsonObject.put("antennaStopCondition", antennaStopArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(jsonObject);
        return processPortalModeSettings(jsonObject);
    }

    /**
     * Same layout with type SIMPLE and no mode-specific settings.
     */
    public JSONObject getMergedJSONObjectSimple(short[] handledAntennas) {
        JSONObject jsonObject;
        try {
            if (handledAntennas.length == 1) {
                if (handledAntennas[0] == 0)
                    handledAntennas[0] = 1;

                jsonObject = setModeList.get(handledAntennas[0] - 1).getJSONObject();
                setReaderProperties(jsonObject);
                jsonObject.put("type", "SIMPLE");
                return cloneJSONObject(jsonObject);
            } else {
                jsonObject = new JSONObject();
                JSONArray antennaArray = new JSONArray();
                JSONArray queryArray = new JSONArray();
                JSONArray preFilterArray = new JSONArray();
                JSONArray transmitPower = new JSONArray();
                JSONArray accessArray = new JSONArray();
                JSONArray antennaStopArray = new JSONArray();
                for (int i = 0; i < handledAntennas.length; i++) {
                    antennaArray.put(i, handledAntennas[i]);
                    JSONObject obj = getSetModeObject(handledAntennas[i]).getJSONObject();
                    transmitPower.put(i, obj.get("transmitPower"));
                    if (obj.has("query") && obj.get("query") != null)
                        queryArray.put(i, obj.getJSONObject("query"));

                    if (obj.has("antennaStopCondition") && obj.get("antennaStopCondition") != null)
                        antennaStopArray.put(i, obj.get("antennaStopCondition"));

                    Object value = obj.has("selects") && obj.get("selects") != null ? obj.get("selects") : new JSONArray();
                    preFilterArray.put(i, value);

                    if (obj.has("transmitPower") && obj.get("transmitPower") != null)
                        transmitPower.put(i, obj.get("transmitPower"));

                    value = obj.has("accesses") && obj.get("accesses") != null ? obj.get("accesses") : new JSONArray();
                    accessArray.put(i, value);
                }
                jsonObject.put("antennas", antennaArray);
                jsonObject.put("transmitPower", transmitPower);
                jsonObject.put("query", queryArray);
                jsonObject.put("selects", preFilterArray);
                jsonObject.put("accesses", accessArray);
                jsonObject.put("type", "SIMPLE");
                jsonObject.put("antennaStopCondition", antennaStopArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        setReaderProperties(jsonObject);
        return jsonObject;
    }

    public JSONObject getPostFilterObject() {
        return postFilterObject;
    }

    public JSONObject getRadioStartTriggerObject() {
        return radioStartTriggerObject;
    }

    public JSONObject getRadioStopTriggerObject() {
        return radioStopTriggerObject;
    }

    // Report Filter
    public JSONObject getReportFilter() {
        // May be bare or wrapped under a "reportFilter" key, depending on which setter stored it.
        return reportFilterObject;
    }

    /**
     * Takes a 1-based antenna number; 0, or a number above the list size, throws
     * IndexOutOfBoundsException.
     */
    public SetMOdeObject getSetModeObject(int antennaNum) {
        return setModeList.get(antennaNum - 1);
    }

    /**
     * Merges every antenna from 1 to mNumAntennaSupported. A count of 1 takes the single-antenna
     * path and returns a clone. A count of 0 takes the multi-antenna path with empty arrays.
     */
    public JSONObject getSetModeObjectALL() {
        short[] handledAntennas = new short[mNumAntennaSupported];
        for (int i = 0; i < mNumAntennaSupported; i++) {
            handledAntennas[i] = (short) (i + 1);
        }

        return getMergedJSONObject(handledAntennas);
    }

    public JSONArray getTagMetaDataObject() {
        return tagMetaDataObject;
    }

    public JSONObject getTransmitPower() {
        return transmitPower;
    }

    public void removeFilter() {
    }

    /**
     * Puts back the reference saved by storeStopTrigger; before any store, this sets the stop
     * conditions to null. Only the reference was saved, so edits made to that object in between
     * are not undone.
     */
    public void restoreStopTrigger() {
        radioStopTriggerObject = storeradioStopTriggerObject;
    }

    /**
     * Stored on the antenna's object and gathered per antenna into "antennaStopCondition" by the
     * multi-antenna merges.
     */
    public void setAntennaStopCondition(short antennaInfo, JSONObject jsonObject) {
        JSONObject obj = getSetModeObject(antennaInfo).getJSONObject();

        try {
            obj.put("antennaStopCondition", jsonObject);
        } catch (JSONException e) {

        }
    }


    public void setDelayAfterSelects(int delay) {
    }

    /**
     * Stored on the antenna's object. The multi-antenna merges do not gather this key, so it
     * reaches output only through the single-antenna path.
     */
    public void setDelayBetweenAntennaCycles(short antennaInfo, JSONObject jsonObject) {
        JSONObject obj = getSetModeObject(antennaInfo).getJSONObject();

        try {
            obj.put("delayBetweenAntennaCycles", jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Replaces the object rather than editing it, so a JSONObject returned earlier by
     * getEnvironmentMode keeps the old value.
     */
    public void setEnvironmentMode(String environmentMode) {
        try {
            JSONObject envMode = new JSONObject();
            envMode.put("environment", environmentMode);
            this.environmentMode = envMode;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter is reader-wide and antennaInfo plays no part, as with setPostFilter(JSONObject).
     */
    public void setFilter(AntennaInfo antennaInfo, JSONObject postFilterObject) {
        this.postFilterObject = postFilterObject;
    }

    /**
     * Stores {"modeSpecificSettings": {"interval": {"unit": value, "value": time}}}, which
     * inventory merges use in place of the 1-second default.
     */
    public void setInventoryModeSettings(String value, int time) {
        JSONObject obj = new JSONObject();
        JSONObject modeSpecific = new JSONObject();
        inventorySpecificSettingObject = new JSONObject();

        try {
            modeSpecific.put("unit", value);
            modeSpecific.put("value", time);
            obj.put("interval", modeSpecific);
            inventorySpecificSettingObject.put("modeSpecificSettings", obj);

        } catch (JSONException e) {

        }
    }

    public void setLinkedProfile(int delay) {
    }


    /**
     * Changes only the count used by delAllPrefilter and getSetModeObjectALL; setModeList keeps
     * the size the constructor gave it.
     */
    public void setNumAntennasSupported(int value) {
        mNumAntennaSupported = value;
    }

    /**
     * A new typeObject is created before the switch, so a value matching no case leaves it without
     * "type", and getMergedJSONObject then returns null.
     */
    public void setOperatingMode(ENUM_OPERATING_MODE enum_operating_mode) {
        typeObject = new JSONObject();
        try {
            switch (enum_operating_mode) {
                case INVENTORY_MODE:
                    typeObject.put("type", "INVENTORY");
                    break;
                case CUSTOM_MODE:
                    typeObject.put("type", "CUSTOM");
                    break;
                case PORTAL_MODE:
                    typeObject.put("type", "PORTAL");
                    break;
                case SIMPLE_MODE:
                    typeObject.put("type", "SIMPLE");
                    break;
                case CONVEYOR_MODE:
                    typeObject.put("type", "CONVEYOR");
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {

        }
    }

    public void setRadioStartTrigger(JSONObject jsonObject) {
        radioStartTriggerObject = jsonObject;
    }

    public void setReportFilter(JSONObject jsonObject) {
        reportFilterObject = jsonObject;
    }

    /**
     * Like delayBetweenAntennaCycles, this is kept on the antenna's object and is not gathered by
     * multi-antenna merges.
     */
    public void setRssiFilter(short antennaInfo, JSONObject jsonObject) {
        JSONObject obj = getSetModeObject(antennaInfo).getJSONObject();

        try {
            obj.put("rssiFilter", jsonObject);
        } catch (JSONException e) {

        }
    }

    /**
     * Takes a zero-based list index, unlike getSetModeObject: index 0 replaces antenna 1's entry.
     * Returns the entry previously at that index.
     */
    public SetMOdeObject setSetModeObject(int index, SetMOdeObject setModeObject) {
        return setModeList.set(index, setModeObject);
    }

    public void setTagMetaDataObject(JSONArray tagMetaDataBitmask) {
        // If the API is called with a null object or an empty object then the tagMetaData parameter will be reset in the configuration
        if (tagMetaDataBitmask == null || tagMetaDataBitmask.length() <= 0)
            this.tagMetaDataObject = null;
        else
            this.tagMetaDataObject = tagMetaDataBitmask;
    }

    /**
     * Multi-antenna merges read this key from every merged antenna, so each one needs a transmit
     * power before such a merge.
     */
    public void setTransmitPower(short antenaID, int powerIndex) {
        JSONObject obj = getSetModeObject(antenaID).getJSONObject();
        try {
            obj.put("transmitPower", powerIndex);
        } catch (JSONException e) {

        }
    }

    /**
     * Only an immediate start trigger changes state: it clears the start conditions, so the key is
     * removed in the next merge. Other trigger types leave the stored conditions as they are.
     */
    public void setTriggerInfo(TriggerInfo triggerInfo) {
        if (triggerInfo == null)
            return;
        if (triggerInfo.StartTrigger.getTriggerType().equals(START_TRIGGER_TYPE.START_TRIGGER_TYPE_IMMEDIATE)) {
            radioStartTriggerObject = null; // Set null
        }
    }

    /**
     * Stores {"modeSpecificSettings": {"startTrigger": {"port", "signal"}, "stopInterval": time}},
     * which portal merges use instead of the defaults.
     */
    public void setportalModeSettings(int port, String signal, int time) {
        JSONObject obj = new JSONObject();
        JSONObject modeSpecific = new JSONObject();
        portalSpecificSettingsObject = new JSONObject();

        try {
            modeSpecific.put("port", port); // 1
            modeSpecific.put("signal", signal); //HIGH
            obj.put("startTrigger", modeSpecific);
            obj.put("stopInterval", time); //3
            portalSpecificSettingsObject.put("modeSpecificSettings", obj);

        } catch (JSONException e) {

        }
    }

    /**
     * Saves only the reference, for restoreStopTrigger to put back.
     */
    public void storeStopTrigger() {
        storeradioStopTriggerObject = radioStopTriggerObject;
    }

    /**
     * Applies a configuration in the merged layout back into the cache. Nothing happens without an
     * "antennas" array. Otherwise every key is visited once per antenna, and position i ties
     * array-valued settings to antenna antArray[i]. Reader-wide keys are therefore applied
     * repeatedly with the same value. Any JSONException becomes a RuntimeException, and settings
     * already applied stay.
     */
    public void updateReaderDefault(JSONObject jsonObject) {

        try {

            JSONArray antArray = jsonObject.optJSONArray("antennas");
            if (antArray != null) {
                for (int i = 0; i < antArray.length(); i++) {
                    // A fresh key iterator per antenna, so every key is applied for each position
                    // i.
                    Iterator<String> keys = jsonObject.keys();

                    while (keys.hasNext()) {
                        String settingName = keys.next();
                        switch (settingName) {
                            case "type":
                                ENUM_OPERATING_MODE enum_operating_mode = null;
                                String operType = jsonObject.getString("type");
                                switch (operType) {
                                    case "CUSTOM":
                                        enum_operating_mode = ENUM_OPERATING_MODE.CUSTOM_MODE;
                                        break;
                                    case "INVENTORY":
                                        enum_operating_mode = ENUM_OPERATING_MODE.INVENTORY_MODE;
                                        break;
                                    case "PORTAL":
                                        enum_operating_mode = ENUM_OPERATING_MODE.PORTAL_MODE;
                                        break;
                                    case "CONVEYOR":
                                        enum_operating_mode = ENUM_OPERATING_MODE.CONVEYOR_MODE;
                                        break;
                                    case "SIMPLE":
                                        enum_operating_mode = ENUM_OPERATING_MODE.SIMPLE_MODE;
                                        break;

                                }
                                // unknown types leave the current operating mode untouched
                                if (enum_operating_mode != null)
                                    setOperatingMode(enum_operating_mode);
                                break;
                            case "linkProfile":
                                setLinkedProfile(jsonObject.getInt(settingName));
                                break;
                            // An array of per-antenna queries is skipped; only a single query
                            // object is applied, to each antenna.
                            case "query":
                                if (jsonObject.get(settingName) instanceof JSONArray)
                                    break;
                                else if (jsonObject.get(settingName) instanceof JSONObject)
                                    setQuery((short) antArray.getInt(i), (jsonObject.getJSONObject(settingName)));
                                break;
                            case "transmitPower":
                                // An array gives antenna i its i-th value: antennas [1, 3] with
                                // powers [200, 150] set antenna 3 to 150. A single number is set
                                // on every antenna.
                                if (jsonObject.get(settingName) instanceof JSONArray)
                                    setTransmitPower((short) antArray.getInt(i), (jsonObject.getJSONArray(settingName).getInt(i)));
                                else if (jsonObject.get(settingName) instanceof Number)
                                    setTransmitPower((short) antArray.getInt(i), (jsonObject.getInt(settingName)));
                                break;
                            case "delayBetweenAntennaCycles":
                                setDelayBetweenAntennaCycles((short) antArray.getInt(i), jsonObject.getJSONObject(settingName));
                                break;
                            case "delayAfterSelects":
                                setDelayAfterSelects(jsonObject.optInt(settingName));
                                break;
                            case "antennaStopCondition":
                                // As with query, only the object form is applied and the array
                                // form is skipped.
                                if (jsonObject.get(settingName) instanceof JSONArray)
                                    break;
                                else if (jsonObject.get(settingName) instanceof JSONObject)
                                    setAntennaStopCondition((short) antArray.getInt(i), jsonObject.getJSONObject(settingName));
                                break;
                            case "rssiFilter":
                                setRssiFilter((short) antArray.getInt(i), jsonObject.getJSONObject(settingName));
                                break;
                            case "radioStartConditions":
                                // Wrapped under "radioStartConditions" because setReaderProperties
                                // unwraps that key; the stop conditions and report filter below
                                // are wrapped the same way.
                                setRadioStartTrigger(new JSONObject().put("radioStartConditions", jsonObject.getJSONObject(settingName)));
                                break;
                            case "radioStopConditions":
                                setRadioStopTrigger(new JSONObject().put("radioStopConditions", jsonObject.getJSONObject(settingName)));
                                break;
                            case "tagMetaData":
                                setTagMetaDataObject(jsonObject.getJSONArray(settingName));
                                break;
                            case "reportFilter":
                                setReportFilter(new JSONObject().put("reportFilter", jsonObject.getJSONObject(settingName)));
                                break;
                            case "selects":
                                // An array is split by position in setSelectRecords, and an object
                                // is unwrapped by its "selects" key.
                                if (jsonObject.get(settingName) instanceof JSONArray)
                                    setSelectRecords((short) antArray.getInt(i), jsonObject.getJSONArray(settingName), i);
                                else if (jsonObject.get(settingName) instanceof JSONObject)
                                    setSelectRecords((short) antArray.getInt(i), jsonObject.getJSONObject(settingName));
                                break;

                        }
                    }
                }
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

}
