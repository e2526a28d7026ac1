package com.zebra.rfid.ZIOTC_SDK;

import util.ChannelHelper;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Command
 * The command that begins an access sequence on the reader.
 */
public class Command_BeginAccessSequence extends Command {
    /**
     * The name is mixed case. Whether it is lowercased depends on ChannelHelper.appendAndToString
     * with Locale.ENGLISH.
     */
    public static final String commandName = "BeginAccessSequence";

    private Map<String, Boolean> _paramPresentDict = new HashMap<>();


    /**
     * Creates a new instance of the Command_BeginAccessSequence class.
     */
    public Command_BeginAccessSequence() {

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
        // The parsed parts are discarded, so the instance is the same after any input.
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

        // No parameters are appended, because the command has none.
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
