package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Class Implementation for Module Running Wifi Configuration Command.
 */

public class Command_WifiConfig extends  Command{
    /**
     * Lowercased when written, so the emitted command always starts with "wificonfig".
     */
    public final static String commandName = "wificonfig";
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    private boolean wifion;
    public Command_WifiConfig()
    {
        // Both flags start false so the Boolean unboxing in ToString never meets a null entry for
        // these keys.
        _paramPresentDict.put("wifion", false);
        _paramPresentDict.put("wifioff", false);
    }
    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString()
    {
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        // The two flags are independent: with both set, the output carries ".power_on" and then
        // ".power_off" in that order.
        if(_paramPresentDict.get("wifion")) {
            cmd.append(" ").append(".power_on".toLowerCase(Locale.ENGLISH)).append(" ");
        }
        if(_paramPresentDict.get("wifioff")) {
            cmd.append(" ").append(".power_off".toLowerCase(Locale.ENGLISH)).append(" ");
        }
        return cmd.toString();
    }

    /**
     * Programs the command properties according to a string-encoded representation of the command in the
     * ZIOTC command line format.
     * @param command command format to convert.
     */
    public void FromString(String command)
    {
        // Only the text before the first comma is split on dots, and nothing is read back into the
        // flags.
        String[] strSplit = command.split(",");
        String[] compositeParamStrSplit = strSplit[0].split("\\.");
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
        return COMMAND_TYPE.COMMAND_WIFICONFIG;
    }

    @Override
    public void FromJsonString(String jsonString) {

    }

    /**
     * @implNote Method to convert the command to a JSON-formatted string.
     */
    @Override
    public String ToJsonString() {
       return null;
    }

    @Override
    public String getCommand() {
        return null;
    }

    /**
     * Sets the presence flag and the getWifiOn field together; setwifioff only sets its flag and
     * leaves getWifiOn unchanged.
     */
    public void setwifion() {
        _paramPresentDict.put("wifion", true);
        wifion = true;
    }

    public void setwifioff() {
        _paramPresentDict.put("wifioff", true);
    }

    public boolean getWifiOn() {
        return wifion;
    }

}
