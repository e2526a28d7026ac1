package com.zebra.rfid.ZIOTC_SDK;

/**
 * Carries no parameters; it only maps to the "GET:/cloud/network" cloud request.
 */
public class Command_NetworkConfig extends Command {
    public static final String commandName = "network";
    public static final String cloudCommand = "GET:/cloud/network";
    public Command_NetworkConfig() {

    }
    public String getCommand() {
        return cloudCommand;
    }

    public String getCommandName() {
        return commandName;
    }

    public COMMAND_TYPE getCommandType() {
        return COMMAND_TYPE.COMMAND_NETWORK;
    }

    public void FromJsonString(String string)
    {
    }

    public String ToJsonString()
    {return null;}
}
