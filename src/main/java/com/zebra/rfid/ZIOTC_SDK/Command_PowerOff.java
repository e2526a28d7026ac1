/*
 * Models the "poweroff" command with two switches, sled and radio, which appear in the text form
 * as bare flags without a value. Setters and parsing mark a switch as present, and ToString writes
 * a switch only when it is both present and true. No cloud request or JSON form is built.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_PowerOff extends Command {
    public static final String commandName = "PowerOff";

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public boolean getSled() {
        return Sled;
    }

    public void setSled(boolean sled) {
        _paramPresentDict.put("Sled", true);
        Sled = sled;
    }

    public boolean getRadio() {
        return Radio;
    }

    public void setRadio(boolean radio) {
        _paramPresentDict.put("Radio", true);
        Radio = radio;
    }

    //region Parameters

    private boolean Sled;
    private boolean Radio;

    //endregion

    public Command_PowerOff()
    {
        _paramPresentDict.put("Sled", false);
        _paramPresentDict.put("Radio", false);
    }

    @Override
    public String getCommand()
    {
        return null;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    /**
     * Setting a switch to false marks it present but still leaves it out, since a bare flag cannot
     * express false; Sled true and Radio false give "poweroff .sled".
     */
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        // Append parameters
        if (_paramPresentDict.get("Sled") && Sled)
        {
            sb.append(" .sled");
        }
        if (_paramPresentDict.get("Radio") && Radio)
        {
            sb.append(" .radio");
        }

        return sb.toString();
    }
    /**
     * A switch becomes true exactly when its node appears in the first comma segment. When the
     * node is absent, the value turns false but an earlier presence flag stays true, which
     * ToString handles because it also checks the value.
     */
    public void FromString(String string) {
        String command;
        // Take the part before the first comma and split it by . [dot]
        String[] arrCommand = string.split(",");

        command = arrCommand[0];

        String[] arrNodes = command.split("\\.");
        if (ZIOTCUtil.IsNodePresent(arrNodes, "Sled")) {
            _paramPresentDict.put("Sled", true);
            Sled = true;
        } else{
            Sled = false;
        }
        if (ZIOTCUtil.IsNodePresent(arrNodes, "Radio")) {
            _paramPresentDict.put("Radio", true);
            Radio = true;
        }else{
            Radio = false;
        }
    }

    public String ToJsonString()
    {
        return null;
    }

    public void FromJsonString(String string)
    {
        return;
    }

}
