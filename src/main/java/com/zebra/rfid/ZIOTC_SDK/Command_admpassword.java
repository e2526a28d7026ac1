/*
 * Builds and parses the "admpassword" command line used to change the admin connection password.
 * Setters or FromString store three values: the new password, its re-entry and the old password.
 * Each stored value marks a flag in _paramPresentDict. ToString appends the flagged values in the
 * order password, reenter, oldpassword, with lowercased option names. No JSON or cloud request is
 * produced: ToJsonString and getCommand return null and FromJsonString does nothing.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Command Class implementation for changing the password of the admin connection for SDK.
 */

public class Command_admpassword extends Command {
    public final static String commandName = "admpassword";
    private String Password;
    private String OldPassword;
    private String ReEnter;
    /**
     * All three keys start false in the constructor; ToString unboxes each lookup, so the keys
     * must stay present.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Command_admpassword() {
        _paramPresentDict.put("Password", false);
        _paramPresentDict.put("ReEnter", false);
        _paramPresentDict.put("OldPassword", false);
    }

    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        // Example: setPassword("new") then setReEnter("new") yields "admpassword .password new
        // .reenter new"; the old password is left out until it is set.
        if (_paramPresentDict.get("Password")) {
            cmd.append(" ").append(".Password".toLowerCase(Locale.ENGLISH)).append(" ").append(this.Password);
        }
        if (_paramPresentDict.get("ReEnter")) {
            cmd.append(" ").append(".ReEnter".toLowerCase(Locale.ENGLISH)).append(" ").append(this.ReEnter);
        }
        if (_paramPresentDict.get("OldPassword")) {
            cmd.append(" ").append(".OldPassword".toLowerCase(Locale.ENGLISH)).append(" ").append(this.OldPassword);
        }
        return cmd.toString();
    }

    /**
     * Programs the command properties according to a string-encoded representation of the command in the
     * ZIOTC command line format.
     *
     * @param command command format to convert.
     */
    public void FromString(String command) {
        String[] strSplit = command.split(",");
        // Only the first comma-separated segment is searched, as dot-separated nodes looked up by
        // name.
        String[] compositeParamStrSplit = strSplit[0].split("\\.");
        String value;
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Password");
        // A blank or missing node keeps any value already set, so parsing adds to the setters'
        // values rather than clearing them.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.Password = value;
            _paramPresentDict.put("Password", true);
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "ReEnter");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.ReEnter = value;
            _paramPresentDict.put("ReEnter", true);
        }
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "OldPassword");
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.OldPassword = value;
            _paramPresentDict.put("OldPassword", true);
        }
    }

    /**
     * @implNote Method to get the Command Name.
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    /**
     * @implNote Method to get the Command Type.
     */
    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_ADMPASSWORD;
    }

    @Override
    public void FromJsonString(String jsonString) {

    }

    @Override
    public String ToJsonString() {
        return null;
    }

    @Override
    public String getCommand() {
        return null;
    }

    public String getPassword() {
        return Password;
    }

    /**
     * Marks the value present even when it is null, in which case ToString appends the text
     * "null".
     */
    public void setPassword(String password) {
        _paramPresentDict.put("Password", true);
        Password = password;
    }

    public String getReEnter() {
        return ReEnter;
    }

    public void setReEnter(String reenter) {
        _paramPresentDict.put("ReEnter", true);
        ReEnter = reenter;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldpassword) {
        _paramPresentDict.put("OldPassword", true);
        OldPassword = oldpassword;
    }


}
