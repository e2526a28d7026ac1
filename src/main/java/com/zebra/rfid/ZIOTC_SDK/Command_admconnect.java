package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Class for Admconnect command.
 */

public class Command_admconnect extends Command {
    /**
     * Lowercased when written, so the output starts with "admconnect".
     */
    public final static String commandName = "admconnect";
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();
    /* declare optional parameters */
    private String Password;

    public Command_admconnect() {
        // Starts false so ToString leaves out the password until one is given.
        _paramPresentDict.put("Password", false);
    }

    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString() {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        if (_paramPresentDict.get("Password")) {
            // The password is written as plain text in the command line.
            cmd.append(" ").append(".Password".toLowerCase(Locale.ENGLISH)).append(" ").append(this.Password);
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
        String[] compositeParamStrSplit = strSplit[0].split("\\.");
        String value;
        value = ZIOTCUtil.GetNodeValue(compositeParamStrSplit, "Password");
        // A null or blank value leaves any earlier password and its flag as they were.
        if (!ZIOTCUtil.isNullOrBlank(value)) {
            this.Password = value;
            _paramPresentDict.put("Password", true);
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
        return COMMAND_TYPE.COMMAND_ADMCONNECT;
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

    /**
     * @implNote Password for ADM is returned.
     */
    public String getPassword() {
        return Password;
    }

    /**
     * Any value, null included, marks the password as present, and null is then written as "null".
     */
    public void setPassword(String password) {
        _paramPresentDict.put("Password", true);
        this.Password = password;
    }
}
