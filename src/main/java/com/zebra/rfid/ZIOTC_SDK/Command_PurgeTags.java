/*
 * Represents the parameterless "purgetags" command. ToString emits only the lowercased name,
 * FromString stores no values, and there is neither a cloud request nor a JSON form, as getCommand
 * and ToJsonString return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_PurgeTags extends Command {
    public static final String commandName = "PurgeTags";

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_PurgeTags()
    {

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
     * The output is always exactly "purgetags", whatever string was parsed before.
     */
    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        return sb.toString();
    }
    public void FromString(String string) {
        String command;
        // Take the part before the first comma and split it by . [dot]
        String[] arrCommand = string.split(",");

        command = arrCommand[0];

        String[] arrNodes = command.split("\\.");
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
