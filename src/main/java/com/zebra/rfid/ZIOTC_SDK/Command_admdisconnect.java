package com.zebra.rfid.ZIOTC_SDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @implNote : Class implementation for disconnect the admin connection with the SDK application.
 */

public class Command_admdisconnect extends Command {
    /**
     * Takes no parameters; the output is always just "admdisconnect".
     */
    public final static String commandName = "admdisconnect";
    private Map<String, Boolean> _paramPresentDict = new HashMap<String, Boolean>();

    public Command_admdisconnect() {
    }

    /**
     * Generates a string corresponding to the command in the ZIOTC command line format.
     */
    public String ToString() {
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
        return COMMAND_TYPE.COMMAND_ADMDISCONNECT;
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
        // No cloud route is returned for this command.
        return null;
    }
}
