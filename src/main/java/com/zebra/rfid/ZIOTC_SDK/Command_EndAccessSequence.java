/*
 * Represents the EndAccessSequence command, which takes no parameters: ToString always produces
 * the bare lowercase name "endaccesssequence", and getCommandType classes it as NON_CONFIG.
 */
package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Command_EndAccessSequence extends Command {
    /**
     * Lowercased with the English locale in ToString, so the output does not depend on the default
     * locale.
     */
    public static final String commandName = "EndAccessSequence";

    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();


    public Command_EndAccessSequence()
    {
    }

    //Create command from a string
    public void FromString(String command)
    {
        String cmd = command.split(",")[0];
        String[] nodes = cmd.split("\\.");
    }

    @Override
    public void FromJsonString(String jsonCommand) {

    }

    @Override
    public String ToJsonString() {
        return null;
    }

    /**
     * No parameters or config objects are appended, so calling FromString first has no effect on
     * this output.
     */
    public String ToString()
    {
        StringBuilder cmd = new StringBuilder();

        cmd.append(commandName.toLowerCase(Locale.ENGLISH));

        return cmd.toString();
    }

    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public String getCommand() {
        return null;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }
}
