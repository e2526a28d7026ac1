package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Class implementation for abort the ongoing task.
 */

public class Command_abort extends Command {
    public static final String commandName = "abort";
    /**
     * The cloud route is per instance, unlike the static command name.
     */
    private final String cloudCommand = "PUT:/cloud/stop";
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Command_abort() {
    }

    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString() {
        // Holds no parameters, so the output is always just "abort".
        StringBuilder cmd = new StringBuilder();
        cmd.append(commandName.toLowerCase(Locale.ENGLISH));
        return cmd.toString();
    }

    /**
     * Programs the command properties according to a string-encoded representation of the command in the
     * ZIOTC command line format.
     *
     * @param command command format to convert.
     */
    public void FromString(String command) {
        // No parameters are read; any text after the name is ignored.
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
        return COMMAND_TYPE.COMMAND_ABORT;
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
        return cloudCommand;
    }
}
