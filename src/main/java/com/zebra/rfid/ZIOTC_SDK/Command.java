package com.zebra.rfid.ZIOTC_SDK;

import java.util.Locale;

/**
 * The base command class for all commands.
 */
public abstract class Command implements IMsg {

    public abstract void FromJsonString(String s);
    public abstract String ToJsonString();
    public abstract String getCommand();

    /**
     * The command as one line of the text protocol: its lower-cased name, then " .option value"
     * for each option set. This form is that of a command without options; commands with options
     * override it.
     */
    public String ToString() {
        return getCommandName().toLowerCase(Locale.ENGLISH);
    }

    /**
     * Reads the options from a settings echo of the reader ("<name> .option value ... .noexec").
     * A command without options has none to read; commands with options override it.
     */
    public void FromString(String s) {
    }

    // Getters

    /**
     * Gets the command name.
     *
     * @return The command name.
     */
    public abstract String getCommandName();

    /**
     * Gets the command type.
     *
     * @return The command type.
     */
    public abstract  COMMAND_TYPE getCommandType();

    /**
     * Gets the msg type.
     *
     * @return The msg type.
     */
    @Override
    public MSG_TYPE getMsgType()
    {
         // Every subclass reports COMMAND unless it overrides this.
         return MSG_TYPE.COMMAND;
    }
}
