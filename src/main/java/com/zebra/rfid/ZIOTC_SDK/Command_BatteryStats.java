package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Command
 * The command to get battery statistics from the scanner.
 */
public class Command_BatteryStats extends Command {
    /**
     * This wire name differs from the class name, and ToString sends it as given.
     */
    public static final String commandName = "getgiftedbattattributes";

    /**
     * No parameters are tracked, so this map stays empty.
     */
    private Map<String, Boolean> _paramPresentDict = new HashMap<>();


    /**
     * Creates a new instance of the Command_BatteryStats class.
     */
    public Command_BatteryStats() {

    }

    /**
     * Initializing from a json string is not supported; does nothing.
     */
    @Override
    public void FromJsonString(String jsonString) {

    }

    /**
     * Initializes the command instance from the string passed as a parameter.
     *
     * @param s The string to initialize the command from.
     */
    public void FromString(String s) {
        // The split results are not used, so any string, including an empty one, leaves the
        // command unchanged. A null string throws NullPointerException.
        String[] cmdText = s.split(",");
        String[] tagText = cmdText[0].split("\\.");
    }

    /**
     * Converting into a json string is not supported.
     *
     * @return Always null.
     */
    @Override
    public String ToJsonString() {

        return null;
    }

    /**
     * Converts the command instance to a string.
     *
     * @return The converted command as a string.
     */
    public String ToString() {
        StringBuilder result = new StringBuilder();

        // The output holds only the command name, since there are no parameters.
        return ChannelHelper.appendAndToString(commandName, Locale.ENGLISH, result);
    }

    /**
     * Making a command string is not supported.
     *
     * @return Always null.
     */
    @Override
    public String getCommand() {

        return null;
    }

    /**
     * Gets the name of the command.
     *
     * @return The name of the command.
     */
    @Override
    public String getCommandName() {
        return commandName;
    }

    @Override
    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.NON_CONFIG;
    }

}
