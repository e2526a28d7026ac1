/*
 * Holds the settings for a reader stop-trigger command and renders them either as a dotted text
 * command or as a JSON body under "radioStopConditions". Each setter, and FromString when it finds
 * a node, marks its parameter in a shared presence map. ToString and ToJsonString write only
 * parameters marked there, so a value never set or parsed stays out of both outputs. ToJsonString
 * picks its keys from the trigger type, which only setTriggerType assigns, so that setter must run
 * before the JSON form is built. FromJsonString does nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import helpers.ChannelHelper;

import com.zebra.rfid.api3.GPITrigger;
import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command_SetStopTrigger extends Command {
    public  static  final String commandName = "SetStopTrigger";

    /**
     * Presence flags keyed by the exact parameter names used in FromString, ToString and
     * ToJsonString, including the lower-case "enableStopOnAccessCount". Those methods unbox the
     * looked-up value directly, so any key they read must be seeded in the constructor, or the
     * lookup throws a NullPointerException.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    private boolean StopOnHandHeldTrigger;

    private boolean IgnoreHandHeldTrigger;

    private STOP_TRIGGER_TYPE TriggerType;

    private boolean EnableStopOntagcount;

    private boolean DisableStopOntagcount;

    private long StopTagCount;

    private boolean EnableStopOnTimeout;

    private boolean DisableStopOnTimeout;

    private long StopTimeout;

    private boolean EnableStopOnInventoryCount;

    private boolean DisableStoponInventoryCount;

    private long StopInventoryCount;

    private boolean enableStopOnAccessCount;

    private boolean DisableStopOnAccessCount;

    private int StopAccessCount;

    /**
     * GPI input conditions written to the "gpis" array when the trigger type is
     * STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT; only setGPI assigns it.
     */
    private GPITrigger[] GPI;

    /**
     * Seeds every parameter as absent so later unboxed lookups find a value. A fresh instance
     * therefore prints as just "setstoptrigger" and serializes to {"radioStopConditions":{}},
     * since TriggerType is still null.
     */
    public Command_SetStopTrigger()
    {
        _paramPresentDict.put("StopOnHandHeldTrigger", false);
        _paramPresentDict.put("IgnoreHandHeldTrigger", false);
        _paramPresentDict.put("TriggerType", false);
        _paramPresentDict.put("EnableStopOntagcount", false);
        _paramPresentDict.put("DisableStopOntagcount", false);
        _paramPresentDict.put("StopTagCount", false);
        _paramPresentDict.put("EnableStopOnTimeout", false);
        _paramPresentDict.put("DisableStopOnTimeout", false);
        _paramPresentDict.put("StopTimeout", false);
        _paramPresentDict.put("EnableStopOnInventoryCount", false);
        _paramPresentDict.put("DisableStoponInventoryCount", false);
        _paramPresentDict.put("StopInventoryCount", false);
        _paramPresentDict.put("enableStopOnAccessCount", false);
        _paramPresentDict.put("DisableStopOnAccessCount", false);
        _paramPresentDict.put("StopAccessCount", false);
        _paramPresentDict.put("GPI", false);
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_SETSTOPTRIGGER;
    }

    /**
     * Reads only the text before the first comma, split on dots into nodes. Flag parameters are
     * matched by node presence and numeric ones by node value. Presence flags are only switched on
     * here, never off. An absent flag node sets its field false but leaves its presence entry as
     * it was. An absent or blank numeric node leaves both the field and its entry untouched, so
     * values from earlier setter calls survive.
     */
    public void FromString (String s ){
        String[] allnodes = s.split(",");

        String[] nodes = allnodes[0].split("\\.");
        String nodeValue = "";


        if (ZIOTCUtil.IsNodePresent(nodes, "StopOnHandHeldTrigger"))
        {
            _paramPresentDict.put("StopOnHandHeldTrigger", true);
            StopOnHandHeldTrigger = true;
        }
        else
        {
            StopOnHandHeldTrigger = false;
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "IgnoreHandHeldTrigger"))
        {
            _paramPresentDict.put("IgnoreHandHeldTrigger", true);
            IgnoreHandHeldTrigger = true;
        }
        else
        {
            IgnoreHandHeldTrigger = false;
        }

        // TriggerType is read but not applied from the string form
         if (!ZIOTCUtil.isNullOrBlank(ZIOTCUtil.GetNodeValue(nodes, "TriggerType")))
        {
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "EnableStopOntagcount"))
        {
            _paramPresentDict.put("EnableStopOntagcount", true);
            EnableStopOntagcount = true;
        }
        else
        {
            EnableStopOntagcount = false;
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "DisableStopOntagcount"))

        {
            _paramPresentDict.put("DisableStopOntagcount", true);
            DisableStopOntagcount = true;
        }
        else
        {
            DisableStopOntagcount = false;
        }

        // The value is parsed as "long" and cast. The presence flag is set only after the parse
        // returns, so a parse that throws leaves the parameter marked absent.
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "StopTagCount");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            StopTagCount = (long)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long","");
            _paramPresentDict.put("StopTagCount", true);
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "EnableStopOnTimeout"))
        {
            _paramPresentDict.put("EnableStopOnTimeout", true);
            EnableStopOnTimeout = true;
        }
        else
        {
            EnableStopOnTimeout = false;
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "DisableStopOnTimeout"))
        {
            _paramPresentDict.put("DisableStopOnTimeout", true);
            DisableStopOnTimeout = true;
        }
        else
        {
            DisableStopOnTimeout = false;
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "StopTimeout");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            StopTimeout = (long)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long", "");
            _paramPresentDict.put("StopTimeout", true);
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "EnableStopOnInventoryCount"))
        {
            _paramPresentDict.put("EnableStopOnInventoryCount", true);
            EnableStopOnInventoryCount = true;
        }
        else
        {
            EnableStopOnInventoryCount = false;
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "DisableStoponInventoryCount"))
        {
            _paramPresentDict.put("DisableStoponInventoryCount", true);
            DisableStoponInventoryCount = true;
        }
        else
        {
            DisableStoponInventoryCount = false;
        }

        // The inventory count parsed here is what ToJsonString writes as "antennaCycles".
        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "StopInventoryCount");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            StopInventoryCount = (long)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long","");
            _paramPresentDict.put("StopInventoryCount", true);
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "enableStopOnAccessCount"))
        {
            _paramPresentDict.put("enableStopOnAccessCount", true);
            enableStopOnAccessCount = true;
        }
        else
        {
          enableStopOnAccessCount = false;
        }

        if (ZIOTCUtil.IsNodePresent(nodes, "DisableStopOnAccessCount"))
        {
            _paramPresentDict.put("DisableStopOnAccessCount", true);
            DisableStopOnAccessCount = true;
        }
        else
        {
            DisableStopOnAccessCount = false;
        }

        nodeValue = ZIOTCUtil.GetNodeValue(nodes, "StopAccessCount");
        if (!ZIOTCUtil.isNullOrBlank(nodeValue))
        {
            // Parsed as "int" to match its int field, unlike the other counts, which are long.
            StopAccessCount = (int)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "int", "");
            _paramPresentDict.put("StopAccessCount", true);
        }

    }
    /**
     * Builds {"radioStopConditions": {...}} with keys chosen by getTriggerType(). DURATION gives
     * only duration. N_ATTEMPTS_WITH_TIMEOUT gives antennaCycles, ACCESS_N_ATTEMPTS_WITH_TIMEOUT
     * gives tagCount from StopAccessCount, TAG_OBSERVATION_WITH_TIMEOUT gives tagCount from
     * StopTagCount, and GPI_WITH_TIMEOUT gives gpis; each of these also adds duration. Each key
     * appears only if its parameter is marked present. For example, N_ATTEMPTS_WITH_TIMEOUT with
     * StopInventoryCount 3 and StopTimeout 2000 yields antennaCycles 3 and duration 2000. A null
     * or other type yields an empty object. The hand-held and enable/disable flags never reach the
     * JSON.
     */
    @Override
    public  String ToJsonString()
    {
        String data="";
        JSONObject mainObject = new JSONObject();
        JSONObject obj = new JSONObject();

        try {

            // The constant sits on the left of equals, so a null trigger type falls through every
            // branch instead of throwing.
            if (STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_DURATION.equals(getTriggerType())) {
                if (_paramPresentDict.get("StopTimeout")) {
                    obj.put("duration",StopTimeout);
                }
            } else if (STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_N_ATTEMPTS_WITH_TIMEOUT.equals(getTriggerType())) {
                if (_paramPresentDict.get("StopInventoryCount")) {
                    obj.put("antennaCycles", StopInventoryCount);
                }

                if (_paramPresentDict.get("StopTimeout")) {
                    obj.put("duration",StopTimeout);
                }
            } else if (STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_ACCESS_N_ATTEMPTS_WITH_TIMEOUT.equals(getTriggerType())) {
                // This branch reuses the "tagCount" key but fills it from StopAccessCount, not
                // StopTagCount.
                if (_paramPresentDict.get("StopAccessCount")) {
                    obj.put("tagCount", StopAccessCount);

                }

                if (_paramPresentDict.get("StopTimeout")) {
                    obj.put("duration",StopTimeout);
                }


            } else if (STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_TAG_OBSERVATION_WITH_TIMEOUT.equals(getTriggerType())) {
                if (_paramPresentDict.get("StopTagCount")) {
                    obj.put("tagCount",StopTagCount);
                }

                if (_paramPresentDict.get("StopTimeout")) {
                    obj.put("duration",StopTimeout);
                }
            } else if (STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_GPI_WITH_TIMEOUT.equals(getTriggerType())) {
                // Each GPITrigger becomes {"port": n, "signal": "HIGH"|"LOW"}, with the signal
                // taken from getSinal(). Array order follows the array passed to setGPI.
                if (_paramPresentDict.get("GPI")) {
                    JSONArray myArrayList = new JSONArray();
                    for (int i = 0; i < GPI.length; i++) {
                        JSONObject gpi = new JSONObject();
                        gpi.put("port",GPI[i].getPortNumber());
                        if (GPI[i].getSinal())
                            gpi.put("signal", "HIGH");
                        else gpi.put("signal", "LOW");
                        myArrayList.put(gpi);
                    }
                    obj.put("gpis",myArrayList);
                }

                if (_paramPresentDict.get("StopTimeout")) {
                    obj.put("duration",StopTimeout);
                }
            }

            mainObject.put("radioStopConditions",obj);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        data = mainObject.toString();
        return data;
    }

    @Override
    public void FromJsonString(String s )
    {
    }

    /**
     * Builds the dotted text form, starting with the command name lower-cased to "setstoptrigger".
     * A boolean parameter is passed to the helper only if it is marked present and also true, so a
     * flag set to false writes nothing. A numeric parameter is written whenever marked present:
     * the helper gets its name with a " " suffix, then the number is appended. Neither TriggerType
     * nor GPI appears in this form.
     */
    public  String ToString()
    {
        StringBuilder sb = new StringBuilder();
        // A fixed English locale keeps lower-casing independent of the device default, where rules
        // such as Turkish dotted and dotless i would change the letters.
        Locale locale = Locale.ENGLISH;
        sb.append(commandName.toLowerCase(locale));

        if (_paramPresentDict.get("StopOnHandHeldTrigger"))
        {
            if(StopOnHandHeldTrigger) ChannelHelper.appendLowerCase(".StopOnHandHeldTrigger", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("IgnoreHandHeldTrigger"))
        {   if(IgnoreHandHeldTrigger) ChannelHelper.appendLowerCase(".IgnoreHandHeldTrigger", locale, new StringBuilder(" "), sb);
        }

        // TriggerType is not written to the string form
        if (_paramPresentDict.get("TriggerType"))
        {
        }

        if (_paramPresentDict.get("EnableStopOntagcount"))
        {
            if(EnableStopOntagcount) ChannelHelper.appendLowerCase(".EnableStopOntagcount", locale, new StringBuilder(" "), sb);
        }

        if (_paramPresentDict.get("DisableStopOntagcount"))
        {
            if(DisableStopOntagcount) ChannelHelper.appendLowerCase(".DisableStopOntagcount", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("StopTagCount"))
        {
            // The " " suffix passed to the helper separates the name from the number appended on
            // the next line.
            ChannelHelper.appendLowerCaseWithSuffix(".StopTagCount", locale, new StringBuilder(" "), " ", sb);
            sb.append(StopTagCount);
        }

        if (_paramPresentDict.get("EnableStopOnTimeout"))
        {
            if(EnableStopOnTimeout) ChannelHelper.appendLowerCase(".EnableStopOnTimeout", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("DisableStopOnTimeout"))
        {
            if(DisableStopOnTimeout) ChannelHelper.appendLowerCase(".DisableStopOnTimeout", locale, new StringBuilder(" "), sb);

        }

        // The timeout is written for any trigger type, unlike the JSON form, which includes it
        // only for the listed types.
        if (_paramPresentDict.get("StopTimeout"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".StopTimeout", locale, new StringBuilder(" "), " ", sb);
            sb.append(StopTimeout);
        }

        if (_paramPresentDict.get("EnableStopOnInventoryCount"))
        {
            if(EnableStopOnInventoryCount) ChannelHelper.appendLowerCase(".EnableStopOnInventoryCount", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("DisableStoponInventoryCount"))
        {
            if(DisableStoponInventoryCount) ChannelHelper.appendLowerCase(".DisableStoponInventoryCount", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("StopInventoryCount"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".StopInventoryCount", locale, new StringBuilder(" "), " ", sb);
            sb.append(StopInventoryCount);
        }

        if (_paramPresentDict.get("enableStopOnAccessCount"))
        {
            if(enableStopOnAccessCount) ChannelHelper.appendLowerCase(".enableStopOnAccessCount", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("DisableStopOnAccessCount"))
        {
            if(DisableStopOnAccessCount) ChannelHelper.appendLowerCase(".DisableStopOnAccessCount", locale, new StringBuilder(" "), sb);

        }

        if (_paramPresentDict.get("StopAccessCount"))
        {
            ChannelHelper.appendLowerCaseWithSuffix(".StopAccessCount", locale, new StringBuilder(" "), " ", sb);
            sb.append(StopAccessCount);
        }

        return sb.toString();
    }

    public boolean getStopOnHandHeldTrigger() {
        return  StopOnHandHeldTrigger;
    }
    /**
     * Every setter marks its parameter present before storing the value. That is what makes
     * ToString and ToJsonString emit it even when the value is false or zero.
     */
    public void setStopOnHandHeldTrigger(boolean value) {
        _paramPresentDict.put("StopOnHandHeldTrigger",true);
        StopOnHandHeldTrigger = value;
    }

    public boolean getIgnoreHandHeldTrigger() {
        return  IgnoreHandHeldTrigger;
    }
    public void setIgnoreHandHeldTrigger(boolean value) {
        _paramPresentDict.put("IgnoreHandHeldTrigger",true);

        IgnoreHandHeldTrigger = value;
    }

    public STOP_TRIGGER_TYPE getTriggerType() {
        return  TriggerType;
    }
    /**
     * The only assignment of TriggerType; ToJsonString chooses its keys from this value.
     */
    public void setTriggerType(STOP_TRIGGER_TYPE value) {
        _paramPresentDict.put("TriggerType",true);

        TriggerType = value;
    }

    public boolean getEnableStopOntagcount() {
        return  EnableStopOntagcount;
    }
    public void setEnableStopOntagcount(boolean value) {
        _paramPresentDict.put("EnableStopOntagcount",true);

        EnableStopOntagcount = value;
    }

    public boolean getDisableStopOntagcount() {
        return  DisableStopOntagcount;
    }
    public void setDisableStopOntagcount(boolean value) {
        _paramPresentDict.put("DisableStopOntagcount",true);

        DisableStopOntagcount = value;
    }

    public long getStopTagCount() {
        return  StopTagCount;
    }
    public void setStopTagCount(long value) {
        _paramPresentDict.put("StopTagCount",true);

        StopTagCount = value;
    }

    public boolean getEnableStopOnTimeout() {
        return  EnableStopOnTimeout;
    }
    public void setEnableStopOnTimeout(boolean value) {
        _paramPresentDict.put("EnableStopOnTimeout",true);

        EnableStopOnTimeout = value;
    }

    public boolean getDisableStopOnTimeout() {
        return  DisableStopOnTimeout;
    }
    public void setDisableStopOnTimeout(boolean value) {
        _paramPresentDict.put("DisableStopOnTimeout",true);

        DisableStopOnTimeout = value;
    }

    public long getStopTimeout() {
        return  StopTimeout;
    }
    public void setStopTimeout(long value) {
        _paramPresentDict.put("StopTimeout",true);

        StopTimeout = value;
    }

    public boolean getEnableStopOnInventoryCount() {
        return  EnableStopOnInventoryCount;
    }
    public void setEnableStopOnInventoryCount(boolean value) {
        _paramPresentDict.put("EnableStopOnInventoryCount",true);

        EnableStopOnInventoryCount = value;
    }

    public boolean getDisableStoponInventoryCount() {
        return  DisableStoponInventoryCount;
    }
    public void setDisableStoponInventoryCount(boolean value) {
        _paramPresentDict.put("DisableStoponInventoryCount",true);

        DisableStoponInventoryCount = value;
    }

    public long getStopInventoryCount() {
        return  StopInventoryCount;
    }
    public void setStopInventoryCount(long value) {
        _paramPresentDict.put("StopInventoryCount",true);

        StopInventoryCount = value;
    }

    public boolean getenableStopOnAccessCount() {
        return  enableStopOnAccessCount;
    }
    public void setenableStopOnAccessCount(boolean value) {
        _paramPresentDict.put("enableStopOnAccessCount",true);

        enableStopOnAccessCount = value;
    }

    public boolean getDisableStopOnAccessCount() {
        return  DisableStopOnAccessCount;
    }
    public void setDisableStopOnAccessCount(boolean value) {
        _paramPresentDict.put("DisableStopOnAccessCount",true);

        DisableStopOnAccessCount = value;
    }

    public int getStopAccessCount() {
        return  StopAccessCount;
    }
    /**
     * Takes an int, matching the int parse in FromString and the "tagCount" JSON value.
     */
    public void setStopAccessCount(int value) {
        _paramPresentDict.put("StopAccessCount",true);

        StopAccessCount = value;
    }

    /**
     * Stores the caller's array reference as is, so ToJsonString reads the elements as they are
     * when it runs.
     */
    public void setGPI(GPITrigger[] gpi) {
        _paramPresentDict.put("GPI",true);

        GPI = gpi;
    }
}
