/*
 * Represents the parameterless "reset" command. Its text form is just the lowercased name "reset",
 * parsing stores nothing, and there is no cloud request or JSON body, since getCommand and
 * ToJsonString return null.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_Reset extends Command {
    public static final String commandName = "Reset";

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();

    public Command_Reset()
    {

    }


    public String getCommand() {
        return null;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

    public String ToString()
    {
        StringBuilder sb = new StringBuilder();

        // Append command name
        sb.append(commandName.toLowerCase(Locale.ENGLISH));

        return sb.toString();
    }
    /**
     * Splitting the string has no effect on the object, so everything after the name is ignored.
     */
    public void FromString(String string) {
        String command;
        // Take the part before the first comma and split it by . [dot]
        String[] arrCommand = string.split(",");

        command = arrCommand[0];

        String[] arrNodes = command.split("\\.");
    }
    public String ToJsonString() {return null;}
    public void FromJsonString(String JsonString)
    {

    }
}
