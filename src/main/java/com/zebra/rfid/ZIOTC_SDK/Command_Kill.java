/*
 * Represents a tag kill operation. It is filled either by parsing a dotted command line in
 * FromString or through the setters, then rendered two ways: ToString rebuilds the lowercase
 * command line, and ToJsonString builds an accesses payload with a single KILL entry. A presence
 * map records which optional values were given, and both serializers emit only those, so a value
 * explicitly set to zero still appears. The report and access config objects exist only after
 * FromString or a direct assignment, and ToJsonString uses neither them nor CriteriaIndex.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Kill command: builds the command string and the JSON payload that kill (disable) RFID tags.
 */

public class Command_Kill extends Command {
    public final static String commandName = "Kill";
    public final static String cloudCommand = "PUT:/cloud/mode";

    private long Password;

    private short CriteriaIndex;

    /**
     * Keyed by the exact names used in the get calls below. The constructor seeds each key with
     * false because Map.get on a missing key returns null, and unboxing that null in an if would
     * throw NullPointerException.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Param_ReportConfig ReportConfig;

    public  Param_AccessConfig AccessConfig;

    public Command_Kill() {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("CriteriaIndex", false);
    }

    public long getPassword() {
        return Password;
    }

    public short getCriteriaIndex() {
        return CriteriaIndex;
    }

    public void FromJsonString(String jsonString) {
    }

    public void FromString(String commandString) {
        // Only the text before the first comma is searched for this command's own values, while
        // the config objects below receive the whole string.
        String cmdLine = commandString.split(",")[0];
        String[] commandPrefix = cmdLine.split("\\.");
        String nodeValue = "", paramPath = "";

        ReportConfig = new Param_ReportConfig();
        ReportConfig.FromString(commandString);

        AccessConfig = new Param_AccessConfig();
        AccessConfig.FromString(commandString);

        paramPath = "Password";
        nodeValue = ZIOTCUtil.GetNodeValue(commandPrefix, paramPath);
        // A missing or blank value leaves both the field and its presence flag unchanged, so
        // values set earlier through the setters survive a parse.
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            Password = (Long)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "long", "Hex");
            _paramPresentDict.put(paramPath, true);

        }
        paramPath = "CriteriaIndex";
        nodeValue = ZIOTCUtil.GetNodeValue(commandPrefix, paramPath);
        if (!ZIOTCUtil.isNullOrBlank(nodeValue)) {
            CriteriaIndex = (short)ZIOTCUtil.ParseValueTypeFromString(nodeValue, "short", "");
            _paramPresentDict.put(paramPath, true);

        }
    }

    @Override
    public String ToJsonString() {
        JSONObject rootObject = new JSONObject();
        JSONArray accessArray = new JSONArray();
        JSONObject accessObject = new JSONObject();
        JSONObject configObject = new JSONObject();

        try {
            rootObject.put("accesses", accessArray);
            if (_paramPresentDict.get("Password")) {
                // Long.toHexString gives lowercase digits without padding, e.g. 5 becomes "5" and
                // 0x1A becomes "1a". The result is
                // {"accesses":[{"type":"KILL","config":{"password":"1a"}}]}, and with no password
                // config is an empty object.
                String password_hex = Long.toHexString(Password);
                JSONObject passwordObject = new JSONObject();
                passwordObject.put("password",password_hex);

                configObject.put("password", password_hex);
            }
            accessArray.put(accessObject);
            accessObject.put("type", "KILL");
            accessObject.put("config", configObject);

        }catch (JSONException e) {
            // JSONException is checked, so it is rethrown wrapped and callers need not handle a
            // checked exception.
            throw new RuntimeException(e);
        }
        return rootObject.toString();
    }

    public String ToString() {
        StringBuilder commandStringBuilder = new StringBuilder();
        commandStringBuilder.append(Command_Kill.commandName.toLowerCase(Locale.ENGLISH));
        if (ReportConfig != null) {
            commandStringBuilder.append(ReportConfig.ToString());
        }
        if (AccessConfig != null) {
            commandStringBuilder.append(AccessConfig.ToString());
        }

        if (_paramPresentDict.get("Password")) {
            commandStringBuilder.append(" ").append(".Password".toLowerCase(Locale.ENGLISH)).append(" ");
            // Uppercase hex padded to at least two digits, unlike the JSON form: Password 5 with
            // CriteriaIndex 3 yields "kill .password 05 .criteriaindex 3" when neither config
            // object is set.
            commandStringBuilder.append(String.format("%02X", Password));
        }
        if (_paramPresentDict.get("CriteriaIndex")) {
            commandStringBuilder.append(" ").append(".CriteriaIndex".toLowerCase(Locale.ENGLISH)).append(" ");
            commandStringBuilder.append(CriteriaIndex);
        }

        return commandStringBuilder.toString();
    }

    public void setPassword(long param) {
        _paramPresentDict.put("Password", true);
        Password = param;
    }
    public void setCriteriaIndex(short param) {
        _paramPresentDict.put("CriteriaIndex", true);
        CriteriaIndex = param;
    }


    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public String getCommand() {
        return  cloudCommand;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_KILL;
    }
}
