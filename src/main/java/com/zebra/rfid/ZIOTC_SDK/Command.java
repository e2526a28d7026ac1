package com.zebra.rfid.ZIOTC_SDK;

/**
 * The base command class for all commands.
 */
public abstract class Command implements IMsg {

    public abstract void FromJsonString(String s);
    public abstract String ToJsonString();
    public abstract String getCommand();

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
